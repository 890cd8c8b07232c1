/*
 * Fills BranchWorkActivity's view fields from the layout, attaches the filter button's click
 * handler, and undoes both in unbind. The constructor looks up each id under a root view and fails
 * when a required view is absent or of the wrong type. The filter button also gets a debouncing
 * listener that calls disposeDrawer. unbind may run once per binding; afterwards the activity's
 * view fields are null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.ToggleCheckBox;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BranchWorkActivity_ViewBinding implements Unbinder {
    private BranchWorkActivity target;

    private View filtrateView;

    @UiThread
    public BranchWorkActivity_ViewBinding(BranchWorkActivity target) {
        // With no root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BranchWorkActivity_ViewBinding(BranchWorkActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
        // names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mLayoutBranchWorkFilter = Utils.findRequiredViewAsType(view, R.id.drawer_layout_branch_work, "field 'mLayoutBranchWorkFilter'", LinearLayout.class);
        target.mBranchWorkType = Utils.findRequiredViewAsType(view, R.id.branch_work_type_tag_group, "field 'mBranchWorkType'", TagFlowLayout.class);
        target.mBranchWorkScope = Utils.findRequiredViewAsType(view, R.id.branch_work_scope_tag_group, "field 'mBranchWorkScope'", TagFlowLayout.class);
        target.mBtnReset = Utils.findRequiredViewAsType(view, R.id.branch_work_btn_reset, "field 'mBtnReset'", Button.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(view, R.id.branch_work_btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.mLayoutSearch = Utils.findRequiredViewAsType(view, R.id.branch_work_search_layout, "field 'mLayoutSearch'", LinearLayout.class);
        View view2;
        // The description names both the field and the method because this one view serves both
        // the field and the click binding.
        view2 = Utils.findRequiredView(view, R.id.branch_work_btn_filtrate, "field 'mBtnFiltrate' and method 'disposeDrawer'");
        target.mBtnFiltrate = Utils.castView(view2, R.id.branch_work_btn_filtrate, "field 'mBtnFiltrate'", TextView.class);
        // The view is kept so unbind can remove the listener after the activity's field has been
        // cleared.
        filtrateView = view2;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a
        // double tap does not open and then close the drawer.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.disposeDrawer();
            }
        });
        target.mToggleTime = Utils.findRequiredViewAsType(view, R.id.branch_work_toggle_time, "field 'mToggleTime'", ToggleCheckBox.class);
        target.mToggleHot = Utils.findRequiredViewAsType(view, R.id.branch_work_toggle_hot, "field 'mToggleHot'", ToggleCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchWorkActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.mToolbar = null;
        target.drawerLayout = null;
        target.mLayoutBranchWorkFilter = null;
        target.mBranchWorkType = null;
        target.mBranchWorkScope = null;
        target.mBtnReset = null;
        target.mBtnConfirm = null;
        target.mLayoutSearch = null;
        target.mBtnFiltrate = null;
        target.mToggleTime = null;
        target.mToggleHot = null;

        // The listener is removed so the view no longer holds this binding or the activity.
        filtrateView.setOnClickListener(null);
        filtrateView = null;
    }
}
