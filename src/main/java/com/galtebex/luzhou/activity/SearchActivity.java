/*
 * Paged article search by title. search() trims and stores the key word and starts a refresh, and
 * the refresh layout's pull and load-more gestures go on with that stored key word. getArticles
 * builds a page request with the key word under "name" and sends it to BranchConstructionModel or
 * NewsModel, according to the intent flag read once in initView. Refresh and load more share the
 * paging state in pageNum and isHasNextPage, and requestSeq lets a newer refresh drop the answers
 * to older requests. Both models are cancelled in onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.news.ArticleList;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Article search by title, paged. Opened from the home page it searches all articles (the article
 * list call); opened from 支部工作展示 with key_search_key=true it searches the branch work
 * display articles. The key word goes into the whereMap as "name".
 */
public class SearchActivity extends BaseActivity {

    /**
     * true: search the branch work display articles instead of all articles.
     */
    public static final String KEY_SEARCH_KEY = "key_search_key";

    /**
     * Page size as text, as PageRequest takes it.
     */
    private static final String PAGE_SIZE = "10";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.search_key_word)
    EditText mEditKeyWord;
    @BindView(R.id.search_btn)
    TextView mBtnSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NewsListAdapter mAdapter;

    private NewsModel newsModel;
    private BranchConstructionModel branchModel;

    /**
     * Read once in initView. It decides both the adapter's second type and which model getArticles
     * calls.
     */
    private boolean isBranchWork;

    /**
     * The key word of the search shown; load-more pages go on with it.
     */
    private String keyWord;

    /**
     * The 1-based page to ask for next. It is reset to 1 by every refresh and moves on only when
     * an answer reports a next page.
     */
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    /**
     * Bumped by every refresh; answers to an older request are dropped.
     */
    private int requestSeq;

    @Override
    public int setContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        isBranchWork = getIntent().getBooleanExtra(KEY_SEARCH_KEY, false);
        newsModel = new NewsModel();
        branchModel = new BranchConstructionModel();

        initToolBar();
        initList();

        mBtnSearch.setOnClickListener(v -> search());
        mEditKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        newsModel.cancel();
        branchModel.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new NewsListAdapter(mCtx);
        if (isBranchWork) {
            // Only the branch work mode sets a second type; otherwise the adapter keeps its own.
            mAdapter.setNewsSecondType(NewsListAdapter.NEWS_SECOND_TYPE_BRANCH_WORK);
        }
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Before the first search keyWord is null, so both gestures only close the layout.
                if (isHasNextPage && keyWord != null) {
                    getArticles(false);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (keyWord != null) {
                    getArticles(true);
                } else {
                    closeRefreshLayout();
                }
            }
        });
    }

    /**
     * Starts a new search with the typed key word; an empty key word is refused with a toast.
     */
    private void search() {
        String word = mEditKeyWord.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtil.textToast(mCtx, "请输入关键字");
            return;
        }
        // Stored only when non-empty, so a refused key word leaves the previous search in place
        // for paging.
        keyWord = word;
        getArticles(true);
    }

    private void getArticles(final boolean isRefresh) {
        // Load more after the last page ends at once; a refresh always goes on.
        if (!isHasNextPage && !isRefresh) {
            closeRefreshLayout();
            return;
        }

        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        }
        // A refresh takes a new sequence number, while load more reuses the current one. For
        // example, a refresh takes 1, a load more also uses 1, and a new refresh takes 2; the late
        // answer for 1 is then dropped in onSuccess and onComplete.
        final int seq = isRefresh ? ++requestSeq : requestSeq;

        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("name", keyWord);
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);

        ResultDisposer<NewsDataEntity> disposer = new ActivityResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity newsDataEntity) {
                // A stale answer changes neither the list nor the paging state.
                if (seq != requestSeq) {
                    return;
                }
                ArticleList articleList = newsDataEntity.getArticleList();
                List<CmsArticle> list = articleList.getList();

                // pageNum moves on only when another page exists. After the last page it stays
                // put, and later load-mores stop at the check at the top.
                isHasNextPage = articleList.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }

                // A null page is treated as an empty one.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A refresh replaces the list and tells the user when nothing matched; load more
                // appends.
                if (isRefresh) {
                    mAdapter.setNewData(list);
                    if (list.isEmpty()) {
                        ToastUtil.textToast(mCtx, "没有找到相关文章");
                    }
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                // A stale answer leaves the layout alone; the newer request closes it.
                if (seq != requestSeq) {
                    return;
                }
                closeRefreshLayout();
            }
        };

        if (isBranchWork) {
            branchModel.getWorkDisplay(request, disposer);
        } else {
            newsModel.getNews(request, disposer);
        }
    }

    private void closeRefreshLayout() {
        // Each state is finished only while it runs. A search started by the button, with no
        // gesture in progress, leaves the layout as it is.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
