/*
 * Binds the add-training-record screen's views into fields of its activity, wires its submit
 * button, and later tears the same wiring down. One of the two constructors runs once the layout
 * is in place. Each required view is looked up by id under the source view, cast to the field's
 * type and stored directly on the target. The commit button's view is also kept in mCommitView so
 * that unbind can detach its listener. After unbind the target's view fields are null, and a
 * second unbind call throws.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FarmerTrainingRecordAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private FarmerTrainingRecordAddActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds the target through the
   * anonymous class.
   */
  private View mCommitView;

  @UiThread
  public FarmerTrainingRecordAddActivity_ViewBinding(FarmerTrainingRecordAddActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // resolves. The layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerTrainingRecordAddActivity_ViewBinding(final FarmerTrainingRecordAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message carries the quoted field description if
    // the id is absent or the view has another type. A layout change therefore shows up at bind
    // time rather than as a later NullPointerException.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.farmer_add_school_type, "field 'mSchoolType'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.farmer_add_course_subject, "field 'mSubject'", EditText.class);
    target.mLayoutCourseType = Utils.findRequiredViewAsType(source, R.id.farmer_add_check_type, "field 'mLayoutCourseType'", LinearLayout.class);
    target.mCourseTypeText = Utils.findRequiredViewAsType(source, R.id.farmer_add_check_type_text, "field 'mCourseTypeText'", TextView.class);
    target.mLayoutStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_add_study_time, "field 'mLayoutStudyTime'", LinearLayout.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_add_study_time_text, "field 'mStudyTime'", TextView.class);
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.farmer_add_photo_count, "field 'mPhotoCount'", TextView.class);
    target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.farmer_add_headmaster, "field 'mHeadmaster'", EditText.class);
    target.mVicePresident = Utils.findRequiredViewAsType(source, R.id.farmer_add_vice_president, "field 'mVicePresident'", EditText.class);
    target.mTeacherInCharge = Utils.findRequiredViewAsType(source, R.id.farmer_add_teacher_in_charge, "field 'mTeacherInCharge'", EditText.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.farmer_add_teacher, "field 'mTeacher'", EditText.class);
    target.mProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.farmer_add_teacher_professional_title, "field 'mProfessionalTitle'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.farmer_add_participation_count, "field 'mCount'", EditText.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_1, "field 'mImage1'", ImageView.class);
    target.mDelete1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_1, "field 'mDelete1'", ImageView.class);
    target.mTextName1 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_1, "field 'mTextName1'", EditText.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_2, "field 'mImage2'", ImageView.class);
    target.mDelete2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_2, "field 'mDelete2'", ImageView.class);
    target.mTextName2 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_2, "field 'mTextName2'", EditText.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_3, "field 'mImage3'", ImageView.class);
    target.mDelete3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_3, "field 'mDelete3'", ImageView.class);
    target.mTextName3 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_3, "field 'mTextName3'", EditText.class);
    target.mImage4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_upload_picture_4, "field 'mImage4'", ImageView.class);
    target.mDelete4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_delete_4, "field 'mDelete4'", ImageView.class);
    target.mTextName4 = Utils.findRequiredViewAsType(source, R.id.farmer_add_picture_name_4, "field 'mTextName4'", EditText.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.farmer_add_content, "field 'mTextContent'", EditText.class);
    target.mTextAdvice = Utils.findRequiredViewAsType(source, R.id.farmer_add_advice, "field 'mTextAdvice'", EditText.class);
    // The commit button is found once and cast separately because the same view both fills
    // mBtnCommit and receives the click handler.
    view = Utils.findRequiredView(source, R.id.farmer_add_btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.farmer_add_btn_commit, "field 'mBtnCommit'", Button.class);
    mCommitView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap does not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the field be cleared before the rest runs, so a repeat call hits
    // the null check and throws instead of clearing again.
    FarmerTrainingRecordAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a discarded layout; code
    // reading these fields after unbind sees null.
    target.mToolbar = null;
    target.mSchoolType = null;
    target.mSubject = null;
    target.mLayoutCourseType = null;
    target.mCourseTypeText = null;
    target.mLayoutStudyTime = null;
    target.mStudyTime = null;
    target.mPhotoCount = null;
    target.mHeadmaster = null;
    target.mVicePresident = null;
    target.mTeacherInCharge = null;
    target.mTeacher = null;
    target.mProfessionalTitle = null;
    target.mCount = null;
    target.mImage1 = null;
    target.mDelete1 = null;
    target.mTextName1 = null;
    target.mImage2 = null;
    target.mDelete2 = null;
    target.mTextName2 = null;
    target.mImage3 = null;
    target.mDelete3 = null;
    target.mTextName3 = null;
    target.mImage4 = null;
    target.mDelete4 = null;
    target.mTextName4 = null;
    target.mTextContent = null;
    target.mTextAdvice = null;
    target.mBtnCommit = null;

    // Detaching the listener breaks the button's reference back to the activity.
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
