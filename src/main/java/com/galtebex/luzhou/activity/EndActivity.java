/*
 * Runs the screen that closes out an activity by recording who hosted, who took notes, who was
 * absent, on leave, late or a visiting member, plus photos of the sign-in sheet. The attendee
 * selections are kept in public static fields that the user-picker screen launched by
 * startSelectUser can reach; this class only reads them. onResume starts CalculateUserTask, which
 * turns them into comma-joined names and counts. The confirm button turns them into id lists and
 * saves them through ActivitiesModel. When the intent flag "key_activity_check_in" is true, the
 * screen becomes a read-only attendance record filled from the server instead.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ActivityPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActJoinInfo;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.entity.activities.AttendanceDetail;
import com.galtebex.luzhou.entity.activities.AttendanceResult;
import com.galtebex.luzhou.entity.activities.PhotoResult;
import com.galtebex.luzhou.model.ActivitiesModel;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结束活动
 */

public class EndActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect, ActivityPhotoAdapter.OnItemClickListener {

    /**
     * Intent extra keys. KEY_SELECT_TYPE carries the numeric category given to startSelectUser.
     * The photo URL, activity id and sign flag are passed to OrganizeEditPhotoActivity.
     */
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String KEY_ACTIVITY_ID = "key_activity_id";
    /**
     * The key's string value is spelled differently from the constant's name, so any screen
     * reading the extra must use this exact string.
     */
    public static final String KEY_ACTIVITY_IS_SIGN = "key_activity_is_sing";
    public static final String KEY_JOIN_LIST = "key_join_list";
    /**
     * Request codes matched in onActivityResult. They sit next to codes 1 and 2, which are handled
     * there with the photo selector's file URI and the returned data URI respectively.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    private static final int REQUEST_CODE_RECORD = 5555;

    /**
     * Views bound by ButterKnife. The *Select views open the user picker, the *Members views show
     * comma-joined names, and the *Count views show a label with a total.
     */
    @BindView(R.id.tool_bar) Toolbar mToolbar;
    @BindView(R.id.activity_end_presenter_select) TextView mPresenterSelect;
    @BindView(R.id.activity_end_edit_photo) ImageView mBtnEditPhoto;
    @BindView(R.id.activity_end_record_select) TextView mRecordSelect;
    @BindView(R.id.activity_end_leave_commonality_select) TextView mCommLeaveSelect;
    @BindView(R.id.activity_end_leave_commonality_count) TextView mCommLeaveCount;
    @BindView(R.id.activity_end_leave_commonality_members) TextView mCommMembers;
    @BindView(R.id.activity_end_operate_layout) LinearLayout mLayoutOperate;
    @BindView(R.id.activity_end_leave_sick_select) TextView mSickLeaveSelect;
    @BindView(R.id.activity_end_presenter_members) TextView mPresenterMembers;
    @BindView(R.id.activity_end_record_members) TextView mRecordMembers;
    @BindView(R.id.activity_end_leave_sick_count) TextView mSickLeaveCount;
    @BindView(R.id.activity_end_leave_affairs_select) TextView mAffairsSelect;
    @BindView(R.id.activity_end_leave_affairs_count) TextView mAffairsCount;
    @BindView(R.id.activity_end_leave_affairs_members) TextView mAffairsMembers;
    @BindView(R.id.activity_end_cancel_edit_photo) TextView mBtnCancelEditPhoto;
    @BindView(R.id.activity_end_flow_count) TextView mFlowCount;
    @BindView(R.id.activity_end_record_count) TextView mRecordCount;
    @BindView(R.id.activity_end_cancel) Button mBtnCancel;
    @BindView(R.id.activity_end_presenter_count) TextView mPresenterCount;
    @BindView(R.id.activity_end_absence_select) TextView mAbsenceSelect;
    @BindView(R.id.activity_end_confirm) Button mBtnConfirm;
    @BindView(R.id.activity_end_leave_sick_members) TextView mSickLeaveMembers;
    @BindView(R.id.activity_end_absence_members) TextView mAbsenceMembers;
    @BindView(R.id.activity_end_flow_select) TextView mFlowSelect;
    @BindView(R.id.recyclerView) RecyclerView mPhotosList;
    @BindView(R.id.activity_end_absence_count) TextView mAbsenceCount;
    @BindView(R.id.activity_end_flow_members) TextView mFlowMembers;
    @BindView(R.id.activity_end_late_count) TextView mLateCount;
    @BindView(R.id.activity_end_late_members) TextView mLateMembers;
    @BindView(R.id.activity_end_late_select) TextView mLateSelect;
    @BindView(R.id.activity_end_leave_count) TextView mLeaveCount;

