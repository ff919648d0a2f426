/*
 * Signs the user in with a phone number and password, and links to registration and password
 * recovery. login validates both inputs locally before any request is sent. On success it stores
 * the returned profile in shared preferences, fires four HttpUtils refresh calls and replaces
 * itself with MainActivity. MainActivity reads the isLogin flag written here to decide whether
 * this screen is shown at all.
 */
package com.belvodex.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.register.RegisterActivity;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.RegexUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each of the three views registered in onCreate maps to one case; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                Tools.toActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                Tools.toActivity(this, ForgotPWdActivity.class);
                break;
        }
    }

    private void login() {
        // RegexUtils.isMobileExact gates the request, so an empty or malformed number never
        // reaches the server.
        if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号码");
            return;
        }
        // Only emptiness is checked; this screen applies no length rule to the password.
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        new HttpRequest(this).login(etPhone.getText().toString(), etPassword.getText().toString(), 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONObject result = response.optJSONObject("result");
                // Every profile value comes from the result object; optString returns a default
                // instead of throwing when a key is absent.
                SPUtils.share().put("isLogin", true);
                SPUtils.share().put("user_id", result.optString("user_id"));
                SPUtils.share().put("phone", result.optString("mobile"));
                SPUtils.share().put("nickname", result.optString("nickname"));
                SPUtils.share().put("head_pic", result.optString("head_pic"));
                SPUtils.share().put("user_type1", result.optString("user_type1"));
                SPUtils.share().put("user_type2", result.optString("user_type2"));
                SPUtils.share().put("user_type3", result.optString("user_type3"));
                // MainActivity.onCreate issues the same four calls once it starts.
                HttpUtils.refreshIndentify();
                HttpUtils.isSetPayPwd();
                HttpUtils.isIdentityVerify();
                HttpUtils.loadWords();
                Tools.toActivity(LoginActivity.this, MainActivity.class);
                // finish takes the login screen off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
    }
}
