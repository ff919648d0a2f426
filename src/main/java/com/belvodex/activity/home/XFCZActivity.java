/*
 * Account top-up screen. The user enters an amount, may pick a payment method on
 * ActivityPaySelect, and submits. When payType is 1, xfcz fetches an order string that
 * AliPayThread pays. On success, the amount and trade number are reported back through xfczSuccess
 * and a dialog closes the screen. Any other payType creates an order through
 * PayEngine.oncreateOrder and then calls PayEngine.startPay with the selected method. payType and
 * selWymdDao are written by onActivityResult and read on submit. btnSubmit is disabled while an
 * Alipay payment is in flight.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.engine.PayEngine;
import com.belvodex.activity.interfaces.ICreateOrder;
import com.belvodex.activity.interfaces.IPay;
import com.belvodex.activity.me.ActivityPaySelect;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 消费充值
 */
public class XFCZActivity extends AppCompatActivity {

    private static final int             SDK_PAY_FLAG = 1;
    @BindView(R.id.titleView)
    ZQTitleView                          titleView;
    @BindView(R.id.et_money)
    EditText                             etMoney;
    @BindView(R.id.btn_sel_pay_way)
    Button                               btnSelPayWay;
    @BindView(R.id.btn_submit)
    Button                               btnSubmit;
    private   Button                     btnPay1;
    private   Button                     btnPay2;
    private   Button                     btnPay3;
    private   Button                     btnCancel;
    private   ZQAlertBottomView<String>  zqAlertBottomView = null;
    /**
     * Defaults to 1, which sends submit down the Alipay branch. It is replaced by the pay code of
     * the method chosen on ActivityPaySelect.
     */
    private   int                        payType            = 1;
    private   HttpRequest                httpRequest        = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfcz);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        etMoney.setFilters(Tools.filterOfInputMoney());
        httpRequest = new HttpRequest(this);
    }

    @OnClick({R.id.btn_sel_pay_way, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
            case R.id.btn_submit:
                // Rejects both empty text and any value that parses to zero. For example, "0.00"
                // becomes 0.0 and shows the prompt.
                if (TextUtils.isEmpty(etMoney.getText().toString()) || 0.0 == Double.parseDouble(etMoney.getText().toString())) {
                    new ZQShowView(this).setText("清输入充值金额").show();
                    return;
                }
                // Pay code 1 means Alipay, and every other code goes through PayEngine.
                if (payType == 1) {
                    payByAliPay();
                } else {
                    // The order is created first. Its returned id is wrapped in an OrderData,
                    // because startPay works from that object.
                    PayEngine.oncreateOrder(this, "1", etMoney.getText().toString(), null, "账户充值", "1", null, new ICreateOrder() {
                        @Override
                        public void sucess(String order_id) {
                            OrderData orderData = new OrderData();
                            orderData.setOrder_id(order_id);
                            // selWymdDao is the method chosen in onActivityResult, and it is
                            // passed through to the payment engine.
                            PayEngine.startPay(false,
                                    XFCZActivity.this,
                                    etMoney,
                                    selWymdDao,
                                    orderData,
                                    new IPay() {
                                        @Override
                                        public void paySucess(String sid, String json) {
                                            // The screen closes only after the user confirms the
                                            // dialog, not when the payment callback arrives.
                                            new ZQShowView(XFCZActivity.this).setText("充值进行中！")
                                                    .setOkListener(new OnOkListener() {
                                                        @Override
                                                        public void onOk() {
                                                            XFCZActivity.this.finish();
                                                        }
                                                    })
                                                    .show();
                                        }

                                        @Override
                                        public void payError(String errMsg) {
                                            // Engine payment errors are shown as a long toast, and
                                            // the screen stays open.
                                            ToastUtils.showLong(errMsg);
                                        }
                                    });
                        }

                        @Override
                        public void error(String msg) {
                            ToastUtils.showLong(msg);
                        }
                    });
                }
                break;
        }
    }

    private void selPayWay() {
        Intent intent = new Intent(this, ActivityPaySelect.class);
        // This static field is set before launching, so the selection screen sees it when it
        // starts.
        ActivityPaySelect.isShowShq = false;
        // Request code 1 is sent, but onActivityResult checks only the result code 10011.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both data and result code 10011. Backing out without a choice leaves the
        // previous method and payType unchanged.
        if (data != null && resultCode == 10011){
            WymdDao wymdDao = (WymdDao) data.getSerializableExtra("model");
            btnSelPayWay.setText(wymdDao.getPayName());
            selWymdDao = wymdDao;
            // The pay code must be a numeric string. For example, "1" routes the next submit to
            // the Alipay branch.
            payType = Integer.parseInt(selWymdDao.getPayCode());
        }
    }

    /**
     * The method returned by ActivityPaySelect. It is null until one is chosen.
     */
    private WymdDao selWymdDao = null;

    private void selWay(int type) {
        switch (type) {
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

    private void payByAliPay() {
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtils.showShortSafe("请输入金额");
            return;
        }
        // The server responds with a raw order string under "result", which is passed to alipay2
        // to start the Alipay SDK payment.
        httpRequest.xfcz(etMoney.getText().toString(), "1", new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                alipay2(jsonObject.optString("result"));
            }
        });
    }

    private void alipay2(String rawAliOrder) {
        // Disabled to block repeat submits while paying. It is re-enabled in OnFailed and in
        // xfczSuccess's success callback.
        btnSubmit.setEnabled(false);
        // The payment runs on AliPayThread, and its outcome comes back through the AlipayHander
        // that wraps this listener.
        AliPayThread payThread = new AliPayThread(XFCZActivity.this, rawAliOrder, new AlipayHander(new OnAlipayListener() {
            @Override
            public void OnSuccess(PayResult payResult) {
                // Sends the paid total and the out-trade number from the Alipay response so the
                // server can record the top-up.
                httpRequest.xfczSuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(), payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject jsonObject) {
                        btnSubmit.setEnabled(true);
                        new ZQShowView(XFCZActivity.this).setText("支付成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        XFCZActivity.this.finish();
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void OnFailed() {
                btnSubmit.setEnabled(true);
            }
        }));
        payThread.start();
    }

}
