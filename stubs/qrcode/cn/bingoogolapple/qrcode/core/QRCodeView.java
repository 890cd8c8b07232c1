/*
 * Stand-in for BGAQRCode (bga-qrcode-core) in this project: the real library is not served by any
 * registry here. A plain FrameLayout that opens no camera and never scans; the camera and scan
 * calls only remember the state asked for.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base scanner view of the stand-in. Nothing is decoded, so the delegate is never called by it.
 */
public abstract class QRCodeView extends FrameLayout {

    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    /** Opens no camera; only notes that it was asked to. */
    public void startCamera() {
        cameraStarted = true;
    }

    /** Stops spotting and notes the camera as stopped. */
    public void stopCamera() {
        spotting = false;
        cameraStarted = false;
    }

    /** Notes that spotting was asked for; no frame is ever decoded. */
    public void startSpot() {
        spotting = true;
    }

    /** Draws nothing. */
    public void showScanRect() {
    }

    /** Releases nothing; same as stopCamera. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public boolean isSpotting() {
        return spotting;
    }

    /**
     * Receives scan results and camera errors.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
