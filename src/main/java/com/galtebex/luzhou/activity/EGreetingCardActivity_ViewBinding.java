package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Binds the toolbar and the card list of EGreetingCardActivity.
 */
public class EGreetingCardActivity_ViewBinding implements Unbinder {
  private EGreetingCardActivity target;

  @UiThread
  public EGreetingCardActivity_ViewBinding(EGreetingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGreetingCardActivity_ViewBinding(EGreetingCardActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EGreetingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
