/*
 * Lazy singleton over one private preferences file reached through Utils.getContext, so Utils.init
 * must run before any call. Writes use apply, so they show in memory at once and reach disk later;
 * reads fall back to the given default.
 */
package com.belvodex.utils.mutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局唯一的 SharedPreferences 文件，每个 key 只存一种类型
 */
public class SPUtils {

    private static final String NAME = "belvodex";
    private static SPUtils instance;

    public static SPUtils share() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * The preferences object is looked up on each call rather than held by the instance.
     */
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A key that was never written reads as an empty string.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Removes every key in the file, including the pay-password and identity flags read below.
     */
    public void clear() {
        sp().edit().clear().apply();
    }

    /**
     * 是否已设置支付密码
     */
    public static boolean getIsSetPwd() {
        return share().getBoolean("isSetPayPwd", false);
    }

    /**
     * 是否已实名认证
     */
    public static boolean getIsIdentityVerify() {
        return share().getBoolean("isIdentityVerify", false);
    }
}
