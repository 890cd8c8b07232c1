/*
 * Shows a splash screen with a five-second skip countdown, then opens MainActivity. Each onResume
 * asks the PermissionsDispatcher helper to check storage, coarse location and internet
 * permissions. Once they are granted, showStorage starts the countdown, while the rationale,
 * denied and never-ask callbacks handle refusals. Tapping the badge skips straight to MainActivity
 * at any time.
 */
package com.galtebex.luzhou.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ToastUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends BaseActivity {


    @BindView(R.id.splash_badge)
    TextView mBadge;
    @BindView(R.id.splash_background)
    ImageView mSplash;

    private android.os.CountDownTimer timer;
    private AlertDialog settingDialog;

    @Override
    public void initView() {
        if (!JPushInterface.isPushStopped(this)) {
            LogWrapper.d("=============JPush is started");
        }
        // With no stored token, the JPush alias is cleared and push is stopped.
        if (TextUtils.isEmpty(preferences.getToken())) {
            JPushInterface.setAlias(this, 222, "");
            JPushInterface.stopPush(this);
            LogWrapper.d("=============JPush is stop" + JPushInterface.isPushStopped(this));
        }
        mBadge.setOnClickListener(view -> {
            // Cancelling first keeps the pending countdown from calling start() a second time.
            if (timer != null) {
                timer.cancel();
            }
            start();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onFinish from launching MainActivity after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the settings screen checks the permissions
        // again.
        SplashActivityPermissionsDispatcher.showStorageWithPermissionCheck(this);
    }

    private void startMain() {
        // A repeated grant, for example after another resume, restarts the countdown rather than
        // running two.
        if (timer != null) {
            timer.cancel();
        }
        timer = new android.os.CountDownTimer(5000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so 4987 ms left gives 4987 / 1000 = 4 on the
                // badge.
                int t = (int) millisUntilFinished / 1000;
                mBadge.setText("跳过 " + t);
            }

            public void onFinish() {
                mBadge.setText("跳过 0");
                SplashActivity.this.start();
            }
        };
        timer.start();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})
    void showStorage() {
        startMain();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})
    void showRationaleForStorage(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要一些基本权限来保证酒城先锋正常运行")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})
    void showDeniedForStorage() {
        // Only a toast is shown and the countdown does not start, but the badge still leads to
        // MainActivity.
        ToastUtil.textToast(this, "您拒绝了权限申请");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET})
    void showNeverAskForStorage() {

        // onResume can trigger this repeatedly, so a dialog that is already showing is not stacked
        // again.
        if (settingDialog != null && settingDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("我们需要一些基本权限来保证酒城先锋正常运行");
        // Opens this app's system details page so the user can grant the permissions there.
        builder.setPositiveButton("去设置", (dialogInterface, i) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dialogInterface.dismiss();
        });
        settingDialog = builder.show();
        settingDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call the granted or refusal callbacks.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void start() {
        preferences.getString("key_token");
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // finish() removes the splash so that Back from MainActivity does not return here.
        startActivity(intent);
        finish();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_splash;
    }
}
