/*
 * Collects a contact phone number and feedback text from two edit fields and, when the submit
 * button is tapped, sends both through HttpRequest.feedback. An empty field stops the submission
 * with a toast before any request is made. On success a confirmation dialog is shown, and its OK
 * button closes the activity.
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
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

/**
 * 反馈
 */
public class FanKuiActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kui);
        // The binding must come after setContentView, because it looks up the edit fields in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        feedback();
    }

    private void feedback() {

        // The phone is checked before the content, so when both are empty only the phone prompt
        // appears.
        if (TextUtils.isEmpty(etPhone.getText())){
            ToastUtils.showShortSafe("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())){
            ToastUtils.showShortSafe("请输入反馈内容");
            return;
        }
        // Both values are read as strings at the moment of tapping and passed unchanged; only the
        // success path is handled here.
        new HttpRequest(this).feedback(etPhone.getText().toString(), etContent.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // The activity finishes only from the dialog's OK callback, so the form stays open
                // until the user confirms.
                new ZQShowView(FanKuiActivity.this).setText("提交成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        finish();
                    }
                }).show();
            }
        });
    }
}
