/*
 * Shows a three-column grid of two party-affairs entries and opens a screen for the tapped entry.
 * getFunctions builds the entries in a fixed order, and onCommunicationItemClick switches on the
 * adapter position, so the list order and the case numbers must match. The second entry opens only
 * when loginChecker.check() passes, and it passes the user's department id on.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * 党务公开
 */
public class OpenActivity extends BaseActivity implements CommunicationAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView functionList;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    private CommunicationAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_open;
    }

    @Override
    public void initView() {
        initToolBar();
        initFunctionList();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initFunctionList() {
        // Three columns, so with two entries the grid has a single row with one empty cell.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 3);
        functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(layoutManager);

        mAdapter = new CommunicationAdapter(mCtx, getFunctions());
        // The activity itself receives item clicks, which arrive in onCommunicationItemClick with
        // the tapped position.
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);
    }

    /**
     * The list index is the click position: 0 is the party-affairs entry and 1 is the branch
     * detail entry.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> list = new ArrayList<>();
        NewsAggregationFunEntity fun = new NewsAggregationFunEntity();
        fun.setImage(R.mipmap.v3_open_party);
        fun.setName("党务公开");
        list.add(fun);

        fun = new NewsAggregationFunEntity();
        fun.setImage(R.mipmap.v3_branch_detail);
        fun.setName("支部详情");
        list.add(fun);

        return list;
    }

    @Override
    public void onCommunicationItemClick(int position) {
        Intent browser = new Intent(mCtx, LifeDetailActivity.class);

        switch (position) {
            case 0:
                Intent intent = new Intent(mCtx, NewsActivity.class);
                // Passes the fixed news_type code "06" to NewsActivity.
                intent.putExtra("news_type", "06");
                startActivity(intent);
                break;

            //支部详情
            case 1:
                // If the login check fails, nothing is started here.
                if (loginChecker.check()) {
                    Intent branchDetail = new Intent(mCtx, BranchDetailActivity.class);
                    // The department id comes from the logged-in user held by the base activity.
                    branchDetail.putExtra("key_dept_id", user.getDeptId());
                    startActivity(branchDetail);
                }
                break;

            default:
                break;

        }

        String url = "";

        if (!TextUtils.isEmpty(url)) {
            browser.putExtra("key_title", mAdapter.getTitle(position));
            browser.putExtra("key_url", url);
            startActivity(browser);
        }
    }
}
