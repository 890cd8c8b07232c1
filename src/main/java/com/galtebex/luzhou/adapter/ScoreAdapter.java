/*
 * Shows a user's exam history as a header row followed by one row per ExamUserHistory entry.
 * Position 0 is the header, and each later position reads the entry one index earlier. Each row
 * shows a running serial number, the exam name, the best score, the grade and the credit.
 * setNewData replaces the list, and addItems appends a further page. Both redraw the whole list.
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
import com.galtebex.luzhou.entity.credit.ExamUserHistory;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ExamUserHistory> mData = new ArrayList<>();
    private Context mCtx;
    private LayoutInflater mInflater;

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_CONTENT  = 2;

    public ScoreAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == ITEM_TYPE_HEADER){
            itemView = mInflater.inflate(R.layout.item_score_title, parent, false);
            return new ScoreHeaderViewHolder(itemView);
        }else{
            itemView = mInflater.inflate(R.layout.item_score, parent, false);
            return new ScoreViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind and is not a ScoreViewHolder.
        if (position == 0) {
            return;
        }
        // The header takes position 0, so position n shows mData.get(n - 1).
        ExamUserHistory history = mData.get(position - 1);
        ScoreViewHolder sHolder = (ScoreViewHolder) holder;
        // The serial is the adapter position, so the first data row shows 1 and numbering
        // continues across pages added by addItems.
        sHolder.mSerial.setText(String.valueOf(position));
        sHolder.mName.setText(history.getExamName());
        sHolder.mScore.setText(String.valueOf(history.getMaxPoint()));
        sHolder.mLevel.setText(history.getGrade());
        sHolder.mCredit.setText(String.valueOf(history.getCredit()));
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which shows even when there is no data.
        return mData.size() + 1;
    }

    /**
     * Clears and replaces all entries. A null list fails in addAll.
     */
    public void setNewData(List<ExamUserHistory> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries. A null or empty page is ignored and triggers no refresh.
     */
    public void addItems(List<ExamUserHistory> data){
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        if (position == 0){
            return ITEM_TYPE_HEADER;
        }else {
            return ITEM_TYPE_CONTENT;
        }
    }

    static class ScoreViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_score_serial)
        TextView mSerial;
        @BindView(R.id.item_score_name)
        TextView mName;
        @BindView(R.id.item_score_score)
        TextView mScore;
        @BindView(R.id.item_score_level)
        TextView mLevel;
        @BindView(R.id.item_rank_credit)
        TextView mCredit;
        public ScoreViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ScoreHeaderViewHolder extends RecyclerView.ViewHolder{
        /**
         * The header layout has no bound fields.
         */
        ScoreHeaderViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
