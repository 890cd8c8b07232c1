/*
 * Shows one branch's detail screen for the department id passed in the launching intent: a header
 * with photo and name, three counts, a horizontal strip of committee members and a paged vertical
 * list of articles. initView reads the id, builds the two models and both lists, then starts the
 * brief-info, count and first article requests, and each response fills its own part of the
 * screen. Every request completion goes through one routine that stops the spinners of both
 * refresh layouts. Pull-to-refresh and load-more share the paging state pageNum and isHasNextPage.
 * The title and two buttons open a name dialog, the introduction screen and the activity-field
 * screen, all using the last brief info loaded.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.BranchCommitteeMemberAdapter;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.branch.BranchResult;
import com.galtebex.luzhou.entity.branch.DeptIntroduction;
import com.galtebex.luzhou.entity.branch.DeptPosition;
import com.galtebex.luzhou.entity.map.CountResult;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.model.MapModel;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 支部之窗详情
 */

public class BranchDetailActivity extends BaseActivity {

    /**
     * Kept as a string because PageRequest takes its page fields as strings; each article request
     * asks for up to 50 items.
     */
    private static final String PAGE_SIZE = "50";
    /**
     * Outer pull-to-refresh layout; pulling it reloads the header data, the counts and the first
     * article page together.
     */
    @BindView(R.id.branch_detail_swipe_refresh)
    SwipeRefreshLayout detailRefreshLayout;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    //默认是1
    private int pageNum = 1;
    //是否还有下一页
    private boolean isHasNextPage = true;
    @BindView(R.id.branch_detail_image)
    ImageView mImage;

    @BindView(R.id.branch_detail_title)
    TextView mTitle;

    @BindView(R.id.branch_detail_count_party_member_count)
    TextView mPartyMemberCount;

    @BindView(R.id.branch_detail_count_three_meeting_count)
    TextView mThreeMeetingCount;

    @BindView(R.id.branch_detail_count_org_life_count)
    TextView mOrgLifeCount;

    @BindView(R.id.branch_con_committee_member_list)
    RecyclerView recyclerViewCommittee;

    /**
     * Inner refresh layout around the article list; it drives refresh and load-more for the
     * articles only.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private BranchCommitteeMemberAdapter mCommitteeAdapter;
    private BranchConstructionModel mBranchModel;
    private MapModel model;
    /**
     * Last brief info received; it stays null until the first success, and the button handlers,
     * initHead and setCommittee do nothing while it is null.
     */
    private BranchResult allData;
    /**
     * Department id from the launching intent, -1 when absent; getBranchInfo sends nothing unless
     * it is positive, while the article request puts it into its filter as it is.
     */
    private long deptId = -1;
    private NewsListAdapter mAdapter;

    @Override
    public void initView() {
        initToolBar();
        deptId = getIntent().getLongExtra("key_dept_id", -1);
        // Both models must exist before initListView and getBranchInfo fire their requests, and
        // initCommittee must run before getBranchInfo because a brief-info success calls
        // setCommittee on the committee adapter.
        model = new MapModel();
        mBranchModel = new BranchConstructionModel();
        initCommittee();
        initRefresh();
        initListView();
        getBranchInfo();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the full title text in a dialog anchored to the top of the screen; nothing happens
     * while the title is still empty, as it is before the brief info has loaded.
     */
    @OnClick(R.id.branch_detail_title)
    public void showBranchName() {
        String chars = mTitle.getText().toString().trim();

        if (TextUtils.isEmpty(chars)) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.branch_con_branch_name_popup, null, false);

        TextView popupTitle = dialogLayout.findViewById(R.id.branch_con_popup_title);

        popupTitle.setText(chars);

        AlertDialog.Builder adb = new AlertDialog.Builder(mCtx);
        adb.setView(dialogLayout);
        AlertDialog dialog = adb.create();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // verticalMargin is a fraction of the screen height, so with top gravity the dialog sits
        // about 15% of the height below the top edge.
        params.verticalMargin = 0.15f;
        window.setGravity(Gravity.TOP);
        window.setAttributes(params);

        dialog.show();
    }


    /**
     * Opens the introduction screen with the loaded DeptIntroduction as an extra; clicks are
     * ignored until brief info has arrived.
     */
    @OnClick(R.id.btn_branch_info)
    public void showBranchInfo() {
        if (allData != null) {
            Intent i = new Intent(mCtx, BranchInfoActivity.class);
            DeptIntroduction intro = allData.getDeptIntroduction();
            i.putExtra("key_branch_construction_branch_info", intro);
            startActivity(i);
        }
    }

    /**
     * Opens the activity-field screen with the position description and the photos from the same
     * brief info; clicks are ignored until it has arrived.
     */
    @OnClick(R.id.btn_branch_activity_field)
    public void showActivityField() {
        if (allData != null) {
            Intent i = new Intent(mCtx, BranchActivityFieldActivity.class);
            DeptPosition intro = allData.getDeptPosition();
            i.putExtra("key_branch_construction_activity_field_description", intro);
            i.putExtra("key_branch_construction_activity_field_photos", allData.getPositionPhoto());
            startActivity(i);
        }
    }

