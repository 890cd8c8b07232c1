/*
 * Shows the circle feed in a paged, pull-to-refresh list whose rows the inner CircleAdapter draws
 * from the items list. Taps go to CirclePresenter, which answers through the CircleContract.View
 * methods. Each of these edits items in place and then notifies the adapter. Load type 1 replaces
 * the list and type 2 appends a page. Broadcasts from the detail screen patch or reload the same
 * list. A CommentConfig is kept from the moment the comment box opens until the text is sent.
 */
package com.galtebex.luzhou.circle;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.circle.adapter.CircleCommentListAdapter;
import com.galtebex.luzhou.circle.bean.CircleItem;
import com.galtebex.luzhou.circle.bean.CommentConfig;
import com.galtebex.luzhou.circle.bean.CommentItem;
import com.galtebex.luzhou.circle.bean.FavortItem;
import com.galtebex.luzhou.circle.bean.PhotoInfo;
import com.galtebex.luzhou.circle.mvp.contract.CircleContract;
import com.galtebex.luzhou.circle.mvp.presenter.CirclePresenter;
import com.galtebex.luzhou.circle.utils.CommonUtils;
import com.galtebex.luzhou.circle.utils.UrlUtils;
import com.galtebex.luzhou.circle.widgets.ExpandTextView;
import com.galtebex.luzhou.circle.widgets.MultiImageView;
import com.galtebex.luzhou.circle.widgets.PraiseListView;
import com.galtebex.luzhou.circle.widgets.SnsPopupWindow;
import com.galtebex.luzhou.receiver.CircleChangedReceiver;
import com.galtebex.luzhou.receiver.CircleDeletedReceiver;
import com.galtebex.luzhou.receiver.CommentDeletedReceiver;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.TimeUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The branch circle (支部朋友圈): the moments through CirclePresenter, paged; like, comment, delete
 * one's own moment or comment, follow a branch and show only the followed ones. A moment opens
 * CircleDetailActivity, whose changes come back through the circle receivers; a picture opens
 * ImagePagerActivity.
 */
