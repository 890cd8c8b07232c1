/*
 * Assigns BranchFragment's five search and list views from the given root and clears them on
 * unbind. The constructor must run after the layout is inflated, and each lookup throws
 * IllegalStateException if an id is missing or the view has the wrong type. unbind nulls target
 * first so a second call throws, then nulls each field, which is why
 * BranchFragment.closeRefreshLayout can find refreshLayout null after the view is gone.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class BranchFragment_ViewBinding implements Unbinder {
    private BranchFragment target;

    @UiThread
    public BranchFragment_ViewBinding(BranchFragment target, View view) {
        this.target = target;
        target.edSearchKeyword = Utils.findRequiredViewAsType(view, R.id.ed_search_keyword, "field 'edSearchKeyword'", EditText.class);
        target.imSearch = Utils.findRequiredViewAsType(view, R.id.im_search, "field 'imSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BranchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearchKeyword = null;
        target.imSearch = null;
        target.tvSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
