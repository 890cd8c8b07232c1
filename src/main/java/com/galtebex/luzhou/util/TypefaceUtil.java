package com.galtebex.luzhou.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A font from the app's assets (e.g. "fonts/fangzheng.ttf") for text views.
 */
public class TypefaceUtil {
    private final Typeface typeface;

    public TypefaceUtil(Context context, String assetPath) {
        typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    public void setTypeface(TextView textView, boolean bold) {
        textView.setTypeface(typeface);
        textView.getPaint().setFakeBoldText(bold);
    }
}
