package com.galtebex.luzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galtebex.luzhou.base.Checkable;
import com.galtebex.luzhou.base.LinearCheckManager;

/**
 * One row of an add form. Rows registered with the same LinearCheckManager are highlighted one at
 * a time: the screen unchecks all, checks the tapped row, then asks every row to update, which
 * shows the checked state as the view's selected state (the layout's background selector).
 */
public class ActivityAddCheckLayout extends LinearLayout implements Checkable {

    private boolean checked = false;

    public ActivityAddCheckLayout(Context context) {
        super(context);
    }

    public ActivityAddCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityAddCheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers this row with the manager, which from then on checks and updates it with the others.
     */
    public void setCheckManager(LinearCheckManager checkManager) {
        checkManager.register(this);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void update() {
        setSelected(checked);
    }
}
