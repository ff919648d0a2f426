/*
 * Thin wrappers over Log; String.valueOf lets null or any object be logged, and a writes at ASSERT
 * priority.
 */
package com.belvodex.utils.mutils;

import android.util.Log;

public class LogUtils {

    public static void a(String tag, Object msg) {
        Log.println(Log.ASSERT, tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
