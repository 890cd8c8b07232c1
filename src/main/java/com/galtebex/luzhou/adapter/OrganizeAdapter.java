package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of 组织活动 (OrganizeActivity): title, status, start time, address, sign-ups against the
 * limit and the sign-up deadline. A tap is handed to the listener; the tapped row is remembered
 * so that replaceActivity can put a changed copy in its place.
 */
public class OrganizeAdapter extends RecyclerView.Adapter<OrganizeAdapter.OrganizeViewHolder> {
    private Context mCtx;
    private Resources mRes;
    private LayoutInflater mInflater;
    private ArrayList<ActivityEntity> mData = new ArrayList<>();
    private OnItemClickListener listener;

    public OrganizeAdapter(Context ctx) {
        mCtx = ctx;
        mRes = mCtx.getResources();
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public OrganizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_organize, parent, false);
        return new OrganizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrganizeViewHolder holder, int position) {
        ActivityEntity item = mData.get(position);
        holder.mTitle.setText(item.getActivitiesTitle());

        int status = item.getActivitiesStatus();
        holder.mStatus.setText(ActivityEntity.activityStatus.get(status, ""));
        // Every branch sets a colour, so a recycled row never keeps the previous one.
        if (2 == status)
            holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        else if (1 == status)
            holder.mStatus.setTextColor(mRes.getColor(R.color.meeting_not_start));
        else holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));

        // Times are epoch milliseconds.
        holder.mStartTime.setText("时间:" + ActivityUtil.sdf3.format(new Date(item.getStartTime())));
        holder.mAddress.setText("地址:" + (item.getActivitiesAddress() == null ? "" : item.getActivitiesAddress()));
        String joinCount = TextUtils.isEmpty(item.getJoinCount()) ? "0" : item.getJoinCount();
        holder.mCount.setText("报名:" + joinCount + "/" + item.getPersonLimit());
        holder.mDeadline.setText("截止:" + ActivityUtil.sdf3.format(new Date(item.getActivitiesDeadline())));

        holder.mLayoutContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActivityClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every row with a copy of list.
     */
    public void setNewData(List<ActivityEntity> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; a null or empty page changes nothing.
     */
    public void addItems(List<ActivityEntity> list) {
        if (list == null || list.isEmpty()) return;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Puts the given copy in place of the listed activity with the same id; returns false when
     * no row has that id.
     */
    public boolean replaceActivity(ActivityEntity entity) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getId() == entity.getId()) {
                mData.set(i, entity);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    static class OrganizeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_organize_content_layout)
        View mLayoutContent;
        @BindView(R.id.item_organize_title)
        TextView mTitle;
        @BindView(R.id.item_organize_status)
        TextView mStatus;
        @BindView(R.id.item_organize_start_time)
        TextView mStartTime;
        @BindView(R.id.item_organize_address)
        TextView mAddress;
        @BindView(R.id.item_organize_count)
        TextView mCount;
        @BindView(R.id.item_organize_deadline)
        TextView mDeadline;

        OrganizeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onActivityClick(ActivityEntity entity);
    }
}
