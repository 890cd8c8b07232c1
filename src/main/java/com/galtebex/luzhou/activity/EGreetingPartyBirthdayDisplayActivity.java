/*
 * Shows a party-birthday greeting for the current user in a custom font. The greeting text is
 * built from the user's party time and department, and a date label shows that party date moved
 * into the current year. The close icon ends the activity.
 */
package com.galtebex.luzhou.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.GreetingUtil;
import com.galtebex.luzhou.util.TypefaceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EGreetingPartyBirthdayDisplayActivity extends BaseActivity {

    @BindView(R.id.greeting_text)
    TextView mGreetingText;
    @BindView(R.id.greeting_date)
    TextView mGreetingDate;
    @BindView(R.id.greeting_close)
    ImageView mBtnClose;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_party_birthday_display;
    }

    @Override
    public void initView() {
        TypefaceUtil tu = new TypefaceUtil(this, "fonts/fangzheng.ttf");
        tu.setTypeface(mGreetingText, false);
        tu.setTypeface(mGreetingDate, false);

        if (user != null) {
            // getPartyTime is read as epoch milliseconds, and this one Date feeds both the
            // greeting and the date label.
            Date date = new Date(user.getPartyTime());
            String partyTime = ActivityUtil.sdf9.format(date);
            mGreetingText.setText(GreetingUtil.partyBirthday(this, partyTime, user.getDeptName()));

            // Show the party anniversary in the current year
            final Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The current year must be read before setTime overwrites the calendar's fields, so a
            // 1 July 1995 party date shows as 1 July of this year. A 29 February date lands on 1
            // March in a non-leap year, because the calendar is lenient by default.
            final int year = calendar.get(Calendar.YEAR);
            calendar.setTime(date);
            calendar.set(Calendar.YEAR, year);
            mGreetingDate.setText(ActivityUtil.sdf9.format(calendar.getTime()));
        }

        mBtnClose.setOnClickListener(view -> finish());
    }
}
