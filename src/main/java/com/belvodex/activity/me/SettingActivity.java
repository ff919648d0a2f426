/*
 * Settings menu whose buttons open the login-password, pay-password, forgotten-password and help
 * screens, or start an app update check. onCreate registers this activity as the click listener
 * for all five buttons, and onClick dispatches on the view id. The update check hands the
 * APP_UPDATE URL, the update service and a custom download dialog activity to the version-check
 * library.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.belvodex.R;
import com.belvodex.appupdata.UpdataDialogActivity;
import com.belvodex.appupdata.UpdataService;
import com.belvodex.utils.IntentUtils;

/**
 * 设置：登录密码、支付密码、帮助中心、检查更新
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    // URLConstant.APP_UPDATE 是 https 的另一个域名；版本检查走 HttpRequest 所用的服务器
    private static final String APP_UPDATE = "http://www.mall.example/index.php/Api/User3/up_app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btn_change_login_pwd).setOnClickListener(this);
        findViewById(R.id.btn_set_pay_pwd).setOnClickListener(this);
        findViewById(R.id.btn_forget_pay_pwd).setOnClickListener(this);
        findViewById(R.id.btn_yonghubangzhu).setOnClickListener(this);
        findViewById(R.id.btn_check_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from any view id not listed falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_change_login_pwd:
                IntentUtils.toActivity(this, ChangeloginPwdActivity.class);
                break;
            case R.id.btn_set_pay_pwd:
                IntentUtils.toActivity(this, SetPayPwdActivity.class);
                break;
            case R.id.btn_forget_pay_pwd:
                IntentUtils.toActivity(this, ForgetPayPwdActivity.class);
                break;
            case R.id.btn_yonghubangzhu:
                IntentUtils.toActivity(this, HelpCenterActivity.class);
                break;
            case R.id.btn_check_update:
                // The check runs inside the version-check library. UpdataService handles the
                // request to APP_UPDATE, and UpdataDialogActivity is shown as the download screen.
                AllenChecker.startVersionCheck(this, new VersionParams.Builder()
                        .setRequestUrl(APP_UPDATE)
                        .setService(UpdataService.class)
                        .setCustomDownloadActivityClass(UpdataDialogActivity.class)
                        .build());
                break;
        }
    }
}
