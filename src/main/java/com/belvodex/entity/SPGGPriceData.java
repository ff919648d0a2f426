/*
 * Holds one price string read from a JSON object's price key.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class SPGGPriceData {
    private String price;

    public SPGGPriceData(JSONObject jsonObject) {
        price = jsonObject.optString("price");
    }
}
