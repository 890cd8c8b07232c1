/*
 * Fills the activity's three view fields by finding each one by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. A missing id or a view of the wrong type fails at bind
 * time. unbind may run only once, because it nulls target.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyMembersActivity_ViewBinding implements Unbinder
{
    private PartyMembersActivity target;

    @UiThread
    public PartyMembersActivity_ViewBinding(PartyMembersActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMembersActivity_ViewBinding(PartyMembersActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.party_member_list, "field 'recyclerView'", RecyclerView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.party_member_search_edit, "field 'mSearchEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PartyMembersActivity target = this.target;
        // Checking target first makes a second unbind fail loudly instead of silently writing to
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.mSearchEdit = null;
    }
}
