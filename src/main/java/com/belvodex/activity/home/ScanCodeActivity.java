/*
 * Builds a QR code from a JSON object holding the stored user id and an amount, lets the user
 * change the amount in a popup, and saves the code's layout to the media store. Creation encodes
 * the amount "0"; the set-money button opens a popup that is built on first use, and its OK button
 * re-encodes with the entered text. Encoding runs in an AsyncTask, and the bitmap is placed in
 * ivLinkCode in onPostExecute. The save button copies codeLayout's drawing cache, so it stores the
 * layout around the code, not only the code bitmap.
 */
package com.belvodex.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.belvodex.R;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成二维码
 */

public class ScanCodeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_link_code)
    ImageView ivLinkCode;
    @BindView(R.id.btn_set_money)
    Button btnSetMoney;
    @BindView(R.id.btn_save_img)
    Button btnSaveImg;
    @BindView(R.id.iv_code_layout)
    RelativeLayout codeLayout;

    /**
     * Set up together with the fields below on the first popSetMoneyView call and reused
     * afterwards.
     */
    private Button btnCancel;
    private Button btnOk;
    private BasePopupWindow setMoneyPopWindow = null;
    private EditText etMoney; // view 中包含的组件
    private View setMoneyView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The screen starts with a code for the amount "0" before the user enters anything.
        setQRContent("0");
    }

    @Override
    public void onClick(View v) {
        // Only the popup's two buttons use this listener, so setMoneyPopWindow is always non-null
        // when this runs.
        switch (v.getId()) {
            case R.id.btn_cancel:
                setMoneyPopWindow.dismiss();
                break;
            case R.id.btn_ok:
                setMoneyPopWindow.dismiss();
                // The popup closes first, so empty input is reported by the toast in setQRContent
                // after it closes, and the current code stays.
                setQRContent(etMoney.getText().toString());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_save_img, R.id.btn_set_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_img:
                // getDrawingCache returns a bitmap only while the cache is enabled; it is switched
                // off again after the save.
                codeLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = codeLayout.getDrawingCache();
                if (bitmap == null) {
                    return;
                }
                // The title comes from the current time in milliseconds, so repeated saves get
                // different names.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", "");
                ToastUtils.showShortSafe("保存成功！");
                codeLayout.setDrawingCacheEnabled(false);
                break;
            case R.id.btn_set_money:
                popSetMoneyView();
                break;
        }
    }

    private void popSetMoneyView() {
        // Lazily created and kept, so the popup is built once per activity instance.
        if (setMoneyPopWindow == null) {
            setMoneyPopWindow = new BasePopupWindow(this);
        }
        // The view is inflated only once, so listeners and input filters are attached a single
        // time.
        if (setMoneyView == null) {
            setMoneyView = LayoutInflater.from(this).inflate(R.layout.view_saoma_set_money, null);
            setMoneyPopWindow.setContentView(setMoneyView);
            setMoneyPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setMoneyPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            btnCancel = setMoneyView.findViewById(R.id.btn_cancel);
            btnOk = setMoneyView.findViewById(R.id.btn_ok);
            etMoney = setMoneyView.findViewById(R.id.et_money);
            // 加监听器事件
            btnCancel.setOnClickListener(this);
            btnOk.setOnClickListener(this);
            // Text typed into etMoney passes through the filters that Tools.filterOfInputMoney
            // returns.
            etMoney.setFilters(Tools.filterOfInputMoney());
        }
        // The focus is requested before the keyboard is toggled so that typed input goes to
        // etMoney.
        etMoney.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)etMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // 显示弹窗
        setMoneyPopWindow.showAtLocation((View) findViewById(R.id.btn_set_money), Gravity.CENTER, 0, 0);
    }

    /**
     * 生成 二维码
     *
     * @param money 金额
     */
    private void setQRContent(String money) {
        try {
            // Null or whitespace-only text is rejected; for example "  " trims to "", shows the
            // toast, and no new code is made.
            if (money == null || "".equals(money.trim())) {
                ToastUtils.showShortSafe("文本信息不能为空！");
            } else {
                JSONObject jsonObject = new JSONObject();
                /// 添加字段信息
                jsonObject.put("shop_id", SPUtils.share().getString("user_id"));
                // The amount is stored as the raw entered string, not as a parsed number.
                jsonObject.put("money", money);

                createQRCodeWithLogo(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createQRCodeWithLogo(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The logo is decoded on the background thread together with the encoding; the
                // code's size is 130 dp converted to pixels for this device.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(ScanCodeActivity.this, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result leaves the old code in place and shows a failure toast.
                if (bitmap != null) {
                    ivLinkCode.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }

}
