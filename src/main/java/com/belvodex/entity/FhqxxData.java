/*
 * Read-only holder of three strings; nothing here assigns them, so unset fields read as null.
 */
package com.belvodex.entity;

public class FhqxxData {
    private String desc;
    private String yfjf;
    private String time;

    public String getDesc() {
        return desc;
    }

    public String getYfjf() {
        return yfjf;
    }

    public String getTime() {
        return time;
    }
}
