/*
 * Shows the reason text of the questionnaire handed over in the launching intent, under a toolbar
 * whose up arrow closes the screen.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.questionaire.PartyQuestionPaper;

public class QuestionnaireIllustrationActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.text)
    TextView mText;
    private PartyQuestionPaper partyQuestionPaper;

    @Override
    public int setContentViewId() {
        return R.layout.activity_questionnaire_illustration;
    }

    @Override
    public void initView() {
        initToolBar();
        // The launching intent must carry a PartyQuestionPaper parcel under "key_questionnaire";
        // if it is absent, the extra is null and the next line throws a NullPointerException.
        partyQuestionPaper = getIntent().getParcelableExtra("key_questionnaire");
        mText.setText(partyQuestionPaper.getReason());
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

}
