/*
 * Hosts one BranchFragment per organization type behind a swipeable ViewPager with a matching
 * TabLayout. initView creates the model and then builds the pages; each FragmentWrapper carries an
 * index, the tab label and its child fragment, and TabPagerAdapter serves those wrappers to the
 * pager through the child fragment manager.
 */
package com.galtebex.luzhou.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯
 *
 */
public class BranchTabFragmentContainer extends BaseFragment {

    String name;
    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;
    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    List<FragmentWrapper> listWrapper = new ArrayList<>();


    private static final String DIC_KEY = "branchShowType";

    private CommonModel commonModel;

    public static Fragment getInstance() {
        BranchTabFragmentContainer fragment = new BranchTabFragmentContainer();
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_branch_tab_news_container;
    }

    @Override
    public void initView() {
        commonModel = new CommonModel();
        initViewPager();
    }

    /**
     * 初始化TabLayout 和 viewPager 内容
     */
    private void initViewPager() {
        // The code differs per tab and becomes the organization_type filter of that tab's
        // requests; no tab passes a title.
        listWrapper.add(new FragmentWrapper(0, "全部", BranchFragment.newInstance("", "")));
        listWrapper.add(new FragmentWrapper(1, "农村", BranchFragment.newInstance("13", "")));
        listWrapper.add(new FragmentWrapper(2, "社区", BranchFragment.newInstance("2", "")));
        listWrapper.add(new FragmentWrapper(3, "机关", BranchFragment.newInstance("7", "")));
        listWrapper.add(new FragmentWrapper(4, "两新", BranchFragment.newInstance("12", "")));

        for (int i = 0; i < listWrapper.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listWrapper.get(i).getName()));
        }
        // A limit of 6 exceeds the five pages, so every page stays created and keeps its loaded
        // list and paging position while the user switches tabs.
        viewPager.setOffscreenPageLimit(6);

        // With the five wrappers here the scrollable branch runs; fewer than four would stretch
        // fixed tabs across the width, and exactly one would hide the tab row.
        if (listWrapper.size() < 4) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            if (listWrapper.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // getChildFragmentManager is used because the pages are nested inside this fragment, which
        // ties their lifecycle to it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), listWrapper);
        viewPager.setAdapter(pagerAdapter);
        // Links tab selection and page swipes in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

}
