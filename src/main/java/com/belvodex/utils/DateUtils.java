package com.belvodex.utils;

import java.text.SimpleDateFormat;

public class DateUtils {

    /**
     * 时间戳转字符串
     * @param stamp
     * @return
     */
    public static String stampToStr(String stamp) {
        // Throws NumberFormatException if stamp is not a decimal long.
        return stampToStr(Long.parseLong(stamp));
    }

    /**
     * 时间戳转字符串 自定义格式
     * @param stamp 时间戳（秒）
     * @param pattern yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String stampToStr(String stamp,String pattern) {
        // stamp is in seconds and is multiplied by 1000 for milliseconds, so "60" formats as one
        // minute after the epoch in local time.
        return new SimpleDateFormat(pattern).format(new Long(stamp)*1000);
    }

    /**
     * 时间戳转字符串 yyyy-MM-dd HH:mm:ss
     * @param stamp
     * @return
     */
    public static String stampToStr(long stamp) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Long(stamp)*1000);
    }


}
