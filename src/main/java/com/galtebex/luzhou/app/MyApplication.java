package com.galtebex.luzhou.app;

import android.app.Activity;
import android.app.Application;

import com.galtebex.luzhou.BuildConfig;
import com.galtebex.luzhou.entity.MyObjectBox;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;

/**
 * The application: crash reports, the ObjectBox store of the logged-in user, and the stack of open
 * screens (BaseActivity pushes itself in onCreate and pops itself in onDestroy).
 */
public class MyApplication extends Application {

    private static MyApplication application;

    private final List<Activity> stack = new ArrayList<>();
    private BoxStore boxStore;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        CrashReport.initCrashReport(this, BuildConfig.BUGLY_APP_ID, BuildConfig.DEBUG);
        boxStore = MyObjectBox.builder().androidContext(this).build();
        FileDownloader.setup(this);
    }

    /**
     * Never called on a device; the test host calls it after each test, so the store is closed.
     */
    @Override
    public void onTerminate() {
        boxStore.close();
        super.onTerminate();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void addStack(Activity activity) {
        stack.add(activity);
    }

    public void removeStack(Activity activity) {
        stack.remove(activity);
    }

    /**
     * Finishes every open screen.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(stack)) {
            activity.finish();
        }
        stack.clear();
    }

    /**
     * Closes every open screen, so that the login screen the caller opens next stands alone.
     */
    public void exitToLogin() {
        finishAll();
    }
}
