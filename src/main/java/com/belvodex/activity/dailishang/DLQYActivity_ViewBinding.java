/*
 * Connects DLQYActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root, so it must run after
 * setContentView. Each lookup throws an exception if the id is missing or the view has another
 * type. unbind may be called only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;

public class DLQYActivity_ViewBinding implements Unbinder {
  private DLQYActivity target;

  @UiThread
  public DLQYActivity_ViewBinding(DLQYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLQYActivity_ViewBinding(DLQYActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view stops binding with an
    // exception.
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.lyMeInfo = Utils.findRequiredViewAsType(source, R.id.ly_me_info, "field 'lyMeInfo'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DLQYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.ivVip = null;
    target.tvNickname = null;
    target.tvQuyu = null;
    target.lyMeInfo = null;
    target.listContent = null;
  }
}
