/*
 * Fills StudyEducationFragment's nine view fields from a view tree by ID and later clears them.
 * The constructor looks each ID up under source and casts it to the field's type;
 * Utils.findRequiredViewAsType fails, naming the field, if the view is missing or of another type.
 * unbind nulls the same fields and may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StudyEducationFragment_ViewBinding implements Unbinder {
  private StudyEducationFragment target;

  @UiThread
  public StudyEducationFragment_ViewBinding(StudyEducationFragment target, View source) {
    // The target is kept so unbind can null these same fields later.
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_container_fragment_tab, "field 'tabLayout'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.type_right_layout, "field 'mLayoutType'", FrameLayout.class);
    target.mLayoutCourse = Utils.findRequiredViewAsType(source, R.id.drawer_layout_course, "field 'mLayoutCourse'", LinearLayout.class);
    target.mVideoTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_tag_group, "field 'mVideoTypes'", TagFlowLayout.class);
    target.mVideoSubTypes = Utils.findRequiredViewAsType(source, R.id.course_video_type_sub_tag_group, "field 'mVideoSubTypes'", TagFlowLayout.class);
    target.mBtnVideoReset = Utils.findRequiredViewAsType(source, R.id.course_video_btn_reset, "field 'mBtnVideoReset'", Button.class);
    target.mBtnVideoConfirm = Utils.findRequiredViewAsType(source, R.id.course_video_btn_confirm, "field 'mBtnVideoConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyEducationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the views, so any code touching them after
    // unbind sees null.
    target.viewPager = null;
    target.tabLayout = null;
    target.drawerLayout = null;
    target.mLayoutType = null;
    target.mLayoutCourse = null;
    target.mVideoTypes = null;
    target.mVideoSubTypes = null;
    target.mBtnVideoReset = null;
    target.mBtnVideoConfirm = null;
  }
}
