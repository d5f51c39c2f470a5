/*
 * Holds one delivery address: receiver, phone, three region names, the street part and the default
 * flag. The region comes as three separate names, so a full line has to be joined from province,
 * city, county and address.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import java.io.Serializable;

/**
 * A delivery address; isDefault is 1 for the default one. Returned whole by the picker.
 */
public class MyAddressEntity implements Serializable {

    private String id;
    private String receiving;
    private String phone;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    /**
     * Primitive int, so a missing key reads 0, the same as not default.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getReceiving() {
        return receiving;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
