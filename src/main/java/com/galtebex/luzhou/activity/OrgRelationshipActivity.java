package com.galtebex.luzhou.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.OrgRelationshipAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.branch.OrgRelationship;
import com.galtebex.luzhou.entity.branch.OrgRelationshipResult;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.List;

/**
 * 党员信息转移: the transfers of party members' organisational relationship out of or into the
 * user's branch (OrgRelationshipAdapter rows); pulled down, the list is loaded again.
 */
public class OrgRelationshipActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.org_relationship_empty)
    TextView mTextEmpty;

    private OrgRelationshipAdapter mAdapter;

    private BranchConstructionModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_org_relationship;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new BranchConstructionModel();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        mAdapter = new OrgRelationshipAdapter(this);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.color_text_send,
                R.color.color_announcement_badge);
        refreshLayout.setOnRefreshListener(this::getTransferList);

        getTransferList();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void getTransferList() {
        model.getTransferList(new ActivityResultDisposer<OrgRelationshipResult>() {
            @Override
            public void onSuccess(OrgRelationshipResult result) {
                List<OrgRelationship> list = result.getList();
                if (list != null) {
                    mAdapter.setNewData(list);
                }
                // The placeholder shows while there is no row.
                mTextEmpty.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
