/*
 * showShort and showLong must run on the main thread. The Safe variants post the same call to a
 * Handler on the main looper instead.
 */
package com.belvodex.utils.mutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具；Safe 方法可在任意线程调用，会切到主线程显示
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortSafe(final CharSequence text) {
        // A new Handler is made per call, and posting defers the toast to a later looper turn even
        // when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShort(text);
            }
        });
    }

    public static void showLongSafe(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showLong(text);
            }
        });
    }
}
