/*
 * Binds LJJLActivity's five view fields by id from a source view, casting each one to its field
 * type. A missing view fails with a message that names the field. unbind nulls the fields and
 * throws if the bindings were already cleared.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

/**
 *  累计奖励
 */
public class LJJLActivity_ViewBinding implements Unbinder {
  private LJJLActivity target;

  @UiThread
  public LJJLActivity_ViewBinding(LJJLActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LJJLActivity_ViewBinding(LJJLActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvLjjl = Utils.findRequiredViewAsType(source, R.id.tv_ljjl, "field 'tvLjjl'", TextView.class);
    target.ivDivide = Utils.findRequiredViewAsType(source, R.id.iv_divide, "field 'ivDivide'", ImageView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LJJLActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvLjjl = null;
    target.ivDivide = null;
    target.listContent = null;
    target.refresh = null;
  }
}
