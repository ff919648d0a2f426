/*
 * Collects a payment amount, a rate choice and a payment way for the business whose id arrives in
 * the launching intent, then pays through one of several server flows. onCreate binds the views,
 * watches the amount field and requests the rate list, whose first entry becomes the default bdid.
 * The picker screens opened by onViewClicked report back through onActivityResult, which updates
 * bdid or selWymdDao, and calculateFU redraws the amount-times-rate figure after each change.
 * toPay checks all three inputs and branches on the pay code: balance payment after a password
 * check, an Alipay round trip, or order creation through PayEngine. The balance and Alipay paths
 * end in paySuccess, which opens PaySuccessActivity with the same business id.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.BDBLData;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.ZqBottomView;

import org.json.JSONObject;

public class NearPayActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the caller passes the business id; init reads it once, and the
     * value is later sent with every payment request.
     */
    public static final String BUSINESS_ID = "businessId";

    @BindView(R.id.pay_num)
    EditText payNumEt;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_sel_bdbl)
    Button btnSelBdbl;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.tv_bd_fu)
    TextView tvBdFu;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    private String businessId;
    /**
     * Selected rate entry. loadBDBL sets it first from the server list and a rate-picker result
     * replaces it; while it is null, calculateFU does nothing and toPay refuses to go on.
     */
    private BDBL2Data bdid = null;
    private ZqBottomView<WymdDao> zqAlertBottomView = null;
    /**
     * Shared request helper created in init and used by loadBDBL and payByAliPay; payByAppMoney
     * builds its own instead.
     */
    private HttpRequest httpRequest = null;
    //选择的支付方式
    private WymdDao selWymdDao = null;

    /**
     * init must run before loadBDBL because loadBDBL calls httpRequest, which init creates;
     * reversing them would throw a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        init();
        loadBDBL();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns null data, so the current choices stay as they were.
        if (null != data) {
            // requestCode is ignored. Result code 10011 carries the chosen payment way in "model",
            // and any other code counts as a rate result only when both the "BDBLData" and "id"
            // extras exist.
            if (resultCode == 10011) {
                WymdDao wymdDao = (WymdDao) data.getSerializableExtra("model");

                btnSelPayWay.setText(wymdDao.getPayName());
                selWymdDao = wymdDao;
            } else {
                if (data.hasExtra("BDBLData") && data.hasExtra("id")) {
                    BDBLData bl = (BDBLData) data.getSerializableExtra("BDBLData");

                    // The button shows the percentages of the display entry, while bdid takes the
                    // separate "bdbl" extra, which supplies the rate used in the calculation and
                    // the id sent to the server.
                    btnSelBdbl.setText(bl.getBdbl() + "% （可得返利积分" + bl.getFlbl() + "%）");
                    bdid = (BDBL2Data) data.getSerializableExtra("bdbl");
                    calculateFU();
                }

            }
        }

    }

    private void init() {
        httpRequest = new HttpRequest(this);

        businessId = getIntent().getStringExtra(BUSINESS_ID);

        payNumEt.setFilters(Tools.filterOfInputMoney());

        payNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit so tvBdFu follows the typed amount.
                calculateFU();
            }
        });


    }

    @OnClick({R.id.btn_submit, R.id.btn_sel_bdbl, R.id.btn_sel_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                toPay();
                break;
            case R.id.btn_sel_bdbl:
                Intent intent1 = new Intent(this, BDBLListActivity.class);

                // Request code 16 is never compared on return; onActivityResult recognises the
                // rate result by its extras instead.
                startActivityForResult(intent1, 16);
                break;
            case R.id.btn_sel_pay_way:
                showSelPayWay();
                break;
        }
    }

    //选择支付方式
    private void showSelPayWay() {
        Intent intent = new Intent(this, ActivityPaySelect.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows amount times rate to two decimals; for example, amount 200 and bd_bl "0.1" display
     * 20.00. If the amount is empty or no rate is set, it returns early and the old figure stays
     * on screen. Both strings must parse as numbers, because Double.parseDouble throws
     * NumberFormatException otherwise.
     */
    private void calculateFU() {
        if (TextUtils.isEmpty(payNumEt.getText())) {
            return;
        }
        if (bdid == null) {
            return;
        }

        double payNum = Double.parseDouble(payNumEt.getText().toString());
        double bl = Double.parseDouble(bdid.getBd_bl());
        double sum = payNum * bl;

        tvBdFu.setText("" + String.format("%.2f", sum));
    }

    private void toPay() {
        // isEmpty is checked first, so parseDouble never sees empty text. An amount that parses to
        // zero, such as "0" or "0.00", is rejected the same way as a missing one.
        if (TextUtils.isEmpty(payNumEt.getText().toString()) || 0 == Double.parseDouble(payNumEt.getText().toString())) {
            ToastUtils.showShort("请输入买单金额");
            return;
        }

        // The checks run in order (amount, rate, payment way), and only the first missing item is
        // reported before returning.
        if (bdid == null) {
            ToastUtils.showShortSafe("请选择报单比例");
            return;
        }

        if (selWymdDao == null) {
            ToastUtils.showShortSafe("请选择支付方式");
            return;
        }

        //余额支付
        if (selWymdDao.getPayCode().equals("3")) {
            // The balance request goes out only after HttpUtils.verifyCondition calls
            // verifyPayPwdSuccess; if that callback never fires, nothing is sent.
            HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                @Override
                public void verifyPayPwdSuccess() {
                    payByAppMoney();
                }
            });
        } else if (selWymdDao.getPayCode().equals("2")) {

        } else if (selWymdDao.getPayCode().equals("1")) {
            payByAliPay();
        } else {
            // Any other pay code creates an order of type "2" through PayEngine, then passes the
            // returned order id to PayEngine.startPay. Unlike the balance and Alipay paths,
            // success here shows an in-progress dialog that just closes this screen and does not
            // go through paySuccess.
            PayEngine.oncreateOrder(NearPayActivity.this, "2", payNumEt.getText().toString(), businessId, etGoodsName.getText().toString(),
                    etGoodsNum.getText().toString(), null, new ICreateOrder() {
                        @Override
                        public void sucess(String order_id) {
                            OrderData orderData = new OrderData();
                            orderData.setOrder_id(order_id);

                            PayEngine.startPay(false, NearPayActivity.this, etGoodsName, selWymdDao, orderData, new IPay() {
                                @Override
                                public void paySucess(String payCode, String money) {
                                    new ZQShowView(NearPayActivity.this).setText("支付进行中！").setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    }).show();
                                }

                                @Override
                                public void payError(String msg) {
                                    ToastUtils.showLong(msg);
                                }
                            });
                        }

                        @Override
                        public void error(String msg) {
                            ToastUtils.showLong(msg);
                        }
                    });
        }

    }

    //支付成功
    private void paySuccess() {
        // Only after the user presses OK does it open PaySuccessActivity with the business id and
        // finish this screen, so back navigation does not return here.
        new ZQShowView(NearPayActivity.this).setText("付款成功").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                Intent intent = new Intent(NearPayActivity.this, PaySuccessActivity.class);
                intent.putExtra(PaySuccessActivity.SHOP_ID, businessId);
                startActivity(intent);
                NearPayActivity.this.finish();
            }
        }).show();
    }

    //应用余额支付
    private void payByAppMoney() {
        // Only handleSuccess is overridden, so a failed balance payment is left to
        // HttpResultImpl's default handling and the screen stays open.
        new HttpRequest(this).wymd(businessId,
                payNumEt.getText().toString(),
                String.valueOf(selWymdDao.getPayCode()),
                bdid.getBd_id(),
                etGoodsName.getText().toString(),
                etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        //支付成功
                        paySuccess();

                    }
                });
    }

    /**
     * Three chained steps. First the server creates the order and returns the Alipay order string
     * in "result". Next AliPayThread runs the Alipay payment. Last, on success, the total amount
     * and out_trade_no from Alipay's response are reported back through wymdSuccess, which leads
     * to paySuccess.
     */
    private void payByAliPay() {
        // Submit stays disabled for the whole chain so a second tap cannot create another order.
        // Every end point turns it back on: final success, failure or error of either request, and
        // Alipay failure.
        btnSubmit.setEnabled(false);
        httpRequest.wymd(businessId,
                payNumEt.getText().toString(),
                String.valueOf(selWymdDao.getPayCode()),
                bdid.getBd_id(),
                etGoodsName.getText().toString(),
                etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        String result = response.optString("result");

                        new AliPayThread(NearPayActivity.this, result, new AlipayHander(new OnAlipayListener() {
                            @Override
                            public void OnSuccess(PayResult data) {
                                httpRequest.wymdSuccess(
                                        data.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                                        data.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no()
                                        , new HttpResultImpl() {
                                            @Override
                                            public void handleSuccess(JSONObject response) {
                                                btnSubmit.setEnabled(true);
                                                paySuccess();

                                            }

                                            @Override
                                            public void handleFail(JSONObject response) {
                                                super.handleFail(response);
                                                btnSubmit.setEnabled(true);
                                            }

                                            @Override
                                            public void onError(int what, Throwable ex, boolean isOnCallback) {
                                                super.onError(what, ex, isOnCallback);
                                                btnSubmit.setEnabled(true);
                                            }
                                        });
                            }

                            @Override
                            public void OnFailed() {
                                btnSubmit.setEnabled(true);
                            }
                        })).start();
                    }

                    @Override
                    public void handleFail(JSONObject response) {
                        // super runs first so the default failure handling still happens before
                        // the button is re-enabled.
                        super.handleFail(response);
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(int what, Throwable ex, boolean isOnCallback) {
                        super.onError(what, ex, isOnCallback);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * Takes the first object of the "result" array as the default rate, so a user can pay without
     * opening the rate picker. Only bdid changes here; the rate button text and tvBdFu keep their
     * values until the next edit or picker result.
     */
    private void loadBDBL() {
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                bdid = GsonUtil.parseJsonWithGson((response.optJSONArray("result").optJSONObject(0).toString()), BDBL2Data.class);
            }
        });

    }

}
