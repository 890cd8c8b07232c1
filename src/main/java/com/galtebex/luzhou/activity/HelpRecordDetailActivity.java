/*
 * Shows one HelpRecord read from the intent under KEY_HELP_RECORD: title, name, creation date,
 * content and, when present, a grid of its pictures. The toolbar is set up first, so back
 * navigation works even when no record arrives; the other views are then filled only if the record
 * exists.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.HelpRecordDetailPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.helprecord.HelpRecord;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;
import java.util.List;

/**
 * One help record, passed by HelpRecordListActivity under "key_help_record": title, name, date,
 * content and its pictures.
 */
public class HelpRecordDetailActivity extends BaseActivity {

    public static final String KEY_HELP_RECORD = "key_help_record";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.help_detail_title)
    TextView mTitle;
    @BindView(R.id.help_detail_name)
    TextView mName;
    @BindView(R.id.help_detail_time)
    TextView mTime;
    @BindView(R.id.help_detail_content)
    TextView mContent;
    @BindView(R.id.help_detail_photo_list)
    RecyclerView mPhotoList;

    @Override
    public int setContentViewId() {
        return R.layout.activity_help_record_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        HelpRecord record = getIntent().getParcelableExtra(KEY_HELP_RECORD);
        // Without a record the views keep their layout contents.
        if (record == null) return;

        mTitle.setText(record.getTitle());
        mName.setText(record.getName());
        // createDate is epoch milliseconds, as in the list.
        mTime.setText(ActivityUtil.sdf3.format(new Date(record.getCreateDate())));
        mContent.setText(record.getContent());

        List<String> imgs = record.getImgs();
        // A null or empty picture list hides the grid entirely instead of showing an empty one.
        if (imgs != null && imgs.size() > 0) {
            HelpRecordDetailPhotoAdapter adapter = new HelpRecordDetailPhotoAdapter(this);
            // Pictures are shown three to a row here.
            mPhotoList.setLayoutManager(new GridLayoutManager(mCtx, 3));
            mPhotoList.setAdapter(adapter);
            adapter.setNewData(imgs);
        } else {
            mPhotoList.setVisibility(View.GONE);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
