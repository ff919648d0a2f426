/*
 * Plain holder of three string amounts, an id and a float progress, with no parsing and no
 * Serializable support. Callers set each field and read it back unchanged.
 */
package com.belvodex.entity;

public class SJFHentine {

    private String id;
    private String fh_amount;//已回数量
    private String df_amount;//未分数量
    private String yf_amount;//已分数量
    /**
     * Stored as a float that defaults to 0.0 until set; nothing here derives it from the three
     * amount strings.
     */
    private float fh_progress;//返回进度

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFh_amount() {
        return fh_amount;
    }

    public void setFh_amount(String fh_amount) {
        this.fh_amount = fh_amount;
    }

    public String getDf_amount() {
        return df_amount;
    }

    public void setDf_amount(String df_amount) {
        this.df_amount = df_amount;
    }

    public String getYf_amount() {
        return yf_amount;
    }

    public void setYf_amount(String yf_amount) {
        this.yf_amount = yf_amount;
    }

    public float getFh_progress() {
        return fh_progress;
    }

    public void setFh_progress(float fh_progress) {
        this.fh_progress = fh_progress;
    }
}
