/*
 * Shows a toolbar titled with name above a row of tabs and a ViewPager holding the given pages,
 * one page per FragmentWrapper. getInstance sets the wrappers and title directly as fields. The
 * toolbar becomes the host's action bar, so the host must be an AppCompatActivity, and its
 * navigation button finishes that activity.
 */
package com.galtebex.luzhou.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;

import java.util.List;

/**
 * TabFragmentContainerNoTitlebar with a toolbar above the tabs that shows the title and closes the
 * host screen.
 */
public class TabFragmentContainer extends BaseFragment {

    List<FragmentWrapper> listWrapper;
    String name;

    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;

    public static Fragment getInstance(List<FragmentWrapper> listWrapper, String name) {
        TabFragmentContainer tabFragmentContainer = new TabFragmentContainer();
        tabFragmentContainer.listWrapper = listWrapper;
        tabFragmentContainer.name = name;
        return tabFragmentContainer;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_tab_news_container;
    }

    @Override
    public void initView() {
        // Restored by the system, the fragment has no tabs: its host puts a new one in its place.
        if (listWrapper == null) return;
        mToolbar.setTitle(name);
        ((AppCompatActivity) mCtx).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> mCtx.finish());

        for (int i = 0; i < listWrapper.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listWrapper.get(i).getName()));
        }
        // Keeps up to six pages alive on each side of the current one, so with seven tabs or fewer
        // no page is destroyed when switching.
        viewPager.setOffscreenPageLimit(6);
        // Up to four tabs share the width equally, and more tabs scroll. With a single wrapper the
        // bar is hidden, leaving just its page under the toolbar.
        if (listWrapper.size() <= 4) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            if (listWrapper.size() == 1) {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), listWrapper));
        tabLayout.setupWithViewPager(viewPager);
    }
}
