/*
 * Stand-in for MagicIndicator in this project: the real library is not served by any registry here.
 * A row of titles from a CommonNavigatorAdapter with the adapter's indicator drawn behind them.
 * In adjust mode the titles share the width equally; otherwise they keep their own width and the
 * row scrolls so the current title sits at the scroll pivot (a fraction of the width). The left
 * and right paddings inset the row.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab titles plus indicator, hosted in a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        IPagerIndicator ind = adapter.getIndicator(getContext());
        if (ind instanceof View) {
            indicator = ind;
            content.addView((View) ind, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null && titleContainer != null) {
            // Here each title's area is a Rect that already includes the padding around the text
            // (from titleAreas). The library instead passes PositionData objects, and its
            // indicator adds its own padding around each title's content bounds.
            indicator.onPositionDataProvide(titleAreas());
        }
        scrollToCurrent();
    }

    /** The area around each title's text (whole title for non-text titles). */
    private List<Rect> titleAreas() {
        List<Rect> areas = new ArrayList<>();
        int padX = (int) (10 * getResources().getDisplayMetrics().density);
        int padY = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            Rect area = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                Paint paint = text.getPaint();
                int halfWidth = (int) (paint.measureText(text.getText().toString()) / 2) + padX;
                Paint.FontMetrics fm = paint.getFontMetrics();
                int halfHeight = (int) ((fm.descent - fm.ascent) / 2) + padY;
                int cx = area.centerX();
                int cy = area.centerY();
                area.set(Math.max(area.left, cx - halfWidth), Math.max(area.top, cy - halfHeight),
                        Math.min(area.right, cx + halfWidth), Math.min(area.bottom, cy + halfHeight));
            }
            areas.add(area);
        }
        return areas;
    }

    private void scrollToCurrent() {
        if (scrollView == null || titleContainer == null
                || currentIndex >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(currentIndex);
        int target = (title.getLeft() + title.getRight()) / 2 - (int) (getWidth() * scrollPivotX);
        scrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator follows the drag here. The library also scrolls the title row and
        // tells the titles how far they are entering or leaving while the pager moves. Here the
        // row moves only on page selection and on layout.
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) {
                    title.onSelected(i, count);
                } else {
                    title.onDeselected(i, count);
                }
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
