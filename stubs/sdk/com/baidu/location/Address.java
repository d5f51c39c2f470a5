// Stand-in for the Baidu location address (the Baidu location SDK cannot be had here): the full
// address text of a stand-in fix.
package com.baidu.location;

public class Address {
    public final String address;

    public Address(String address) {
        this.address = address;
    }
}
