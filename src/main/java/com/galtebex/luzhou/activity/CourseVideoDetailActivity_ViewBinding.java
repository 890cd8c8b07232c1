/*
 * Binds the views of the video-detail layout to CourseVideoDetailActivity's fields and sends
 * clicks on the share layout to its share method. The one-argument constructor searches from the
 * activity window's decor view, while the two-argument form accepts any root. The share layout is
 * both a field and a click target, so it is looked up once, cast for the field and kept so unbind
 * can detach its listener. unbind works once and leaves every field it bound set to null.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtebex.luzhou.R;

public class CourseVideoDetailActivity_ViewBinding implements Unbinder {
  private CourseVideoDetailActivity target;

  /**
   * Kept only so unbind can remove the share click listener.
   */
  private View shareLayoutView;

  @UiThread
  public CourseVideoDetailActivity_ViewBinding(CourseVideoDetailActivity target) {
    // Uses the whole window as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoDetailActivity_ViewBinding(final CourseVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // define all of these ids with these view types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.course_video_progress, "field 'mLayoutProgress'", RelativeLayout.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.course_video_detail, "field 'mLayoutDetail'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_video_detail_title, "field 'mTitle'", TextView.class);
    target.mOrigin = Utils.findRequiredViewAsType(source, R.id.course_video_detail_origin, "field 'mOrigin'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.course_video_detail_type, "field 'mType'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextPraiseCount = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_count, "field 'mTextPraiseCount'", TextView.class);
    target.mImagePraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_img, "field 'mImagePraise'", ImageView.class);
    target.mImageCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_img, "field 'mImageCollect'", ImageView.class);
    target.mLayoutPraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_layout, "field 'mLayoutPraise'", LinearLayout.class);
    target.mLayoutCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_layout, "field 'mLayoutCollect'", LinearLayout.class);
    // The description names both uses, so a failed lookup reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.news_detail_share_layout, "field 'mLayoutShare' and method 'share'");
    // Casting the view already found avoids a second lookup of the same id. The cast throws if the
    // view is not a LinearLayout.
    target.mLayoutShare = Utils.castView(view, R.id.news_detail_share_layout, "field 'mLayoutShare'", LinearLayout.class);
    shareLayoutView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens only one share sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoDetailActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails fast instead of running again.
    this.target = null;

    target.mToolbar = null;
    target.mLayoutProgress = null;
    target.mLayoutDetail = null;
    target.mTitle = null;
    target.mOrigin = null;
    target.mType = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mTextPraiseCount = null;
    target.mImagePraise = null;
    target.mImageCollect = null;
    target.mLayoutPraise = null;
    target.mLayoutCollect = null;
    target.mLayoutShare = null;

    // Removing the listener drops its reference to the activity, which it held through the
    // captured target.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
