/*
 * Builds the add-or-edit form for a training and sends it to TrainingModel.saveMeeting. initView
 * picks the mode by whether the intent carries a PartyMeeting to modify, fills the fields from it
 * when editing, and wires the two time pickers and the commit button. commit checks the fields in
 * form order and rejects a start before the current minute or an end before the start. It then
 * posts the values with seconds appended, and the activity finishes with RESULT_OK only on a
 * successful save.
 */
package com.galtebex.luzhou.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.TrainingModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

/**
 * Adds a training of the type MeetingTrainingActivity passes ("key_meeting_type"), or modifies the
 * training TrainingAdapter's edit swipe passes ("key_meeting_modify"): name, start and expected end
 * time, address and introduction on ThreeMeetingsAddActivity's form, saved with
 * Training.saveMeeting; RESULT_OK once saved.
 */
public class MeetingTrainingAddActivity extends BaseActivity {
    /** The picker has no seconds column; the server takes "yyyy-MM-dd HH:mm:ss". */
    private static final String SUFFIX = ":00";

    private TrainingModel model;
    /**
     * Non-null only in edit mode. It supplies the type, the prefilled values and the id sent with
     * the save.
     */
    private PartyMeeting training;
    /**
     * Sent as meetingType, and used to look up the label shown at the top of the form.
     */
    private int type;
    private EditText mTextTitle;
    private TextView mTextStartTime;
    private TextView mTextEndTime;
    private EditText mTextAddress;
    private EditText mTextIntroduction;

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings_add;
    }

    @Override
    public void initView() {
        model = new TrainingModel();
        training = getIntent().getParcelableExtra(MeetingTrainingActivity.KEY_MEETING_MODIFY);
        // Editing keeps the training's own type. A new training takes the type from the intent,
        // falling back to MEETING_PARTY_MEMBER when none was passed.
        type = training != null ? training.getMeetingType()
                : getIntent().getIntExtra(MeetingTrainingActivity.KEY_MEETING_TYPE, MeetingTrainingActivity.MEETING_PARTY_MEMBER);
        mTextTitle = findViewById(R.id.three_meeting_check_title_text);
        mTextStartTime = findViewById(R.id.three_meeting_check_start_time_text);
        mTextEndTime = findViewById(R.id.three_meeting_check_end_time_text);
        mTextAddress = findViewById(R.id.three_meeting_check_address_text);
        mTextIntroduction = findViewById(R.id.three_meeting_introduction);
        ((TextView) findViewById(R.id.three_meeting_type)).setText(MeetingTrainingActivity.MEETING_TYPE.get(type));
        if (training != null) {
            mTextTitle.setText(training.getMeetingTopic());
            // Stored times are epoch milliseconds, shown in the same sdf3 form the picker writes,
            // so an unchanged field parses back cleanly in commit.
            mTextStartTime.setText(ActivityUtil.sdf3.format(new Date(training.getStartTime())));
            mTextEndTime.setText(ActivityUtil.sdf3.format(new Date(training.getEndTime())));
            mTextAddress.setText(training.getMeetingAddress());
            mTextIntroduction.setText(training.getMeetingContent());
        }
        findViewById(R.id.three_meeting_check_start_time).setOnClickListener(v -> pickTime(mTextStartTime));
        findViewById(R.id.three_meeting_check_end_time).setOnClickListener(v -> pickTime(mTextEndTime));
        findViewById(R.id.three_meeting_btn_commit).setOnClickListener(v -> commit());
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(training != null ? "修改培训" : "新增培训");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void pickTime(TextView timeText) {
        // The picker writes its choice straight into the given text view in sdf3 form. The flags
        // enable year, month, day, hour and minute and hide seconds, which matches the SUFFIX
        // appended on save.
        new TimePickerBuilder(this, (date, v) -> timeText.setText(ActivityUtil.sdf3.format(date)))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }

    private void commit() {
        String title = MyStringUtil.filterCharToNormal(mTextTitle.getText().toString().trim());
        String startTime = mTextStartTime.getText().toString().trim();
        String endTime = mTextEndTime.getText().toString().trim();
        String address = MyStringUtil.filterCharToNormal(mTextAddress.getText().toString().trim());
        String introduction = MyStringUtil.filterCharToNormal(mTextIntroduction.getText().toString().trim());
        // Only the first empty field in form order is reported. For example, with the title filled
        // and both times blank, the toast asks for the start time.
        String missing = TextUtils.isEmpty(title) ? "请输入培训名称"
                : TextUtils.isEmpty(startTime) ? "请选择培训开始时间"
                : TextUtils.isEmpty(endTime) ? "请选择培训预计结束时间"
                : TextUtils.isEmpty(address) ? "请输入培训地址"
                : TextUtils.isEmpty(introduction) ? "请输入培训介绍" : null;
        if (missing != null) {
            ToastUtil.textToast(this, missing);
            return;
        }
        try {
            long start = ActivityUtil.sdf3.parse(startTime).getTime();
            // The current time goes through sdf3 and back, which cuts it to whole minutes. So a
            // start in the current minute is accepted: at 10:30:45, a start of 10:30 makes now
            // equal to start, and only now > start is rejected.
            long now = ActivityUtil.sdf3.parse(ActivityUtil.sdf3.format(new Date())).getTime();
            if (now > start) {
                ToastUtil.textToast(this, "培训开始时间不能早于当前时间");
                return;
            }
            // The comparison is strict, so an end equal to the start is accepted.
            if (ActivityUtil.sdf3.parse(endTime).getTime() < start) {
                ToastUtil.textToast(this, "培训结束时间不能早于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        // Only edit mode sends the id. A new training is posted without one.
        if (training != null) {
            params.put("id", String.valueOf(training.getId()));
        }
        params.put("meetingType", String.valueOf(type));
        params.put("meetingTopic", title);
        // This form always sends category 0.
        params.put("meetingCategory", String.valueOf(0));
        // Picker values stop at minutes, so ":00" seconds are appended to match the server's
        // "yyyy-MM-dd HH:mm:ss" form.
        params.put("startTime", startTime + SUFFIX);
        params.put("endTime", endTime + SUFFIX);
        params.put("meetingAddress", address);
        params.put("meetingContent", introduction);
        // The dialog is closed in the disposer's onComplete.
        showProgress();
        model.saveMeeting(params, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity e) {
                ToastUtil.textToast(MeetingTrainingAddActivity.this, training != null ? "修改成功" : "添加成功");
                // No data is attached, so the caller only learns that a save happened.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }
}
