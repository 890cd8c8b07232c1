/*
 * Carries the values for one dues payment: the list of members covered, the month, the amount
 * actually paid, a picture reference and a remark. Each is a plain field with a getter and setter.
 */
package com.galtebex.luzhou.entity.partyfee;

import java.util.List;

public class ParamPay {


    private List<PartyMember> payMemberList; //缴费名单信息
    /**
     * The month and the amount are stored as strings, not numbers. This class neither parses nor
     * checks them.
     */
    private String payMonth;
    private String actualPayDues;
    private String payPic;
    private String remark;

    public List<PartyMember> getPayMemberList() {
        return payMemberList;
    }

    public void setPayMemberList(List<PartyMember> payMemberList) {
        this.payMemberList = payMemberList;
    }

    public String getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(String payMonth) {
        this.payMonth = payMonth;
    }

    public String getActualPayDues() {
        return actualPayDues;
    }

    public void setActualPayDues(String actualPayDues) {
        this.actualPayDues = actualPayDues;
    }

    public String getPayPic() {
        return payPic;
    }

    public void setPayPic(String payPic) {
        this.payPic = payPic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
