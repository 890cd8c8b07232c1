/*
 * Shows a vertical list of remote party departments, with dividers between rows, fetched through
 * CommerceModel in a single request. initView creates the model, sets up the RecyclerView with a
 * CommerceAdapter and then sends the request. The success callback passes the list from the
 * returned page to the adapter.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.CommerceAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.commerce.CommerceResult;
import com.galtebex.luzhou.entity.commerce.PartyRemoteDept;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.CommerceModel;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.List;

public class DiffLocOrgListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private CommerceModel model;
	private CommerceAdapter mAdapter;

	public static DiffLocOrgListFragment newInstance(){
		DiffLocOrgListFragment fragment = new DiffLocOrgListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_diff_loc_org_list;
	}

	@Override
	public void initView() {
		// The model has to exist before getList runs, because the request goes through it.
		model = new CommerceModel();

		initListView();
		getList();
	}

	private void initListView() {
		LinearLayoutManager manager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
		// The divider drawable and its padding come from resources, and the int cast truncates the
		// dimension to whole pixels.
		recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
				(int) mRes.getDimension(R.dimen.item_divider_padding)));
		recyclerView.setLayoutManager(manager);

		mAdapter = new CommerceAdapter(mCtx);
		recyclerView.setAdapter(mAdapter);
	}

	private void getList() {
		// Asking for page 1 with a page size of 10000 loads the whole list in one request, so this
		// screen does no paging or load-more handling.
		PageRequest pageRequest = new PageRequest();
		pageRequest.setPageNum("1");
		pageRequest.setPageSize("10000");
		model.getCommercesList(pageRequest, new FragmentResultDisposer<CommerceResult>(){
			@Override
			public void onSuccess(CommerceResult data) {
				List<PartyRemoteDept> list = data.getPageInfo().getList();
				// A null list leaves the adapter unchanged, so it keeps showing what it had
				// before, which at first is nothing.
				if (list != null){
					mAdapter.setNewData(list);
				}
			}
		});
	}
}
