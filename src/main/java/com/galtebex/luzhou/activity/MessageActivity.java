/*
 * Shows the signed-in user's messages in a paged list with pull-to-refresh and load-more. initView
 * builds the model, toolbar and list, then calls getMessage(true) to load page 1. Each swipe calls
 * getMessage again, and pageNum and isHasNextPage are shared by the listener and the response
 * callback to decide which page is asked for next. A refresh replaces the adapter data, stores the
 * first message's id as last-read and broadcasts a local message-read intent; a load-more appends
 * instead. closeRefreshLayout ends whichever spinner is running once a request completes or no
 * page remains.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.MyMessageAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.message.MessageEntity;
import com.galtebex.luzhou.entity.message.MessageList;
import com.galtebex.luzhou.entity.message.MessageResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.List;

public class MessageActivity extends BaseActivity {

    /**
     * Suffix of the preferences key that holds the last-read message id; the user id is prefixed,
     * so id 42 gives 42key_last_read_id.
     */
    public static final String KEY_LAST_READ_ID = "key_last_read_id";
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    private MyMessageAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh and advanced only when the
     * server reports more pages.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    private UserModel userModel;

    public MessageActivity() {
    }

    @Override
    public void initView() {
        userModel = new UserModel();
        initToolBar();
        initList();
    }

    @Override
    public void onDestroy() {
        // Cancels work held by the model before the activity is torn down.
        userModel.cancel();
        super.onDestroy();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(manager);
        mAdapter = new MyMessageAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With no further page, only the load-more spinner is stopped and no request is
                // sent.
                if (isHasNextPage){
                    getMessage(false);
                }else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessage(true);
            }
        });

        // The first load runs as a refresh, so the page and flag start at 1 and true.
        getMessage(true);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void getMessage(boolean isRefresh) {
        // A load-more after the last page sends nothing, while a refresh always goes through.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        userModel.getMyMessage(request, new ActivityResultDisposer<MessageResult>() {
            @Override
            public void onSuccess(MessageResult result) {
                MessageList pageInfo = result.getPageInfo();
                List<MessageEntity> list = pageInfo.getList();
                isHasNextPage = pageInfo.isHasNextPage();
                // Worked example: a refresh asks for page 1, and hasNextPage true makes pageNum 2.
                // Load-more then asks for page 2; if that reports false, pageNum stays 2 and later
                // load-more calls stop at the guard above.
                if (isHasNextPage){
                    pageNum++;
                }
                if (isRefresh) {
                    mAdapter.setNewData(list);
                    // A null or empty first page skips the last-read update and the broadcast, so
                    // the stored id keeps its old value.
                    if(list != null && list.size() > 0){
                        MessageEntity messageEntity = list.get(0);
                        preferences.getPreferencesOther().edit()
                                .putLong(user.getId() + KEY_LAST_READ_ID, messageEntity.getId())
                                .apply();
                        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.MESSAGE_READ"));
                    }
                }else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Stops the spinner that this request started.
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        // Each finish call is guarded, so only the animation actually running is ended.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_message;
    }
}
