/*
 * An id and name pair whose toString returns the name, for views that show items by their string
 * form; the no-argument instance leaves both null.
 */
package com.belvodex.entity;

public class PCCData {
    private String id;
    private String name;

    public PCCData() {

    }

    public PCCData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
