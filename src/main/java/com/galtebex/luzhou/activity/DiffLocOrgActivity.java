/*
 * Shows a toolbar and two swipeable tabs: a chamber party organisation list and a chamber news
 * feed. TabPagerAdapter connects the two fragments to the ViewPager, and TabLayout gets its titles
 * and selection from the pager through setupWithViewPager. initView sets up the toolbar first,
 * then the pager.
 */
package com.galtebex.luzhou.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.DiffLocOrgListFragment;
import com.galtebex.luzhou.fragment.FragmentWrapper;
import com.galtebex.luzhou.fragment.NewsFragment;

import java.util.ArrayList;

public class DiffLocOrgActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;

    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;

    private TabPagerAdapter mAdapter;
    /**
     * Filled once in initViewPager; the order of the list is the order of the tabs.
     */
    private ArrayList<FragmentWrapper> listWrapper = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_diff_loc_org;
    }

    @Override
    public void initView() {
        initToolBar();
        initViewPager();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    private void initViewPager() {
        listWrapper.add(new FragmentWrapper(0, "商会党组织", DiffLocOrgListFragment.newInstance()));
        listWrapper.add(new FragmentWrapper(1, "商会动态", NewsFragment.newInstance("011303", "")));
        // The adapter takes the wrapper list built just above, so the wrappers must be added
        // before this line.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), listWrapper);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 6 is above the two pages here, so both fragments stay alive once created and
        // are not rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {}
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }
}
