/*
 * Looks up the four views of a question row by id inside the given source view and stores them in
 * the holder's fields, then sets those fields back to null on unbind. Utils.findRequiredViewAsType
 * throws when an id is missing, and its message names the field.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseQuestionAdapter$CourseQuestionViewHolder_ViewBinding implements Unbinder {
  private CourseQuestionAdapter.CourseQuestionViewHolder target;

  @UiThread
  public CourseQuestionAdapter$CourseQuestionViewHolder_ViewBinding(
      CourseQuestionAdapter.CourseQuestionViewHolder target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mType'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.item_question_point, "field 'mPoint'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'mTitle'", TextView.class);
    target.mAnswers = Utils.findRequiredViewAsType(source, R.id.item_question_answers, "field 'mAnswers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuestionAdapter.CourseQuestionViewHolder target = this.target;
    // Nulling the target first makes unbind usable once per binding. A second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPoint = null;
    target.mTitle = null;
    target.mAnswers = null;
  }
}
