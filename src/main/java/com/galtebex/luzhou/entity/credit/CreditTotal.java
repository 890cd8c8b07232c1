package com.galtebex.luzhou.entity.credit;

/**
 * Answer of a member's total credit.
 */
public class CreditTotal {
    private int credit;

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }
}
