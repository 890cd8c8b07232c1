package com.galtebex.luzhou.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Popup holding the comment input of the news detail screen. It wraps a PopupWindow and offers
 * only a View anchor for showAtLocation, so a call passing findViewById(..) is not ambiguous.
 * Dismissing it also hides the soft keyboard opened for the edit text given to setViewToken.
 */
public class CommentPopupWindow {

    private Context mCtx;

    private PopupWindow mPopupWindow;

    private EditText mViewToken;

    public CommentPopupWindow(Context context) {
        mCtx = context;
        mPopupWindow = new PopupWindow(context);
    }

    /**
     * The edit text whose window token is used to hide the keyboard on dismiss.
     */
    public void setViewToken(EditText editText) {
        mViewToken = editText;
    }

    public void setWidth(int width) {
        mPopupWindow.setWidth(width);
    }

    public void setHeight(int height) {
        mPopupWindow.setHeight(height);
    }

    public void setBackgroundDrawable(Drawable background) {
        mPopupWindow.setBackgroundDrawable(background);
    }

    public void setFocusable(boolean focusable) {
        mPopupWindow.setFocusable(focusable);
    }

    public void setSoftInputMode(int mode) {
        mPopupWindow.setSoftInputMode(mode);
    }

    public void setContentView(View contentView) {
        mPopupWindow.setContentView(contentView);
    }

    public void setClippingEnabled(boolean enabled) {
        mPopupWindow.setClippingEnabled(enabled);
    }

    public void setOutsideTouchable(boolean touchable) {
        mPopupWindow.setOutsideTouchable(touchable);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mViewToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(mViewToken.getWindowToken(), 0);
            }
        }
        mPopupWindow.dismiss();
    }
}
