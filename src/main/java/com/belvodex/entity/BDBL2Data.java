/*
 * Serializable holder of five string fields with plain getters and setters. It has no parsing or
 * validation, so every field stays null until a setter assigns it.
 */
package com.belvodex.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be passed whole through Java serialization. All fields
 * are Strings, so any numeric values stay unparsed.
 */
public class BDBL2Data implements Serializable {
    private String bd_id;
    private String bd_bl;
    private String xf_fh_bl;
    private String sj_fh_bl;
    private String sfmr;

    public String getBd_id() {
        return bd_id;
    }

    public void setBd_id(String bd_id) {
        this.bd_id = bd_id;
    }

    public String getBd_bl() {
        return bd_bl;
    }

    public void setBd_bl(String bd_bl) {
        this.bd_bl = bd_bl;
    }

    public String getXf_fh_bl() {
        return xf_fh_bl;
    }

    public void setXf_fh_bl(String xf_fh_bl) {
        this.xf_fh_bl = xf_fh_bl;
    }

    public String getSj_fh_bl() {
        return sj_fh_bl;
    }

    public void setSj_fh_bl(String sj_fh_bl) {
        this.sj_fh_bl = sj_fh_bl;
    }

    public String getSfmr() {
        return sfmr;
    }

    public void setSfmr(String sfmr) {
        this.sfmr = sfmr;
    }
}
