package com.galtebex.luzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Select all" button of the member pickers: it reads 全选 and, once everything is selected,
 * 取消全选. The screen toggles it on click and clears it when a single member is unselected.
 */
public class SelectTextView extends TextView {

    private static final String TEXT_SELECT_ALL = "全选";
    private static final String TEXT_UNSELECT_ALL = "取消全选";

    private boolean allSelected = false;

    public SelectTextView(Context context) {
        super(context);
        showState();
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showState();
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        showState();
    }

    public void toggle() {
        setAllSelected(!allSelected);
    }

    private void showState() {
        setText(allSelected ? TEXT_UNSELECT_ALL : TEXT_SELECT_ALL);
        setSelected(allSelected);
    }
}
