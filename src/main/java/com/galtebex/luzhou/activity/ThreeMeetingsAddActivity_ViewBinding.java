/*
 * Wires ThreeMeetingsAddActivity's annotated fields to views looked up by id under a root view,
 * and routes the commit button's clicks to commit. The one-argument constructor searches the
 * window's decor view. The two-argument one does every lookup through Utils, which fails with the
 * quoted field description if a view is missing or of the wrong type. unbind reverses all of this,
 * and the binding can be cleared only once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

public class ThreeMeetingsAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as its already-cleared guard.
     */
    private ThreeMeetingsAddActivity target;

    /**
     * Kept so unbind can detach the click listener from the commit button.
     */
    private View viewCommit;

    @UiThread
    public ThreeMeetingsAddActivity_ViewBinding(ThreeMeetingsAddActivity target) {
        // The decor view is the top of the activity's window, so every id in the content layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreeMeetingsAddActivity_ViewBinding(ThreeMeetingsAddActivity target,
                                                View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'",
                Toolbar.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.three_meeting_type, "field 'mType'",
                TextView.class);
        target.mLayoutTypes = Utils.findRequiredViewAsType(source, R.id.three_meeting_types,
                "field 'mLayoutTypes'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_title,
                "field 'mLayoutTitle'", ActivityAddCheckLayout.class);
        target.mLayoutStartTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_start_time,
                "field 'mLayoutStartTime'", ActivityAddCheckLayout.class);
        target.mLayoutEndTime = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_end_time,
                "field 'mLayoutEndTime'", ActivityAddCheckLayout.class);
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_address,
                "field 'mLayoutAddress'", ActivityAddCheckLayout.class);
        target.mLayoutSmallType = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_type, "field 'mLayoutSmallType'", ActivityAddCheckLayout.class);
        target.mSmallTypeOutLayout = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_type_out_layout, "field 'mSmallTypeOutLayout'",
                LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_title_text, "field 'mTextTitle'",
                ActivityAddCheckEditText.class);
        target.mTextStartTime = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_start_time_text, "field 'mTextStartTime'", TextView.class);
        target.mTextEndTime = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_end_time_text, "field 'mTextEndTime'",  TextView.class);
        target.mTextAddress = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_address_text, "field 'mTextAddress'",
                ActivityAddCheckEditText.class);
        target.mTextIntroduction = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_introduction, "field 'mTextIntroduction'",
                EditText.class);
        target.mSmallType = Utils.findRequiredViewAsType(source,
                R.id.three_meeting_check_type_text, "field 'mSmallType'",
                TextView.class);
        // The commit button is looked up once, cast for the field, and kept in viewCommit for
        // unbind.
        View view;
        view = Utils.findRequiredView(source,
                R.id.three_meeting_btn_commit, "field 'mBtnCommit' and method 'commit'");
        target.mBtnCommit = Utils.castView(view,
                R.id.three_meeting_btn_commit, "field 'mBtnCommit'", Button.class);
        viewCommit = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a rapid
        // double tap does not call commit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeMeetingsAddActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.mToolbar = null;
        target.mType = null;
        target.mLayoutTypes = null;
        target.mLayoutTitle = null;
        target.mLayoutStartTime = null;
        target.mLayoutEndTime = null;
        target.mLayoutAddress = null;
        target.mLayoutSmallType = null;
        target.mSmallTypeOutLayout = null;
        target.mTextTitle = null;
        target.mTextStartTime = null;
        target.mTextEndTime = null;
        target.mTextAddress = null;
        target.mTextIntroduction = null;
        target.mSmallType = null;
        target.mBtnCommit = null;

        // Detaching the listener stops later clicks from reaching the now-unbound activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
