/*
 * Fills the six view fields of a TeacherViewHolder from its row view and clears them again in
 * unbind. ButterKnife.bind in the holder's constructor creates this object, and the target field
 * links that call to the later unbind.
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

public class TeachersAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeachersAdapter.TeacherViewHolder target;

  @UiThread
  public TeachersAdapter$TeacherViewHolder_ViewBinding(TeachersAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing from the row
    // layout or the view is not of the given class. The layout and the holder's ids must therefore
    // stay in step.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_teacher_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_teacher_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_teacher_type, "field 'mType'", TextView.class);
    target.mProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.item_teacher_professional_title, "field 'mProfessionalTitle'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.item_teacher_telephone, "field 'mTelephone'", TextView.class);
    target.mMainSubject = Utils.findRequiredViewAsType(source, R.id.item_teacher_main_subject, "field 'mMainSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachersAdapter.TeacherViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mType = null;
    target.mProfessionalTitle = null;
    target.mTelephone = null;
    target.mMainSubject = null;
  }
}
