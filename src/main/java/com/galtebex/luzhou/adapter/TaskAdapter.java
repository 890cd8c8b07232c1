/*
 * Lists BranchTask items as rows showing title, coloured status, type, creation time, progress and
 * an optional audit badge; tapping a row opens TaskDetailActivity. The tapped task is remembered
 * in currentTask, so replaceCurrentTask can later put an updated version into the same slot.
 * Progress arrives as a percentage string, which is shown as text and also parsed with
 * progressFormat to drive the progress bar. Data is replaced with setNewData or appended with
 * addItems, and every change refreshes the whole list.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.TaskDetailActivity;
import com.galtebex.luzhou.entity.task.BranchTask;
import com.galtebex.luzhou.util.ActivityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {
    private List<BranchTask> mData = new ArrayList<>();
    private Context mCtx;
    private Resources mRes;
    /**
     * Parses strings such as "45.5%": the percent suffix divides the number by 100, giving 0.455.
     */
    private DecimalFormat progressFormat = new DecimalFormat("##.0%");
    /**
     * Set when a row is tapped, and found again through List.indexOf, which compares with equals.
     */
    private BranchTask currentTask;

    public TaskAdapter(Context ctx) {
        mCtx = ctx;
        mRes = mCtx.getResources();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        final BranchTask task = mData.get(position);

        holder.title.setText(task.getTaskTitle());
        holder.mStatus.setText(task.getStatusName());
        int status = task.getStatus();
        // getStatusColor maps the status to a colour resource id, which getColor then resolves.
        holder.mStatus.setTextColor(mRes.getColor(TaskDetailActivity.getStatusColor(status)));

        holder.mType.setText(task.getTaskTypeName());
        // getCreateDate is treated as epoch milliseconds.
        holder.mTime.setText(ActivityUtil.sdf3.format(new Date(task.getCreateDate())));

        holder.mProgressText.setText(task.getTotalProgress());

        int auditStatus = task.getAuditStatus();
        // An audit status of 0 or below hides the badge. Statuses 1, 2 and 3 each pick their own
        // image, and any other positive value uses the passed image.
        if (auditStatus > 0) {
            holder.mLayoutAuditStatus.setVisibility(View.VISIBLE);
            switch (auditStatus) {
                case 1:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_audit);
                    break;
                case 2:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_passed);
                    break;
                case 3:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_reject);
                    break;
                default:
                    holder.mAuditImage.setImageResource(R.mipmap.task_status_passed);
                    break;
            }
        } else {

            holder.mLayoutAuditStatus.setVisibility(View.GONE);
            // The image is reset while hidden, so a recycled holder does not keep the previous
            // row's badge.
            holder.mAuditImage.setImageResource(R.mipmap.none_picture);
        }

        try {
            // Example: "45.5%" parses to 0.455, which becomes progress 45, because the cast
            // truncates rather than rounds.
            double v = progressFormat.parse(task.getTotalProgress()).doubleValue();
            int progress = (int) (v * 100);
            holder.mProgressBar.setProgress(progress);

        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            holder.mProgressBar.setProgress(0);
        }
        // Statuses 11 and 12 use the overdue drawable. Both branches set a drawable, so a recycled
        // holder never keeps the previous row's drawable.
        if (status == 11 || status == 12) {
            holder.mProgressBar.setProgressDrawable(mRes.getDrawable(R.drawable.item_task_progress_overdue));
        } else {
            holder.mProgressBar.setProgressDrawable(mRes.getDrawable(R.drawable.item_task_progress_normal));
        }
        // task is captured for each bind, so the listener always opens the task shown in this row
        // and records it for replaceCurrentTask.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, TaskDetailActivity.class);
            intent.putExtra("key_task_detail", task.getId());
            intent.putExtra("key_task_detail_dept_id", task.getDeptId());
            mCtx.startActivity(intent);
            currentTask = task;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all rows but leaves currentTask as it was. replaceCurrentTask then acts only if an
     * equal task is in the new data.
     */
    public void setNewData(List<BranchTask> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored without a refresh.
     */
    public void addItems(List<BranchTask> branchTaskList) {
        if (branchTaskList != null && branchTaskList.size() > 0) {
            mData.addAll(branchTaskList);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing if no row was tapped, or if the tapped task is no longer in the list.
     * Otherwise, with currentTask at index 4, for example, the old entry is removed and task is
     * inserted at index 4, so the row keeps its place. task then becomes currentTask, so a later
     * replacement can find it.
     */
    public void replaceCurrentTask(BranchTask task) {
        int index = mData.indexOf(currentTask);
        if (index >= 0) {
            mData.remove(currentTask);
            mData.add(index, task);
            currentTask = task;
            notifyDataSetChanged();
        }
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_title)
        TextView title;
        @BindView(R.id.item_task_status)
        TextView mStatus;
        @BindView(R.id.item_task_type)
        TextView mType;
        @BindView(R.id.item_task_time)
        TextView mTime;
        @BindView(R.id.item_task_progress)
        ProgressBar mProgressBar;
        @BindView(R.id.item_task_progress_text)
        TextView mProgressText;
        @BindView(R.id.item_task_audit_layout)
        FrameLayout mLayoutAuditStatus;
        @BindView(R.id.item_task_audit_status_image)
        ImageView mAuditImage;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
