/*
 * Paints a tag background into the drawable's bounds in two steps: a rounded-rectangle outline,
 * then a filled right triangle with its right angle on the bottom-right corner. Both paints take
 * one colour from resources, and alpha and colour filter always go to both.
 */
package com.galtebex.luzhou.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galtebex.luzhou.R;

/**
 * Background of a checked tag: a rounded outline in the primary colour with a filled triangle
 * badge in the bottom-right corner.
 */
public class BadgeDrawable extends Drawable {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public BadgeDrawable(Resources res) {
        int color = res.getColor(R.color.colorPrimary);
        float density = res.getDisplayMetrics().density;
        // The radius is 4 dp and the stroke 1 dp in pixels; at density 3, that gives 12 px and 3
        // px.
        radius = 4 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // A stroke straddles its path, so insetting by half its width keeps the outline inside the
        // bounds: a 3 px stroke moves each side in by 1.5 px.
        float inset = strokePaint.getStrokeWidth() / 2;
        RectF outline = new RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        canvas.drawRoundRect(outline, radius, radius, strokePaint);

        // Each leg of the triangle is half the shorter side, so bounds of 100 by 40 give legs of
        // 20 px.
        float side = Math.min(bounds.width(), bounds.height()) / 2f;
        Path badge = new Path();
        badge.moveTo(bounds.right, bounds.bottom - side);
        badge.lineTo(bounds.right, bounds.bottom);
        badge.lineTo(bounds.right - side, bounds.bottom);
        badge.close();
        canvas.drawPath(badge, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
