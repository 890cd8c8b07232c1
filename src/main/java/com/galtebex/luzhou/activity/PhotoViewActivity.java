/*
 * Shows a full-screen, zoomable pager of branch photos passed through the intent, opening at a
 * requested index. initView builds the nested adapter only when the list is non-empty. The adapter
 * creates one PhotoView per page, loads its image with Glide, and closes the activity when any
 * page is tapped.
 */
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
import com.galtebex.luzhou.entity.branch.BranchPhoto;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity
{

    @BindView(R.id.view_pager)
    ViewPager mPager;

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_photo;
    }

    @Override
    public void initView()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Unchecked cast; the launcher must put an ArrayList of BranchPhoto under this key.
            ArrayList<BranchPhoto> photos = (ArrayList<BranchPhoto>) intent.getSerializableExtra("key_photos");
            if (photos != null && photos.size() > 0)
            {
                mPager.setAdapter(new SimplePagerAdapter(this, photos));
                // The start index defaults to 0, and ViewPager clamps values outside the page
                // range.
                mPager.setCurrentItem(intent.getIntExtra("key_photos_position", 0));
            }
        }
    }

    /**
     * Static, so it holds no hidden reference to the activity. The context it is given must be an
     * Activity, because a tap casts it to close the screen.
     */
    static class SimplePagerAdapter extends PagerAdapter
    {
        private ArrayList<BranchPhoto> photos;
        private Context mCtx;

        SimplePagerAdapter(@NonNull Context ctx, ArrayList<BranchPhoto> photos)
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
            // Glide loads the photo from getPhoto() into the page asynchronously.
            GlideApp.with(mCtx).load(photos.get(position).getPhoto()).into(photoView);
            // The page is added to the container and returned as the key object, which
            // isViewFromObject then matches by identity.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnClickListener(v -> {
                ((Activity) mCtx).finish();
            });
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            // Removes the page view that instantiateItem returned once the pager no longer keeps
            // it.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return view == object;
        }
    }
}
