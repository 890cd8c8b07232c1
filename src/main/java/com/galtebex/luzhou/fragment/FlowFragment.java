/*
 * Party-affairs office tab: a three-column grid of function tiles, each of which opens its own
 * screen when tapped. initFunctionList builds the grid from getFunctions in initView when the page
 * is already visible, on the page's first showing, and again whenever a login arrives, so the tile
 * set matches the current user. Taps come back through onCommunicationItemClick, which matches
 * each tile's name against the same label constants used to build it. The party-map screen needs
 * coarse-location and phone-state permissions, and FlowFragmentPermissionsDispatcher routes those
 * checks and their results to the annotated handlers at the end.
 */
package com.galtebex.luzhou.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.HelpRecordListActivity;
import com.galtebex.luzhou.activity.JoinPartyActivity;
import com.galtebex.luzhou.activity.OutFlowActivity;
import com.galtebex.luzhou.activity.PartyFee2Activity;
import com.galtebex.luzhou.activity.PartyMapActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter2;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 事务的碎片页
 * 党务办公的主界面
 */
@RuntimePermissions
public class FlowFragment extends BaseFragment implements CommunicationAdapter2.OnItemClickListener {

    public static final String MODULE_NAME = "党务办公";
    /**
     * These labels are both the tile names shown in the grid and the keys of the switch in
     * onCommunicationItemClick, so editing one changes the visible text and the match together.
     */
    private static final String function_0 = "一键流出";//党务办公
    private static final String function_1 = "组织生活";//党务办公
    private static final String function_2 = "党费缴纳";//党务办公
    private static final String function_3 = "申请救助";//党务办公
    private static final String function_4 = "我要入党";//党务办公

    /**
     * Keys written by newInstance and read back in onCreate; a fragment created any other way
     * leaves mParam1 and mParam2 null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private UserModel userModel;

    @BindView(R.id.recyclerView)
    RecyclerView functionList;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    public FlowFragment() {
    }

    public static FlowFragment newInstance(String param1, String param2) {
        FlowFragment fragment = new FlowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_flow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initView() {
        initToolBar();
        // If the page is visible at creation the grid is built now; otherwise setUserVisibleHint
        // builds it the first time the page is shown.
        if (getUserVisibleHint()) initFunctionList();
    }

    /**
     * As a tab the grid, with its login check, is built when the page is first shown, not while
     * the host makes its pages.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // functionList stays null until the views are bound, so a hint that arrives earlier is
        // left to initView, and a non-null adapter means the grid already exists.
        if (isVisibleToUser && functionList != null && functionList.getAdapter() == null) initFunctionList();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // The grid is rebuilt unconditionally, so the committee-only fee tile appears or
        // disappears for the user who has just logged in.
        initFunctionList();
    }

    private void initToolBar() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills functionList, and the returned Unbinder is kept for onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls functionList; calling it a second time on the same binding throws
        // IllegalStateException.
        this.unbinder.unbind();
    }

    //党务办公
    @Override
    public void onCommunicationItemClick(NewsAggregationFunEntity item) {
        // Matching on the displayed name means a case fires only for a tile built in getFunctions
        // with exactly that label, and any other name does nothing.
        switch (item.getName()) {
            case function_0://"一键流出"
                if (loginChecker.check()) {
                    startActivity(new Intent(mCtx, OutFlowActivity.class));
                }
                break;
            case function_1://"组织生活"
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, ThreeMeetingsActivity.class);
                }
                break;
            case function_2://党费缴纳
                // Login, a non-null user and committee rights are checked again at tap time, apart
                // from the check made when the list was built; if any one of them fails, the
                // admin-only toast is shown.
                if (loginChecker.check() && user != null && (Authority.isCommittee(user))) {
                    ActivityUtil.launchActivity(this, PartyFee2Activity.class);
                } else {
                    ToastUtil.textToast(mCtx, "该功能只能支部管理员使用");
                }
                break;
            case function_3://申请救助
                if (loginChecker.check())
                    ActivityUtil.launchActivity(mCtx,HelpRecordListActivity.class);
                break;
            case function_4://"我要入党"
                // This is the one entry that opens its screen without a login check.
                ActivityUtil.launchActivity(mCtx, JoinPartyActivity.class);
                break;
        }
    }


    private void initFunctionList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 3);
        // The divider decoration is added only on the first build, because later rebuilds after a
        // login would otherwise add another divider each time.
        if (functionList.getAdapter() == null) {
            functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        }
        functionList.setLayoutManager(layoutManager);
        // Each call makes a new adapter that replaces the old one, so the tiles are recomputed
        // from the current login state.
        CommunicationAdapter2 mAdapter = new CommunicationAdapter2(mCtx, getFunctions());
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);

    }

    /**
     * Tile order sets the grid layout: function_1, function_0, the optional function_2, function_3
     * and then function_4. With three columns, a committee member sees five tiles in rows of 3 and
     * 2, and anyone else sees four tiles in rows of 3 and 1.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functions = new ArrayList<>();

        NewsAggregationFunEntity zzhd = new NewsAggregationFunEntity();
        zzhd.setImage(R.mipmap.v3_org_life);
        zzhd.setName(function_1);
        functions.add(zzhd);

        NewsAggregationFunEntity ylys = new NewsAggregationFunEntity();
        ylys.setImage(R.mipmap.v3_flow);
        ylys.setName(function_0);
        functions.add(ylys);

        if (loginChecker.check() && user != null && Authority.isCommittee(user)) {
            NewsAggregationFunEntity dfjn = new NewsAggregationFunEntity();
            dfjn.setImage(R.mipmap.v3_party_fee);
            dfjn.setName(function_2);
            functions.add(dfjn);
        }
        NewsAggregationFunEntity sqjz = new NewsAggregationFunEntity();
        sqjz.setImage(R.mipmap.v3_party_map);
        sqjz.setName(function_3);
        functions.add(sqjz);

        NewsAggregationFunEntity wrdf = new NewsAggregationFunEntity();
        wrdf.setImage(R.mipmap.v3_vr);
        wrdf.setName(function_4);
        functions.add(wrdf);

        return functions;
    }

    /**
     * Runs only once both permissions are held; the dispatcher calls it either directly or after a
     * successful permission request.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showPartyMap() {
        ActivityUtil.launchActivity(this, PartyMapActivity.class);
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForMap(final PermissionRequest request) {
        // The positive button passes the request on to the system permission dialog and the
        // negative button reports a denial. Touching outside the dialog does not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要一些基本权限来保证酒城先锋正常运行")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showDeniedForMap() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForMap() {
        // Reached after the user has chosen never to be asked again, so the app's system settings
        // page is the only way left to grant the permissions.
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要电话和定位权限来保证您可以使用党建地图");
        builder.setPositiveButton("去设置", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI built from this app's package name makes the details settings screen
            // open for this app.
            intent.setData(Uri.fromParts("package", mCtx.getPackageName(), null));
            startActivity(intent);
            dialog.dismiss();
        });
        builder.show().setCanceledOnTouchOutside(false);
    }

}
