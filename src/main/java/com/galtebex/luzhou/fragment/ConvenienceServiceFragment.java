package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.BranchDetailActivity;
import com.galtebex.luzhou.activity.HospitalActivity;
import com.galtebex.luzhou.activity.LifeDetailActivity;
import com.galtebex.luzhou.activity.PartyFeeActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;
import com.galtebex.luzhou.adapter.CommunicationAdapter;
import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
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
 * The annotated permission methods below are called by the helper that PermissionsDispatcher
 * generates for this class, so they keep package visibility.
 */
@RuntimePermissions
public class ConvenienceServiceFragment extends BaseFragment implements CommunicationAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView functionList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private CommunicationAdapter mAdapter;
    public static final String MODULE_NAME = "便民服务";

    public ConvenienceServiceFragment() {
    }

    /**
     * The arguments are stored in a Bundle so they survive recreation of the fragment.
     */
    public static ConvenienceServiceFragment newInstance(String param1, String param2) {
        ConvenienceServiceFragment fragment = new ConvenienceServiceFragment();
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
        // Every branch checks login first. If the check fails, the tap does nothing.
        Intent intent = new Intent(mCtx, LifeDetailActivity.class);
        switch (position) {
            case 0:
                // Position 0 passes the user's department id as "key_dept_id" to
                // BranchDetailActivity.
                if (loginChecker.check()) {
                    Intent branchIntent = new Intent(mCtx, BranchDetailActivity.class);
                    branchIntent.putExtra("key_dept_id", user.getDeptId());
                    startActivity(branchIntent);
                }
                break;

            case 1:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, ThreeMeetingsActivity.class);
                }
                break;

            case 2:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, WhistleRegisterActivity.class);
                }
                break;

            // The fee screen opens only for a logged-in, non-null user who is a committee member.
            // Everyone else gets no response.
            case 3:
                if (loginChecker.check()) {
                    if (user != null) {
                        if (Authority.isCommittee(user)) {
                            ActivityUtil.launchActivity(this, PartyFeeActivity.class);
                        }
                    }
                }
                break;

            case 4:
                ConvenienceServiceFragmentPermissionsDispatcher.showHospitalMapWithPermissionCheck(this);
                break;
        }

        if (!TextUtils.isEmpty("")) {
            intent.putExtra("key_title", mAdapter.getTitle(position));
            intent.putExtra("key_url", "");
            startActivity(intent);
        }
    }

    private void startAliPay() {
        Intent aliPayIntent = MyApplication.getApplication().getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
        String message;
        if (aliPayIntent != null) {
            message = "进入支付宝首页 -> 搜索'生活缴费'";
        } else message = "您还没安装支付宝，请先下载安装";

        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (aliPayIntent != null) startActivity(aliPayIntent);
            else {
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.alipay.com/index.htm"));
                startActivity(downloadIntent);
            }
                //意味着需要进入支付宝下载页面下载
        });

        if (!isDetached())
            builder.show();
    }

    private void initFunctionList() {
        // Three columns hold the five entries as one full row of three plus a row of two.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 3);
        functionList.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        functionList.setLayoutManager(manager);
        mAdapter = new CommunicationAdapter(mCtx, getFunctions());
        mAdapter.setItemClickListener(this);
        functionList.setAdapter(mAdapter);
    }

    /**
     * The list order fixes the positions 0 to 4 that onCommunicationItemClick switches on.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functionList = new ArrayList<>();

        NewsAggregationFunEntity branchDetail = new NewsAggregationFunEntity();
        branchDetail.setImage(R.mipmap.v3_branch_detail);
        branchDetail.setName("支部详情");
        functionList.add(branchDetail);

        NewsAggregationFunEntity organizationMeeting = new NewsAggregationFunEntity();
        organizationMeeting.setImage(R.mipmap.v3_org_life);
        organizationMeeting.setName("组织生活会");
        functionList.add(organizationMeeting);

        NewsAggregationFunEntity whistle = new NewsAggregationFunEntity();
        whistle.setImage(R.mipmap.v3_whistle);
        whistle.setName("吹哨报道");
        functionList.add(whistle);

        NewsAggregationFunEntity partyFee = new NewsAggregationFunEntity();
        partyFee.setImage(R.mipmap.v3_party_fee);
        partyFee.setName("党费缴纳");
        functionList.add(partyFee);

        NewsAggregationFunEntity hospital = new NewsAggregationFunEntity();
        hospital.setImage(R.mipmap.v3_party_map);
        hospital.setName("医院地图");
        functionList.add(hospital);

        return functionList;
    }

    /**
     * Both permissions must be granted before HospitalActivity starts. The same two permissions
     * are listed on each related annotation, so they have to change together.
     */
    @NeedsPermission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"})
    void showHospitalMap() {
        ActivityUtil.launchActivity(this, HospitalActivity.class);
    }

    @OnShowRationale({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"})
    void showRationaleForMap(PermissionRequest request) {
        new AlertDialog.Builder(mCtx).setMessage("我们需要一些基本权限来保证酒城先锋正常运行")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @OnPermissionDenied({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"})
    void showDeniedForMap() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"})
    void showNeverAskForMap() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要电话和定位权限来保证您可以使用医院地图");
        builder.setPositiveButton("去设置", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" URI names this app, so settings open on its own details page.
            Uri uri = Uri.fromParts("package", mCtx.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss();
        });
        builder.show().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ConvenienceServiceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initToolBar() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_convenience_service;
    }
}
