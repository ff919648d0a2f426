/*
 * Shows the user's profile and lets them change the avatar and submit real-name verification.
 * onCreate binds the views and calls loadInfo, which fills the screen from the server and caches
 * the nickname and avatar path in SPUtils. loadInfo runs again after a successful verification, so
 * the form redraws in its locked state. Tapping the avatar opens a bottom menu; pickerPhoto then
 * starts a cropped, compressed gallery or camera pick, and takeSuccess uploads the result and
 * updates both the cached and the shown avatar. Any other registered click goes to submit.
 */
package com.belvodex.activity.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.smile.zqdialog.ZQAlertBottomView;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

import java.io.File;

/**
 * 功    能：个人信息，头像与实名认证
 */
public class MeInfoActivity extends TakePhotoActivity implements View.OnClickListener {

    private ImageView civPhoto;
    private TextView tvNickname;
    private TextView tvPhone;
    private TextView tvSmrz;
    private EditText etRealName;
    private EditText etIdcode;
    private View btnSubmit;
    /**
     * One request helper is created in onCreate and shared by loadInfo, submit and takeSuccess, so
     * none of them may run before onCreate.
     */
    private HttpRequest httpRequest = null;
    /**
     * Created on the first avatar tap and reused afterwards, so its item listener is attached only
     * once.
     */
    private ZQAlertBottomView zqAlertBottomView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);
        civPhoto = findViewById(R.id.civ_photo);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        tvSmrz = findViewById(R.id.tv_smrz);
        etRealName = findViewById(R.id.et_real_name);
        etIdcode = findViewById(R.id.et_idcode);
        btnSubmit = findViewById(R.id.btn_submit);
        civPhoto.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        httpRequest = new HttpRequest(this);
        // The first load starts as soon as the views are bound; the fields stay empty and editable
        // until the response arrives.
        loadInfo();
    }

    /**
     * Fetches the profile and sets the screen's whole state from it. Verified and unverified users
     * differ only in the "smrz" field.
     */
    private void loadInfo() {
        httpRequest.meInfo(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONObject info = response.optJSONObject("result");
                // 我的页面只从 SP 读昵称和头像
                SPUtils.share().put("nickname", info.optString("nickname"));
                SPUtils.share().put("head_pic", info.optString("head_pic"));
                tvNickname.setText("昵称：" + info.optString("nickname"));
                tvPhone.setText("手机号：" + info.optString("mobile"));
                showHead(info.optString("head_pic"));
                // Only the exact string "1" counts as verified. A missing field gives "" from
                // optString, so the user is treated as unverified and the form stays open.
                boolean verified = info.optString("smrz").equals("1");
                tvSmrz.setText(verified ? "已实名认证" : "未实名认证");
                if (verified) {
                    etRealName.setText(info.optString("real_name"));
                    etIdcode.setText(info.optString("idcode"));
                }
                // A verified user sees their stored name and ID number read-only, with the submit
                // button removed. An unverified user gets editable fields and a visible button.
                etRealName.setEnabled(!verified);
                etIdcode.setEnabled(!verified);
                btnSubmit.setVisibility(verified ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Turns the server's relative avatar path into a full URL by prefixing the server base. If the
     * load fails, Glide shows the default head drawable instead.
     */
    private void showHead(String headPic) {
        Glide.with(this).load("http://www.app-server.example/" + headPic).error(R.drawable.bg_head_pic_man).into(civPhoto);
    }

    @Override
    public void onClick(View view) {
        // Only the avatar and the submit button register this listener, so every click that is not
        // the avatar is a submit.
        if (view.getId() == R.id.civ_photo) {
            selectPhoto();
        } else {
            submit();
        }
    }

    /**
     * Checks that both fields are non-empty before sending, with a toast and an early return for
     * whichever is blank first. The content of the ID number is not validated here.
     */
    private void submit() {
        if (TextUtils.isEmpty(etRealName.getText())) {
            ToastUtils.showShortSafe("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdcode.getText())) {
            ToastUtils.showShortSafe("请输入身份证号");
            return;
        }
        httpRequest.meInfoUpdate(etRealName.getText().toString(), etIdcode.getText().toString(), 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // 两个实名标志：is_smrz（银行卡）与 isIdentityVerify（支付前校验）
                HttpUtils.refreshIndentify();
                HttpUtils.isIdentityVerify();
                new ZQShowView(MeInfoActivity.this).setText("实名认证成功").show();
                // Reloading fetches smrz again; once the server reports "1", loadInfo locks the
                // fields and hides the button.
                loadInfo();
            }
        });
    }

    /**
     * Builds the two-item menu only on the first call; later calls only show it again.
     */
    private void selectPhoto() {
        if (zqAlertBottomView == null) {
            String[] items = {"相册", "拍照"};
            zqAlertBottomView = new ZQAlertBottomView(this);
            zqAlertBottomView.setItemsText(items).
                    setItemClickListener(new com.smile.zqdialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Item order decides the source: index 0 ("相册") picks from the
                            // gallery, index 1 ("拍照") opens the camera.
                            pickerPhoto(position == 1);
                        }
                    });
        }
        zqAlertBottomView.show();
    }

    /**
     * Names the output file with the current millisecond time so each pick gets its own file under
     * <external storage>/<package name>/temp/.
     */
    private void pickerPhoto(boolean capture) {
        File file = new File(Environment.getExternalStorageDirectory(),
                getPackageName() + "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp directory may not exist on first use, and the picker needs somewhere to write
        // the cropped image.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri photoUri = Uri.fromFile(file);
        // Aspect 1:1 forces a square crop for the round avatar view.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Compression caps the file at 200 * 1024 = 204800 bytes and the image at 400 pixels;
        // onEnableCompress is called before the pick starts.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(400).create();
        getTakePhoto().onEnableCompress(compressConfig, true);
        if (capture) {
            getTakePhoto().onPickFromCaptureWithCrop(photoUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(photoUri, cropOptions);
        }
    }

    /**
     * Called by the photo library after the crop and compression finish. The compressed path is
     * uploaded, not the raw cropped file.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        httpRequest.upload_head(result.getImage().getCompressPath(), 3, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // The server answers with the new relative avatar path in "result". It is stored
                // in SPUtils and also shown at once, without calling loadInfo again.
                SPUtils.share().put("head_pic", response.optString("result"));
                showHead(response.optString("result"));
                ToastUtils.showShortSafe(response.optString("msg"));
            }
        });
    }
}
