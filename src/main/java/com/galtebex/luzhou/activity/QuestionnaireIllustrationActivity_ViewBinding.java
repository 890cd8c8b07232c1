/*
 * Butter Knife binding for QuestionnaireIllustrationActivity. It finds the toolbar and the text
 * view by id and writes them into the activity, and unbind sets both back to null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the toolbar and the reason text of QuestionnaireIllustrationActivity.
 */
public class QuestionnaireIllustrationActivity_ViewBinding implements Unbinder {
  private QuestionnaireIllustrationActivity target;

  @UiThread
  public QuestionnaireIllustrationActivity_ViewBinding(QuestionnaireIllustrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireIllustrationActivity_ViewBinding(QuestionnaireIllustrationActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup fail, and the message names the
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireIllustrationActivity target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mText = null;
  }
}
