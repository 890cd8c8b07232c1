package com.galtebex.luzhou.circle.bean;

/**
 * One entry of the like/comment popup of a moment. The title is public: the detail screen reads it
 * and rewrites it ("赞" / "取消") to show the like state.
 */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        this.mTitle = title;
    }
}
