/*
 * Connects NearFragment's annotated fields to views in its inflated layout. It looks up each id,
 * casts the view and stores it on the fragment. For the ten clickable ids it also installs a
 * debouncing listener that forwards to onViewClicked. Those ten views are kept in fields of their
 * own so unbind can detach their listeners. Unbinding is single-use: it clears the target, nulls
 * every view field and removes the listeners, and a second call throws IllegalStateException.
 */
package com.belvodex.activity.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.DHButton;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * ButterKnife.bind returns an instance of this class, which the fragment keeps as its unbinder.
 */
public class NearFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state marks the binding as already released.
   */
  private NearFragment target;

  /**
   * The fields named by view numbers each hold one clickable view so unbind can remove its
   * listener.
   */
  private View view2131296337;

  private View view2131296393;

  private View view2131296888;

  private View view2131296362;

  private View view2131296615;

  private View view2131296616;

  private View view2131296617;

  private View view2131296618;

  private View view2131296619;

  private View view2131296620;

  /**
   * Must run on the UI thread because it reads and wires views.
   */
  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view between lookup, cast and listener setup.
    View view;
    // Required lookups fail when the id is absent from the layout or has another type; the quoted
    // text names the field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Lookup and cast are separate steps because the raw view also needs a listener and a stored
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_dingwei, "field 'btnDingwei' and method 'onViewClicked'");
    target.btnDingwei = Utils.castView(view, R.id.btn_dingwei, "field 'btnDingwei'", DHButton.class);
    view2131296337 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only get a typed lookup and no listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kuaibao, "field 'tvKuaibao' and method 'onViewClicked'");
    target.tvKuaibao = Utils.castView(view, R.id.tv_kuaibao, "field 'tvKuaibao'", ScrollTextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_kuaibao, "field 'btnMoreKuaibao' and method 'onViewClicked'");
    target.btnMoreKuaibao = Utils.castView(view, R.id.btn_more_kuaibao, "field 'btnMoreKuaibao'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_1, "field 'ivStore1' and method 'onViewClicked'");
    target.ivStore1 = Utils.castView(view, R.id.iv_store_1, "field 'ivStore1'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_2, "field 'ivStore2' and method 'onViewClicked'");
    target.ivStore2 = Utils.castView(view, R.id.iv_store_2, "field 'ivStore2'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_3, "field 'ivStore3' and method 'onViewClicked'");
    target.ivStore3 = Utils.castView(view, R.id.iv_store_3, "field 'ivStore3'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_4, "field 'ivStore4' and method 'onViewClicked'");
    target.ivStore4 = Utils.castView(view, R.id.iv_store_4, "field 'ivStore4'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_5, "field 'ivStore5' and method 'onViewClicked'");
    target.ivStore5 = Utils.castView(view, R.id.iv_store_5, "field 'ivStore5'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_6, "field 'ivStore6' and method 'onViewClicked'");
    target.ivStore6 = Utils.castView(view, R.id.iv_store_6, "field 'ivStore6'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener here; the fragment sets the list's item listener and the
    // grid's adapter itself.
    target.listNearStore = Utils.findRequiredViewAsType(source, R.id.list_near_store, "field 'listNearStore'", NoScrollListView.class);
    target.recyGrideView = Utils.findRequiredViewAsType(source, R.id.recy_gride_view, "field 'recyGrideView'", RecyclerView.class);
  }

  /**
   * Overrides must call this implementation, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the released state holds even if a later step fails.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout.
    target.refresh = null;
    target.btnDingwei = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.banner = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvKuaibao = null;
    target.btnMoreKuaibao = null;
    target.ivStore1 = null;
    target.ivStore2 = null;
    target.ivStore3 = null;
    target.ivStore4 = null;
    target.ivStore5 = null;
    target.ivStore6 = null;
    target.listNearStore = null;
    target.recyGrideView = null;

    // Removing each listener drops the anonymous class's reference to the fragment; the stored
    // view is then nulled.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
