package com.galtebex.luzhou.activity;

/**
 * 党员发展: the 发展党员 article column (category NEWS_TYPE_DEV_PARTY_MEMBER_CODE, which NewsActivity
 * knows but no other screen opens) with its sub-category tabs, opened from the 支部建设 grid.
 */
public class PartyMemberDevelopActivity extends NewsActivity {

    @Override
    public void initView() {
        getIntent().putExtra(NEWS_TYPE, NEWS_TYPE_DEV_PARTY_MEMBER_CODE);
        super.initView();
    }
}
