/*
 * Stand-in for the ICBC pay SDK in this project: the bank's jar is not served by any registry here.
 * The pay request: the signed order fields the server hands to the app.
 */
package com.icbc.paysdk.model;

/**
 * Pay request of the stand-in: plain values, passed unchanged.
 */
public class PayReq {

    private String interfaceName;
    private String interfaceVersion;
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
