/*
 * Binds seven views of PartyFeeSupplementaryActivity to its fields by id and clears them again on
 * unbind. When no source view is given, the lookups run against the window's decor view. Each
 * required lookup casts the view to the field's type and reports the quoted field name if the view
 * is missing or of another type. unbind may run only once, because a second call finds the target
 * already null and throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyFeeSupplementaryActivity_ViewBinding implements Unbinder {
  private PartyFeeSupplementaryActivity target;

  @UiThread
  public PartyFeeSupplementaryActivity_ViewBinding(PartyFeeSupplementaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyFeeSupplementaryActivity_ViewBinding(PartyFeeSupplementaryActivity target,
      View source) {
    this.target = target;

    // Every one of these lookups must succeed. The first failure throws, and the remaining fields
    // are not bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.party_fee_entered, "field 'mFee'", EditText.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mBtnSelectMonth = Utils.findRequiredViewAsType(source, R.id.party_fee_select_month, "field 'mBtnSelectMonth'", LinearLayout.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.btn_party_fee_month, "field 'mMonth'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_party_fee_photo, "field 'mPhoto'", ImageView.class);
    target.mDeptPerson = Utils.findRequiredViewAsType(source, R.id.dept_person, "field 'mDeptPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFeeSupplementaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what lets the null check above detect a repeated unbind.
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the bound views.
    target.mToolbar = null;
    target.mFee = null;
    target.mBtnPay = null;
    target.mBtnSelectMonth = null;
    target.mMonth = null;
    target.mPhoto = null;
    target.mDeptPerson = null;
  }
}
