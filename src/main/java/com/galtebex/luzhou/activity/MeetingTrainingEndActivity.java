/*
 * Records how a meeting ended: absentees, sick, public and compassionate leave, late arrivals,
 * floating members who attended, the host, the recorder, an optional lecturer, and a grid of
 * sign-in photos. Selections are read from public static fields that this class never fills, apart
 * from teacher. On each resume a background task turns them into name and count labels. When the
 * intent extra key_meeting_check_in is true, the screen is read-only: pickers are hidden and the
 * saved attendance is fetched and shown instead. Otherwise confirm checks the required roles,
 * converts every list to ids in a MeetingJoinInfo and saves it through the model.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.MeetingTrainingPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.entity.meeting.MeetingAttendance;
import com.galtebex.luzhou.entity.meeting.MeetingAttendanceResult;
import com.galtebex.luzhou.entity.meeting.MeetingJoinInfo;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.TrainingModel;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingTrainingEndActivity extends BaseActivity implements MeetingTrainingPhotoAdapter.OnPhotoSelect, MeetingTrainingPhotoAdapter.OnItemClickListener {
    /**
     * Extra keys for outgoing intents. KEY_SELECT_TYPE goes to the user picker. The photo URI,
     * meeting id and sign flag go to the photo edit screen.
     */
    public static final String KEY_MEETING_ID = "key_meeting_id";
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_MEETING_IS_SIGN = "key_meeting_is_sign";
    /**
     * onActivityResult treats request codes 1 and 2 as camera and gallery results, so these two
     * codes must differ from 1 and 2.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    /**
     * The meeting being ended. If it is null when initView runs, only the toolbar is set up.
     * onActivityResult and getPhoto dereference it without a check.
     */
    public static PartyMeeting entity;
    /**
     * One list per attendance category. They are read on every resume to rebuild the labels, and
     * at confirm to build id lists. Being static, their contents outlive this activity instance
     * until something else clears them.
     */
    public static ArrayList<ActivityPojoUser> absenceUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> sickLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> commonLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> affairLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> lateLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> flowList = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> flowSelectList = new ArrayList<>();
    public static List<ActivityPojoUser> users;
    /**
     * Confirm refuses to save while either presenter or recorder is null, and sends their ids as
     * host and recorder.
     */
    public static ActivityPojoUser presenter;
    public static ActivityPojoUser recorder;
    /**
     * Kept equal to the trimmed text of the lecturer field by the watcher in initTeacher. It
     * starts empty, so a type-4 meeting cannot be confirmed until a name is typed.
     */
    public static String teacher = "";
    /**
     * Its ids, followed by those of flowSelectList, become the participant list on confirm. A null
     * value makes the loop throw, which the catch reports with the failure toast.
     */
    public static ArrayList<ActivityPojoUser> unSelectedUsers;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_end_absence_select)
    TextView mAbsenceSelect;
    @BindView(R.id.activity_end_absence_members)
    TextView mAbsenceMembers;
    @BindView(R.id.activity_end_absence_count)
    TextView mAbsenceCount;
    @BindView(R.id.activity_end_leave_count)
    TextView mLeaveCount;
    @BindView(R.id.activity_end_leave_sick_select)
    TextView mSickLeaveSelect;
    @BindView(R.id.activity_end_leave_sick_members)
    TextView mSickLeaveMembers;
    @BindView(R.id.activity_end_leave_sick_count)
    TextView mSickLeaveCount;
    @BindView(R.id.activity_end_leave_commonality_select)
    TextView mCommLeaveSelect;
    @BindView(R.id.activity_end_leave_commonality_members)
    TextView mCommMembers;
    @BindView(R.id.activity_end_leave_commonality_count)
    TextView mCommLeaveCount;
    @BindView(R.id.activity_end_leave_affairs_select)
    TextView mAffairsSelect;
    @BindView(R.id.activity_end_leave_affairs_members)
    TextView mAffairsMembers;
    @BindView(R.id.activity_end_leave_affairs_count)
    TextView mAffairsCount;
    @BindView(R.id.activity_end_late_select)
    TextView mLateSelect;
    @BindView(R.id.activity_end_late_members)
    TextView mLateMembers;
    @BindView(R.id.activity_end_late_count)
    TextView mLateCount;
    @BindView(R.id.activity_end_flow_select)
    TextView mFlowSelect;
    @BindView(R.id.activity_end_flow_members)
    TextView mFlowMembers;
    @BindView(R.id.activity_end_flow_count)
    TextView mFlowCount;
    @BindView(R.id.activity_end_presenter_select)
    TextView mPresenterSelect;
    @BindView(R.id.activity_end_presenter_members)
    TextView mPresenterMembers;
    @BindView(R.id.activity_end_presenter_count)
    TextView mPresenterCount;
    @BindView(R.id.activity_end_record_select)
    TextView mRecordSelect;
    @BindView(R.id.activity_end_record_members)
    TextView mRecordMembers;
    @BindView(R.id.activity_end_record_count)
    TextView mRecordCount;
    @BindView(R.id.activity_end_operate_layout)
    LinearLayout mLayoutOperate;
    @BindView(R.id.activity_end_cancel)
    Button mBtnCancel;
    @BindView(R.id.activity_end_confirm)
    Button mBtnConfirm;
    @BindView(R.id.meeting_end_flow_layout)
    LinearLayout mLayoutFlow;
    @BindView(R.id.meeting_end_teacher_layout)
    LinearLayout mLayoutTeacher;
    @BindView(R.id.meeting_end_teacher_select)
    EditText mTextTeacher;
    @BindView(R.id.meeting_end_flow_tag)
    TextView mTagFlow;
    @BindView(R.id.meeting_end_presenter_tag)
    TextView mTagPresenter;
    @BindView(R.id.meeting_end_recorder_tag)
    TextView mTagRecorder;
    @BindView(R.id.meeting_end_sign_tag)
    TextView mTagSign;
    @BindView(R.id.activity_end_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.activity_end_cancel_edit_photo)
    TextView mBtnCancelEditPhoto;
    @BindView(R.id.recyclerView)
    RecyclerView mPhotosList;
    private TrainingModel model;
    private PhotoSelector photoSelector;
    private MeetingTrainingPhotoAdapter photoAdapter;
    /**
     * Read-only mode flag. It decides whether initView wires the confirm buttons or loads saved
     * attendance, whether photos can be uploaded, and whether onResume recomputes labels.
     */
    private boolean isCheck = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_end;
    }

    @Override
    public void initView() {
        model = new TrainingModel();
        photoSelector = new PhotoSelector(this);
        // The flag must be read before initToolBar, which uses it to pick the title. initPhotos
        // runs last, because getPhoto needs model and entity and the photo callbacks need
        // photoAdapter.
        isCheck = getIntent().getBooleanExtra("key_meeting_check_in", false);
        initToolBar();
        if (null != entity) {
            initViewType();
            initTeacher();
            if (isCheck) {
                initCheckIn();
            } else {
                initButton();
            }
            initPhotos();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMembers();
    }

    @Override
    public void onPhotoSelect(boolean isUpload) {
        photoSelector.showDialog();
    }

    @Override
    public void onNoPhoto() {
        mBtnEditPhoto.setVisibility(View.GONE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MeetingTrainingPhotoActivity.class);
        intent.putExtra("key_current_index", position);
        intent.putExtra("key_photos", photoAdapter.getPhotoData());
        intent.putExtra("key_edit_enable", false);
        intent.putExtra("key_check_in", true);
        intent.putExtra("key_is_meeting", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 1: photo taken with the camera
            if (1 == requestCode) {
                if (photoSelector.getFileUri() != null) {
                    Intent intent = new Intent(this, MeetingTrainingEditPhotoActivity.class);
                    intent.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                    intent.putExtra(KEY_MEETING_ID, entity.getId());
                    intent.putExtra(KEY_MEETING_IS_SIGN, true);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
                }
            }
            // 2: photo picked from the gallery
            if (2 == requestCode) {
                Intent intent = new Intent(this, MeetingTrainingEditPhotoActivity.class);
                // Gallery results carry the picked image URI in data. Both paths open the same
                // edit screen, whose result arrives as REQUEST_CODE_UPLOAD_PHOTO.
                intent.putExtra(KEY_PHOTO_URL, data.getData());
                intent.putExtra(KEY_MEETING_ID, entity.getId());
                intent.putExtra(KEY_MEETING_IS_SIGN, true);
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
            }
            if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
                // The uploaded document is appended locally without reloading. After a preview the
                // whole list is refetched instead.
                ActivityDocument document = data.getParcelableExtra("key_photo_document");
                photoAdapter.addItem(document);
            }
            if (REQUEST_CODE_PREVIEW_PHOTO == requestCode) {
                getPhoto();
            }
        }
    }

    private void initTeacher() {
        // The text is set before the watcher is attached, so this initial value does not pass
        // through it. In read-only mode, the lecturer name later set by initCheckIn does pass
        // through the watcher into teacher.
        mTextTeacher.setText(teacher);
        mTextTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                teacher = s.toString().trim();
            }
        });
    }

    private void initPhotos() {
        // Four photos per row and no upper limit. Uploading is turned off in read-only mode.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(layoutManager);
        photoAdapter = new MeetingTrainingPhotoAdapter(this);
        photoAdapter.setMaxPhoto(Integer.MAX_VALUE);
        if (isCheck) {
            photoAdapter.setUploadEnable(false);
        } else {
            photoAdapter.setUploadEnable(true);
        }
        photoAdapter.setListener(this);
        photoAdapter.setCheckIn(true);
        photoAdapter.setMeeting(true);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The two buttons act as a toggle: only one is visible at a time, and each switches the
        // adapter's edit mode.
        mBtnEditPhoto.setOnClickListener(v -> {
            mBtnCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(true);
        });
        mBtnCancelEditPhoto.setOnClickListener(v -> {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        });
        getPhoto();
    }

    private void getPhoto() {
        // Replaces the adapter's contents with the server's image list for this meeting. Nothing
        // is changed here on failure.
        model.getMeetingSingImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult result) {
                List<ActivityDocument> list = result.getGetActImageList();
                photoAdapter.setNewData(list);
            }
        });
    }

    private void initViewType() {
        // Types 1 and 2 hide the floating-member section and number the sign-in section 6. Type 4
        // shows the lecturer field and renumbers sections 5 to 8 to make room for it. Any other
        // type keeps the layout as inflated.
        switch (entity.getMeetingType()) {
            case 1:
                mLayoutFlow.setVisibility(View.GONE);
                mTagSign.setText(String.valueOf(6));
                break;
            case 2:
                mLayoutFlow.setVisibility(View.GONE);
                mTagSign.setText(String.valueOf(6));
                break;
            case 4:
                mLayoutTeacher.setVisibility(View.VISIBLE);
                mTagPresenter.setText(String.valueOf(5));
                mTagRecorder.setText(String.valueOf(6));
                mTagFlow.setText(String.valueOf(7));
                mTagSign.setText(String.valueOf(8));
                break;
            default:
        }
    }

    private void initCheckIn() {
        // Hides every picker button, the cancel/confirm bar and the photo edit toggle, then fills
        // the labels from the saved attendance record.
        if (isCheck) {
            mLayoutOperate.setVisibility(View.GONE);
            mBtnEditPhoto.setVisibility(View.GONE);
            mFlowSelect.setVisibility(View.GONE);
            mRecordSelect.setVisibility(View.GONE);
            mPresenterSelect.setVisibility(View.GONE);
            mLateSelect.setVisibility(View.GONE);
            mAffairsSelect.setVisibility(View.GONE);
            mCommLeaveSelect.setVisibility(View.GONE);
            mSickLeaveSelect.setVisibility(View.GONE);
            mAbsenceSelect.setVisibility(View.GONE);
            model.getMeetingAttendanceDetail(entity.getId(), new ActivityResultDisposer<MeetingAttendanceResult>() {
                @Override
                public void onSuccess(MeetingAttendanceResult result) {
                    // This local shadows the static meeting entity inside the callback. Each field
                    // holds comma-separated names.
                    MeetingAttendance entity = result.getMeetingAttendanceDetail();
                    mAbsenceMembers.setText(entity.getAbsentUser());
                    mSickLeaveMembers.setText(entity.getSickLeaveUser());
                    mCommMembers.setText(entity.getPublicLeaveUser());
                    mAffairsMembers.setText(entity.getCompassionateLeaveUser());
                    mLateMembers.setText(entity.getLateUser());
                    mPresenterMembers.setText(entity.getHostName());
                    mRecordMembers.setText(entity.getRecorderName());
                    mFlowMembers.setText(entity.getFlowPartyParticipants());
                    mTextTeacher.setText(entity.getLecturer());
                    mTextTeacher.setCursorVisible(false);
                    mTextTeacher.setInputType(InputType.TYPE_NULL);
                    // Counts come from splitting the name strings on commas; for example, "A,B,C"
                    // gives 3. Empty or null strings are skipped, so those count labels keep their
                    // layout text, and the sizes stay 0 for the leave total.
                    int size1 = 0;
                    int size2 = 0;
                    int size3 = 0;
                    String absence = entity.getAbsentUser();
                    if (!TextUtils.isEmpty(absence)) {
                        mAbsenceCount.setText("无故缺席（" + absence.split(",").length + "）人");
                    }
                    String sick = entity.getSickLeaveUser();
                    if (!TextUtils.isEmpty(sick)) {
                        size1 = sick.split(",").length;
                        mSickLeaveCount.setText("病假（" + size1 + "）人");
                    }
                    String common = entity.getPublicLeaveUser();
                    if (!TextUtils.isEmpty(common)) {
                        size2 = common.split(",").length;
                        mCommLeaveCount.setText("公假（" + size2 + "）人");
                    }
                    String affair = entity.getCompassionateLeaveUser();
                    if (!TextUtils.isEmpty(affair)) {
                        size3 = affair.split(",").length;
                        mAffairsCount.setText("事假（" + size3 + "）人");
                    }
                    // The leave total is the sum of sick, public and compassionate leave only;
                    // absentees and late arrivals are not included.
                    mLeaveCount.setText("请假（" + (size1 + size2 + size3) + "）人");
                    String late = entity.getLateUser();
                    if (!TextUtils.isEmpty(late)) {
                        mLateCount.setText("迟到（" + late.split(",").length + "）人");
                    }
                    String flow = entity.getFlowPartyParticipants();
                    if (!TextUtils.isEmpty(flow)) {
                        mFlowCount.setText("本支部流动党员参会（" + flow.split(",").length + "）人");
                    }
                }
            });
        }
    }

    private void initMembers() {
        // Read-only mode shows server data, so the local lists are not used for labels.
        if (!isCheck) {
            new CalculateUserTask().execute();
        }
    }

    private void initButton() {
        // Validation runs in this order: host, then recorder, then the lecturer for type 4. The
        // first missing value stops the save with a toast.
        mBtnCancel.setOnClickListener(v -> finish());
        mBtnConfirm.setOnClickListener(v -> {
            if (null == presenter) {
                ToastUtil.textToast(this, "请选择主持人");
                return;
            }
            if (null == recorder) {
                ToastUtil.textToast(this, "请选择记录人");
                return;
            }
            if (4 == entity.getMeetingType()) {
                if (TextUtils.isEmpty(teacher)) {
                    ToastUtil.textToast(this, "请填写主讲人姓名");
                    return;
                }
            }
            // Any exception while building or sending the request is printed and reported with a
            // short message. The screen stays open.
            try {
                // Each category list is converted to a fresh id list in turn. An empty list sends
                // an empty id list rather than null.
                MeetingJoinInfo info = new MeetingJoinInfo();
                ArrayList<Long> userIds = new ArrayList<>();
                for (ActivityPojoUser user : absenceUser) {
                    userIds.add(user.getId());
                }
                info.setAbsentUser(userIds);

                userIds = new ArrayList<>();
                for (ActivityPojoUser user : sickLeaveUser) {
                    userIds.add(user.getId());
                }
                info.setSickLeaveUser(userIds);

                info.setMeetingId(entity.getId());

                userIds = new ArrayList<>();
                for (ActivityPojoUser user : affairLeaveUser) {
                    userIds.add(user.getId());
                }
                info.setCompassionateLeaveUser(userIds);

                info.setHost(presenter.getId());

                userIds = new ArrayList<>();
                for (ActivityPojoUser user : lateLeaveUser) {
                    userIds.add(user.getId());
                }
                info.setLateUser(userIds);

                userIds = new ArrayList<>();
                // Participants are the unselected users followed by the selected floating members.
                // Duplicates between the two lists are not removed.
                for (ActivityPojoUser user : unSelectedUsers) {
                    userIds.add(user.getId());
                }
                for (ActivityPojoUser user : flowSelectList) {
                    userIds.add(user.getId());
                }
                info.setParticipants(userIds);

                userIds = new ArrayList<>();
                for (ActivityPojoUser user : commonLeaveUser) {
                    userIds.add(user.getId());
                }
                info.setPublicLeaveUser(userIds);

                info.setLecturer(teacher);
                info.setRecorder(recorder.getId());
                // The progress shown here is dismissed in the callback's onComplete.
                showProgress();
                model.saveMeetingUserDetail(info, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity result) {
                        ToastUtil.textToast(MeetingTrainingEndActivity.this, "结束活动成功");
                        // RESULT_OK is set before finishing so the caller can react to the ended
                        // meeting.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.textToast(MeetingTrainingEndActivity.this, "结束活动失败");
            }
        });
    }

    /**
     * Each picker button opens the same picker screen, differing only in KEY_SELECT_TYPE: 1
     * absence, 2 sick, 3 public, 4 compassionate, 5 late, 7 host, 8 recorder, 9 floating. The
     * picker is started without a result, so its changes appear through onResume.
     */
    @OnClick(R.id.activity_end_absence_select)
    public void selectAbsence() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 1);
        startActivity(intent);
    }

    /**
     * Select type 2, sick leave.
     */
    @OnClick(R.id.activity_end_leave_sick_select)
    public void selectSickLeave() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 2);
        startActivity(intent);
    }

    /**
     * Select type 3, public leave.
     */
    @OnClick(R.id.activity_end_leave_commonality_select)
    public void selectCommonLeave() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 3);
        startActivity(intent);
    }

    /**
     * Select type 4, compassionate leave.
     */
    @OnClick(R.id.activity_end_leave_affairs_select)
    public void selectAffairLeave() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 4);
        startActivity(intent);
    }

    /**
     * Select type 5, late arrivals.
     */
    @OnClick(R.id.activity_end_late_select)
    public void selectLate() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 5);
        startActivity(intent);
    }

    /**
     * Select type 7, the host, read back through presenter.
     */
    @OnClick(R.id.activity_end_presenter_select)
    public void selectPresenter() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 7);
        startActivity(intent);
    }

    /**
     * Select type 8, read back through recorder.
     */
    @OnClick(R.id.activity_end_record_select)
    public void selectRecord() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 8);
        startActivity(intent);
    }

    /**
     * Select type 9, the floating members, read back through flowSelectList.
     */
    @OnClick(R.id.activity_end_flow_select)
    public void selectFlow() {
        Intent intent = new Intent(this, MeetingTrainingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, 9);
        startActivity(intent);
    }

    private void initToolBar() {
        // Only read-only mode replaces the title; the edit title comes from the layout. The back
        // arrow simply finishes without setting a result.
        if (isCheck) {
            mToolbar.setTitle("考勤记录");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Builds the comma-joined name labels off the main thread from the static lists, then applies
     * them on the main thread.
     */
    private class CalculateUserTask extends AsyncTask<Void, Void, HashMap<String, String>> {
        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            HashMap<String, String> map = new HashMap<>();
            StringBuilder builder = new StringBuilder();
            // Every name is followed by a comma, and the last one is cut off below. For example,
            // users A and B give "A,B," and then "A,B".
            for (ActivityPojoUser user : absenceUser) {
                builder.append(user.getPartyName() + ",");
            }
            StringBuilder builder1 = new StringBuilder();
            for (ActivityPojoUser user : sickLeaveUser) {
                builder1.append(user.getPartyName() + ",");
            }
            StringBuilder builder2 = new StringBuilder();
            for (ActivityPojoUser user : commonLeaveUser) {
                builder2.append(user.getPartyName() + ",");
            }
            StringBuilder builder3 = new StringBuilder();
            for (ActivityPojoUser user : affairLeaveUser) {
                builder3.append(user.getPartyName() + ",");
            }
            StringBuilder builder4 = new StringBuilder();
            for (ActivityPojoUser user : flowSelectList) {
                builder4.append(user.getPartyName() + ",");
            }
            StringBuilder builder5 = new StringBuilder();
            for (ActivityPojoUser user : lateLeaveUser) {
                builder5.append(user.getPartyName() + ",");
            }
            String absence = builder.toString();
            // Empty lists add no key, so map.get returns null later and the matching label is
            // cleared.
            if (!TextUtils.isEmpty(absence)) {
                map.put("absence", absence.substring(0, absence.length() - 1));
            }
            String sick = builder1.toString();
            if (!TextUtils.isEmpty(sick)) {
                map.put("sick", sick.substring(0, sick.length() - 1));
            }
            String common = builder2.toString();
            if (!TextUtils.isEmpty(common)) {
                map.put("common", common.substring(0, common.length() - 1));
            }
            String affairs = builder3.toString();
            if (!TextUtils.isEmpty(affairs)) {
                map.put("affair", affairs.substring(0, affairs.length() - 1));
            }
            String flow = builder4.toString();
            if (!TextUtils.isEmpty(flow)) {
                map.put("flow", flow.substring(0, flow.length() - 1));
            }
            String late = builder5.toString();
            if (!TextUtils.isEmpty(late)) {
                map.put("late", late.substring(0, late.length() - 1));
            }
            // Host and recorder are single users, so they are stored as plain names without
            // joining.
            if (null != presenter) {
                map.put("presenter", presenter.getPartyName());
            }
            if (null != recorder) {
                map.put("recorder", recorder.getPartyName());
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> map) {
            super.onPostExecute(map);
            mAbsenceMembers.setText(map.get("absence"));
            mSickLeaveMembers.setText(map.get("sick"));
            mCommMembers.setText(map.get("common"));
            mAffairsMembers.setText(map.get("affair"));
            mFlowMembers.setText(map.get("flow"));
            mPresenterMembers.setText(map.get("presenter"));
            mRecordMembers.setText(map.get("recorder"));
            mLateMembers.setText(map.get("late"));
            if (!isCheck) {
                mAbsenceCount.setText("无故缺席（" + absenceUser.size() + "）人");
                int size = sickLeaveUser.size() + commonLeaveUser.size() + affairLeaveUser.size();
                mLeaveCount.setText("请假（" + size + "）人");
                mSickLeaveCount.setText("病假（" + sickLeaveUser.size() + "）人");
                mCommLeaveCount.setText("公假（" + commonLeaveUser.size() + "）人");
                mAffairsCount.setText("事假（" + affairLeaveUser.size() + "）人");
                mLateCount.setText("迟到（" + lateLeaveUser.size() + "）人");
                mFlowCount.setText("本支部流动党员参会（" + flowSelectList.size() + "）人");
            }
        }
    }
}
