/*
 * Password-reset screen. On start it loads a captcha image and asks the server for a token, which
 * it writes into et_code. The get-code button sends an SMS-code request once the phone number
 * passes the mobile regex. The OK button checks the form locally, then submits the phone, the SMS
 * code and both passwords. initData creates the HttpRequest and the 60-second TimeCount that the
 * click handlers share, so it must run before any click.
 */
package com.belvodex.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.RegexUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPWdActivity extends AppCompatActivity {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_again)
    ClearEditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.iv_get_auth_code)
    ImageView iv_get_auth_code;
    /**
     * Countdown that locks the get-code button after a successful SMS request; finish uses it to
     * restore the button.
     */
    private TimeCount timeCount;
    /**
     * Holds the data value from the last successful code request; empty until then.
     */
    private String phoneCode = "";
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A total of 60000 ms with 1000 ms ticks makes the button label count down from about 60
        // to 1, once per second.
        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
        httpRequest = new HttpRequest(this);
        // The time-based signature and skipped memory cache force a fresh captcha download instead
        // of a cached image.
        Glide.with(this).load("http://www.shop.example/index.php/Api//JftxUser3/vertify")
                .signature(new StringSignature(System.currentTimeMillis() + ""))
                .error(R.drawable.picloaderr).fitCenter().skipMemoryCache(true).into(iv_get_auth_code);
        // Type 2 request; on success the response's token goes into et_code, or "" if the field is
        // absent, and getAuthCode later sends it.
        httpRequest.getSmsToken(2, new HttpResultImpl() {

            @Override
            public void handleSuccess(JSONObject jsonObject) {
                et_code.setText(jsonObject.optString("token"));
            }

            @Override
            public void onError(int what, Throwable error, boolean isOnCallback) {
                super.onError(what, error, isOnCallback);
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_get_auth_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
            case R.id.btn_ok:
                forgetPwd();
                break;
        }
    }

    private void getAuthCode() {
        // The number is checked before any network call; a bad one only shows a toast.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        // On status 1 the countdown starts. Any other status shows the server message and reloads
        // the captcha for a retry. A missing status or data field throws JSONException, which is
        // only printed.
        httpRequest.getPhoneCode(etPhone.getText().toString(), et_code.getText().toString(), 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("status") == 1) {
                        phoneCode = jsonObject.getString("data");
                        timeCount.start();
                    } else {
                        ToastUtils.showShortSafe(jsonObject.getString("msg"));
                        Glide.with(ForgotPWdActivity.this).load("http://www.shop.example/index.php/Api//JftxUser3/vertify")
                                .skipMemoryCache(true)
                                .signature(new StringSignature(System.currentTimeMillis() + ""))
                                .error(R.drawable.picloaderr).fitCenter().into(iv_get_auth_code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void forgetPwd() {
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        // Checks run in order and the first failure returns with its toast. The SMS code must be
        // exactly 4 characters, so "12345" or "123" is rejected.
        if (etAuthCode.getText().toString().length() != 4) {
            ToastUtils.showShortSafe("请检查短信验证码");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }
        // Compares the text contents; an empty value was already rejected by the checks above.
        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }
        // Both password copies are sent with type 2, the same type used for the token request.
        httpRequest.forgetPwd(etPhone.getText().toString(), etAuthCode.getText().toString(), etPassword.getText().toString(),
                etPasswordAgain.getText().toString(), 2, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject jsonObject) {
                        // The screen closes only when the user taps OK on the success dialog.
                        new ZQShowView(ForgotPWdActivity.this).setText("找回密码成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void handleFail(JSONObject jsonObject) {
                        // Shows the server's msg, or "找回失败" when the response has none.
                        new ZQShowView(ForgotPWdActivity.this).setText(jsonObject.optString("msg", "找回失败")).show();

                    }
                });
    }

    /**
     * Inner class, so its callbacks can change btnGetAuthCode on the activity directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables clicks and shows the whole seconds left, e.g. 45300 ms becomes
            // "45秒".
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
            //设置倒计时时间
        }
    }

    @Override
    public void finish() {
        super.finish();
        timeCount.onFinish();
    }
}
