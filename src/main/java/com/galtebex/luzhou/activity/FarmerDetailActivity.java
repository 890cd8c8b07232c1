package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.galtebex.luzhou.entity.farmer.FarmerPhoto;
import com.galtebex.luzhou.entity.farmer.FarmerRecordDetail;
import com.galtebex.luzhou.model.FarmerModel;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;
import java.util.List;

/**
 * One night-school training record, passed by FarmerAdapter under "key_modify". The passed record
 * is shown at once; FarmerModel.getTrainingRecordDetail then refreshes it and adds its photos.
 */
public class FarmerDetailActivity extends BaseActivity {

    public static final String KEY_MODIFY = "key_modify";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.farmer_detail_title)
    TextView mTitle;
    @BindView(R.id.farmer_detail_school_type)
    TextView mSchoolType;
    @BindView(R.id.farmer_detail_course_type)
    TextView mCourseType;
    @BindView(R.id.farmer_detail_study_time)
    TextView mStudyTime;
    @BindView(R.id.farmer_detail_headmaster)
    TextView mHeadmaster;
    @BindView(R.id.farmer_detail_vice_president)
    TextView mVicePresident;
    @BindView(R.id.farmer_detail_teacher_in_charge)
    TextView mTeacherInCharge;
    @BindView(R.id.farmer_detail_teacher)
    TextView mTeacher;
    @BindView(R.id.farmer_detail_professional_title)
    TextView mProfessionalTitle;
    @BindView(R.id.farmer_detail_count)
    TextView mCount;
    @BindView(R.id.farmer_detail_recorder)
    TextView mRecorder;
    @BindView(R.id.farmer_detail_content)
    TextView mContent;
    @BindView(R.id.farmer_detail_advice)
    TextView mAdvice;
    @BindView(R.id.farmer_detail_photo_label)
    TextView mPhotoLabel;
    @BindView(R.id.farmer_detail_photo_list)
    LinearLayout mPhotoList;

    private FarmerModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new FarmerModel();
        showPhotos(null);

        FarmerEveningschoolTrainingRecords record = getIntent().getParcelableExtra(KEY_MODIFY);
        if (record == null) return;
        showRecord(record);
        getDetail(record.getId());
    }

    private void getDetail(long id) {
        showProgress();
        model.getTrainingRecordDetail(id, new ActivityResultDisposer<FarmerRecordDetail>() {
            @Override
            public void onSuccess(FarmerRecordDetail detail) {
                if (detail == null) return;
                if (detail.getRecordInfo() != null) {
                    showRecord(detail.getRecordInfo());
                }
                showPhotos(detail.getRecordPhoto());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void showRecord(FarmerEveningschoolTrainingRecords record) {
        mTitle.setText(text(record.getLectureTopics()));
        mSchoolType.setText("示范学校：" + text(record.getDemonstrativeSchoolName()));
        mCourseType.setText("授课类型：" + text(record.getTeachingTypeName()));
        // learningTime is epoch milliseconds, shown as a day as in the list.
        mStudyTime.setText("学习时间：" + ActivityUtil.sdf.format(new Date(record.getLearningTime())));
        mHeadmaster.setText("校长：" + text(record.getSchoolMaster()));
        mVicePresident.setText("副校长：" + text(record.getViceSchoolMaster()));
        mTeacherInCharge.setText("主任：" + text(record.getHeadTeacher()));
        mTeacher.setText("授课老师：" + text(record.getTeacher()));
        mProfessionalTitle.setText("老师职称：" + text(record.getProfessionalTitle()));
        mCount.setText("实到人数：" + record.getNumberAttended());
        mRecorder.setText("记录人：" + text(record.getRecorder()));
        mContent.setText(text(record.getLearningContent()));
        mAdvice.setText(text(record.getDiscussionAndSuggestion()));
    }

    /**
     * One row per photo: the picture and its name. With no photos the section is hidden.
     */
    private void showPhotos(List<FarmerPhoto> photos) {
        mPhotoList.removeAllViews();
        if (photos == null || photos.isEmpty()) {
            mPhotoLabel.setVisibility(View.GONE);
            mPhotoList.setVisibility(View.GONE);
            return;
        }
        mPhotoLabel.setVisibility(View.VISIBLE);
        mPhotoList.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        for (FarmerPhoto photo : photos) {
            View item = inflater.inflate(R.layout.item_farmer_photo, mPhotoList, false);
            ImageView image = item.findViewById(R.id.item_farmer_photo_image);
            TextView name = item.findViewById(R.id.item_farmer_photo_name);
            name.setText(text(photo.getAttachmentName()));
            GlideApp.with(mCtx)
                    .load(photo.getAttachmentRelativePath())
                    .placeholder(R.mipmap.none_picture)
                    .error(R.mipmap.none_picture)
                    .into(image);
            mPhotoList.addView(item);
        }
    }

    /**
     * A missing value shows as empty text rather than "null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
