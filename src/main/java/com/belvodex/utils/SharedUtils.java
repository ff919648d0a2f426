/*
 * Opens a share panel through ShareAction, limited to the two WEIXIN targets. It can share text,
 * an image with text, or a web link with a title, thumbnail and description. Each method takes the
 * listener that receives the outcome. commonShareListener is a ready-made listener that shows a
 * short toast for success, failure or cancel, and nothing on start.
 */
package com.belvodex.utils;

import android.app.Activity;

import com.belvodex.utils.mutils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享相关工具
 *
 */

public class SharedUtils {


    /**
     * Has no fields, so the single static instance can be passed to any number of share calls.
     */
    public static UMShareListener commonShareListener = new UMShareListener() {
        // Nothing is shown at start; only the end outcomes below produce a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };


    /**
     * 分享文字
     *
     * @param activity
     * @param shareListener
     * @param shareText
     */
    public static void sharedText(Activity activity, UMShareListener shareListener, String shareText) {
        // Text only; the display list limits the panel to the two WEIXIN targets, and open() shows
        // it.
        new ShareAction(activity).withText(shareText)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();

    }

    /**
     * 分享图片
     *
     * @param activity
     * @param shareListener
     * @param shareText
     * @param image
     */
    public static void sharedImage(Activity activity, UMShareListener shareListener, String shareText, UMImage image) {
        // Text and image are sent together in one action.
        new ShareAction(activity)
                .withText(shareText)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();

    }

    /**
     * 分享链接
     *
     * @param activity
     * @param shareListener
     * @param url
     * @param title
     * @param description
     * @param image
     */
    public static void sharedLink(Activity activity, UMShareListener shareListener, String url, String title, String description, UMImage image) {
        // The url is wrapped in UMWeb with the title, thumbnail and description. No separate text
        // is attached, only this web media.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();

    }

}
