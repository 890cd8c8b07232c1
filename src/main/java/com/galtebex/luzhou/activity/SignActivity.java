/*
 * Daily sign-in screen. initView fills the header with today's date, wires the sign button and
 * asks SignModel for this month's records. When they arrive, isSignedToday looks for a record
 * dated today, and showSigned disables the button with a done label. A successful sign() does the
 * same. The two header taps only redraw today's date, and the model is cancelled in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.sign.SignResultList;
import com.galtebex.luzhou.model.SignModel;
import com.galtebex.luzhou.util.ToastUtil;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.List;

/**
 * Daily sign-in: a month calendar under a header with today's date, and a button that signs the
 * member in once a day. This month's sign-in records tell whether today is already signed.
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.sign)
    Button mBtnSign;

    private SignModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        model = new SignModel();
        showToday();
        mBtnSign.setOnClickListener(v -> sign());
        getSignRecords();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    /**
     * The header's month and day. The calendar shows the current month only, so this shows today
     * again.
     */
    @OnClick(R.id.tv_month_day)
    public void monthDay() {
        showToday();
    }

    /**
     * Back to today.
     */
    @OnClick(R.id.fl_current)
    public void scrollToCurrent() {
        showToday();
    }

    private void showToday() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added; on March 5 the header reads 3月5日.
        mTextMonthDay.setText((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日");
        mTextYear.setText(String.valueOf(today.get(Calendar.YEAR)));
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Asks for this month's records (month 1-12); without a logged-in user nothing is asked.
     */
    private void getSignRecords() {
        // user comes from the base class. Without it no request is sent, and the button keeps
        // whatever state the layout gives it.
        if (user == null) return;
        Calendar today = Calendar.getInstance();
        // The month is sent as 1-12, so in March the request asks for 3.
        model.getSignRecords(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                new ActivityResultDisposer<SignResultList>() {
                    @Override
                    public void onSuccess(SignResultList result) {
                        // A null result counts as not signed and leaves the button enabled.
                        showSigned(result != null && isSignedToday(result.getList()));
                    }
                });
    }

    private void sign() {
        // loginChecker comes from the base class; when its check fails, no progress is shown and
        // nothing is sent.
        if (!loginChecker.check()) return;
        showProgress("签到中...");
        model.sign(new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(SignActivity.this, "签到成功");
                // The button is disabled directly, without asking for the records again.
                showSigned(true);
            }

            @Override
            public void onComplete() {
                // The progress shown before the request is dismissed here, after the base class's
                // own completion handling.
                super.onComplete();
                dismiss();
            }
        });
    }

    private void showSigned(boolean signed) {
        // A null button field ends the method, so an answer arriving then changes nothing.
        if (mBtnSign == null) return;
        mBtnSign.setEnabled(!signed);
        mBtnSign.setText(signed ? "今日已签到" : "签到");
    }

    /**
     * Whether one of the sign-in times (epoch milliseconds) falls on today.
     */
    private boolean isSignedToday(List<Long> times) {
        if (times == null) return false;
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        for (Long time : times) {
            // Null entries in the list are skipped.
            if (time == null) continue;
            day.setTimeInMillis(time);
            // Year and day of year are compared in the device's time zone. A record from 23:30
            // yesterday and one from 00:10 today fall on different days, and checking the year as
            // well stops the same date of another year from matching.
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }
}
