/*
 * Lists the execution records of one task from a TaskRecordsResult, one row per BranchTaskExecute
 * taken from getTaskAllUpdate at construction. Each row shows the time, avatar, author and a
 * progress line. A record with execute status 10 also shows the task summary and a grid of the
 * task's pictures. Both of these come from the shared result, not from the record. Other records
 * show their own description instead. No method adds or replaces records, so the data is fixed
 * once the adapter is built.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.TaskDetailActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.task.BranchTaskExecute;
import com.galtebex.luzhou.entity.task.TaskRecordPicture;
import com.galtebex.luzhou.entity.task.TaskRecordsResult;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskRecordsAdapter extends RecyclerView.Adapter<TaskRecordsAdapter.TaskRecordsViewHolder> {
    private List<BranchTaskExecute> mData = new ArrayList<>();
    private Context mCtx;
    private Resources mRes;
    /**
     * Kept for the picture list and summary that every status-10 row displays.
     */
    private TaskRecordsResult recordsResult;

    public TaskRecordsAdapter(Context context, TaskRecordsResult result) {
        mCtx = context;
        recordsResult = result;
        mRes = mCtx.getResources();
        List<BranchTaskExecute> taskAllUpdate = result.getTaskAllUpdate();
        // A null or empty update list leaves the adapter with no rows.
        if (taskAllUpdate != null && taskAllUpdate.size() > 0) {
            mData.addAll(taskAllUpdate);
        }
    }

    @NonNull
    @Override
    public TaskRecordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_task_records, parent, false);
        return new TaskRecordsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskRecordsViewHolder holder, int position) {
        BranchTaskExecute execute = mData.get(position);
        // getCreateDate is treated as epoch milliseconds.
        holder.mTime.setText(ActivityUtil.sdf3.format(new Date(execute.getCreateDate())));
        GlideApp.with(mCtx)
                .load(execute.getAvatar())
                .error(R.mipmap.user_avatar_default)
                .into(holder.mAvatar);
        holder.mUsername.setText(execute.getCreateUserName());
        holder.mRecordsContent.setText(execute.getExecuteDescription());
        execute.getAuditStatus();
        int executeStatus = execute.getExecuteStatus();
        int executeType = execute.getExecuteType();
        //更新任务状态
        holder.mProgress.setTextColor(mRes.getColor(TaskDetailActivity.getStatusColor(execute.getStatus())));//根据任务状态决定
        // Text choice: status 10 shows the task status name. Otherwise, type 2 shows the
        // description. Anything else shows a percentage, so a progress of 30 gives "更新进度 30%".
        if (executeStatus == 10) {
            holder.mProgress.setText(execute.getTaskStatusName());
        } else if (executeType == 2) {
            holder.mProgress.setText(execute.getExecuteDescription());
        } else {
            holder.mProgress.setText("更新进度 " + execute.getExecuteProgress() + "%");
        }
        // Every branch sets all four visibilities, so a recycled holder cannot keep another row's
        // layout.
        if (executeStatus == 10) {
            holder.mSummary.setVisibility(View.VISIBLE);
            holder.mDivider.setVisibility(View.VISIBLE);
            holder.mRecordsContent.setVisibility(View.GONE);
            // Each status-10 bind attaches a new SimplePhotoAdapter and a four-column
            // GridLayoutManager, replacing what the recycled holder had.
            SimplePhotoAdapter simplePhotoAdapter = new SimplePhotoAdapter(mCtx);
            GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
            holder.mPhotoList.setLayoutManager(layoutManager);
            holder.mPhotoList.setAdapter(simplePhotoAdapter);
            List<TaskRecordPicture> taskPics = recordsResult.getTaskPics();
            // The grid is hidden when the result has no pictures.
            if (taskPics != null && taskPics.size() > 0) {
                holder.mPhotoList.setVisibility(View.VISIBLE);
                simplePhotoAdapter.setNewData(taskPics);
            } else {
                holder.mPhotoList.setVisibility(View.GONE);
                simplePhotoAdapter.setNewData(new ArrayList<>());
            }

            // Every status-10 row shows the same summary and pictures, because both come from
            // recordsResult.
            holder.mSummary.setText(recordsResult.getTaskSummary());
        } else {
            // Records without status 10 show their text content and hide the photo grid, summary
            // and divider.
            holder.mRecordsContent.setVisibility(View.VISIBLE);
            holder.mPhotoList.setVisibility(View.GONE);
            holder.mSummary.setVisibility(View.GONE);
            holder.mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class TaskRecordsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_records_time)
        TextView mTime;
        @BindView(R.id.item_task_records_avatar)
        ImageView mAvatar;
        @BindView(R.id.item_task_user_name)
        TextView mUsername;
        @BindView(R.id.item_task_progress)
        TextView mProgress;
        @BindView(R.id.item_task_photo_list)
        RecyclerView mPhotoList;
        @BindView(R.id.item_task_summary)
        TextView mSummary;
        @BindView(R.id.item_task_divider)
        View mDivider;
        @BindView(R.id.item_task_records_content)
        TextView mRecordsContent;

        public TaskRecordsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
