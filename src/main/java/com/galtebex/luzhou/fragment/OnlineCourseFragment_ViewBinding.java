/*
 * Binds the views of OnlineCourseFragment's layout to its fields, and releases them later. The
 * constructor looks up twenty-two views by id in source: the course tabs and pager, a drawer with
 * a right-hand panel, course, teacher and farmer filter sections with their tag groups and
 * reset/confirm buttons, and several text views. unbind nulls each field the constructor set and
 * may run only once.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OnlineCourseFragment_ViewBinding implements Unbinder {
  private OnlineCourseFragment target;

  @UiThread
  public OnlineCourseFragment_ViewBinding(OnlineCourseFragment target, View source) {
    // target is kept so that unbind can clear the same fragment later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class, naming the field in the message. Every id here must therefore exist in the inflated
    // layout with the stated type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.course_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.course_view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.type_right_layout, "field 'mLayoutType'", FrameLayout.class);
    // The course, teacher and farmer sections of the drawer; each gets its own tag group and
    // reset/confirm button pair below.
    target.mLayoutCourse = Utils.findRequiredViewAsType(source, R.id.drawer_layout_course, "field 'mLayoutCourse'", LinearLayout.class);
    target.mLayoutTeacher = Utils.findRequiredViewAsType(source, R.id.drawer_layout_teacher, "field 'mLayoutTeacher'", LinearLayout.class);
    target.mLayoutFarmer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_farmer, "field 'mLayoutFarmer'", LinearLayout.class);
    // Video filters use two tag groups, a top level and a sub level, while teacher and farmer have
    // one group each.
    target.mVideoTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_tag_group, "field 'mVideoTypes'", TagFlowLayout.class);
    target.mVideoSubTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_sub_tag_group, "field 'mVideoSubTypes'", TagFlowLayout.class);
    target.mTeacherTypes = Utils.findRequiredViewAsType(source, R.id.course_teacher_type_tag_group, "field 'mTeacherTypes'", TagFlowLayout.class);
    target.mFarmerTypes = Utils.findRequiredViewAsType(source, R.id.course_farmer_type_tag_group, "field 'mFarmerTypes'", TagFlowLayout.class);
    // Buttons come in reset/confirm pairs, one pair for each of the three filter sections.
    target.mBtnVideoReset = Utils.findRequiredViewAsType(source, R.id.course_video_btn_reset, "field 'mBtnVideoReset'", Button.class);
    target.mBtnVideoConfirm = Utils.findRequiredViewAsType(source, R.id.course_video_btn_confirm, "field 'mBtnVideoConfirm'", Button.class);
    target.mBtnTeacherReset = Utils.findRequiredViewAsType(source, R.id.course_teacher_btn_reset, "field 'mBtnTeacherReset'", Button.class);
    target.mBtnTeacherConfirm = Utils.findRequiredViewAsType(source, R.id.course_teacher_btn_confirm, "field 'mBtnTeacherConfirm'", Button.class);
    target.mBtnFarmerReset = Utils.findRequiredViewAsType(source, R.id.course_farmer_btn_reset, "field 'mBtnFarmerReset'", Button.class);
    target.mBtnFarmerConfirm = Utils.findRequiredViewAsType(source, R.id.course_farmer_btn_confirm, "field 'mBtnFarmerConfirm'", Button.class);
    target.mTextCover = Utils.findRequiredViewAsType(source, R.id.online_course_cover, "field 'mTextCover'", TextView.class);
    // These four text views use main_ ids, so the fragment's layout must include views with those
    // ids as well.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'mUsername'", TextView.class);
    target.mSelfStudy = Utils.findRequiredViewAsType(source, R.id.main_self_study, "field 'mSelfStudy'", TextView.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.main_study_time, "field 'mStudyTime'", TextView.class);
    target.mBranchManagement = Utils.findRequiredViewAsType(source, R.id.main_branch_management, "field 'mBranchManagement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCourseFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no views after
    // unbind. A field added to one list must be added to the other.
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mLayoutType = null;
    target.mLayoutCourse = null;
    target.mLayoutTeacher = null;
    target.mLayoutFarmer = null;
    target.mVideoTypes = null;
    target.mVideoSubTypes = null;
    target.mTeacherTypes = null;
    target.mFarmerTypes = null;
    target.mBtnVideoReset = null;
    target.mBtnVideoConfirm = null;
    target.mBtnTeacherReset = null;
    target.mBtnTeacherConfirm = null;
    target.mBtnFarmerReset = null;
    target.mBtnFarmerConfirm = null;
    target.mTextCover = null;
    target.mUsername = null;
    target.mSelfStudy = null;
    target.mStudyTime = null;
    target.mBranchManagement = null;
  }
}
