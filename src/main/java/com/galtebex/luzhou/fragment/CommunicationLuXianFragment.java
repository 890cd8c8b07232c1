/*
 * Shows a one-column list of two entries, a mailbox and a forum, and opens the matching activity
 * on tap. initView always builds the toolbar and the list, so the list shows for everyone; login
 * is checked per tap through loginChecker instead of when the list is built.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.MailActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.circle.CircleActivity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

public class CommunicationLuXianFragment extends BaseFragment implements CommunicationAdapter.OnItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView functionList;

    private CommunicationAdapter mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Title constant that also labels the toolbar in initToolBar.
     */
    public static final String MODULE_NAME = "互动交流";
    private String mParam1;
    private String mParam2;

    public CommunicationLuXianFragment() {
    }

    public static CommunicationLuXianFragment newInstance(String param1, String param2) {
        CommunicationLuXianFragment fragment = new CommunicationLuXianFragment();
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
        // Position 0 is the mailbox and 1 the forum, matching getFunctions; when
        // loginChecker.check() returns false the tap launches nothing, and other positions are
        // ignored.
        switch (position) {
            case 0:
                if (loginChecker.check())
                    ActivityUtil.launchActivity(this, MailActivity.class);
                break;

            case 1:
                if (loginChecker.check())
                    ActivityUtil.launchActivity(this, CircleActivity.class);
                break;
        }
    }

    private void initFunctionList() {
        // A span count of 1 makes the grid lay out like a plain vertical list, one entry per row.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 1);
        functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(manager);
        // The adapter's click listener is this fragment, which is what routes taps to
        // onCommunicationItemClick by position.
        mAdapter = new CommunicationAdapter(mCtx, getFunctions());
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);
    }

    /**
     * Entry order here fixes the positions the click switch uses: index 0 mail, index 1 forum.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functionList = new ArrayList<>();

        NewsAggregationFunEntity mail = new NewsAggregationFunEntity();
        mail.setImage(R.mipmap.ic_comm_mail);
        mail.setName("党群信箱");
        functionList.add(mail);

        NewsAggregationFunEntity bbs = new NewsAggregationFunEntity();
        bbs.setImage(R.mipmap.ic_comm_bbs);
        bbs.setName("党员论坛");
        functionList.add(bbs);

        return functionList;
    }

    private void initToolBar() {
        mToolbar.setTitle(MODULE_NAME);

        // Navigation closes the host activity; this toolbar is not installed as an action bar
        // here.
        mToolbar.setNavigationOnClickListener(v -> mCtx.finish());
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_communication_lu_xian;
    }
}
