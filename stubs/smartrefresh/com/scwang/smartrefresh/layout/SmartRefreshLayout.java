/*
 * Stand-in for SmartRefreshLayout 1.x in this project: the real library is not served by any
 * registry here. A FrameLayout around one content child. Dragging down while the content is at its
 * top starts a refresh (onRefresh); dragging up while it is at its end starts a load-more
 * (onLoadmore, only with an OnRefreshLoadmoreListener). The content follows the finger a little;
 * no header or footer is drawn. finishRefresh/finishLoadmore end the states.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull-to-refresh / push-to-load-more container.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Drag distance (dp) that triggers a refresh or load-more when the finger lifts. */
    private static final int TRIGGER_DP = 60;

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private float downX;
    /** +1 while pulling down, -1 while pushing up, 0 when not dragging. */
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.refreshListener = listener;
    }

    /** Ends a running refresh. */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    /** Ends a running load-more. */
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (refreshing || loading || !(refreshListener instanceof OnRefreshLoadmoreListener)) {
            return;
        }
        loading = true;
        ((OnRefreshLoadmoreListener) refreshListener).onLoadmore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionOf(ev);
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionOf(ev);
                }
                if (dragDirection != 0 && content != null) {
                    float dy = ev.getY() - downY;
                    float shown = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(shown / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dragDirection > 0 && dy >= triggerDistance) {
                    startRefresh();
                } else if (dragDirection < 0 && -dy >= triggerDistance) {
                    startLoadmore();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                if (content != null) {
                    content.setTranslationY(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 1 for a pull down at the top, -1 for a push up at the end (with load-more), else 0. */
    private int directionOf(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return 0;
        }
        View scrollable = findScrollable(getContent());
        if (dy > 0 && (scrollable == null || !scrollable.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && refreshListener instanceof OnRefreshLoadmoreListener
                && (scrollable == null || !scrollable.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The content itself if it scrolls, else the first scrolling view inside it. */
    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
