/*
 * Stand-in for the com.uestc.address picker library in this project: no registry serves it here.
 * One area (province, city, county or street) of the picker's small made-up list.
 */
package com.uestc.address.bean;

/**
 * An area: its code and its display name.
 */
public class Address {

    public String id;
    public String name;

    public Address(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
