/*
 * Activity that only supplies the user layout; initView performs no setup at all.
 */
package com.galtebex.luzhou.activity;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;

public class UserActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_user;
    }

}
