/*
 * Shows a moment's comments in a RecyclerView, one plain TextView per row, and passes taps to two
 * optional listeners. setNewData replaces the list with a copy. addItems appends a page after
 * dropping a trailing hasNext row, and addItem puts one comment at the top. Each of these redraws
 * every row. text builds the row label and is static, so other code can reuse it.
 */
package com.galtebex.luzhou.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.circle.bean.CommentItem;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a moment, "name: text" a row, newest first; a blank item flagged hasNext is the
 * row that asks for the next page.
 */
public class CircleCommentListAdapter extends RecyclerView.Adapter<CircleCommentListAdapter.CommentViewHolder> {
    private final Context mCtx;
    /**
     * Rows in display order. setNewData replaces this list, while addItems and addItem change it
     * in place. getData returns this same list, so outside changes show only after a notify call.
     */
    private List<CommentItem> mData = new ArrayList<>();
    private OnItemClickedListener itemClickedListener;
    private OnMoreCommentClickListener moreCommentClickListener;

    public CircleCommentListAdapter(Context context) {
        mCtx = context;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than from a layout file; only vertical padding is set.
        TextView text = new TextView(mCtx);
        int padding = mCtx.getResources().getDimensionPixelSize(R.dimen.circle_popup_padding);
        text.setPadding(0, padding, 0, padding);
        return new CommentViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentItem comment = mData.get(position);
        TextView text = (TextView) holder.itemView;
        // Click listeners are set on every bind because holders are recycled between the more row
        // and comment rows. Each lambda reads the listener field when tapped, so a listener set
        // later still applies.
        if (comment.isHasNext()) {
            text.setText("查看更多评论");
            text.setOnClickListener(v -> {
                if (moreCommentClickListener != null) moreCommentClickListener.onMoreCommentClicked();
            });
        } else {
            text.setText(text(comment));
            text.setOnClickListener(v -> {
                if (itemClickedListener != null) itemClickedListener.onItemClicked(comment);
            });
        }
    }

    /** "name: text" of a comment, its text URL-decoded. */
    public static String text(CommentItem comment) {
        // A comment without partyMember shows with an empty name, for example "：text".
        String name = comment.getPartyMember() != null ? comment.getPartyMember().getRealName() : "";
        try {
            // URLDecoder also turns '+' into a space, so "good+job" shows as "good job". A
            // malformed escape throws, and the catch then shows the raw text.
            return name + "：" + URLDecoder.decode(comment.getContent(), "UTF-8");
        } catch (Exception e) {
            return name + "：" + comment.getContent();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<CommentItem> getData() {
        return mData;
    }

    public void setNewData(List<CommentItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Appends the next page in place of the row that asked for it. */
    public void addItems(List<CommentItem> data) {
        // Only a trailing more row is removed. If the appended page ends with its own hasNext row,
        // that row is the one removed by the next call.
        if (!mData.isEmpty() && mData.get(mData.size() - 1).isHasNext()) mData.remove(mData.size() - 1);
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** A new comment, at the top. */
    public void addItem(CommentItem comment) {
        // Index 0 keeps the newest-first order. notifyDataSetChanged redraws all rows rather than
        // animating a single insert.
        mData.add(0, comment);
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        itemClickedListener = listener;
    }

    public void setOnMoreCommentClickListener(OnMoreCommentClickListener listener) {
        moreCommentClickListener = listener;
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        CommentViewHolder(TextView itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(CommentItem comment);
    }

    public interface OnMoreCommentClickListener {
        void onMoreCommentClicked();
    }
}
