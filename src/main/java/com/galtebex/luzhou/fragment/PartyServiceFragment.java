/*
 * Shows a three-column grid of five service entries and turns a tap on an entry into navigation to
 * the matching screen. initView builds the entry list, hands it to a CommunicationAdapter and
 * registers this fragment as the adapter's click listener, so taps come back through
 * onCommunicationItemClick with the entry's position. The first three entries open their screens
 * only when loginChecker.check() passes. The fourth opens NewsActivity with a fixed news type, and
 * the fifth opens LifeServiceActivity without any check.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.LifeServiceActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OpenActivity;
import com.galtebex.luzhou.activity.PartyMapActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link PartyServiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PartyServiceFragment extends BaseFragment implements CommunicationAdapter.OnItemClickListener{
    public static final String MODULE_NAME = "党建服务";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView)
    RecyclerView functionList;


    private String mParam1;
    private String mParam2;

    public PartyServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the argument bundle so they survive fragment re-creation and can be
     * read back in onCreate; either may be null.
     */
    public static PartyServiceFragment newInstance(String param1, String param2) {
        PartyServiceFragment fragment = new PartyServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor instead
        // of newInstance, and then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
        initToolBar();
        initFunctionList();
    }

    @Override
    public void onCommunicationItemClick(int position) {
        Intent intent = new Intent(mCtx, NewsActivity.class);
        switch (position) {
            case 0:
                // When the check returns false, no screen is opened for this entry.
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, WhistleRegisterActivity.class);
                }
                break;
            case 1:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, OpenActivity.class);
                }
                break;
            case 2:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, PartyMapActivity.class);
                }
                break;
            case 3:
                // Only this branch starts the intent built above, adding a news_type extra of "25"
                // for NewsActivity.
                intent.putExtra("news_type", "25");
                startActivity(intent);
                break;
            case 4:
                // Launched with the context rather than the fragment, and without a login check.
                ActivityUtil.launchActivity(mCtx, LifeServiceActivity.class);
                break;
            default:
        }
    }

    //生成数据
    private List<NewsAggregationFunEntity> getFunctions() {
        ArrayList<NewsAggregationFunEntity> list = new ArrayList<>();
        NewsAggregationFunEntity entity = new NewsAggregationFunEntity();
        NewsAggregationFunEntity whistle = new NewsAggregationFunEntity();
        whistle.setImage(R.mipmap.v3_whistle);
        whistle.setName("吹哨报道");
        list.add(whistle);
        NewsAggregationFunEntity wiki = new NewsAggregationFunEntity();
        wiki.setImage(R.mipmap.v3_wiki);
        wiki.setName("公开公示");
        list.add(wiki);
        NewsAggregationFunEntity surround = new NewsAggregationFunEntity();
        surround.setImage(R.mipmap.ic_service_org);
        surround.setName("附近党组织");
        list.add(surround);
        NewsAggregationFunEntity pong = new NewsAggregationFunEntity();
        pong.setImage(R.mipmap.v3_guidance);
        pong.setName("办事指南");
        list.add(pong);
        NewsAggregationFunEntity propaganda = new NewsAggregationFunEntity();
        propaganda.setImage(R.mipmap.v3_life_service);
        propaganda.setName("生活服务");
        list.add(propaganda);
        return list;
    }

    private void initToolBar(){
    }

    private void initFunctionList(){
        // Three columns with five entries give two rows: three cells on the first and two on the
        // second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
        functionList.addItemDecoration(new RecyclerSpace(1,getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(gridLayoutManager);
        CommunicationAdapter adapter = new CommunicationAdapter(mCtx, getFunctions());
        // Taps on grid cells reach onCommunicationItemClick through this listener.
        adapter.setItemClickListener(this);
        functionList.setAdapter(adapter);
    }

    @Override
    public int setContentView() {
        // Layout resource for this fragment; it must contain R.id.recyclerView, which the binding
        // requires.
        return R.layout.fragment_party_service;
    }
}
