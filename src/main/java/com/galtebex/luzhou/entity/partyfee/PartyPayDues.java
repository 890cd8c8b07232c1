/*
 * Adds an order id, an amount, a month and a state to the BaseData fields of one payment; every
 * value is stored as given.
 */
package com.galtebex.luzhou.entity.partyfee;

import com.galtebex.luzhou.entity.BaseData;

/**
 * One party fee payment order. paymentState: "0" unpaid, "1" paid, "2" under review, "3" rejected.
 */
public class PartyPayDues extends BaseData {
    private String payOrder;
    /**
     * The amount is kept as text; nothing here parses or checks it.
     */
    private String actualPayDues;
    private long payMonth;
    /**
     * A String, so test it with equals against "0" to "3"; == compares identity, not text.
     */
    private String paymentState;

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getActualPayDues() {
        return actualPayDues;
    }

    public void setActualPayDues(String actualPayDues) {
        this.actualPayDues = actualPayDues;
    }

    public long getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(long payMonth) {
        this.payMonth = payMonth;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }
}
