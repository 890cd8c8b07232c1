/*
 * Wraps a single SignEntity in the icbcPay field, with a plain getter and setter.
 */
package com.galtebex.luzhou.entity.partyfee;

public class SignResult {
   private SignEntity icbcPay;

    public SignEntity getIcbcPay() {
        return icbcPay;
    }

    public void setIcbcPay(SignEntity icbcPay) {
        this.icbcPay = icbcPay;
    }
}
