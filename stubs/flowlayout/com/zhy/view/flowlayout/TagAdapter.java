/*
 * Stand-in for the hongyangAndroid FlowLayout library in this project: the real library is not
 * served by any registry here. Supplies the tag data and views to a TagFlowLayout and holds the
 * positions to show selected; setSelectedList and notifyDataChanged redraw the attached layout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data and views of the tags.
 *
 * @param <T> the tag data type
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Makes the view of one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether a tag starts selected when the views are (re)built, besides the selected list. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Sets the positions shown selected and redraws the attached layout. */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /** Rebuilds the attached layout's tags from the data and the selected list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
