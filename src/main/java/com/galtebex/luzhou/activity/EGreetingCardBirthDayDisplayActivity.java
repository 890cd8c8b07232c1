/*
 * Full-screen birthday greeting. It applies a bundled font to the text and, when a user is
 * present, fills the text through GreetingUtil.birthday with the user's real name, age and
 * department name. The close icon finishes the screen.
 */
package com.galtebex.luzhou.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.util.GreetingUtil;
import com.galtebex.luzhou.util.TypefaceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EGreetingCardBirthDayDisplayActivity extends BaseActivity {
    @BindView(R.id.greeting_text)
    TextView mText;
    @BindView(R.id.greeting_close)
    ImageView mBtnClose;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_card_display;
    }

    @Override
    public void initView() {
        TypefaceUtil fontUtil = new TypefaceUtil(this, "fonts/fangzheng.ttf");
        fontUtil.setTypeface(mText, false);
        if (user != null) {
            // One Calendar is reused: the current year is read before setTime replaces the
            // calendar's time with the birthday.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int yearNow = calendar.get(Calendar.YEAR);
            // getBirthday is treated as epoch milliseconds. The age is only a difference of
            // calendar years: someone born late in year N counts as k years old for all of year
            // N+k, even before their birthday.
            calendar.setTime(new Date(user.getBirthday()));
            int birthYear = calendar.get(Calendar.YEAR);

            mText.setText(GreetingUtil.birthday(this, user.getRealName(),
                    String.valueOf(yearNow - birthYear), user.getDeptName()));
        }
        mBtnClose.setOnClickListener(view -> {
            finish();
        });
    }
}
