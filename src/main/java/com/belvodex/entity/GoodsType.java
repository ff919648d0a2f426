/*
 * Serializable category entry built from a JSON object's id and mobile_name.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class GoodsType implements Serializable {
    private String id;
    private String mobile_name;

    public GoodsType(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        mobile_name = jsonObject.optString("mobile_name");
    }

    public String getId() {
        return id;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    /**
     * An adapter that displays items by their string form, such as an ArrayAdapter, shows
     * mobile_name for this object.
     */
    @Override
    public String toString() {
        return mobile_name;
    }
}
