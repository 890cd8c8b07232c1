/*
 * Stand-in for BGAQRCode (bga-qrcode-zxing) in this project: the real library is not served by any
 * registry here. The ZXing scanner view named in layouts; it behaves as the plain QRCodeView
 * stand-in (no camera, no decoding).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * ZXing scanner view of the stand-in; made by layout inflation.
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
