/*
 * Screen for changing the login password from the old password, a new one and the new one
 * repeated. The submit handler stops with a toast at the first empty field, then sends all three
 * values as typed to HttpRequest.changeLoginPwd. On success, a dialog's OK closes the screen; on
 * failure, a dialog shows the server's "msg".
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class ChangeloginPwdActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_again)
    EditText etPwdNewAgain;

    /**
     * Set in initData during onCreate, before any click can reach the submit handler.
     */
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changelogin_pwd);
        // Must come before initData so the bound views exist for later use.
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Checked in the order old, new, confirm; only the first empty one is reported.
        if (TextUtils.isEmpty(etPwdOld.getText())) {
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNew.getText())) {
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }

        // The three strings go to the server unchanged; the two new values are not compared here.
        httpRequest.changeLoginPwd(etPwdOld.getText().toString(), etPwdNew.getText().toString(),
                etPwdNewAgain.getText().toString(), 1, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject response) {
                        new ZQShowView(ChangeloginPwdActivity.this).setText("修改成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(JSONObject json) {
                        // An absent "msg" leaves the dialog text empty.
                        new ZQShowView(ChangeloginPwdActivity.this).setText(json.optString("msg", ""))
                                .show();
                    }
                });
    }
}
