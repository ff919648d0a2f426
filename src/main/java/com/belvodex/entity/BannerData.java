/*
 * Holds one ad code string behind a getter; nothing in this class assigns it, so it is null by
 * default.
 */
package com.belvodex.entity;

public class BannerData {
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }
}
