package com.galtebex.luzhou.fragment;

import android.support.v4.app.Fragment;

/**
 * One tab of a tab container: its index, its title and its page.
 */
public class FragmentWrapper {
    private int index;
    private String name;
    private Fragment fragment;

    public FragmentWrapper(int index, String name, Fragment fragment) {
        this.index = index;
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
