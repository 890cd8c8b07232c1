/*
 * Connects a committee member row's photo, name, post and photo-cover views to the holder by id.
 * On unbind it drops those references so a detached row can be released. Lookups run once, in the
 * constructor, and unbind may run once.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class BranchCommitteeMemberAdapter$CommitteeMemberViewHolder_ViewBinding implements Unbinder {
  private BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target;

  @UiThread
  public BranchCommitteeMemberAdapter$CommitteeMemberViewHolder_ViewBinding(
      BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_photo, "field 'mPhoto'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_name, "field 'mName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_position, "field 'mPosition'", TextView.class);
    // The cover is looked up as a TextView, so the layout must declare it as one or this line
    // throws.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_branch_con_committee_photo_cover, "field 'mCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchCommitteeMemberAdapter.CommitteeMemberViewHolder target = this.target;
    // Guards against repeated unbinds; only the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mName = null;
    target.mPosition = null;
    target.mCover = null;
  }
}
