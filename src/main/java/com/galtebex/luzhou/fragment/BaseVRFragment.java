/*
 * Shows a fixed list of six named entries, each paired with a web address, in a vertical list with
 * dividers, and opens LifeDetailActivity for whichever entry is tapped. initView builds the list
 * once: getData supplies the entries in code with no network call, and the fragment acts as the
 * adapter's click listener. onRecyclerViewItemClicked passes the tapped entry's name and address
 * to the detail screen.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.LifeDetailActivity;
import com.galtebex.luzhou.adapter.BaseVRAdapter;
import com.galtebex.luzhou.adapter.OnRecyclerViewItemClickListener;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.vr.BaseVR;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements the item click callback itself, so initList can register it with the
 * adapter through setListener(this).
 */
public class BaseVRFragment extends BaseFragment implements OnRecyclerViewItemClickListener<BaseVR> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseVRAdapter mAdapter;

    public static BaseVRFragment newInstance() {
        return new BaseVRFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initList();
    }

    private void initList() {
        // The divider uses a drawable and a padding read from resources, and the padding dimension
        // is cut down to an int pixel value.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        // The listener is set and the adapter is attached before setNewData, so the rows are
        // already clickable once the six entries show.
        mAdapter = new BaseVRAdapter(mCtx);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(getData());
    }

    /**
     * A new list of six entries is built on each call, in the order they appear on screen.
     */
    private List<BaseVR> getData() {
        List<BaseVR> list = new ArrayList<>();

        BaseVR vr1 = new BaseVR();
        vr1.setName("叙永");
        vr1.setUrl("https://696wc1vpu.720think.com/t/696wc1vpu");
        list.add(vr1);

        BaseVR vr2 = new BaseVR();
        vr2.setName("合江");
        vr2.setUrl("https://1d8uizqea.720think.com/t/1d8uizqea");
        list.add(vr2);

        BaseVR vr3 = new BaseVR();
        vr3.setName("江阳区");
        vr3.setUrl("https://f8ejasilv.720think.com/t/f8ejasilv");
        list.add(vr3);

        BaseVR vr4 = new BaseVR();
        vr4.setName("纳溪");
        vr4.setUrl("https://b003rcrf5.720think.com/t/b003rcrf5");
        list.add(vr4);

        BaseVR vr5 = new BaseVR();
        vr5.setName("龙马潭");
        vr5.setUrl("https://a731fqzjq.720think.com/t/a731fqzjq");
        list.add(vr5);

        BaseVR vr6 = new BaseVR();
        vr6.setName("泸县");
        vr6.setUrl("https://d7911tq3w.720think.com/t/d7911tq3w");
        list.add(vr6);

        return list;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_base_vr;
    }

    @Override
    public void onRecyclerViewItemClicked(BaseVR item) {
        // The strings "key_title" and "key_url" are the extra keys that LifeDetailActivity has to
        // read to get the name and the address.
        Intent intent = new Intent(getActivity(), LifeDetailActivity.class);
        intent.putExtra("key_title", item.getName());
        intent.putExtra("key_url", item.getUrl());
        startActivity(intent);
    }
}
