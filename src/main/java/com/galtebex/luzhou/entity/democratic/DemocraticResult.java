/*
 * Holds one DemocraticList page in the field pageInfo, with only a getter and setter.
 */
package com.galtebex.luzhou.entity.democratic;

/**
 * @entityName 民主评议-实体类
 */
public class DemocraticResult {

    private DemocraticList pageInfo;

    public DemocraticList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(DemocraticList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
