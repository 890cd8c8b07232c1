/*
 * Gives PartyFeeRecordSupplementActivity the same three views as the record screen (toolbar,
 * record-year text and list) under the same ids, so both activities need layouts that carry those
 * ids. No click listeners are set, and unbind nulls the three fields once.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Fills PartyFeeRecordSupplementActivity's bound view fields from a root view, and unbind clears them again.
 */
public class PartyFeeRecordSupplementActivity_ViewBinding implements Unbinder {
    private PartyFeeRecordSupplementActivity target;

    @UiThread
    public PartyFeeRecordSupplementActivity_ViewBinding(PartyFeeRecordSupplementActivity target) {
        // Defaults the root to the window's decor view, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyFeeRecordSupplementActivity_ViewBinding(PartyFeeRecordSupplementActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type, and the later fields are
        // then not set.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mRecordYear = Utils.findRequiredViewAsType(source, R.id.party_fee_record_year, "field 'mRecordYear'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyFeeRecordSupplementActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecordYear = null;
        target.recyclerView = null;
    }
}