    /**
     * Sends the brief-info and count requests side by side for a positive deptId; each completion
     * closes the spinners, so they may stop before the other response has arrived.
     */
    private void getBranchInfo() {
        if (deptId > 0) {
            mBranchModel.getBriefInfo(deptId, new ActivityResultDisposer<BranchResult>() {
                @Override
                public void onSuccess(BranchResult result) {
                    // Stored before initHead and setCommittee run, because both read allData.
                    allData = result;
                    initHead();
                    setCommittee();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
            model.getCount(deptId, new ActivityResultDisposer<CountResult>() {
                @Override
                public void onSuccess(CountResult result) {
                    initCount(result);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        }
    }

    /**
     * Loads one page of this department's articles sorted by hot_point. A refresh resets to page 1
     * and replaces the list; a load-more appends the next page and is turned away once a response
     * has said there are no more pages. Example: a refresh asks for page 1; if that response has a
     * next page, pageNum becomes 2 and the next load-more asks for page 2; when a response reports
     * no next page, pageNum stays put and later load-mores only close the spinner.
     */
    private void getNews(boolean isRefresh) {
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest pageRequest = new PageRequest();
        pageRequest.setSortKey("hot_point");
        pageRequest.setSortDirection(0);
        pageRequest.setPageNum(String.valueOf(pageNum));
        pageRequest.setPageSize(PAGE_SIZE);
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("deptId", String.valueOf(deptId));
        pageRequest.setWhereMap(whereMap);
        model.getWorkDisplayMap(pageRequest, new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity p) {
                ArticleList list = p.getArticleList();
                List<CmsArticle> data = list.getList();
                // pageNum advances only when the server reports another page, so it always holds
                // the page the next load-more will request.
                isHasNextPage = list.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // isRefresh is the argument captured by this call, so a refresh and a load-more in
                // flight together each apply their own replace or append mode.
                if (isRefresh) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addItems(data);
                }
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });
    }

    /**
     * Sets up the article list inside the inner refresh layout and requests the first page at
     * once.
     */
    private void initListView() {
        LinearLayoutManager list = new LinearLayoutManager(mCtx, OrientationHelper.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(list);
        // With nested scrolling off, the list scrolls along with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new NewsListAdapter(mCtx);
        mAdapter.setTitle("支部之窗详情");
        mAdapter.setNewsSecondType(2);
        recyclerView.setAdapter(mAdapter);
        // Load-more checks isHasNextPage before calling getNews, so when paging is done the
        // spinner is closed without sending a request.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isHasNextPage) {
                    getNews(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNews(true);
            }
        });
        getNews(true);
    }

    /**
     * Writes the party member, meeting and activity counts; a null result leaves the earlier text
     * in place.
     */
    private void initCount(CountResult result) {
        if (result != null) {
            mPartyMemberCount.setText(String.valueOf(result.getPartyNum()));
            mThreeMeetingCount.setText(String.valueOf(result.getMeetingNum()));
            mOrgLifeCount.setText(String.valueOf(result.getActivityNum()));
        }
    }

    /**
     * Builds the committee strip with the first secretary in front, followed by the other
     * committee members in list order. Example: for [A committee, B first secretary and
     * committee], A is appended, then B is put first and entered in the set, then B's committee
     * check finds it already in the set and skips it, so the strip shows [B, A]. If nobody
     * qualifies, the adapter keeps its previous data.
     */
    private void setCommittee() {
        if (allData != null) {
            ArrayList<PartyUser> data = allData.getPartyMembers();
            LinkedList<PartyUser> users = new LinkedList<>();
            HashSet<PartyUser> set = new HashSet<>();
            for (PartyUser user : data) {
                if ("1".equals(user.getIsFirstSecretary())) {
                    users.addFirst(user);
                    set.add(user);
                }
                if (Authority.isCommittee(user)) {
                    // set.add returns false for a user already placed, as PartyUser's equals and
                    // hashCode decide, so no one appears twice.
                    if (set.add(user)) {
                        users.add(user);
                    }
                }
            }
            if (users.size() > 0) {
                mCommitteeAdapter.setNewData(users);
            }
        }
    }

    private void initCommittee() {
        LinearLayoutManager committeeLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCommittee.setLayoutManager(committeeLayoutManager);
        mCommitteeAdapter = new BranchCommitteeMemberAdapter(mCtx);
        recyclerViewCommittee.setAdapter(mCommitteeAdapter);
    }

    /**
     * Fills the header photo and name from the department introduction; Glide loads the photo at
     * 120 by 90 pixels, center-cropped, with a fallback image on error, and only while
     * isActivityAlive returns true.
     */
    private void initHead() {
        if (allData != null) {
            DeptIntroduction deptIntroduction = allData.getDeptIntroduction();
            String img = deptIntroduction.getDeptPhoto();
            if (isActivityAlive()) {
                GlideApp.with(this)
                        .load(img)
                        .override(120, 90)
                        .error(R.mipmap.none_picture)
                        .centerCrop()
                        .into(mImage);
            }
            mTitle.setText(deptIntroduction.getName());
        }
    }

    /**
     * Stops whichever spinner is running on either layout; every request completion calls it, so
     * the three requests share one place to end the refresh state.
     */
    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (detailRefreshLayout.isRefreshing()) {
            detailRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Pulling the outer layout reloads the header, counts and first article page only when a
     * stored token is present; without one it just stops the spinner.
     */
    private void initRefresh() {
        if (detailRefreshLayout != null) {
            detailRefreshLayout.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.color_text_send,
                    R.color.color_announcement_badge
            );

            detailRefreshLayout.setOnRefreshListener(() -> {
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getBranchInfo();
                    getNews(true);
                } else {
                    closeRefreshLayout();
                }
            });
        }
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
