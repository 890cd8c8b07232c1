/*
 * Assembles the main tabs as a list of FragmentWrapper pages, each tagged with its index, and
 * hands them to a TabPagerAdapter on a ViewPager tied to the TabLayout. The 学教 tab is itself a
 * StudyEducationFragment holding its own three sub-pages. Every page switch sends a local
 * ACTION_DRAWER_CHANGED broadcast. Back presses are first offered to the 学习 tab's
 * OnlineCourseFragment before the default handling.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.BranchConstructionFragment;
import com.galtebex.luzhou.fragment.CommunicationFragment;
import com.galtebex.luzhou.fragment.CommunicationLuXianFragment;
import com.galtebex.luzhou.fragment.ConvenienceServiceFragment;
import com.galtebex.luzhou.fragment.CourseMaterialFragment;
import com.galtebex.luzhou.fragment.CourseVideoFragment;
import com.galtebex.luzhou.fragment.FlowFragment;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.NewsAggregationFragment;
import com.galtebex.luzhou.fragment.NetworkSchoolFragment;
import com.galtebex.luzhou.fragment.OnlineCourseFragment;
import com.galtebex.luzhou.fragment.OrgLifeFragment;
import com.galtebex.luzhou.fragment.NewsDynamicFragment;
import com.galtebex.luzhou.fragment.PartyNewsFragment;
import com.galtebex.luzhou.fragment.PartyServiceFragment;
import com.galtebex.luzhou.fragment.StudyEducationFragment;
import com.galtebex.luzhou.fragment.UserFragment;
import com.galtebex.luzhou.receiver.CustomIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one bottom tab per main page, the home page first and "Mine" last. Every page
 * stays alive, so the pages' receivers hear each other's broadcasts.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        List<FragmentWrapper> pages = new ArrayList<>();
        // Each wrapper takes pages.size() before it is added, so indices run 0, 1, 2… in tab
        // order; inserting a page in the middle shifts every later index.
        pages.add(new FragmentWrapper(pages.size(), "首页", NewsAggregationFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), PartyNewsFragment.MODULE_NAME, PartyNewsFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), "新闻资讯",
                NewsDynamicFragment.newInstance(NewsDynamicFragment.PARTY_WORK_CODE, NewsDynamicFragment.PARTY_WORK)));
        // Sub-pages of the 学教 tab, indexed from 0 in their own list: 课程资料 0, 网络党校 1, the course
        // video page 2.
        List<FragmentWrapper> studyPages = new ArrayList<>();
        studyPages.add(new FragmentWrapper(studyPages.size(), "课程资料", CourseMaterialFragment.newInstance("", "")));
        studyPages.add(new FragmentWrapper(studyPages.size(), "网络党校", NetworkSchoolFragment.newInstance("", "")));
        studyPages.add(new FragmentWrapper(studyPages.size(), CourseVideoFragment.MODULE_NAME,
                CourseVideoFragment.newInstance("", "")));
        // The 学教 tab nests the three sub-pages built above, so it takes index 3 here.
        pages.add(new FragmentWrapper(pages.size(), "学教", StudyEducationFragment.getInstance(studyPages, "学教")));
        pages.add(new FragmentWrapper(pages.size(), OrgLifeFragment.MODULE_NAME, OrgLifeFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), "支部建设", BranchConstructionFragment.newInstance()));
        pages.add(new FragmentWrapper(pages.size(), "学习", OnlineCourseFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), FlowFragment.MODULE_NAME, FlowFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), ConvenienceServiceFragment.MODULE_NAME,
                ConvenienceServiceFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), PartyServiceFragment.MODULE_NAME, PartyServiceFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), "互动交流", CommunicationFragment.newInstance("", "")));
        pages.add(new FragmentWrapper(pages.size(), "泸县" + CommunicationLuXianFragment.MODULE_NAME,
                CommunicationLuXianFragment.newInstance("", "")));
        // 我的 is added last; with thirteen pages it gets index 12.
        pages.add(new FragmentWrapper(pages.size(), "我的", UserFragment.newInstance("", "")));

        ViewPager viewPager = findViewById(R.id.main_view_pager);
        TabLayout tabLayout = findViewById(R.id.main_tab);
        // The offscreen limit equals the page count, 13 here, so the pager never destroys a page;
        // Math.max keeps the limit at least 1 if the list were empty.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sent on every tab change, whatever page is chosen.
                localBroadcastManager.sendBroadcast(new Intent(CustomIntent.ACTION_DRAWER_CHANGED));
            }
        });
    }

    /** Back goes back inside the learning tab's 数字图书馆 page first, while it has somewhere to go. */
    @Override
    public void onBackPressed() {
        ViewPager viewPager = findViewById(R.id.main_view_pager);
        // getItem is asked for the current position to learn which page is showing.
        Fragment page = ((TabPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        // All three must hold: the 学习 page is current, a login token is stored, and isLib reports
        // true; otherwise back falls through to the default handling.
        if (page instanceof OnlineCourseFragment && !TextUtils.isEmpty(preferences.getToken())
                && ((OnlineCourseFragment) page).isLib()) {
            ((OnlineCourseFragment) page).goBack();
        } else {
            super.onBackPressed();
        }
    }
}
