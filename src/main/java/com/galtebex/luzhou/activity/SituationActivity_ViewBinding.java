/*
 * Binds SituationActivity's toolbar, counter text and content editor from a root view, and unbind
 * clears them again; a second unbind throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class SituationActivity_ViewBinding implements Unbinder {
  private SituationActivity target;

  @UiThread
  public SituationActivity_ViewBinding(SituationActivity target) {
    // Looks the ids up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SituationActivity_ViewBinding(SituationActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextLeft = Utils.findRequiredViewAsType(source, R.id.activity_situation_text_left, "field 'mTextLeft'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.activity_situation_text, "field 'mTextContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SituationActivity target = this.target;
    // Nulling target first is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextLeft = null;
    target.mTextContent = null;
  }
}
