/*
 * Binds the eight fields of MeetingEndSelectUserActivity to views in its layout by id and type,
 * and sets them back to null on unbind. No click listeners are set here; the screen attaches its
 * own in initUserList.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.SelectTextView;

public class MeetingEndSelectUserActivity_ViewBinding implements Unbinder {
    private MeetingEndSelectUserActivity target;

    @UiThread
    public MeetingEndSelectUserActivity_ViewBinding(MeetingEndSelectUserActivity target) {
        // Searches the window's decor view, so setContentView must already have run, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingEndSelectUserActivity_ViewBinding(MeetingEndSelectUserActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'mSelectAll'", SelectTextView.class);
        target.mAllUserCount = Utils.findRequiredViewAsType(source, R.id.activity_join_select_all_user_count, "field 'mAllUserCount'", TextView.class);
        target.mSelectedUserCount = Utils.findRequiredViewAsType(source, R.id.activity_join_selected_user_count, "field 'mSelectedUserCount'", TextView.class);
        target.mSelectedUserCountText = Utils.findRequiredViewAsType(source, R.id.activity_join_selected_user_count_text, "field 'mSelectedUserCountText'", TextView.class);
        target.mSelectName = Utils.findRequiredViewAsType(source, R.id.activity_end_select_name, "field 'mSelectName'", EditText.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.activity_end_select_search, "field 'mBtnSearch'", ImageView.class);
        target.mUserList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mUserList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingEndSelectUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSelectAll = null;
        target.mAllUserCount = null;
        target.mSelectedUserCount = null;
        target.mSelectedUserCountText = null;
        target.mSelectName = null;
        target.mBtnSearch = null;
        target.mUserList = null;
    }
}
