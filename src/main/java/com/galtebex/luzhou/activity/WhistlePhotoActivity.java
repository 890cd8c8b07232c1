/*
 * Shows a swipeable full-screen gallery of the documents passed in the launch intent, starting at
 * a given index. initView reads the list and index, hands the list to an inner pager adapter, then
 * moves to the index. Each page inflates a preview layout with the image loaded by Glide, the
 * document's name and a position/total counter, and tapping any page closes the screen. Nothing is
 * shown when the list is missing or empty.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.whistle.PartyWhistleDocument;

import java.util.ArrayList;

public class WhistlePhotoActivity extends BaseActivity {

    public static final String KEY_PHOTOS = "key_photos";
    public static final String KEY_CURRENT_INDEX = "key_current_index";

    @BindView(R.id.view_pager)
    ViewPager mPager;

    private ArrayList<PartyWhistleDocument> photos;
    /**
     * Stays -1 when the intent has no KEY_CURRENT_INDEX.
     */
    private int index = -1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_activities_photo;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra(KEY_CURRENT_INDEX, -1);

            photos = intent.getParcelableArrayListExtra(KEY_PHOTOS);
            if (photos != null && photos.size() > 0) {
                SimplePagerAdapter pagerAdapter = new SimplePagerAdapter(this, photos);
                mPager.setAdapter(pagerAdapter);
                // Only indices above 0 move the pager, since 0 is already the first page and -1
                // means none was given; an index of 3 opens the fourth photo.
                if (index > 0) {
                    mPager.setCurrentItem(index);
                }
            }
        }
    }


    private class SimplePagerAdapter extends PagerAdapter {

        private Context mCtx;
        private LayoutInflater mInflater;
        private ArrayList<PartyWhistleDocument> mData;
        private ArrayMap<Integer, String> tmpStr = new ArrayMap<>();

        /**
         * The adapter keeps the caller's list reference and reads it on every call, so getCount
         * reflects that list's current size.
         */
        SimplePagerAdapter(Context ctx, ArrayList<PartyWhistleDocument> selectedPhotos) {
            mCtx = ctx;
            mInflater = LayoutInflater.from(mCtx);
            this.mData = selectedPhotos;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PartyWhistleDocument document = mData.get(position);
            View his = mInflater.inflate(R.layout.item_whistle_photo_preview, container, false);
            PhotoView image = his.findViewById(R.id.item_activity_preview_photo);
            TextView currentIndex = his.findViewById(R.id.item_activity_preview_current_photo_index);
            TextView photoCount = his.findViewById(R.id.item_activity_preview_photo_count);

            // 名称编辑功能
            ImageView editIcon = his.findViewById(R.id.item_activity_preview_name_edit);
            ImageView editIconCancel = his.findViewById(R.id.item_activity_preview_edit_name_cancel);
            ImageView editIconSave = his.findViewById(R.id.item_activity_preview_edit_name_save);
            TextView name = his.findViewById(R.id.item_activity_preview_name);
            String itemName = document.getAttachmentName();
            name.setText(itemName);
            // The counter is one-based: position 2 of five photos shows "3" beside "/5".
            currentIndex.setText(String.valueOf(position + 1));
            photoCount.setText(String.valueOf("/" + mData.size()));
            // The image is loaded from the document's relative path, and the caption above comes
            // from its attachment name.
            GlideApp.with(mCtx).load(document.getAttachmentRelativePath()).into(image);
            tmpStr.put(position, itemName);

            // The two -1 values are MATCH_PARENT width and height, so each page fills the pager.
            container.addView(his, -1, -1);

            // Casting the context back to Activity holds here because the adapter is only built
            // with this activity.
            his.setOnClickListener(view -> ((Activity) mCtx).finish());
            return his;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view returned by instantiateItem is the page key, which is why it can be removed
            // directly and why isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
