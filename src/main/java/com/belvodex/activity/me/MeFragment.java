/*
 * A profile screen that fills its views from two sources. Nickname and avatar come from values
 * stored in SPUtils. VIP state and four order-count badges come from the grzxIndex request. Taps
 * are routed to other screens. Views are bound in onCreateView, and init in onActivityCreated
 * creates httpRequest before onResume first uses it. The selected state of ivVip, set only by the
 * grzxIndex response, also gates which screens the VIP-only buttons may open.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.dailishang.GLZXActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.SharedUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ZQShowView;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

public class MeFragment extends Fragment {

  /**
   * Matched in onRequestPermissionsResult to pick out the share-permission result from other
   * requests.
   */
  public static final int SHARE_PERMISSION_REQUEST_CODE = 0b100000100;

  @BindView(R.id.civ_photo)
  CircleImageView civPhoto;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.ly_open_vip)
  LinearLayout lyOpenVip;
  @BindView(R.id.iv_vip)
  ImageView ivVip;
  @BindView(R.id.btn_open_vip)
  Button btnOpenVip;
  @BindView(R.id.rl_me_info)
  RelativeLayout rlMeInfo;
  @BindView(R.id.tv_num_order1)
  TextView tvNumOrder1;
  @BindView(R.id.tv_num_order2)
  TextView tvNumOrder2;
  @BindView(R.id.tv_num_order3)
  TextView tvNumOrder3;
  @BindView(R.id.tv_num_order4)
  TextView tvNumOrder4;
  @BindView(R.id.ly_me_info)
  LinearLayout lyMeInfo;
  /**
   * Obtained when the views are bound in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  /**
   * Both popup windows are created on first use and reused afterwards, while their content view is
   * inflated again on every call.
   */
  private BasePopupWindow shareView = null;
  private BasePopupWindow alertView = null;
  private String         nickName   = null;
  /**
   * Created in init; refresh and grzxIndex, run from onResume, depend on it already existing.
   */
  HttpRequest httpRequest;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_me, container, false);
    // Fills every @BindView field, so no view field may be touched before this call.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs here because the views are bound and getActivity is available by this point.
    init();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both reloads run on every resume so the profile reflects edits made on screens opened from
    // here.
    refresh();
    grzxIndex();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Fragments toggled with show/hide get no onResume, so becoming visible triggers the same two
    // reloads.
    if (!hidden) {
      refresh();
      grzxIndex();
    }
  }

  private void init() {
    httpRequest = new HttpRequest();
    // Falls back to a fixed placeholder text when no nickname is stored.
    nickName = SPUtils.share().getString("nickname", "暂无昵称");
    tvNickname.setText(nickName);
  }

  public void refresh() {
    HttpUtils.refreshIndentify();
    String  nickname  = SPUtils.share().getString("nickname", "暂无昵称");
    tvNickname.setText(nickname);
    // The avatar address is the server base with the stored head_pic value appended; if loading
    // fails, Glide shows the default head drawable instead.
    Glide.with(getActivity()).load("http://www.app-server.example/"+SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man)
        .into(civPhoto);
    boolean  isVip    = SPUtils.share().getBoolean("viptype", false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * One handler serves every listed id, and each of them has a case in the switch below.
   */
  @OnClick({ R.id.btn_wodedingdan, R.id.rl_me_info,R.id.btn_sj_center, R.id.btn_wodefensi, R.id.btn_wodedizhi, R.id.btn_wodeshoucang,R.id.btn_dls_center,
      R.id.btn_wodefenxiang, R.id.btn_yonghubangzhu, R.id.btn_xiaoxizhongxin,R.id.btn_setting,
      R.id.btn_order1, R.id.btn_order2, R.id.btn_order3, R.id.btn_order4, R.id.btn_order_all,R.id.btn_bank_card,R.id.btn_fenhongquan,
      R.id.civ_photo, R.id.btn_erweima, R.id.btn_logout, R.id.ly_open_vip, R.id.btn_open_vip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_wodedingdan:
        MaxQuotaListActivity.startMaxQuotaListActivity(getActivity(),true);
        break;
      // The four order buttons pass pages 1 to 4, and the all-orders button passes page 0.
      case R.id.btn_order1:
        toOrderActivity(1);
        break;
      case R.id.btn_order2:
        toOrderActivity(2);
        break;
      case R.id.btn_order3:
        toOrderActivity(3);
        break;
      case R.id.btn_order4:
        toOrderActivity(4);
        break;
      case R.id.btn_order_all:
        toOrderActivity(0);
        break;
      // The profile row and the avatar both open the same details screen.
      case R.id.rl_me_info:
      case R.id.civ_photo:
        IntentUtils.toActivity(getActivity(), MeInfoActivity.class);
        break;
      case R.id.btn_wodedizhi:
        IntentUtils.toActivity(getActivity(), AddressActivity.class);
        break;
      case R.id.btn_wodeshoucang:
        IntentUtils.toActivity(getActivity(), CollectActivity.class);
        break;
      case R.id.btn_xiaoxizhongxin:
        IntentUtils.toActivity(getActivity(), MessageActivity.class);
        break;
      case R.id.btn_yonghubangzhu:
        IntentUtils.toActivity(getActivity(), HelpCenterActivity.class);
        break;
      case R.id.btn_wodefenxiang:
        showShare();
        break;
      case R.id.btn_erweima:
        toEWMACtivity();
        break;
      case R.id.btn_setting:
        IntentUtils.toActivity(getActivity(), SettingActivity.class);
        break;
      case R.id.btn_logout:
        logout();
        break;
      case R.id.ly_open_vip:
        toOpenVipActivity();
        break;
      case R.id.btn_open_vip:
        toOpenVipActivity();
        break;
      case R.id.btn_wodefensi:
        toFansActivity();
        break;
      case R.id.btn_sj_center:
        toBusinessCenterActivity();
        break;
      case R.id.btn_dls_center:
        toDLSActivity();
        break;
      case R.id.btn_bank_card:
        IntentUtils.toActivity(getActivity(),BankcardsActivity.class);
        break;
      case R.id.btn_fenhongquan:
        toFHQActivity();
        break;
    }
  }

  /**
   * Sends the chosen tab index to OrderActivity as the int extra "page".
   */
  private void toOrderActivity(int page) {
    Intent intent = new Intent(getActivity(), OrderActivity.class);
    intent.putExtra("page", page);
    startActivity(intent);
  }


  /** Fetches the registration share link and opens the share panel. */
  private void showShare(){
      // The reply counts as a success only when status equals 1. Then "result" holds the link to
      // share; otherwise the server's "info" text is toasted.
      httpRequest.qrcode(0, new HttpResultImpl(){
        @Override
        public void handleSuccess(JSONObject json) {
          if (1 == json.optInt("status")) {
            String url = json.optString("result");
            // The app name serves as title, the app name plus a fixed suffix as description, and
            // the launcher icon as thumbnail.
            SharedUtils.sharedLink( getActivity(),SharedUtils.commonShareListener,url,String.valueOf(getResources().getText(R.string.app_name)),getResources().getText(R.string.app_name)+"分享注册页面",new UMImage(getActivity(), R.mipmap.ic_launcher));
          }else{
            ToastUtils.showLong(json.optString("info"));
          }
        }
      });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Any other request code is passed to super and otherwise ignored.
    switch (requestCode) {
      case SHARE_PERMISSION_REQUEST_CODE:
        boolean result = true;
        // A single denied entry turns the result false; an empty grantResults array leaves it
        // true.
        for (int r : grantResults) {
          if (r != PackageManager.PERMISSION_GRANTED) {
            result = false;
            break;
          }
        }
        if (result) {
          SharedUtils.sharedText(getActivity(), SharedUtils.commonShareListener, "分享内容");
        } else {
          ToastUtils.showShortSafe("无法获取分享相关权限");
        }
        break;
    }
  }

  private void toFHQActivity(){
    Intent intent = new Intent(getActivity(),FHQActivity.class);
    // Opens FHQActivity with the int extra "utype" set to 1.
    intent.putExtra("utype",1);
    startActivity(intent);
  }

  /**
   * Requests the profile summary and applies it to the VIP views and the four order badges.
   */
  private void grzxIndex() {
    httpRequest.grzxIndex(new HttpResultImpl() {
      @Override
      public void handleSuccess(JSONObject json) {
        String dfk = json.optString("dfk");
        String dfh = json.optString("dfh");
        String dsh = json.optString("dsh");
        String ywc = json.optString("ywc");
        // Only viptype 1 selects ivVip. A value of 0 or 2 clears it, and any other value leaves
        // the views as they were. For example, viptype 2 shows its own label but leaves ivVip
        // unselected, so the fans, QR-code and business-center buttons stay blocked.
        int viptype = json.optInt("viptype");
        if (viptype == 0)
        {
          ivVip.setSelected(false);
          btnOpenVip.setText("开通VIP会员");
        }else if (viptype == 1) {
          ivVip.setSelected(true);
          btnOpenVip.setText("VIP会员");
        } else if (viptype == 2) {
          ivVip.setSelected(false);
          btnOpenVip.setText("消费商");
        }
        // The counts are shown as the raw strings, and optString yields "" when a key is missing.
        tvNumOrder1.setText(dfk);
        tvNumOrder2.setText(dfh);
        tvNumOrder3.setText(dsh);
        tvNumOrder4.setText(ywc);
        // A badge is hidden only when its text is exactly "0"; any other value, including "",
        // keeps it visible.
        if (!"0".equals(dfk)) {
          tvNumOrder1.setVisibility(View.VISIBLE);
        } else {
          tvNumOrder1.setVisibility(View.GONE);
        }
        if (!"0".equals(dfh)) {
          tvNumOrder2.setVisibility(View.VISIBLE);
        } else {
          tvNumOrder2.setVisibility(View.GONE);
        }
        if (!"0".equals(dsh)) {
          tvNumOrder3.setVisibility(View.VISIBLE);
        } else {
          tvNumOrder3.setVisibility(View.GONE);
        }
        if (!"0".equals(ywc)) {
          tvNumOrder4.setVisibility(View.VISIBLE);
        } else {
          tvNumOrder4.setVisibility(View.GONE);
        }
      }
    });
  }
  private void toDLSActivity() {
    IntentUtils.toActivity(getActivity(), GLZXActivity.class);
  }

  private void toOpenVipActivity() {
    // Already-VIP users, meaning ivVip is selected, get no navigation from either VIP button.
    if (!ivVip.isSelected()) {
      IntentUtils.toActivity(getActivity(), OpenVipActivity.class);
    }
  }

  private void toBusinessCenterActivity() {
    // Non-VIP users are stopped with a message. VIP users go to the business center if
    // HttpUtils.isSj or isSJSH is true, and to the application screen otherwise.
    if (!ivVip.isSelected()) {
      new ZQShowView(getActivity()).setText("请申请商家").show();
      return;
    } else {
      if (HttpUtils.isSj() || HttpUtils.isSJSH()) {
        IntentUtils.toActivity(getActivity(), BusinessCenterActivity.class);
      } else {
        IntentUtils.toActivity(getActivity(), ApplyForBusinessActivity.class);
      }
    }
  }

  private void toFansActivity() {
    // Opens the fans screen only while ivVip is selected, as set by the last grzxIndex response.
    if (ivVip.isSelected()) {
      IntentUtils.toActivity(getActivity(), FansActivity.class);
    } else {
      new ZQShowView(getActivity()).setText("请申请VIP会员").show();
    }
  }

  private void toEWMACtivity() {
    // Uses the same ivVip gate as the fans button, with the same message on refusal.
    if (ivVip.isSelected()) {
      IntentUtils.toActivity(getActivity(), EWMActivity.class);
    } else {
      new ZQShowView(getActivity()).setText("请申请VIP会员").show();
    }
  }

  private void logout() {
    // clear runs first so that the "firstin" flag written next is the only stored value to survive
    // logout; swapping the two calls would erase it.
    SPUtils.share().clear();
    SPUtils.share().put("firstin", true);
    IntentUtils.toActivity(getActivity(), MainActivity.class);
    // The host activity is finished after MainActivity is started, so back navigation cannot
    // return to this profile.
    getActivity().finish();
  }

  /**
   * Shows the share layout full-width at the bottom of the window; civPhoto serves only as the
   * anchor view for showAtLocation. The cancel button dismisses the reused window.
   */
  private void popFenxiangView() {
    if (shareView == null) {
      shareView = new BasePopupWindow(getActivity());
    }
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_share, null);
    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareView.dismiss();
      }
    });
    shareView.setContentView(view);
    shareView.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    shareView.showAtLocation(civPhoto, Gravity.BOTTOM, 0, 0);
  }

  /**
   * Shows content in the about-us layout, centered on the window, and the OK button dismisses it.
   */
  private void alertView(String content) {
    if (alertView == null) {
      alertView = new BasePopupWindow(getActivity());
    }
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_about_us, null);
    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertView.dismiss();
      }
    });
    ((TextView) view.findViewById(R.id.tv_content)).setText(content);
    alertView.setContentView(view);
    alertView.showAtLocation(civPhoto, Gravity.CENTER, 0, 0);
  }
}
