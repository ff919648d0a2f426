/*
 * Connects StoreFragment's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up each id in the source view, stores the view in the target's field with
 * a type check, and gives clickable views a debouncing listener that forwards to onClick or
 * onViewClicked. Each clickable view is also kept in a private field, so that unbind can later
 * detach its listener. unbind undoes this once: it nulls the target's fields, clears the listeners
 * and drops the kept views, and any further call throws.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.LJScrollview;
import com.belvodex.customeviews.ViewPagerTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to tell that the bindings were already cleared.
   */
  private StoreFragment target;

  /**
   * Keeps the view whose listener unbind must remove; only the first four of these views also back
   * a button field on the target.
   */
  private View view2131296388;

  private View view2131296354;

  private View view2131296436;

  private View view2131296447;

  private View view2131296393;

  private View view2131296416;

  private View view2131296449;

  private View view2131296387;

  private View view2131296411;

  private View view2131296361;

  private View view2131296365;

  private View view2131296363;

  private View view2131296360;

  /**
   * Any missing id or wrong view type fails here, at bind time, rather than leaving a field null.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup feeds the field, the kept view and the
    // listener.
    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpJinpinTuijian = Utils.findRequiredViewAsType(source, R.id.vp_jinpin_tuijian, "field 'vpJinpinTuijian'", ViewPager.class);
    target.tabJingpinTuijian = Utils.findRequiredViewAsType(source, R.id.tab_jingpin_tuijian, "field 'tabJingpinTuijian'", ViewPagerTabView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.vpXinpin = Utils.findRequiredViewAsType(source, R.id.vp_xinpin, "field 'vpXinpin'", ViewPager.class);
    target.tabXinpin = Utils.findRequiredViewAsType(source, R.id.tab_xinpin, "field 'tabXinpin'", ViewPagerTabView.class);
    target.vpRexiao = Utils.findRequiredViewAsType(source, R.id.vp_rexiao, "field 'vpRexiao'", ViewPager.class);
    target.tabRexiao = Utils.findRequiredViewAsType(source, R.id.tab_rexiao, "field 'tabRexiao'", ViewPagerTabView.class);
    target.listLove = Utils.findRequiredViewAsType(source, R.id.list_love, "field 'listLove'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LJScrollview.class);
    // Looked up once and then cast, so the same view serves both the btnRxsp field and the click
    // listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.btn_rxsp, "field 'btnRxsp' and method 'onClick'");
    target.btnRxsp = Utils.castView(view, R.id.btn_rxsp, "field 'btnRxsp'", Button.class);
    view2131296388 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap starts at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick chooses the target activity from the view id, so all four buttons share this
        // handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jptj, "field 'btnJptj' and method 'onClick'");
    target.btnJptj = Utils.castView(view, R.id.btn_jptj, "field 'btnJptj'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xfqzq, "field 'btnXfqzq' and method 'onClick'");
    target.btnXfqzq = Utils.castView(view, R.id.btn_xfqzq, "field 'btnXfqzq'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhqzq, "field 'btnZhqzq' and method 'onClick'");
    target.btnZhqzq = Utils.castView(view, R.id.btn_zhqzq, "field 'btnZhqzq'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get fields only and no click listener.
    target.btnMoreXpSp = Utils.findRequiredViewAsType(source, R.id.btn_more_xp_sp, "field 'btnMoreXpSp'", Button.class);
    target.vpXpSp = Utils.findRequiredViewAsType(source, R.id.vp_xp_sp, "field 'vpXpSp'", ViewPager.class);
    target.btnMoreRxSp = Utils.findRequiredViewAsType(source, R.id.btn_more_rx_sp, "field 'btnMoreRxSp'", Button.class);
    target.vpRxSp = Utils.findRequiredViewAsType(source, R.id.vp_rx_sp, "field 'vpRxSp'", ViewPager.class);
    // This button has no field on the target; it is reachable only through view2131296393, which
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spfl, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zprm, "method 'onViewClicked'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rqsp, "method 'onViewClicked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_car, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three "more" buttons and btn_more_item also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_more_jinpin, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_xinpin, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_rexiao, "method 'onViewClicked'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_item, "method 'onViewClicked'");
    view2131296360 = view;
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
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second call fails at the check above instead of running
    // again.
    this.target = null;

    // From here on, any code in the fragment that reads these fields gets null.
    target.refresh = null;
    target.banner = null;
    target.vpJinpinTuijian = null;
    target.tabJingpinTuijian = null;
    target.etSearch = null;
    target.vpXinpin = null;
    target.tabXinpin = null;
    target.vpRexiao = null;
    target.tabRexiao = null;
    target.listLove = null;
    target.scrollView = null;
    target.btnRxsp = null;
    target.btnJptj = null;
    target.btnXfqzq = null;
    target.btnZhqzq = null;
    target.btnMoreXpSp = null;
    target.vpXpSp = null;
    target.btnMoreRxSp = null;
    target.vpRxSp = null;

    // Each listener holds the target, so removing it stops the views from keeping the fragment
    // alive.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
