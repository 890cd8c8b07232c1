/*
 * Screen for creating a meeting, or for editing one when a PartyMeeting arrives under the intent
 * extra "key_meeting_modify". initView fills the form in edit mode, then sets up the toolbar, the
 * multi-choice type dialog (new meetings only) and the listeners that move a single highlight
 * among the five check layouts through a shared LinearCheckManager. Each time row opens a wheel
 * picker that writes sdf3-formatted text back into the row. commit reads that text back, validates
 * every field in order, builds a form map and hands it to MeetingModel.saveMeeting, finishing with
 * RESULT_OK on success. The chosen type codes live in meetingType, and selectedMap holds scratch
 * state while the dialog is open.
 */
package com.galtebex.luzhou.activity;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.Checkable;
import com.galtebex.luzhou.base.LinearCheckManager;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ThreeMeetingsAddActivity extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {

    /**
     * Appended to the picked start and end text when sending; the picker below has its seconds
     * column turned off.
     */
    private static final String SUFFIX = ":00";

    /**
     * Meeting type codes 2 to 7 mapped to their display labels; because it is a bimap, a label
     * chosen in the dialog can be turned back into its code.
     */
    public static final BiMap<Integer, String> MEETING_TYPE = HashBiMap.create();

    static {
        MEETING_TYPE.put(2, "支部委员会");
        MEETING_TYPE.put(3, "党员大会");
        MEETING_TYPE.put(4, "党课");
        MEETING_TYPE.put(5, "固定党日");
        MEETING_TYPE.put(6, "组织生活会");
        MEETING_TYPE.put(7, "民主评议党员");
    }

    /**
     * Inverse view of MEETING_TYPE, used to map a dialog label back to its code.
     */
    private static BiMap<String, Integer> inverseMap = MEETING_TYPE.inverse();

    /**
     * Shared by the five check layouts; the code moves the highlight by calling clearFocus,
     * checking one view, then calling notifyDataSetChanged, in that order.
     */
    private LinearCheckManager checkManager;

    private MeetingModel model;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.three_meeting_type)
    TextView mType;
    @BindView(R.id.three_meeting_types)
    LinearLayout mLayoutTypes;

    @BindView(R.id.three_meeting_check_title)
    ActivityAddCheckLayout mLayoutTitle;
    @BindView(R.id.three_meeting_check_start_time)
    ActivityAddCheckLayout mLayoutStartTime;
    @BindView(R.id.three_meeting_check_end_time)
    ActivityAddCheckLayout mLayoutEndTime;
    @BindView(R.id.three_meeting_check_address)
    ActivityAddCheckLayout mLayoutAddress;
    @BindView(R.id.three_meeting_check_type)
    ActivityAddCheckLayout mLayoutSmallType;
    @BindView(R.id.three_meeting_check_type_out_layout)
    LinearLayout mSmallTypeOutLayout;

    @BindView(R.id.three_meeting_check_title_text)
    ActivityAddCheckEditText mTextTitle;

    @BindView(R.id.three_meeting_check_start_time_text)
    TextView mTextStartTime;

    @BindView(R.id.three_meeting_check_end_time_text)
    TextView mTextEndTime;

    @BindView(R.id.three_meeting_check_address_text)
    ActivityAddCheckEditText mTextAddress;

    @BindView(R.id.three_meeting_introduction)
    EditText mTextIntroduction;

    @BindView(R.id.three_meeting_check_type_text)
    TextView mSmallType;

    @BindView(R.id.three_meeting_btn_commit)
    Button mBtnCommit;

    /**
     * Most recently built picker, kept so an open one can be dismissed before another is built.
     */
    private TimePickerView pvTime;

    /**
     * Selected type codes. In edit mode it holds only the existing meeting's type; for new
     * meetings it is replaced on each dialog confirm.
     */
    private List<Integer> meetingType = new ArrayList<>();

    /**
     * Scratch selection while the type dialog is open; it is refilled from meetingType on open and
     * cleared on cancel or confirm, so unconfirmed ticks are dropped.
     */
    private HashMap<Integer, String> selectedMap = new HashMap<>();

    /**
     * Non-null means edit mode; initView, initTypes, initToolBar and commit all branch on it.
     */
    private PartyMeeting meeting;

    @Override
    public void initView() {
        model = new MeetingModel();
        // Start and end times are epoch milliseconds, shown through sdf3 so the text matches what
        // the picker writes and what commit parses.
        meeting = getIntent().getParcelableExtra("key_meeting_modify");
        if (meeting != null) {
            meetingType.add(meeting.getMeetingType());
            mType.setText(ThreeMeetingsActivity.MEETING_TYPE.get(meetingType.get(0)));
            mTextTitle.setText(meeting.getMeetingTopic());
            mTextStartTime.setText(ActivityUtil.sdf3.format(new Date(meeting.getStartTime())));
            mTextEndTime.setText(ActivityUtil.sdf3.format(new Date(meeting.getEndTime())));
            mTextAddress.setText(meeting.getMeetingAddress());
            mTextIntroduction.setText(meeting.getMeetingContent());
        }
        // register must run before any click or touch reaches checkManager, because register is
        // where checkManager is created.
        initToolBar();
        initTypes();
        register();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings_add;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.three_meeting_check_start_time: {
                showDatePicker(mTextStartTime);
                break;
            }
            case R.id.three_meeting_check_end_time: {
                showDatePicker(mTextEndTime);
                break;
            }
            case R.id.three_meeting_check_type: {
                initSmallType();
                break;
            }
        }
        // Clearing first leaves only the clicked layout checked; the title and address rows have
        // no case above and just get the highlight.
        if (view instanceof Checkable) {
            checkManager.clearFocus();
            ((Checkable) view).setChecked(true);
            checkManager.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.three_meeting_introduction: {
                // Lets a scrollable introduction field take the drag instead of the scrolling
                // parent, and releases the hold on ACTION_UP. Returning false keeps normal
                // EditText handling such as cursor placement.
                if (canVerticalScroll(mTextIntroduction)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Only hides the soft keyboard before onClick highlights the type row.
     */
    private void initSmallType() {
        hideIMM();
    }


    /**
     * Highlights the enclosing layout when its edit text is tapped; it acts only on ACTION_UP and
     * returns false so the edit text still gets focus and the keyboard.
     */
    private class TouchListener implements View.OnTouchListener {

        Checkable layout;

        TouchListener(Checkable layout) {
            this.layout = layout;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                checkManager.clearFocus();
                layout.setChecked(true);
                checkManager.notifyDataSetChanged();
            }
            return false;
        }
    }

    /**
     * In edit mode the type row gets no click listener, so the original type cannot be changed.
     */
    private void initTypes() {
        if (meeting != null) {
            return;
        }
        mLayoutTypes.setOnClickListener(view -> {
            // checkedItems follows the order of items, so each selected code's label is searched
            // for in items to find its index; e.g. meetingType [3] marks the index whose label
            // equals MEETING_TYPE.get(3).
            boolean[] checkedItems = new boolean[MEETING_TYPE.size()];
            String[] items = MEETING_TYPE.values().toArray(new String[0]);
            selectedMap.clear();
            for (Integer i : meetingType) {
                String string = MEETING_TYPE.get(i);
                selectedMap.put(i, string);
                for (int j = 0; j < items.length; j++) {
                    if (items[j].equals(string)) {
                        checkedItems[j] = true;
                    }
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Dialog positions are turned back into codes through inverseMap, so selectedMap stays
            // keyed by code.
            builder.setMultiChoiceItems(items, checkedItems, (dialogInterface, i, b) -> {
                if (b) {
                    selectedMap.put(inverseMap.get(items[i]), items[i]);
                } else {
                    selectedMap.remove(inverseMap.get(items[i]));
                }
            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> {
                selectedMap.clear();
            });
            // Confirm copies the scratch codes into meetingType and shows their labels joined by
            // ", " with no trailing separator; the order follows selectedMap's key iteration.
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                meetingType.clear();
                meetingType.addAll(selectedMap.keySet());
                StringBuilder sb = new StringBuilder();
                int length = meetingType.size();
                for (int j = 0; j < length; j++) {
                    sb.append(MEETING_TYPE.get(meetingType.get(j)));
                    if (j != length - 1) {
                        sb.append(", ");
                    }
                }
                mType.setText(sb.toString());
                selectedMap.clear();

            });
            // Skips showing the dialog when the activity is no longer alive.
            if (isActivityAlive())
                builder.show();
        });
    }

    /**
     * Each row shares checkManager and sends clicks to onClick. The title and address edit texts
     * get a TouchListener for their own row, and the introduction gets the scroll handling in
     * onTouch.
     */
    private void register() {
        checkManager = new LinearCheckManager();
        mLayoutTitle.setCheckManager(checkManager);
        mLayoutStartTime.setCheckManager(checkManager);
        mLayoutEndTime.setCheckManager(checkManager);
        mLayoutAddress.setCheckManager(checkManager);
        mLayoutSmallType.setCheckManager(checkManager);

        mLayoutTitle.setOnClickListener(this);
        mLayoutStartTime.setOnClickListener(this);
        mLayoutEndTime.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);
        mLayoutSmallType.setOnClickListener(this);

        mTextTitle.setOnTouchListener(new TouchListener(mLayoutTitle));
        mTextAddress.setOnTouchListener(new TouchListener(mLayoutAddress));
        mTextIntroduction.setOnTouchListener(this);

        // The introduction has no check layout, so gaining focus just clears every highlight.
        mTextIntroduction.setOnFocusChangeListener((view, b) -> {
            if (b) {
                checkManager.clearFocus();
                checkManager.notifyDataSetChanged();
            }
        });

    }

    private void initToolBar() {
        // Only edit mode replaces the toolbar title.
        if (meeting != null) {
            mToolbar.setTitle("修改会议");
        }
        setSupportActionBar(mToolbar);
        // Reads the action bar right after setSupportActionBar has installed mToolbar as that bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Validates title, start, end, address and introduction in that order; the first empty one
     * shows a toast and stops. Title, address and introduction are trimmed and then passed through
     * MyStringUtil.filterCharToNormal before the check, so text that the filter leaves empty also
     * stops.
     */
    @OnClick(R.id.three_meeting_btn_commit)
    public void commit() {
        String title = MyStringUtil.filterCharToNormal(mTextTitle.getText().toString().trim());
        if (TextUtils.isEmpty(title)) {
            ToastUtil.textToast(this, "请输入会议名称");
            return;
        }

        String startTime = mTextStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.textToast(this, "请选择会议开始时间");
            return;
        }

        String endTime = mTextEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.textToast(this, "请选择会议预计结束时间");
            return;
        }


        String address = MyStringUtil.filterCharToNormal(mTextAddress.getText().toString().trim());
        if (TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请输入会议地址");
            return;
        }

        String introduction = MyStringUtil.filterCharToNormal(mTextIntroduction.getText().toString().trim());
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.textToast(this, "请输入会议介绍");
            return;
        }
        try {
            long start = ActivityUtil.sdf3.parse(startTime).getTime();
            // Formatting and then parsing the current time drops anything finer than sdf3 keeps,
            // so now is compared at the same precision as the picked start.
            long now = ActivityUtil.sdf3.parse(ActivityUtil.sdf3.format(new Date())).getTime();
            // A start equal to now passes, and an end equal to start also passes, since only end <
            // start is rejected below.
            if (now > start) {
                ToastUtil.textToast(this, "会议开始时间不能早于当前时间");
                return;
            }
            long end = ActivityUtil.sdf3.parse(endTime).getTime();
            if (end < start) {
                ToastUtil.textToast(this, "会议结束时间不能早于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        // Edit mode sends the single existing code as meetingType. A new meeting sends
        // meetingTypes as codes joined by commas, e.g. [2, 5] gives "2,5", and an empty list gives
        // an empty string.
        if (meeting != null) {
            params.put("meetingType", String.valueOf(meeting.getMeetingType()));
        } else {
            StringBuilder temp = new StringBuilder();
            int length = meetingType.size();
            for (int i = 0; i < length; i++) {
                temp.append(meetingType.get(i));
                if (i != length -1)
                    temp.append(",");
            }
            params.put("meetingTypes", temp.toString());
        }
        params.put("meetingTopic", title);
        params.put("meetingCategory", String.valueOf(0));
        params.put("startTime", startTime + SUFFIX);
        params.put("endTime", endTime + SUFFIX);
        params.put("meetingAddress", address);
        params.put("meetingContent", introduction);
        // The id is sent only in edit mode.
        if (meeting != null) {
            params.put("id", String.valueOf(meeting.getId()));
        }
        // The progress shown here is dismissed in onComplete; onSuccess sets RESULT_OK so the
        // caller can react, then finishes.
        showProgress();
        model.saveMeeting(params, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity e) {
                if (meeting != null) {
                    ToastUtil.textToast(ThreeMeetingsAddActivity.this, "修改成功");
                } else {
                    ToastUtil.textToast(ThreeMeetingsAddActivity.this, "添加成功");
                }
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

    /**
     * scrollRange is the text layout height minus the view's inner height. E.g. layout 600, view
     * 300 and compound paddings 20 and 20 give 600 - 260 = 340, and the field counts as scrollable
     * when scrollY is above 0 or below 339. Shorter text gives a negative range, so scrollY 0
     * returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Does nothing unless the input method is active and some view has focus; HIDE_NOT_ALWAYS
     * hides only a keyboard that was not forced open.
     */
    private void hideIMM() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
        }
    }

    /**
     * Builds a fresh picker on each call so the selection callback writes to timeText. The type
     * array enables year through minute and disables seconds, the wheels wrap around, and tapping
     * outside cancels.
     */
    public void showDatePicker(final TextView timeText) {
        hideIMM();

        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(ThreeMeetingsAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeText.setText(ActivityUtil.sdf3.format(date));


            }
        })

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
}
