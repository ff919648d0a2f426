/*
 * Takes payment for a cart order whose id and amount arrive as intent extras. A RadioGroup
 * listener keeps payCode in step with the chosen method, and the submit click branches on it. For
 * code 1, the server call cartSjPay returns an order string that AliPayThread hands to the Alipay
 * SDK. A successful SDK result is reported back through cartSjPaySuccess, and then a success
 * dialog leads to OrderActivity. For codes 3 and 4, the pay password is verified first and then
 * cartSjPay settles the order directly.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 功    能：支付
 */
public class PayShopCartActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String ORDER_DATA = "order_data";
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_non_payment)
    TextView tvNonPayment;
    @BindView(R.id.btn_pay_way_1)
    RadioButton btnPayWay1;
    @BindView(R.id.btn_pay_way_2)
    RadioButton btnPayWay2;
    @BindView(R.id.btn_pay_way_3)
    RadioButton btnPayWay3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_pay_way_4)
    RadioButton btnPayWay4;

    /**
     * Mirrors the checked radio button, 1 to 4 for btn_pay_way_1 to btn_pay_way_4, and starts at 1
     * before any change is reported.
     */
    private int payCode = 1;
    private String orderId = null;
    private String orderAmount = null;

    private HttpRequest httpRequest = null;
    private boolean isyouhui=false;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_pay);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        isyouhui=getIntent().getBooleanExtra("isyouhui",false);
        //优惠购物进入时，只保留第四种支付方式
        if(isyouhui){
           btnPayWay1.setVisibility(View.GONE);
            btnPayWay2.setVisibility(View.GONE);
            btnPayWay3.setVisibility(View.GONE);
            // The group's listener is not attached until the end of initData, so this click does
            // not reach onCheckedChanged and payCode has to be set by hand on the next line.
            btnPayWay4.performClick();
            payCode=4;
        }
        // Held in a field because the Alipay path makes two calls on it: the order request and the
        // success report.
        httpRequest = new HttpRequest(this);
        orderId = getIntent().getStringExtra("order_id");
        orderAmount = getIntent().getStringExtra("order_amount");
        // A missing order_amount extra shows as the text null rather than failing.
        tvNonPayment.setText(orderAmount + "");
        titleView.setTitleText("支付");
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.btn_submit) {
            //支付宝支付
            if (payCode == 1) {
                alipay();
            }
            //余额支付，用户币支付
            else if (payCode == 3|| payCode==4) {
                // payByAppMoney runs only from this callback, which is reached once the pay
                // password is verified.
                HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        payByAppMoney();
                    }
                });
            }
        }
    }

    @Override
    public void onCheckedChanged( RadioGroup group, @IdRes int checkedId ) {
        // An id not listed here leaves payCode as it was.
        switch (checkedId) {
            case R.id.btn_pay_way_1:
                payCode = 1;
                break;
            case R.id.btn_pay_way_2:
                payCode = 2;
                break;
            case R.id.btn_pay_way_3:
                payCode = 3;
                break;
            case R.id.btn_pay_way_4:
                payCode = 4;
                break;
        }
    }

    /**
     * 余额支付
     */
    private void payByAppMoney() {
        // Same cartSjPay call as the Alipay path, told apart only by the payCode sent with it.
        new HttpRequest(this).cartSjPay(orderId, payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess( JSONObject data ) {
                new ZQShowView(PayShopCartActivity.this).setText("支付成功！").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        //完成后跳转到我的订单
                        IntentUtils.toActivity(PayShopCartActivity.this, OrderActivity.class);
                        finish();
                    }
                }).show();
            }

            @Override
            public void handleFail( JSONObject data ) {
                // The failure dialog has no OK action, so the user stays on this screen and can
                // submit again.
                new ZQShowView(PayShopCartActivity.this).setText("支付失败！").show();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        httpRequest.cartSjPay(orderId, payCode, new HttpResultImpl() {
            @Override
            public void handleSuccess( final JSONObject data ) {
                // Disabled while the SDK runs so a second tap cannot start another payment;
                // OnFailed or the OK on the success dialog turns it back on.
                btnSubmit.setEnabled(false);
                // The result string from the server is the order passed to the SDK, and
                // AlipayHander delivers its outcome to the listener below.
                new AliPayThread(PayShopCartActivity.this, data.optString("result"), new AlipayHander(new OnAlipayListener() {
                    @Override
                    public void OnSuccess( PayResult payResult ) {
                        // The total amount and out_trade_no are read from the SDK's
                        // alipay_trade_app_pay_response and sent on to cartSjPaySuccess.
                        httpRequest.cartSjPaySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount()
                                , payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                    @Override
                                    public void handleSuccess( JSONObject data ) {
                                        new ZQShowView(PayShopCartActivity.this).setText("支付成功！").setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                btnSubmit.setEnabled(true);
                                                //完成后跳转到我的订单
                                                IntentUtils.toActivity(PayShopCartActivity.this, OrderActivity.class);
                                                // finish follows the navigation, so Back from the
                                                // order list does not return to this paid screen.
                                                finish();
                                            }
                                        }).show();
                                    }
                                });
                    }

                    @Override
                    public void OnFailed() {
                        btnSubmit.setEnabled(true);
                    }
                })).start();
            }
        });
    }

}
