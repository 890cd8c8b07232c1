/*
 * Shows a PartyMeeting passed in the intent, then reloads it and its files from MeetingModel.
 * showMeeting redraws every field and the buttons, and runs again after each reload, so the
 * buttons always match the latest status. A status change reloads the meeting with changed set,
 * which is what triggers the broadcast. Ending goes through two chained requests, prepareEnd then
 * startEnd, and MeetingEndActivity's result leads to status 3. newModel, noun, openRecord and
 * startEnd are overridable, letting a subclass reuse this flow.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.FileDownloadListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.meeting.MeetingDetailResult;
import com.galtebex.luzhou.entity.meeting.MeetingFileResult;
import com.galtebex.luzhou.entity.meeting.MeetingFlowResult;
import com.galtebex.luzhou.entity.meeting.MeetingJoinUserResult;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One meeting of 三会一课: its data and files. Whoever may manage it (a committee member of its
 * branch, or a group leader for a group meeting) starts or cancels it while not started, and ends
 * it while in progress, which fills MeetingEndActivity's static state and opens the close form.
 * An ended meeting shows its attendance record read-only. Every change is broadcast as
 * MEETING_CHANGED so the list updates its row.
 */
public class MeetingDetailActivity extends BaseActivity {
    /**
     * Intent extra holding the PartyMeeting parcelable to show; without it the screen finishes at
     * once.
     */
    public static final String KEY_MEETING_MODIFY = "key_meeting_modify";
    /**
     * Request code for the close form; a RESULT_OK under it sets the meeting to status 3.
     */
    protected static final int REQUEST_END_MEETING = 555;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.meeting_detail_topic)
    TextView mTopic;
    @BindView(R.id.meeting_detail_type)
    TextView mType;
    @BindView(R.id.meeting_detail_status)
    TextView mStatus;
    @BindView(R.id.meeting_detail_time)
    TextView mTime;
    @BindView(R.id.meeting_detail_address)
    TextView mAddress;
    @BindView(R.id.meeting_detail_dept)
    TextView mDept;
    @BindView(R.id.meeting_detail_content)
    TextView mContent;
    @BindView(R.id.meeting_detail_file_title)
    TextView mFileTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mFileList;
    @BindView(R.id.meeting_detail_operate_layout)
    LinearLayout mLayoutOperate;
    @BindView(R.id.meeting_detail_btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.meeting_detail_btn_operate)
    Button mBtnOperate;

    /**
     * Starts as the intent's copy and is replaced by each successful reload; protected so
     * subclasses' openRecord and startEnd can read it.
     */
    protected PartyMeeting meeting;
    private MeetingModel model;
    private FileDownloadListAdapter fileAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_detail;
    }

    /** The model of this screen's calls. */
    protected MeetingModel newModel() {
        return new MeetingModel();
    }

    /** What the screen shows: 会议 (a training's detail says 培训). */
    protected String noun() {
        return "会议";
    }

    @Override
    public void initView() {
        // The model is created first because onDestroy cancels it even when the screen finishes
        // early below.
        model = newModel();
        // The toolbar is set up before the meeting is read, so the title shows even when the
        // screen then finishes.
        initToolBar();
        meeting = getIntent().getParcelableExtra(KEY_MEETING_MODIFY);
        if (meeting == null) {
            finish();
            return;
        }
        fileAdapter = new FileDownloadListAdapter(this);
        mFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFileList.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mFileList.setNestedScrollingEnabled(false);
        mFileList.setAdapter(fileAdapter);
        // The passed copy is shown at once; getDetail(false) then refreshes it without
        // broadcasting, since nothing changed.
        showMeeting();
        getDetail(false);
        getFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the model once the screen is torn down; getDetail's callback also checks
        // isActivityAlive before touching views.
        model.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The attendance was saved: the meeting is over.
        if (REQUEST_END_MEETING == requestCode && RESULT_OK == resultCode) {
            changeStatus(3);
        }
    }

    private void showMeeting() {
        mTopic.setText(meeting.getMeetingTopic());
        // An unknown type code gives null, shown as an empty label after "类型:"; an unknown status
        // shows "".
        String type = ThreeMeetingsActivity.MEETING_TYPE.get(meeting.getMeetingType());
        mType.setText("类型:" + (type == null ? "" : type));
        mStatus.setText(ActivityEntity.activityStatus.get(meeting.getMeetingStatus(), ""));
        // Start and end times are millisecond values, both formatted with sdf3.
        mTime.setText("时间:" + ActivityUtil.sdf3.format(new Date(meeting.getStartTime()))
                + " 至 " + ActivityUtil.sdf3.format(new Date(meeting.getEndTime())));
        mAddress.setText("地址:" + meeting.getMeetingAddress());
        String dept = meeting.getDeptName();
        mDept.setText("支部:" + (dept == null ? "" : dept));
        mFileTitle.setText(noun() + "资料");
        mContent.setText(meeting.getMeetingContent());
        showOperations();
    }

    /**
     * The buttons follow the status: 未开始 → start/cancel, 进行中 → end (managers only);
     * 已结束 → attendance record (everyone); 已取消 → none.
     */
    private void showOperations() {
        // Both buttons are hidden and their listeners cleared first, because this reruns after
        // every reload and a button left from the previous status would otherwise stay.
        mBtnCancel.setVisibility(View.GONE);
        mBtnOperate.setVisibility(View.GONE);
        mBtnCancel.setOnClickListener(null);
        mBtnOperate.setOnClickListener(null);
        boolean canManage = canManage();
        // Status codes as used here: 1 not started, 2 in progress, 3 ended, 4 cancelled (set by
        // the cancel button).
        switch (meeting.getMeetingStatus()) {
            case 1:
                if (canManage) {
                    mBtnOperate.setVisibility(View.VISIBLE);
                    mBtnOperate.setText("开始" + noun());
                    mBtnOperate.setOnClickListener(v -> confirm("确定开始" + noun() + "吗？", () -> changeStatus(2)));
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnCancel.setText("取消" + noun());
                    mBtnCancel.setOnClickListener(v -> confirm("确定取消" + noun() + "吗？", () -> changeStatus(4)));
                }
                break;
            case 2:
                if (canManage) {
                    mBtnOperate.setVisibility(View.VISIBLE);
                    mBtnOperate.setText("结束" + noun());
                    mBtnOperate.setOnClickListener(v -> prepareEnd());
                }
                break;
            case 3:
                mBtnOperate.setVisibility(View.VISIBLE);
                mBtnOperate.setText("考勤记录");
                mBtnOperate.setOnClickListener(v -> openRecord());
                break;
            default:
                break;
        }
        // The cancel button is only ever shown together with the operate button, so checking the
        // operate button alone decides the bar.
        mLayoutOperate.setVisibility(mBtnOperate.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule as the list's edit swipe: no flowing member; a committee member of the meeting's
     * branch for other meetings, a group leader for group meetings (type 1).
     */
    private boolean canManage() {
        // A missing user or a flowing member (isFlow "1") can manage nothing.
        if (user == null || "1".equals(user.getIsFlow())) return false;
        boolean isGroupMeeting = meeting.getMeetingType() == 1;
        boolean isCommittee = Authority.isCommittee(user) && meeting.getDeptId() == user.getDeptId();
        boolean isGroupLeader = 1 == user.getIsGroupLeader();
        // Example: a committee member of dept 7 manages a type 2 meeting of dept 7, but not a type
        // 1 meeting unless also a group leader; the group-leader case does not compare
        // departments.
        return (isCommittee && !isGroupMeeting) || (isGroupLeader && isGroupMeeting);
    }

    private void confirm(String message, Runnable action) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> action.run())
                .show();
    }

    private void changeStatus(int status) {
        showProgress();
        // Used for start (2), cancel (4) and end (3); the progress dialog closes in onComplete
        // whether the call succeeds or fails.
        model.changeMeetingStatus(meeting.getId(), status, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                // Reloading with changed set both redraws the screen and broadcasts the new copy.
                getDetail(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    /**
     * Reloads the meeting; after a change the new copy is broadcast to the list.
     */
    private void getDetail(boolean changed) {
        model.getMeetingDetail(meeting.getId(), new ActivityResultDisposer<MeetingDetailResult>() {
            @Override
            public void onSuccess(MeetingDetailResult result) {
                // A null result, a missing meeting or a destroyed activity leaves the screen and
                // the list untouched.
                if (result == null || result.getMeeting() == null || !isActivityAlive()) return;
                meeting = result.getMeeting();
                showMeeting();
                if (changed) {
                    Intent intent = new Intent(CustomIntent.ACTION_MEETING_CHANGED);
                    // The whole reloaded meeting goes out under "key_meeting_changed" so a
                    // listener can replace its row.
                    intent.putExtra("key_meeting_changed", meeting);
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
        });
    }

    private void getFiles() {
        model.getMeetingFileList(meeting.getId(), new ActivityResultDisposer<MeetingFileResult>() {
            @Override
            public void onSuccess(MeetingFileResult result) {
                // A null result, a null list or an empty list all hide the files heading and give
                // the adapter an empty list.
                List<ActivityDocument> files = result == null ? null : result.getFileList();
                boolean hasFiles = files != null && !files.isEmpty();
                mFileTitle.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
                fileAdapter.setNewData(hasFiles ? files : new ArrayList<>());
            }
        });
    }

    /** Loads the members and the branch's flowing members, then opens the close form with them. */
    private void prepareEnd() {
        // The progress dialog is shown once and closed by whichever request ends the chain.
        showProgress();
        model.getMeetingJoinList(meeting.getId(), new ActivityResultDisposer<MeetingJoinUserResult>() {
            // Set when the first request succeeds; onComplete reads it to leave closing the
            // progress dialog to the second request.
            private boolean loaded = false;

            @Override
            public void onSuccess(MeetingJoinUserResult joinResult) {
                loaded = true;
                List<ActivityPojoUser> members = new ArrayList<>();
                // Each level may be null; any gap leaves members empty instead of failing.
                if (joinResult != null && joinResult.getJoinUser() != null
                        && joinResult.getJoinUser().getActivityUsers() != null) {
                    members.addAll(joinResult.getJoinUser().getActivityUsers());
                }
                // The flowing members are fetched only after the members succeed, and members is
                // captured for startEnd.
                model.getMeetingFlowPartyJoinList(meeting.getId(), new ActivityResultDisposer<MeetingFlowResult>() {
                    @Override
                    public void onSuccess(MeetingFlowResult flowResult) {
                        // A null result or list gives an empty flow list, so startEnd always gets
                        // two lists.
                        ArrayList<ActivityPojoUser> flow = flowResult == null || flowResult.getFlowList() == null
                                ? new ArrayList<>() : flowResult.getFlowList();
                        startEnd(members, flow);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismiss();
                    }
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // On success the second request closes the progress.
                if (!loaded) dismiss();
            }
        });
    }

    /** Opens the attendance record of the closed meeting, read-only. */
    protected void openRecord() {
        // Only the meeting is set here; the "key_meeting_check_in" extra set to true is what opens
        // the form read-only.
        MeetingEndActivity.entity = meeting;
        Intent intent = new Intent(this, MeetingEndActivity.class);
        intent.putExtra("key_meeting_check_in", true);
        startActivity(intent);
    }

    /** Fills MeetingEndActivity's static state from the members and opens the close form. */
    protected void startEnd(List<ActivityPojoUser> members, List<ActivityPojoUser> flow) {
        // These fields are static and outlive any one close form, so each is reset here; otherwise
        // a previous meeting's choices would carry over.
        MeetingEndActivity.entity = meeting;
        MeetingEndActivity.absenceUser.clear();
        MeetingEndActivity.lateLeaveUser.clear();
        MeetingEndActivity.flowSelectList.clear();
        MeetingEndActivity.presenter = null;
        MeetingEndActivity.recorder = null;
        MeetingEndActivity.teacher = "";
        MeetingEndActivity.users = members;
        // sortByLeave clears and refills the three static leave lists, so they are not cleared
        // separately above.
        MeetingEndActivity.unSelectedUsers = sortByLeave(members, MeetingEndActivity.sickLeaveUser,
                MeetingEndActivity.commonLeaveUser, MeetingEndActivity.affairLeaveUser);
        MeetingEndActivity.flowList.clear();
        // Passing no leave lists sends every flowing member to the returned list with status 0,
        // even those who asked for leave.
        MeetingEndActivity.flowList.addAll(sortByLeave(flow, null, null, null));
        startActivityForResult(new Intent(this, MeetingEndActivity.class), REQUEST_END_MEETING);
    }

    /**
     * Sorts members for a close form, none of them host or recorder: those who asked for leave
     * (leaveStatus "1", status = the leave type 2 sick, 3 public, 4 personal) into the cleared list
     * of that leave, when given; the others, status 0, are returned.
     */
    static ArrayList<ActivityPojoUser> sortByLeave(List<ActivityPojoUser> members, List<ActivityPojoUser> sick,
                                                  List<ActivityPojoUser> common, List<ActivityPojoUser> affair) {
        // The leave lists sit at indices 0, 1 and 2, so a leave type t maps to index t - 2; null
        // entries are allowed and skipped when clearing.
        List<List<ActivityPojoUser>> leaves = Arrays.asList(sick, common, affair);
        for (List<ActivityPojoUser> leave : leaves) {
            if (leave != null) leave.clear();
        }
        ArrayList<ActivityPojoUser> others = new ArrayList<>();
        for (ActivityPojoUser member : members) {
            member.setPresenterSelected(false);
            member.setRecorderSelected(false);
            // Example: leaveStatus "1" with status 3 goes to common, status kept; leaveStatus "1"
            // with status 5, or any other leaveStatus, goes to the returned list with status reset
            // to 0.
            int leaveType = "1".equals(member.getLeaveStatus()) ? member.getStatus() : 0;
            List<ActivityPojoUser> leave = leaveType >= 2 && leaveType <= 4 ? leaves.get(leaveType - 2) : null;
            if (leave != null) {
                leave.add(member);
            } else {
                member.setStatus(0);
                others.add(member);
            }
        }
        return others;
    }

    /**
     * The title is noun() plus 详情, for example 会议详情; the up arrow finishes the screen.
     */
    private void initToolBar() {
        mToolbar.setTitle(noun() + "详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
