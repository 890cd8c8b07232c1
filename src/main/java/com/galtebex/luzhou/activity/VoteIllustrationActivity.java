/*
 * Fills a read-only screen from a PartyVote passed in the launching intent under
 * VoteActivity.KEY_VOTE. setContentViewId names the layout, and initView copies the vote's fields
 * into the bound views.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.vote.PartyVote;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;

/**
 * A vote's explanation: its name, publishing organisation, time span and content.
 */
public class VoteIllustrationActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.vote_detail_title)
    TextView mTitle;
    @BindView(R.id.vote_detail_publish_org)
    TextView mPublishOrg;
    @BindView(R.id.vote_detail_start_time)
    TextView mStartTime;
    @BindView(R.id.vote_detail_end_time)
    TextView mEndTime;
    @BindView(R.id.vote_illustration)
    TextView mIllustration;

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote_illustration;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tapping the toolbar's up arrow closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
        // The vote must be in the intent; without it vote is null and the next line throws.
        PartyVote vote = getIntent().getParcelableExtra(VoteActivity.KEY_VOTE);
        mTitle.setText(vote.getName());
        mPublishOrg.setText(vote.getSysDeptName());
        // Start and end times are taken as epoch milliseconds and formatted with the shared
        // ActivityUtil.sdf pattern.
        mStartTime.setText(ActivityUtil.sdf.format(new Date(vote.getStartTime())));
        mEndTime.setText(ActivityUtil.sdf.format(new Date(vote.getEndTime())));
        mIllustration.setText(vote.getVoteContent());
    }
}
