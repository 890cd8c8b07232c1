/*
 * Scans a QR code with the camera view and sends a numeric result to QRVerifyModel as a training
 * sign-in. On completion it dismisses the progress dialog and closes the screen. The camera starts
 * in onStart and stops in onStop. Scanning starts about two seconds after each onResume: a
 * background thread sleeps, then posts to a handler that calls startSpot on the main thread. A
 * result that is not a number dismisses the progress dialog and restarts scanning instead of
 * sending a request.
 */
package com.galtebex.luzhou.activity;

import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.QRVerifyModel;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ToastUtil;

import java.lang.ref.WeakReference;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * The handler is created while the activity is constructed, so it uses that thread's looper.
     * The nested class holds the activity only weakly, so a delayed message does not keep a closed
     * screen in memory.
     */
    private final Handler handler = new MyHandler(this);

    private QRVerifyModel model;

    private static final class MyHandler extends Handler {
        private WeakReference<QRCodeActivity> reference;

        public MyHandler(QRCodeActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the activity has been collected or destroyed; otherwise it
            // restarts scanning.
            if (reference.get() == null || reference.get().isDestroyed()) {
                return;
            }
            if (reference.get().mQRCodeView != null) {
                reference.get().mQRCodeView.startSpot();
            }
        }
    }

    @Override
    public void initView() {
        model = new QRVerifyModel();
        mQRCodeView.setDelegate(this);
        initToolBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mQRCodeView != null) {
            mQRCodeView.startCamera();
            mQRCodeView.showScanRect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume starts a new thread that sleeps 2000 ms off the main thread and then sends
        // one empty message.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendMessage(Message.obtain());
        }).start();
    }

    @Override
    protected void onStop() {
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mQRCodeView != null) {
            mQRCodeView.onDestroy();
        }
        // Cancels work on the model once the camera view has been released.
        model.cancel();
        super.onDestroy();

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        showProgress();
        try {
            // Only a decimal long is accepted: "12345" gives 12345, while text or an overflowing
            // value throws and is handled in the catch below.
            long id = Long.parseLong(result);
            model.trainingSignIn(id, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    ToastUtil.textToast(QRCodeActivity.this, "签到成功");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The progress dialog is closed and the screen finishes here rather than in
                    // onSuccess.
                    dismiss();
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            // Starts scanning again, so the user can scan another code after an unusable one.
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogWrapper.e("打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    private void initToolBar() {
        mToolbar.setTitle("二维码");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_qrcode;
    }
}
