/*
 * Stand-in for the ICBC pay SDK in this project: the bank's jar is not served by any registry here.
 * sendReq does not pay, opens nothing and keeps nothing: the order stays unpaid.
 */
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;

/**
 * Pay API of the stand-in.
 */
public class ICBCAPI {

    /** The activity is not kept: nothing is ever launched from it. */
    public ICBCAPI(Activity activity) {
    }

    /** Accepts the request; nothing is paid and no result comes back. */
    public void sendReq(Activity activity, PayReq req) {
    }
}
