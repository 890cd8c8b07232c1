/*
 * Displays one branch's activity venue: its area, creation time, introduction and a horizontal
 * strip of photos. Everything comes from the launching intent, a serialized photo list and a
 * parcelable DeptPosition, which initView reads before filling the text views and building the
 * photo list. Tapping a photo opens PhotoViewActivity with the whole list and the tapped index.
 * Cover text views stand in for missing content and are hidden only when that content is present.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ActivityFieldAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.branch.BranchPhoto;
import com.galtebex.luzhou.entity.branch.DeptPosition;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;

public class BranchActivityFieldActivity extends BaseActivity {

    /**
     * Keys shared with PhotoViewActivity for the starting index and the photo list it pages
     * through.
     */
    public static final String KEY_PHOTOS_POSITION = "key_photos_position";
    public static final String KEY_PHOTOS = "key_photos";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.branch_field_area)
    TextView mTextFieldArea;
    @BindView(R.id.branch_field_create_time)
    TextView mTextFieldCreateTime;
    @BindView(R.id.branch_info_field_introduction_text)
    TextView mIntroductionText;
    /**
     * Placeholder for the introduction, shown until real introduction text is set.
     */
    @BindView(R.id.branch_info_field_introduction_cover) TextView mTextIntroductionCover;
    @BindView(R.id.branch_field_branch_photo_cover) TextView mTextPhotoCover;
    @BindView(R.id.branch_field_branch_photo)
    RecyclerView recyclerView;
    /**
     * Kept as an ArrayList so it can be put straight back into an intent as a Serializable for the
     * photo viewer.
     */
    private ArrayList<BranchPhoto> positionPhoto;
    private DeptPosition deptPosition;
    private ActivityFieldAdapter mAdapter;

    @Override
    public void initView() {

        initToolBar();

        Intent intent = getIntent();
        if (intent != null) {
            // 照片集合
            positionPhoto = (ArrayList<BranchPhoto>) intent.getSerializableExtra("key_branch_construction_activity_field_photos");
            // 设置描述
            deptPosition = intent.getParcelableExtra("key_branch_construction_activity_field_description");

            // 面积
            String area = deptPosition.getArea();
            // An empty area leaves the layout's own text; otherwise the unit text is appended,
            // e.g. "120" is shown as "120平方米(党组织活动场所面积)".
            if (!TextUtils.isEmpty(area)) {
                mTextFieldArea.setText(area + "平方米(党组织活动场所面积)");
            }

            // 时间
            long createDate = deptPosition.getCreateDate();
            // Zero is treated as "no date"; any other value is read as epoch milliseconds and
            // formatted with the shared formatter in ActivityUtil.
            if (createDate != 0) {
                mTextFieldCreateTime.setText(ActivityUtil.sdf.format(new Date(createDate)));
            }

            // 简介
            String positionIntroduction = deptPosition.getPositionIntroduction();
            if (!TextUtils.isEmpty(positionIntroduction)) {
                // The cover is hidden only when there is text, so an empty introduction keeps the
                // placeholder visible.
                mTextIntroductionCover.setVisibility(View.GONE);
                mIntroductionText.setText(positionIntroduction);
            }

            // 照片
            initList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initList() {
        // With no photos it returns early, leaving the photo cover visible and the RecyclerView
        // without an adapter.
        if (positionPhoto == null || positionPhoto.size() == 0) return;

        mTextPhotoCover.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ActivityFieldAdapter(this);
        mAdapter.setOnItemClickListener((photo, position) -> {
            Intent intent = new Intent(mCtx, PhotoViewActivity.class);
            intent.putExtra(KEY_PHOTOS_POSITION, position);
            // The full list is passed, not just the tapped photo, so the viewer can start at the
            // given position and still page through the others.
            intent.putExtra(KEY_PHOTOS, positionPhoto);
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(positionPhoto);
    }

    private void initContent(String desc) {
        desc = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>\n" +
                "    <title>模版</title>\n" +
                "    <script type=\"text/javascript\">\n" +
                "            " +
                "    function showImage(src){" +
                "            if(src != null){" +
                "                Web.loadImage(src);" +
                "            }" +
                "        }\n" +
                "    </script>\n" +
                "</head>" +
                "<body>" + desc.replace("<img", "<img style=\"max-width:98%; height：auto\"")
                .replace("font-size: 24px", "font-size: 18px") +
                "</body>" +
                "</html>";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_field;
    }
}
