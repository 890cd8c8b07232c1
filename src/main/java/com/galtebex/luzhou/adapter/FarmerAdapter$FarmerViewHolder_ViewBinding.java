/*
 * Fills the eleven view fields of a training-record row from the row view and nulls all of them
 * again on unbind. These are the image, six text fields, the swipe layout, the edit button and the
 * content layout. The constructor does the binding. unbind clears target first, so calling it
 * twice throws IllegalStateException.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.galtebex.luzhou.R;

public class FarmerAdapter$FarmerViewHolder_ViewBinding implements Unbinder {
  private FarmerAdapter.FarmerViewHolder target;

  @UiThread
  public FarmerAdapter$FarmerViewHolder_ViewBinding(FarmerAdapter.FarmerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup fails with an exception naming the quoted field if its id is missing from
    // source or the view is not of the stated class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_farmer_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_farmer_title, "field 'mTitle'", TextView.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_study_time, "field 'mStudyTime'", TextView.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.item_farmer_course_type, "field 'mCourseType'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_farmer_count, "field 'mCount'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_create_time, "field 'mCreateTime'", TextView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_farmer_update_time, "field 'mUpdateTime'", TextView.class);
    target.mRecorder = Utils.findRequiredViewAsType(source, R.id.item_farmer_recorder, "field 'mRecorder'", TextView.class);
    // The swipe layout and edit button ids use the item_activity_ prefix rather than item_farmer_.
    // The row layout must therefore contain views with exactly those ids.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_activity_swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_activity_edit, "field 'mEdit'", TextView.class);
    // The content view must be a LinearLayout; another view class under this id fails the type
    // check.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_farmer_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerAdapter.FarmerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, so the holder keeps no references to views after unbind.
    target.mImage = null;
    target.mTitle = null;
    target.mStudyTime = null;
    target.mCourseType = null;
    target.mCount = null;
    target.mCreateTime = null;
    target.mUpdateTime = null;
    target.mRecorder = null;
    target.mSwipeLayout = null;
    target.mEdit = null;
    target.mLayoutContent = null;
  }
}
