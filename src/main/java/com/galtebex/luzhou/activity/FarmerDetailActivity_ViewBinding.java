package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

/**
 * Fills FarmerDetailActivity's bound view fields from a root view, and unbind clears them again.
 */
public class FarmerDetailActivity_ViewBinding implements Unbinder {
    private FarmerDetailActivity target;

    @UiThread
    public FarmerDetailActivity_ViewBinding(FarmerDetailActivity target) {
        // With no root given, views are looked up in the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FarmerDetailActivity_ViewBinding(FarmerDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.farmer_detail_title, "field 'mTitle'", TextView.class);
        target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.farmer_detail_school_type, "field 'mSchoolType'", TextView.class);
        target.mCourseType = Utils.findRequiredViewAsType(source, R.id.farmer_detail_course_type, "field 'mCourseType'", TextView.class);
        target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.farmer_detail_study_time, "field 'mStudyTime'", TextView.class);
        target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.farmer_detail_headmaster, "field 'mHeadmaster'", TextView.class);
        target.mVicePresident = Utils.findRequiredViewAsType(source, R.id.farmer_detail_vice_president, "field 'mVicePresident'", TextView.class);
        target.mTeacherInCharge = Utils.findRequiredViewAsType(source, R.id.farmer_detail_teacher_in_charge, "field 'mTeacherInCharge'", TextView.class);
        target.mTeacher = Utils.findRequiredViewAsType(source, R.id.farmer_detail_teacher, "field 'mTeacher'", TextView.class);
        target.mProfessionalTitle = Utils.findRequiredViewAsType(source, R.id.farmer_detail_professional_title, "field 'mProfessionalTitle'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.farmer_detail_count, "field 'mCount'", TextView.class);
        target.mRecorder = Utils.findRequiredViewAsType(source, R.id.farmer_detail_recorder, "field 'mRecorder'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.farmer_detail_content, "field 'mContent'", TextView.class);
        target.mAdvice = Utils.findRequiredViewAsType(source, R.id.farmer_detail_advice, "field 'mAdvice'", TextView.class);
        target.mPhotoLabel = Utils.findRequiredViewAsType(source, R.id.farmer_detail_photo_label, "field 'mPhotoLabel'", TextView.class);
        target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.farmer_detail_photo_list, "field 'mPhotoList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FarmerDetailActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
        target.mSchoolType = null;
        target.mCourseType = null;
        target.mStudyTime = null;
        target.mHeadmaster = null;
        target.mVicePresident = null;
        target.mTeacherInCharge = null;
        target.mTeacher = null;
        target.mProfessionalTitle = null;
        target.mCount = null;
        target.mRecorder = null;
        target.mContent = null;
        target.mAdvice = null;
        target.mPhotoLabel = null;
        target.mPhotoList = null;
    }
}
