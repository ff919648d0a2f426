/*
 * Wires StoreItemFragment's annotated view fields and its click handler to an inflated layout, and
 * later tears that wiring down. The constructor looks up each required view under the given root,
 * casts it to the field's type and stores it on the fragment. The three slot layouts also get a
 * debouncing click listener that forwards to onViewClicked. unbind must follow the constructor
 * exactly once: it clears the fragment's fields and detaches those listeners, and a second call
 * throws.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class StoreItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StoreItemFragment target;

  /**
   * Kept only so unbind can remove the click listener from the first slot layout; the next two
   * fields do the same for the second and third.
   */
  private View view2131296650;

  private View view2131296651;

  private View view2131296652;

  @UiThread
  public StoreItemFragment_ViewBinding(final StoreItemFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the view is missing or has the
    // wrong type.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'ivPic1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvPrive1 = Utils.findRequiredViewAsType(source, R.id.tv_prive_1, "field 'tvPrive1'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'ivPic2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvPrive2 = Utils.findRequiredViewAsType(source, R.id.tv_prive_2, "field 'tvPrive2'", TextView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_3, "field 'ivPic3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvPrive3 = Utils.findRequiredViewAsType(source, R.id.tv_prive_3, "field 'tvPrive3'", TextView.class);
    // The layout is first fetched as a plain View, because that same view is both cast into the
    // ly1 field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ly_1, "field 'ly1' and method 'onViewClicked'");
    target.ly1 = Utils.castView(view, R.id.ly_1, "field 'ly1'", LinearLayout.class);
    view2131296650 = view;
    // The listener passes the clicked view through, so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_2, "field 'ly2' and method 'onViewClicked'");
    target.ly2 = Utils.castView(view, R.id.ly_2, "field 'ly2'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_3, "field 'ly3' and method 'onViewClicked'");
    target.ly3 = Utils.castView(view, R.id.ly_3, "field 'ly3'", LinearLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreItemFragment target = this.target;
    // target is cleared before anything else, so any later call stops at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic1 = null;
    target.tvTitle1 = null;
    target.tvPrive1 = null;
    target.ivPic2 = null;
    target.tvTitle2 = null;
    target.tvPrive2 = null;
    target.ivPic3 = null;
    target.tvTitle3 = null;
    target.tvPrive3 = null;
    target.ly1 = null;
    target.ly2 = null;
    target.ly3 = null;

    // The listeners are removed so the released layouts no longer call into the fragment.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
