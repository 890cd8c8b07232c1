/*
 * Wires each of the six TextView fields of an OrgRelationshipViewHolder to its view in an inflated
 * item layout, and later clears them. The constructor runs once per holder, when the holder's
 * constructor calls ButterKnife.bind, which finds this class by the holder's class name. unbind
 * then nulls the same fields so the holder no longer keeps the views.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class OrgRelationshipAdapter$OrgRelationshipViewHolder_ViewBinding implements Unbinder {
    private OrgRelationshipAdapter.OrgRelationshipViewHolder target;

    @UiThread
    public OrgRelationshipAdapter$OrgRelationshipViewHolder_ViewBinding(OrgRelationshipAdapter.OrgRelationshipViewHolder target, View source) {
        // Kept so unbind can reach the holder; setting it to null in unbind is how a repeated call
        // is detected.
        this.target = target;

        // Each lookup throws, naming the field in the quoted text, if source has no view with that
        // id or the view found is not a TextView.
        target.mRelationshipTime = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_time, "field 'mRelationshipTime'", TextView.class);
        target.mRelationshipStatus = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_status, "field 'mRelationshipStatus'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_username, "field 'mUsername'", TextView.class);
        target.mId = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_id, "field 'mId'", TextView.class);
        target.mOutBranch = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_out_branch, "field 'mOutBranch'", TextView.class);
        target.mInBranch = Utils.findRequiredViewAsType(source, R.id.item_org_relationship_in_branch, "field 'mInBranch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgRelationshipAdapter.OrgRelationshipViewHolder target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelationshipTime = null;
        target.mRelationshipStatus = null;
        target.mUsername = null;
        target.mId = null;
        target.mOutBranch = null;
        target.mInBranch = null;
    }
}
