/*
 * Binds the three views of the party-birthday screen onto the activity's fields, and clears them
 * again on unbind.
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

public class EGreetingPartyBirthdayDisplayActivity_ViewBinding implements Unbinder {
  private EGreetingPartyBirthdayDisplayActivity target;

  @UiThread
  public EGreetingPartyBirthdayDisplayActivity_ViewBinding(
      EGreetingPartyBirthdayDisplayActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingPartyBirthdayDisplayActivity_ViewBinding(
      EGreetingPartyBirthdayDisplayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mGreetingText = Utils.findRequiredViewAsType(source, R.id.greeting_text, "field 'mGreetingText'", TextView.class);
    target.mGreetingDate = Utils.findRequiredViewAsType(source, R.id.greeting_date, "field 'mGreetingDate'", TextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.greeting_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingPartyBirthdayDisplayActivity target = this.target;
    // target is nulled before the fields are, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGreetingText = null;
    target.mGreetingDate = null;
    target.mBtnClose = null;
  }
}
