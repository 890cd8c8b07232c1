/*
 * Holds the five text values of one payment request as a plain bean, with one getter and setter
 * per field; nothing is computed, checked or encoded here, so each value comes back exactly as a
 * caller set it.
 */
package com.galtebex.luzhou.entity.partyfee;

/**
 * Signed ICBC payment request handed to the payment page.
 */
public class SignEntity {
    private String interfaceName;
    private String interfaceVersion;
    /**
     * Set separately from merSignMsg; the class does not tie the two together, so a caller that
     * changes one must set the other to match.
     */
    private String tranData;
    private String merSignMsg;
    private String merCert;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public String getTranData() {
        return tranData;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }

    public String getMerSignMsg() {
        return merSignMsg;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public String getMerCert() {
        return merCert;
    }

    public void setMerCert(String merCert) {
        this.merCert = merCert;
    }
}
