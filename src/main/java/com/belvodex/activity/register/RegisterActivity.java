/*
 * Registration screen: the user enters a phone number, asks for an SMS code, sets a password twice
 * and submits. On start it requests a token and writes it into et_code, which the SMS request
 * later sends along. Both the SMS and register requests report back through this activity's
 * HttpResult methods, where type 1 means the SMS code and type 2 means registration. TimeCount
 * locks the code button for sixty seconds after a code is sent.
 */
package com.belvodex.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.RegexUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RegisterActivity extends AppCompatActivity implements HttpResult {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_tuijianren_code)
    ClearEditText etTuijianrenCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_accepet)
    CheckBox btnAccepet;
    @BindView(R.id.btn_rigister)
    Button btnRigister;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.iv_get_auth_code)
    ImageView iv_get_auth_code;
    private TimeCount timeCount;
    private LoadingDialog loadingDialog;
    private HttpRequest httpRequest = null;
    /**
     * Filled with the data field of a successful SMS response.
     */
    private String phoneCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Sixty seconds in total, one tick per second.
        timeCount = new TimeCount(60000, 1000);
        btnAccepet.setChecked(true);
        loadingDialog = new LoadingDialog(this);
        httpRequest = new HttpRequest(this);
        // ButterKnife has already attached the click listener, so performClick toggles the box
        // back to unchecked and runs onViewClicked. acceptProtocol therefore starts the register
        // button grey and unclickable until the user ticks the box.
        btnAccepet.performClick();
        httpRequest.getSmsToken(2, new HttpResultImpl() {
            @Override
            public void onError(int requestId, Throwable ex, boolean isCallbackError) {
                super.onError(requestId, ex, isCallbackError);
            }

            @Override
            public void handleSuccess(JSONObject response) {
                // The token lands in the visible et_code field; getAuthCode reads it back from
                // there when it requests an SMS.
                et_code.setText(response.optString("token"));
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_get_auth_code, R.id.btn_accepet, R.id.btn_rigister, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_accepet:
                acceptProtocol(btnAccepet.isChecked());
                break;
            case R.id.btn_rigister:
                rigisterNow();
                break;
            case R.id.btn_xieyi:
                Intent intent = new Intent(this, MessageInfoActivity.class);
                intent.putExtra("title", "示例商城消费者注册协议");
                intent.putExtra("arrtical_id", "1254");
                startActivity(intent);
                break;
        }
    }

    private void acceptProtocol(boolean flag) {
        if (flag) {
            btnRigister.setBackgroundColor(getResources().getColor(R.color.ThemeColor));
        } else {
            btnRigister.setBackgroundColor(Color.GRAY);
        }
        // Turning off clickability is what actually blocks registration; the colour only signals
        // it.
        btnRigister.setClickable(flag);

    }

    private void rigisterNow() {
        // Checks run in order and stop at the first failure with a toast: phone format, a
        // 4-character SMS code, a non-empty password of at least 6 characters, a non-empty
        // confirmation, and equal passwords. For example, the password abcde fails the length
        // check before the confirmation is ever read.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        if (etAuthCode.getText().toString().length() != 4) {
            ToastUtils.showShortSafe("请检查短信验证码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        if (etPassword.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }

        // Dismissed in onFinished once the register request completes.
        loadingDialog.show();

        // An empty referral field sends an empty string.
        String tuijianrenCode = "";
        if (!TextUtils.isEmpty(etTuijianrenCode.getText().toString())) {
            tuijianrenCode = etTuijianrenCode.getText().toString();
        }
        // Request type 2 routes the response to the registration branch of onSuccess.
        httpRequest.register(etPhone.getText().toString(), etAuthCode.getText().toString(), tuijianrenCode, etPassword.getText().toString(), etPasswordAgain.getText().toString(), 2, RegisterActivity.this);
    }

    // 获取验证码
    private void getAuthCode() {
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        // Sends the phone number and the token from et_code with request type 1; no loading dialog
        // is shown for this call.
        httpRequest.getPhoneCode(etPhone.getText().toString(), et_code.getText().toString(), 1, this);

    }

    @Override
    public void onSuccess(int type, JSONObject jsonObject) {
        if (type == 1) {
            try {
                // A status other than 1 shows the server message and reloads the image in
                // iv_get_auth_code, and the countdown does not start. A missing status, data or
                // msg key throws JSONException, which is only printed.
                if (jsonObject.getInt("status") == 1) {
                    phoneCode = jsonObject.getString("data");
                    timeCount.start();
                } else {
                    ToastUtils.showShortSafe(jsonObject.getString("msg"));
                    httpRequest.bingImageView(iv_get_auth_code, "http://www.app-server.example/index.php/Api//JftxUser3/vertify");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (type == 2) {
            try {
                if (jsonObject.getInt("status") == 1) {
                    ToastUtils.showLongSafe("注册成功");
                    // On success the activity closes; otherwise the server message is shown and
                    // the form stays filled.
                    finish();
                } else {
                    ToastUtils.showLongSafe(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetAuthCode.setClickable(false);
            // Shows the whole seconds left by integer division, e.g. 42500 ms remaining gives 42.
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the sixty seconds are up.
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }
    }

    @Override
    public void onError(int type, Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(int type, Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(int type) {
        loadingDialog.dismiss();
    }
}
