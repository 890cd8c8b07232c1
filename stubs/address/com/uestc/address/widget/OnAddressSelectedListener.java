/*
 * Stand-in for the com.uestc.address picker library in this project: no registry serves it here.
 * Callback that receives the four areas once the user has picked down to a street.
 */
package com.uestc.address.widget;

import com.uestc.address.bean.Address;

/**
 * Told the picked province, city, county and street.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Address province, Address city, Address county, Address street);
}
