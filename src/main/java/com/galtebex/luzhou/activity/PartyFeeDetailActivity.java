/*
 * Shows the member payment list for one party fee record, identified by a long id passed in the
 * launching intent. initView sets up the toolbar, reads the id, creates the PartyFeeModel and then
 * builds the list, and building the list immediately requests the detail. The model must therefore
 * exist before initList runs, because getList uses it. A successful response replaces the adapter
 * contents with the record's member list.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.PartyFeeDetailAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.partyfee.PartyFeeDetailResult;
import com.galtebex.luzhou.model.PartyFeeModel;
import com.galtebex.luzhou.view.ItemDivider;

public class PartyFeeDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the record id as a long.
     */
    public static final String KEY_RECORD_ID = "key_record_id";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PartyFeeDetailAdapter mAdapter;
    /**
     * -1 means that no id was given. It is also the default when the extra is absent, and getList
     * skips the request for any negative value.
     */
    private long recordId = -1;
    private PartyFeeModel partyFeeModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        recordId = getIntent().getLongExtra(KEY_RECORD_ID,-1);
        partyFeeModel = new PartyFeeModel();
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        mAdapter = new PartyFeeDetailAdapter(this);
        recyclerView.setAdapter(mAdapter);
        getList();
    }

    private void getList() {
        // Without a valid id no request is sent, so the list stays empty.
        if (recordId < 0){
            return;
        }
        partyFeeModel.getPayDetail(recordId, new ActivityResultDisposer<PartyFeeDetailResult>() {
            @Override
            public void onSuccess(PartyFeeDetailResult partyFeeDetailResult) {
                mAdapter.setNewData(partyFeeDetailResult.getPayMemberList());
            }
        });
    }

    private void initToolBar() {
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
