/*
 * Connects the avatar, name, position and type views of a party member row to a
 * PartyMemberViewHolder, and detaches them on unbind. The constructor resolves each id against the
 * inflated row and assigns the view to the matching holder field. unbind nulls the same four
 * fields and clears its own target, so it cannot run twice.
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

public class PartyMembersAdapter$PartyMemberViewHolder_ViewBinding implements Unbinder {
  private PartyMembersAdapter.PartyMemberViewHolder target;

  @UiThread
  public PartyMembersAdapter$PartyMemberViewHolder_ViewBinding(
      PartyMembersAdapter.PartyMemberViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the row lacks this id or the view is not an
    // ImageView. The next three lookups require TextViews.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.item_party_member_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.item_party_member_name, "field 'mTextName'", TextView.class);
    target.mTextPosition = Utils.findRequiredViewAsType(source, R.id.item_party_member_position, "field 'mTextPosition'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.item_party_member_type, "field 'mTextType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMembersAdapter.PartyMemberViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTextName = null;
    target.mTextPosition = null;
    target.mTextType = null;
  }
}
