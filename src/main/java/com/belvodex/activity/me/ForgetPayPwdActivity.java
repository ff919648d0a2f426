/*
 * Resets the payment password by SMS code for the phone number saved at login. onCreate reads that
 * number, starts fetching an SMS token and prepares a 60-second countdown. getAuthCode sends the
 * code with the current token and, once sent, starts the countdown and fetches a new token. submit
 * checks the code and both password fields locally, and on success records that a payment password
 * exists and closes after the user confirms the dialog.
 */
package com.belvodex.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 功    能：忘记支付密码，短信验证后重设
 */
public class ForgetPayPwdActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etAuthCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    private Button btnGetAuthCode;
    private TimeCount timeCount;
    private HttpRequest httpRequest = null;
    /**
     * Read from preferences in onCreate; getAuthCode refuses to send while it is empty.
     */
    private String phone = "";
    /**
     * Written only by the getSmsToken callback; a code request made before the first response
     * arrives sends the initial value.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pwd);
        etAuthCode = findViewById(R.id.et_auth_code);
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        btnGetAuthCode = findViewById(R.id.btn_get_auth_code);
        btnGetAuthCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        phone = SPUtils.share().getString("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("需要验证手机号：" + phone);
        // 60000 ms in 1000 ms steps: the first tick shows about 60 seconds, each later tick one
        // less, then onFinish re-enables the button.
        timeCount = new TimeCount(60000, 1000);
        httpRequest = new HttpRequest(this);
        getSmsToken();
    }

    private void getSmsToken() {
        httpRequest.getSmsToken(0, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                token = response.optString("token");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only two views carry this listener, so any id other than the code button means the
        // submit button.
        if (view.getId() == R.id.btn_get_auth_code) {
            getAuthCode();
        } else {
            submit();
        }
    }

    private void getAuthCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortSafe("手机号获取失败");
            return;
        }
        // The countdown starts only inside handleSuccess, so the button stays as it was when that
        // callback is not reached.
        httpRequest.getPhoneCode(phone, token, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                timeCount.start();
                // 令牌发送一次即失效，为“重新获取”再取一个
                getSmsToken();
            }
        });
    }

    private void submit() {
        // The code must be exactly 4 characters: "123" and "12345" are both rejected.
        if (etAuthCode.getText().toString().length() != 4) {
            ToastUtils.showShortSafe("请检查短信验证码");
            return;
        }
        // Six characters is the minimum: "12345" fails, "123456" passes.
        if (etPwd.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
            return;
        }
        // Checked after the length rule, so a short password that matches still gets the length
        // message.
        if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }
        httpRequest.findPayPwd(phone, etAuthCode.getText().toString(), etPwd.getText().toString(),
                etPwdAgain.getText().toString(), 2, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        SPUtils.share().put("isSetPayPwd", true);
                        new ZQShowView(ForgetPayPwdActivity.this).setText("支付密码重置成功！").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void handleFail(JSONObject response) {
                        // Shows the server's msg when present, otherwise a fixed fallback text.
                        new ZQShowView(ForgetPayPwdActivity.this).setText(response.optString("msg", "重置失败")).show();
                    }
                });
    }

    /**
     * Non-static inner class so its callbacks can reach the enclosing activity's btnGetAuthCode.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick locks the button from the first tick, which fires right
            // after start.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }
}
