/*
 * Lists evaluations for the review passed in the host intent. mParam1 picks the list type; it is
 * sent to the server as "type" and given to AppraiseOthersAdapter. initView reads the PartyReview,
 * sets up the list and the pull-to-refresh, and loads the data through getReviewEvaluateList. The
 * list loads again on pull-to-refresh and whenever the local broadcast with action
 * intent.localACTION_APPRAISE_OTHER reaches AppraiseOtherReceiver, which calls
 * onAppraiseOtherSuccess. registerBroadcast and unRegisterBroadcast expect mReceiver to have been
 * created by initReceiver already.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.AppraiseOthersAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.democratic.AppraiseOthersResult;
import com.galtebex.luzhou.entity.democratic.PartyReview;
import com.galtebex.luzhou.entity.democratic.PartyReviewSelf;
import com.galtebex.luzhou.model.DemocraticAppraisalModel;
import com.galtebex.luzhou.receiver.AppraiseOtherReceiver;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AppraiseOthersListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppraiseOthersListFragment extends BaseFragment implements AppraiseOtherReceiver.OnAppraiseOther {

    /**
     * These values are sent as the request's type; TYPE_APPRAISE_RESULT also passes the review's
     * status to the adapter.
     */
    public static final int TYPE_APPRAISE_OTHERS = 1;
    public static final int TYPE_APPRAISE_RESULT = 2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mParam1;
    private String mParam2;

    private DemocraticAppraisalModel model;
    private PartyReview entity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    private AppraiseOthersAdapter mAdapter;
    private AppraiseOtherReceiver mReceiver;

    public AppraiseOthersListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AppraiseOthersListFragment.
     */
    public static AppraiseOthersListFragment newInstance(int param1, String param2) {
        AppraiseOthersListFragment fragment = new AppraiseOthersListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView() {
        // Same extra key as AppraiseFragment; a null entity makes getOthersList show the retry
        // toast instead of requesting.
        entity = mCtx.getIntent().getParcelableExtra(AppraiseFragment.KEY_APPRAISE);
        model = new DemocraticAppraisalModel();
        initListView();
        initRefresh();
        getOthersList();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Only broadcasts with exactly this action string reach the receiver.
        IntentFilter filter = new IntentFilter("intent.localACTION_APPRAISE_OTHER");
        localBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // Passing this fragment as the callback is what routes each matching broadcast to
        // onAppraiseOtherSuccess.
        mReceiver = new AppraiseOtherReceiver(this);
    }

    @Override
    public void onAppraiseOtherSuccess() {
        getOthersList();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // Adds a divider drawable between rows, inset by the item_divider_padding dimension.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), ((int) mRes.getDimension(R.dimen.item_divider_padding))));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AppraiseOthersAdapter(mCtx, mParam1);
        // The review status is only given to the adapter in result mode and only when a review was
        // passed in.
        if (entity != null && mParam1 == TYPE_APPRAISE_RESULT) {
            mAdapter.setAppraiseStatus(entity.getReviewStatus());
        }
        recyclerView.setAdapter(mAdapter);
        // initView calls initRefresh after this, and SwipeRefreshLayout keeps a single listener,
        // so the listener set there replaces this one.
        refreshLayout.setOnRefreshListener(() -> getOthersList());
    }

    private void getOthersList() {
        if (entity != null) {
            HashMap<String, String> body = new HashMap<>();
            body.put("reviewId", String.valueOf(entity.getId()));
            body.put("type", String.valueOf(mParam1));
            model.getReviewEvaluateList(body, new FragmentResultDisposer<AppraiseOthersResult>() {
                @Override
                public void onSuccess(AppraiseOthersResult data) {
                    List<PartyReviewSelf> evaluateList = data.getReviewEvaluateList();
                    // A null or empty list leaves the rows already shown unchanged.
                    if (evaluateList != null && evaluateList.size() > 0) {
                        mAdapter.setNewData(evaluateList);
                    }
                }
            });
        } else {
            ToastUtil.textToast(mCtx, "未查询到数据，请退出后重试");
        }
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // Reloads only while a token is stored, but the spinner is still closed below
                // either way.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    getOthersList();
                }
                // The spinner is closed after a fixed 2000 ms, whether or not the request has
                // finished.
                new Handler().postDelayed(() -> closeRefresh(), 2000L);
            });
        }
    }

    private void closeRefresh() {
        // Only stops the spinner if it is still showing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_appraise_others_list;
    }
}
