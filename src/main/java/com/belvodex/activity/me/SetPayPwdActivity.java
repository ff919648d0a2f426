/*
 * Lets the user set a pay password, showing the phone number kept in shared preferences. submit
 * validates the two password fields in order and sends them with setPayPwd. On success it stores
 * isSetPayPwd before a dialog closes the screen; on failure it shows the server's message.
 * TimeCount drives the auth-code button's countdown display, and finish resets that button through
 * the timer's finish callback.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 功    能：设置支付密码
 *
 */

public class SetPayPwdActivity extends AppCompatActivity {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    private TimeCount timeCount;//计时器

    private String phoneCode = "";

    private HttpRequest httpRequest = null;

    private String phone = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The phone number that is shown and later checked comes from the preference key phone.
        phone = SPUtils.share().getString("phone");
        tvPhone.setText("需要验证手机号：" + phone);
        httpRequest = new HttpRequest(this);

        // 60000 ms in total with a tick every 1000 ms, so about 60 ticks.
        timeCount = new TimeCount(1000 * 60, 1000);
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_submit, R.id.forget_pay_pwd_tv})
    public void onViewClicked( View view ) {
        int vid = view.getId();
        if (vid == R.id.btn_get_auth_code) {
            getAuthCode();
        } else if (vid == R.id.btn_submit) {
            submit();
        }else if (vid==R.id.forget_pay_pwd_tv){
            //忘记密码
            startActivity(new Intent(this,ForgetPayPwdActivity.class));
        }
    }

    private void submit() {
        // Checks run in order and stop at the first failure: empty password, fewer than 6
        // characters, empty confirmation, then mismatch. For example, 12345 stops at the length
        // check, and 123456 with 123457 stops at the mismatch.
        if (TextUtils.isEmpty(etPwd.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        if (etPwd.getText().length() < 6) {
            ToastUtils.showShortSafe("密码长度不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(etPwdAgain.getText())) {
            ToastUtils.showShortSafe("请输入确认密码");
            return;
        }
        if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }
        // Both fields go to the server even though they were just shown to be equal.
        httpRequest.setPayPwd(etPwd.getText().toString(), etPwdAgain.getText().toString(), 2, new HttpResultImpl() {
            @Override
            public void handleSuccess( JSONObject data ) {
                // The flag is written before the dialog, so it is set even if the user never taps
                // OK.
                SPUtils.share().put("isSetPayPwd", true);
                new ZQShowView(SetPayPwdActivity.this).setText("支付密码设置成功！").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                }).show();
            }

            @Override
            public void handleFail( JSONObject data ) {
                // Shows the server's msg field, falling back to a fixed text when it is absent.
                new ZQShowView(SetPayPwdActivity.this).setText(data.optString("msg", "密码设置失败")).show();
            }
        });
    }

    /**
     * 检查是否已取得用户手机号
     */
    private void getAuthCode() {
        // Stops with a toast when no phone number was stored.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortSafe("手机号获取失败");
            return;
        }
    }


    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnGetAuthCode.setText("重新获取");
            btnGetAuthCode.setBackgroundColor(Color.WHITE);
            btnGetAuthCode.setClickable(true);
        }

        @Override
        public void onTick( long millisUntilFinished ) {// 计时过程显示
            // Clicks are blocked on every tick, so the button stays unusable until onFinish.
            btnGetAuthCode.setClickable(false);
            // Whole seconds by integer division: with 59500 ms remaining, this shows 59秒.
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetAuthCode.setBackgroundColor(Color.GRAY);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Calls the timer's finish callback directly rather than cancel, so only the button's
        // text, colour and clickability are reset.
        timeCount.onFinish();
    }
}
