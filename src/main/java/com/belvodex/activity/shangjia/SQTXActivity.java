/*
 * Withdrawal form. On every resume it fetches the withdrawal types with yetx, labels up to four
 * radio buttons with them, and selects the first type. Selecting a type shows its money in tvKtxed
 * and its intro in tvTxsm. The user picks a bank card in BankcardsActivity (request 291) and types
 * an amount. Submit checks the amount, the card and the selected type, then hands yetxSubmit to
 * HttpUtils.verifyCondition, which runs it only after pay-password verification succeeds. cardId,
 * yetxDatas and selYETEData carry state between these steps.
 */
package com.belvodex.activity.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.me.BankcardsActivity;
import com.belvodex.entity.BankCard;
import com.belvodex.entity.YETXData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.http.OnVerifyPayPwd;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SQTXActivity extends AppCompatActivity {

    /**
     * These two values are passed as the request codes of the yetx and yetxSubmit calls.
     */
    private static final int REQUEST_BALANCE_SUM = 1;
    private static final int REQUEST_SUBMIT = 2;

    @BindView(R.id.btn_sel_bank_card)
    Button btnSelBankCard;

    @BindView(R.id.et_tx_jin_e)
    EditText etTxJinE;
    @BindView(R.id.tv_ktxed)
    TextView tvKtxed;
    @BindView(R.id.tv_txsm)
    TextView tvTxsm;
    @BindView(R.id.titleView)
    ZQTitleView titleView;

    private HttpRequest httpRequest = null;
    /**
     * Set only by a bank-card result in onActivityResult. While it is empty, submit stops with a
     * prompt.
     */
    private String cardId;

    @BindView(R.id.rbtn1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn4)
    RadioButton rbtn4;


    /**
     * Entry i belongs to radioButtons entry i. The rbtn cases in onViewClicked read these entries
     * by fixed index 0 to 3.
     */
    private List<YETXData> yetxDatas = null;
    /**
     * Filled in the order rbtn1 to rbtn4, so that the list index matches the yetxDatas index.
     */
    private List<RadioButton> radioButtons = null;
    /**
     * Set by a type button. Submit stops while it is null, and its id is sent with the withdrawal.
     */
    private YETXData selYETEData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqtx);
        ButterKnife.bind(this);
        httpRequest = new HttpRequest(this);
        yetxDatas = new ArrayList<>();
        radioButtons = new ArrayList<>();
        radioButtons.add(rbtn1);
        radioButtons.add(rbtn2);
        radioButtons.add(rbtn3);
        radioButtons.add(rbtn4);
        initEvent();
    }

    private void initEvent(){
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(SQTXActivity.this,TXInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including after the bank-card chooser. Each
        // reload reselects the first type and rewrites tvKtxed.
        getTxje();
    }

    private void getTxje(){
        httpRequest.yetx(1,REQUEST_BALANCE_SUM,new HttpResultImpl(){
            @Override
            public void handleSuccess(JSONObject response) {
                tvKtxed.setText(response.optString("txed"));
                int type = response.optInt("type");
                // The list is cleared so that repeated resumes do not append a second copy of the
                // types.
                yetxDatas.clear();
                // Each key under "list" maps to an array. The key and the array's first three
                // elements, the third parsed as a double, build one YETXData.
                Iterator<String> keys = response.optJSONObject("list").keys();
                while (keys.hasNext()){
                    String next = keys.next();
                    JSONArray jsonArray = response.optJSONObject("list").optJSONArray(next);
                    YETXData yetxData = new YETXData(next, jsonArray.optString(0), jsonArray.optString(1), Double.parseDouble(jsonArray.optString(2)));
                    yetxDatas.add(yetxData);
                }

                // Only as many buttons as there are entries get a label and are made visible.
                // There are four buttons to fill.
                for (int i = 0;i<yetxDatas.size();i++){
                    radioButtons.get(i).setText(yetxDatas.get(i).getTypeName());
                    radioButtons.get(i).setVisibility(View.VISIBLE);
                }

                // performClick goes through onViewClicked, so the first type becomes selected and
                // its money and intro are shown. With no entries nothing is selected.
                if (!yetxDatas.isEmpty()) {
                    radioButtons.get(0).performClick();
                }
            }
        });
    }

    @OnClick({R.id.btn_sel_bank_card, R.id.btn_tx_all, R.id.btn_submit,R.id.rbtn1,R.id.rbtn2,R.id.rbtn3,R.id.rbtn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_bank_card:
                selBankCard();
                break;
            case R.id.btn_tx_all:
                // Copies whatever tvKtxed shows, which is the selected type's money once a type is
                // chosen.
                etTxJinE.setText(tvKtxed.getText().toString());
                break;
            case R.id.btn_submit:

                if(TextUtils.isEmpty(etTxJinE.getText().toString())){
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // The limit is the selected type's money shown in tvKtxed, not the "txed" value.
                // An amount that is no number, such as a lone ".", is asked for again.
                try {
                    if(Double.parseDouble(etTxJinE.getText().toString())>Double.parseDouble(tvKtxed.getText().toString())){
                        ToastUtils.showShort("提现金额超余额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                if(TextUtils.isEmpty(cardId)){
                    ToastUtils.showShort("请选择银行卡");
                    return;
                }
                // The earlier try already parsed this text, so these later parses succeed. For
                // example, "0" passes the limit check but stops here, "50" stops at the 100
                // minimum, and "100" goes on.
                if(0.0==Double.parseDouble(etTxJinE.getText().toString())){
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }

                if(Double.parseDouble(etTxJinE.getText().toString())<100){
                    ToastUtils.showShort("提现金额不能小于100");
                    return;
                }
                if(selYETEData==null){
                    ToastUtils.showShort("请选择提现种类");
                    return;
                }
                // The amount is read from the field again when verification succeeds, and then
                // sent with the card id and the selected type's id.
                HttpUtils.verifyCondition(this, etTxJinE.getRootView(), new OnVerifyPayPwd() {
                    @Override
                    public void verifyPayPwdSuccess() {
                        httpRequest.yetxSubmit(1, cardId, etTxJinE.getText().toString(),selYETEData.getId(), REQUEST_SUBMIT, new HttpResultImpl() {
                            @Override
                            public void handleSuccess(JSONObject response) {
                                // The "needrefresh" preference is set to true before the success
                                // dialog is shown.
                                SPUtils.share().put("needrefresh",true);
                                new ZQShowView(SQTXActivity.this).setText("提现成功").setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // The screen closes only when the user confirms the
                                        // dialog.
                                        finish();
                                    }
                                }).show();
                            }
                        });
                    }
                });
                break;

            // A type button is only visible once getTxje has filled its entry, so index 0 to 3
            // exists when it is clicked.
            case R.id.rbtn1:
                tvTxsm.setText(""+yetxDatas.get(0).getTypeIntruduce());
                tvKtxed.setText(""+yetxDatas.get(0).getMoney());
                selYETEData = yetxDatas.get(0);
                break;
            case R.id.rbtn2:
                tvTxsm.setText(""+yetxDatas.get(1).getTypeIntruduce());
                tvKtxed.setText(""+yetxDatas.get(1).getMoney());
                selYETEData = yetxDatas.get(1);
                break;
            case R.id.rbtn3:
                tvTxsm.setText(""+yetxDatas.get(2).getTypeIntruduce());
                tvKtxed.setText(""+yetxDatas.get(2).getMoney());
                selYETEData = yetxDatas.get(2);
                break;
            case R.id.rbtn4:
                tvTxsm.setText(""+yetxDatas.get(3).getTypeIntruduce());
                tvKtxed.setText(""+yetxDatas.get(3).getMoney());
                selYETEData = yetxDatas.get(3);
                break;

            default:
                break;
        }
    }

    private void selBankCard() {
        Intent intent = new Intent(this, BankcardsActivity.class);
        intent.putExtra("BeChooser", true);
        // 291 is the request code that onActivityResult checks, and "BeChooser" opens the card
        // list for picking a card.
        startActivityForResult(intent, 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RET_BANK_ITEM result from this request updates the card. Any other result leaves
        // cardId and the button text as they were.
        if (requestCode == 291 && resultCode == BankcardsActivity.RET_BANK_ITEM) {
            BankCard bankCard = (BankCard) data.getSerializableExtra("bankcard");
            // The button shows the card number, and cardId keeps the card's id for submit.
            String bankInfo = bankCard.getCart_no();
            btnSelBankCard.setText(bankInfo);
            cardId = bankCard.getId();
        }
    }
}
