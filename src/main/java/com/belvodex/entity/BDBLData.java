/*
 * Holds three string values, each "0" until set. The JSONObject constructor copies them from the
 * keys "bdbl", "flbl" and "sjflbl".
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class BDBLData implements Serializable {
    private String bdbl = "0";
    private String flbl = "0";
    private String sjflbl = "0";

    public BDBLData(){

    }

    /**
     * optString gives an empty string for a missing key. A parsed object can therefore hold ""
     * where the no-argument constructor leaves "0".
     */
    public BDBLData(JSONObject jsonObject){
        bdbl = jsonObject.optString("bdbl");
        flbl = jsonObject.optString("flbl");
        sjflbl = jsonObject.optString("sjflbl");
    }

    public String getSjflbl() {
        return sjflbl;
    }

    public void setSjflbl(String sjflbl) {
        this.sjflbl = sjflbl;
    }

    public String getBdbl() {
        return bdbl;
    }

    public void setBdbl(String bdbl) {
        this.bdbl = bdbl;
    }

    public String getFlbl() {
        return flbl;
    }

    public void setFlbl(String flbl) {
        this.flbl = flbl;
    }
}
