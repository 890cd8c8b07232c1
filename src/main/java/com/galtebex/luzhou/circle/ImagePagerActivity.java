package com.galtebex.luzhou.circle;

import android.content.Context;
import android.content.Intent;

import com.galtebex.luzhou.activity.NewsImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a moment, full screen, from the tapped one: NewsImageActivity's pager.
 */
public class ImagePagerActivity extends NewsImageActivity {

    public static void startImagePagerActivity(Context context, List<String> photoUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(KEY_PHOTOS, new ArrayList<>(photoUrls));
        intent.putExtra(KEY_PHOTO_INDEX, position);
        context.startActivity(intent);
    }

    /** The size of the tapped picture as it was shown. */
    public static class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
