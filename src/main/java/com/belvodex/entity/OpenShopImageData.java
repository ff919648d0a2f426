/*
 * Pairs an id with an image URL, built either from two strings directly or from a JSON object's id
 * and image_url keys.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class OpenShopImageData {
    private String id;
    private String image_url;

    public OpenShopImageData(String id, String image_url) {
        this.id = id;
        this.image_url = image_url;
    }

    public OpenShopImageData(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        image_url = jsonObject.optString("image_url");
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * image_url is the only mutable field, so an entry keeps its id while its picture is replaced.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
