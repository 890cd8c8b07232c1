/*
 * Lists PartyReview appraisal records in a RecyclerView, showing branch name, start date and a
 * coloured status for each row. setNewData replaces the private list, addItems appends to it, and
 * each is followed by a full refresh. Tapping a row starts DemocraticAppraisalDetailActivity with
 * the record put in the intent under "key_appraise". For that reason PartyReview must be a type
 * that putExtra accepts.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.DemocraticAppraisalDetailActivity;
import com.galtebex.luzhou.entity.democratic.PartyReview;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DemocraticAdapter extends RecyclerView.Adapter<DemocraticAdapter.DemocraticViewHolder> {
    /**
     * The inflater and resources are taken once from the context in the constructor and reused for
     * every row.
     */
    private LayoutInflater mInflater;
    private Context mCtx;
    private Resources mRes;

    private ArrayList<PartyReview> mData = new ArrayList<>();

    public DemocraticAdapter(Context context) {
        this.mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
    }

    @NonNull
    @Override
    public DemocraticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_democratic_appraisal, parent, false);
        return new DemocraticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DemocraticViewHolder holder, int position) {
        PartyReview review = mData.get(position);

        // 支部名称
        holder.mBranchName.setText(review.getDeptName());

        // 开始时间
        holder.mStartTime.setText(ActivityUtil.sdf3.format(new Date(review.getCreateDate())));

        // 评议状态
        int status = review.getReviewStatus();
        // Status 1 shows 进行中 in green and status 2 shows 已完成 in red. Any other value gives an
        // empty status text.
        if (status == 1) {
            // 进行中
            holder.mStatus.setText("进行中");
            holder.mStatus.setTextColor(mRes.getColor(R.color.green_500));
        } else if (status == 2) {
            // 已完成
            holder.mStatus.setText("已完成");
            holder.mStatus.setTextColor(mRes.getColor(R.color.red_500));
        } else {
            holder.mStatus.setText("");
        }

        // mCtx starts the detail activity with the review captured for this position when the row
        // was bound.
        holder.itemView.setOnClickListener(view -> {
            // 跳转到民主评议详情页面
            Intent intent = new Intent(mCtx, DemocraticAppraisalDetailActivity.class);
            intent.putExtra("key_appraise", review);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 刷新data
     *
     * @param data 新的data
     */
    public void setNewData(List<PartyReview> data) {
        // A null list throws in addAll after the old items have already been cleared.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 上拉加载更多数据
     */
    public void addItems(List<PartyReview> data) {
        // Used for paging: a null or empty page is ignored and no refresh is triggered.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    static class DemocraticViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_democratic_branch_name) TextView mBranchName;
        @BindView(R.id.item_democratic_start_time) TextView mStartTime;
        @BindView(R.id.item_democratic_status) TextView mStatus;

        public DemocraticViewHolder(View view) {
            super(view);
            // Binding runs through DemocraticAdapter$DemocraticViewHolder_ViewBinding, which sets
            // the three package-private TextView fields.
            ButterKnife.bind(this, view);
        }
    }
}
