/*
 * Connects each annotated view field of the detail screen to its view in the layout and later
 * clears them. The constructor looks up every id in the given root view with type-checked required
 * lookups, whose description strings name the field when a lookup fails. unbind sets every one of
 * those fields back to null and drops its reference to the screen, so it can run only once per
 * binding.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class WhistleRegisterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private WhistleRegisterDetailActivity target;

  @UiThread
  public WhistleRegisterDetailActivity_ViewBinding(WhistleRegisterDetailActivity target) {
    // With no explicit root, lookups search the screen window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleRegisterDetailActivity_ViewBinding(WhistleRegisterDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup checks that the view with this id exists under source and has the stated class
    // before assigning it to the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mImage'", ImageView.class);
    target.mImageParticipation = Utils.findRequiredViewAsType(source, R.id.item_activity_participation_flag, "field 'mImageParticipation'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'mTitle'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.item_activity_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.item_activity_end_time, "field 'mEndTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_activity_status, "field 'mStatus'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_activity_count, "field 'mCount'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_activity_address, "field 'mAddress'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.item_activity_deadline, "field 'mDeadline'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_activity_btn, "field 'mBtn'", Button.class);
    target.mTextOrgName = Utils.findRequiredViewAsType(source, R.id.activity_detail_publish_organization, "field 'mTextOrgName'", TextView.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduction, "field 'mTextIntroduction'", TextView.class);
    target.mTextJoinCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_join_count, "field 'mTextJoinCount'", TextView.class);
    target.mTextCheckIn = Utils.findRequiredViewAsType(source, R.id.activity_detail_check_in, "field 'mTextCheckIn'", TextView.class);
    target.mTextPhotoCount = Utils.findRequiredViewAsType(source, R.id.activity_detail_photo_count, "field 'mTextPhotoCount'", TextView.class);
    target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.activity_detail_photos, "field 'mPhotosList'", RecyclerView.class);
    target.mBtnEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_edit_photo, "field 'mBtnEditPhoto'", ImageView.class);
    target.mBtnCancelEditPhoto = Utils.findRequiredViewAsType(source, R.id.activity_detail_cancel_edit_photo, "field 'mBtnCancelEditPhoto'", TextView.class);
    target.mJoinUser = Utils.findRequiredViewAsType(source, R.id.whistle_join_user, "field 'mJoinUser'", TextView.class);
    target.mJoinTeam = Utils.findRequiredViewAsType(source, R.id.whistle_join_team, "field 'mJoinTeam'", TextView.class);
    // This field is a plain View, so it is looked up without a class check.
    target.mBottomButtonLayout = Utils.findRequiredView(source, R.id.header_bottom_button, "field 'mBottomButtonLayout'");
    target.mContact = Utils.findRequiredViewAsType(source, R.id.item_whistle_contact, "field 'mContact'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_whistle_telephone, "field 'mTelephone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleRegisterDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding no longer holds the screen even while the
    // fields are reset.
    this.target = null;

    // Nulling every bound field releases the views so they are not kept alive through the screen
    // after unbinding.
    target.mToolbar = null;
    target.refreshLayout = null;
    target.mImage = null;
    target.mImageParticipation = null;
    target.mTitle = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mStatus = null;
    target.mCount = null;
    target.mAddress = null;
    target.mDeadline = null;
    target.mBtn = null;
    target.mTextOrgName = null;
    target.mTextIntroduction = null;
    target.mTextJoinCount = null;
    target.mTextCheckIn = null;
    target.mTextPhotoCount = null;
    target.mPhotosList = null;
    target.mBtnEditPhoto = null;
    target.mBtnCancelEditPhoto = null;
    target.mJoinUser = null;
    target.mJoinTeam = null;
    target.mBottomButtonLayout = null;
    target.mContact = null;
    target.mTelephone = null;
  }
}
