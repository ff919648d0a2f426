/*
 * Delivery address read from a JSON object whose keys match the fields one-to-one, exposed
 * read-only through getters, and Serializable so it can be put in an Intent or Bundle.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class AddressData implements Serializable {
    private String address_id = "";
    private String consignee = "";
    private String mobile = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    /**
     * Kept as the raw JSON text rather than converted to a boolean.
     */
    private String is_default = "";
    /**
     * Ids are kept alongside the matching names, all as strings.
     */
    private String province_id = "";
    private String city_id = "";
    private String district_id = "";

    /**
     * Leaves every field as an empty string rather than null.
     */
    public AddressData() {

    }

    /**
     * optString returns an empty string for a missing key, so absent keys never leave a field
     * null, and non-string values become their text form; e.g. a numeric id 12 is stored as "12".
     */
    public AddressData(JSONObject jsonObject) {
        address_id = jsonObject.optString("address_id");
        consignee = jsonObject.optString("consignee");
        mobile = jsonObject.optString("mobile");
        province = jsonObject.optString("province");
        city = jsonObject.optString("city");
        district = jsonObject.optString("district");
        address = jsonObject.optString("address");
        is_default = jsonObject.optString("is_default");
        province_id = jsonObject.optString("province_id");
        city_id = jsonObject.optString("city_id");
        district_id = jsonObject.optString("district_id");
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }
}
