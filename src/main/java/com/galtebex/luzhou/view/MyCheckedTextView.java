package com.galtebex.luzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * Filter tab of the list screens (e.g. 我发布的): a tap toggles it, and its checked state is part of
 * the list filter. The look of each state comes from the layout's colour selector.
 */
public class MyCheckedTextView extends CheckedTextView {

    public MyCheckedTextView(Context context) {
        super(context);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
