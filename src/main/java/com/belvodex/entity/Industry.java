/*
 * Read-only id, name and icon strings; nothing here assigns them, so unset ones read as null.
 */
package com.belvodex.entity;

public class Industry {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
