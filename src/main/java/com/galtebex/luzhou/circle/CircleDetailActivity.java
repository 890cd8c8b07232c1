/*
 * Shows one circle moment received through the intent: author avatar, name, relative time,
 * content, images, likes and a paged comment list. The user can like or unlike it, comment on it,
 * delete their own comments and delete the moment if they posted it. Requests go through
 * CircleModel. After each successful change, circleItem is updated in place, the views are
 * refreshed through initPraise, initPop and setLine, and a local broadcast is sent with the
 * changed item or the removed comment id. initView must run first, because it creates the model,
 * presenter and popup that every later handler uses. A layout listener measures the visible window
 * to tell when the soft keyboard closes, and then hides the comment box.
 */
package com.galtebex.luzhou.circle;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.circle.adapter.CircleCommentListAdapter;
import com.galtebex.luzhou.circle.bean.ActionItem;
import com.galtebex.luzhou.circle.bean.CircleCommentList;
import com.galtebex.luzhou.circle.bean.CircleCommentListResult;
import com.galtebex.luzhou.circle.bean.CircleCommentResult;
import com.galtebex.luzhou.circle.bean.CircleItem;
import com.galtebex.luzhou.circle.bean.CommentConfig;
import com.galtebex.luzhou.circle.bean.CommentItem;
import com.galtebex.luzhou.circle.bean.FavortItem;
import com.galtebex.luzhou.circle.bean.LikeResult;
import com.galtebex.luzhou.circle.bean.PhotoInfo;
import com.galtebex.luzhou.circle.mvp.contract.CircleDetailContract;
import com.galtebex.luzhou.circle.mvp.modle.CircleModel;
import com.galtebex.luzhou.circle.mvp.presenter.CircleDetailPresenterImpl;
import com.galtebex.luzhou.circle.utils.CommonUtils;
import com.galtebex.luzhou.circle.utils.UrlUtils;
import com.galtebex.luzhou.circle.widgets.ExpandTextView;
import com.galtebex.luzhou.circle.widgets.MultiImageView;
import com.galtebex.luzhou.circle.widgets.PraiseListView;
import com.galtebex.luzhou.circle.widgets.SnsPopupWindow;
import com.galtebex.luzhou.circle.widgets.dialog.CommentDialog2;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.TimeUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CircleDetailActivity extends BaseActivity implements CircleCommentListAdapter.OnMoreCommentClickListener, CircleDetailContract.View,
        CircleCommentListAdapter.OnItemClickedListener {

    /**
     * Comments are fetched five per page; the value is kept as a String because PageRequest takes
     * its page fields as strings.
     */
    private static final String PAGE_SIZE = String.valueOf(5);

    /**
     * Intent extra key under which the caller passes the CircleItem parcel that initView reads.
     */
    public static final String KEY_CIRCLE_DETAIL = "key_circle_detail";

    /**
     * Extra key carrying the whole updated CircleItem in each CIRCLE_CHANGED broadcast sent after
     * a like, unlike or new comment.
     */
    public static final String KEY_CIRCLE_CHANGED = "key_circle_changed";

    /**
     * Extra key carrying the id of a comment removed here, sent with the CIRCLE_COMMENT_CHANGED
     * broadcast.
     */
    public static final String KEY_CIRCLE_COMMENT_REMOVED = "key_circle_comment_removed";

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.lin_dig)
    View digLine;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.circle_detail_body)
    LinearLayout bodyLayout;

    /**
     * Assigned from the inflated view stub in initImage; it stays null until then.
     */
    public MultiImageView multiImageView;

    /**
     * The moment on screen; likes and comments are added to and removed from its lists directly,
     * so each broadcast carries the current state.
     */
    CircleItem circleItem;

    private CircleCommentListAdapter mAdapter;
    private CircleDetailContract.CircleDetailPresenter presenter;
    private SnsPopupWindow snsPopupWindow;


    /**
     * Next comment page to request; it advances only when the server reports a further page, so a
     * failed request retries the same page.
     */
    private int pageNum = 1;
    /**
     * Once false, only a refresh loads comments again; onMoreCommentClicked then does nothing.
     */
    private boolean isHasNextPage = true;

    CircleModel circleModel;



    @Override
    public int setContentViewId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void initView() {
        // The toolbar is set up before the item check, so back navigation works even when no item
        // was passed.
        initToolBar();
        Intent intent = getIntent();
        circleItem = intent.getParcelableExtra(KEY_CIRCLE_DETAIL);
        circleModel = new CircleModel();
        presenter = new CircleDetailPresenterImpl(this);
        snsPopupWindow = new SnsPopupWindow(this);
        // Without an item nothing else is wired, so mAdapter, edittextbody and the listeners stay
        // unset.
        if (circleItem != null) {
            setViewTreeObserver();
            initInfo();
        }
    }

    /**
     * Finds the first adapter item with this id and removes it, then removes the matching entry
     * from circleItem's own comment list so both stay in step. If the id is not in the adapter,
     * nothing changes and no broadcast is sent.
     */
    @Override
    public void update2DeleteComment(long commentId) {
        List<CommentItem> commentItems = mAdapter.getData();
        for (int i = 0; i < commentItems.size(); i++) {
            long id = commentItems.get(i).getId();
            if (commentId == id) {
                commentItems.remove(i);
                mAdapter.notifyDataSetChanged();
                List<CommentItem> momentComments = circleItem.getBranchMomentComments();
                for (int j = 0; j < momentComments.size(); j++) {
                    if (commentId == momentComments.get(j).getId()) {
                        momentComments.remove(j);
                        break;
                    }
                }
                // Rechecks visibility so the body disappears when this was the last comment and
                // the moment has no likes.
                setLine();
                Intent intent = new Intent("intent.local.CIRCLE_COMMENT_CHANGED");
                intent.putExtra(KEY_CIRCLE_COMMENT_REMOVED, commentId);
                localBroadcastManager.sendBroadcast(intent);
                return;
            }
        }
    }

    private void initInfo() {
        initImage();
        String name = circleItem.getPublishDeptName();
        String headUrl = circleItem.getPartyMember().getAvatar();
        String contentStr = circleItem.getContent();
        // createDate is treated as epoch milliseconds and turned into relative text by TimeUtil.
        String time = TimeUtil.getTimeFormatText(new Date(circleItem.getCreateDate()));
        List<FavortItem> favortItems = circleItem.getBranchMomentLikes();
        GlideApp.with(this).load(headUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).into(headIv);
        nameTv.setText(name);
        timeTv.setText(time);

        if (!TextUtils.isEmpty(contentStr)) {
            // The expand state is read from circleItem and written back on every toggle, so the
            // item keeps whichever state the user last chose.
            contentTv.setExpand(circleItem.isExpand());
            contentTv.setExpandStatusListener(isExpand -> {
                circleItem.setExpand(isExpand);
            });
            try {
                // The content is URL-decoded as UTF-8 before URLs in it are formatted; if decoding
                // throws, the exception is only printed and the text is left unset.
                contentTv.setText(UrlUtils.formatUrlString(URLDecoder.decode(contentStr, "UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Visibility depends only on whether the raw content is empty, so a decode failure still
        // leaves an empty text view showing.
        contentTv.setVisibility(TextUtils.isEmpty(contentStr) ? View.GONE : View.VISIBLE);
        // Deleting is offered only to the poster, found by comparing the logged-in user's id with
        // the moment's member id.
        if (user.getId() == circleItem.getPartyMember().getId()) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
        deleteBtn.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(CircleDetailActivity.this);
            builder.setTitle("提示");
            builder.setMessage("确定要删除吗？");
            builder.setNegativeButton("取消", null);
            // On confirm, the moment is deleted; on success a CIRCLE_DELETED broadcast with no
            // extras goes out and the screen closes.
            builder.setPositiveButton("删除", (dialog, which) -> circleModel.deleteMoment(circleItem.getId(), new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity entity) {
                    Intent intent = new Intent("intent.local.CIRCLE_DELETED");
                    localBroadcastManager.sendBroadcast(intent);
                    finish();
                }
            }));
            builder.show();
        });


        //显示点赞
        initPraise();
        // initPop reads the current user's like from circleItem, so it has to run after the item
        // is loaded; it runs again after every like change.
        initPop();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CircleCommentListAdapter(mCtx);
        mAdapter.setOnMoreCommentClickListener(this);
        mAdapter.setOnItemClickedListener(this);
        recyclerView.setAdapter(mAdapter);
        // The first page is fetched only when the item reports comments; otherwise the list stays
        // empty until a comment is added.
        if (circleItem.hasComment()) {
            getComments(true);
        }
        setLine();
        // These views are looked up here rather than bound, so updateEditTextBodyVisible and the
        // keyboard listener depend on initInfo having run.
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.circleEt);
        sendIv = (ImageView) findViewById(R.id.sendIv);
        // Empty or whitespace-only text is rejected with a toast. Otherwise the request is sent
        // and the box hidden at once; the text is cleared only when addComment succeeds.
        sendIv.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(CircleDetailActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
            }
            addComment(content);
            updateEditTextBodyVisible(View.GONE, null);
        });
    }

    /**
     * Recomputes the body and the divider after likes or comments change. The body holds likes and
     * comments; the divider between them appears only when both exist.
     */
    private void setLine() {
        boolean hasFavort = circleItem.hasFavort();
        boolean hasComment = circleItem.hasComment();
        digCommentBody.setVisibility((hasFavort || hasComment) ? View.VISIBLE : View.GONE);
        digLine.setVisibility((hasFavort && hasComment) ? View.VISIBLE : View.GONE);
    }

    /**
     * The first popup action's title doubles as the like state: "取消" when the user has already
     * liked, "赞" otherwise. A new listener is built each time with the current favort id. For
     * example, if the user liked with favort id 42, the title becomes "取消" and a tap calls
     * deleteFavort(42, momentId).
     */
    private void initPop() {
        long curUserFavortId = circleItem.getCurUserFavortId(user.getId());
        if (curUserFavortId != 0) {
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(0, circleItem, curUserFavortId));
        snsBtn.setOnClickListener(v -> snsPopupWindow.showPopupWindow(v));
    }

    /**
     * A ViewStub can be inflated only once, so initImage must run at most once per activity;
     * initInfo calls it first.
     */
    private void initImage() {
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View inflate = viewStub.inflate();
        MultiImageView multiImagView = inflate.findViewById(R.id.multiImagView);
        if (multiImagView != null) {
            multiImageView = multiImagView;
        }
        List<PhotoInfo> photos = circleItem.getBranchMomentImages();
        // A null or empty photo list hides the image grid.
        if (photos == null || photos.size() <= 0) {
            multiImagView.setVisibility(View.GONE);
        } else {
            multiImagView.setVisibility(View.VISIBLE);
            multiImagView.setList(photos);
            // A tap opens ImagePagerActivity with every image path, the tapped index and the
            // tapped view's measured size.
            multiImagView.setOnItemClickListener((view, position) -> {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                List<String> photoUrls = new ArrayList<>();
                for (PhotoInfo photoInfo : photos) {
                    photoUrls.add(photoInfo.imagePath);
                }
                ImagePagerActivity.startImagePagerActivity(CircleDetailActivity.this, photoUrls, position, imageSize);
            });

        }
    }

    /**
     * Rebinds the like list from circleItem, showing it only when there are likes; it is called
     * again after each like change, and taps on names do nothing.
     */
    private void initPraise() {
        if (circleItem.hasFavort()) {
            List<FavortItem> favortItems = circleItem.getBranchMomentLikes();
            praiseListView.setOnItemClickListener(position -> {
            });
            praiseListView.setDatas(favortItems);
            praiseListView.setVisibility(View.VISIBLE);
        } else {
            praiseListView.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the popup's two actions: position 0 toggles the like and position 1 opens the
     * comment box. The debounce time lives in each instance, so the new listener that initPop
     * installs starts with a fresh timer.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {

        /**
         * Time in milliseconds of the last like tap that was accepted.
         */
        private long mLasttime = 0;
        /**
         * initPop always passes 0 here, and the value is only copied into the comment config.
         */
        private int mCirclePosition;
        private long mFavorId;
        private CircleItem mCircleItem;

        public PopupItemClickListener(int circlePosition, CircleItem circleItem, long favorId) {
            this.mFavorId = favorId;
            this.mCirclePosition = circlePosition;
            this.mCircleItem = circleItem;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0: // 赞
                    // Taps within 700 ms of the last accepted one are dropped. For example, after
                    // a tap accepted at t=1000, a tap at 1500 is ignored (500 < 700) and one at
                    // 1800 is accepted.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    // The choice rests on the title text that initPop set, not on a separate flag.
                    if ("赞".equals(actionitem.mTitle.toString())) {
                        addFavort(mCircleItem.getId());
                    } else {
                        deleteFavort(mFavorId, mCircleItem.getId());
                    }
                    break;
                case 1:
                    // This case only opens the input box; the send button wired in initInfo posts
                    // the comment to circleItem.
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = mCirclePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    config.momentId = mCircleItem.getId();
                    updateEditTextBodyVisible(View.VISIBLE, config);
                    break;
            }

        }
    }


    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;
    private int editTextBodyHeight;
    /**
     * Last keyboard height measured by the layout listener, starting at 0; the listener acts only
     * when a new measurement differs from it.
     */
    private int currentKeyboardH;
    private int screenHeight;

    /**
     * Only the comment's author gets the dialog. It receives the presenter, whose view is this
     * activity, so a deletion comes back through update2DeleteComment.
     */
    @Override
    public void onItemClicked(CommentItem commentItem) {
        if (user.getId() == commentItem.getPartyMember().getId()) {
            new CommentDialog2(this, presenter, commentItem, 0).show();
        }
    }

    @Override
    public void onMoreCommentClicked() {
        // Triggered by the adapter's "more" row; getComments returns at once when no further page
        // exists.
        getComments(false);
    }

    /**
     * VISIBLE focuses the field and opens the keyboard, GONE closes the keyboard, and INVISIBLE
     * only changes visibility.
     */
    public void updateEditTextBodyVisible(int visibility, final CommentConfig config) {
        edittextbody.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * Sends status "1" to the same like endpoint that deleteFavort calls with "0". On success, the
     * returned like gets the local user attached when the ids match, so the like list can show the
     * user. It is appended, the views are refreshed and CIRCLE_CHANGED is broadcast. A null like
     * or user leaves everything unchanged.
     */
    public void addFavort(long id){
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(id));
        map.put("status", "1");
        circleModel.circleLike(map, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                FavortItem like = result.getLike();
                if (like == null || user == null) return;
                if (user.getId() == like.getPartyId()) {
                    like.setPartyMember(user);
                }
                circleItem.getBranchMomentLikes().add(like);
                initPraise();
                initPop();
                setLine();

                Intent intent = new Intent("intent.local.CIRCLE_CHANGED");
                intent.putExtra(KEY_CIRCLE_CHANGED, circleItem);
                localBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    public void addComment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(circleItem.getId()));
        try {
            // The comment text is URL-encoded as UTF-8 before it is sent.
            map.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (Exception e){
            e.printStackTrace();
        }

        circleModel.circleComment(map, new CommonResultDisposer<CircleCommentResult>() {
            @Override
            public void onSuccess(CircleCommentResult result) {
                CommentItem comment = result.getComment();
                if (comment != null && user != null) {
                    if (user.getId() == comment.getPartyId()) {
                        comment.setPartyMember(user);
                    }
                    // The new comment goes to the front of circleItem's list and is also handed to
                    // the adapter; the input is cleared after any successful response, even when
                    // no comment came back.
                    circleItem.getBranchMomentComments().add(0, comment);
                    mAdapter.addItem(comment);
                    setLine();

                    Intent intent = new Intent("intent.local.CIRCLE_CHANGED");
                    intent.putExtra(KEY_CIRCLE_CHANGED, circleItem);
                    localBroadcastManager.sendBroadcast(intent);
                }
                editText.setText("");
            }
        });
    }


    /**
     * Sends status "0" for the moment. On success it removes the local like whose id equals
     * favortId, the one initPop found for the user, then refreshes and broadcasts. If that id is
     * not in the list, nothing is updated.
     */
    public void deleteFavort(long favortId, long momentId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(momentId));
        map.put("status", "0");
        circleModel.circleLike(map, new CommonResultDisposer<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                FavortItem like = result.getLike();
                List<FavortItem> items = circleItem.getBranchMomentLikes();
                for (int i = 0; i < items.size(); i++) {
                    if (favortId == items.get(i).getId()) {
                        items.remove(i);
                        initPraise();
                        initPop();
                        setLine();
                        Intent intent = new Intent("intent.local.CIRCLE_CHANGED");
                        intent.putExtra(KEY_CIRCLE_CHANGED, circleItem);
                        localBroadcastManager.sendBroadcast(intent);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Loads one page of comments. A refresh resets to page 1 and replaces the adapter data;
     * otherwise the page is appended. For example, on the first call page 1 returns five comments
     * and reports more, so pageNum becomes 2 and a placeholder item flagged hasNext is added after
     * them. Tapping that row loads page 2.
     */
    private void getComments(boolean isRefresh) {
        // Loads that are not a refresh stop after the last page; a refresh always proceeds.
        if (!isHasNextPage && !isRefresh) {
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        HashMap<String, String> map = new HashMap<>();
        map.put("momentId", String.valueOf(circleItem.getId()));
        request.setWhereMap(map);
        circleModel.getBranchMomentCommentList(request, new ActivityResultDisposer<CircleCommentListResult>() {
            @Override
            public void onSuccess(CircleCommentListResult result) {
                CircleCommentList commentList = result.getCommentList();
                List<CommentItem> list = commentList.getList();
                isHasNextPage = commentList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum += 1;
                    // The placeholder carries no comment data; only its hasNext flag is set, so
                    // the adapter can show a "more" row.
                    CommentItem item = new CommentItem();
                    item.setHasNext(true);
                    list.add(item);
                }
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }
        });
    }

    /**
     * Registers a listener that runs on every layout pass of the body. It is added before initInfo
     * assigns edittextbody, so it relies on no layout pass running between those two calls in
     * initView.
     */
    private void setViewTreeObserver() {

        bodyLayout = findViewById(R.id.circle_detail_body);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //r.top应为状态栏高度，沉浸式状态栏时r.top＝0，用getStatusBarHeight的结果修正
                    r.top = statusBarH;
                }
                // The keyboard height is the root height minus the visible frame height. For
                // example, with root 1920, top 63 and bottom 1920 the result is 63, meaning no
                // keyboard; with bottom 1100 it is 1920 − 1037 = 883.
                int keyboardH = screenH - (r.bottom - r.top);
                LogWrapper.d("screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // 150 px is the threshold: anything smaller counts as a closed keyboard, and the
                // input box is hidden.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
            }
        });

    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 if the resource is
     * not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Uses the toolbar as the action bar with an up arrow whose tap closes the screen.
     */
    private void initToolBar(){
        //为Activity加入Toolbar 进行加载
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The loading and error callbacks from the presenter are left empty, so nothing is shown for
     * them on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

}
