package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.FarmerSchoolDetailResult;
import com.galtebex.luzhou.entity.course.PartySchool;
import com.galtebex.luzhou.model.CourseModel;
import com.galtebex.luzhou.receiver.CustomIntent;

/**
 * A farmer school (农民讲习所) handed in by FarmerSchoolAdapter; pulling reloads it from the server
 * and broadcasts the reloaded school (SCHOOL_REFRESHED), so the list shows it too.
 */
public class FarmerSchoolDetailActivity extends BaseActivity {

    public static final String KEY_SCHOOL_DETAIL = "key_school_detail";
    public static final String KEY_SCHOOL_REFRESH = "key_school_refresh";

    private SwipeRefreshLayout refreshLayout;
    private PartySchool school;

    @Override
    public int setContentViewId() {
        return R.layout.activity_farmer_school_detail;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        school = getIntent().getParcelableExtra(KEY_SCHOOL_DETAIL);
        showSchool();
        refreshLayout = findViewById(R.id.school_detail_swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    private void showSchool() {
        if (school == null) return;
        String images = school.getImages();
        String image = TextUtils.isEmpty(images) ? "" : images.split(",")[0];
        GlideApp.with(this)
                .load(image.startsWith("http") ? image : null)
                .error(R.mipmap.none_picture)
                .centerCrop()
                .into((ImageView) findViewById(R.id.school_detail_image));
        ((TextView) findViewById(R.id.school_detail_name)).setText(school.getName());
        ((TextView) findViewById(R.id.school_detail_type)).setText("学校类别：" + school.getLabelName());
        ((TextView) findViewById(R.id.school_detail_telephone)).setText("联系电话：" + school.getPhone());
        ((TextView) findViewById(R.id.school_detail_survey)).setText(school.getSchoolCharacteristic());
    }

    private void refresh() {
        if (school == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        new CourseModel().getFarmerSchoolDetail(school.getId(), new ActivityResultDisposer<FarmerSchoolDetailResult>() {
            @Override
            public void onSuccess(FarmerSchoolDetailResult result) {
                school = result.getData();
                showSchool();
                Intent intent = new Intent(CustomIntent.ACTION_SCHOOL_REFRESHED);
                intent.putExtra(KEY_SCHOOL_REFRESH, school);
                localBroadcastManager.sendBroadcast(intent);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
