/*
 * Passes each of the four share callbacks, with its arguments unchanged, to
 * SharedUtils.commonShareListener, so the reaction to a share is defined in one place and this
 * class only supplies a separate instance of it.
 */
package com.belvodex.utils.umutils;

import com.belvodex.utils.SharedUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果以 Toast 提示（同 SharedUtils.commonShareListener）
 */
public class ZQUMShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        SharedUtils.commonShareListener.onStart(share_media);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        SharedUtils.commonShareListener.onResult(share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        SharedUtils.commonShareListener.onError(share_media, throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        SharedUtils.commonShareListener.onCancel(share_media);
    }
}
