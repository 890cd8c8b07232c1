package com.galtebex.luzhou.entity.partyfee;

/**
 * A member in the party fee screens: the fee set for them (payMoney) and, in a paid record, the
 * amount paid (money).
 */
public class PartyMember {
    private long memberId;
    private String memberName;
    private String name;
    private double money;
    private double payMoney;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
