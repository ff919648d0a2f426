// Stand-in for the TakePhoto library's TakePhotoActivity. There is no camera or gallery here: a pick or
// capture answers takeSuccess with the image file named by the system property "takephoto.file", else
// with a small placeholder PNG (class-path resource com/jph/takephoto/placeholder.png) copied to the cache dir.
package com.jph.takephoto.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                // Empty here, so compression settings are dropped, unlike the library, which
                // compresses picked images with them.
                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                }

                // Here and in the gallery pick below, outPutUri and options are ignored, so
                // nothing is cropped into outPutUri as the library does.
                @Override
                public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
                    pick("capture");
                }

                @Override
                public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
                    pick("gallery");
                }
            };
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
    }

    private void pick(String from) {
        String path = System.getProperty("takephoto.file");
        if (path == null) {
            path = copyPlaceholder();
        }
        Log.i("TakePhoto", from + " -> " + path);
        final TResult result = new TResult(new TImage(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                takeSuccess(result);
            }
        });
    }

    private String copyPlaceholder() {
        File file = new File(getCacheDir(), "takephoto_placeholder.png");
        try (InputStream in = TakePhotoActivity.class.getResourceAsStream("/com/jph/takephoto/placeholder.png");
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.w("TakePhoto", "placeholder copy failed", e);
        }
        return file.getAbsolutePath();
    }
}
