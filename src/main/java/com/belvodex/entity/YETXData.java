/*
 * Serializable record of an id, a type name, a type description and a money amount. Its single
 * constructor sets all four at once, and setters can change them afterwards.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class YETXData implements Serializable {

    /**
     * Field initializers run before this body, so the passed arguments replace the null and 0.0
     * defaults.
     */
    public YETXData(String id, String typeName, String typeIntruduce, double money) {
        this.id = id;
        this.typeName = typeName;
        this.typeIntruduce = typeIntruduce;
        this.money = money;
    }

    private String id = null;
    private String typeName = null;
    private String typeIntruduce = null;
    /**
     * Unlike the string amounts in the other classes, money here is a double, so callers can use
     * it in arithmetic without parsing.
     */
    private double money = 0.0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIntruduce() {
        return typeIntruduce;
    }

    public void setTypeIntruduce(String typeIntruduce) {
        this.typeIntruduce = typeIntruduce;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
