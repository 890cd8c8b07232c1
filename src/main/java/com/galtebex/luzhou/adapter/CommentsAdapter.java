/*
 * Shows a list of comments, ending with an optional placeholder row, and lets the user delete
 * their own comments. Callers fill mData through setNewData, addNewData and addMyComment, and
 * setEnd appends a marker entity. getItemViewType turns that marker into the placeholder layout,
 * and onBindViewHolder fills the other rows. Deleting asks for confirmation, shows the shared
 * progress dialog and calls NewsModel. On success it removes the entity and reports the count
 * change to the optional listener.
 */
package com.galtebex.luzhou.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.comment.CommentEntity;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.util.TimeUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType; any unknown type falls back to a comment row in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_END = 2;
    /**
     * Backing list for every row, including marker entities whose isEnd() is true; positions index
     * straight into it.
     */
    ArrayList<CommentEntity> mData;
    Context mCtx;
    private NewsModel newsModel;
    /**
     * The single progress dialog in use; a new delete flow replaces it, so only the latest one is
     * tracked.
     */
    private ProgressDialog pd;

    /**
     * May stay null; each count change checks it before calling, passing +1 for an added comment
     * and -1 for a deleted one.
     */
    OnCommentsChangedListener onCommentsChanged;

    public CommentsAdapter(Context context) {
        mData = new ArrayList<>();
        mCtx = context;
        newsModel = new NewsModel();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_DATA:
            // The default label shares the data branch, so any view type other than VIEW_TYPE_END
            // inflates a comment row.
            default:
                view = LayoutInflater.from(mCtx).inflate(R.layout.item_comment, parent, false);
                viewHolder = new CommentViewHolder(view);
                break;
            case VIEW_TYPE_END:
                view = LayoutInflater.from(mCtx).inflate(R.layout.item_no_comment, parent, false);
                viewHolder = new NoCommentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Placeholder rows have nothing to bind.
        if (!(holder instanceof CommentViewHolder)) {
            return;
        }

        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentEntity entity = mData.get(position);
        // Marker entities carry no comment fields; getItemViewType already sends them to the
        // placeholder holder, so the check above normally returns first.
        if (entity.isEnd()) return;

        String urlAvatar = entity.getAvatar();
        if (!TextUtils.isEmpty(urlAvatar)) {
            // If the URL fails to load, the default avatar is shown; an empty or null URL loads
            // the default directly.
            GlideApp.with(mCtx).load(urlAvatar).error(R.mipmap.user_avatar_default).into(viewHolder.mImageAvatar);
        } else {
            GlideApp.with(mCtx).load(R.mipmap.user_avatar_default).into(viewHolder.mImageAvatar);
        }

        // Only the first character of the name is shown, the rest is masked
        String partyName = entity.getPartyName();
        // The isEmpty check makes substring(0, 1) safe: a name such as "Alice" becomes "A*", while
        // a null or empty name becomes "*".
        viewHolder.mTextName.setText(TextUtils.isEmpty(partyName) ? "*" : partyName.substring(0, 1) + "*");
        viewHolder.mTextTime.setText(TimeUtil.getTimeFormatText2(entity.getCreateDate()));
        // Content is stored URL-encoded. If decoding throws, the raw content is shown.
        try {
            // For example, "a%20b" becomes "a b", and a '+' also becomes a space.
            String ret = URLDecoder.decode(entity.getContent(), "UTF-8");
            viewHolder.mTextContent.setText(ret);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.mTextContent.setText(entity.getContent());
        }

        // Delete is offered only when getIsOwner() equals the string "1". The else branch hides
        // the button and drops the listener because holders are recycled and could keep an earlier
        // row's click action.
        if ("1".equals(entity.getIsOwner())) {
            viewHolder.mTextDelete.setVisibility(View.VISIBLE);
            viewHolder.mTextDelete.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setMessage("确定要删除当前评论？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    showProgressDialog();
                    // The comment is deleted by its id; the callbacks below report errors as
                    // toasts, and onComplete closes the progress dialog shown just before.
                    newsModel.deleteComment(entity.getId(), new ResultDisposer<EmptyEntity>() {
                        @Override
                        public void onException(Exception e) {
                            e.printStackTrace();
                            ToastUtil.textToast(mCtx, "删除失败");
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.textToast(mCtx, msg);
                        }

                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            // Removal is by object, not by position, so it still finds the right
                            // entry if rows have shifted since this row was bound.
                            mData.remove(entity);
                            notifyDataSetChanged();
                            if (onCommentsChanged != null) {
                                onCommentsChanged.onCommentsChanged(-1);
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismiss();
                        }
                    });
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            });
        } else {
            viewHolder.mTextDelete.setVisibility(View.GONE);
            viewHolder.mTextDelete.setOnClickListener(null);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each marker entity yields the placeholder row type; every other entity yields a comment
        // row.
        return mData.get(position).isEnd() ? VIEW_TYPE_END : VIEW_TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces every row, including any marker added by setEnd; a null list makes addAll throw.
     */
    public void setNewData(List<CommentEntity> commentList) {
        mData.clear();
        mData.addAll(commentList);
        notifyDataSetChanged();
    }

    /**
     * A null or empty page is ignored, so no refresh happens; new rows go after any marker that is
     * already present.
     */
    public void addNewData(List<CommentEntity> commentList) {
        if (commentList != null && commentList.size() >= 1) {
            mData.addAll(commentList);
            notifyDataSetChanged();
        }
    }

    /**
     * A new comment goes to the top, and the listener is told the count grew by one.
     */
    public void addMyComment(CommentEntity entity) {
        mData.add(0, entity);
        notifyDataSetChanged();
        if (onCommentsChanged != null) {
            onCommentsChanged.onCommentsChanged(1);
        }
    }

    /**
     * Appends a blank entity flagged as the end. Each call adds another marker, so calling it
     * twice shows two placeholder rows.
     */
    public void setEnd() {
        CommentEntity entity = new CommentEntity();
        entity.setEnd(true);
        mData.add(entity);
        notifyDataSetChanged();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_avatar)
        ImageView mImageAvatar;
        @BindView(R.id.item_comment_name)
        TextView mTextName;
        @BindView(R.id.item_comment_time)
        TextView mTextTime;
        @BindView(R.id.item_comment_content)
        TextView mTextContent;
        @BindView(R.id.item_comment_delete)
        TextView mTextDelete;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoCommentViewHolder extends RecyclerView.ViewHolder {

        NoCommentViewHolder(View itemView) {
            super(itemView);
        }
    }


    private void showProgressDialog() {
        // Closes any dialog still showing before the field is overwritten, so an older dialog is
        // not left on screen.
        dismiss();
        pd = new ProgressDialog(mCtx);
        pd.setMessage("删除中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Does nothing when no dialog has been created yet or it is already closed.
     */
    final void dismiss() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public void setOnCommentsChanged(OnCommentsChangedListener onCommentsChanged) {
        this.onCommentsChanged = onCommentsChanged;
    }

    public interface OnCommentsChangedListener {
        /**
         * 评论数量变化
         *
         * @param delta 评论数量增减
         */
        void onCommentsChanged(int delta);
    }
}
