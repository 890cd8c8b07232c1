package com.galtebex.luzhou.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of a function grid: every item keeps a gap of the given size on its right and bottom
 * edges, painted in the given colour.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public RecyclerSpace(int space, int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Right edge, then bottom edge including the corner.
            c.drawRect(right, top, right + space, bottom, paint);
            c.drawRect(left, bottom, right + space, bottom + space, paint);
        }
    }
}
