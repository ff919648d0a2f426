// Stand-in for the version-check library's AVersionService: asks the update URL with a plain GET
// (HttpURLConnection, so the JVM proxy setting applies) on a worker thread and hands the answer to
// onResponses on the main thread; showVersionDialog starts the update activity.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class AVersionService extends Service {
    static final String EXTRA_URL = "versionRequestUrl";
    static final String EXTRA_ACTIVITY = "versionDialogActivity";

    private String dialogActivity;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent.getStringExtra(EXTRA_URL);
        dialogActivity = intent.getStringExtra(EXTRA_ACTIVITY);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    final String response = get(url);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onResponses(AVersionService.this, response);
                            stopSelf();
                        }
                    });
                } catch (IOException e) {
                    Log.w("AVersionService", "version check failed: " + url, e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            stopSelf();
                        }
                    });
                }
            }
        }.start();
        return START_NOT_STICKY;
    }

    private static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        startActivity(new Intent().setClassName(this, dialogActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(VersionDialogActivity.EXTRA_DOWNLOAD_URL, downloadUrl)
                .putExtra(VersionDialogActivity.EXTRA_TITLE, title)
                .putExtra(VersionDialogActivity.EXTRA_MSG, updateMsg)
                .putExtra(VersionDialogActivity.EXTRA_PARAMS, paramBundle));
    }
}
