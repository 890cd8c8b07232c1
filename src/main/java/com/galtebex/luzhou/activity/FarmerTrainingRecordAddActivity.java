package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.galtebex.luzhou.entity.farmer.FarmerPhoto;
import com.galtebex.luzhou.entity.farmer.FarmerRecordDetail;
import com.galtebex.luzhou.entity.farmer.SchoolType;
import com.galtebex.luzhou.entity.farmer.TrainingRecord;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.model.FarmerModel;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adds a night-school training record, or edits the one passed under "key_modify" (from
 * FarmerAdapter's edit button). Up to four photos, each uploaded when chosen and sent with its
 * name. A save broadcasts CustomIntent.ACTION_FARMER_CHANGED so FarmerActivity reloads.
 */
public class FarmerTrainingRecordAddActivity extends BaseActivity {

    public static final String KEY_MODIFY = "key_modify";

    private static final int MAX_PHOTO = 4;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.farmer_add_school_type)
    TextView mSchoolType;                   // 示范学校
    @BindView(R.id.farmer_add_course_subject)
    EditText mSubject;                      // 授课主题
    @BindView(R.id.farmer_add_check_type)
    LinearLayout mLayoutCourseType;
    @BindView(R.id.farmer_add_check_type_text)
    TextView mCourseTypeText;               // 授课类型
    @BindView(R.id.farmer_add_study_time)
    LinearLayout mLayoutStudyTime;
    @BindView(R.id.farmer_add_study_time_text)
    TextView mStudyTime;                    // 学习时间
    @BindView(R.id.farmer_add_photo_count)
    TextView mPhotoCount;
    @BindView(R.id.farmer_add_headmaster)
    EditText mHeadmaster;                   // 校长
    @BindView(R.id.farmer_add_vice_president)
    EditText mVicePresident;                // 副校长
    @BindView(R.id.farmer_add_teacher_in_charge)
    EditText mTeacherInCharge;              // 主任
    @BindView(R.id.farmer_add_teacher)
    EditText mTeacher;                      // 授课老师
    @BindView(R.id.farmer_add_teacher_professional_title)
    EditText mProfessionalTitle;            // 老师职称
    @BindView(R.id.farmer_add_participation_count)
    EditText mCount;                        // 实到人数
    @BindView(R.id.farmer_add_upload_picture_1)
    ImageView mImage1;
    @BindView(R.id.farmer_add_delete_1)
    ImageView mDelete1;
    @BindView(R.id.farmer_add_picture_name_1)
    EditText mTextName1;
    @BindView(R.id.farmer_add_upload_picture_2)
    ImageView mImage2;
    @BindView(R.id.farmer_add_delete_2)
    ImageView mDelete2;
    @BindView(R.id.farmer_add_picture_name_2)
    EditText mTextName2;
    @BindView(R.id.farmer_add_upload_picture_3)
    ImageView mImage3;
    @BindView(R.id.farmer_add_delete_3)
    ImageView mDelete3;
    @BindView(R.id.farmer_add_picture_name_3)
    EditText mTextName3;
    @BindView(R.id.farmer_add_upload_picture_4)
    ImageView mImage4;
    @BindView(R.id.farmer_add_delete_4)
    ImageView mDelete4;
    @BindView(R.id.farmer_add_picture_name_4)
    EditText mTextName4;
    @BindView(R.id.farmer_add_content)
    EditText mTextContent;                  // 学习内容
    @BindView(R.id.farmer_add_advice)
    EditText mTextAdvice;                   // 讨论与建议
    @BindView(R.id.farmer_add_btn_commit)
    Button mBtnCommit;

    private FarmerModel model;
    private FileModel fileModel;
    private PhotoSelector photoSelector;
    private TimePickerView pvTime;

    /**
     * The record being edited; null when adding.
     */
    private FarmerEveningschoolTrainingRecords record;

    /**
     * 授课类型: position in R.array.farmer_teaching_types plus one; 0 while none is chosen.
     */
    private int teachingType = 0;

    private ImageView[] images;
    private ImageView[] deletes;
    private EditText[] names;
    /**
     * The uploaded photo URL of each slot, null where the slot is empty.
     */
    private final String[] urls = new String[MAX_PHOTO];
    /**
     * The slot a chosen picture goes to.
     */
    private int currentSlot = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_training_record_add;
    }

    @Override
    public void initView() {
        record = getIntent().getParcelableExtra(KEY_MODIFY);
        initToolBar();
        model = new FarmerModel();
        fileModel = new FileModel();
        photoSelector = new PhotoSelector(this);

        images = new ImageView[]{mImage1, mImage2, mImage3, mImage4};
        deletes = new ImageView[]{mDelete1, mDelete2, mDelete3, mDelete4};
        names = new EditText[]{mTextName1, mTextName2, mTextName3, mTextName4};
        for (int i = 0; i < MAX_PHOTO; i++) {
            final int slot = i;
            images[i].setOnClickListener(v -> {
                currentSlot = slot;
                photoSelector.showDialog();
            });
            deletes[i].setOnClickListener(v -> setPhoto(slot, null));
            setPhoto(i, null);
        }

        mLayoutCourseType.setOnClickListener(v -> showTeachingTypeDialog());
        mLayoutStudyTime.setOnClickListener(v -> showDatePicker());

        if (record != null) {
            showRecord();
            getPhotos();
        } else {
            getSchoolName();
        }
    }

    /**
     * The form filled from the record being edited.
     */
    private void showRecord() {
        mSchoolType.setText(record.getDemonstrativeSchoolName());
        mSubject.setText(record.getLectureTopics());
        teachingType = record.getTeachingType();
        String[] types = mRes.getStringArray(R.array.farmer_teaching_types);
        if (!TextUtils.isEmpty(record.getTeachingTypeName())) {
            mCourseTypeText.setText(record.getTeachingTypeName());
        } else if (teachingType > 0 && teachingType <= types.length) {
            mCourseTypeText.setText(types[teachingType - 1]);
        }
        if (record.getLearningTime() > 0) {
            mStudyTime.setText(ActivityUtil.sdf.format(new Date(record.getLearningTime())));
        }
        mHeadmaster.setText(record.getSchoolMaster());
        mVicePresident.setText(record.getViceSchoolMaster());
        mTeacherInCharge.setText(record.getHeadTeacher());
        mTeacher.setText(record.getTeacher());
        mProfessionalTitle.setText(record.getProfessionalTitle());
        mCount.setText(String.valueOf(record.getNumberAttended()));
        mTextContent.setText(record.getLearningContent());
        mTextAdvice.setText(record.getDiscussionAndSuggestion());
    }

    /**
     * The record's saved photos (the list row carries none) fill the slots in order.
     */
    private void getPhotos() {
        model.getTrainingRecordDetail(record.getId(), new ActivityResultDisposer<FarmerRecordDetail>() {
            @Override
            public void onSuccess(FarmerRecordDetail detail) {
                if (detail == null || detail.getRecordPhoto() == null) return;
                List<FarmerPhoto> photos = detail.getRecordPhoto();
                for (int i = 0; i < photos.size() && i < MAX_PHOTO; i++) {
                    FarmerPhoto photo = photos.get(i);
                    names[i].setText(photo.getAttachmentName());
                    setPhoto(i, photo.getAttachmentRelativePath());
                }
            }
        });
    }

    /**
     * A new record belongs to the user's demonstrative school, named by the server.
     */
    private void getSchoolName() {
        model.getDemonstrativeSchoolName(new ActivityResultDisposer<SchoolType>() {
            @Override
            public void onSuccess(SchoolType schoolType) {
                if (schoolType != null) {
                    mSchoolType.setText(schoolType.getDemonstrativeSchoolName());
                }
            }
        });
    }

    /**
     * Shows the photo of a slot (or the upload button when url is null) and updates the count.
     */
    private void setPhoto(int slot, String url) {
        urls[slot] = url;
        if (url == null) {
            images[slot].setImageResource(R.mipmap.upload_photo);
            deletes[slot].setVisibility(View.GONE);
        } else {
            GlideApp.with(mCtx).load(url).error(R.mipmap.none_picture).into(images[slot]);
            deletes[slot].setVisibility(View.VISIBLE);
        }
        int count = 0;
        for (String u : urls) {
            if (u != null) count++;
        }
        mPhotoCount.setText(count + "/" + MAX_PHOTO);
    }

    /**
     * PhotoSelector answers 1 for the camera (its file Uri) and 2 for the gallery (the result's
     * data). The picture is uploaded at once and shown in the chosen slot when that succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        if (requestCode == 1) uri = photoSelector.getFileUri();
        if (requestCode == 2 && data != null) uri = data.getData();
        if (uri == null) return;
        String path = FileUtil.getFilePath(getContentResolver(), uri);
        if (TextUtils.isEmpty(path)) return;

        final int slot = currentSlot;
        showProgress("上传中...");
        fileModel.uploadFile(new File(path), new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                if (result == null || result.getResult() == null) return;
                setPhoto(slot, result.getResult().getFileRealPath());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void showTeachingTypeDialog() {
        final String[] types = mRes.getStringArray(R.array.farmer_teaching_types);
        new AlertDialog.Builder(this)
                .setTitle("授课类型")
                .setItems(types, (dialog, which) -> {
                    teachingType = which + 1;
                    mCourseTypeText.setText(types[which]);
                })
                .show();
    }

    private void showDatePicker() {
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(this, (date, v) -> mStudyTime.setText(ActivityUtil.sdf.format(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @OnClick(R.id.farmer_add_btn_commit)
    public void commit() {
        String subject = mSubject.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            ToastUtil.textToast(mCtx, "请输入授课主题");
            return;
        }
        if (teachingType == 0) {
            ToastUtil.textToast(mCtx, "请选择授课类型");
            return;
        }
        String studyTime = mStudyTime.getText().toString().trim();
        if (TextUtils.isEmpty(studyTime)) {
            ToastUtil.textToast(mCtx, "请选择学习时间");
            return;
        }
        String count = mCount.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtil.textToast(mCtx, "请输入实到人数");
            return;
        }
        String content = mTextContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(mCtx, "请输入学习内容");
            return;
        }
        // Each uploaded photo is sent with its name, so a photo without one is refused.
        List<FarmerPhoto> photos = new ArrayList<>();
        for (int i = 0; i < MAX_PHOTO; i++) {
            if (urls[i] == null) continue;
            String name = names[i].getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.textToast(mCtx, "请输入照片" + (i + 1) + "的名称");
                return;
            }
            FarmerPhoto photo = new FarmerPhoto();
            photo.setAttachmentName(name);
            photo.setAttachmentRelativePath(urls[i]);
            photos.add(photo);
        }

        TrainingRecord trainingRecord = new TrainingRecord();
        if (record != null) {
            trainingRecord.setId(String.valueOf(record.getId()));
            trainingRecord.setDeptId(String.valueOf(record.getDeptId()));
        } else if (user != null) {
            trainingRecord.setDeptId(String.valueOf(user.getDeptId()));
        }
        trainingRecord.setTitle(subject);
        trainingRecord.setLectureTopics(subject);
        trainingRecord.setTeachingType(String.valueOf(teachingType));
        // 学习时间 as shown, "yyyy-MM-dd".
        trainingRecord.setLearningTime(studyTime);
        trainingRecord.setSchoolMaster(mHeadmaster.getText().toString().trim());
        trainingRecord.setViceSchoolMaster(mVicePresident.getText().toString().trim());
        trainingRecord.setHeadTeacher(mTeacherInCharge.getText().toString().trim());
        trainingRecord.setTeacher(mTeacher.getText().toString().trim());
        trainingRecord.setProfessionalTitle(mProfessionalTitle.getText().toString().trim());
        trainingRecord.setNumberAttended(count);
        trainingRecord.setLearningContent(content);
        trainingRecord.setDiscussionAndSuggestion(mTextAdvice.getText().toString().trim());
        // A JSON array of {attachmentName, attachmentRelativePath}, as the detail returns them.
        trainingRecord.setPhotoItemJson(new Gson().toJson(photos));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要提交吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress("提交中...");
            model.saveFarmer(trainingRecord, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity result) {
                    ToastUtil.textToast(mCtx, "提交成功");
                    localBroadcastManager.sendBroadcast(new Intent(CustomIntent.ACTION_FARMER_CHANGED));
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        });
        if (isActivityAlive())
            builder.show();
    }

    private void initToolBar() {
        mToolbar.setTitle(record == null ? "新增培训记录" : "编辑培训记录");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
