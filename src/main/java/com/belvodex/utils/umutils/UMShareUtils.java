/*
 * Forwards a link share to SharedUtils.sharedLink unchanged, only reordering the arguments so the
 * listener comes second.
 */
package com.belvodex.utils.umutils;

import android.app.Activity;

import com.belvodex.utils.SharedUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享（微信、朋友圈）
 */
public class UMShareUtils {

    public static void sharedLink(Activity activity, String url, String title, String description, UMImage thumb, UMShareListener listener) {
        SharedUtils.sharedLink(activity, listener, url, title, description, thumb);
    }
}
