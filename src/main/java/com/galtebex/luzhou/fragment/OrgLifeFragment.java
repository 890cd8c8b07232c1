/*
 * Presents a two-column grid of five fixed function tiles under a toolbar titled with the module
 * name, and routes taps on the tiles to other screens. getFunctions builds the tile list in a
 * fixed order, and onCommunicationItemClick maps the tapped position back to a target by that same
 * order, so the two must change together. The first tile opens the news list with a type extra and
 * needs no login. The other four start their screens only when loginChecker.check() returns true.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.DemocraticAppraisalActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OrganizeActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives tile taps from CommunicationAdapter through its OnItemClickListener interface.
 */
public class OrgLifeFragment extends BaseFragment implements CommunicationAdapter.OnItemClickListener {
    public static final String MODULE_NAME = "组织生活";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView functionList;
    private String mParam1;
    private String mParam2;
    private CommunicationAdapter mAdapter;

    public OrgLifeFragment() {
    }

    public static OrgLifeFragment newInstance(String param1, String param2) {
        OrgLifeFragment fragment = new OrgLifeFragment();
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
    public void initView() {
        initToolBar();
        initFunctionList();
    }

    @Override
    public void onCommunicationItemClick(int position) {
        switch (position) {
            case 0:
                // Opens NewsActivity directly with news_type "0105", with no login check.
                Intent intent = new Intent(mCtx, NewsActivity.class);
                intent.putExtra("news_type", "0105");
                startActivity(intent);
                break;
            case 1:
                // When check() returns false, nothing is launched from this branch.
                if (loginChecker.check())
                    ActivityUtil.launchActivity(mCtx, ThreeMeetingsActivity.class);
                break;
            case 2:
                if (loginChecker.check())
                    ActivityUtil.launchActivity(mCtx, DemocraticAppraisalActivity.class);
                break;
            case 3:
                if (loginChecker.check())
                    ActivityUtil.launchActivity(mCtx, OrganizeActivity.class);
                break;
            case 4:
                if (loginChecker.check())
                    ActivityUtil.launchActivity(mCtx, WhistleRegisterActivity.class);
                break;
        }
    }

    private void initFunctionList() {
        // Two columns with five tiles give three rows, the last holding a single tile.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 2);
        functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(layoutManager);
        // Tiles are built once here; the adapter receives the list, and taps come back through
        // this fragment as the listener.
        mAdapter = new CommunicationAdapter(mCtx, getFunctions());
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);
    }

    private List<NewsAggregationFunEntity> getFunctions() {
        // The order of the additions below defines the tile positions that
        // onCommunicationItemClick switches on.
        List<NewsAggregationFunEntity> list = new ArrayList<>();
        NewsAggregationFunEntity studyLearn = new NewsAggregationFunEntity();
        studyLearn.setImage(R.mipmap.ic_org_two_study);
        studyLearn.setName("两学一做");
        list.add(studyLearn);
        NewsAggregationFunEntity threeMeeting = new NewsAggregationFunEntity();
        threeMeeting.setImage(R.mipmap.ic_org_three_meeting);
        threeMeeting.setName("三会一课");
        list.add(threeMeeting);
        NewsAggregationFunEntity democracy = new NewsAggregationFunEntity();
        democracy.setImage(R.mipmap.ic_org_democracy);
        democracy.setName("民主评议");
        list.add(democracy);
        NewsAggregationFunEntity organize = new NewsAggregationFunEntity();
        organize.setImage(R.mipmap.ic_org_activities);
        organize.setName("组织活动");
        list.add(organize);
        NewsAggregationFunEntity whistleRegister = new NewsAggregationFunEntity();
        whistleRegister.setImage(R.mipmap.ic_org_whistle_register);
        whistleRegister.setName("吹哨报道");
        list.add(whistleRegister);
        return list;
    }

    private void initToolBar() {
        mToolbar.setTitle(MODULE_NAME);
        // The navigation button finishes mCtx rather than popping this fragment.
        mToolbar.setNavigationOnClickListener(view -> mCtx.finish());
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_org_life;
    }
}
