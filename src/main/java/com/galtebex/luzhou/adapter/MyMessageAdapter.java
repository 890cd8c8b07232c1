/*
 * Shows message entities in a RecyclerView, each row inflated from item_my_message and bound
 * through MessageViewHolder. setNewData replaces the list on a first load or refresh, and addItems
 * appends later pages. Both redraw every row.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.message.MessageEntity;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's push messages: title, content and the time each was sent.
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MessageViewHolder> {

    private Context mCtx;
    /**
     * The adapter's own list. Callers' items are added into it, so later changes to a caller's
     * list reach the rows only when passed in again.
     */
    private ArrayList<MessageEntity> mData = new ArrayList<>();

    public MyMessageAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_my_message, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // position indexes mData directly, which holds because getItemCount returns its size.
        MessageEntity entity = mData.get(position);
        holder.mTitle.setText(entity.getTitle());
        holder.mContent.setText(entity.getContent());
        // createDate is taken as epoch milliseconds.
        holder.mTime.setText(ActivityUtil.sdf3.format(new Date(entity.getCreateDate())));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the rows; a null list empties the list.
     */
    public void setNewData(List<MessageEntity> messages) {
        mData.clear();
        if (messages != null) mData.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Appends a page; a null or empty page is ignored.
     */
    public void addItems(List<MessageEntity> messages) {
        if (messages != null && messages.size() > 0) {
            mData.addAll(messages);
            // Redraws all rows rather than only the appended range, so earlier rows are rebound
            // too.
            notifyDataSetChanged();
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_title)
        TextView mTitle;
        @BindView(R.id.item_message_content)
        TextView mContent;
        @BindView(R.id.item_message_time)
        TextView mTime;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
