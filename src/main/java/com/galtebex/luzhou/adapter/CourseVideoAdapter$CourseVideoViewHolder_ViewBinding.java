/*
 * Looks up the five views of a video course row (title, cover image, duration, hits and episode
 * count) by id inside the given source view and stores them in the holder's fields. unbind sets
 * them back to null. Utils.findRequiredViewAsType throws, naming the field, when an id is missing.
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

public class CourseVideoAdapter$CourseVideoViewHolder_ViewBinding implements Unbinder {
  private CourseVideoAdapter.CourseVideoViewHolder target;

  @UiThread
  public CourseVideoAdapter$CourseVideoViewHolder_ViewBinding(
      CourseVideoAdapter.CourseVideoViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_video_course_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_video_course_image, "field 'mImage'", ImageView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.item_video_course_duration, "field 'mDuration'", TextView.class);
    target.mHits = Utils.findRequiredViewAsType(source, R.id.item_video_hits, "field 'mHits'", TextView.class);
    target.mEpisodes = Utils.findRequiredViewAsType(source, R.id.item_video_course_episode, "field 'mEpisodes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoAdapter.CourseVideoViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mDuration = null;
    target.mHits = null;
    target.mEpisodes = null;
  }
}
