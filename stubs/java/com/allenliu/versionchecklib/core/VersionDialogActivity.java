// Stand-in for the version-check library's VersionDialogActivity: shows the update (subclasses override
// showVersionDialog) from the extras AVersionService.showVersionDialog puts. No download or install here:
// dealAPK logs the APK URL and closes.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class VersionDialogActivity extends Activity {
    static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MSG = "text";
    static final String EXTRA_PARAMS = "paramBundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVersionDialog();
    }

    protected void showVersionDialog() {
    }

    public Bundle getVersionParamBundle() {
        return getIntent().getBundleExtra(EXTRA_PARAMS);
    }

    public String getVersionTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    public String getVersionUpdateMsg() {
        return getIntent().getStringExtra(EXTRA_MSG);
    }

    public void dealAPK() {
        Log.i("VersionDialogActivity", "would download " + getIntent().getStringExtra(EXTRA_DOWNLOAD_URL));
        finish();
    }
}
