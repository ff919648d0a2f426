/*
 * Shows the signed-in user's profile page and routes each tapped row to another screen. On every
 * resume or un-hide it fills the header from locally stored preferences, then asks the server for
 * the balance and the per-status order counts. Taps reach onViewClicked through the binding
 * created in onCreateView, and some routes are gated by membership checks. The VIP icon's selected
 * state, set in refresh, doubles as the flag that toOpenVipActivity reads, so until refresh runs
 * the open-VIP screen stays reachable.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.home.BalanceActivity;
import com.belvodex.activity.home.LJFXActivity;
import com.belvodex.activity.home.LJJLActivity;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * Holds view references only while its view exists; all view access goes through the fields bound
 * below.
 */
public class MeNewFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it owns both the
     * view fields below and every click listener.
     */
    Unbinder unbinder;
    /**
     * Bound view fields are non-null only between onCreateView and onDestroyView; unbind sets them
     * back to null.
     */
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.ly_open_vip)
    LinearLayout lyOpenVip;
    /**
     * Badge counters for the four order-status buttons; grzxIndex hides each one whose count is
     * exactly "0".
     */
    @BindView(R.id.tv_num_order1)
    TextView tvNumOrder1;
    @BindView(R.id.tv_num_order2)
    TextView tvNumOrder2;
    @BindView(R.id.tv_num_order3)
    TextView tvNumOrder3;
    @BindView(R.id.tv_num_order4)
    TextView tvNumOrder4;
    /**
     * Shows the balance text written by grzxIndex and also opens BalanceActivity when tapped.
     */
    @BindView(R.id.btn_zg)
    Button btnZg;

    /**
     * Kept public and empty because the framework re-creates fragments through a no-argument
     * constructor, for example after a configuration change.
     */
    public MeNewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_new, container, false);
        // Binding must happen before the view is returned, so that refresh and grzxIndex, called
        // from onResume, find their fields set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and click listeners; it pairs with the bind call in
        // onCreateView, and a second unbind without a new bind would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local header and the server data are both reloaded on every resume, so changes made
        // in screens opened from here show on return.
        refresh();
        grzxIndex();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching fragments with hide/show does not call onResume, so the same two reloads run
        // here when the page becomes visible again; hiding does nothing.
        if (!hidden) {
            refresh();
            grzxIndex();
        }
    }

    @OnClick({R.id.rl_me_info, R.id.btn_logout, R.id.btn_open_vip,
            R.id.btn_order_all, R.id.btn_order1, R.id.btn_order2,
            R.id.btn_order3, R.id.btn_order4, R.id.btn_wfjf,
            R.id.btn_yfjf, R.id.btn_txjl, R.id.btn_zhtx,
            R.id.btn_xiaofeifenhong, R.id.btn_fankui, R.id.btn_xiaoxi,
            R.id.btn_zg, R.id.btn_xiaofeimingxi, R.id.btn_dls_center,
            R.id.btn_tuandui, R.id.btn_sj_center, R.id.btn_wodeshangjia,
            R.id.btn_address, R.id.btn_erweima, R.id.btn_setting,
            R.id.ly_open_vip, R.id.btn_wodeshoucang})
    public void onViewClicked(View view) {
        // Dispatches on view id; the five order buttons map to page indexes 0 (all) through 4, for
        // example btn_order2 opens OrderActivity with page 2. btn_open_vip and ly_open_vip share
        // one route.
        switch (view.getId()) {
            case R.id.rl_me_info:
                IntentUtils.toActivity(getActivity(), MeInfoActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_open_vip:
            case R.id.ly_open_vip:
                toOpenVipActivity();
                break;
            case R.id.btn_zg:
                IntentUtils.toActivity(getActivity(), BalanceActivity.class);
                break;
            case R.id.btn_order_all:
                toOrderActivity(0);
                break;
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
            case R.id.btn_wfjf:
                IntentUtils.toActivity(getContext(), LJJLActivity.class);
                break;
            case R.id.btn_yfjf:
                IntentUtils.toActivity(getContext(), LJFXActivity.class);
                break;
            case R.id.btn_txjl:
                IntentUtils.toActivity(getContext(), TXInfoActivity.class);
                break;
            case R.id.btn_zhtx:
                IntentUtils.toActivity(getContext(), SQTXActivity.class);
                break;
            case R.id.btn_xiaofeifenhong:
                toFHQActivity();
                break;
            case R.id.btn_xiaofeimingxi:
                IntentUtils.toActivity(getActivity(), XFMXActivity.class);
                break;
            case R.id.btn_fankui:
                IntentUtils.toActivity(getActivity(), FanKuiActivity.class);
                break;
            case R.id.btn_xiaoxi:
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.btn_dls_center:
                toDLSActivity();
                break;
            case R.id.btn_wodeshangjia:
                IntentUtils.toActivity(getContext(), MyShopActivity.class);
                break;
            case R.id.btn_address:
                IntentUtils.toActivity(getContext(), AddressActivity.class);
                break;
            case R.id.btn_wodeshoucang:
                IntentUtils.toActivity(getContext(), CollectActivity.class);
                break;
            case R.id.btn_erweima:
                toEWMACtivity();
                break;
            case R.id.btn_tuandui:
                IntentUtils.toActivity(getContext(), FansActivity.class);
                break;
            case R.id.btn_sj_center:
                toBusinessCenterActivity();
                break;
            case R.id.btn_setting:
                IntentUtils.toActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    private void refresh() {
        // Reads only the cached preferences, not the server; a missing nickname shows the fallback
        // text.
        String nickname = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickname);

        // The stored head_pic value is appended to a fixed server prefix; if the load fails, the
        // default head drawable is shown instead.
        Glide.with(getActivity()).load("http://www.app-server.example/" + SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(civPhoto);

        // The selected state of ivVip is the flag that toOpenVipActivity checks, so both branches
        // set it explicitly.
        boolean viptype = SPUtils.share().getBoolean("viptype", false);
        if (viptype) {
            ivVip.setSelected(true);
            btnOpenVip.setText("VIP会员");
        } else {
            ivVip.setSelected(false);
            btnOpenVip.setText("开通VIP会员");
        }
    }

    private void grzxIndex() {
        // Called before each request is built; the request object receives this fragment through
        // its constructor.
        HttpUtils.refreshIndentify();
        new HttpRequest(this).grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject json) {
                // optString yields an empty string for a missing key and the text "null" for a
                // JSON null value.
                String money = json.optString("money");
                String viptype = json.optString("viptype");
                String sjtype = json.optString("sjtype");
                String dlstype = json.optString("dlstype");
                String dfk = json.optString("dfk");
                String dfh = json.optString("dfh");
                String dsh = json.optString("dsh");
                String ywc = json.optString("ywc");

                // Example: {"money":null} gives "null" and shows 0.00, while a missing money key
                // shows empty text.
                btnZg.setText(money.equals("null")?"0.00":money);
                tvNumOrder1.setText(dfk);
                tvNumOrder2.setText(dfh);
                tvNumOrder3.setText(dsh);
                tvNumOrder4.setText(ywc);

                // A badge is hidden only for the exact string "0"; any other value, including an
                // empty one from a missing key, keeps it visible.
                if (!dfk.equals("0")) {
                    tvNumOrder1.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder1.setVisibility(View.GONE);
                }
                if (!dfh.equals("0")) {
                    tvNumOrder2.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder2.setVisibility(View.GONE);
                }
                if (!dsh.equals("0")) {
                    tvNumOrder3.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder3.setVisibility(View.GONE);
                }
                if (!ywc.equals("0")) {
                    tvNumOrder4.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder4.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * page selects the starting tab: 0 for all orders, 1 to 4 for the matching status button.
     */
    private void toOrderActivity(int page) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("page", page);
        startActivity(intent);
    }

    private void toOpenVipActivity() {
        // Relies on the state refresh stored on ivVip; for members the tap does nothing.
        if (!ivVip.isSelected()) {
            IntentUtils.toActivity(getActivity(), OpenVipActivity.class);
        }
    }

    private void toFHQActivity() {
        Intent intent = new Intent(getActivity(), FHQActivity.class);
        // utype is sent as an int extra of 1, so the receiving screen has to read it with the same
        // key and type.
        intent.putExtra("utype", 1);
        startActivity(intent);
    }

    private void toEWMACtivity() {
        // Non-members get a short prompt instead of the QR screen.
        if (HttpUtils.isVip()) {
            IntentUtils.toActivity(getActivity(), EWMActivity.class);
        } else {
            new ZQShowView(getActivity()).setText("请申请VIP会员").show();
        }
    }

    private void logout() {
        // clear removes every stored key, so firstin is written back afterwards to keep that one
        // flag set.
        SPUtils.share().clear();
        SPUtils.share().put("firstin", true);
        IntentUtils.toActivity(getActivity(), MainActivity.class);
        // Finishing the host activity after starting MainActivity takes it out of the back stack.
        getActivity().finish();
    }

    private void toBusinessCenterActivity() {
        // Membership is checked first; only members reach the shop check, which picks
        // ApplyForBusinessActivity for non-shop accounts and BusinessCenterActivity otherwise.
        if (!HttpUtils.isVip()) {
            new ZQShowView(getActivity()).setText("请申请VIP会员").show();
            return;
        }
        if (!HttpUtils.isSj()) {
            IntentUtils.toActivity(getActivity(), ApplyForBusinessActivity.class);
        } else {
            IntentUtils.toActivity(getActivity(), BusinessCenterActivity.class);
        }
    }

    private void toDLSActivity() {
        // Accounts without this flag get a prompt instead of the centre screen.
        if (!HttpUtils.isDLS()) {
            new ZQShowView(getActivity()).setText("请致电总部洽谈申请").show();
        } else {
            IntentUtils.toActivity(getActivity(), DLSChenterActivity.class);
        }
    }
}
