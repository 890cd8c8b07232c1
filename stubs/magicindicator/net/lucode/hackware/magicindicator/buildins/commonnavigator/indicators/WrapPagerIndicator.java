/*
 * Stand-in for MagicIndicator in this project: the real library is not served by any registry here.
 * Draws a filled rounded rectangle around the current title's text; while the pager scrolls it
 * moves and resizes towards the next title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounded background behind the current title.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawn = new RectF();
    private List<Rect> areas = new ArrayList<>();
    private int position;
    private float offset;

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleAreas) {
        this.areas = titleAreas;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (areas.isEmpty() || position < 0 || position >= areas.size()) {
            return;
        }
        Rect from = areas.get(position);
        Rect to = position + 1 < areas.size() ? areas.get(position + 1) : from;
        drawn.set(from.left + (to.left - from.left) * offset,
                from.top + (to.top - from.top) * offset,
                from.right + (to.right - from.right) * offset,
                from.bottom + (to.bottom - from.bottom) * offset);
        float radius = drawn.height() / 2;
        canvas.drawRoundRect(drawn, radius, radius, paint);
    }
}
