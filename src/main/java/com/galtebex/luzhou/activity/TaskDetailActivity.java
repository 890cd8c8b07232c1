/*
 * Shows one branch task's details and its latest execution progress, loaded through TaskModel with
 * the task id and department id from the launching Intent. Each successful load stores the
 * returned task and progress entities in fields, then re-renders the bound views from them. Status
 * and audit codes decide which parts appear: the commit button, the bottom bar, the reject reason
 * and the progress sections. The commit and update screens are opened for a result, and a
 * successful return or a pull-to-refresh reloads the data and broadcasts the refreshed task
 * locally.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.task.BranchTask;
import com.galtebex.luzhou.entity.task.BranchTaskDetailResult;
import com.galtebex.luzhou.entity.task.BranchTaskExecute;
import com.galtebex.luzhou.model.TaskModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;

import java.util.Date;

/**
 * The view fields below are filled by TaskDetailActivity_ViewBinding, so they hold views only
 * between binding and unbind.
 */
public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.task_detail_title)
    TextView mTitle;
    @BindView(R.id.task_detail_type)
    TextView mType;
    @BindView(R.id.task_detail_start_time)
    TextView mStartTime;
    @BindView(R.id.task_detail_end_time)
    TextView mEndTime;
    @BindView(R.id.task_detail_over_audit)
    TextView mOverAudit;
    @BindView(R.id.task_detail_audit_status)
    TextView mAuditStatus;
    @BindView(R.id.task_detail_attachment)
    TextView mAttachment;
    @BindView(R.id.task_detail_reject_reason)
    TextView mRejectReason;
    @BindView(R.id.task_detail_task_status)
    TextView mTaskStatus;
    @BindView(R.id.task_detail_publish_time)
    TextView mPublishTime;
    @BindView(R.id.task_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.task_detail_execute_org)
    TextView mExecuteOrg;
    @BindView(R.id.task_detail_task_content)
    TextView mTaskContent;
    @BindView(R.id.task_detail_avatar_1)
    ImageView mAvatar1;
    @BindView(R.id.task_detail_progress)
    ProgressBar mProgress;
    @BindView(R.id.item_task_progress_text)
    TextView mProgressText;
    @BindView(R.id.task_detail_name)
    TextView mUpdateUsername;
    @BindView(R.id.task_detail_btn_check_all)
    TextView mBtnCheckAll;

    @BindView(R.id.task_detail_avatar_2)
    ImageView mAvatar2;
    @BindView(R.id.task_detail_name_2)
    TextView mUpdateUsername2;
    @BindView(R.id.task_detail_update_time)
    TextView mUpdateTime;
    @BindView(R.id.item_task_progress_text_2)
    TextView mProgressText2;

    @BindView(R.id.task_detail_btn_commit_task)
    Button mBtnCommit;
    @BindView(R.id.task_detail_btn_update_progress)
    Button mBtnUpdate;
    @BindView(R.id.layout_execute_progress)
    RelativeLayout mLayoutExecuteProgress;
    @BindView(R.id.task_detail_layout_recent_progress)
    RelativeLayout mLayoutRecentProgress;
    @BindView(R.id.task_detail_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.task_detail_btn_layout)
    LinearLayout mLayoutButton;

    /**
     * Intent extra keys shared with the commit, update and records screens. Under KEY_TASK_DETAIL
     * the launch Intents carry the task id, while the refresh broadcast carries the whole task
     * object.
     */
    public static final String KEY_TASK_DETAIL = "key_task_detail";
    public static final String KEY_TASK_DETAIL_DEPT_ID = "key_task_detail_dept_id";
    public static final String KEY_TASK_DETAIL_ID = "key_task_detail";
    public static final String KEY_TASK_DETAIL_PROGRESS = "key_task_detail_progress";
    //任务未开始  20 任务取消
    public static final int TASK_STATUS_NOT_START = 0;
    /**
     * Status codes compared against task.getStatus(). 0 and 20 hide the commit button and the
     * bottom bar, while 1 and 12 always offer the commit button.
     */
    public static final int TASK_STATUS_PENDING = 1;
    public static final int TASK_STATUS_COMPLETE_ON_TIME = 10;
    public static final int TASK_STATUS_COMPLETE_OVERDUE = 11;
    public static final int TASK_STATUS_OVERDUE = 12;
    public static final int TASK_STATUS_CANCEL = 20;
    /**
     * Audit codes compared against task.getAuditStatus(). Only 3 shows the reject reason, and it
     * also re-enables commit for finished tasks.
     */
    public static final int TASK_AUDIT_STATUS_NEED_AUDIT = 1;
    public static final int TASK_AUDIT_STATUS_PASSED = 2;
    public static final int TASK_AUDIT_STATUS_REJECT = 3;
    /**
     * Request codes that onActivityResult uses to recognise returns from the commit and update
     * screens.
     */
    private static final int REQUEST_CODE_COMMIT = 22222;
    private static final int REQUEST_CODE_UPDATE = 33333;
    /**
     * Both default to -1 when the Intent lacks them, and isEffective then blocks every load.
     */
    private long id;
    private long deptId;
    private TaskModel model;
    /**
     * Replaced on each successful load, and either may be null, so every render step checks before
     * use.
     */
    private BranchTask task;
    private BranchTaskExecute taskProgress;

    private boolean isCommittee = false;

    private boolean currentAdmin = false;
    private boolean upAdmin = false;

    /**
     * Maps a task status to a color resource. 11 and 12 give the overdue color, 1 gives the
     * not-disposed color and 10 gives on-time. 0, 20 and any unknown code fall through to the
     * plain content color.
     */
    public static int getStatusColor(int status) {
        int resColor = R.color.color_content;
        switch (status) {
            case TASK_STATUS_NOT_START:
            case TASK_STATUS_CANCEL:
            default:
                break;
            case TASK_STATUS_OVERDUE:
            case TASK_STATUS_COMPLETE_OVERDUE:
                resColor = R.color.color_task_status_overdue;
                break;
            case TASK_STATUS_PENDING:
                resColor = R.color.color_task_status_not_dispose;
                break;
            case TASK_STATUS_COMPLETE_ON_TIME:
                resColor = R.color.color_task_status_complete_on_time;
                break;
        }
        return resColor;
    }

    /**
     * Maps an audit status to a color resource. 1 gives the not-disposed color and 3 gives the
     * overdue color. 2 and any unknown code keep the on-time color.
     */
    public static int getAuditStatusColor(int auditStatus) {
        int resColor = R.color.color_task_status_complete_on_time;
        switch (auditStatus) {
            default:
            case TASK_AUDIT_STATUS_PASSED:
                break;
            case TASK_AUDIT_STATUS_NEED_AUDIT:
                resColor = R.color.color_task_status_not_dispose;
                break;
            case TASK_AUDIT_STATUS_REJECT:
                resColor = R.color.color_task_status_overdue;
                break;
        }
        return resColor;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new TaskModel();
        isCommittee = Authority.isCommittee(user);
        Intent inIntent = getIntent();
        id = inIntent.getLongExtra(KEY_TASK_DETAIL, -1);
        deptId = inIntent.getLongExtra(KEY_TASK_DETAIL_DEPT_ID, -1);
        getDetailInfo(false);
        initRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_COMMIT) {
                getDetailInfo(true);
            }
            if(requestCode == REQUEST_CODE_UPDATE){
                getDetailInfo(true);
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Renders the current task and taskProgress fields. initButton runs first, and the task
     * section is skipped entirely when task is null.
     */
    private void initAllFunction() {
        initButton();
        if (task != null) {
            mTitle.setText(task.getTaskTitle());
            mType.setText(task.getTaskTypeName());
            // Start, finish and publish times are epoch milliseconds, shown through the shared
            // ActivityUtil.sdf3 format.
            mStartTime.setText(ActivityUtil.sdf3.format(new Date(task.getStartTime())));
            mEndTime.setText(ActivityUtil.sdf3.format(new Date(task.getFinishTime())));
            mOverAudit.setText(task.getFinishAuditName());
            initAuditStatus();
            mAttachment.setText(task.getFinishAttachmentName());
            initStatus();
            mPublishTime.setText(ActivityUtil.sdf3.format(new Date(task.getCreateDate())));
            mPublishOrg.setText(task.getPublishDeptName());
            mExecuteOrg.setText(task.getExecuteDeptName());
            mTaskContent.setText(task.getTaskContent());
        }
        if (taskProgress != null) {
            GlideApp.with(this)
                    .load(taskProgress.getAvatar())
                    .error(R.mipmap.user_avatar_default)
                    .into(mAvatar1);
            GlideApp.with(this)
                    .load(taskProgress.getAvatar())
                    .error(R.mipmap.user_avatar_default)
                    .into(mAvatar2);
            // The same progress value drives the bar and both percentage labels. For example, 40
            // shows "40%".
            int progress = taskProgress.getExecuteProgress();
            mProgress.setProgress(progress);
            mProgressText.setText(progress + "%");
            mProgressText2.setText(progress + "%");
            mUpdateUsername.setText(taskProgress.getCreateUserName());
            mUpdateUsername2.setText(taskProgress.getCreateUserName());
            mUpdateTime.setText(ActivityUtil.sdf3.format(new Date(taskProgress.getCreateDate())));

            // The records screen receives the same id and deptId as this screen.
            mBtnCheckAll.setVisibility(View.VISIBLE);
            mBtnCheckAll.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, TaskUpdateRecordsActivity.class);
                intent.putExtra(KEY_TASK_DETAIL, id);
                intent.putExtra(KEY_TASK_DETAIL_DEPT_ID, deptId);
                startActivity(intent);
            });
            mLayoutExecuteProgress.setVisibility(View.VISIBLE);
            mLayoutRecentProgress.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout's space. Clearing the listener stops a
            // stale click after a reload returns no progress.
            mBtnCheckAll.setVisibility(View.INVISIBLE);
            mBtnCheckAll.setOnClickListener(null);
            mLayoutExecuteProgress.setVisibility(View.INVISIBLE);
            mLayoutRecentProgress.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Decides when the commit button shows. Status 0 or 20 hides it, and status 1 or 12 shows it.
     * Any other status shows it only when the audit status is 3. For example, status 10 with audit
     * 2 hides it, but status 10 with audit 3 shows it.
     */
    private void initButton() {
        if (task != null) {
            int status = task.getStatus();
            int auditStatus = task.getAuditStatus();
            if (status == TASK_STATUS_NOT_START || status == TASK_STATUS_CANCEL) {
                //已取消或未开始
                mBtnCommit.setVisibility(View.GONE);
            } else {
                if (status == TASK_STATUS_PENDING || status == TASK_STATUS_OVERDUE) {
                    mBtnCommit.setVisibility(View.VISIBLE);
                } else {
                    if (auditStatus == TASK_AUDIT_STATUS_REJECT) {
                        //驳回状态
                        mBtnCommit.setVisibility(View.VISIBLE);
                    } else {
                        //其他情况
                        mBtnCommit.setVisibility(View.GONE);
                    }
                }
            }

            // Listeners are reassigned on every load. Each one launches its screen for a result so
            // the return can trigger a reload.
            mBtnCommit.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, TaskCommitActivity.class);
                intent.putExtra(KEY_TASK_DETAIL, id);
                intent.putExtra(KEY_TASK_DETAIL_DEPT_ID, deptId);
                startActivityForResult(intent, REQUEST_CODE_COMMIT);

            });
            mBtnUpdate.setOnClickListener(view -> {
                Intent intent = new Intent(mCtx, TaskUpdateActivity.class);
                intent.putExtra(KEY_TASK_DETAIL, id);
                intent.putExtra(KEY_TASK_DETAIL_DEPT_ID, deptId);
                // Passes the current progress to the update screen, or 0 when no progress record
                // exists.
                intent.putExtra(KEY_TASK_DETAIL_PROGRESS, taskProgress == null ? 0 : taskProgress.getExecuteProgress());
                startActivityForResult(intent, REQUEST_CODE_UPDATE);
            });
            // The whole button row follows isCurrentAdmin for the task's department, whatever the
            // commit button's own visibility is.
            boolean b = isCurrentAdmin(task.getDeptId());
            if (b) {
                mLayoutButton.setVisibility(View.VISIBLE);
            } else {
                mLayoutButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the status name in its status color. The bottom bar is hidden for status 0 and 20.
     */
    private void initStatus() {
        mTaskStatus.setText(task.getStatusName());
        int status = task.getStatus();
        mTaskStatus.setTextColor(mRes.getColor(getStatusColor(status)));
        if (status == TASK_STATUS_NOT_START || status == TASK_STATUS_CANCEL) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty audit status name shows "--" in the content color. A reject status (3) also reveals
     * the reject-reason label, which opens a dialog when tapped.
     */
    private void initAuditStatus() {
        int auditStatus = task.getAuditStatus();
        if (TextUtils.isEmpty(task.getAuditStatusName())) {
            mAuditStatus.setText("--");
            mAuditStatus.setTextColor(mRes.getColor(R.color.color_content));
        } else {
            mAuditStatus.setText(task.getAuditStatusName());
            mAuditStatus.setTextColor(mRes.getColor(getAuditStatusColor(auditStatus)));
        }
        if (auditStatus == TASK_AUDIT_STATUS_REJECT) {
            //驳回状态
            mRejectReason.setVisibility(View.VISIBLE);
            // The lambda reads the task field at click time, so the dialog shows the reason from
            // the latest load.
            mRejectReason.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("退回原因");
                builder.setMessage(task.getRejectReason());
                builder.setPositiveButton("知道了", null);
                builder.show();
            });
        } else {
            mRejectReason.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the task detail for id and deptId, then re-renders. When broad is true and a task
     * came back, a local broadcast announces the refreshed task to other listeners.
     */
    private void getDetailInfo(boolean broad) {
        if (isEffective()) {
            model.getTaskDetail(id, deptId, new ActivityResultDisposer<BranchTaskDetailResult>() {
                @Override
                public void onSuccess(BranchTaskDetailResult t) {
                    task = t.getEntity();
                    taskProgress = t.getProgress();
                    initAllFunction();
                    // The task is put into an Intent extra, so it must be one of the Serializable
                    // or Parcelable types putExtra accepts.
                    if (task != null && broad){
                        Intent refreshIntent = new Intent("intent.local.TASK_REFRESHED");
                        refreshIntent.putExtra(KEY_TASK_DETAIL, task);
                        localBroadcastManager.sendBroadcast(refreshIntent);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefresh();
                }
            });
        }

    }



    /**
     * Both ids must be non-negative. The -1 defaults from initView fail this check, so no request
     * is made.
     */
    private boolean isEffective() {
        return (id >= 0) && (deptId >= 0);
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge);

            // Pull-to-refresh reloads only while a token is stored. Otherwise it just stops the
            // spinner.
            refreshLayout.setOnRefreshListener(() -> {
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getDetailInfo(true);
                } else {
                    closeRefresh();
                }
            });
        }
    }

    /**
     * Checks isRefreshing first, so calling it after a non-refresh load does nothing.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
