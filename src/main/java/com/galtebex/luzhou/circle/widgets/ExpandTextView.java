/*
 * Builds a vertical pair of text views in code: the content, with a switch under it. setText shows
 * the text, then after layout counts its lines and folds it to six when it is longer. A tap flips
 * expand, refreshes the view and reports the new state.
 */
package com.galtebex.luzhou.circle.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtebex.luzhou.R;

/**
 * A moment's text, folded to a few lines while it is longer, with a 全文 / 收起 switch under it.
 */
public class ExpandTextView extends LinearLayout {
    private static final int MAX_LINES = 6;

    private final TextView content;
    private final TextView toggle;
    /**
     * Not reset by setText. Callers restore it for each item, for example from CircleItem.expand.
     */
    private boolean expand;
    private boolean tooLong;
    private ExpandStatusListener listener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        toggle = new TextView(context);
        toggle.setTextColor(getResources().getColor(R.color.circle_link));
        toggle.setOnClickListener(v -> {
            // The state flips before the listener runs, so the listener receives the new value.
            setExpand(!expand);
            if (listener != null) listener.statusChange(expand);
        });
        addView(content);
        addView(toggle);
    }

    public void setText(CharSequence text) {
        // Clearing tooLong first lifts the line cap, so the count measured below is the full
        // length. If the cap were still six, a long text would measure six lines and never fold.
        tooLong = false;
        showToggle();
        content.setText(text);
        // post waits until layout, because getLineCount is 0 before the text is laid out. Eight
        // lines sets tooLong to true: the text is capped at six lines and 全文 is shown. Four lines
        // leaves the switch hidden.
        content.post(() -> {
            tooLong = content.getLineCount() > MAX_LINES;
            showToggle();
        });
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        showToggle();
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.listener = listener;
    }

    private void showToggle() {
        content.setMaxLines(expand || !tooLong ? Integer.MAX_VALUE : MAX_LINES);
        toggle.setText(expand ? "收起" : "全文");
        toggle.setVisibility(tooLong ? VISIBLE : GONE);
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
