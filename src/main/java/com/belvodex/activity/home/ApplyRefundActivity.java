/*
 * Withdrawal screen. On start it asks the server (yetx) for the withdrawable amount and a type
 * value, shows the amount in tvMost and in the input hint, and keeps the type for later. The user
 * picks a bank card through BankcardsActivity. After HttpUtils.verifyCondition's pay-password
 * check succeeds, submit sends the card id, the typed amount and the kept type. A success dialog
 * closes the screen when confirmed.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.entity.BankCard;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class ApplyRefundActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_sel_bank)
    Button btnSelBank;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Stays null until a card comes back from BankcardsActivity, and submit stops early while it
     * is null.
     */
    private BankCard selectedBankCard = null;   // 选中的银行卡
    private HttpRequest httpRequest;
    /**
     * Filled from the "type" field by loadData and sent back unchanged by yetxSubmit; it is still
     * null if submit runs before loadData's response arrives.
     */
    private String txType;

    @BindView(R.id.tv_most)
    TextView tvMost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);

        // initData must run first because loadData uses httpRequest.
        initData();
        initEvent();
        loadData();
    }

    private void initData(){
        httpRequest = new HttpRequest(this);
    }

    private void initEvent(){
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(ApplyRefundActivity.this, TXInfoActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_sel_bank, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_bank:
                toSelectBankActivity();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void toSelectBankActivity(){
        Intent intent = new Intent(this, BankcardsActivity.class);
        // The BeChooser extra and request code 0x123 go with this launch, and the returned card is
        // read in onActivityResult.
        intent.putExtra("BeChooser", true);
        startActivityForResult(intent, 0x123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not 0x123. A RET_BANK_ITEM result is expected to carry
        // a "bankcard" extra holding a BankCard, which replaces any earlier selection.
        if(resultCode == BankcardsActivity.RET_BANK_ITEM){
            selectedBankCard = (BankCard) data.getSerializableExtra("bankcard");
            // The label is the bank name, four tab characters, the tail-number label, then
            // getCart_no2.
            btnSelBank.setText(selectedBankCard.getBank_name() + "\t\t\t\t尾号" + selectedBankCard.getCart_no2());
        }
    }

    private void loadData(){
        httpRequest.yetx(1, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                String amount = resultObj.optString("txed");
                txType = resultObj.optString("type");
                tvMost.setText("可提现额度" + amount + "元");
                // The "txed" text is shown as received, without parsing.
                etMoney.setHint("单次提现最低100, 最高" + amount + "元");
            }
        });
    }

    private void submit(){
        // Checks run in order, empty amount first and missing card second; each shows a toast and
        // returns before any network call.
        if(TextUtils.isEmpty(etMoney.getText())){
            ToastUtils.showShortSafe("请填写金额");
            return;
        }
        if(selectedBankCard == null){
            ToastUtils.showShortSafe("请选择银行卡");
            return;
        }
        HttpUtils.verifyCondition(this, btnSelBank.getRootView(), new OnVerifyPayPwd() {

            @Override
            public void verifyPayPwdSuccess() {
                // Sends 1, the selected card's id, the amount text exactly as typed, txType and 2.
                httpRequest.yetxSubmit(1, selectedBankCard.getId(), etMoney.getText().toString(), txType, 2, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        new ZQShowView(ApplyRefundActivity.this).setText("提现成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
            }
        });
    }
}
