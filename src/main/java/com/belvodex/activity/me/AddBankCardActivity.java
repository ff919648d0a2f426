/*
 * Form for adding a bank card from a holder name, card number and opening bank. While the number
 * is typed, a watcher fills the bank field from GetBank once the number is longer than six
 * characters and passes GetBank.checkBankCard. Submit checks that name, number and bank are
 * non-empty and that the number passes the same check, showing a toast and stopping at the first
 * failure. Otherwise it calls HttpRequest.addBankCard, then shows a dialog whose OK closes the
 * screen on success, or the server's "msg" on failure.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GetBank;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class AddBankCardActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in initData during onCreate, before any submit click can arrive.
     */
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Binding must precede initData and initEvent, since both use the bound views.
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    private void initData() {
        titleView.setTitleText("添加银行卡");
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        etBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length guard starts the lookup at the seventh character: six digits do
                // nothing, and the seventh triggers the check.
                if (s.toString().length() > 6) {
                    //验证卡号
                    if (GetBank.checkBankCard(s.toString())) {
                        // Overwrites anything typed into the bank field; when the check fails, the
                        // field keeps its previous text.
                        etBankType.setText(GetBank.getname(s.toString()));
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in field order, so only the first missing field is reported.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShortSafe("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etBankNum.getText())) {
            ToastUtils.showShortSafe("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etBankType.getText())) {
            ToastUtils.showShortSafe("请输入开户行");
            return;
        }

        // Repeats the card check because the bank field can be filled by hand even when the number
        // never passed it.
        if (!GetBank.checkBankCard(etBankNum.getText().toString())) {
            ToastUtils.showShortSafe("银行卡格式不正确");
            return;
        }

        // The phone field is not sent; the second argument is an empty string.
        httpRequest.addBankCard(etName.getText().toString(), "", etBankNum.getText().toString(),
                etBankType.getText().toString(), 1, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        new ZQShowView(AddBankCardActivity.this).setText("添加成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(JSONObject json) {
                        // Falls back to an empty message when the response has no "msg".
                        new ZQShowView(AddBankCardActivity.this).setText(json.optString("msg", ""))
                                .show();
                    }
                });
    }

}
