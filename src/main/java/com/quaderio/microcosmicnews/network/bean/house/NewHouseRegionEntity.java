package com.quaderio.microcosmicnews.network.bean.house;

/**
 * A filter choice: display name, its code (enumeration) and, for price ranges, min and max.
 */
public class NewHouseRegionEntity {

    private String name;
    private int enumeration;
    private int min;
    private int max;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnumeration() {
        return enumeration;
    }

    public void setEnumeration(int enumeration) {
        this.enumeration = enumeration;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
