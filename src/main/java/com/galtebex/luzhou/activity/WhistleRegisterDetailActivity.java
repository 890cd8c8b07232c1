/*
 * Shows a read-only detail screen for one whistle registration record passed in through the
 * launching Intent under "key_modify". initView wires the toolbar and pull-to-refresh, then, only
 * when a record is present, fills the header, introduction and participant lists, builds the photo
 * grid and applies the photo-edit state in that order. Photo picks come back through
 * onActivityResult, are forwarded to an editing screen, and the returned document is appended to
 * the grid adapter. The record, the photo adapter and the model are shared by most methods, so
 * initView must run before any click or result callback uses them.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.WhistleRegisterPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.whistle.PartyWhistle;
import com.galtebex.luzhou.entity.whistle.PartyWhistleDocument;
import com.galtebex.luzhou.entity.whistle.PartyWhistleUser;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WhistleRegisterDetailActivity extends BaseActivity implements
        WhistleRegisterPhotoAdapter.OnPhotoSelect,
        WhistleRegisterPhotoAdapter.OnItemClickListener,
        WhistleRegisterPhotoAdapter.OnPhotoChangedListener {

    /**
     * Request codes are compared in onActivityResult to route each returning screen's result; they
     * only need to differ from each other and from the literal codes 1, 2 and 222 used below.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_RECORD = 5555;
    private static final int REQUEST_CODE_OVER_ACTIVITY = 7777;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    /**
     * Extra key for the image URI handed to the photo editing screen; KEY_ACTIVITY_ID below
     * carries the record id with it.
     */
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String KEY_ACTIVITY_ID = "key_activity_id";
    public static final String KEY_JOIN_LIST = "key_join_list";
    public static final String KEY_FLOW_LIST = "key_flow_list";
    public final static String KEY_ACTIVITY = "key_activity";
    public final static String KEY_ACTIVITY_REFRESH = "key_activity_refresh";
    public final static String KEY_ACTIVITY_CHECK_IN = "key_activity_check_in";
    public final static String KEY_ACTIVITY_JOIN_LIST = "key_activity_join_list";
    public final static String KEY_ACTIVITY_SITUATION_RECORD = "key_activity_situation_record";

    private WhistleRegisterPhotoAdapter photoAdapter;
    private PhotoSelector photoSelector;
    /**
     * Record being shown, read from the Intent in initView; when it is null, none of the
     * record-dependent setup runs.
     */
    private PartyWhistle entity;
    /**
     * True only when the user has committee authority and belongs to the same department as the
     * record.
     */
    private boolean isCommittee;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.item_activity_image)
    ImageView mImage;
    @BindView(R.id.item_activity_participation_flag)
    ImageView mImageParticipation;
    @BindView(R.id.item_activity_title)
    TextView mTitle;
    @BindView(R.id.item_activity_start_time)
    TextView mStartTime;
    @BindView(R.id.item_activity_end_time)
    TextView mEndTime;
    @BindView(R.id.item_activity_status)
    TextView mStatus;
    @BindView(R.id.item_activity_address)
    TextView mAddress;
    @BindView(R.id.item_activity_count)
    TextView mCount;
    @BindView(R.id.item_activity_deadline)
    TextView mDeadline;
    @BindView(R.id.item_activity_btn)
    Button mBtn;
    @BindView(R.id.activity_detail_publish_organization)
    TextView mTextOrgName;
    @BindView(R.id.activity_detail_introduction)
    TextView mTextIntroduction;
    @BindView(R.id.activity_detail_join_count)
    TextView mTextJoinCount;
    @BindView(R.id.activity_detail_check_in)
    TextView mTextCheckIn;
    @BindView(R.id.activity_detail_photo_count)
    TextView mTextPhotoCount;
    @BindView(R.id.activity_detail_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.activity_detail_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.activity_detail_cancel_edit_photo)
    TextView mBtnCancelEditPhoto;

    @BindView(R.id.whistle_join_user)
    TextView mJoinUser;
    @BindView(R.id.whistle_join_team)
    TextView mJoinTeam;
    @BindView(R.id.header_bottom_button)
    View mBottomButtonLayout;
    @BindView(R.id.item_whistle_contact)
    TextView mContact;
    @BindView(R.id.item_whistle_telephone)
    TextView mTelephone;

    private WhistleRegisterModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_whistle_regsiter_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // model is created in initView, so this assumes initView has already run for this
        // instance.
        model.cancel();
    }

    @Override
    public void initView() {

        // Uses the bound toolbar and refresh views directly, so view binding must already be
        // complete when initView is called.
        initToolBar();
        initRefresh();
        entity = getIntent().getParcelableExtra("key_modify");
        model = new WhistleRegisterModel();
        photoSelector = new PhotoSelector(this);

        if (entity != null) {
            // The user's numeric department id is turned into a string before comparing, e.g. a
            // dept id of 12 matches a record dept id of "12" but not "012".
            isCommittee = Authority.isCommittee(user) &&
                    (entity.getDeptId().equals(String.valueOf(user.getDeptId())));
            initAllFun();
        }

        // The bottom button area is hidden whether or not a record arrived.
        mBottomButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPhotoChanged() {
        // Shows the adapter's current photo count in parentheses, e.g. 5 photos gives "(5)".
        int count = photoAdapter.getPhotoData().size();
        mTextPhotoCount.setText("(" + count + ")");
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow simply closes this screen, returning no result to the caller.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initAllFun() {
        // Order matters: onActivityStatusChanged dereferences photoAdapter, so it has to run after
        // initPhotos creates it.
        initHeader();
        initIntroduction();
        getUserList();
        initPhotos();
        onActivityStatusChanged();
    }

    private void onActivityStatusChanged() {
        // Asks the system to rebuild the options menu so it reflects the current state before the
        // photo controls are updated.
        invalidateOptionsMenu();
        boolean flag = isEditEnable();
        //刷新相册编辑入口
        if (flag) {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
        } else {
            mBtnEditPhoto.setVisibility(View.GONE);
        }
        // Keeps the adapter's upload slot consistent with the edit button visibility chosen just
        // above.
        photoAdapter.setUploadEnable(flag);
    }



    private void getUserList(){
        if(entity==null){
            return;
        }
        List<PartyWhistleUser> oneUserList = entity.getOneUserList();
        List<PartyWhistleUser> teamUserList = entity.getTeamUserList();
        StringBuilder sb1 = new StringBuilder();
        sb1.append("人员名:");
        // Names are joined with a comma between items and none after the last, e.g. users A, B and
        // C give the label followed by "A,B,C"; a null or empty list leaves only the label.
        if(oneUserList!=null&&oneUserList.size()>0){//人名
            for(int i=0;i<oneUserList.size();i++){
               sb1.append(oneUserList.get(i).getUserName());
                if(i!=oneUserList.size()-1){
                    sb1.append(",");
                }
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("集体名:");
        // Same joining rule for team entries; a null or empty team list leaves only its label.
        if(teamUserList!=null&&teamUserList.size()>0){
            for(int i=0;i<teamUserList.size();i++){
                sb2.append(teamUserList.get(i).getUserName());
                if(i!=teamUserList.size()-1){
                    sb2.append(",");
                }
            }
        }
        mJoinUser.setText(sb1.toString());
        mJoinTeam.setText(sb2.toString());

    }

    private void initIntroduction() {
        mTextOrgName.setText(entity.getDeptName());
        mTextIntroduction.setText(entity.getActivitiesContent());
    }




    // 相册编辑始终关闭
    private boolean isEditEnable() {

        return false;
    }

    private void refreshActivity() {

    }

    private void startModifyActivity() {
        // Sends the current record under the same "key_modify" key that initView reads, and its
        // request code 222 is matched in onActivityResult.
        Intent intent = new Intent(mCtx, OrganizeAddActivity.class);
        intent.putExtra("key_modify", entity);
        startActivityForResult(intent, 222);
    }


    private void startPartyActivity() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_activity_start_activity);
        builder.setTitle("确认开始活动？");
        builder.setNegativeButton("取消", null);
        // The clock reading is epoch milliseconds, so the locale passed to Calendar does not
        // change the comparison; only a time before the start shows the wait message.
        builder.setPositiveButton("确定", (dialog, which) -> {
            long startTime = entity.getStartTime();
            if (Calendar.getInstance(Locale.CHINA).getTimeInMillis() < startTime) {
                ToastUtil.textToast(this, "开始时间还没到，请稍等");
            }
        });
        builder.show();
    }


    private void initPhotos() {
        // Photos are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(layoutManager);
        photoAdapter = new WhistleRegisterPhotoAdapter(this);
        photoAdapter.setUploadEnable(isEditEnable());
        photoAdapter.setListener(this);
        photoAdapter.setPhotoChangedListener(this);
        // Status 3 is passed to the adapter as the record being ended; any other status passes
        // false.
        photoAdapter.setEnd(entity.getActivitiesStatus() == 3);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The edit and cancel controls swap visibility with each other and toggle the adapter's
        // edit mode, so exactly one of them is shown after either click.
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
        if (entity != null) {
            photoAdapter.setNewData(entity.getDocumentList());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WhistlePhotoActivity.class);
        // The preview screen gets the tapped position plus the full current photo list so it can
        // open at that photo.
        intent.putExtra("key_current_index", position);
        intent.putExtra("key_photos", photoAdapter.getPhotoData());
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    @Override
    public void onPhotoSelect() {
        photoSelector.showDialog();
    }

    @Override
    public void onNoPhoto() {
        // Resets to the non-editing state, the same as pressing cancel, when the adapter reports
        // it has no photos left.
        mBtnEditPhoto.setVisibility(View.VISIBLE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, so the branches below may assume data is
        // non-null where they read it.
        if (RESULT_OK != resultCode) {
            return;
        }
        // 1: 拍照，2: 从相册选择
        if (1 == requestCode) {
            // A capture with no stored file URI is silently dropped instead of opening the editor.
            if (photoSelector.getFileUri() != null) {
                Intent intent = new Intent(this, OrganizeEditPhotoActivity.class);
                intent.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                intent.putExtra(KEY_ACTIVITY_ID, entity.getId());
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
            }
        }
        if (2 == requestCode) {
            // Both the capture and the picked image go through the same editing screen, and its
            // result comes back under REQUEST_CODE_UPLOAD_PHOTO to be appended below.
            Intent intent = new Intent(this, OrganizeEditPhotoActivity.class);
            intent.putExtra(KEY_PHOTO_URL, data.getData());
            intent.putExtra(KEY_ACTIVITY_ID, entity.getId());
            startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
        }
        if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
            PartyWhistleDocument document = data.getParcelableExtra("key_photo_document");
            // Adds the uploaded document returned by the editor to the grid.
            photoAdapter.addItem(document);
        }
        if (REQUEST_CODE_RECORD == requestCode) {
            String situationRecord = data.getStringExtra("key_new_content");
            // Stores the returned situation text on the in-memory record only.
            entity.setSituationRecord(situationRecord);
        }
        if(REQUEST_CODE_OVER_ACTIVITY == requestCode){
            refreshActivity();
        }

        if(222 == requestCode){
            refreshActivity();
        }

    }

    private void statusChanged() {
        // Announces this record through a local broadcast so listeners in the same app can
        // refresh; the record itself travels as the extra.
        Intent intent = new Intent("intent.local.action.ACTIVITY_CHANGED");
        intent.putExtra(KEY_ACTIVITY_REFRESH, entity);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void initHeader() {
        mContact.setVisibility(View.VISIBLE);
        // The contact and phone rows are made visible here because the record always supplies
        // values for them in this screen.
        mContact.setText("支部联系人："+ entity.getPartyOrgContact());

        mTelephone.setVisibility(View.VISIBLE);
        mTelephone.setText("联系方式："+ entity.getPhone());
        mTitle.setText(entity.getActivitiesTitle());

        mTitle.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(mTitle.getText());
            builder.setNegativeButton("取消", null);
            builder.show();
        });
        mStartTime.setText("时间:" + ActivityUtil.sdf3.format(new Date(entity.getStartTime())));
        mEndTime.setVisibility(View.VISIBLE);
        mEndTime.setText(mRes.getString(R.string.text_activity_end_time, ActivityUtil.sdf3.format(new Date(entity.getEndTime()))));

        // Looks up a label for the numeric status, falling back to an empty string for a status
        // with no entry.
        String status = PartyWhistle.activityStatus.get(entity.getActivitiesStatus(), "");
        mStatus.setText(status);
        // Status 2 is drawn in the primary colour; every other status uses the secondary text
        // colour.
        if (2 == entity.getActivitiesStatus()) {
            mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        } else {
            mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
        }
        int personNow = entity.getPersonNow();
        int personLimit = entity.getPersonLimit();
        // Shows current against maximum participants, e.g. 3 of 10 gives "3/10" after the label.
        mCount.setText("人数:" + personNow + "/" + personLimit);
        mAddress.setText("地址:" + entity.getActivitiesAddress());
        mAddress.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The address label prefix is three characters long, so substring(3) shows only the
            // address itself in the dialog.
            builder.setMessage(mAddress.getText().toString().substring(3));
            builder.setNegativeButton("取消", null);
            builder.show();
        });

        boolean isOneUserIs = entity.isOneUseris();
        boolean isTeamUserIs = entity.isTeamUseris();
        int activitiesStatus =entity.getActivitiesStatus();
        boolean isOneUserIsLeave = entity.isOneUserIsLeave();
        boolean isFlow = "1".equals(user.getIsFlow());

        // 个人报名时显示参与标识
        if (isOneUserIs) {
            mImageParticipation.setVisibility(View.VISIBLE);
        } else {
            mImageParticipation.setVisibility(View.GONE);
        }
        // The action button is always hidden on this screen.
        mBtn.setVisibility(View.GONE);

    }

    private void initRefresh() {
        if (refreshLayout != null) {//下来刷新设置
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // A refresh is attempted only while a login token is stored, and the spinner is
                // stopped right away either way, so it never stays visible.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    refreshActivity();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

}
