/*
 * Stand-in for com.baidu.location.Address (Baidu location SDK), not served: the city and the
 * street address of a fix.
 */
package com.baidu.location;

public final class Address {

    public final String city;
    public final String address;

    Address(String city, String address) {
        this.city = city;
        this.address = address;
    }
}
