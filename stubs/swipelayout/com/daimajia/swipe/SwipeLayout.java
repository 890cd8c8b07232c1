/*
 * Stand-in for AndroidSwipeLayout in this project: the real library is not served by any registry
 * here. A FrameLayout with two children: the first is the surface (the row's content), the second
 * the menu, kept at the right edge. Swiping the surface to the left reveals the menu (when right
 * swipe is enabled); letting go past half the menu width leaves it open, otherwise it closes.
 * Swiping back, or tapping the surface while open, closes it. The menu slides in with the surface
 * (ShowMode.PullOut, the only mode the app uses).
 */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Row layout with a menu revealed by a left swipe.
 */
public class SwipeLayout extends FrameLayout {

    /** How the menu appears while the surface moves. */
    public enum ShowMode {
        /** The menu is pulled in from the right edge together with the surface. */
        PullOut
    }

    private boolean rightSwipeEnabled = true;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    /** How far the menu is revealed, 0 (closed) to the menu width (open). */
    private float offset;
    private ValueAnimator animator;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** PullOut is the only mode, so there is nothing to change. */
    public void setShowMode(ShowMode mode) {
    }

    public void setRightSwipeEnabled(boolean enabled) {
        this.rightSwipeEnabled = enabled;
        if (!enabled) {
            setOffset(0);
        }
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int menuRight = right - left - getPaddingRight();
            menu.layout(menuRight - menu.getMeasuredWidth(), menu.getTop(), menuRight,
                    menu.getTop() + menu.getMeasuredHeight());
        }
        offset = Math.min(offset, menuWidth());
        applyOffset();
    }

    private void setOffset(float value) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = Math.max(0, Math.min(menuWidth(), value));
        applyOffset();
    }

    private void applyOffset() {
        View surface = surface();
        View menu = menu();
        if (surface != null) {
            surface.setTranslationX(-offset);
        }
        if (menu != null) {
            menu.setTranslationX(menuWidth() - offset);
            menu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void settle(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    private boolean isOpen() {
        return offset > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!rightSwipeEnabled || menu() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                // While open, a touch on the surface belongs to this layout (drag or tap to close).
                return isOpen() && ev.getX() < getWidth() - offset;
            case MotionEvent.ACTION_MOVE:
                startDragIfSwiping(ev);
                return dragging;
            default:
                return false;
        }
    }

    private void startDragIfSwiping(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                && (dx < 0 || startOffset > 0)) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!rightSwipeEnabled || menu() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSwiping(ev);
                if (dragging) {
                    setOffset(startOffset - (ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(offset > menuWidth() / 2f ? menuWidth() : 0);
                } else if (isOpen()) {
                    settle(0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
