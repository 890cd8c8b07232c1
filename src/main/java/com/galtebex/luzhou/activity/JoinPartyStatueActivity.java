/*
 * Shows a toolbar with a back arrow and fills the place_holder container with a NewsFragment built
 * from fixed arguments. JoinPartyActivity opens this screen from its add menu action.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.fragment.NewsFragment;

public class JoinPartyStatueActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    public int setContentViewId() {
        return R.layout.activity_join_party_statue;
    }

    @Override
    public void initView() {
        initToolBar();
        NewsFragment newsFragment = NewsFragment.newInstance("14", "");
        // commitAllowingStateLoss lets the replace go through even after the state was saved,
        // though the change may then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.place_holder, newsFragment).commitAllowingStateLoss();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
