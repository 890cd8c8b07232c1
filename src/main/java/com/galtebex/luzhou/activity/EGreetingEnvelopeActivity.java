/*
 * Envelope screen opened with an EGreeting passed as a Parcelable extra under KEY_EGREETING. Type
 * 2 shows birthday artwork and opens the birthday card; any other type shows party-birthday
 * artwork and opens the party-birthday card. A tap on the envelope launches the card and finishes
 * this screen, so Back does not return to the envelope.
 */
package com.galtebex.luzhou.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.greeting.EGreeting;
import com.galtebex.luzhou.util.ActivityUtil;

public class EGreetingEnvelopeActivity extends BaseActivity {
    /**
     * Callers must put a Parcelable EGreeting under this key; otherwise getParcelableExtra returns
     * null and the envelope stays inert.
     */
    public static final String KEY_EGREETING = "key_egreeting";

    @BindView(R.id.envelope_layout)
    RelativeLayout mLayoutEnvelope;
    @BindView(R.id.envelope)
    ImageView mEnvelope;
    @BindView(R.id.greeting_close)
    ImageView mBtnClose;

    private EGreeting entity;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_envelope;
    }

    @Override
    public void initView() {
        entity = getIntent().getParcelableExtra(KEY_EGREETING);
        // The close listener is set before the null check, so the screen can still be closed when
        // no greeting was passed.
        mBtnClose.setOnClickListener(view -> {
            finish();
        });

        // With no greeting, the layout keeps its XML images and tapping the envelope does nothing.
        if (entity == null) return;
        if (entity.getType() == 2) {
            mLayoutEnvelope.setBackgroundResource(R.mipmap.envelope_layout_birthday);
            mEnvelope.setImageResource(R.mipmap.envelope_birthday);
            mEnvelope.setOnClickListener(v -> {
                ActivityUtil.launchActivity(this, EGreetingCardBirthDayDisplayActivity.class);
                finish();
            });
        } else {
            mLayoutEnvelope.setBackgroundResource(R.mipmap.envelope_layout_party_birthday);
            mEnvelope.setImageResource(R.mipmap.envelope_party_birthday);
            mEnvelope.setOnClickListener(v -> {
                ActivityUtil.launchActivity(this, EGreetingPartyBirthdayDisplayActivity.class);
                finish();
            });
        }
    }
}
