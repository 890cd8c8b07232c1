/*
 * Fills the activity's five view fields, the toolbar, both radio buttons, the group and the pager,
 * by id under a root view, and nulls them on unbind. The one-argument constructor takes the decor
 * view as the root, so the layout must be set first. A missing id or a view of the wrong class
 * stops binding with the field name in the error. unbind may be called once only.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class PhysicalExaminationActivity_ViewBinding implements Unbinder
{
    private PhysicalExaminationActivity target;

    @UiThread
    public PhysicalExaminationActivity_ViewBinding(PhysicalExaminationActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhysicalExaminationActivity_ViewBinding(PhysicalExaminationActivity target, View source)
    {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mBtnMonthReport = Utils.findRequiredViewAsType(source, R.id.physical_exam_month_report, "field 'mBtnMonthReport'", RadioButton.class);
        target.mBtnYearReport = Utils.findRequiredViewAsType(source, R.id.physical_exam_year_report, "field 'mBtnYearReport'", RadioButton.class);
        // The group must be a RadioGroup, because the activity sets its checked-change listener to
        // drive the pager.
        target.mReportGroup = Utils.findRequiredViewAsType(source, R.id.physical_exam_report_group, "field 'mReportGroup'", RadioGroup.class);
        target.mPagers = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPagers'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhysicalExaminationActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnMonthReport = null;
        target.mBtnYearReport = null;
        target.mReportGroup = null;
        target.mPagers = null;
    }
}
