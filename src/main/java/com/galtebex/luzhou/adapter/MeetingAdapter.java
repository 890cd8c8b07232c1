/*
 * Lists party meetings as swipeable RecyclerView rows with icon, topic, status, time, address and
 * leave information. Each bind decides from the logged-in user and the meeting whether the right
 * swipe shows an edit action, and whether a leave button is offered. Submitting leave calls
 * MeetingModel and, on success, marks the item and redraws the list. Opening a row starts the
 * detail screen and records that meeting as currentMeeting. replaceCurrentMeeting later swaps the
 * recorded meeting for an updated copy at the same position.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.galtebex.luzhou.activity.MeetingDetailActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsAddActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder> {
    private Context mCtx;
    private ArrayList<PartyMeeting> mData = new ArrayList<>();
    private Resources mRes;
    private LayoutInflater mInflater;
    private PartyUser user; //当前登录用户
    /**
     * The meeting whose row content was last tapped; it stays null until a row is opened and is
     * what replaceCurrentMeeting looks for.
     */
    private PartyMeeting currentMeeting;
    //Model
    private MeetingModel model = new MeetingModel();

    public MeetingAdapter(Context ctx, PartyUser user) {
        mCtx = ctx;
        mRes = mCtx.getResources();
        mInflater = LayoutInflater.from(mCtx);
        this.user = user;
    }

    @NonNull
    @Override
    public MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_meeting, parent, false);
        return new MeetingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingViewHolder holder, final int position) {
        final PartyMeeting item = mData.get(position);

        // Meeting types 1 to 7 each get their own icon; any other type reuses the type 3 icon.
        switch (item.getMeetingType()) {
            case 1:
                //小组会议
                holder.mImage.setImageResource(R.mipmap.meeting_group);
                break;
            case 2:
                //委员会会议
                holder.mImage.setImageResource(R.mipmap.meeting_commitee);
                break;
            case 3:
                //党员大会
                holder.mImage.setImageResource(R.mipmap.meeting_party_member);
                break;
            case 4:
                //专题党课
                holder.mImage.setImageResource(R.mipmap.meeting_course);
                break;
            case 5:
                //固定党日
                holder.mImage.setImageResource(R.mipmap.meeting_fixed_party_day);
                break;
            case 6:
                //组织生活会
                holder.mImage.setImageResource(R.mipmap.meeting_org_life);
                break;
            case 7:
                //民主评议
                holder.mImage.setImageResource(R.mipmap.meeting_democracy_appraise);
                break;
            default:
                holder.mImage.setImageResource(R.mipmap.meeting_party_member);
                break;
        }

        holder.mTitle.setText(item.getMeetingTopic());

        int meetingStatus = item.getMeetingStatus();
        // Status codes with no entry in the shared status table show as an empty string rather
        // than failing.
        String status = ActivityEntity.activityStatus.get(meetingStatus, "");
        holder.mStatus.setText(status);
        // Status 2 uses the primary color, status 1 the not-started color, and every other code
        // the secondary text color.
        if (2 == meetingStatus)
            holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        else if (1 == meetingStatus)
            holder.mStatus.setTextColor(mRes.getColor(R.color.meeting_not_start));
        else holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));

        // The start time is treated as epoch milliseconds and formatted with the shared
        // ActivityUtil.sdf3 pattern.
        holder.mStartTime.setText(String.valueOf("时间:" + ActivityUtil.sdf3.format(new Date(item.getStartTime()))));
        holder.mAddress.setText("地址:" + item.getMeetingAddress());

        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        //只有未开始状态的会议才可以修改
        boolean isNotStarted = meetingStatus == 1;

        // A meeting counts as already left only when isLeave is exactly the string "1"; null or
        // any other value means no leave.
        boolean leaveStatus = "1".equals(item.getIsLeave());
        //是支部委员，本会议是该委员所在支部的会议
        boolean isCommittee = Authority.isCommittee(user) && item.getDeptId() == user.getDeptId();
        //是流动党员
        boolean isFlow = "1".equals(user.getIsFlow());
        //是小组会议
        boolean isGroupMeeting = item.getMeetingType() == 1;
        //是否是组长
        boolean isGroupLeader = 1 == user.getIsGroupLeader();

        //流动党员不可以修改，非未开始状态不可以修改
        //支部委员可修改非小组会议，组长可修改小组会议
        if (isFlow || !isNotStarted
                || !((isCommittee && !isGroupMeeting) || (isGroupLeader && isGroupMeeting))
                ) holder.mSwipeLayout.setRightSwipeEnabled(false);
        else {
            // Swipe is enabled explicitly because recycled holders may carry a disabled state from
            // another row. For example, a non-flow committee member of the meeting's dept, on a
            // type 2 meeting with status 1, can edit; the same user on a type 1 meeting can edit
            // only if also a group leader.
            holder.mSwipeLayout.setRightSwipeEnabled(true);

            //编辑
            holder.mEdit.setOnClickListener(v -> {
                // The context must be an Activity for the cast below; the hosting Activity
                // receives the edit result under request code 222.
                Intent moreIntent = new Intent(mCtx, ThreeMeetingsAddActivity.class);
                moreIntent.putExtra("key_meeting_modify", item);
                ((Activity) mCtx).startActivityForResult(moreIntent, 222);
            });
        }

        //显示或隐藏离会类型
        if (leaveStatus) {
            holder.mLeaveType.setVisibility(View.VISIBLE);
            // The leave type label is looked up in ActivityPojoUser.array by the meeting's stored
            // leave status.
            holder.mLeaveType.setText(ActivityPojoUser.array.get(item.getLeaveStatus()));
        } else {
            holder.mLeaveType.setVisibility(View.GONE);
            // Text is cleared as well as hidden so a recycled row does not keep another meeting's
            // leave type.
            holder.mLeaveType.setText(null);
        }

        //流动党员不可以请假，非未开始状态或已请假的会议不可以请假
        if (isFlow || !isNotStarted || leaveStatus) {
            holder.mBtn.setVisibility(View.GONE);
            // The listener is removed so a recycled row cannot submit leave for a meeting that no
            // longer allows it.
            holder.mBtn.setOnClickListener(null);
        } else {
            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setOnClickListener(v -> { //请假

                //显示请假类型选择数据
                View actView = mInflater.inflate(R.layout.dialog_activity_leave, null, false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("请选择请假类型");

                final RadioButton r1 = (RadioButton) actView.findViewById(R.id.dialog_activity_leave_1);
                final RadioButton r2 = (RadioButton) actView.findViewById(R.id.dialog_activity_leave_2);
                final RadioButton r3 = (RadioButton) actView.findViewById(R.id.dialog_activity_leave_3);

                builder.setView(actView);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // The first, second and third radio buttons map to leave types 4, 2 and 3.
                    // With none checked, t stays -1 and no request is sent.
                    int t = -1;
                    if (r1.isChecked()) t = 4;
                    else if (r2.isChecked()) t = 2;
                    else if (r3.isChecked()) t = 3;

                    if (t != -1) {
                        // A final copy of t is needed because t is reassigned above and cannot be
                        // captured by the callback.
                        final int tF = t;
                        model.leaveMeeting(item.getId(), t, new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity result) {
                                // The item is updated only in onSuccess. The full refresh rebinds
                                // the row, so the leave button disappears and the leave type label
                                // appears.
                                item.setIsLeave("1");
                                item.setLeaveStatus(String.valueOf(tF));
                                MeetingAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                });

                final Dialog leaveDialog = builder.create();
                // Tapping outside the dialog closes it without sending a request, the same as
                // Cancel.
                leaveDialog.setCanceledOnTouchOutside(true);
                leaveDialog.show();
            });
        }

        holder.mLayoutContent.setOnClickListener(v -> {
            Intent meetingIntent = new Intent(mCtx, MeetingDetailActivity.class);
            meetingIntent.putExtra("key_meeting_modify", item);
            mCtx.startActivity(meetingIntent);
            // Recording the opened meeting lets replaceCurrentMeeting find this row when the
            // detail screen reports changes.
            currentMeeting = item;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MeetingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_meeting_image)
        ImageView mImage;
        @BindView(R.id.item_meeting_title)
        TextView mTitle;
        @BindView(R.id.item_meeting_status)
        TextView mStatus;
        @BindView(R.id.item_meeting_start_time)
        TextView mStartTime;
        @BindView(R.id.item_meeting_address)
        TextView mAddress;
        @BindView(R.id.item_meeting_btn)
        Button mBtn;
        @BindView(R.id.item_activity_swipe_layout)
        SwipeLayout mSwipeLayout;
        @BindView(R.id.item_meeting_edit)
        TextView mEdit;
        @BindView(R.id.item_meeting_content_layout)
        LinearLayout mLayoutContent;
        @BindView(R.id.item_meeting_leave_type)
        TextView mLeaveType;

        public MeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setNewData(List<PartyMeeting> meeting) {
        mData.clear();
        // Existing items are dropped first, so this is a full replacement.
        mData.addAll(meeting);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyMeeting> meetings) {
        // A null or empty page is ignored and triggers no redraw.
        if (meetings == null || meetings.size() <= 0) return;
        mData.addAll(meetings);
        notifyDataSetChanged();
    }

    public void replaceCurrentMeeting(PartyMeeting meeting) {
        // The search uses PartyMeeting equality; if no row was opened, or setNewData has since
        // dropped that meeting, nothing changes. For example, with [A, B, C] and B recorded, B'
        // takes index 1, giving [A, B', C], and becomes the new currentMeeting.
        int index = mData.indexOf(currentMeeting);
        if (index < 0) return;
        mData.remove(currentMeeting);
        mData.add(index, meeting);
        currentMeeting = meeting;
        notifyDataSetChanged();
    }
}
