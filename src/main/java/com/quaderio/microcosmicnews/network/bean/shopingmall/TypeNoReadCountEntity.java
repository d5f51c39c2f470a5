/*
 * Holds the counts of orders in five of the states, each read through its own getter.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * Order counts per state for the mall's "my" page.
 */
public class TypeNoReadCountEntity {

    private int status0;
    private int status1;
    private int status2;
    /**
     * There is no field for states 3 or 5, and a count of 0 reads the same whether none exist or
     * the key was not sent.
     */
    private int status4;
    private int status6;

    public int getStatus0() {
        return status0;
    }

    public int getStatus1() {
        return status1;
    }

    public int getStatus2() {
        return status2;
    }

    public int getStatus4() {
        return status4;
    }

    public int getStatus6() {
        return status6;
    }
}