public class CircleActivity extends BaseActivity implements CircleContract.View,
        CircleChangedReceiver.CircleChangedReceiverListener, CircleDeletedReceiver.CircleDeletedListener,
        CommentDeletedReceiver.OnCommentDeletedListener {

    /**
     * Created in initView. onDestroy calls recycle on it before the activity is torn down.
     */
    private CirclePresenter presenter;
    /**
     * The one list the adapter reads. Its indexes are the adapter positions that the presenter's
     * callbacks carry back.
     */
    private final List<CircleItem> items = new ArrayList<>();
    private CircleAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView filter;
    private LinearLayout editTextBody;
    private EditText editText;
    private SnsPopupWindow snsPopupWindow;
    /**
     * Set when the comment box opens and passed with the text on send. Hiding the box sets it back
     * to null.
     */
    private CommentConfig commentConfig;
    /** "1" shows only the moments of followed branches. */
    private String filterTag = "0";

    /**
     * The three receivers are created in initReceiver and must exist before registerBroadcast
     * registers them.
     */
    private CircleChangedReceiver changedCircleReceiver;
    private CircleDeletedReceiver deletedReceiver;
    private CommentDeletedReceiver commentDeletedReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        presenter = new CirclePresenter(this);
        snsPopupWindow = new SnsPopupWindow(this);

        filter = findViewById(R.id.circle_filter);
        // Asks the presenter for the other tag. filterTag itself changes only in updateFilterTag.
        filter.setOnClickListener(v -> presenter.filterAttention("1".equals(filterTag) ? "0" : "1"));
        editTextBody = findViewById(R.id.editTextBodyLl);
        editText = findViewById(R.id.circleEt);
        findViewById(R.id.sendIv).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.textToast(this, "评论内容不能为空...");
                return;
            }
            // commentConfig carries the moment id and the row position chosen in the popup. The
            // box is hidden, and the config cleared, right after sending, without waiting for the
            // answer.
            presenter.addComment(content, commentConfig);
            updateEditTextBodyVisible(View.GONE, null);
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleAdapter();
        recyclerView.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // With no next page, the load-more spinner is stopped at once, because no answer
                // would come to stop it.
                if (presenter.isHasNextPage()) {
                    // 2 appends the next page; 1 reloads from the first page, as handled in
                    // update2loadData.
                    presenter.loadData(2);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadData(1);
            }
        });
        presenter.loadData(1);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        changedCircleReceiver = new CircleChangedReceiver(this);
        deletedReceiver = new CircleDeletedReceiver(this);
        commentDeletedReceiver = new CommentDeletedReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        localBroadcastManager.registerReceiver(changedCircleReceiver, new IntentFilter(CustomIntent.ACTION_CIRCLE_CHANGED));
        localBroadcastManager.registerReceiver(deletedReceiver, new IntentFilter(CustomIntent.ACTION_CIRCLE_DELETED));
        localBroadcastManager.registerReceiver(commentDeletedReceiver,
                new IntentFilter(CustomIntent.ACTION_CIRCLE_COMMENT_CHANGED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(changedCircleReceiver);
        localBroadcastManager.unregisterReceiver(deletedReceiver);
        localBroadcastManager.unregisterReceiver(commentDeletedReceiver);
    }

    @Override
    public void onDestroy() {
        presenter.recycle();
        super.onDestroy();
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        // Type 1 drops the old rows first; any other type appends. Both spinners are stopped,
        // since either one may be running.
        if (loadType == 1) items.clear();
        items.addAll(datas);
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        // A like by the current user gets the local user attached as its member.
        if (addItem.getPartyId() == user.getId()) addItem.setPartyMember(user);
        // circlePosition was read when the action began. It must still index the same moment when
        // the answer arrives.
        items.get(circlePosition).getBranchMomentLikes().add(addItem);
        mAdapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2DeleteFavort(int circlePosition, long favortId) {
        // Removes every like with that id through the iterator. Removing inside a for-each would
        // throw ConcurrentModificationException.
        Iterator<FavortItem> likes = items.get(circlePosition).getBranchMomentLikes().iterator();
        while (likes.hasNext()) {
            if (likes.next().getId() == favortId) likes.remove();
        }
        mAdapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        if (addItem.getPartyId() == user.getId()) addItem.setPartyMember(user);
        // The new comment goes first, at index 0. The input is emptied only after the add
        // succeeds.
        items.get(circlePosition).getBranchMomentComments().add(0, addItem);
        mAdapter.notifyItemChanged(circlePosition);
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, long commentId) {
        // Comment ids are searched in every moment, so circlePosition is not needed here.
        onCommentDeleted(commentId);
    }

    @Override
    public void update2DeleteCircle(long circleId) {
        // Removes only the first moment with that id. notifyDataSetChanged is used because the
        // later rows shift up by one.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == circleId) {
                items.remove(i);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // Stored even when hiding, which clears it because callers pass null then.
        commentConfig = config;
        editTextBody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            editText.requestFocus();
            CommonUtils.showSoftInput(this, editText);
        } else {
            CommonUtils.hideSoftInput(this, editText);
        }
    }

    @Override
    public void updateFilterTag(String afterFilterTag) {
        filterTag = afterFilterTag;
        // The label offers the opposite view: 查看全部 while filtering to followed branches, 只看关注
        // otherwise.
        filter.setText("1".equals(filterTag) ? "查看全部" : "只看关注");
    }

    @Override
    public void startDetail(CircleItem item) {
        Intent intent = new Intent(this, CircleDetailActivity.class);
        intent.putExtra(CircleDetailActivity.KEY_CIRCLE_DETAIL, item);
        startActivity(intent);
    }

    @Override
    public void follow(long deptId) {
        setFollow(deptId, true);
    }

    @Override
    public void unFollow(long deptId) {
        setFollow(deptId, false);
        // While only followed branches are shown, the unfollowed branch's moments must leave the
        // list, so page 1 is reloaded.
        if ("1".equals(filterTag)) presenter.loadData(1);
    }

    private void setFollow(long deptId, boolean follow) {
        for (CircleItem item : items) {
            // Every moment of that branch changes, not just the tapped one, because following
            // applies to the whole branch.
            if (item.getDeptId() == deptId) item.setFollow(follow);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public HashMap<String, String> getWhereMap() {
        HashMap<String, String> whereMap = new HashMap<>();
        // The current filterTag, "0" or "1", is sent under the key attention.
        whereMap.put("attention", filterTag);
        return whereMap;
    }

    @Override
    public void onCircleChanged(CircleItem circleItem) {
        for (int i = 0; i < items.size(); i++) {
            // Every row with a matching id is replaced, not just the first. A null item matches no
            // row.
            if (circleItem != null && items.get(i).getId() == circleItem.getId()) {
                items.set(i, circleItem);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void circleDeleted() {
        // This broadcast gives no id here, so the whole list is reloaded from page 1.
        presenter.loadData(1);
    }

    @Override
    public void onCommentDeleted(long comId) {
        // Searches the comments of every moment, because only the comment id is known.
        for (CircleItem item : items) {
            Iterator<CommentItem> comments = item.getBranchMomentComments().iterator();
            while (comments.hasNext()) {
                if (comments.next().getId() == comId) comments.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        showProgress(msg);
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.textToast(this, msg);
    }

    /**
     * action runs only on the 删除 button; 取消 just closes the dialog.
     */
    private void confirm(String message, Runnable action) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> action.run())
                .show();
    }

    private class CircleAdapter extends RecyclerView.Adapter<CircleViewHolder> {

        @NonNull
        @Override
        public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CircleViewHolder(LayoutInflater.from(CircleActivity.this).inflate(R.layout.item_circle, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CircleViewHolder holder, int position) {
            CircleItem item = items.get(position);
            // A moment without a member loads null. With no fallback or error drawable set, Glide
            // then shows the placeholder colour.
            GlideApp.with(CircleActivity.this).load(item.getPartyMember() != null ? item.getPartyMember().getAvatar() : null)
                    .placeholder(R.color.bg_no_photo).into(holder.head);
            holder.name.setText(item.getPublishDeptName());
            holder.time.setText(TimeUtil.getTimeFormatText(new Date(item.getCreateDate())));
            holder.content.setExpand(item.isExpand());
            // The expand state is kept on the item, so a recycled row shows each moment's own
            // state.
            holder.content.setExpandStatusListener(item::setExpand);
            // Content arrives URL-encoded and is decoded before links are formatted.
            holder.content.setText(UrlUtils.formatUrlString(decode(item.getContent())));
            holder.photos.setList(item.getBranchMomentImages());
            holder.photos.setOnItemClickListener((view, index) -> {
                List<String> photoUrls = new ArrayList<>();
                for (PhotoInfo photoInfo : item.getBranchMomentImages()) {
                    photoUrls.add(photoInfo.imagePath);
                }
                ImagePagerActivity.startImagePagerActivity(CircleActivity.this, photoUrls, index,
                        new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
            });
            holder.praise.setDatas(item.getBranchMomentLikes());
            holder.praise.setVisibility(item.hasFavort() ? View.VISIBLE : View.GONE);

            // The delete button shows only on moments that the current user posted.
            boolean own = item.getPartyMember() != null && item.getPartyMember().getId() == user.getId();
            holder.delete.setVisibility(own ? View.VISIBLE : View.GONE);
            holder.delete.setOnClickListener(v -> confirm("确定要删除吗？", () -> presenter.deleteCircle(item.getId())));
            // The follow button is hidden for the user's own branch.
            holder.follow.setVisibility(item.getDeptId() == user.getDeptId() ? View.GONE : View.VISIBLE);
            holder.follow.setText(item.isFollow() ? "已关注" : "关注");
            holder.follow.setOnClickListener(v -> {
                if (item.isFollow()) presenter.unFollow(item.getDeptId()); else presenter.follow(item.getDeptId());
            });

            // Comment views are rebuilt on every bind, because a recycled row still holds the
            // previous moment's comments.
            holder.comments.removeAllViews();
            for (CommentItem comment : item.getBranchMomentComments()) {
                TextView text = new TextView(CircleActivity.this);
                text.setText(CircleCommentListAdapter.text(comment));
                if (comment.getPartyMember() != null && comment.getPartyMember().getId() == user.getId()) {
                    // The position is captured at bind, and each notify after a change binds the
                    // row again. Only the user's own comments get the delete tap.
                    int at = holder.getAdapterPosition();
                    text.setOnClickListener(v -> confirm("删除这条评论？", () -> presenter.deleteComment(at, comment.getId())));
                }
                holder.comments.addView(text);
            }

            holder.sns.setOnClickListener(v -> {
                // Read at click time, so the position is current even if rows moved after this row
                // was bound.
                int at = holder.getAdapterPosition();
                // 0 means the user has not liked this moment. Any other value is the id of their
                // like, which is used to delete it.
                long favortId = item.getCurUserFavortId(user.getId());
                // The popup is shared, so its first title and listener are reset on each open for
                // this row.
                snsPopupWindow.getmActionItems().get(0).mTitle = favortId != 0 ? "取消" : "赞";
                snsPopupWindow.setmItemClickListener((action, index) -> {
                    // Item 0 toggles the like: it adds one when favortId is 0 and deletes that
                    // like otherwise. Any other item opens a public comment box for this moment.
                    if (index == 0 && favortId == 0) {
                        presenter.addFavort(at, item.getId());
                    } else if (index == 0) {
                        presenter.deleteFavort(at, favortId, item.getId());
                    } else {
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = at;
                        config.momentId = item.getId();
                        config.commentType = CommentConfig.Type.PUBLIC;
                        presenter.showEditTextBody(config);
                    }
                });
                snsPopupWindow.showPopupWindow(v);
            });
            // Tapping the row, outside its buttons, opens the detail screen through the presenter.
            holder.itemView.setOnClickListener(v -> presenter.startDetail(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Turns "+" into a space and %xx sequences into UTF-8 characters; for example, "a%20b+c"
     * becomes "a b c". A malformed sequence, or a null that URLDecoder rejects, returns content
     * unchanged, or "" for null.
     */
    private static String decode(String content) {
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (Exception e) {
            return content == null ? "" : content;
        }
    }

    /**
     * The fields are looked up once per holder in their initialisers. These run after
     * super(itemView) has set itemView.
     */
    static class CircleViewHolder extends RecyclerView.ViewHolder {
        final ImageView head = itemView.findViewById(R.id.headIv);
        final TextView name = itemView.findViewById(R.id.nameTv);
        final TextView follow = itemView.findViewById(R.id.circle_follow);
        final ExpandTextView content = itemView.findViewById(R.id.contentTv);
        final MultiImageView photos = itemView.findViewById(R.id.multiImagView);
        final TextView time = itemView.findViewById(R.id.timeTv);
        final TextView delete = itemView.findViewById(R.id.deleteBtn);
        final ImageView sns = itemView.findViewById(R.id.snsBtn);
        final PraiseListView praise = itemView.findViewById(R.id.praiseListView);
        final LinearLayout comments = itemView.findViewById(R.id.circle_comments);

        CircleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
