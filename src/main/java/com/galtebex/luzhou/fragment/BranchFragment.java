/*
 * Shows a paged, searchable list of branch news items filtered by one organization type, and keeps
 * its rows in step with praise, collect and hit broadcasts. newInstance stores the type code and
 * an optional title in the arguments, onCreate reads them back, and initView builds the
 * RecyclerView and issues the first request. getNews is the single loading path: a refresh
 * replaces the adapter's data from page 1, a load-more appends the next page, and pageNum and
 * isHasNextPage carry the paging state between calls. View fields are bound in onCreateView and
 * cleared in onDestroyView, so code running when a request completes must tolerate a null
 * refreshLayout.
 */
package com.galtebex.luzhou.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.receiver.CollectBroadcastReceiver;
import com.galtebex.luzhou.receiver.NewsHitReceiver;
import com.galtebex.luzhou.receiver.PraiseBroadcastReceiver;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * Use the {@link BranchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BranchFragment extends BaseFragment implements PraiseBroadcastReceiver.PraiseBroadcastCallback,
        CollectBroadcastReceiver.CollectBroadcastCallback, NewsHitReceiver.NewsHitCallback {
    private static final String NEWS_CODE = "news_code";
    // ARG_PARAM2 is the setTitle for NewsListAdapter
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent as the pageSize of every request; kept as a String because PageRequest takes both page
     * fields as strings.
     */
    private static final String PAGE_SIZE = "10";

    //当是否有下页为true的时候，默认加载数据
    private boolean isHasNextPage = true;
    /**
     * Number of the next page to request, starting at 1; getNews resets it on refresh and advances
     * it only after a response reports a further page.
     */
    private int pageNum = 1;

    private NewsListAdapter mAdapter;
    private NewsModel model;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //点赞、收藏接收器
    private PraiseBroadcastReceiver praiseReceiver;
    private CollectBroadcastReceiver collectReceiver;
    // 新闻点击、评论接收器
    private NewsHitReceiver hitReceiver;
    private String mNewsCode;
    private String mParam2;
    @BindView(R.id.ed_search_keyword)
    EditText edSearchKeyword;
    @BindView(R.id.im_search)
    ImageView imSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Filter sent as deptName in every request; it changes only when the search text is tapped, so
     * later refreshes and load-more pages keep the last searched value.
     */
    private String keyWord="";

    public BranchFragment() {
    }

    /**
     * Both values go into the arguments Bundle rather than fields, so they are available again in
     * onCreate when the fragment is recreated from saved state.
     */
    public static BranchFragment newInstance(String mNewsCode, String mParam2) {
        BranchFragment fragment = new BranchFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_CODE, mNewsCode);
        args.putString(ARG_PARAM2, mParam2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_branch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The three receivers are built with this fragment as their callback; registerBroadcast
        // hands these same instances to localBroadcastManager and unRegisterBroadcast removes
        // them.
        praiseReceiver = new PraiseBroadcastReceiver(this);
        collectReceiver = new CollectBroadcastReceiver(this);
        hitReceiver = new NewsHitReceiver(this);
        super.onCreate(savedInstanceState);
        // Without arguments mNewsCode and mParam2 stay null; a null mParam2 only skips the adapter
        // title, while mNewsCode is put into the request map as it is.
        if (getArguments() != null) {
            mNewsCode = getArguments().getString(NEWS_CODE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new NewsModel();
    }

    @Override
    public void initView() {
        initListView();
        // Tapping the search text reads the current input once and reloads from page 1, so results
        // for an earlier keyword are replaced rather than appended to.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWord=edSearchKeyword.getText().toString();
                getNews(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        model.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点赞、收藏、点击量消息注册
     *
     */
    @Override
    public void registerBroadcast() {
        super.registerBroadcast();
        // Each receiver listens on its own local action string; senders must use exactly these
        // strings for the adapter updates below to run.
        IntentFilter praiseIntentFilter = new IntentFilter("intent.local.action.PRAISE");
        localBroadcastManager.registerReceiver(praiseReceiver, praiseIntentFilter);
        IntentFilter collectIntentFilter = new IntentFilter("intent.local.action.COLLECT");
        localBroadcastManager.registerReceiver(collectReceiver, collectIntentFilter);
        IntentFilter hitIntentFilter = new IntentFilter("intent.local.action.NEWS_HIT");
        localBroadcastManager.registerReceiver(hitReceiver, hitIntentFilter);
    }

    @Override
    public void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(praiseReceiver);
        localBroadcastManager.unregisterReceiver(collectReceiver);
        localBroadcastManager.unregisterReceiver(hitReceiver);
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // A login broadcast reloads the list from page 1.
        getNews(true);
    }

    /**
     * 点赞的广播接受者
     *
     */
    @Override
    public void onPraiseReceived() {
        // mAdapter is created in initListView, so these callbacks rely on initView having run
        // before a broadcast arrives.
        mAdapter.updatePraise();
    }

    /**
     * 收藏的广播接受者
     *
     */
    @Override
    public void onCollectReceived(int position) {
        mAdapter.updateCollect(position);
    }

    /**
     * 浏览点击量的广播接受者
     *
     */
    @Override
    public void onHitReceiver() {
        mAdapter.updateHit();
    }

    /**
     * 创建RecyclerView
     *
     */
    private void initListView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new NewsListAdapter(mCtx);
        //设置新闻列表的样式类型
        mAdapter.setNewsSecondType(2);
        if (!TextUtils.isEmpty(mParam2)) {
            mAdapter.setTitle(mParam2);
        }
        recyclerView.setAdapter(mAdapter);
        // Load-more asks for the next page only while the last response reported one; otherwise it
        // just stops the footer spinner so it does not keep spinning.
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
        // The first load runs after the adapter and listener are in place, so its result has an
        // adapter to fill.
        getNews(true);
    }

    /**
     * 获取新闻资讯中的子项新闻
     *
     */
    private void getNews(final boolean isRefresh) {
        // A load-more after the last page sends no request and only closes the spinners; a refresh
        // always proceeds.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }
        // A refresh starts over at page 1 with hasNextPage true, so a list that had reached its
        // end can page again.
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("deptName", keyWord);
        map.put("organization_type", mNewsCode);
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(map);
        model.getBranchNews(request, new BaseFragment.FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity entity) {
                Log.e("onSuccess: ",new Gson().toJson(entity));
                ArticleList articleList = entity.getArticleList();
                List<CmsArticle> list = articleList.getList();
                // Worked example: a refresh sends page 1; if the response says another page
                // exists, pageNum becomes 2 and the next load-more sends page 2; once a response
                // says there is none, pageNum stays put and later load-mores stop at the early
                // return.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                // A refresh replaces the adapter contents while load-more appends, so scrolling
                // down keeps the earlier pages.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // Closes whichever spinner started this request once the model reports completion.
                closeRefreshLayout();
            }
        });
    }

    /**
     * 刷新标志， 关闭刷新
     *
     */
    private void closeRefreshLayout() {
        // refreshLayout becomes null when onDestroyView unbinds, while a request started earlier
        // can still complete, so this check keeps a late callback off the destroyed view.
        if (refreshLayout == null) {
            return;
        }
        // Only the indicator that is actually running is finished, so one method serves both
        // pull-to-refresh and load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is the only handle that clears the bound fields; onDestroyView
        // calls it.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
