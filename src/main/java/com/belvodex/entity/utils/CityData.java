/*
 * Immutable pair of a city name and the group name it is listed under, both fixed by the
 * constructor.
 */
package com.belvodex.entity.utils;

public class CityData {
    private String cityName;
    private String groupName;

    public CityData(String cityName, String groupName) {
        this.cityName = cityName;
        this.groupName = groupName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGroupName() {
        return groupName;
    }
}
