/*
 * Stand-in for the ICBC pay SDK in this project: the bank's jar is not served by any registry here.
 * Makes ICBCAPI objects that never pay.
 */
package com.icbc.icbcfactory;

import android.app.Activity;

import com.icbc.paysdk.ICBCAPI;

/**
 * Factory of the pay API stand-in.
 */
public class ICBCPAPIFactory {

    /** Version string of this stand-in. */
    public String getVersion() {
        return "1.0.0";
    }

    public ICBCAPI createICBCAPI(Activity activity) {
        return new ICBCAPI(activity);
    }

    /** Holds nothing, so there is nothing to release. */
    public void releaseICBCAPI(Activity activity) {
    }
}
