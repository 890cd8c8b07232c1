package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.OpenPartyFragment;

/**
 * 党务公开: the full list of party-affairs articles (OpenPartyFragment) under a toolbar, opened
 * from the 党务公开 preview of the 支部建设 tab.
 */
public class OpenPartyActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    public int setContentViewId() {
        return R.layout.activity_open_party;
    }

    @Override
    public void initView() {
        mToolbar.setTitle(OpenPartyFragment.MODULE_NAME);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Added once: a recreated activity gets its fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.open_party_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.open_party_container, OpenPartyFragment.newInstance("", ""))
                    .commit();
        }
    }
}
