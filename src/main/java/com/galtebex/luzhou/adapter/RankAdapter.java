/*
 * Shows a ranking table as a header row followed by one row per ItemRank entry. getItemViewType
 * marks position 0 as the header, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder skips the header and reads data shifted by one. The row whose party id equals
 * the given user's id is drawn in red. setNewData replaces the whole list and redraws.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.rank.ItemRank;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ItemRank> mData = new ArrayList<>();
    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * The user whose row is highlighted. It may be null, in which case no row is highlighted.
     */
    private PartyUser user;

    private Resources mRes;

    /**
     * Position 0 is the only header. Every other position is a content row.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_CONTENT  = 2;

    public RankAdapter(Context ctx, PartyUser user) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        this.user = user;
        mRes = mCtx.getResources();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == ITEM_TYPE_HEADER){
            itemView = mInflater.inflate(R.layout.item_rank_title, parent, false);
            return new RankHeaderViewHolder(itemView);
        }else{
            itemView = mInflater.inflate(R.layout.item_rank, parent, false);
            return new RankViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind, and it is not a RankViewHolder, so the cast below would
        // fail.
        if (position == 0) {
            return;
        }
        // Data indexes trail positions by one because the header takes position 0. For example,
        // position 3 shows mData.get(2).
        ItemRank rank = mData.get(position - 1);
        RankViewHolder rHolder = (RankViewHolder) holder;
        rHolder.mRank.setText(String.valueOf(rank.getRank()));
        rHolder.mUsername.setText(rank.getPartyName());
        rHolder.mScore.setText(String.valueOf(rank.getScore()));
        rHolder.mDeptname.setText(rank.getDeptName());
        // The ids are compared with ==, so the match depends on the types the getters return.
        if (user != null && user.getId() == rank.getPartyId()){
            rHolder.mRank.setTextColor(Color.RED);
            rHolder.mUsername.setTextColor(Color.RED);
            rHolder.mScore.setTextColor(Color.RED);
            rHolder.mDeptname.setTextColor(Color.RED);
        }else{
            // Colors are reset on every other row because holders are reused. Without this, a row
            // that once showed the user would stay red.
            rHolder.mRank.setTextColor(mRes.getColor(R.color.color_tab_text));
            rHolder.mUsername.setTextColor(mRes.getColor(R.color.color_tab_text));
            rHolder.mScore.setTextColor(mRes.getColor(R.color.color_tab_text));
            rHolder.mDeptname.setTextColor(mRes.getColor(R.color.color_tab_text));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return mData.size() + 1;
    }

    public void setNewData(List<ItemRank> data){
        mData.clear();
        // A null list fails in addAll.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return ITEM_TYPE_HEADER;
        }else {
            return ITEM_TYPE_CONTENT;
        }
    }

    static class RankViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_rank_rank)
        TextView mRank;
        @BindView(R.id.item_rank_username)
        TextView mUsername;
        @BindView(R.id.item_rank_score)
        TextView mScore;
        @BindView(R.id.item_rank_dept_name)
        TextView mDeptname;
        RankViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RankHeaderViewHolder extends RecyclerView.ViewHolder{
        /**
         * The header layout has no bound fields, so binding only attaches the holder.
         */
        RankHeaderViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
