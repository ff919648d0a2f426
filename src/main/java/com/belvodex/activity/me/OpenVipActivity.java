/*
 * Lets the user buy a membership, paid either through Alipay or from account balance. onCreate
 * shows the price returned by appIndex. The pay-way button opens a bottom sheet whose choice sets
 * payType. Buy-now checks identity verification first, and for balance also runs
 * HttpUtils.verifyCondition, before openMember sends the order. For balance, the order response
 * itself confirms the purchase. For Alipay, that response carries the order string run by
 * AliPayThread, and the server is notified through upVipSuccess only after the SDK reports
 * success. Both paths end in paySuccess.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.zqdialog.OnItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQAlertView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class OpenVipActivity extends AppCompatActivity {

    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    private ZQAlertBottomView zqAlertBottomView = null;
    /**
     * Pay type codes used in this screen: 1 is Alipay and 3 is balance. Balance is the default
     * until the user picks another way.
     */
    private int payType = 3;//余额支付
    private HttpRequest httpRequest = null;
    private static final int SDK_PAY_FLAG = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
        initData();
        new HttpRequest(this).appIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                String result = response.optString("result");
                tvVipMoney.setText(result == null ? "" : result);
            }
        });
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
    }


    @OnClick({R.id.btn_sel_pay_way, R.id.btn_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
            case R.id.btn_buy_now:
                buyVip();
                break;
        }
    }

    private void buyVip() {
        // An unverified user gets a prompt whose OK opens MeInfoActivity, and the purchase stops
        // here either way.
        if (!SPUtils.getIsIdentityVerify()) {
            new ZQAlertView(this)
                    .setText("请先进行实名认证")
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(OpenVipActivity.this, MeInfoActivity.class);
                            startActivity(intent);
                        }
                    }).show();
            return;
        }
        // Balance payments continue only when verifyCondition calls back verifyPayPwdSuccess.
        // Alipay goes straight to openMember.
        if (payType == 3) {
            //判断是否设置支付密码,判断是否实名认证
            HttpUtils.verifyCondition(this, btnSelPayWay.getRootView(), new OnVerifyPayPwd() {
                @Override
                public void verifyPayPwdSuccess() {
                    openMember();
                }
            });
        } else {
            openMember();
        }
    }

    private void openMember() {
        // The handler branches on payType as it is when the response arrives, not when the request
        // was sent. A payType other than 1 or 3 does nothing with the response.
        httpRequest.buyVip(payType, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                if (payType == 1) {
                    //支付宝支付开会员
                    String payInfo = response.optString("result");
                    alipay(payInfo);
                }
                if (payType == 3) {
                    //余额支付成功
                    paySuccess();
                }

            }
        });
    }

    private void paySuccess() {
        // The needrefresh flag is saved before the dialog is shown, so it is stored even if the
        // user never presses OK.
        SPUtils.share().put("needrefresh", true);
        ZQShowView zqShowView = new ZQShowView(OpenVipActivity.this);
        zqShowView.setText("开通成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                // Only pressing OK closes the screen and calls HttpUtils.refreshIndentify.
                finish();
                HttpUtils.refreshIndentify();
            }
        }).show();
    }

    private void selPayWay() {
        // The bottom sheet is built once on the first tap and reused. Later taps only show it
        // again.
        if (zqAlertBottomView == null) {
            String[] items = {"支付宝", "余额"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(items);
            zqAlertBottomView.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selWay(position);
                }
            });
        }
        zqAlertBottomView.show();

    }

    private void selWay(int position) {
        // Positions follow the items array: 0 ("支付宝") sets payType 1 and 1 ("余额") sets payType 3.
        // Any other position leaves payType and the button text unchanged.
        switch (position) {
            case 0:
                payType = 1;
                btnSelPayWay.setText("支付宝");
                break;
            case 1:
                payType = 3;
                btnSelPayWay.setText("余额");
                break;
        }
    }

    private void alipay(String payInfo) {
        // The pay-way button stays disabled while the Alipay payment runs, so the method cannot be
        // switched mid-payment. It is enabled again on SDK failure or once upVipSuccess succeeds.
        btnSelPayWay.setEnabled(false);
        AliPayThread aliPayThread = new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void OnSuccess(PayResult payResult) {
                // The amount and trade number come from the alipay_trade_app_pay_response inside
                // the SDK result. They are passed to upVipSuccess.
                String total_amount = payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount();
                String out_trade_no = payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no();
                //通知服务端
                httpRequest.upVipSuccess(total_amount, out_trade_no, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        paySuccess();
                        btnSelPayWay.setEnabled(true);
                    }
                });
            }

            @Override
            public void OnFailed() {
                btnSelPayWay.setEnabled(true);
            }
        }));
        aliPayThread.start();
    }
}
