/*
 * Binds the activity's views by id and wires the info block and the search button to its
 * onViewClicked. Those two views are also kept in fields of their own. This lets unbind detach
 * their click listeners after it nulls the activity's fields.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QXSJActivity_ViewBinding implements Unbinder {
  private QXSJActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View lyMeInfoView;

  private View btnSearchView;

  @UiThread
  public QXSJActivity_ViewBinding(QXSJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QXSJActivity_ViewBinding(final QXSJActivity target, View source) {
    this.target = target;

    View view;
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    // Calling findRequiredView and then castView keeps the plain View so the listener can be
    // attached to it. The message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.ly_me_info, "field 'lyMeInfo' and method 'onViewClicked'");
    target.lyMeInfo = Utils.castView(view, R.id.ly_me_info, "field 'lyMeInfo'", LinearLayout.class);
    lyMeInfoView = view;
    // The debouncing listener filters out repeated taps in quick succession, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QXSJActivity target = this.target;
    // A second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.tvNickname = null;
    target.tvQuyu = null;
    target.lyMeInfo = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.listContent = null;
    target.refresh = null;

    // Removing the listeners drops their reference to the activity, so a tap after unbind no
    // longer reaches it.
    lyMeInfoView.setOnClickListener(null);
    lyMeInfoView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
