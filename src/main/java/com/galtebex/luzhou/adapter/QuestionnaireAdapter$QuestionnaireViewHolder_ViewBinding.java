/*
 * Binds a questionnaire row's title TextView and status ImageView into a QuestionnaireViewHolder
 * and releases both on unbind. The constructor looks up each id in the row's root view. unbind
 * nulls both fields and refuses a second call.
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

public class QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.QuestionnaireViewHolder target;

  @UiThread
  public QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding(
      QuestionnaireAdapter.QuestionnaireViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is missing from the row or the view has the
    // wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_vote_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_vote_status_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireAdapter.QuestionnaireViewHolder target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
  }
}
