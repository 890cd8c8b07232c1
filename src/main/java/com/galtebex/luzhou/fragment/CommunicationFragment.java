/*
 * Shows a two-column grid of six entries, each opening its own activity when tapped. The grid is
 * built only for a logged-in user: initView builds it when a token is stored, and otherwise
 * nothing is built until the login broadcast reaches onLoginReceived, which builds it then. The
 * item list and the click switch share one order, so list index N always maps to case N.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.EGreetingCardActivity;
import com.galtebex.luzhou.activity.MailActivity;
import com.galtebex.luzhou.activity.MaterialTasksManagerActivity;
import com.galtebex.luzhou.activity.QuestionnaireActivity;
import com.galtebex.luzhou.activity.VoteActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.circle.CircleActivity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

public class CommunicationFragment extends BaseFragment implements CommunicationAdapter.OnItemClickListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView functionList;

    @BindView(R.id.communication_cover)
    TextView mTextCover;

    // 此方法为接收登录完成的广播所接收的方法；
    @Override
    public void onLoginReceived() {
        super.onLoginReceived();

        // This can run after initView has already built the grid, which is why initFunctionList
        // checks the adapter before adding its decoration.
        initFunctionList();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_communication;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public CommunicationFragment() {
    }

    /**
     * Stores both strings in the argument Bundle rather than in fields, since arguments survive
     * the system recreating the fragment; onCreate reads them back.
     */
    public static CommunicationFragment newInstance(String param1, String param2) {
        CommunicationFragment fragment = new CommunicationFragment();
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

        // An empty or missing token leaves the list unbuilt here, because TextUtils.isEmpty treats
        // null and "" alike.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            initFunctionList();
        }
    }

    @Override
    public void onCommunicationItemClick(int position) {
        // Positions follow getFunctions: 0 vote, 1 questionnaire, 2 material transfer, 3 mail, 4
        // e-card, 5 circle; any other position is ignored.
        switch (position) {
            case 0:
                ActivityUtil.launchActivity(this, VoteActivity.class);
                break;

            case 1:
                ActivityUtil.launchActivity(this, QuestionnaireActivity.class);
                break;

            case 2:
                ActivityUtil.launchActivity(this, MaterialTasksManagerActivity.class);
                break;

            case 3:
                ActivityUtil.launchActivity(this, MailActivity.class);
                break;

            case 4:
                ActivityUtil.launchActivity(this, EGreetingCardActivity.class);
                break;

            case 5:
                ActivityUtil.launchActivity(this, CircleActivity.class);
                break;
        }
    }

    private void initFunctionList() {
        functionList.setVisibility(View.VISIBLE);
        // Swaps the cover text for the list, so once the grid is built the placeholder is hidden.
        mTextCover.setVisibility(View.GONE);

        GridLayoutManager manager = new GridLayoutManager(mCtx, 2);
        // This method can run twice, from initView and again after login; the adapter is still
        // null only on the first run, so the divider decoration is added once instead of a second
        // one stacking on top.
        if (functionList.getAdapter() == null) {
            functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        }
        functionList.setLayoutManager(manager);
        // Each run makes a fresh adapter over a freshly built list and replaces the old one.
        CommunicationAdapter mAdapter = new CommunicationAdapter(mCtx, getFunctions());
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);
    }

    /**
     * Builds the six entries in the order the click switch relies on; inserting or reordering one
     * shifts every later position.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functionList = new ArrayList<>();

        NewsAggregationFunEntity vote = new NewsAggregationFunEntity();
        vote.setImage(R.mipmap.comm_vote);
        vote.setName("在线投票");
        functionList.add(vote);

        NewsAggregationFunEntity questionnaire = new NewsAggregationFunEntity();
        questionnaire.setImage(R.mipmap.comm_questionaire);
        questionnaire.setName("问卷调查");
        functionList.add(questionnaire);

        NewsAggregationFunEntity materialTranfic = new NewsAggregationFunEntity();
        materialTranfic.setImage(R.mipmap.comm_material_transfer);
        materialTranfic.setName("资料传递");
        functionList.add(materialTranfic);

        NewsAggregationFunEntity advice = new NewsAggregationFunEntity();
        advice.setImage(R.mipmap.comm_advice);
        advice.setName("意见箱");
        functionList.add(advice);

        NewsAggregationFunEntity egreeting = new NewsAggregationFunEntity();
        egreeting.setImage(R.mipmap.comm_egreeting);
        egreeting.setName("电子贺卡");
        functionList.add(egreeting);

        NewsAggregationFunEntity circle = new NewsAggregationFunEntity();
        circle.setImage(R.mipmap.comm_circle);
        circle.setName("支部朋友圈");
        functionList.add(circle);

        return functionList;
    }

    private void initToolBar() {
        // The host activity must be an AppCompatActivity, because the next line casts mCtx to one
        // to install the toolbar as its action bar; any other host would throw ClassCastException.
        mToolbar.setTitle("互动交流");
        ((AppCompatActivity) mCtx).setSupportActionBar(mToolbar);


        // The toolbar's navigation button closes the whole host activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(v -> mCtx.finish());
    }
}
