/*
 * Form screen that either creates a new whistle-register activity record or edits one passed in
 * the launching Intent under KEY_MODIFY. initView fills the fields from that record when present
 * and wires the touch and click listeners. The time rows open a picker and the type row opens a
 * single-choice dialog; both write their choice into text views, and the dialog also sets
 * smallTypeId. commit checks the fields in a fixed order and stops at the first missing or invalid
 * one with a toast. Otherwise it sends a string map through WhistleRegisterModel, then sets
 * RESULT_OK and finishes on success.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.whistle.PartyWhistle;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

public class WhistleRegisterAddActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Intent extra key whose value initView reads as a Parcelable PartyWhistle; when present the
     * screen works in edit mode.
     */
    public static final String KEY_MODIFY = "key_modify";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_add_check_start_time)
    ActivityAddCheckLayout checkStartTime;
    @BindView(R.id.activity_add_check_end_time)
    ActivityAddCheckLayout checkEndTime;
    @BindView(R.id.activity_add_check_address_text)
    ActivityAddCheckEditText mTextAddress;
    @BindView(R.id.activity_add_check_title_text)
    ActivityAddCheckEditText mTextTitle;
    @BindView(R.id.activity_add_check_out_count_text)
    ActivityAddCheckEditText mTextOutCount;
    @BindView(R.id.activity_add_introduction)
    ActivityAddCheckEditText mTextIntroduction;
    @BindView(R.id.activity_add_content)
    ActivityAddCheckEditText mTextContent;
    @BindView(R.id.activity_add_check_start_time_text)
    TextView mTextStartTime;
    @BindView(R.id.activity_add_check_end_time_text)
    TextView mTextEndTime;
    @BindView(R.id.activity_add_btn_commit)
    Button mBtnCommit;
    @BindView(R.id.activity_add_check_start_time_image)
    ImageView mImageStartTime;
    @BindView(R.id.activity_add_check_end_time_image)
    ImageView mImageEndTime;

    @BindView(R.id.three_meeting_check_type_text)
    TextView mSmallType;
    @BindView(R.id.three_meeting_check_type)
    ActivityAddCheckLayout mLayoutSmallType;


    private TimePickerView pvTime;
    private WhistleRegisterModel model;
    private String[] smallType = null;
    /**
     * 1-based position of the chosen type in smallType, or -1 while nothing is chosen; commit
     * refuses to submit while it is negative. For example, picking the third dialog item stores 3.
     */
    private int smallTypeId = -1;

    /**
     * Appended to the picked start and end times before sending, since the picker hides its
     * seconds column.
     */
    private static final String SUFFIX = ":00";
    /**
     * Record being edited, or null when creating; it decides the toolbar title, the success toast
     * and whether an id is sent.
     */
    private PartyWhistle entity;

    /**
     * When the introduction or content box has text to scroll, the parent is asked to stop
     * intercepting touches so the box scrolls instead of the outer container; the request is
     * released on ACTION_UP. Returning false lets the EditText still handle the event itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.activity_add_introduction) {
            if (canVerticalScroll(mTextIntroduction)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        if (view.getId() == R.id.activity_add_content) {
            if (canVerticalScroll(mTextContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Hidden text height is the layout height minus the visible content height; e.g. layout
        // 600, view 300, paddings 20 and 20 gives 600 - 260 = 340.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        // True if already scrolled down or not yet at the bottom. With range 340 that is any
        // scrollY from 1, or 0 < 339. When the text is shorter than the box the range is negative,
        // so scrollY 0 yields false.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_whistle_register_add;
    }


    @Override
    public void initView() {
        model = new WhistleRegisterModel();
        // Type labels; position i in this array matches type id i + 1.
        smallType = mRes.getStringArray(R.array.whistle_add_type);
        Intent intent = getIntent();
        mTextIntroduction.setOnTouchListener(this);
        mTextContent.setOnTouchListener(this);
        if (intent != null) {
            entity = intent.getParcelableExtra(KEY_MODIFY);
            if (entity != null) {
                mTextTitle.setText(entity.getActivitiesTitle());
                mTextAddress.setText(entity.getActivitiesAddress());
                mTextIntroduction.setText(entity.getActivitiesSmall());
                mTextContent.setText(entity.getActivitiesContent());
                // Stored millisecond times are shown in sdf3 format, the same format the picker
                // writes and commit parses back.
                mTextStartTime.setText(ActivityUtil.sdf3.format(new Date(entity.getStartTime())));
                mTextEndTime.setText(ActivityUtil.sdf3.format(new Date(entity.getEndTime())));
                mTextOutCount.setText(String.valueOf(entity.getPersonLimit()));
                smallTypeId = entity.getActivitiesType();
                // Stored type ids are 1-based; zero or negative is treated as unset, so the user
                // has to pick a type again.
                if (smallTypeId > 0) {
                    mSmallType.setText(smallType[smallTypeId - 1]);
                } else {
                    smallTypeId = -1;
                }
            } else {
                mBtnCommit.setText("确定");
            }
        }
        // the toolbar title depends on the entity read above
        initToolBar();
        checkStartTime.setOnClickListener(this);
        checkEndTime.setOnClickListener(this);
        mLayoutSmallType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_check_start_time:
                showDatePicker(mTextStartTime);
                break;
            case R.id.activity_add_check_end_time:
                showDatePicker(mTextEndTime);
                break;
            case R.id.three_meeting_check_type:
                initSmallType();
                break;
        }
    }

    private void initSmallType() {
        hideIMM();
        // The dialog takes a 0-based checked position, or -1 for no preselected item.
        int select = smallTypeId > 0 ? smallTypeId - 1 : -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A tap shows the label, stores the 1-based id and closes the dialog without needing a
        // confirm button.
        builder.setSingleChoiceItems(smallType, select, (dialog, which) -> {
            mSmallType.setText(smallType[which]);
            smallTypeId = which + 1;
            dialog.dismiss();
        });
        builder.show();
    }


    /**
     * Hides the soft keyboard from the focused view so the dialog is not covered; with no focused
     * view nothing is hidden.
     */
    private void hideIMM() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏输入法
        if (imm.isActive()) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick(R.id.activity_add_btn_commit)
    public void commit() {
        // Emptiness is checked after trimming and filtering, so text that the filter reduces to
        // nothing counts as missing.
        String title = MyStringUtil.filterCharToNormal(mTextTitle.getText().toString().trim());
        if (TextUtils.isEmpty(title)) {
            ToastUtil.textToast(this, "请输入活动标题");
            return;
        }
        String address = MyStringUtil.filterCharToNormal(mTextAddress.getText().toString().trim());
        if (TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请输入活动地址");
            return;
        }
        String introduction = MyStringUtil.filterCharToNormal(mTextIntroduction.getText().toString().trim());

        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.textToast(this, "请输入活动简介");
            return;
        }
        String content = MyStringUtil.filterCharToNormal(mTextContent.getText().toString().trim());

        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入活动内容");
            return;
        }
        // Times are taken as displayed; empty means the picker was never used for that row.
        String startTime = mTextStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.textToast(this, "请选择活动开始时间");
            return;
        }
        String endTime = mTextEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.textToast(this, "请选择活动结束时间");
            return;
        }
        String personCount = mTextOutCount.getText().toString().trim();
        if (TextUtils.isEmpty(personCount)) {
            ToastUtil.textToast(this, "请输入人数限制");
            return;
        }
        if (smallTypeId < 0) {
            ToastUtil.textToast(this, "请选择类型");
            return;
        }
        try {
            long start = ActivityUtil.sdf3.parse(startTime).getTime();
            // The current time is formatted and parsed again so it has the same precision as the
            // picked times. The check is strict, so a start equal to the current formatted time
            // passes.
            long now = ActivityUtil.sdf3.parse(ActivityUtil.sdf3.format(new Date())).getTime();
            if (now > start) {
                ToastUtil.textToast(this, "活动开始时间不能早于当前时间");
                return;
            }
            long end = ActivityUtil.sdf3.parse(endTime).getTime();
            if (end < start) {
                ToastUtil.textToast(this, "活动结束时间不能早于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("deptId", String.valueOf(user.getDeptId()));
        map.put("activitiesTitle", title);
        map.put("startTime", startTime + SUFFIX);
        map.put("endTime", endTime + SUFFIX);
        map.put("personLimit", personCount);
        map.put("activitiesAddress", address);
        map.put("activitiesSmall", introduction);
        map.put("activitiesContent", content);
        map.put("activitiesType", String.valueOf(smallTypeId));
        // Sending the id marks the request as an edit of that record rather than a new one.
        if( entity!=null ){
            map.put("id", String.valueOf(entity.getId()));
        }
        // The progress indicator shown here is dismissed in onComplete.
        showProgress();
        model.saveWhistle(map,new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity regularTask) {
                if (entity != null) {
                    ToastUtil.textToast(WhistleRegisterAddActivity.this, "修改成功");
                } else {
                    ToastUtil.textToast(WhistleRegisterAddActivity.this, "发起成功");
                }
                // RESULT_OK tells the launching screen that a record was saved.
                WhistleRegisterAddActivity.this.setResult(RESULT_OK);
                WhistleRegisterAddActivity.this.finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                WhistleRegisterAddActivity.this.dismiss();
            }
        });
    }

    /**
     * Hides the keyboard, closes any picker still showing, and builds a new one bound to the given
     * TextView. The chosen date is written there in sdf3 format.
     */
    public void showDatePicker( TextView timeText) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏输入法
        if (imm.isActive()) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeText.setText(ActivityUtil.sdf3.format(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * The edit title is set only when entity is non-null; otherwise the title from the layout
     * stays. The back arrow finishes the screen without setting a result.
     */
    private void initToolBar() {
        if (entity != null) {
            mToolbar.setTitle("修改吹哨报到");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
