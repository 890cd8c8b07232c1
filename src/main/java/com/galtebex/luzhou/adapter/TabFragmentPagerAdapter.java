package com.galtebex.luzhou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtebex.luzhou.entity.TabItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves one fragment and one title per TabItemEntity. It starts empty; setListContent fills it.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<TabItemEntity> listContent = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the tabs and tells the pager (and a TabLayout set up with it) to rebuild.
     */
    public void setListContent(List<TabItemEntity> listContent) {
        this.listContent = new ArrayList<>(listContent);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return listContent.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return listContent.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listContent.get(position).getTitle();
    }
}
