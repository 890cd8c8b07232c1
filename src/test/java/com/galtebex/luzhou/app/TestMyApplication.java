package com.galtebex.luzhou.app;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The application under Robolectric (found by its name): crash reports go to a dead loopback
 * proxy, so no test sends anything off this machine.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        CrashReport.setHttpProxy("127.0.0.1", 9);
        super.onCreate();
    }
}
