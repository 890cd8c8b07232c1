/*
 * Shows a ranking list in a vertical RecyclerView with pull-to-refresh. initView creates the
 * RankModel before initListView, because setting up the list also starts the first fetch. Every
 * fetch, whether the first one or a later swipe, goes through getRankList. getRankList replaces
 * the adapter's data on success and stops the refresh spinner in onComplete.
 */
package com.galtebex.luzhou.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.RankAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.rank.RankListResult;
import com.galtebex.luzhou.model.RankModel;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    private RankModel model;
    private RankAdapter mAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        initToolBar();
        // Must run before initListView, whose last step calls getRankList and uses this model.
        model = new RankModel();
        initListView();
    }

    private void getRankList(){
        model.getRankList(new ActivityResultDisposer<RankListResult>() {
            @Override
            public void onSuccess(RankListResult result) {
                List rankList = result.getRankList();
                // A null or empty result leaves the rows already on screen unchanged.
                if(rankList!=null && rankList.size()>0){
                    // The result is copied into a new list so that removing nulls does not modify
                    // the list held by the result object.
                    List list = new ArrayList<>(rankList);
                    // List.remove(Object) drops only the first null it finds; for example, the
                    // list [a, null, b, null] becomes [a, b, null].
                    list.remove(null);
                    mAdapter.setNewData(list);
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the spinner once the request has finished, so that a later swipe can start
                // a new refresh.
                closeRefresh();
            }
        });
    }

    private void initListView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before getRankList runs, because the success callback writes into
        // it.
        mAdapter = new RankAdapter(mCtx,user);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.color_text_send,R.color.color_announcement_badge);
        refreshLayout.setOnRefreshListener(() -> getRankList());
        getRankList();
    }

    private void closeRefresh(){
        if(refreshLayout!=null)refreshLayout.setRefreshing(false);
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
