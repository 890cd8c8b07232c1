/*
 * Supplies tag views for a flow layout, one per dictionary entry. Each tag shows the entry's
 * detail name on a background that changes when the tag is checked.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.view.BadgeDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CategoryTaskAdapter extends TagAdapter<DictionaryType> {

    private Context context;
    private LayoutInflater mInflater;
    private Resources mRes;

    public CategoryTaskAdapter(Context context, List<DictionaryType> datas) {
        super(datas);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mRes = this.context.getResources();
    }

    @Override
    public View getView(FlowLayout parent, int position, DictionaryType item) {
        // A fresh view is inflated on every call, and the cast requires the layout's root to be a
        // TextView.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_course_video_tag, null, false);
        tv.setText(item.getDetailName());
        // Each tag gets its own state drawable. States are matched in the order they were added,
        // so the checked badge must come before the empty state set. The empty set matches any
        // state and serves as the default.
        StateListDrawable bg = new StateListDrawable();

        bg.addState(new int []{android.R.attr.state_checked}, new BadgeDrawable(mRes));
        bg.addState(new int []{},mRes.getDrawable(R.drawable.shape_tag_unchecked));

        tv.setBackground(bg);
        return tv;
    }

    @Override
    public boolean setSelected(int position, DictionaryType item) {
        return super.setSelected(position, item);
    }
}
