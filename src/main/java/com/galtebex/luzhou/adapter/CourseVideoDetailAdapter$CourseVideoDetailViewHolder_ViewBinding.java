/*
 * Looks up the six views of a video list row inside the row view and stores them in the matching
 * fields of the holder, then clears those fields again on unbind. The constructor must run before
 * unbind. unbind can succeed only once, because it nulls the stored target and a second call
 * throws IllegalStateException.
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

public class CourseVideoDetailAdapter$CourseVideoDetailViewHolder_ViewBinding implements Unbinder {
  private CourseVideoDetailAdapter.CourseVideoDetailViewHolder target;

  @UiThread
  public CourseVideoDetailAdapter$CourseVideoDetailViewHolder_ViewBinding(
      CourseVideoDetailAdapter.CourseVideoDetailViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the quoted field if the id
    // is missing from source or the view is not of the given class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_title, "field 'mTitle'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_time, "field 'mPublishTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_duration, "field 'mDuration'", TextView.class);
    target.mHits = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_publish_hits, "field 'mHits'", TextView.class);
    target.mPlaying = Utils.findRequiredViewAsType(source, R.id.item_video_course_detail_playing, "field 'mPlaying'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoDetailAdapter.CourseVideoDetailViewHolder target = this.target;
    // Guards against a repeated unbind: target is set to null just below, so a second call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mPublishTime = null;
    target.mDuration = null;
    target.mHits = null;
    target.mPlaying = null;
  }
}
