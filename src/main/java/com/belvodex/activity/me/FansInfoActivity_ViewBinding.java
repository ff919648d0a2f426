/*
 * Looks up FansInfoActivity's nine view fields in the layout and assigns them, and unbind nulls
 * them again. No listeners are attached, so the target is the only reference kept.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.smile.titlebar.ZQTitleView;

public class FansInfoActivity_ViewBinding implements Unbinder {
  private FansInfoActivity target;

  @UiThread
  public FansInfoActivity_ViewBinding(FansInfoActivity target) {
    // Uses the decor view as the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansInfoActivity_ViewBinding(FansInfoActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the field named if the view is missing or has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvFensiType = Utils.findRequiredViewAsType(source, R.id.tv_fensi_type, "field 'tvFensiType'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvXfje = Utils.findRequiredViewAsType(source, R.id.tv_xfje, "field 'tvXfje'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.titleView = null;
    target.civPhoto = null;
    target.tvNickname = null;
    target.tvVip = null;
    target.tvFensiType = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvXfje = null;
    target.ivVip = null;
  }
}
