/*
 * Read-only holder of one image URL string, null unless set from outside.
 */
package com.belvodex.entity;

public class GoodInfoData {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
