package com.galtebex.luzhou.entity;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title and its page.
 */
public class TabItemEntity {
    private String title;
    private Fragment fragment;

    public TabItemEntity(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
