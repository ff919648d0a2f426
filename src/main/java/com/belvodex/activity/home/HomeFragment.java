/*
 * Shows a home screen with a formatted total amount and two further figures fetched from the
 * server, and routes taps on five views to other screens. onCreateView binds the views, creates
 * the HttpRequest in initData and only then calls loadData, which needs that request object. Each
 * time the fragment is shown again after being hidden it reloads the same figures. Views are
 * unbound in onDestroyView, after which the bound view fields are null.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Created once in initData and reused by every loadData call, including those from
     * onHiddenChanged.
     */
    private HttpRequest httpRequest = null;

    @BindView(R.id.iv_blance)
    ImageView ivBlance;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_ljjl)
    TextView tvLjjl;

    @BindView(R.id.ly_leiji_jiangli)
    LinearLayout lyLeijiJiangli;

    @BindView(R.id.tv_ljfl)
    TextView tvLjfl;

    @BindView(R.id.ly_leiji_fanli)
    LinearLayout lyLeijiFanli;
    Unbinder unbinder;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        loadData();

        return view;
    }

    private void initData() {
        httpRequest = new HttpRequest();

        // Making the text view focusable in touch mode and requesting focus gives it the initial
        // focus when the layout appears.
        tvLjfl.setFocusable(true);
        tvLjfl.setFocusableInTouchMode(true);
        tvLjfl.requestFocus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires for show/hide transactions, so this refreshes the figures when the
        // fragment becomes visible again without being recreated.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        // The callback expects a result object whose kyye is a numeric string: optString yields an
        // empty string for a missing key, and Double.parseDouble throws NumberFormatException on
        // an empty or non-numeric value.
        httpRequest.appHome(2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObj) {
                JSONObject result = jsonObj.optJSONObject("result");
                String kyye = result.optString("kyye");
                String dfye = result.optString("dfye");
                String yfye = result.optString("yfye");

                double totalAmount = Double.parseDouble(kyye);

                // Two decimals in the default locale, e.g. kyye "7.1" shows as 7.10; dfye and yfye
                // are shown exactly as received.
                tvTotalAmount.setText(String.format("%.2f", totalAmount));
                tvLjjl.setText(dfye);
                tvLjfl.setText(yfye);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ly_leiji_jiangli, R.id.ly_leiji_fanli, R.id.btn_pay_by_card, R.id.btn_scan_code, R.id.iv_blance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_by_card:
                toPayMoney();
                break;
            case R.id.btn_scan_code:
                toScanCodeActivity();
                break;
            case R.id.iv_blance:
                toBlanceActivity();
                break;
            case R.id.ly_leiji_fanli:
                toLJFLActicity();
                break;
            case R.id.ly_leiji_jiangli:
                toLJJLActivity();
                break;
        }
    }

    /**
     * 跳转二维码界面
     */
    private void toPayMoney() {
        IntentUtils.toActivity(getActivity(), QRGetActivity.class);
    }

    /**
     * 跳转余额界面
     */
    private void toBlanceActivity() {
        startActivity(new Intent(getActivity(), BalanceTTHActivity.class));
    }

    /**
     * 跳转累计奖励界面
     */
    private void toLJJLActivity() {
        Intent intent = new Intent(getActivity(), LJJLActivity.class);
        // Passes whatever text tvLjjl shows at tap time, so before a successful load it carries
        // the layout's initial text.
        intent.putExtra("ljjl", tvLjjl.getText().toString());
        startActivity(intent);
    }

    /**
     * 跳转累计返利界面
     */
    private void toLJFLActicity() {
        startActivity(new Intent(getActivity(), LJFXActivity.class));
    }

    /**
     * 跳转扫码界面
     */
    private void toScanCodeActivity() {
        // Merchants go straight to scanning; everyone else gets a message instead, chosen by
        // isSJSH: false asks them to submit merchant review details, true asks them to wait for
        // approval.
        if (HttpUtils.isSj()) {
            IntentUtils.toActivity(getActivity(), ScanCodeActivity.class);
        } else {
            if (!HttpUtils.isSJSH()) {
                new ZQShowView(getActivity()).setText("请提交商家审核信息！").show();
                return;
            }

            if (HttpUtils.isSJSH()) {
                new ZQShowView(getActivity()).setText("请等待审核通过！").show();
                return;
            }
        }
    }
}
