package com.galtebex.luzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Sort toggle of the list screens (e.g. 时间, 热度 in 支部工作): each tap moves it on from unsorted
 * to descending (↓), to ascending (↑) and back to unsorted, and tells its listener which state it
 * reached. The label is the layout's text; the arrow is added after it.
 */
public class ToggleCheckBox extends TextView {

    private static final int STATE_RESET = 0;
    private static final int STATE_DOWN = 1;
    private static final int STATE_UP = 2;

    private CharSequence label;
    private int state = STATE_RESET;
    private OnToggleListener listener;

    public ToggleCheckBox(Context context) {
        super(context);
        init();
    }

    public ToggleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        label = getText();
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        state = (state + 1) % 3;
        switch (state) {
            case STATE_DOWN:
                setText(label + " ↓");
                break;
            case STATE_UP:
                setText(label + " ↑");
                break;
            default:
                setText(label);
                break;
        }
        setSelected(state != STATE_RESET);
        if (listener == null) return;
        if (state == STATE_DOWN) {
            listener.onToggleDown();
        } else if (state == STATE_UP) {
            listener.onToggleUp();
        } else {
            listener.onToggleReset();
        }
    }

    public interface OnToggleListener {
        void onToggleUp();

        void onToggleDown();

        void onToggleReset();
    }
}