    //主持人
    public static ActivityPojoUser presenter;
    //记录人
    public static ActivityPojoUser recorder;
    /**
     * Not shown on screen. On confirm, its ids are put at the front of the participants list,
     * ahead of flowSelectList.
     */
    public static ArrayList<ActivityPojoUser> unSelectedUsers = new ArrayList<>();
    //无故缺席
    public static ArrayList<ActivityPojoUser> absenceUser = new ArrayList<>();
    //病假
    public static ArrayList<ActivityPojoUser> sickLeaveUser = new ArrayList<>();
    //公假
    public static ArrayList<ActivityPojoUser> commonLeaveUser = new ArrayList<>();
    //事假
    public static ArrayList<ActivityPojoUser> affairLeaveUser = new ArrayList<>();
    //迟到
    public static ArrayList<ActivityPojoUser> lateLeaveUser = new ArrayList<>();

    public static List<ActivityPojoUser> users;
    /**
     * Must be set before this screen starts. If it is null, initView sets up only the toolbar and
     * photoAdapter stays null.
     */
    public static ActivityEntity entity;
    /**
     * flowSelectList is the one that is displayed and counted, and its ids are sent as
     * participants. flowList is not read in this class.
     */
    public static ArrayList<ActivityPojoUser> flowList = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> flowSelectList = new ArrayList<>();
    private ActivitiesModel model;
    private PhotoSelector photoSelector;
    private ActivityPhotoAdapter photoAdapter;
    /**
     * True means read-only attendance-record mode and false means the editable end-activity form.
     * It is read from the intent in initView before anything depends on it.
     */
    private boolean isCheck = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_end;
    }

    @Override
    public void initView() {
        // The model and photoSelector are created first because initCheckIn, initPhotos and the
        // click handlers use them. isCheck is read before initToolBar, since the toolbar title
        // depends on it.
        model = new ActivitiesModel();
        photoSelector = new PhotoSelector(this);
        isCheck = getIntent().getBooleanExtra("key_activity_check_in", false);
        initToolBar();
        if (entity != null) {
            if (isCheck) {
                initCheckIn();
            } else {
                initButton();
            }
            initPhotos();
        }
    }

    /**
     * The user picker is launched with startActivity, not for a result. So selections made there
     * reach this screen only by recomputing the views here on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initMembers();
    }

    /**
     * The boolean argument is ignored; each call opens the photo source dialog.
     */
    @Override
    public void onPhotoSelect(boolean b) {
        photoSelector.showDialog();
    }

    /**
     * Called when the adapter has no photos left. Both edit toggles are hidden and edit mode is
     * turned off, so no empty grid is left in delete mode.
     */
    @Override
    public void onNoPhoto() {
        mBtnEditPhoto.setVisibility(View.GONE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    /**
     * Opens the full-screen viewer at the tapped index with editing disabled. When it returns OK,
     * the REQUEST_CODE_PREVIEW_PHOTO branch reloads the list from the server.
     */
    @Override
    public void onItemClick(View view, int i) {
        Intent intent = new Intent(this, ActivitiesPhotoActivity.class);
        intent.putExtra("key_current_index", i);
        intent.putExtra("key_photos", photoAdapter.getPhotoData());
        intent.putExtra("key_edit_enable", false);
        intent.putExtra("key_check_in", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    /**
     * Photo upload runs in two hops: a code 1 or 2 result opens OrganizeEditPhotoActivity with the
     * image URI, and its REQUEST_CODE_UPLOAD_PHOTO result hands back the saved document. Results
     * that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // For code 1 the returned intent is not read. The URI held by photoSelector is used
            // instead, and nothing happens if it is null.
            if (1 == requestCode) {
                if (photoSelector.getFileUri() != null) {
                    Intent intent = new Intent(this, OrganizeEditPhotoActivity.class);
                    intent.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                    intent.putExtra(KEY_ACTIVITY_ID, entity.getId());
                    intent.putExtra(KEY_ACTIVITY_IS_SIGN, true);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
                }
            }
            // For code 2 the image URI comes from the result intent's data.
            if (2 == requestCode) {
                Intent intent = new Intent(this, OrganizeEditPhotoActivity.class);
                intent.putExtra(KEY_PHOTO_URL, data.getData());
                intent.putExtra(KEY_ACTIVITY_ID, entity.getId());
                intent.putExtra(KEY_ACTIVITY_IS_SIGN, true);
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
            }
            // The uploaded document is appended to the adapter locally, without fetching the list
            // again.
            if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
                ActivityDocument result = (ActivityDocument) data.getParcelableExtra("key_photo_document");
                photoAdapter.addItem(result);
            }
            // The server list is fetched again after previewing, since the adapter's copy may no
            // longer match the server.
            if (REQUEST_CODE_PREVIEW_PHOTO == requestCode) {
                getPhoto();
            }
        }
    }

    /**
     * 初始化 签到记录
     */
    private void initCheckIn() {
        if (isCheck) {
            // In record mode the confirm/cancel bar, the photo edit toggle and all eight selectors
            // are hidden, so nothing can be changed.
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
            model.getAttendanceDetail(entity.getId(), new ActivityResultDisposer<AttendanceResult>() {
                @Override
                public void onSuccess(AttendanceResult result) {
                    // The server returns each category as one comma-separated string, shown as is.
                    // Counts come from splitting it: "A,B,C" gives 3. An empty or null string
                    // leaves that count label as the layout defines it.
                    AttendanceDetail detail = result.getGetAttendanceDetail();
                    mAbsenceMembers.setText(detail.getAbsentUser());
                    mSickLeaveMembers.setText(detail.getSickLeaveUser());
                    mCommMembers.setText(detail.getPublicLeaveUser());
                    mAffairsMembers.setText(detail.getCompassionateLeaveUser());
                    mLateMembers.setText(detail.getLateUser());
                    mPresenterMembers.setText(detail.getHostName());
                    mRecordMembers.setText(detail.getRecorderName());
                    mFlowMembers.setText(detail.getFlowPartyParticipants());

                    String absenceUsers = detail.getAbsentUser();
                    if (!TextUtils.isEmpty(absenceUsers)) {
                        String[] absence = absenceUsers.split(",");
                        mAbsenceCount.setText("无故缺席（" + absence.length + "）人");
                    }
                    // count adds up the sick, public and compassionate leave totals to give the
                    // overall leave label. For example, 2 sick, 1 public and 0 compassionate shows
                    // "请假（3）人". That label is always written, and shows 0 when all three are
                    // empty.
                    int count = 0;
                    String sickLeaveUsers = detail.getSickLeaveUser();
                    if (!TextUtils.isEmpty(sickLeaveUsers)) {
                        String[] mLeaveUsers = sickLeaveUsers.split(",");
                        count = mLeaveUsers.length;
                        mSickLeaveCount.setText("病假（" + count + "）人");

                    }
                    String publicLeaveUser = detail.getPublicLeaveUser();
                    if (!TextUtils.isEmpty(publicLeaveUser)) {
                        String[] mLeaveUsers = publicLeaveUser.split(",");
                        int p_count = mLeaveUsers.length;
                        count += p_count;
                        mCommLeaveCount.setText("公假（" + p_count + "）人");
                    }
                    //事假
                    String compassionateLeaveUser = detail.getCompassionateLeaveUser();
                    if (!TextUtils.isEmpty(compassionateLeaveUser)) {
                        String[] mResult = compassionateLeaveUser.split(",");
                        int c_count = mResult.length;
                        count += c_count;
                        mAffairsCount.setText("事假（" + c_count + "）人");
                    }
                    mLeaveCount.setText("请假（" + count + "）人");
                    String lateUser = detail.getLateUser();
                    if (!TextUtils.isEmpty(lateUser)) {
                        String[] late = lateUser.split(",");
                        mLateCount.setText("迟到（" + late.length + "）人");
                    }

                    String flowUsers = detail.getFlowPartyParticipants();
                    if (!TextUtils.isEmpty(flowUsers)) {
                        String[] flows = flowUsers.split(",");
                        mFlowCount.setText("本支部流动党员参会（" + flows.length + "）人");
                    }
                }
            });
        }
    }

    /**
     * Used only in edit mode. Cancel just closes the screen without saving, and the static
     * selections stay as they are.
     */
    private void initButton() {
        mBtnCancel.setOnClickListener(v -> {
            finish();
        });
        mBtnConfirm.setOnClickListener(v -> {
            // Checks run in this order: presenter, recorder, then at least one sign-in photo. The
            // first failure shows a toast and returns before any request is built.
            if (presenter == null) {
                ToastUtil.textToast(this, "请选择主持人");
                return;
            }
            if (recorder == null) {
                ToastUtil.textToast(this, "请选择记录人");
                return;
            }
            List<ActivityDocument> photoData = photoAdapter.getPhotoData();
            if (photoData.size() == 0) {
                ToastUtil.textToast(this, "请添加签到表");
                return;
            }
            try {
                // Each static selection list is mapped to a list of user ids, keeping list order,
                // to build the save request.
                ActJoinInfo info = new ActJoinInfo();
                //无故缺席
                ArrayList<Long> unName = new ArrayList<>();
                for (int i = 0; i < absenceUser.size(); i++) {
                    Long u_id = absenceUser.get(i).getId();
                    unName.add(u_id);
                }
                info.setAbsentUser(unName);
                //病假
                ArrayList<Long> unSick = new ArrayList<>();
                for (int i = 0; i < sickLeaveUser.size(); i++) {
                    Long u_id = sickLeaveUser.get(i).getId();
                    unSick.add(u_id);
                }
                info.setSickLeaveUser(unSick);
                //id
                info.setActId(entity.getId());
                //事假
                ArrayList<Long> unAffair = new ArrayList<>();
                for (int i = 0; i < affairLeaveUser.size(); i++) {
                    Long u_id = affairLeaveUser.get(i).getId();
                    unAffair.add(u_id);
                }
                info.setCompassionateLeaveUser(unAffair);
                info.setHost(presenter.getId());

                ArrayList<Long> unLate = new ArrayList<>();
                for (int i = 0; i < lateLeaveUser.size(); i++) {
                    Long u_id = lateLeaveUser.get(i).getId();
                    unLate.add(u_id);
                }
                info.setLateUser(unLate);

                // Participants are the unSelectedUsers ids followed by the flowSelectList ids.
                // Duplicates between the two lists are not removed.
                ArrayList<Long> unFlow = new ArrayList<>();
                for (int i = 0; i < unSelectedUsers.size(); i++) {
                    Long u_id = unSelectedUsers.get(i).getId();
                    unFlow.add(u_id);
                }
                for (int i = 0; i < flowSelectList.size(); i++) {
                    Long u_id = flowSelectList.get(i).getId();
                    unFlow.add(u_id);
                }
                info.setParticipants(unFlow);
                ArrayList<Long> public_list = new ArrayList<>();
                for (int i = 0; i < commonLeaveUser.size(); i++) {
                    Long u_id = commonLeaveUser.get(i).getId();
                    public_list.add(u_id);
                }
                info.setPublicLeaveUser(public_list);
                info.setRecorder(recorder.getId());
                // The progress dialog is shown only once the request is fully built and is
                // dismissed in onComplete. On success the caller receives RESULT_OK and the screen
                // closes.
                showProgress();
                model.saveAcUserDetail(info, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity result) {
                        ToastUtil.textToast(EndActivity.this, "结束活动成功");
                        setResult(RESULT_OK);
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
            }

        });

    }

    private void initPhotos() {
        // Four-column grid. The maximum photo count is set to Integer.MAX_VALUE, so the adapter is
        // in effect given no limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(gridLayoutManager);
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMaxPhoto(Integer.MAX_VALUE);
        // Adding photos is allowed only in edit mode. setCheckIn(true) is applied in both modes.
        if (isCheck) {
            photoAdapter.setUploadEnable(false);
        } else {
            photoAdapter.setUploadEnable(true);
        }
        photoAdapter.setListener(this);
        photoAdapter.setCheckIn(true);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The edit and cancel-edit buttons swap visibility, so only one of them shows at a time,
        // and switch the adapter's edit mode to match.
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
        // Loads the existing sign-in sheet photos as soon as the grid is set up.
        getPhoto();
    }

    /**
     * Replaces the adapter's data with the server's image list for this activity, using the id in
     * the static entity.
     */
    private void getPhoto() {
        model.getSingImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult result) {
                List<ActivityDocument> imageList = result.getGetActImageList();
                photoAdapter.setNewData(imageList);
            }
        });
    }

    private void initToolBar() {
        // The toolbar title is changed only in record mode. Otherwise the layout's title stays.
        if (isCheck) {
            mToolbar.setTitle("考勤记录");
        }
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initMembers() {
        // Skipped in record mode because initCheckIn fills the same views from the server, and the
        // static lists would overwrite them.
        if (!isCheck) {//签到结束 正常逻辑
            new CalculateUserTask().execute();
        }
    }

    @OnClick(R.id.activity_end_absence_select)
    public void selectAbsence() {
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

    /**
     * Category codes used here: 1 absence, 2 sick leave, 3 public leave, 4 personal leave, 5 late,
     * 7 presenter, 8 recorder, 9 visiting members. No code 6 is sent from this screen.
     */
    private void startSelectUser(int type) {
        Intent intent = new Intent(this, EndJoinUserSelectActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, type);
        startActivity(intent);
    }

    /**
     * Reads the static selections on a background thread and builds display strings keyed by
     * category. onPostExecute then applies them to the views on the main thread.
     */
    private class CalculateUserTask extends AsyncTask<Void, Void, HashMap<String, String>> {

        @Override
        protected HashMap<String, String> doInBackground(Void... params) {
            HashMap<String, String> map = new HashMap<>();
            // Each builder appends a name followed by a comma, and the trailing comma is cut off
            // below. For example, names A and B give "A,B," and then "A,B".
            StringBuilder absBuilder = new StringBuilder();
            for (ActivityPojoUser user : absenceUser) {
                String partyName = user.getPartyName();
                absBuilder.append(partyName + ",");
            }

            StringBuilder sickBuilder = new StringBuilder();
            for (ActivityPojoUser user : sickLeaveUser) {
                String partyName = user.getPartyName();
                sickBuilder.append(partyName + ",");
            }

            StringBuilder commonBuilder = new StringBuilder();
            for (ActivityPojoUser user : commonLeaveUser) {
                String partyName = user.getPartyName();
                commonBuilder.append(partyName + ",");
            }

            StringBuilder affairBuilder = new StringBuilder();
            for (ActivityPojoUser user : affairLeaveUser) {
                String partyName = user.getPartyName();
                affairBuilder.append(partyName + ",");
            }

            StringBuilder flowBuilder = new StringBuilder();
            for (ActivityPojoUser user : flowSelectList) {
                String partyName = user.getPartyName();
                flowBuilder.append(partyName + ",");
            }
            StringBuilder lateBuilder = new StringBuilder();
            for (ActivityPojoUser user : lateLeaveUser) {
                String partyName = user.getPartyName();
                lateBuilder.append(partyName + ",");
            }
            String absString = absBuilder.toString();
            // An empty list gives an empty string, so no key is stored. map.get then returns null,
            // and setText(null) shows empty text, which clears names left from an earlier resume.
            if (!TextUtils.isEmpty(absString)) {
                absString = absString.substring(0, absString.length() - 1);
                map.put("absence", absString);
            }
            String sickString = sickBuilder.toString();
            if (!TextUtils.isEmpty(sickString)) {
                sickString = sickString.substring(0, sickString.length() - 1);
                map.put("sick", sickString);
            }
            String commonString = commonBuilder.toString();
            if (!TextUtils.isEmpty(commonString)) {
                commonString = commonString.substring(0, commonString.length() - 1);
                map.put("common", commonString);
            }
            String affairString = affairBuilder.toString();
            if (!TextUtils.isEmpty(affairString)) {
                affairString = affairString.substring(0, affairString.length() - 1);
                map.put("affair", affairString);
            }

            String flowString = flowBuilder.toString();
            if (!TextUtils.isEmpty(flowString)) {
                flowString = flowString.substring(0, flowString.length() - 1);
                map.put("flow", flowString);
            }
            String lateString = lateBuilder.toString();
            if (!TextUtils.isEmpty(lateString)) {
                lateString = lateString.substring(0, lateString.length() - 1);
                map.put("late", lateString);
            }
            // Presenter and recorder are single users, so their names are stored directly without
            // joining.
            if (presenter != null) {
                map.put("presenter", presenter.getPartyName());
            }
            if (recorder != null) {
                map.put("recorder", recorder.getPartyName());
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> map) {
            super.onPostExecute(map);
            //缺席人员
            mAbsenceMembers.setText(map.get("absence"));
            //病假人员
            mSickLeaveMembers.setText(map.get("sick"));
            //公假人员
            mCommMembers.setText(map.get("common"));
            //事假人员
            mAffairsMembers.setText(map.get("affair"));
            //流动党员
            mFlowMembers.setText(map.get("flow"));
            //主持人
            mPresenterMembers.setText(map.get("presenter"));
            //记录人
            mRecordMembers.setText(map.get("recorder"));
            //迟到人员
            mLateMembers.setText(map.get("late"));
            // Counts come from the list sizes, not from the strings. The leave total adds the
            // three leave lists: 1 sick, 0 public and 2 personal gives "请假（3）人".
            if (!isCheck) {
                mAbsenceCount.setText("无故缺席（" + absenceUser.size() + "）人");
                int leave = sickLeaveUser.size() + commonLeaveUser.size() + affairLeaveUser.size();
                mLeaveCount.setText("请假（" + leave + "）人");
                mSickLeaveCount.setText("病假（" + sickLeaveUser.size() + "）人");
                mCommLeaveCount.setText("公假（" + commonLeaveUser.size() + "）人");
                mAffairsCount.setText("事假（" + affairLeaveUser.size() + "）人");
                mLateCount.setText("迟到（" + lateLeaveUser.size() + "）人");
                mFlowCount.setText("本支部流动党员参会（" + flowSelectList.size() + "）人");
            }
        }
    }
}
