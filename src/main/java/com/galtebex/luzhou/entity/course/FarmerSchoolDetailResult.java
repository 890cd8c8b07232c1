package com.galtebex.luzhou.entity.course;

/**
 * Answer of getFarmerSchoolDetail: one farmer school.
 */
public class FarmerSchoolDetailResult {
    private PartySchool data;

    public PartySchool getData() {
        return data;
    }

    public void setData(PartySchool data) {
        this.data = data;
    }
}
