/*
 * Binds PartyFeeActivity's nine views from a root view, by default the window's decor view, and
 * routes clicks on the photo view to selectPhoto. Each lookup throws if the id is missing or the
 * view has another type. unbind clears the fields and removes the click listener, which is why the
 * photo view is kept in its own field.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PartyFeeActivity_ViewBinding implements Unbinder {
  private PartyFeeActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View photoView;

  @UiThread
  public PartyFeeActivity_ViewBinding(PartyFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyFeeActivity_ViewBinding(final PartyFeeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mAlreadyPay = Utils.findRequiredViewAsType(source, R.id.party_fee_already_pay, "field 'mAlreadyPay'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.party_fee_total_fee, "field 'mTotalFee'", TextView.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.party_fee_entered, "field 'mFee'", EditText.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mBtnSelectMonth = Utils.findRequiredViewAsType(source, R.id.party_fee_select_month, "field 'mBtnSelectMonth'", LinearLayout.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.btn_party_fee_month, "field 'mMonth'", TextView.class);
    // The photo view is looked up once and cast separately, because the same view serves both as
    // the mPhoto field and as the click source.
    View view = Utils.findRequiredView(source, R.id.item_party_fee_photo, "field 'mPhoto' and method 'selectPhoto'");
    target.mPhoto = Utils.castView(view, R.id.item_party_fee_photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // photo dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.mDeptPerson = Utils.findRequiredViewAsType(source, R.id.dept_person, "field 'mDeptPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFeeActivity target = this.target;
    // target is nulled first, so a second unbind throws here; photoView is only detached on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAlreadyPay = null;
    target.mTotalFee = null;
    target.mFee = null;
    target.mBtnPay = null;
    target.mBtnSelectMonth = null;
    target.mMonth = null;
    target.mPhoto = null;
    target.mDeptPerson = null;

    photoView.setOnClickListener(null);
    photoView = null;
  }
}
