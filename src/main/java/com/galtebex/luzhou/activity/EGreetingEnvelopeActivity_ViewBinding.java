/*
 * Butter Knife binding that finds the envelope layout, envelope image and close icon in a view
 * tree, assigns them to the activity's fields, and nulls them on unbind. Each lookup uses
 * findRequiredViewAsType, which fails if the id is missing or the view type does not match.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class EGreetingEnvelopeActivity_ViewBinding implements Unbinder {
  private EGreetingEnvelopeActivity target;

  @UiThread
  public EGreetingEnvelopeActivity_ViewBinding(EGreetingEnvelopeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingEnvelopeActivity_ViewBinding(EGreetingEnvelopeActivity target, View source) {
    this.target = target;

    target.mLayoutEnvelope = Utils.findRequiredViewAsType(source, R.id.envelope_layout, "field 'mLayoutEnvelope'", RelativeLayout.class);
    target.mEnvelope = Utils.findRequiredViewAsType(source, R.id.envelope, "field 'mEnvelope'", ImageView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.greeting_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingEnvelopeActivity target = this.target;
    // Guards against a second unbind; clearing target drops the binding's hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEnvelope = null;
    target.mEnvelope = null;
    target.mBtnClose = null;
  }
}
