/*
 * Stand-in for BGAQRCode (bga-qrcode-core) in this project: the real library is not served by any
 * registry here. A plain FrameLayout that opens no camera and never scans; the camera and scan
 * calls do nothing.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base scanner view of the stand-in. Nothing is decoded, so no delegate is ever called or kept.
 */
public abstract class QRCodeView extends FrameLayout {

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps nothing: no scan result or camera error ever comes. */
    public void setDelegate(Delegate delegate) {
    }

    /** Opens no camera. */
    public void startCamera() {
    }

    /** Stops nothing: no camera was opened. */
    public void stopCamera() {
    }

    /** Decodes nothing. */
    public void startSpot() {
    }

    /** Draws nothing. */
    public void showScanRect() {
    }

    /** Releases nothing. */
    public void onDestroy() {
    }

    /**
     * Receives scan results and camera errors.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
