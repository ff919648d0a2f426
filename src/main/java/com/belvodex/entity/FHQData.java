/*
 * Serializable holder of an id, a user key, a bonus type id and three totals, all kept as strings.
 * It is filled field by field or from a JSONObject, whose constructor copies each key only when
 * that key is present and non-null.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class FHQData implements Serializable {
    private String id;
    /**
     * The JSON key read for this field is literally "iuser_idd", so the incoming object must use
     * that spelling for the field to be filled.
     */
    private String iuser_idd;
    private String fhq_id;//奖金类型id
    private String fhqz;//分红权总数
    private String kyfhqz;//可用分红权总数
    private String yffhqz;//已用分红权总数

    public FHQData(){

    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either case leaves
     * the field null instead of taking a value from optString. For example, {"id":"7","fhqz":null}
     * gives id "7" and fhqz null, with the other four fields also null.
     */
    public FHQData(JSONObject jsonObject){
        if(!jsonObject.isNull("id")){
            id = jsonObject.optString("id");
        }
        if(!jsonObject.isNull("iuser_idd")){
            iuser_idd = jsonObject.optString("iuser_idd");
        }
        if(!jsonObject.isNull("fhq_id")){
            fhq_id = jsonObject.optString("fhq_id");
        }
        if(!jsonObject.isNull("fhqz")){
            fhqz = jsonObject.optString("fhqz");
        }
        if(!jsonObject.isNull("kyfhqz")){
            kyfhqz = jsonObject.optString("kyfhqz");
        }
        if(!jsonObject.isNull("yffhqz")){
            yffhqz = jsonObject.optString("yffhqz");
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIuser_idd() {
        return iuser_idd;
    }

    public void setIuser_idd(String iuser_idd) {
        this.iuser_idd = iuser_idd;
    }

    public String getFhq_id() {
        return fhq_id;
    }

    public void setFhq_id(String fhq_id) {
        this.fhq_id = fhq_id;
    }

    public String getFhqz() {
        return fhqz;
    }

    public void setFhqz(String fhqz) {
        this.fhqz = fhqz;
    }

    public String getKyfhqz() {
        return kyfhqz;
    }

    public void setKyfhqz(String kyfhqz) {
        this.kyfhqz = kyfhqz;
    }

    public String getYffhqz() {
        return yffhqz;
    }

    public void setYffhqz(String yffhqz) {
        this.yffhqz = yffhqz;
    }
}
