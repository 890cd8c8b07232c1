/*
 * Holds one CreditResultList page in the field pageInfo, exposed only through a getter and setter.
 */
package com.galtebex.luzhou.entity.credit;

/**
 * @entityName 积分结果-实体类
 */
public class CreditResult {

    //参与积分人员列表结果
    private CreditResultList pageInfo;

    public CreditResultList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(CreditResultList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
