/*
 * Lists greeting cards fetched once from EGreetingModel in a vertical RecyclerView with a divider.
 * initView creates the model before initList, because initList ends by calling getAllData, which
 * uses it. A non-empty result replaces the adapter's contents. There is no paging or refresh, so
 * the list loads once per initView.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.EGreetingAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.greeting.EGreeting;
import com.galtebex.luzhou.entity.greeting.EGreetingList;
import com.galtebex.luzhou.model.EGreetingModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.List;

public class EGreetingCardActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EGreetingAdapter mAdapter;
    private EGreetingModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_card;
    }

    @Override
    public void initView() {
        initToolBar();
        // Must be set before initList, whose getAllData call needs the model.
        model = new EGreetingModel();
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        // Uses a second divider drawable with zero padding, so dividers run the full width of the
        // row.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider_2), 0));
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new EGreetingAdapter(mCtx);
        recyclerView.setAdapter(mAdapter);
        getAllData();
    }

    private void getAllData() {
        model.getGreetingList(new ActivityResultDisposer<EGreetingList>() {
            @Override
            public void onSuccess(EGreetingList result) {
                List<EGreeting> list = result.getList();
                // A null or empty result leaves the adapter's current contents unchanged instead
                // of clearing them.
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                }
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }
}
