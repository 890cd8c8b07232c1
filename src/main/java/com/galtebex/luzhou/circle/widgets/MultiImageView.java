/*
 * Rebuilds its children on each setList call: one horizontal row per three pictures, each picture
 * a square image loaded by Glide. Taps report the picture's index.
 */
package com.galtebex.luzhou.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.circle.bean.PhotoInfo;

import java.util.List;

/**
 * The pictures of a moment, three to a row; a tap reports the picture and its index.
 */
public class MultiImageView extends LinearLayout {
    private static final int PER_ROW = 3;

    private OnItemClickListener listener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<PhotoInfo> photos) {
        // Earlier rows are removed first, so repeated calls do not stack. An empty list leaves the
        // view empty.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.circle_photo_size);
        LinearLayout row = null;
        for (int i = 0; i < photos.size(); i++) {
            // A new row starts at indices 0, 3 and 6, so row is never null below. Five pictures
            // make one row of three and one of two.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // The right and bottom gaps of 8 are raw pixels, not dp.
            lp.setMargins(0, 0, 8, 8);
            row.addView(image, lp);
            // The placeholder colour shows until the picture loads.
            GlideApp.with(getContext()).load(photos.get(i).imagePath).placeholder(R.color.bg_no_photo).into(image);
            // Copied to a final local so each listener keeps its own index.
            final int position = i;
            image.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(v, position);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
