/*
 * Connects each view field of a farmer-school row holder to its view in the inflated row layout,
 * and detaches them later. The constructor fills the holder's five fields by id. unbind clears
 * them and may run only once per binding.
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

public class FarmerSchoolAdapter$FarmerSchoolViewHolder_ViewBinding implements Unbinder {
  private FarmerSchoolAdapter.FarmerSchoolViewHolder target;

  @UiThread
  public FarmerSchoolAdapter$FarmerSchoolViewHolder_ViewBinding(
      FarmerSchoolAdapter.FarmerSchoolViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field named in the message, if the row lacks the id or the view
    // has another type. The layout ids and the field types must therefore stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_image, "field 'mImage'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_type, "field 'mType'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_telephone, "field 'mTelephone'", TextView.class);
    target.mSurvey = Utils.findRequiredViewAsType(source, R.id.item_farmer_school_survey, "field 'mSurvey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerSchoolAdapter.FarmerSchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mType = null;
    target.mTelephone = null;
    target.mSurvey = null;
  }
}
