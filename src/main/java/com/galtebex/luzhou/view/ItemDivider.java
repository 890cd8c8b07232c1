/*
 * Reserves a gap under list rows and paints a drawable in it. getItemOffsets adds the drawable's
 * intrinsic height below each row that has an adapter position and is not the last item. onDraw
 * paints the drawable in that same gap, across the list's width less its own padding and the extra
 * padding on each side. A null drawable gives no gap and draws nothing.
 */
package com.galtebex.luzhou.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider drawn below every row of a vertical list except the last, inset by the given
 * padding on both sides.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int padding;

    public ItemDivider(Drawable divider, int padding) {
        this.divider = divider;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is the case of a row being removed. With 5 items, positions 0 to 3 get the
        // gap and position 4 gets none.
        if (divider != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as getItemOffsets, so a divider is drawn only where a gap was made.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin, where the reserved gap
            // begins.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
