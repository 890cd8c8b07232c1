/*
 * Lists ActivityPojoUser entries with avatar, name and department, plus a leave-type label for
 * users on leave. setNewData replaces the rows and redraws them, and each bind reads only the user
 * at that position, so rows keep no state of their own.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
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
import com.galtebex.luzhou.activity.ActivityMoreUserActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoreUserAdapter extends RecyclerView.Adapter<ActivityMoreUserAdapter.MoreUserViewHolder> {

    private Context mCtx;
    private ArrayList<ActivityPojoUser> mData = new ArrayList<>();

    public ActivityMoreUserAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public MoreUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_more_user, parent, false);
        return new MoreUserViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreUserViewHolder holder, int position) {
        ActivityPojoUser user = mData.get(position);
        String avatarUrl = user.getAvatar();
        // A null or empty avatar URL loads the default image; a failed URL load also falls back to
        // it through error().
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideApp.with(mCtx).load(avatarUrl).error(R.mipmap.user_avatar_default).into(holder.mAvatar);
        } else {
            GlideApp.with(mCtx).load(R.mipmap.user_avatar_default).into(holder.mAvatar);
        }
        holder.mTextUsername.setText(user.getPartyName());
        holder.mTextDeptName.setText(user.getDeptName());
        String leaveStatus = user.getLeaveStatus();
        int status = user.getStatus();
        // Leave status "1" marks a user on leave. The label text is looked up in
        // ActivityMoreUserActivity.LEAVE_TYPE by the user's status value.
        if ("1".equals(leaveStatus)) {
            holder.mTextLeaveType.setVisibility(View.VISIBLE);
            holder.mTextLeaveType.setText(ActivityMoreUserActivity.LEAVE_TYPE.get(status));
        } else {
            holder.mTextLeaveType.setVisibility(View.GONE);
            holder.mTextLeaveType.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the entries into mData, so the caller's list can change afterward without affecting
     * the shown rows until the next call.
     */
    public void setNewData(List<ActivityPojoUser> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class MoreUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_activity_join_user_avatar)
        RoundImageView mAvatar;
        @BindView(R.id.item_activity_more_user_name)
        TextView mTextUsername;
        @BindView(R.id.item_activity_more_user_dept_name)
        TextView mTextDeptName;
        @BindView(R.id.item_activity_more_user_leave_type)
        TextView mTextLeaveType;

        MoreUserViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }
}
