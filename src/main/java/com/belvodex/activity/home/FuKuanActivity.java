/*
 * Lets the user pay a shop. The "info" extra supplies the amount and shop id; an amount of "0"
 * leaves the field editable, and any other value fixes it. Setup fires asynchronous requests for
 * the shop name, the fee rate (`bdbl`) and then the user's balances. The user picks a payment
 * method from local database rows plus a server list, and `change` previews the fee from the
 * amount, the rate and the method. Submit checks the amount, then `toPay` branches on the method's
 * pay code: password-checked balance payment, Alipay, or a generic order through `PayEngine`.
 */
package com.belvodex.activity.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.MaxQuotaListActivity;
import com.belvodex.activity.engine.PayEngine;
import com.belvodex.activity.interfaces.ICreateOrder;
import com.belvodex.activity.interfaces.IGetPayList;
import com.belvodex.activity.interfaces.IPay;
import com.belvodex.alipay.AliPayThread;
import com.belvodex.alipay.AlipayHander;
import com.belvodex.alipay.OnAlipayListener;
import com.belvodex.alipay.PayResult;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.ItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.ZqBottomView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

public class FuKuanActivity extends AppCompatActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;
    @BindView(R.id.tv_sjmc)
    TextView tvSjmc;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    /**
     * The bottom sheet is built on the first successful list fetch and then reused, so its entries
     * are fixed from that first fetch.
     */
    private ZqBottomView<WymdDao> zqAlertBottomView = null;
    /**
     * Stays null until the rate request succeeds; `change` and `payByAliPay` test for null before
     * using it.
     */
    private BDBL2Data bdbl = null;
    private HttpRequest httpRequest = null;
    /**
     * The chosen payment method; `toPay` treats null as no choice made and opens the picker.
     */
    private WymdDao selWymdDao = null;
    /**
     * Amount from the "info" extra; "0" means the payer types the amount.
     */
    private String money;
    /**
     * `czye` is the balance shown as a hint for pay code "3"; it is filled by the balances request
     * and stays 0.0 until that succeeds.
     */
    double czye, xfqye;
    @BindView(R.id.tv_xfqyhq)
    TextView tvXfqyhq;
    @BindView(R.id.tv_xffeiyong)
    TextView tvXffeiyong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_kuan);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Shop id from the "info" extra, sent with the shop-name lookup and with every `smmd` payment
     * request.
     */
    private String shop_id;

    private void loadShopInfo() {
        httpRequest.getShopInfo(shop_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // A status of 1 reveals the shop-name label with the name from "data"; any other
                // status shows the server's "info" message.
                if (response.optInt("status") == 1) {
                    JSONObject data = response.optJSONObject("data");
                    tvSjmc.setVisibility(View.VISIBLE);
                    tvSjmc.setText("商家名称：" + data.optString("shop_name"));
                } else {
                    ToastUtils.showLong(response.optString("info"));
                }
            }
        });
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        // The fee rate arrives asynchronously. change() reads bdbl, so it shows no fee until this
        // request has succeeded.
        loadBdbl();
        // The fee is recomputed only when the amount field loses focus, not on every keystroke.
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    change();
                }
            }
        });
        // "info" is expected to be a JSON object with string fields "money" and "shop_id"; if
        // either is missing, `getString` throws and the catch skips the field setup and the
        // shop-name request.
        String info = getIntent().getStringExtra("info");
        try {
            JSONObject jsonObject = new JSONObject(info);
            money = jsonObject.getString("money");
            shop_id = jsonObject.getString("shop_id");
            // For example, money "0" leaves the field blank and editable, while money "50" shows
            // 50 and disables editing.
            if ("0".equals(money)) {
                etMoney.setEnabled(true);
            } else {
                etMoney.setEnabled(false);
                etMoney.setText(money);
            }
            loadShopInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.btn_sel_pay_way, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
            case R.id.btn_submit:
                // An empty field or a lone "." is rejected here because neither parses as a
                // number.
                if (TextUtils.isEmpty(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) {
                    ToastUtils.showShortSafe("请输入金额！");
                    return;
                } else {
                    // The limit is inclusive: 200000 passes, while 200000.01 opens the dialog,
                    // whose button clears the field.
                    if (Float.parseFloat(etMoney.getText().toString()) > 200000) {
                        new android.support.v7.app.AlertDialog.Builder(this)
                                .setTitle("提醒").setMessage("消费者买单不能超过20万元人民币，请重新输入金额")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etMoney.setText("");
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        return;
                    }
                }
                toPay();
                break;
        }
    }

    private void selPayWay() {
        // The payment list is fetched on every tap, but only the first successful fetch fills the
        // sheet.
        PayEngine.getPayList(this, new IGetPayList() {
            @Override
            public void sucess(List<WymdDao> payList) {
                if (zqAlertBottomView == null) {
                    // Local database rows come first, then the server's methods; if the database
                    // read throws, only the server's methods are shown.
                    List<WymdDao> list = new ArrayList<>();
                    try {
                        list = DbConfig.shareDbManager().findAll(WymdDao.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    list.addAll(payList);
                    zqAlertBottomView = new ZqBottomView<WymdDao>(FuKuanActivity.this);
                    zqAlertBottomView.setItemsText(list);
                    zqAlertBottomView.setItemClickListener(new ItemClickListener<WymdDao>() {
                        @Override
                        public void onItemClick(WymdDao item, int position) {
                            btnSelPayWay.setText(item.getPayName());
                            selWymdDao = item;
                            change();
                        }
                    });
                }
                zqAlertBottomView.show();
            }

            @Override
            public void error(String message) {

            }
        });
    }

    /**
     * Fee preview: amount × `bd_bl`, doubled for pay code "3". For example, with `bd_bl` "0.1" and
     * amount 100, code "3" shows 20.00 and other codes show 10.00. Nothing changes while the rate
     * is missing or no method is chosen.
     */
    private void change() {
        if (bdbl == null) return;
        double bdbl_num = Double.parseDouble(bdbl.getBd_bl());
        // Pay code "3" also reveals the balance hint, using `czye` formatted to two decimals.
        if (selWymdDao != null && selWymdDao.getPayCode().equals("3")) {
            tvXfqyhq.setText("您的可使用充值余额总值为：" + String.format("%.2f", czye));
            tvXfqyhq.setVisibility(View.VISIBLE);
            // If the amount is empty or a lone ".", only the balance hint changes and the fee text
            // keeps its previous value.
            if (TextUtils.isEmpty(etMoney.getText().toString())) return;
            if (".".equals(etMoney.getText().toString())) return;
            double money = Double.parseDouble(etMoney.getText().toString());
            tvXffeiyong.setText(String.format("%.2f", money * bdbl_num * 2));
        } else if (selWymdDao != null) {
            // Other methods hide the balance hint and apply the rate once.
            tvXfqyhq.setVisibility(View.GONE);
            if (TextUtils.isEmpty(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) return;
            double money = Double.parseDouble(etMoney.getText().toString());
            tvXffeiyong.setText(String.format("%.2f", money * bdbl_num));
        }
    }

    /**
     * Dispatches on the chosen method's pay code. No choice shows a toast and opens the picker.
     * Codes "3" and "6" go through `HttpUtils.verifyCondition`'s password check before
     * `payByAppMoney`. Code "1" goes to Alipay, and codes other than "1", "2", "3" and "6" go to
     * `pay`.
     */
    private void toPay() {
        if (selWymdDao == null) {
            ToastUtils.showLong("请选择支付类型");
            selPayWay();
        } else {
            if (selWymdDao.getPayCode().equals("3")) {
                HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        payByAppMoney();
                    }
                });
            } else if (selWymdDao.getPayCode().equals("2")) {
                // Pay code "2" starts no payment here
            } else if (selWymdDao.getPayCode().equals("1")) {
                payByAliPay();
            } else if (selWymdDao.getPayCode().equals("6")) {
                HttpUtils.verifyCondition(this, btnSubmit.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        payByAppMoney();
                    }
                });
            } else {
                pay();
            }
        }

    }

    /**
     * Creates an order with the amount and goods count, then hands the returned order id to
     * `PayEngine.startPay`. On success a dialog closes the screen when confirmed; either step's
     * error is shown as a toast.
     */
    private void pay() {
        PayEngine.oncreateOrder(this, "1", etMoney.getText().toString(), null, "用户扫码买单",
                etGoodsNum.getText().toString(), null, new ICreateOrder() {
                    @Override
                    public void sucess(String order_id) {
                        OrderData orderData = new OrderData();
                        orderData.setOrder_id(order_id);
                        PayEngine.startPay(false, FuKuanActivity.this, etMoney, selWymdDao, orderData,
                                new IPay() {
                                    @Override
                                    public void paySucess(String pay_direct, String order) {
                                        new ZQShowView(FuKuanActivity.this).setText("用户扫码买单支付进行中！")
                                                .setOkListener(new com.smile.zqdialog.OnOkListener() {
                                                    @Override
                                                    public void onOk() {
                                                        finish();
                                                    }
                                                }).show();
                                    }

                                    @Override
                                    public void payError(String error) {
                                        ToastUtils.showLong(error);
                                    }
                                });
                    }

                    @Override
                    public void error(String message) {
                        ToastUtils.showLong(message);
                    }
                });
    }


    /**
     * The two requests are chained: balances are requested only after the rate has been parsed
     * from the first object of "result", so the balance callback can use `bdbl`.
     */
    private void loadBdbl() {
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONArray result = response.optJSONArray("result");
                String string = result.optJSONObject(0).toString();
                bdbl = GsonUtil.parseJsonWithGson(string, BDBL2Data.class);
                httpRequest.getYEAndXfj(new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject jo) {
                        if (jo.optInt("status") == 1) {
                            czye = jo.optDouble("czye");
                            xfqye = jo.optDouble("solid_voucher_amount");
                            // This preview always applies the rate once, whatever method is
                            // selected; doubling for code "3" happens only in `change`.
                            if (TextUtils.isEmpty(etMoney.getText().toString()))
                                return;
                            double user_input_money = Double.parseDouble(etMoney.getText().toString());
                            double bdbl_num = Double.parseDouble(bdbl.getBd_bl());
                            tvXffeiyong.setText(String.format("%.2f", user_input_money * bdbl_num));
                        } else {
                            ToastUtils.showLong(jo.optString("info"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the `smmd` payment request with shop, amount, pay code, rate id and goods details; it
     * is reached only after password verification for codes "3" and "6".
     */
    private void payByAppMoney() {
        httpRequest.smmd(shop_id, etMoney.getText().toString(), String.valueOf(selWymdDao.getPayCode()),
                bdbl.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        // Code "6" shows a toast and opens `MaxQuotaListActivity` without
                        // finishing this screen; other codes show a dialog that finishes the
                        // screen when confirmed.
                        if (selWymdDao.getPayCode().equals("6")) {
                            ToastUtils.showLong("支付成功");
                            MaxQuotaListActivity.startMaxQuotaListActivity(FuKuanActivity.this, true);
                        } else {
                            new ZQShowView(FuKuanActivity.this).setText("付款成功")
                                    .setOkListener(new com.smile.zqdialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * The rate is required because its id is sent with the order.
     */
    private void payByAliPay() {
        if (bdbl == null) {
            ToastUtils.showLong("未获取到报单比例");
            return;
        }
        httpRequest.smmd(shop_id, etMoney.getText().toString(), String.valueOf(selWymdDao.getPayCode()),
                bdbl.getBd_id(), etGoodsName.getText().toString(), etGoodsNum.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        // The server's "result" string is the order info handed to the Alipay
                        // thread, whose handler reports the outcome back here.
                        String info = response.optString("result");
                        new AliPayThread(FuKuanActivity.this, info, new AlipayHander(new OnAlipayListener() {
                            @Override
                            public void OnSuccess(PayResult result) {
                                // After Alipay succeeds, the paid total and the merchant trade
                                // number from Alipay's response are reported with `wymdSuccess`
                                // before success is shown.
                                httpRequest.wymdSuccess(result.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                                        result.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), new HttpResultImpl() {
                                    @Override
                                    public void handleSuccess(JSONObject response) {
                                        btnSubmit.setEnabled(true);
                                        new ZQShowView(FuKuanActivity.this).setText("支付成功")
                                                .setOkListener(new com.smile.zqdialog.OnOkListener() {
                                                    @Override
                                                    public void onOk() {
                                                        finish();
                                                    }
                                                }).show();
                                    }
                                });
                            }

                            @Override
                            public void OnFailed() {
                                // The submit button is re-enabled on failure as well as on
                                // success, so the user can retry.
                                btnSubmit.setEnabled(true);
                            }
                        })).start();
                    }
                });
    }
}
