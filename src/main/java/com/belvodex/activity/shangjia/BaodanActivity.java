/*
 * Lets the user enter a phone number, amount, goods name and goods count, pick a payment method,
 * and submit the entry through one of several payment flows. During creation, loadSubform starts
 * two requests. One fetches the ratio that turns the amount into a fee, and the other fetches
 * per-method min/max limits. Both responses arrive asynchronously into bdRatio, bdbl2Data and
 * mList, which later steps read. When the phone field loses focus, the user's name is looked up
 * through this activity's own HttpResult callbacks. submit validates the form and the amount
 * range, then dispatches on selSjbdDao's pay code to alipay1, PayEngine's order-and-pay path, or
 * payByAppMoney, with unlisted codes first passing HttpUtils verification.
 */
package com.belvodex.activity.shangjia;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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

import com.alibaba.fastjson.JSON;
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
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.db.DbConfig;
import com.belvodex.db.dao.SjbdDao;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.entity.BDBL2Data;
import com.belvodex.entity.OrderData;
import com.belvodex.entity.PayConfig;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ItemClickListener;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;
import com.smile.zqdialog.ZqBottomView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * Implements HttpResult to receive the getUserInfo response started by the phone field's focus
 * listener; only onSuccess does anything.
 */
public class BaodanActivity extends AppCompatActivity implements HttpResult {

