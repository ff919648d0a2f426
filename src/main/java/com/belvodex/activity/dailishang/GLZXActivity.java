/*
 * Offers a button that writes a bundled drawable image to the root of external storage as ewm.png
 * and then asks the media scanner to index that file. checkPermissionAllGranted reports whether
 * every permission in an array is granted.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GLZXActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * An empty array yields true, since the loop never runs.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glzx);
        ButterKnife.bind(this);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs R.drawable.ewm to load as a BitmapDrawable; any other drawable
                // type throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ewm)).getBitmap();
                // The same file name is used on every tap, so a later save replaces the earlier
                // file.
                File file = new File(Environment.getExternalStorageDirectory(), "ewm.png");
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // Quality 100 is the highest setting the encoder accepts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    ToastUtils.showShort("图片已保存到" + file.getAbsolutePath() + "路径下");
                    // The scan broadcast lets gallery apps find the new file without waiting for a
                    // full media rescan.
                    Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent1.setData(Uri.fromFile(file));
                    sendBroadcast(intent1);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片保存失败");
                }
            }
        });


    }
}
