/*
 * Shows the user's total credit and a paged list of exam history, with pull-to-refresh and
 * load-more. The options menu opens ScoreRankActivity. pageNum, isHasNextPage and lastWhereMap
 * hold the paging state that refresh and load-more share. A refresh resets paging to page 1 and
 * stores the filter map. Each load-more then asks for the next page using that same map, until the
 * server reports that no further page exists.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ScoreAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.credit.CreditResult;
import com.galtebex.luzhou.entity.credit.CreditResultList;
import com.galtebex.luzhou.entity.credit.CreditTotal;
import com.galtebex.luzhou.entity.credit.ExamUserHistory;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CreditModel;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;

public class ScoreActivity extends BaseActivity {

    /**
     * Sent as a string through PageRequest; each request asks for up to 30 rows.
     */
    private static final String PAGE_SIZE = "30";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.score_total)
    TextView mScoreTotal;
    /**
     * Copied from each response's page info; it starts as true so that the first load is allowed.
     */
    private boolean isHasNextPage;
    /**
     * The page number the next request will ask for; it grows only when the server reports another
     * page.
     */
    private int pageNum = 1;
    private CreditModel creditModel;
    private ScoreAdapter mAdapter;
    /**
     * The filter map from the latest refresh, reused by load-more so every page uses the same
     * query; it stays null until the first refresh.
     */
    private HashMap<String, String> lastWhereMap;

    @Override
    public int setContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    public void initView() {
        // Set before initListView, which triggers the first load.
        isHasNextPage = true;
        initToolBar();
        creditModel = new CreditModel();
        initTotal();
        initListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 填充菜单
        getMenuInflater().inflate(R.menu.menu_score,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == R.id.action_score){
            ActivityUtil.launchActivity(this, ScoreRankActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initTotal(){
        creditModel.getPartyCredit(new ActivityResultDisposer<CreditTotal>() {
            @Override
            public void onSuccess(CreditTotal result) {
                mScoreTotal.setText(String.valueOf(result.getCredit()));
            }
        });
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ScoreAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh always reloads from page 1 with a new empty filter map. Load-more reuses
        // lastWhereMap, and when no page is left it just ends the loading animation.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getScoreList(true,getParams_2());
            }
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if(isHasNextPage){
                    if(lastWhereMap != null){
                        getScoreList(false,lastWhereMap);
                    }
                }else{
                    closeRefreshLayout();
                }
            }
        });
        getScoreList(true,getParams_2());
    }

    /**
     * A refresh always runs, while a load-more runs only while another page exists. For example, a
     * refresh asks for page 1; if the response says there is a next page, pageNum becomes 2 and
     * the next load-more asks for page 2. If that response says there is no next page, pageNum
     * stays 2 and later load-more calls fall through to the else branch.
     */
    private void getScoreList(boolean isRefresh,HashMap<String,String> whereMap){
        if(isHasNextPage || isRefresh){
            if(isRefresh){
                pageNum = 1;
                isHasNextPage = true;
            }
            PageRequest pageRequest = new PageRequest();
            pageRequest.setPageNum(String.valueOf(pageNum));
            pageRequest.setPageSize(PAGE_SIZE);
            pageRequest.setWhereMap(whereMap);
            if(isRefresh){
                // Only a refresh stores the map, so load-more calls never change the query the
                // pages are built from.
                lastWhereMap = whereMap;
            }
            creditModel.getPartyExamList(pageRequest, new ActivityResultDisposer<CreditResult>() {
                @Override
                public void onSuccess(CreditResult result) {
                    CreditResultList pageInfo = result.getPageInfo();
                    List<ExamUserHistory> datas = pageInfo.getList();
                    isHasNextPage = pageInfo.isHasNextPage();
                    // pageNum is not advanced on the last page, so it still names the page most
                    // recently loaded.
                    if(isHasNextPage)pageNum++;
                    // A refresh replaces the rows, while a load-more appends the new page below
                    // the existing ones.
                    if(isRefresh){
                        mAdapter.setNewData(datas);
                    }else{
                        mAdapter.addItems(datas);
                    }
                }
                @Override
                public void onComplete() {
                    super.onComplete();
                    // Ends whichever animation started this request once it has finished.
                    closeRefreshLayout();
                }
            });
        }else{
            closeRefreshLayout();
        }
    }

    private void closeRefreshLayout(){
        // Checks both states, because the same method ends either a refresh or a load-more.
        if(refreshLayout.isRefreshing())refreshLayout.finishRefresh();
        if(refreshLayout.isLoading()) refreshLayout.finishLoadmore();
    }

    /**
     * Returns a new empty map on every call, so a refresh sends no filter conditions and never
     * shares a map instance with an earlier request.
     */
    private HashMap<String, String> getParams_2() {
        HashMap<String, String> queryMap = new HashMap<>();
        return queryMap;
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
