/*
 * Shows a list of image URLs passed in an Intent as a swipeable full-screen gallery that opens on
 * the chosen image, and lets the user save the current image to the app's image directory.
 * initView reads the list and the start index, and only when the list is non-empty does it build
 * SimplePagerAdapter and select the page. For each position the adapter inflates a page, loads the
 * URL into a zoomable PhotoView and shows a one-based counter. Tapping the image closes the
 * activity, and the save button starts a background download.
 */
package com.galtebex.luzhou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class NewsImageActivity extends BaseActivity {

    /**
     * 传进来的图片地址列表
     */
    public static final String KEY_PHOTOS = "key_photos";
    /**
     * 传进来的点击条目的索引
     */
    public static final String KEY_PHOTO_INDEX = "key_photo_index";

    @BindView(R.id.view_pager)
    ViewPager mPager;

    @Override
    public int setContentViewId() {
        return R.layout.activity_news_image;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> photos = intent.getStringArrayListExtra(KEY_PHOTOS);
            // Without the extra, paging starts at the first image.
            int photoIndex = intent.getIntExtra(KEY_PHOTO_INDEX, 0);

            // With a null or empty list no adapter is set and the pager stays empty.
            if (photos != null && photos.size() > 0) {
                mPager.setAdapter(new SimplePagerAdapter(this, photos));
                // ViewPager clamps an out-of-range index to the nearest page, so an index of 9
                // with 4 photos shows the last one.
                mPager.setCurrentItem(photoIndex);
            }
        }
    }

    /**
     * Pager adapter whose page objects are the inflated views themselves. The same list backs
     * getCount and every page.
     */
    static class SimplePagerAdapter extends PagerAdapter {

        private ArrayList<String> photos;

        private LayoutInflater mInflater = null;

        /**
         * Must be an Activity, because tapping an image casts it in order to close the screen.
         */
        Context mCtx;

        SimplePagerAdapter(Context context, ArrayList<String> photos) {
            mCtx = context;
            this.photos = photos;
            mInflater = LayoutInflater.from(mCtx);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent because the page is added to the container below with an
            // explicit MATCH_PARENT size.
            View view = mInflater.inflate(R.layout.item_news_image, null, false);
            PhotoView image = view.findViewById(R.id.image);
            TextView index = view.findViewById(R.id.item_news_image_index);
            TextView save = view.findViewById(R.id.item_news_image_save);

            GlideApp.with(mCtx)
                    .load(photos.get(position))
                    .into(image);

            image.setOnClickListener(v -> ((Activity) mCtx).finish());

            // Shows a one-based position, so position 0 of 5 photos reads 1/5.
            index.setText(position + 1 + "" + "/" + photos.size());
            save.setOnClickListener(v -> {
                String downloadUrl = photos.get(position);
                // Keeps the last slash, so for a URL ending in /a/b.jpg the name is /b.jpg, which
                // is appended straight to the image directory path.
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                File file = new File(FileUtil.getImageDir() + fileName);
                // An existing file with that name counts as already saved and is not downloaded
                // again.
                if (file.exists()) {
                    ToastUtil.textToast(mCtx, "您已经保存了该图片");
                } else {
                    FileDownloader.getImpl().create(downloadUrl)
                            .setPath(FileUtil.getImageDir() + fileName)
                            .setCallbackProgressTimes(100)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    ToastUtil.textToast(mCtx, "图片保存在：" + FileUtil.getImageDir());
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // Download failures only go to the crash report service; the
                                    // user sees no message.
                                    CrashReport.postCatchedException(e);
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }
                            })
                            .start();
                }
            });

            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
