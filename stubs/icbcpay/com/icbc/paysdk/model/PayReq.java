/*
 * Stand-in for the ICBC pay SDK in this project: the bank's jar is not served by any registry here.
 * The pay request: takes the signed order fields the server hands to the app.
 */
package com.icbc.paysdk.model;

/**
 * Pay request of the stand-in. The setters accept the values and keep none, since the stand-in
 * pays nothing.
 */
public class PayReq {

    public void setInterfaceName(String interfaceName) {
    }

    public void setInterfaceVersion(String interfaceVersion) {
    }

    public void setTranData(String tranData) {
    }

    public void setMerSignMsg(String merSignMsg) {
    }

    public void setMerCert(String merCert) {
    }
}
