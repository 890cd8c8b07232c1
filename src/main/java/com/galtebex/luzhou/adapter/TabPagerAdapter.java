/*
 * Backs a tabbed pager with a list of FragmentWrapper entries, each supplying one page's fragment
 * and title; the list is kept by reference, so count and pages follow the caller's list.
 */
package com.galtebex.luzhou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtebex.luzhou.fragment.FragmentWrapper;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentWrapper> listWrapper;

    public TabPagerAdapter(FragmentManager fm, List<FragmentWrapper> listWrapper) {
        super(fm);
        this.listWrapper = listWrapper;
    }

    @Override
    public Fragment getItem(int position) {
        return listWrapper.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return listWrapper.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps any index onto the list, so position 5 with three entries gives the
        // title of entry 2.
        return listWrapper.get(position % listWrapper.size()).getName();
    }
}
