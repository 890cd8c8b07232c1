/*
 * Displays a teacher's profile passed in the launching Intent and lets the user pull down to
 * reload it from the server. initData copies the held PartyProfessionalInformation into the text
 * views and the avatar. A pull-to-refresh calls CourseModel.getInformationDetail, replaces the
 * held record with the response and redraws. It then sends the fresh record in a local broadcast
 * so that other screens can update. Without a teacher in the Intent nothing is filled in and a
 * refresh does nothing.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.PartyProfessionalInformation;
import com.galtebex.luzhou.entity.course.TeacherDetail;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;

public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.teacher_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.teacher_detail_image)
    ImageView mAvatar;
    @BindView(R.id.teacher_detail_name)
    TextView mName;
    @BindView(R.id.teacher_detail_gender)
    TextView mGender;
    @BindView(R.id.teacher_detail_birthday)
    TextView mBirthday;
    @BindView(R.id.teacher_detail_political)
    TextView mPolitical;
    @BindView(R.id.teacher_detail_telephone)
    TextView mTelephone;
    @BindView(R.id.teacher_detail_professional)
    TextView mProfessional;
    @BindView(R.id.teacher_detail_teacher_type)
    TextView mTeacherType;
    @BindView(R.id.teacher_detail_unit)
    TextView mUnit;
    @BindView(R.id.teacher_detail_main_course)
    TextView mMainCourse;
    @BindView(R.id.teacher_detail_introduction)
    TextView mIntroduction;
    private CourseModel model;
    /**
     * Current teacher record; it starts as the Intent extra and is replaced on each successful
     * refresh.
     */
    private PartyProfessionalInformation entity;
    public static final String KEY_TEACHER="key_teacher";
    /**
     * Extra key under which the refreshed record travels in the TEACHER_REFRESHED local broadcast.
     */
    public static final String KEY_TEACHER_REFRESH="key_teacher_refresh";

    @Override
    public void initView() {
        initToolBar();
        entity=getIntent().getParcelableExtra(KEY_TEACHER);
        model=new CourseModel();
        initData();
        initRefresh();
    }

    private void initData(){
        if (entity!=null){
            // Glide is started only while the activity is alive; a failed load shows the default
            // profile photo.
            if (isActivityAlive()){
                GlideApp.with(this)
                        .load(entity.getAvatar())
                        .centerCrop()
                        .error(R.mipmap.profile_photo_default)
                        .into(mAvatar);
            }
            mName.setText(entity.getName());
            // Any sex value other than 1, including 0, is shown as female.
            mGender.setText(entity.getSex()==1?"男":"女");
            // The birthday is held as epoch milliseconds and formatted with the shared
            // ActivityUtil.sdf4 pattern.
            mBirthday.setText(ActivityUtil.sdf4.format(new Date(entity.getBirthday())));
            mPolitical.setText(entity.getPoliticalStatusName());
            mTelephone.setText(entity.getTelephone());
            mProfessional.setText(entity.getUnitPosition());
            mTeacherType.setText(entity.getCategoryNames());
            mUnit.setText(entity.getWorkUnit());
            mMainCourse.setText(entity.getMajorCourse());
            mIntroduction.setText(entity.getDescription());
        }
    }

    private void refresh(){
        if (entity!=null){
            model.getInformationDetail(entity.getId(), new ActivityResultDisposer<TeacherDetail>() {
                @Override
                public void onSuccess(TeacherDetail result) {
                    // Reassigning before initData makes the redraw and the broadcast below use the
                    // new record.
                    entity=result.getData();
                    initData();

                    Intent intent=new Intent("intent.local.TEACHER_REFRESHED");
                    intent.putExtra(KEY_TEACHER_REFRESH,entity);
                    localBroadcastManager.sendBroadcast(intent);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Stops the spinner once the request has finished, after the base handling.
                    closeRefresh();
                }
            });
        }
    }

    private void initRefresh(){
        if (refreshLayout!=null){
            // These three colours cycle on the refresh spinner.
            refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.color_text_send,R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // A reload is requested only when a login token is stored and a teacher is shown.
                if (!TextUtils.isEmpty(preferences.getToken()) && entity!=null){
                    refresh();
                } else {
                    // Stops the spinner at once so it does not keep turning when no request is
                    // sent.
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh(){
        // setRefreshing(false) is skipped when no refresh is showing.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        // Layout id handed to BaseActivity for this screen.
        return R.layout.activity_teacher_detail;
    }
}
