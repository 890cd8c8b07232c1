/*
 * Binds the news detail screen's views to the fields of a NewsDetailActivity, wires the share
 * layout's clicks to its share method, and undoes both in unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one takes any root view to
 * search. Every lookup is required, so a layout that lacks one of these ids, or holds it with
 * another view type, makes construction fail instead of leaving a null field. unbind may be called
 * once per binding; it clears the fields and the click listener so that the activity no longer
 * holds these views.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewsDetailActivity target;

  /**
   * Keeps the share layout so that unbind can remove the click listener set on it.
   */
  private View view2131297185;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searching from the decor view finds ids anywhere in the window's hierarchy, the toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTextTitle'", TextView.class);
    target.mTextTag = Utils.findRequiredViewAsType(source, R.id.news_detail_tag, "field 'mTextTag'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'mTextDate'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'mWebView'", WebView.class);
    target.mListComments = Utils.findRequiredViewAsType(source, R.id.news_detail_list_comment, "field 'mListComments'", RecyclerView.class);
    target.mTextPraiseCount = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_count, "field 'mTextPraiseCount'", TextView.class);
    target.mImagePraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_img, "field 'mImagePraise'", ImageView.class);
    target.mImageCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_img, "field 'mImageCollect'", ImageView.class);
    target.mLayoutPraise = Utils.findRequiredViewAsType(source, R.id.news_detail_praise_layout, "field 'mLayoutPraise'", LinearLayout.class);
    target.mLayoutCollect = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_layout, "field 'mLayoutCollect'", LinearLayout.class);
    // The share layout is looked up as a plain View first because it serves two bindings: the
    // mLayoutShare field, cast to LinearLayout next, and the click listener below.
    view = Utils.findRequiredView(source, R.id.news_detail_share_layout, "field 'mLayoutShare' and method 'share'");
    target.mLayoutShare = Utils.castView(view, R.id.news_detail_share_layout, "field 'mLayoutShare'", LinearLayout.class);
    view2131297185 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_layout, "field 'mLayoutComment'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.news_detail_nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_title, "field 'mCommentTitle'", TextView.class);
    target.mCheckCount = Utils.findRequiredViewAsType(source, R.id.news_detail_check_count, "field 'mCheckCount'", TextView.class);
    target.mCommentSeparator = Utils.findRequiredView(source, R.id.item_comment_separator, "field 'mCommentSeparator'");
    target.mTextOrigin = Utils.findRequiredViewAsType(source, R.id.news_detail_news_origin, "field 'mTextOrigin'", TextView.class);
    target.mLayoutBranchWork = Utils.findRequiredViewAsType(source, R.id.news_detail_branch_work, "field 'mLayoutBranchWork'", LinearLayout.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.news_detail_comment_count, "field 'mCommentCount'", TextView.class);
    target.mCollectCount = Utils.findRequiredViewAsType(source, R.id.news_detail_collect_count, "field 'mCollectCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextTitle = null;
    target.mTextTag = null;
    target.mTextDate = null;
    target.mWebView = null;
    target.mListComments = null;
    target.mTextPraiseCount = null;
    target.mImagePraise = null;
    target.mImageCollect = null;
    target.mLayoutPraise = null;
    target.mLayoutCollect = null;
    target.mLayoutShare = null;
    target.mLayoutComment = null;
    target.nestedScrollView = null;
    target.mCommentTitle = null;
    target.mCheckCount = null;
    target.mCommentSeparator = null;
    target.mTextOrigin = null;
    target.mLayoutBranchWork = null;
    target.mCommentCount = null;
    target.mCollectCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity captured in
    // the constructor.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
