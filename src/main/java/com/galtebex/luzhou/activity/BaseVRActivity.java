/*
 * Lists a fixed set of named links and opens the chosen one in LifeDetailActivity. initView sets
 * up the toolbar and then the list, which gets a divider, a vertical layout and an adapter. The
 * adapter reports clicks back to this activity, which passes the item's name and url on as extras.
 * The data is built locally in getData, with no network call.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.BaseVRAdapter;
import com.galtebex.luzhou.adapter.OnRecyclerViewItemClickListener;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.vr.BaseVR;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-click listener itself, so the adapter calls straight back into
 * onRecyclerViewItemClicked with the tapped entry.
 */
public class BaseVRActivity extends BaseActivity implements OnRecyclerViewItemClickListener<BaseVR> {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseVRAdapter mAdapter;

    @Override
    public void initView() {
        initToolBar();

        initList();
    }

    @Override
    public void onRecyclerViewItemClicked(BaseVR baseVR) {
        Intent intent = new Intent(this, LifeDetailActivity.class);
        // These extra keys are plain strings, so they must match the keys the detail screen reads.
        intent.putExtra("key_title", baseVR.getName());
        intent.putExtra("key_url", baseVR.getUrl());
        startActivity(intent);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        // The divider is drawn from the shared drawable and inset by the dimension's pixel value,
        // truncated to an int.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new BaseVRAdapter(mCtx);
        // The listener is set before the adapter is attached and filled, so the very first tap
        // already reaches this activity.
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(getData());
    }

    /**
     * Builds a new list of six entries on each call, in display order; editing entries here is the
     * only way to change what the screen lists.
     */
    private List<BaseVR> getData() {
        List<BaseVR> list = new ArrayList<>();

        BaseVR baseVR_01 = new BaseVR();
        baseVR_01.setName("叙永");
        baseVR_01.setUrl("https://696wc1vpu.720think.com/t/696wc1vpu");
        list.add(baseVR_01);

        BaseVR baseVR_02 = new BaseVR();
        baseVR_02.setName("合江");
        baseVR_02.setUrl("https://1d8uizqea.720think.com/t/1d8uizqea");
        list.add(baseVR_02);

        BaseVR baseVR_03 = new BaseVR();
        baseVR_03.setName("江阳区");
        baseVR_03.setUrl("https://f8ejasilv.720think.com/t/f8ejasilv");
        list.add(baseVR_03);

        BaseVR baseVR_04 = new BaseVR();
        baseVR_04.setName("纳溪");
        baseVR_04.setUrl("https://b003rcrf5.720think.com/t/b003rcrf5");
        list.add(baseVR_04);

        BaseVR baseVR_05 = new BaseVR();
        baseVR_05.setName("龙马潭");
        baseVR_05.setUrl("https://a731fqzjq.720think.com/t/a731fqzjq");
        list.add(baseVR_05);

        BaseVR baseVR_06 = new BaseVR();
        baseVR_06.setName("泸县");
        baseVR_06.setUrl("https://d7911tq3w.720think.com/t/d7911tq3w");
        list.add(baseVR_06);

        return list;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_base_vr;
    }
}
