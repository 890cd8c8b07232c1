/*
 * Shows two short article lists, for the two-study and party-law categories, and a link for the
 * party-spirit category. initView creates the NewsModel first, because each list setup calls
 * getMaterialNews at once. That call asks for the first page of three articles, and on success
 * fills the adapter that matches the category code. Pull-to-refresh reloads both lists only when a
 * token is saved. Each request's completion stops the spinner. Tapping a section opens
 * NewsActivity with its code under "news_type".
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.adapter.CourseMaterialAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;

/**
 * 课程资料界面
 */
public class CourseMaterialFragment extends BaseFragment {
    /**
     * Bundle keys for the two strings passed through newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // 资料类别常量
    // 党性教育基地
    public static final String NAME_PARTY_SPIRIT = "党性教育基地";
    /**
     * Category codes go out as the "code" filter and as the "news_type" extra, and they pick which
     * list a response fills.
     */
    public static final String CODE_PARTY_SPIRIT = "0301";
    // “两学一做”
    public static final String NAME_TWO_STUDY = "两学一做";
    public static final String CODE_TWO_STUDY = "0302";
    // 党内法规
    public static final String NAME_PARTY_LAW = "党内法规";
    public static final String CODE_PARTY_LAW = "0303";
    /**
     * These view fields are filled by the binding class before initView runs.
     */
    @BindView(R.id.course_material_refresh) SwipeRefreshLayout refreshLayout;  // 下拉刷新控件
    /**
     * Party spirit has no inline list here; only this "more" link leads to it.
     */
    @BindView(R.id.course_material_party_spirit_more) TextView mTextSpirit;  // 党性教育基地查看更多控件
    /**
     * The cover stays visible until a non-empty result arrives for its category.
     */
    @BindView(R.id.course_material_two_study_cover) TextView mTextTwoCover;  // “两学一做”为空时占位控件
    @BindView(R.id.course_material_law_cover) TextView mTextLawCover; // 党内法规为空时占位控件

    @BindView(R.id.recyclerViewTwoStudy) RecyclerView recyclerViewTwoStudy;  // “两学一做”列表
    @BindView(R.id.recyclerViewLaw) RecyclerView recyclerViewLaw;  // 党内法规列表
    @BindView(R.id.course_material_two_study_layout) LinearLayout mLayoutTwoStudy; // “两学一做”点击布局
    @BindView(R.id.course_material_party_law_layout) LinearLayout mLayoutLaw; // 党内法规点击布局
    private CourseMaterialAdapter mAdapterTwo; // “两学一做”适配器
    private CourseMaterialAdapter mAdapterLaw; // 党内法规适配器

    private String mParam1;
    private String mParam2;
    /**
     * Created in initView and shared by every getMaterialNews call.
     */
    private NewsModel model;

    public CourseMaterialFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle so the fragment can be recreated by the system with the same
     * values.
     */
    public static CourseMaterialFragment newInstance(String param1, String param2) {
        CourseMaterialFragment fragment = new CourseMaterialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_material;
    }

    @Override
    public void initView() {
        // The model must exist before the two init methods run, since each starts a request
        // through it.
        model = new NewsModel();
        initTwoStudyList();
        initPartyLawList();
        initRefresh();
        // Each listener carries its own category code into the intent.
        mLayoutTwoStudy.setOnClickListener(new MaterialClickListener(CODE_TWO_STUDY));
        mLayoutLaw.setOnClickListener(new MaterialClickListener(CODE_PARTY_LAW));
        mTextSpirit.setOnClickListener(new MaterialClickListener(CODE_PARTY_SPIRIT));
    }

    /**
     * 获取资料数据
     * @param code 资料类别 code
     */
    public void getMaterialNews(final String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code); // 设置上传参数
        PageRequest request = new PageRequest();
        // Page 1 with size 3 asks for only the newest few articles, not a paged list.
        request.setPageNum("1");
        request.setPageSize("3");
        request.setWhereMap(params);
        model.getNews(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity data) {
                // An empty or null list leaves the cover and any earlier adapter data unchanged.
                List<CmsArticle> newsList = data.getArticleList().getList();
                if (newsList != null && newsList.size() > 0) {
                    // The final code parameter chooses the section; data for any other code, such
                    // as 0301, is dropped.
                    if (CODE_TWO_STUDY.equals(code)) { // “两学一做”列表
                        mTextTwoCover.setVisibility(View.GONE);
                        recyclerViewTwoStudy.setVisibility(View.VISIBLE);
                        mAdapterTwo.setNewData(newsList);
                    } else if (CODE_PARTY_LAW.equals(code)) { // 党内法规列表
                        mTextLawCover.setVisibility(View.GONE);
                        recyclerViewLaw.setVisibility(View.VISIBLE);
                        mAdapterLaw.setNewData(newsList);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // A refresh starts two requests, so the first one to complete already stops the
                // spinner.
                closeRefresh();
            }
        });
    }

    private void initTwoStudyList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerViewTwoStudy.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerViewTwoStudy.setLayoutManager(manager);
        // The adapter is given the category name.
        mAdapterTwo = new CourseMaterialAdapter(mCtx, NAME_TWO_STUDY);
        recyclerViewTwoStudy.setAdapter(mAdapterTwo);
        // Loading starts as soon as the list is set up, with no refresh gesture needed.
        getMaterialNews(CODE_TWO_STUDY);
    }

    private void initPartyLawList() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerViewLaw.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        recyclerViewLaw.setLayoutManager(manager);
        mAdapterLaw = new CourseMaterialAdapter(mCtx, NAME_PARTY_LAW);
        recyclerViewLaw.setAdapter(mAdapterLaw);
        getMaterialNews(CODE_PARTY_LAW);
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Without a token no request is sent, and the spinner is closed so it does not
                // stay on.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getMaterialNews(CODE_TWO_STUDY);
                    getMaterialNews(CODE_PARTY_LAW);
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // During the first loads nothing is refreshing, so this call has no effect then.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private class MaterialClickListener implements View.OnClickListener {
        private String code; // 资料类别 code

        MaterialClickListener(String code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mCtx, NewsActivity.class);
            // NewsActivity reads the category code from this "news_type" extra.
            intent.putExtra("news_type", code); // 资料类别参数
            startActivity(intent);
        }
    }
}
