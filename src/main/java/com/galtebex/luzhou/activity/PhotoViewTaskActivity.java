package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.task.TaskRecordPicture;

import java.util.ArrayList;

/**
 * Shows a full-screen, zoomable pager of task record pictures passed through the intent, starting
 * at a given index. initView creates the nested adapter only for a non-empty list. Each page is a
 * PhotoView loaded by Glide from the picture's document path, and tapping any page closes the
 * activity. Callers fill the intent using the two public key constants.
 */
public class PhotoViewTaskActivity extends BaseActivity
{
    @BindView(R.id.view_pager)
    ViewPager mPager;

    /**
     * Extra keys: the serialized ArrayList of TaskRecordPicture and the index of the page to open
     * first.
     */
    public static final String KEY_TASK_PHOTOS = "key_task_photos";
    public static final String KEY_TASK_PHOTOS_INDEX = "key_task_photos_index";

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_photo_view_task;
    }

    @Override
    public void initView()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Unchecked cast; the extra must be an ArrayList of TaskRecordPicture.
            ArrayList<TaskRecordPicture> photos = (ArrayList<TaskRecordPicture>) intent.getSerializableExtra(KEY_TASK_PHOTOS);
            if (photos != null && photos.size() > 0)
            {
                mPager.setAdapter(new SimplePagerAdapter(this, photos));
                // Defaults to page 0, and ViewPager clamps an index outside the range.
                mPager.setCurrentItem(intent.getIntExtra(KEY_TASK_PHOTOS_INDEX, 0));
            }
        }
    }

    /**
     * Static nested adapter; the context it is given must be an Activity, because a page tap casts
     * it in order to finish.
     */
    static class SimplePagerAdapter extends PagerAdapter
    {
        private ArrayList<TaskRecordPicture> photos;
        private Context mCtx;

        SimplePagerAdapter(@NonNull Context ctx, ArrayList<TaskRecordPicture> photos)
        {
            this.mCtx = ctx;
            this.photos = photos;
        }

        @Override
        public int getCount()
        {
            return photos.size();
        }

        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position)
        {
            PhotoView photoView = new PhotoView(container.getContext());
            // The image comes from getDocumentPath() and Glide loads it into the page
            // asynchronously.
            GlideApp.with(mCtx).load(photos.get(position).getDocumentPath()).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap anywhere on the photo closes the whole viewer.
            photoView.setOnClickListener(v -> {
                ((Activity) mCtx).finish();
            });
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            // Takes out the view that instantiateItem returned once the pager drops that page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return view == object;
        }
    }
}
