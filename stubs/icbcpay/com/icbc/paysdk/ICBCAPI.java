/*
 * Stand-in for the ICBC pay SDK in this project: the bank's jar is not served by any registry here.
 * sendReq does not pay and opens nothing: the order stays unpaid. The request is kept so it can be
 * inspected.
 */
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;

/**
 * Pay API of the stand-in.
 */
public class ICBCAPI {

    private static PayReq lastSentReq;

    private PayReq sentReq;

    /** The activity is not kept: nothing is ever launched from it. */
    public ICBCAPI(Activity activity) {
    }

    /** Keeps the request; nothing is paid and no result comes back. */
    public void sendReq(Activity activity, PayReq req) {
        sentReq = req;
        lastSentReq = req;
    }

    /** The request last sent through this object, or null. */
    public PayReq getSentReq() {
        return sentReq;
    }

    /** The request last sent through any ICBCAPI, or null. */
    public static PayReq getLastSentReq() {
        return lastSentReq;
    }
}
