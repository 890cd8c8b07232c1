/*
 * Lists the current user's announcements in a paged, pull-to-refresh list, and refreshes the
 * adapter's entries when a mark-as-read local broadcast arrives. Pull-down and the first load both
 * call getAnnouncements with isRefresh true, which restarts at page 1 and replaces the adapter
 * data. Load-more appends the next page for as long as the server reports one. pageNum and
 * isHasNextPage are shared between these paths and change only on a refresh reset or in the
 * success callback. Each request ends by closing whichever refresh indicator is active, and the
 * model's pending work is cancelled in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.AnnouncementAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.annoucement.AnnouncementList;
import com.galtebex.luzhou.entity.annoucement.AnnouncementResult;
import com.galtebex.luzhou.entity.annoucement.PartyAnnouncement;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.receiver.MarkAsReadReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 通知界面
 */
public class NotificationActivity extends BaseActivity implements MarkAsReadReceiver.MarkAsReadCallback {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, one-based; a refresh resets it to 1.
     */
    private int pageNum = 1;
    private static final String PAGE_SIZE = "10";
    private boolean isHasNextPage = true;
    private AnnouncementModel model;
    private AnnouncementAdapter mAdapter;

    // 已读通知消息接受者
    private MarkAsReadReceiver readReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the receiver already exists if registerBroadcast runs
        // while the base class is being created.
        readReceiver = new MarkAsReadReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView() {
        model = new AnnouncementModel();

        initToolBar();
        initListView();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Listens only for this action, through the local broadcast manager rather than
        // system-wide broadcasts.
        IntentFilter filter = new IntentFilter("intent.local.action.ANNOUNCEMENT");
        localBroadcastManager.registerReceiver(readReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
    }

    @Override
    public void onAsReadReceived() {
        mAdapter.updateAnnouncement();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new AnnouncementAdapter(mCtx);

        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // At the last page a load-more gesture only stops the loading indicator and sends
                // no request.
                if (isHasNextPage) {
                    getAnnouncements(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAnnouncements(true);
            }
        });

        getAnnouncements(true);
    }

    private void getAnnouncements(final boolean isRefresh) {
        // This check guards callers other than the listener too; a refresh always proceeds because
        // it starts over.
        if (!isHasNextPage && !isRefresh) {
            //没有下一页并且不是刷新操作直接返回
            closeRefreshLayout();
            return;
        }

        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }

        HashMap<String, String> map = new HashMap<>();
        // The filter keyed by partyId holds the logged-in user's id, sent as a string.
        map.put("partyId", String.valueOf(user.getId()));
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);
        model.getAnnouncementList(request, new ActivityResultDisposer<AnnouncementResult>() {
            @Override
            public void onSuccess(AnnouncementResult result) {
                AnnouncementList announcement = result.getPage();
                List<PartyAnnouncement> list = announcement.getList();
                // The server's flag drives paging: after page 1 with hasNextPage true, pageNum
                // becomes 2 for the next load-more. When the flag is false, pageNum stays the same
                // and later load-mores only close the indicator.
                isHasNextPage = announcement.isHasNextPage();
                //开始获取下一页
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    // A refresh replaces the list so that old pages do not stay after page 1's
                    // items.
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                closeRefreshLayout();
            }
        });

    }

    private void closeRefreshLayout() {
        // Each state is checked separately because the same layout serves both the pull-down
        // refresh and the load-more footer, and only the active one is finished.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
