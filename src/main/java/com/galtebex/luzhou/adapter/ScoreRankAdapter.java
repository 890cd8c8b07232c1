/*
 * Feeds a RecyclerView a ranking list of ExamScore rows, preceded by one fixed header row. Adapter
 * position 0 is always the header, so content position p maps to mData index p - 1, and
 * getItemCount reports one more than the data size. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on this shift. The list is replaced with setNewData or extended with
 * addItems, and both refresh the whole view.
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
import com.galtebex.luzhou.entity.credit.ExamScore;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分排行榜适配器
 *
 */
public class ScoreRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_CONTENT = 2;

    /**
     * Holds only content rows; the header has no entry here.
     */
    private ArrayList<ExamScore> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mCtx;

    public ScoreRankAdapter(Context context) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_HEADER) {
            view = mInflater.inflate(R.layout.item_score_rank_title, parent, false);
            return new ScoreHeaderViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_score_rank, parent, false);
            return new ScoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row binds nothing. For position 3 the row shows mData[2] with serial text
        // "3", so the serial is the one-based rank among the data rows.
        if (position != 0) {
            ExamScore score = mData.get(position - 1);
            // Non-zero positions always get ITEM_TYPE_CONTENT, so onCreateViewHolder built this
            // holder as a ScoreViewHolder.
            ScoreViewHolder scoreHolder = (ScoreViewHolder) holder;
            scoreHolder.mSerial.setText(String.valueOf(position));
            scoreHolder.mName.setText(score.getUserName());
            scoreHolder.mScore.setText(String.valueOf(score.getTotalScore()));
            // The field names differ from what they show: mLevel shows the department rank and
            // mCredit shows the overall rank.
            scoreHolder.mLevel.setText(String.valueOf(score.getDeptRank()));
            scoreHolder.mCredit.setText(String.valueOf(score.getAllRank()));
        }
    }

    @Override
    public int getItemCount() {
        // Empty data still yields 1, so the header shows even when there are no scores.
        return mData.size() + 1;
    }

    /**
     * Replaces the contents wholesale. Unlike addItems, this does not check for null, so a null
     * list reaches addAll directly.
     */
    public void setNewData(List<ExamScore> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and triggers no refresh.
     */
    public void addItems(List<ExamScore> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_CONTENT;
    }

    static class ScoreViewHolder extends RecyclerView.ViewHolder {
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

        public ScoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ScoreHeaderViewHolder extends RecyclerView.ViewHolder {
        ScoreHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
