package com.galtebex.luzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field inside an ActivityAddCheckLayout row of the add forms. The screens give it a touch
 * listener that highlights its row; otherwise it is a plain EditText.
 */
public class ActivityAddCheckEditText extends EditText {

    public ActivityAddCheckEditText(Context context) {
        super(context);
    }

    public ActivityAddCheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityAddCheckEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
