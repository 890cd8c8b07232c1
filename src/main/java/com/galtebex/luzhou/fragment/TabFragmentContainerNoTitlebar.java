/*
 * Hosts a tab strip above a pager of child fragments described by a list of wrappers passed to
 * getInstance. The list and name go into fields on the new instance rather than into arguments, so
 * they exist only for an instance made by getInstance. When the view is built, initView adds a tab
 * for each wrapper, picks the tab mode from the count, and hands the list to TabPagerAdapter,
 * which the strip then follows.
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

import java.util.List;

public class TabFragmentContainerNoTitlebar extends BaseFragment {

    TabPagerAdapter pagerAdapter;
    List<FragmentWrapper> listWrapper;


    String name;
    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;

    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;

    /**
     * 生成实例
     */
    public static Fragment getInstance(List<FragmentWrapper> listWrapper, String name) {
        TabFragmentContainerNoTitlebar tabFragmentContainer = new TabFragmentContainerNoTitlebar();
        tabFragmentContainer.setNameAndId(listWrapper, name);
        return tabFragmentContainer;
    }

    private void setNameAndId(List<FragmentWrapper> listWrapper, String name) {
        this.listWrapper = listWrapper;
        this.name = name;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_tab_news_container_no_titlebar;
    }

    @Override
    public void initView() {
        // Restored by the system, the fragment has no tabs: its host puts a new one in its place.
        if (listWrapper == null) return;
        for (int i = 0; i < listWrapper.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listWrapper.get(i).getName()));
        }
        // Keeps up to six pages on each side of the current one alive instead of destroying them
        // when they leave the screen.
        viewPager.setOffscreenPageLimit(6);
        // With four or fewer tabs they share the width in fixed mode, and a single tab hides the
        // strip entirely; five or more tabs scroll.
        if (listWrapper.size() <= 4) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            if (listWrapper.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The child fragment manager makes the page fragments belong to this fragment;
        // setupWithViewPager then rebuilds the tabs from the adapter's page titles.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), listWrapper);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
