/*
 * Binds PartyMeeting records into item_meeting rows and decides, for each row, which actions the
 * signed-in PartyUser is offered. A row can be swiped right to reveal an edit action, which opens
 * MeetingTrainingAddActivity for a result. It can show a leave button whose dialog sends the
 * chosen leave code through TrainingModel. Tapping its content opens
 * MeetingTrainingDetailActivity. The tapped meeting is remembered so replaceCurrentMeeting can
 * swap in an updated copy at the same position. Every list change and every successful leave
 * request redraws all rows.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.MeetingTrainingAddActivity;
import com.galtebex.luzhou.activity.MeetingTrainingDetailActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.TrainingModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.MeetingViewHolder> {

    private Context mCtx;
    private Resources mRes;
    private LayoutInflater mInflater;

    private ArrayList<PartyMeeting> mData = new ArrayList<>();
    /**
     * The user's department, committee role, group-leader flag and isFlow flag gate editing and
     * leave. It must be non-null, because every bind reads it.
     */
    private PartyUser user;

    /**
     * One model instance serves the leave dialogs of every row.
     */
    private TrainingModel model = new TrainingModel();


    /**
     * Set when a row's content is tapped. It stays null until then.
     */
    private PartyMeeting currentMeeting;


    public TrainingAdapter(Context context, PartyUser user) {
        mCtx = context;
        mRes = mCtx.getResources();
        mInflater = LayoutInflater.from(mCtx);
        this.user = user;
    }

    @NonNull
    @Override
    public MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_meeting,
                parent, false);

        return new MeetingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingViewHolder holder, int position) {

        PartyMeeting dataItem = mData.get(position);

        // 设置图片
        switch (dataItem.getMeetingType()) {
            // Types 1 to 4 each pick their own image. Any other type reuses the type 3 image.
            case 1: {// 党小组会议
                holder.mImage.setImageResource(R.mipmap.meeting_group);
                break;
            }
            case 2: {// 党委会议
                holder.mImage.setImageResource(R.mipmap.meeting_commitee);
                break;
            }
            case 3: {
                holder.mImage.setImageResource(R.mipmap.meeting_party_member);
                break;
            }
            case 4: {// 党课培训
                holder.mImage.setImageResource(R.mipmap.meeting_course);
                break;
            }
            default:
                holder.mImage.setImageResource(R.mipmap.meeting_party_member);
        }

        // 题目
        holder.mTitle.setText(dataItem.getMeetingTopic());
        // 状态
        int status = dataItem.getMeetingStatus();
        // The label lookup passes an empty default, so a status with no entry shows no text.
        String text = ActivityEntity.activityStatus.get(status, "");
        holder.mStatus.setText(text);

        // Status 2 uses the primary colour and status 1 its own colour. Every other status uses
        // the secondary text colour.
        if (2 == status) {
            holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        } else {
            if (1 == status) {
                holder.mStatus.setTextColor(mRes.getColor(R.color.meeting_not_start));
            } else {
                holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
            }
        }
        // 时间
        holder.mStartTime.setText(String.valueOf("时间:" + ActivityUtil.sdf3.format(new Date(dataItem.getStartTime()))));
        // 地址
        holder.mAddress.setText("地址:" + dataItem.getMeetingAddress());

        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Editing and leave are offered only when the status is 1.
        boolean isNotStart = status == 1;
        // isJoin is true when getIsLeave is "1". It then shows the leave type and hides the leave
        // button.
        boolean isJoin = "1".equals(dataItem.getIsLeave());
        // Committee rights count only for meetings of the user's own department.
        boolean isCommittee = Authority.isCommittee(user) &&
                dataItem.getDeptId() == user.getDeptId();
        boolean isSuspended = "1".equals(user.getIsFlow());

        boolean isGroup = dataItem.getMeetingType() == 1;
        boolean isCommitteeSecretary = 1 == user.getIsGroupLeader();

        // 编辑: 委员可编辑非小组会议, 小组长可编辑小组会议
        if (isSuspended || !isNotStart
                || !((isCommittee && !isGroup)
                || (isCommitteeSecretary && isGroup))) {
            // Right swipe stays off unless all of these hold: isFlow is not "1", the status is 1,
            // and either the user is committee in the meeting's department on a meeting that is
            // not type 1, or the group-leader flag is 1 on a type 1 meeting. Example: a committee
            // user of department 5 can edit a status 1, type 2 meeting of department 5. The same
            // user cannot edit a type 1 meeting unless the group-leader flag is also 1.
            holder.mSwipeLayout.setRightSwipeEnabled(false);
        } else {
            holder.mSwipeLayout.setRightSwipeEnabled(true);

            holder.mEdit.setOnClickListener(v -> {
                // The cast below requires the adapter's Context to be an Activity. That Activity
                // receives the result under request code 222.
                Intent intent = new Intent(mCtx, MeetingTrainingAddActivity.class);
                intent.putExtra("key_meeting_modify", dataItem);
                ((Activity) mCtx).startActivityForResult(intent, 222);
            });
        }

        // 展示请假类型
        if (isJoin) {
            holder.mLeaveType.setVisibility(View.VISIBLE);
            // The leave type text is looked up by getLeaveStatus, which holds the code sent in the
            // leave dialog.
            holder.mLeaveType.setText(ActivityPojoUser.array.get(dataItem.getLeaveStatus()));
        } else {
            holder.mLeaveType.setVisibility(View.GONE);
            // Clearing the text keeps a recycled row from showing another meeting's leave type.
            holder.mLeaveType.setText(null);
        }
        // 请假
        if (isSuspended || !isNotStart || isJoin) {
            // The button is hidden and its listener removed when isFlow is "1", the status is not
            // 1, or the meeting is already marked with isLeave "1". This keeps a recycled row from
            // sending a request for the wrong meeting.
            holder.mBtn.setVisibility(View.GONE);
            holder.mBtn.setOnClickListener(null);
        } else {
            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setOnClickListener(v -> {
                View dialogView = mInflater.inflate(R.layout.dialog_activity_leave,
                        null, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("请选择请假类型");
                RadioButton radio_1 = dialogView.findViewById(R.id.dialog_activity_leave_1);
                RadioButton radio_2 = dialogView.findViewById(R.id.dialog_activity_leave_2);
                RadioButton radio_3 = dialogView.findViewById(R.id.dialog_activity_leave_3);
                builder.setView(dialogView);

                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // Radio 1 maps to code 4, radio 2 to 2 and radio 3 to 3. With no radio
                    // checked, status1 stays -1 and no request is sent, so the positive button
                    // just closes the dialog.
                    int status1;
                    if (radio_1.isChecked()) {
                        status1 = 4;
                    } else if (radio_2.isChecked()) {
                        status1 = 2;
                    } else if (radio_3.isChecked()) {
                        status1 = 3;
                    } else {
                        status1 = -1;
                    }
                    if (status1 != -1) {
                        model.leaveMeeting(
                                dataItem.getId(),
                                status1,
                                new CommonResultDisposer<EmptyEntity>() {
                                    @Override
                                    public void onSuccess(EmptyEntity data) {
                                        // The meeting is changed in place only after the call
                                        // succeeds. The redraw then shows its leave type and hides
                                        // the button for that row.
                                        dataItem.setIsLeave("1");
                                        dataItem.setLeaveStatus(String.valueOf(status1));
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                });

                AlertDialog dialog = builder.create();
                // Touching outside the dialog dismisses it without a request.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            });
        }

        // Storing the meeting here is what lets replaceCurrentMeeting find its row later.
        holder.mLayoutContent.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, MeetingTrainingDetailActivity.class);
            intent.putExtra("key_meeting_modify", dataItem);
            mCtx.startActivity(intent);

            currentMeeting = dataItem;
        });
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * data must be non-null. The old rows are dropped before the new ones are copied in.
     */
    public void setNewData(List<PartyMeeting> data) {

        this.mData.clear();
        this.mData.addAll(data);

        notifyDataSetChanged();
    }

    public void addItems(List<PartyMeeting> data) {
        // A null or empty addition is ignored and causes no redraw.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentMeeting(PartyMeeting meeting) {
        // indexOf uses equals. If no meeting was tapped, or it has left the list, index is -1 and
        // nothing changes. Example: [A, B, C] with B tapped becomes [A, B', C], and B' is now
        // current.
        int index = mData.indexOf(currentMeeting);

        if (index >= 0) {
            mData.remove(currentMeeting);
            mData.add(index, meeting);

            currentMeeting = meeting;

            notifyDataSetChanged();
        }
    }


    /**
     * ButterKnife.bind in the constructor assigns each field from the view with its annotated id.
     */
    static class MeetingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_meeting_image)
        ImageView mImage;
        @BindView(R.id.item_meeting_title)
        TextView mTitle;
        @BindView(R.id.item_meeting_status)
        TextView mStatus;
        @BindView(R.id.item_meeting_leave_type)
        TextView mLeaveType;
        @BindView(R.id.item_meeting_start_time)
        TextView mStartTime;
        @BindView(R.id.item_meeting_address)
        TextView mAddress;
        @BindView(R.id.item_meeting_btn)
        Button mBtn;
        @BindView(R.id.item_meeting_edit)
        TextView mEdit;
        @BindView(R.id.item_activity_swipe_layout)
        SwipeLayout mSwipeLayout;
        @BindView(R.id.item_meeting_content_layout)
        LinearLayout mLayoutContent;

        public MeetingViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
