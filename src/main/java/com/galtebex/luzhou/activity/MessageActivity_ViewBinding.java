/*
 * Looks up the message screen's refresh layout, list and toolbar by id, assigns them to the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches from
 * the window's decor view, so the content view must already be set when it runs.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.mToolbar = null;
    }
}
