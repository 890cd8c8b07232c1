/*
 * Two-page screen for a monthly report and a yearly exam report, where the radio buttons and the
 * pager follow each other both ways. Checking a button moves the pager, and swiping the pager
 * checks the matching button. Page indexes 0 and 1 must match both the order in which the
 * fragments are added and the switch cases in both listeners. The toolbar's back arrow finishes
 * the activity.
 */
package com.galtebex.luzhou.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.PhysicalExamMonthFragment;
import com.galtebex.luzhou.fragment.PhysicalExamYearFragment;

import java.util.ArrayList;

public class PhysicalExaminationActivity extends BaseActivity
{

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.physical_exam_month_report)
    RadioButton mBtnMonthReport;

    @BindView(R.id.physical_exam_year_report)
    RadioButton mBtnYearReport;

    @BindView(R.id.physical_exam_report_group)
    RadioGroup mReportGroup;

    @BindView(R.id.view_pager)
    ViewPager mPagers;

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_physical_examination;
    }

    @Override
    public void initView()
    {
        initToolBar();
        initViewPager();
    }

    private void initToolBar()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initViewPager()
    {
        // Checked before the listeners are attached, so no page change is triggered; the pager
        // starts on page 0 anyway.
        mBtnMonthReport.setChecked(true);

        ArrayList<FragmentWrapper> fragments = new ArrayList<>();
        // Index 0 holds the monthly fragment and index 1 the yearly one; both are created with two
        // empty string arguments.
        fragments.add(new FragmentWrapper(0, "月度报告", PhysicalExamMonthFragment.newInstance("", "")));
        fragments.add(new FragmentWrapper(1,"体检报告", PhysicalExamYearFragment.newInstance("", "")));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mPagers.setAdapter(adapter);

        //拿来做按钮那边点击用
        mReportGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id is ignored. The round trip stops here: a swipe checks a button,
            // this listener moves to the page already showing, and checking an already checked
            // button raises no further change.
            switch (checkedId)
            {
                case R.id.physical_exam_month_report:
                    mPagers.setCurrentItem(0);
                    break;

                case R.id.physical_exam_year_report:
                    mPagers.setCurrentItem(1);
                    break;
            }
        });

        //左右滑动的事件处理
        //拿来做左右切换 设置选项用
        mPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Example: swiping to page 1 checks the year button, which calls setCurrentItem(1)
                // on the page already shown.
                switch (i)
                {
                    case 0:
                        mBtnMonthReport.setChecked(true);
                        break;
                    case 1:
                        mBtnYearReport.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }
}
