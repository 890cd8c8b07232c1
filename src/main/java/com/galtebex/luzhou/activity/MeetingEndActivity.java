/*
 * Collects and submits the attendance of a meeting (unexcused absence, three kinds of leave, late,
 * flow members, presenter, recorder, lecturer) together with its sign-in photos, or, when started
 * with the "key_meeting_check_in" extra, shows an already saved record read-only. The meeting and
 * the selected members are held in static fields that this class reads, and the lecturer text is
 * written back to one of them. Member pickers are opened with startActivity rather than for a
 * result. onResume therefore rebuilds the member summaries from the static lists, using an
 * AsyncTask, each time the screen comes back. Confirm checks the required roles, converts the
 * lists to id lists and sends them through MeetingModel. A four-column grid lists, uploads and
 * previews the photos.
 */
package com.galtebex.luzhou.activity;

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
import com.galtebex.luzhou.adapter.ActivityPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.entity.meeting.MeetingAttendance;
import com.galtebex.luzhou.entity.meeting.MeetingAttendanceResult;
import com.galtebex.luzhou.entity.meeting.MeetingJoinInfo;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both adapter callbacks so the photo grid can ask this screen to open the photo
 * chooser, to report that it emptied, and to open a preview of a tapped photo.
 */
public class MeetingEndActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect, ActivityPhotoAdapter.OnItemClickListener {
    /**
     * Intent extra keys shared with the photo editing screen and the member picker. Each receiver
     * reads them by the same constant.
     */
    public static final String KEY_MEETING_ID = "key_meeting_id";
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_MEETING_IS_SIGN = "key_meeting_is_sign";
    /**
     * Request codes for the edit-and-upload screen and the preview screen. They sit apart from the
     * literal codes 1 and 2 matched in onActivityResult.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    /**
     * Static state shared across screens. This class never assigns entity, the member lists,
     * presenter, recorder or users; it only reads them. It assigns teacher from the lecturer
     * field. Because the values are static, they survive when this screen is finished and
     * recreated.
     */
    public static PartyMeeting entity;
    public static ArrayList<ActivityPojoUser> absenceUser = new ArrayList<>(); // 无故缺席成员
    public static ArrayList<ActivityPojoUser> sickLeaveUser = new ArrayList<>(); // 病假成员
    public static ArrayList<ActivityPojoUser> commonLeaveUser = new ArrayList<>(); // 公假成员
    public static ArrayList<ActivityPojoUser> affairLeaveUser = new ArrayList<>(); // 事假成员
    public static ArrayList<ActivityPojoUser> lateLeaveUser = new ArrayList<>(); // 迟到成员
    public static ArrayList<ActivityPojoUser> flowList = new ArrayList<>(); // 流动党员列表
    /**
     * Members chosen from the flow list. Both the summary text and the submitted participant ids
     * are built from this list, not from flowList.
     */
    public static ArrayList<ActivityPojoUser> flowSelectList = new ArrayList<>();
    public static ActivityPojoUser presenter;
    public static ActivityPojoUser recorder;
    public static List<ActivityPojoUser> users;
    /**
     * Added to the participant ids on confirm. If it is null at that point, the loop throws, and
     * the catch in initButton reports the failure.
     */
    public static ArrayList<ActivityPojoUser> unSelectedUsers;
    public static String teacher = "";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_end_leave_count)
    TextView mLeaveCount;
    @BindView(R.id.activity_end_absence_count)
    TextView mAbsenceCount;
    @BindView(R.id.activity_end_leave_sick_count)
    TextView mSickLeaveCount;
    @BindView(R.id.activity_end_leave_commonality_count)
    TextView mCommLeaveCount;
    @BindView(R.id.activity_end_leave_affairs_count)
    TextView mAffairsCount;
    @BindView(R.id.activity_end_late_count)
    TextView mLateCount;
    @BindView(R.id.activity_end_flow_count)
    TextView mFlowCount;
    @BindView(R.id.recyclerView)
    RecyclerView mPhotosList;
    @BindView(R.id.activity_end_leave_sick_members)
    TextView mSickLeaveMembers;
    @BindView(R.id.activity_end_leave_commonality_members)
    TextView mCommMembers;
    @BindView(R.id.activity_end_leave_affairs_members)
    TextView mAffairsMembers;
    @BindView(R.id.activity_end_flow_members)
    TextView mFlowMembers;
    @BindView(R.id.activity_end_late_members)
    TextView mLateMembers;
    @BindView(R.id.activity_end_absence_members)
    TextView mAbsenceMembers;
    @BindView(R.id.activity_end_cancel)
    Button mBtnCancel;
    @BindView(R.id.activity_end_confirm)
    Button mBtnConfirm;
    @BindView(R.id.activity_end_presenter_count)
    TextView mPresenterCount;
    @BindView(R.id.activity_end_presenter_members)
    TextView mPresenterMembers;
    @BindView(R.id.activity_end_record_count)
    TextView mRecordCount;
    @BindView(R.id.activity_end_record_members)
    TextView mRecordMembers;
    @BindView(R.id.activity_end_flow_select)
    TextView mFlowSelect;
    @BindView(R.id.activity_end_record_select)
    TextView mRecordSelect;
    @BindView(R.id.activity_end_presenter_select)
    TextView mPresenterSelect;
    @BindView(R.id.activity_end_late_select)
    TextView mLateSelect;
    @BindView(R.id.activity_end_leave_affairs_select)
    TextView mAffairsSelect;
    @BindView(R.id.activity_end_leave_commonality_select)
    TextView mCommLeaveSelect;
    @BindView(R.id.activity_end_leave_sick_select)
    TextView mSickLeaveSelect;
    @BindView(R.id.activity_end_absence_select)
    TextView mAbsenceSelect;
    @BindView(R.id.activity_end_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.activity_end_cancel_edit_photo)
    TextView mBtnCancelEditPhoto;
    @BindView(R.id.meeting_end_teacher_select)
    EditText mTextTeacher;
    @BindView(R.id.meeting_end_teacher_layout)
    LinearLayout mLayoutTeacher;
    @BindView(R.id.meeting_end_flow_layout)
    LinearLayout mLayoutFlow;
    @BindView(R.id.activity_end_operate_layout)
    LinearLayout mLayoutOperate;
    @BindView(R.id.meeting_end_sign_tag)
    TextView mTagSign;
    @BindView(R.id.meeting_end_flow_tag)
    TextView mTagFlow;
    @BindView(R.id.meeting_end_recorder_tag)
    TextView mTagRecorder;
    @BindView(R.id.meeting_end_presenter_tag)
    TextView mTagPresenter;
    private ActivityPhotoAdapter photoAdapter;
    private PhotoSelector photoSelector;
    private MeetingModel model;
    /**
     * True when the screen only displays a saved record. It is read in initView before
     * initToolBar, because the title, the buttons, the photo upload and the member recalculation
     * all branch on it.
     */
    private boolean isCheck = false;

    @Override
    public void initView() {
        model = new MeetingModel();
        photoSelector = new PhotoSelector(this);
        isCheck = getIntent().getBooleanExtra("key_meeting_check_in", false);

        initToolBar();
        if (entity != null) {
            initViewType();
            // The lecturer watcher is attached before initCheckIn. So in check-in mode, the
            // lecturer text loaded from the server also passes through the watcher into the static
            // teacher field.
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
    public void onPhotoSelect(boolean enable) {
        photoSelector.showDialog();
    }

    @Override
    public void onNoPhoto() {
        mBtnEditPhoto.setVisibility(View.GONE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, ActivitiesPhotoActivity.class);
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
        // Only successful results are handled. A cancelled chooser, editor or preview leaves the
        // grid unchanged.
        if (RESULT_OK == resultCode) {
            // 拍照上传
            if (1 == requestCode) {
                // After a camera capture, the image location is taken from the selector's file uri
                // rather than from the returned intent. If that uri is null, the result is
                // dropped.
                if (photoSelector.getFileUri() != null) {
                    Intent intent = new Intent(this, MeetingEditPhotoActivity.class);
                    intent.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                    intent.putExtra(KEY_MEETING_ID, entity.getId());
                    intent.putExtra(KEY_MEETING_IS_SIGN, true);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
                }
            }

            // 从相册选取上传
            if (2 == requestCode) {
                Intent intent = new Intent(this, MeetingEditPhotoActivity.class);
                // For a gallery pick, the image uri comes from the result intent. The editor also
                // gets the meeting id and the sign flag, so it can upload the photo for this
                // meeting.
                intent.putExtra(KEY_PHOTO_URL, data.getData());
                intent.putExtra(KEY_MEETING_ID, entity.getId());
                intent.putExtra(KEY_MEETING_IS_SIGN, true);
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
            }

            // 后台上传图片
            if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
                // The editor returns the uploaded document, which is appended to the grid locally
                // without asking the server again.
                ActivityDocument document = data.getParcelableExtra("key_photo_document");
                photoAdapter.addItem(document);
            }

            if (REQUEST_CODE_PREVIEW_PHOTO == requestCode) {
                // After a preview, the whole list is fetched again instead of being patched
                // locally, so the grid shows whatever the server now holds.
                getPhoto();
            }
        }
    }

    private void initTeacher() {
        // Starts from the static value, so text typed earlier in the process reappears.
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
                // Trimmed on every change. A field holding only spaces leaves teacher empty, which
                // fails the lecturer check on confirm for meeting type 4.
                teacher = s.toString().trim();
            }
        });
    }

    private void initPhotos() {
        // Four columns per row. With Integer.MAX_VALUE as the limit, the grid never reaches a
        // photo cap in practice.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(manager);
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMaxPhoto(Integer.MAX_VALUE);
        // Uploading is enabled only in editing mode. A saved record opened in check-in mode shows
        // its photos without an add option.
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
        // The two edit buttons toggle each other. Exactly one of them is visible while photos
        // exist, and the adapter's edit mode follows the cancel button's visibility.
        mBtnEditPhoto.setOnClickListener(view -> {
            mBtnCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(true);
        });
        mBtnCancelEditPhoto.setOnClickListener(view -> {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        });
        getPhoto();
    }

    private void getPhoto(){
        // Loads the sign-in images for the current meeting. setNewData replaces the adapter
        // contents, so repeated calls do not add duplicate items.
        model.getMeetingSingImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult photoResult) {
                List<ActivityDocument> data = photoResult.getGetActImageList();
                photoAdapter.setNewData(data);
            }
        });
    }

    private void initViewType() {
        // Adjusts the layout by meeting type. Types 1 and 2 hide the flow section and set the sign
        // tag to 6. Type 4 shows the lecturer field and sets the presenter, recorder, flow and
        // sign tags to 5, 6, 7 and 8. Any other type keeps the layout as inflated.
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
                break;
        }
    }

    private void initCheckIn() {
        // Check-in mode hides the confirm/cancel bar, the photo edit toggle and every member
        // selector, so nothing on the screen can change the record.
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

            // Fills the view from the saved attendance detail rather than from the static lists.
            // The server returns each group as one comma-separated string of names.
            model.getMeetingAttendanceDetail(entity.getId(), new ActivityResultDisposer<MeetingAttendanceResult>() {
                @Override
                public void onSuccess(MeetingAttendanceResult result) {
                    MeetingAttendance attendance = result.getMeetingAttendanceDetail();
                    mAbsenceMembers.setText(attendance.getAbsentUser());
                    mSickLeaveMembers.setText(attendance.getSickLeaveUser());
                    mCommMembers.setText(attendance.getPublicLeaveUser());
                    mAffairsMembers.setText(attendance.getCompassionateLeaveUser());
                    mLateMembers.setText(attendance.getLateUser());
                    mPresenterMembers.setText(attendance.getHostName());
                    mRecordMembers.setText(attendance.getRecorderName());
                    mFlowMembers.setText(attendance.getFlowPartyParticipants());
                    mTextTeacher.setText(attendance.getLecturer());
                    mTextTeacher.setCursorVisible(false);
                    // With input type TYPE_NULL and the cursor hidden, the lecturer field cannot
                    // be edited but still shows the loaded name.
                    mTextTeacher.setInputType(InputType.TYPE_NULL);

                    int absenceCount = 0;
                    int sickLeaveCount = 0;
                    int commLeaveCount = 0;
                    int affairLeaveCount = 0;
                    int flowCount = 0;
                    String absenceUser = attendance.getAbsentUser();
                    // Counts names by splitting on commas. For example, "A,B,C" gives 3. If the
                    // string is empty or null, the count label keeps its layout text and the count
                    // stays 0.
                    if (!TextUtils.isEmpty(absenceUser)) {
                        absenceCount = absenceUser.split(",").length;
                        mAbsenceCount.setText("无故缺席（" + absenceCount + "）人");
                    }
                    String sickLeaveUser = attendance.getSickLeaveUser();
                    if(!TextUtils.isEmpty(sickLeaveUser)) {
                        sickLeaveCount = sickLeaveUser.split(",").length;
                        mSickLeaveCount.setText("病假（" + sickLeaveCount + "）人");
                    }
                    String commLeaveUser = attendance.getPublicLeaveUser();
                    if (!TextUtils.isEmpty(commLeaveUser)) {
                        commLeaveCount = commLeaveUser.split(",").length;
                        mCommLeaveCount.setText("公假（" + commLeaveCount + "）人");
                    }
                    String affairLeaveUser = attendance.getCompassionateLeaveUser();
                    if (!TextUtils.isEmpty(affairLeaveUser)) {
                        affairLeaveCount = affairLeaveUser.split(",").length;
                        mAffairsCount.setText("事假（" + affairLeaveCount + "）人");
                    }
                    // The leave total is the sum of sick, public and personal leave. For example,
                    // with 1, 0 and 2 names the label reads 3, even when some of the sub-labels
                    // were left unchanged.
                    mLeaveCount.setText("请假（" + (sickLeaveCount + commLeaveCount + affairLeaveCount) + "）人");

                    String lateUser = attendance.getLateUser();
                    // The late count is used only for its label and does not enter the leave
                    // total.
                    if(!TextUtils.isEmpty(lateUser)) {
                        mLateCount.setText("迟到（" + lateUser.split(",").length + "）人");
                    }
                    String flowUser = attendance.getFlowPartyParticipants();
                    if (!TextUtils.isEmpty(flowUser)) {
                        flowCount = flowUser.split(",").length;
                        mFlowCount.setText("本支部流动党员参会（" + flowCount + "）人");
                    }

                }
            });
        }
    }

    private void initMembers() {
        // In check-in mode the displayed values come from the server response, so the static lists
        // are not turned into text.
        if (!isCheck) {
            new CalculateUserTask().execute();
        }
    }

    /**
     * Turns the static member lists into display strings off the main thread, then writes them to
     * the views in onPostExecute on the main thread.
     */
    private class CalculateUserTask extends AsyncTask<Void, Void, HashMap<String, String>> {

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            HashMap<String, String> params = new HashMap<>();
            StringBuilder absenceBuilder = new StringBuilder();
            StringBuilder sickLeaveBuilder = new StringBuilder();
            StringBuilder commonLeaveBuilder = new StringBuilder();
            StringBuilder affairLeaveBuilder = new StringBuilder();
            StringBuilder flowBuilder = new StringBuilder();
            StringBuilder lateBuilder = new StringBuilder();

            // Each name is followed by a comma. For two users "A" and "B", the builder holds
            // "A,B,".
            for (ActivityPojoUser user : absenceUser) {
                absenceBuilder.append(user.getPartyName() + ",");
            }
            for (ActivityPojoUser user : sickLeaveUser) {
                sickLeaveBuilder.append(user.getPartyName() + ",");
            }
            for (ActivityPojoUser user : commonLeaveUser) {
                commonLeaveBuilder.append(user.getPartyName() + ",");
            }
            for (ActivityPojoUser user : affairLeaveUser) {
                affairLeaveBuilder.append(user.getPartyName() + ",");
            }
            for (ActivityPojoUser user : flowSelectList) {
                flowBuilder.append(user.getPartyName() + ",");
            }
            for (ActivityPojoUser user : lateLeaveUser) {
                lateBuilder.append(user.getPartyName() + ",");
            }

            // The trailing comma is cut off, so "A,B," becomes "A,B". An empty list puts no key in
            // the map, because substring on an empty string would fail.
            String absence = absenceBuilder.toString();
            if (!TextUtils.isEmpty(absence)) {
                params.put("absence", absence.substring(0, absence.length() - 1));
            }
            String sickLeave = sickLeaveBuilder.toString();
            if (!TextUtils.isEmpty(sickLeave)) {
                params.put("sick", sickLeave.substring(0, sickLeave.length() - 1));
            }
            String commonLeave = commonLeaveBuilder.toString();
            if (!TextUtils.isEmpty(commonLeave)) {
                params.put("common", commonLeave.substring(0, commonLeave.length() - 1));
            }
            String affairLeave = affairLeaveBuilder.toString();
            if (!TextUtils.isEmpty(affairLeave)) {
                params.put("affair", affairLeave.substring(0, affairLeave.length() - 1));
            }
            String flow = flowBuilder.toString();
            if (!TextUtils.isEmpty(flow)) {
                params.put("flow", flow.substring(0, flow.length() - 1));
            }
            String late = lateBuilder.toString();
            if (!TextUtils.isEmpty(late)) {
                params.put("late", late.substring(0, late.length() - 1));
            }
            // Single roles are added only once they are chosen. When they are missing, get later
            // returns null for them.
            if (presenter != null) {
                params.put("presenter", presenter.getPartyName());
            }
            if (recorder != null) {
                params.put("recorder", recorder.getPartyName());
            }

            return params;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> params) {
            super.onPostExecute(params);
            // Keys left out for empty lists or unchosen roles make get return null, so the
            // matching view is cleared instead of keeping an older value.
            mAbsenceMembers.setText(params.get("absence"));
            mSickLeaveMembers.setText(params.get("sick"));
            mCommMembers.setText(params.get("common"));
            mAffairsMembers.setText(params.get("affair"));
            mFlowMembers.setText(params.get("flow"));
            mPresenterMembers.setText(params.get("presenter"));
            mRecordMembers.setText(params.get("recorder"));
            mLateMembers.setText(params.get("late"));

            if(!isCheck) {
                // Counts use the list sizes directly, not the joined strings. An empty list
                // therefore shows a count of 0 rather than keeping the layout text.
                mAbsenceCount.setText("无故缺席（" + absenceUser.size() + "）人");
                int leaveCount = sickLeaveUser.size() + commonLeaveUser.size() + affairLeaveUser.size();
                mLeaveCount.setText("请假（" + leaveCount + "）人");
                mSickLeaveCount.setText("病假（" + sickLeaveUser.size() + "）人");
                mCommLeaveCount.setText("公假（" + commonLeaveUser.size() + "）人");
                mAffairsCount.setText("事假（" + affairLeaveUser.size() + "）人");
                mLateCount.setText("迟到（" + lateLeaveUser.size() + "）人");
                mFlowCount.setText("本支部流动党员参会（" + flowSelectList.size() + "）人");
            }
        }
    }

    private void initButton() {
        // Cancel closes the screen without setting a result and without sending anything.
        mBtnCancel.setOnClickListener(view -> finish());
        mBtnConfirm.setOnClickListener(view -> {
            // The checks run in a fixed order: presenter, then recorder, then the lecturer for
            // meeting type 4. Only the first missing item is reported, and nothing is sent until
            // all of them pass.
            if(presenter == null) {
                ToastUtil.textToast(MeetingEndActivity.this, "请选择主持人");
                return;
            }
            if(recorder == null) {
                ToastUtil.textToast(MeetingEndActivity.this, "请选择记录人");
                return;
            }
            if(entity.getMeetingType() == 4 && TextUtils.isEmpty(teacher)) {
                ToastUtil.textToast(MeetingEndActivity.this, "请填写主讲人姓名");
                return;
            }
            // Anything thrown while building or sending the request is printed and reported with
            // a short message. The screen stays open.
            try {
                // Each category is sent as a list of user ids in the same order as its static
                // list. Empty lists are sent as empty, not left out.
                MeetingJoinInfo joinInfo = new MeetingJoinInfo();
                ArrayList<Long> absenceIds = new ArrayList<>();
                for (ActivityPojoUser user : absenceUser) {
                    absenceIds.add(user.getId());
                }
                joinInfo.setAbsentUser(absenceIds);

                ArrayList<Long> sickLeaveIds = new ArrayList<>();
                for (ActivityPojoUser user : sickLeaveUser) {
                    sickLeaveIds.add(user.getId());
                }
                joinInfo.setSickLeaveUser(sickLeaveIds);
                joinInfo.setMeetingId(entity.getId());

                ArrayList<Long> affairLeaveIds = new ArrayList<>();
                for (ActivityPojoUser user : affairLeaveUser) {
                    affairLeaveIds.add(user.getId());
                }
                joinInfo.setCompassionateLeaveUser(affairLeaveIds);
                joinInfo.setHost(presenter.getId());
                ArrayList<Long> lateIds = new ArrayList<>();
                for (ActivityPojoUser user : lateLeaveUser) {
                    lateIds.add(user.getId());
                }
                joinInfo.setLateUser(lateIds);
                ArrayList<Long> participantIds = new ArrayList<>();
                // Participants are the users not chosen for any other category, plus the selected
                // flow members, in that order.
                for (ActivityPojoUser user : unSelectedUsers) {
                    participantIds.add(user.getId());
                }
                for (ActivityPojoUser user : flowSelectList) {
                    participantIds.add(user.getId());
                }
                joinInfo.setParticipants(participantIds);
                ArrayList<Long> commonLeaveIds = new ArrayList<>();
                for (ActivityPojoUser user : commonLeaveUser) {
                    commonLeaveIds.add(user.getId());
                }
                joinInfo.setPublicLeaveUser(commonLeaveIds);
                joinInfo.setLecturer(teacher);
                joinInfo.setRecorder(recorder.getId());
                // The progress indicator is shown only after the request is fully built. If
                // building throws, the catch runs without a dialog left open.
                showProgress();
                model.saveMeetingUserDetail(joinInfo, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        ToastUtil.textToast(MeetingEndActivity.this,"结束活动成功");
                        // On success the caller receives RESULT_OK and this screen closes. On
                        // failure, onSuccess does not run and the screen stays open.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Called whether the request succeeds or fails, so the progress indicator
                        // is always dismissed once the call ends.
                        dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.textToast(MeetingEndActivity.this, "结束活动失败");
            }

        });
    }

    @OnClick(R.id.activity_end_absence_select)
    public void selectAbsence() {
        // Each selector opens the same picker and passes a type code through KEY_SELECT_TYPE. The
        // codes used are 1 to 5, 7, 8 and 9.
        startSelectUser(1);
    }

    @OnClick(R.id.activity_end_leave_sick_select)
    public void selectSickLeave() {
        startSelectUser(2);
    }

    @OnClick(R.id.activity_end_leave_commonality_select)
    public void selectCommonLeave() {
        startSelectUser(3);
    }

    @OnClick(R.id.activity_end_leave_affairs_select)
    public void selectAffairLeave() {
        startSelectUser(4);
    }

    @OnClick(R.id.activity_end_late_select)
    public void selectLate() {
        startSelectUser(5);
    }

    @OnClick(R.id.activity_end_presenter_select)
    public void selectPresenter() {
        startSelectUser(7);
    }

    @OnClick(R.id.activity_end_record_select)
    public void selectRecord() {
        startSelectUser(8);
    }

    @OnClick(R.id.activity_end_flow_select)
    public void selectFlow() {
        startSelectUser(9);
    }

    private void startSelectUser(int type) {
        // Started without a result. Any change made in the picker appears here only through
        // onResume recalculating the member text.
        Intent intent = new Intent(this, MeetingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, type);
        startActivity(intent);
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // Only check-in mode replaces the title. Otherwise the toolbar keeps the title from the
        // layout.
        if (isCheck) {
            mToolbar.setTitle("考勤记录");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both the up arrow and the cancel button finish the screen without a result.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        // The layout that the base class inflates, and whose views the BindView fields refer to.
        return R.layout.activity_meeting_end;
    }
}
