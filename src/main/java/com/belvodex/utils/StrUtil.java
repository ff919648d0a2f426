/*
 * Combines TextUtils' empty test and digits-only test in one call; signs, spaces and decimal
 * points make the result false.
 */
package com.belvodex.utils;

import android.text.TextUtils;

public class StrUtil {

    /**
     * 是否为纯数字（如秒级时间戳），null 或空串为 false
     */
    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
