/*
 * Reads a QR code either from the live camera view or from an image picked from the gallery. Both
 * paths vibrate and pass the decoded text to scanSuccess. scanSuccess forwards the text to
 * FuKuanActivity when it is JSON with "shop_id" and "money"; otherwise it shows the text in a
 * dialog whose OK restarts scanning. Camera and storage permissions are checked on each resume,
 * and a grant restarts the camera preview.
 */
package com.belvodex.activity.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.belvodex.R;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QRGetActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Matched in onActivityResult to recognise the gallery pick.
     */
    private final int DEVICE_PHOTO_REQUEST = 11;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    /**
     * Not bound by Butter Knife; initData looks it up, so initData must run before initEvent and
     * onResume.
     */
    QRCodeView zxView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrget);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts before the permission check, and onPermissionsGranted starts it again
        // once access is granted.
        zxView.startCamera();
        zxView.showScanRect();
        requestCodeQRCodePermissions();
    }

    private void initData() {
        zxView = findViewById(R.id.zx_view);
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, DEVICE_PHOTO_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // A cancelled pick normally returns no Intent, and the null check skips it.
        if (DEVICE_PHOTO_REQUEST == requestCode && null != data) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks the media provider for the file path in the DATA column of the chosen image.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (null != cursor && cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0) {
                String picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
                final Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                // The bitmap is decoded on the main thread and the QR decoding runs in the
                // background; onPostExecute then returns to the main thread for the toast and
                // navigation.
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(bitmap);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // An empty or null result means no code was found in the image.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong("二维码解析失败");
                        } else {
                            vibrate();
                            scanSuccess(result);
                        }
                    }
                }.execute();
            } else {
                // A provider without rows or without the path column gives no path either.
                if (null != cursor) {
                    cursor.close();
                }
                ToastUtils.showLong("图片路径为空");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initEvent() {
        zxView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                vibrate();
                scanSuccess(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
            }
        });
        // Starts recognition; results arrive through the delegate set above.
        zxView.startSpot();
    }

    private void scanSuccess(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // 校验必需字段，缺失时抛出 JSONException
            jsonObject.getString("shop_id");
            jsonObject.getString("money");

            // The whole validated object is passed on as a JSON string under "info".
            Intent toFuKuanActivity = new Intent(QRGetActivity.this, FuKuanActivity.class);
            toFuKuanActivity.putExtra("info", jsonObject.toString());
            startActivity(toFuKuanActivity);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not JSON, or lacks either field, is shown as it is, and OK resumes
            // spotting.
            new ZQShowView(QRGetActivity.this).setText(s).setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    zxView.startSpot();
                }
            }).show();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }


    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The request is made only when the camera or storage permission is missing, and the
        // message is shown as the rationale.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released here as well as in finish.
        zxView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The scanner is released as soon as the screen finishes, without waiting for onDestroy.
        zxView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls the callbacks below and any
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Restarts the preview that onResume may have started before access was granted.
        zxView.startCamera();
        zxView.showScanRect();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
