// Stand-in for the Umeng share SDK's UMImage: an image to share, from a URL, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private String source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = "res 0x" + Integer.toHexString(resId);
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Override
    public String toString() {
        return "image(" + source + ")";
    }
}
