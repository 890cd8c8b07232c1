/*
 * Builds a three-column grid of six tiles from the parallel NAMES and IMAGES arrays, and routes a
 * tap by its position. The first four positions open HomeMemberActivity with the matching column
 * code. The fifth opens DiffLocOrgActivity and the sixth BaseVRActivity. The tile order in NAMES,
 * IMAGES and CODES is what ties a tile to its target, so the three arrays must be kept in step.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务: the home-town article columns (HomeMemberActivity, one per column code), the
 * chambers of commerce' party organisations away from home (DiffLocOrgActivity) and the VR bases
 * (BaseVRActivity), whose pages open in LifeDetailActivity.
 */
public class LifeServiceActivity extends BaseActivity implements CommunicationAdapter.OnItemClickListener {

    /**
     * Column codes for the first four tiles only: index i is sent as the "code" extra for tile i.
     */
    private static final String[] CODES = {"011301", "011302", "011303", "011304"};
    /**
     * Six names: the tile at index i uses NAMES[i] and IMAGES[i], so IMAGES must be at least this
     * long.
     */
    private static final String[] NAMES = {"家乡风采", "外出务工政策", "在外商会党组织", "返乡创业", "异地商会", "基地VR"};
    private static final int[] IMAGES = {R.mipmap.ic_life_home_style, R.mipmap.ic_life_work_policy,
            R.mipmap.ic_life_commerce, R.mipmap.ic_life_return_home, R.mipmap.ic_life_remote_org, R.mipmap.v3_vr};

    @Override
    public int setContentViewId() {
        return R.layout.activity_life_service;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        List<NewsAggregationFunEntity> functions = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            NewsAggregationFunEntity fun = new NewsAggregationFunEntity();
            fun.setImage(IMAGES[i]);
            fun.setName(NAMES[i]);
            functions.add(fun);
        }
        RecyclerView functionList = findViewById(R.id.recyclerView);
        functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        // Three columns hold the six tiles as two rows of three.
        functionList.setLayoutManager(new GridLayoutManager(mCtx, 3));
        CommunicationAdapter adapter = new CommunicationAdapter(mCtx, functions);
        adapter.setItemClickListener(this);
        functionList.setAdapter(adapter);
    }

    @Override
    public void onCommunicationItemClick(int position) {
        // Example: position 2 opens HomeMemberActivity with "011303"; position 4 (equal to
        // CODES.length) opens DiffLocOrgActivity; position 5 opens BaseVRActivity.
        if (position < CODES.length) {
            startActivity(new Intent(mCtx, HomeMemberActivity.class).putExtra("code", CODES[position]));
        } else {
            startActivity(new Intent(mCtx, position == CODES.length ? DiffLocOrgActivity.class : BaseVRActivity.class));
        }
    }
}
