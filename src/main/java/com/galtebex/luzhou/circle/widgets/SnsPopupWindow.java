/*
 * Builds a popup whose content is a LinearLayout holding one TextView per action item, created in
 * the constructor in list order. showTitles copies the item titles into those views at
 * construction, before each show and on update, so a title changed through getmActionItems appears
 * the next time the popup is shown. A tap dismisses the popup first, then passes the tapped item
 * and its index to the listener if one is set.
 */
package com.galtebex.luzhou.circle.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.circle.bean.ActionItem;

import java.util.ArrayList;

/**
 * A moment's popup: 赞 (or 取消, once liked) and 评论, as its action items; a tap reports the item
 * and its index and closes the popup.
 */
public class SnsPopupWindow extends PopupWindow {
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout content;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content = (LinearLayout) getContentView();
        content.setBackgroundColor(context.getResources().getColor(R.color.circle_popup));
        // On older Android versions PopupWindow only dismisses on an outside touch when it has a
        // background, and a transparent drawable gives it one while the content's own color stays
        // visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.circle_popup_padding);
        for (int i = 0; i < mActionItems.size(); i++) {
            TextView item = new TextView(context);
            item.setTextColor(context.getResources().getColor(R.color.white));
            item.setPadding(padding, padding, padding, padding);
            // The index is fixed per view, but the item is read from the list at click time, so
            // the callback gets the current entry with its current title.
            final int position = i;
            item.setOnClickListener(v -> {
                // Dismissing before the callback closes the popup even when no listener is set.
                dismiss();
                if (mItemClickListener != null) mItemClickListener.onItemClick(mActionItems.get(position), position);
            });
            content.addView(item);
        }
        showTitles();
    }

    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Shows the popup beside the anchor (a moment's popup button). */
    public void showPopupWindow(View anchor) {
        showTitles();
        showAsDropDown(anchor);
    }

    @Override
    public void update() {
        showTitles();
        super.update();
    }

    private void showTitles() {
        // Child i must be the TextView built for item i, so the list must not grow past the views
        // added in the constructor, or getChildAt returns null here.
        for (int i = 0; i < mActionItems.size(); i++) {
            ((TextView) content.getChildAt(i)).setText(mActionItems.get(i).mTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
