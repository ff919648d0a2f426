// Stand-in for the version-check library's AllenChecker: starts the checking service.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public class AllenChecker {
    public static void startVersionCheck(Context context, VersionParams params) {
        context.startService(new Intent(context, params.service)
                .putExtra(AVersionService.EXTRA_URL, params.requestUrl)
                .putExtra(AVersionService.EXTRA_ACTIVITY, params.dialogActivity.getName()));
    }
}
