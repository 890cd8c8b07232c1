/*
 * Butter Knife binding that finds the greeting text and close icon in a view tree, stores them in
 * the activity's fields, and clears them on unbind; a missing id or wrong view type makes
 * findRequiredViewAsType fail, naming the field.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class EGreetingCardBirthDayDisplayActivity_ViewBinding implements Unbinder {
  private EGreetingCardBirthDayDisplayActivity target;

  @UiThread
  public EGreetingCardBirthDayDisplayActivity_ViewBinding(
      EGreetingCardBirthDayDisplayActivity target) {
    // Uses the window's decor view as the source, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingCardBirthDayDisplayActivity_ViewBinding(
      EGreetingCardBirthDayDisplayActivity target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.greeting_text, "field 'mText'", TextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.greeting_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingCardBirthDayDisplayActivity target = this.target;
    // A second unbind throws; afterwards the binding holds no reference to the activity or its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mBtnClose = null;
  }
}
