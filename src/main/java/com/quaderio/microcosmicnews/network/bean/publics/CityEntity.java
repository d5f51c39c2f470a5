/*
 * City record that sorts by capital_letter and then by name, placing "#" entries last. It
 * implements Serializable, so instances can be written with Java serialization.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

import java.io.Serializable;

public class CityEntity implements Comparable<CityEntity>, Serializable {

    private String name;

    private String capital_letter;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCapital_letter() {
        return capital_letter;
    }

    public void setCapital_letter(String capital_letter) {
        this.capital_letter = capital_letter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Any "#" letter sorts after every other letter. Other letters compare ignoring case, and
     * exactly equal letters fall back to a case-insensitive name compare. Example: ("#","Xi")
     * against ("A","Bo") gives 1, and ("B","an") against ("B","Bo") gives a negative value.
     * Letters that differ only in case, such as "a" and "A", skip the name step and compare as 0.
     * A null capital_letter on either side throws NullPointerException.
     */
    @Override
    public int compareTo(CityEntity another) {

        String otherName = another.getName();
        String otherLetter = another.getCapital_letter();

        // 判断当前字母是#的，就放到最后，排序返回整数，即大于的意思
        if (this.capital_letter.equals("#") && !otherLetter.equals("#")) {
            return 1;
        } else if (!this.capital_letter.equals("#") && otherLetter.equals("#")) { // 如果另外一个字母是#的放到后面排序，返回负数，即小于的意思
            return -1;
        } else { // 最后一种情况，如果一样则按照大小排序
            if (this.capital_letter.equals(otherLetter)) {
                return this.name.compareToIgnoreCase(otherName);
            }
            return this.capital_letter.compareToIgnoreCase(otherLetter);

        }
    }


}
