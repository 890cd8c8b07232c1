/*
 * Shows a branch's introduction text and photo from the DeptIntroduction passed in the launching
 * intent, keeping a placeholder visible when both are empty.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.branch.DeptIntroduction;

/**
 * 支部简介
 */

public class BranchInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.branch_info_image_view)
    ImageView mTextBranchImage;

    @BindView(R.id.branch_info_text)
    TextView mTextBranchInfo;

    @BindView(R.id.branch_info_place_holder)
    TextView mTextBranchPlaceHolder;

    /**
     * Read from the intent extra in initView.
     */
    private DeptIntroduction deptIntroduction;
    @Override
    public void initView() {
        initToolBar();
        Intent i = getIntent();
        if (i != null) {
            deptIntroduction = i.getParcelableExtra("key_branch_construction_branch_info");
            String info = deptIntroduction.getDeptIntroduction();
            String imgData = deptIntroduction.getDeptPhoto();

            // Either a text or a photo is enough to hide the placeholder; Glide then loads the
            // photo center-cropped and the text is set, even when one of the two is empty.
            if (!TextUtils.isEmpty(info) || !TextUtils.isEmpty(imgData)) {
                mTextBranchPlaceHolder.setVisibility(View.GONE);
                GlideApp.with(this)
                        .load(imgData)
                        .centerCrop()
                        .into(mTextBranchImage);
                mTextBranchInfo.setText(info);
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_info;
    }

    /**
     * Shows the up arrow and makes it close this screen.
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
