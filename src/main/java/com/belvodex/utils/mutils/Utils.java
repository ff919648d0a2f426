package com.belvodex.utils.mutils;

import android.content.Context;

/**
 * 保存 Application Context，供 mutils 下的工具类使用。须在 Application.onCreate 中调用 init
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
