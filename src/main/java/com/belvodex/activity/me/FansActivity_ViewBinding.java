/*
 * Binds FansActivity's nine view fields from the layout and attaches checked-change listeners to
 * the three radio buttons. Each listener forwards the new checked state to showFams1, showFams2 or
 * showFams3. unbind reverses both steps, clearing the fields and detaching the listeners, and may
 * be called only once.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.customeviews.DHTextView;
import com.smile.titlebar.ZQTitleView;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * The three radio buttons are kept so that unbind can detach their listeners. Each is assigned
   * in the second constructor.
   */
  private View view2131296719;

  private View view2131296720;

  private View view2131296721;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing or has another type, and the description
    // string names the field in the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly1'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", DHTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rbtn_1, "method 'showFams1'");
    view2131296719 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showFams1(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_2, "method 'showFams2'");
    view2131296720 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showFams2(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_3, "method 'showFams3'");
    view2131296721 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showFams3(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. The listeners are detached afterwards, so no later checked
    // change reaches the unbound activity.
    target.titleView = null;
    target.civPhoto = null;
    target.tvNickname = null;
    target.tvVip = null;
    target.ly1 = null;
    target.tvFansNum = null;
    target.radioGroup = null;
    target.fyContent = null;
    target.ivVip = null;

    ((CompoundButton) view2131296719).setOnCheckedChangeListener(null);
    view2131296719 = null;
    ((CompoundButton) view2131296720).setOnCheckedChangeListener(null);
    view2131296720 = null;
    ((CompoundButton) view2131296721).setOnCheckedChangeListener(null);
    view2131296721 = null;
  }
}
