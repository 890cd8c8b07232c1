/*
 * Binds the four views of a questionnaire item layout to a QuestionnaireItemViewHolder's fields,
 * and later releases them. The constructor looks up each view by id under the source view and
 * casts it to the field's type. unbind drops the holder, clears every field, and may run only once
 * per binding.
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

public class QuestionnaireItemAdapter$QuestionnaireItemViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireItemAdapter.QuestionnaireItemViewHolder target;

  @UiThread
  public QuestionnaireItemAdapter$QuestionnaireItemViewHolder_ViewBinding(
      QuestionnaireItemAdapter.QuestionnaireItemViewHolder target, View source) {
    // The holder is kept so unbind can later clear the same fields it filled here.
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.item_question_type, "field 'mType'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.item_question_point, "field 'mPoint'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_question_title, "field 'mTitle'", TextView.class);
    target.mAnswers = Utils.findRequiredViewAsType(source, R.id.item_question_answers, "field 'mAnswers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireItemAdapter.QuestionnaireItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPoint = null;
    target.mTitle = null;
    target.mAnswers = null;
  }
}
