/*
 * Looks up a paper row's card, title and time views by id inside the given source view and stores
 * them in the holder's fields, then clears them on unbind. Utils.findRequiredViewAsType throws,
 * naming the field, when an id is missing.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseTestPaperAdapter$CoursePaperViewHolder_ViewBinding implements Unbinder {
  private CourseTestPaperAdapter.CoursePaperViewHolder target;

  @UiThread
  public CourseTestPaperAdapter$CoursePaperViewHolder_ViewBinding(
      CourseTestPaperAdapter.CoursePaperViewHolder target, View source) {
    this.target = target;

    target.mCard = Utils.findRequiredViewAsType(source, R.id.item_course_paper_card, "field 'mCard'", CardView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_course_paper_text, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_course_paper_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTestPaperAdapter.CoursePaperViewHolder target = this.target;
    // Because the target is cleared first, a second unbind call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCard = null;
    target.mTitle = null;
    target.mTime = null;
  }
}
