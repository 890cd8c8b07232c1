/*
 * Binds the five views PartyFee2Activity uses, from a given root view or from the window's decor
 * view, and clears them on unbind. Each lookup throws if the id is missing or has a different view
 * type, so the layout and the field types must match.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyFee2Activity_ViewBinding implements Unbinder {
  private PartyFee2Activity target;

  @UiThread
  public PartyFee2Activity_ViewBinding(PartyFee2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyFee2Activity_ViewBinding(PartyFee2Activity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnSelectMonth = Utils.findRequiredViewAsType(source, R.id.party_fee_select_month, "field 'mBtnSelectMonth'", LinearLayout.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.btn_party_fee_month, "field 'mMonth'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.party_fee_commit, "field 'mBtnCommit'", Button.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.party_fee_entered, "field 'mFee'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFee2Activity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of running twice.
    // After unbind the activity's bound fields are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnSelectMonth = null;
    target.mMonth = null;
    target.mBtnCommit = null;
    target.mFee = null;
  }
}
