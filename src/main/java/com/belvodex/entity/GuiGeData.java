/*
 * Serializable pair of item_id and item text read from a JSON object; a missing key becomes an
 * empty string, and nothing changes either value afterwards.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class GuiGeData implements Serializable {
    private String item_id;
    private String item;

    public GuiGeData(JSONObject jsonObject) {
        item_id = jsonObject.optString("item_id");
        item = jsonObject.optString("item");
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem() {
        return item;
    }
}