    @BindView(R.id.tv_yhxm)
    TextView tvYhxm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_bdfeiyong)
    TextView tvBdfeiyong;
    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    private Handler handler = new Handler();
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_num)
    EditText etGoodsNum;

    /**
     * Built once, on the first successful pay-list fetch, and reused on every later tap.
     */
    private ZqBottomView<SjbdDao> zqAlertBottomView = null;
    /**
     * Stays 0 until the bdbl response arrives, so a fee computed before then shows as 0.00.
     */
    private double bdRatio = 0;  //报单比例
    /**
     * Null until the user picks an item from the sheet; submit refuses to go on while it is null.
     */
    private SjbdDao selSjbdDao = null;  //选中的支付方式

    private HttpRequest httpRequest = null;
    /**
     * Set by the bdbl response; payByAppMoney and alipay1 stop with a toast while it is null, and
     * otherwise send its bd id.
     */
    private BDBL2Data bdbl2Data = null;
    private LoadingDialog loadingDialog = null;
    private List<SjbdDao> sjbdDaos = null;
    /**
     * Two-decimal fee text written by the amount watcher and sent unchanged to subformPay; it
     * stays null until the amount field has been edited.
     */
    private String bdFeeText;
    /**
     * Per-method amount limits from payConfig; while empty, submit skips the range check entirely.
     */
    private List<PayConfig> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baodan);
        ButterKnife.bind(this);
        // Creates httpRequest before anything else, because the focus listener and both
        // loadSubform requests go through it.
        loadData();
        initEvent();
    }

    private void loadData() {
        httpRequest = new HttpRequest(this);

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Looks up the name only when focus leaves a non-empty field; the answer lands in
                // onSuccess.
                if (hasFocus == false) {
                    //失去焦点
                    if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                        httpRequest.getUserInfo(etPhone.getText().toString(), BaodanActivity.this);
                    }

                }
            }
        });

        loadSubform();
    }
    
    private void initEvent(){
        // Applies the input filter from Tools; the watcher below separately trims the text to two
        // decimal places.
        etMoney.setFilters(Tools.filterOfInputMoney());
        
        //edittext 监听
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String s = editable.toString();

                int index = s.indexOf(".");

                // With a dot not at position 0 and more than two digits after it, one digit is
                // dropped. For example, "12.345" has its dot at index 2 and 6-2-1=3 digits after
                // it, so delete(5,6) leaves "12.34". That edit runs this watcher again, which then
                // computes the fee.
                if ((index > 0) && ((s.length() - index - 1) > 2)) {
                    editable.delete(index + 3, index + 4);  // 只能输入小数位两位
                }

                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    return;
                }

                // For example, an amount of 12.34 with a ratio of 0.1 gives 1.234, which is stored
                // and shown as "1.23".
                double bdFee = Double.parseDouble(etMoney.getText().toString()) * bdRatio;
                bdFeeText = String.format("%.2f", bdFee);
                tvBdfeiyong.setText("" + String.format("%.2f", bdFee));
            }
        });
    }

    @OnClick({R.id.btn_sel_pay_way, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:
                selPayWay();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void selPayWay() {
        // Fetches the method list on every tap, but only the first successful fetch fills the
        // sheet; later lists are not applied to the existing one.
        PayEngine.getPayList(this, new IGetPayList() {
            @Override
            public void sucess(List<WymdDao> daoList) {
                if (zqAlertBottomView == null) {

                    try {
                        // Starts from the SjbdDao rows stored in the database, and the fetched
                        // methods are appended after them.
                        sjbdDaos = DbConfig.shareDbManager().findAll(SjbdDao.class);

                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // No stored table yet, or it could not be read: the list starts empty.
                    if (sjbdDaos == null) {
                        sjbdDaos = new ArrayList<>();
                    }

                    for (int i = 0; i < daoList.size(); i++) {
                        WymdDao wymdDao = daoList.get(i);

                        // Each fetched pay code must be integer text or parseInt throws; the
                        // parsed value is the code that submit dispatches on.
                        sjbdDaos.add( new SjbdDao(Integer.parseInt(wymdDao.getPayCode()),wymdDao.getPayName()));
                    }

                    // Appends a fixed entry with code 9, which submit sends straight to
                    // payByAppMoney without the verification step.
                    sjbdDaos.add( new SjbdDao(9,"线下大额支付"));

                    zqAlertBottomView = new ZqBottomView<>(BaodanActivity.this);

                    zqAlertBottomView.setItemsText(sjbdDaos);

                    zqAlertBottomView.setItemClickListener(new ItemClickListener<SjbdDao>() {
                        @Override
                        public void onItemClick(SjbdDao t, int pos) {

                            btnSelPayWay.setText(t.getPayName());
                            // Remembered for submit, and the button label shows the choice.
                            selSjbdDao = t;
                        }
                    });
                }
                zqAlertBottomView.show();
            }

            @Override
            public void error(String msg) {
                // On failure the sheet is not built on a first attempt, so it stays null and the
                // next tap tries to build it again.
                ToastUtils.showLong(msg);
            }
        });
    }
    
    /**
     * Fires two independent requests whose answers may arrive in either order, possibly after the
     * user has started typing.
     */
    private void loadSubform(){

        mList = new ArrayList<>();

        //获取商家报单比例
        httpRequest.bdbl(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // Takes the first element of the result array; bd_bl must be numeric text for
                // parseDouble.
                String reponseText = response.optJSONArray("result").optJSONObject(0).toString();
                bdbl2Data = GsonUtil.parseJsonWithGson(reponseText,BDBL2Data.class);

                bdRatio = Double.parseDouble(bdbl2Data.getBd_bl());
            }
        });

        //  各种报单支  最大、小值
        httpRequest.payConfig(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                if (response.optInt("status")==1){
                    // Appends to mList, so limits from repeated calls would accumulate; any status
                    // other than 1 only shows the info text.
                    mList.addAll(JSON.parseArray(response.optString("data"), PayConfig.class));
                }else {
                    ToastUtils.showLong(response.optString("info"));
                }
            }
        });
    }

    /**
     * Checks run in a fixed order (phone, amount, goods name, goods count, pay method) and stop at
     * the first failure, each with its own toast.
     */
    private void submit() {

        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtils.showShortSafe("请输入金额");
            return;
        }

        if (TextUtils.isEmpty(etGoodsName.getText())) {
            ToastUtils.showShortSafe("请输入商品名称");
            return;
        }

        if (TextUtils.isEmpty(etGoodsNum.getText())) {
            ToastUtils.showShortSafe("请输入商品数量");
            return;
        }

        if (selSjbdDao == null) {
            ToastUtils.showShortSafe("请选择支付方式");
            return;
        }

        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.showShortSafe("请输入金额！");
            return;
        }

        //判定报单金额是否在限制范围
        float money = Float.parseFloat(etMoney.getText().toString());
        if (mList!=null&&mList.size()>0){
            PayConfig payConfig = null;
            for (int i =0;i<mList.size();i++){
                if (mList.get(i).getPayment_id().equals(""+selSjbdDao.getPayCode())){
                    payConfig = mList.get(i);
                    break;
                }
            }
            if (payConfig!=null){
                // The bounds are inclusive. With min 100 and max 300, 300 passes but 300.01 opens
                // the dialog, whose confirm button clears the amount field.
                if (money>payConfig.getMax_price() || money<payConfig.getMin_price()){
                    new AlertDialog.Builder(BaodanActivity.this)
                            .setTitle("提醒")
                            .setMessage("商家报单选择的当前支付范围在"+payConfig.getMin_price()+"-"+payConfig.getMax_price()+"之间，" +
                                    "请重新输入金额")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    etMoney.setText("");
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                }
            }
        }

        // Code 1 goes to alipay1, codes 7 and 8 create an order and then pay through PayEngine,
        // code 9 goes straight to payByAppMoney, and every other code first passes
        // HttpUtils.verifyCondition.
        if(selSjbdDao.getPayCode()==1) {

            // 支付宝支付
            alipay1();

        }else if(selSjbdDao.getPayCode()==7|| selSjbdDao.getPayCode()==8){

            // This path does not use bdbl2Data or bdFeeText. It passes type "3", the amount, the
            // goods count and the phone number to oncreateOrder.
            PayEngine.oncreateOrder(BaodanActivity.this, "3", etMoney.getText().toString(), null, "商家报单", etGoodsNum.getText().toString(), etPhone.getText().toString(), new ICreateOrder() {
                @Override
                public void sucess(String orderId) {
                    OrderData orderData = new OrderData();
                    orderData.setOrder_id(orderId);

                    // PayEngine.startPay takes a WymdDao, so the selected entry is converted back,
                    // with its code as text.
                    WymdDao dao = new WymdDao(selSjbdDao.getPayCode() + "", selSjbdDao.getPayName());

                    PayEngine.startPay(false, BaodanActivity.this, etMoney, dao, orderData, new IPay() {
                        @Override
                        public void paySucess(String orderId, String responseText) {

                            // A successful payment only shows a message, and the activity closes
                            // when the user confirms it.
                            new ZQShowView(BaodanActivity.this)
                                    .setText("商家报单支付进行中！")
                                    .setOkListener(new OnOkListener() {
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
        }else if(selSjbdDao.getPayCode()==9){
            payByAppMoney();
        }   else {
            // 余额支付
            // 校验
            HttpUtils.verifyCondition(this, btnSelPayWay.getRootView(), new OnVerifyPayPwd() {
                @Override
                public void verifyPayPwdSuccess() {


                    payByAppMoney();
                }
            });
        }
    }

    /**
     * Needs bdbl2Data, which stays null until the bdbl response has arrived; until then it only
     * shows a toast.
     */
    private void payByAppMoney() {
        if (bdbl2Data == null) {
            ToastUtils.showShortSafe("未获取到报单比例");
            return;
        }
        // 余额支付
        httpRequest.subformPay(etPhone.getText().toString(), etMoney.getText().toString(),
                selSjbdDao.getPayCode(),
                bdFeeText,
                bdbl2Data.getBd_id(),
                etGoodsName.getText().toString(),
                etGoodsNum.getText().toString(),
                new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {

                        // Code 9 reaches this point without verification and is sent to the
                        // MaxQuotaListActivity list. Other codes show the server's msg, or a fixed
                        // text if it is absent, and then finish the activity.
                        if(selSjbdDao.getPayCode()==9){
                            ToastUtils.showLong("提交成功，待审核！");
                            MaxQuotaListActivity.startMaxQuotaListActivity(BaodanActivity.this,false);

                        }else {
                            new ZQShowView(BaodanActivity.this)
                                    .setText(response.optString("msg", "成功！"))
                                    .setOkListener(new OnOkListener() {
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
     * Submits the same form fields as payByAppMoney, then passes the response's result string as
     * the order info for the Alipay thread.
     */
    private void alipay1() {
        if (bdbl2Data == null) {
            ToastUtils.showShortSafe("未获取到报单比例");
            return;
        }
        httpRequest.subformPay(etPhone.getText().toString(), etMoney.getText().toString(),
                selSjbdDao.getPayCode(),
                bdFeeText,
                bdbl2Data.getBd_id(),
                etGoodsName.getText().toString(),
                etGoodsNum.getText().toString(),
                new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {

                        alipay2(response.optString("result"));
                    }
                });
    }

    // 支付宝支付
    private void alipay2(String orderInfo) {

        // Stays disabled while the payment runs, and is re-enabled on failure or when the success
        // dialog is confirmed.
        btnSubmit.setEnabled(false);

        new AliPayThread(this, orderInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void OnSuccess(PayResult payResult) {

                // Reports the paid total and out_trade_no from the Alipay response back to the
                // server before showing success.
                httpRequest.sjbdSuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                        payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
                        new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject response) {

                                new ZQShowView(BaodanActivity.this)
                                        .setText("支付成功")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {

                                                btnSubmit.setEnabled(true);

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

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        tvYhxm.setVisibility(View.VISIBLE);
        if (response.optInt("status")==1){
            JSONObject jsonObject  = response.optJSONObject("data");
            tvYhxm.setText("用户姓名："+jsonObject.optString("real_name"));
        }else {
            tvYhxm.setText(response.optString("info")+"，请重新输入！");
            ToastUtils.showLong(response.optString("info"));
        }
    }

    /**
     * Errors, cancellations and completion of the lookup are ignored, leaving the label as it was.
     */
    @Override
    public void onError(int requestCode, Throwable throwable, boolean b) {

    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException e) {

    }

    @Override
    public void onFinished(int requestCode) {

    }
}
