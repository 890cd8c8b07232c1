/*
 * Builds a home screen that shows a rotating banner, a horizontal row of shortcut items with count
 * badges, and three tabbed news pages. onCreate creates the data models and two receivers, and
 * initView then builds each part in a fixed order. Role flags come first, so the badge requests
 * made while building the shortcut row already see them. Later, local broadcasts, connectivity
 * changes and login events refresh the banner and the badges through the shared adapter. The scan
 * and map shortcuts go through the PermissionsDispatcher runtime-permission flow. A
 * shared-preference listener recolours the tab indicator when the skin key changes.
 */
package com.galtebex.luzhou.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.BacklogActivity;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.activity.NotificationActivity;
import com.galtebex.luzhou.activity.PartyMapActivity;
import com.galtebex.luzhou.activity.QRCodeActivity;
import com.galtebex.luzhou.activity.SearchActivity;
import com.galtebex.luzhou.activity.TaskActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.adapter.NewsAggregationFunAdapter;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.BannerEntity;
import com.galtebex.luzhou.entity.ListEntity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.entity.annoucement.UnreadCount;
import com.galtebex.luzhou.entity.branch.BacklogResult;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.model.BannerModel;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.receiver.AnnouncementReceiver;
import com.galtebex.luzhou.receiver.BacklogRefreshedReceiver;
import com.galtebex.luzhou.receiver.MarkAsReadReceiver;
import com.galtebex.luzhou.receiver.NetworkConnectionChangedReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NewsAggregationFragment extends BaseFragment
        implements NewsAggregationFunAdapter.OnItemClickListener, MarkAsReadReceiver.MarkAsReadCallback
        , AnnouncementReceiver.AnnouncementReceiverCallback, BacklogRefreshedReceiver.OnBacklogRefreshedListener
        , NetworkConnectionChangedReceiver.NetworkChangedListener {

    /**
     * Shortcut names. getFunList gives each row item one of these names, the adapter reports
     * clicks by name, and badge counts are addressed by the same constants, so the switch labels
     * and the items stay matched.
     */
    public static final String function_0 = "通知公告";
    public static final String function_1 = "待办事项";
    public static final String function_2 = "责任清单";
    public static final String function_3 = "党费缴纳";
    public static final String function_4 = "三会一课";
    public static final String function_5 = "支部介绍";
    public static final String function_6 = "党建地图";
    /**
     * Name of the preference file and the key watched by sharedPreferenceChangeListener; only a
     * change to KEY_SKIN_NAME triggers a recolour.
     */
    public static final String FILE_NAME = "meta-data";
    public static final String KEY_SKIN_NAME = "skin-name";
    public static final String SKIN_BLUE = "blue";
    public static final String SKIN_NIGHT = "night";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Tab titles for the indicator. Index i here must name page i built in initNewsPage, since
     * clicking title i selects pager item i.
     */
    private static final String[] mDataList = {
            "党建工作", "组织工作", "党建先锋"
    };

    private String mParam1;
    private String mParam2;

    @BindView(R.id.news_aggregation_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator;
    @BindView(R.id.news_aggregation_functions_list)
    RecyclerView mFunctionList;
    @BindView(R.id.news_aggregation_btn_scan)
    LinearLayout mBtnScan;
    @BindView(R.id.news_aggregation_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.news_aggregation_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.news_app_bar)
    AppBarLayout appBarLayout;

    /**
     * Badge holder for the shortcut row. It is null until initFunList runs, and every count
     * callback writes into it.
     */
    private NewsAggregationFunAdapter adapter;
    private BannerModel bannerModel;
    private AnnouncementModel announcementModel;
    private BranchConstructionModel branchMode;
    private MarkAsReadReceiver readReceiver;
    private AnnouncementReceiver announcementReceiver;
    private BacklogRefreshedReceiver backlogRefreshedReceiver;
    private NetworkConnectionChangedReceiver networkReceiver;
    /**
     * Holds the last indicator handed to the navigator, so the skin listener can recolour it. It
     * is null until the navigator asks for an indicator.
     */
    private WrapPagerIndicator tmpIndicator;

    private boolean isCommittee = false;
    private boolean isAdmin = false;
    /**
     * Becomes true only after a non-empty banner list has been bound. onResume checks it so it
     * never starts turning an empty banner.
     */
    private boolean bannerReady = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NewsAggregationFragment() {
    }

    /**
     * Standard factory that stores both strings in the arguments Bundle; onCreate reads them back,
     * so they survive re-creation of the fragment.
     */
    public static NewsAggregationFragment newInstance(String param1, String param2) {
        NewsAggregationFragment fragment = new NewsAggregationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These two receivers exist before super.onCreate runs. The other two are created in
        // initReceiver.
        readReceiver = new MarkAsReadReceiver(this);
        announcementReceiver = new AnnouncementReceiver(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        bannerModel = new BannerModel();
        announcementModel = new AnnouncementModel();
        branchMode = new BranchConstructionModel();
        // Uses mCtx from the base class, so it must come after super.onCreate.
        skinPreference = mCtx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    }


    @Override
    public void onResume() {
        super.onResume();
        // SharedPreferences does not hold its listeners strongly. The lambda is therefore kept in
        // a field, so it stays registered while the fragment lives.
        skinPreference.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
        if (bannerReady) {
            mBanner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scrolling while the fragment is not visible; onResume restarts it only if a
        // banner was bound.
        mBanner.stopTurning();
    }

    @Override
    public void initView() {
        // Role flags must be set before initFunList, because updateBacklogCount reads isCommittee
        // when it decides whether to request the backlog.
        initAuth();
        initSearchBar();
        initBanner();
        initFunList();
        initNewsPage();
        getSkin();
        initMagicIndicator8();
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before teardown, so no result callback reaches views that are
        // being destroyed.
        bannerModel.cancel();
        announcementModel.cancel();
        branchMode.cancel();
        super.onDestroy();
        skinPreference.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Three in-app actions go through the local broadcast manager. The connectivity and Wi-Fi
        // actions are system broadcasts, so they are registered on the context instead.
        IntentFilter intentFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT");
        localBroadcastManager.registerReceiver(readReceiver, intentFilter);

        IntentFilter filter = new IntentFilter("intent.local.action.ANNOUNCEMENT_RECEIVED");
        localBroadcastManager.registerReceiver(announcementReceiver, filter);

        IntentFilter filter1 = new IntentFilter("intent.local.BACKLOG_REFRESHED");
        localBroadcastManager.registerReceiver(backlogRefreshedReceiver, filter1);

        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mCtx.registerReceiver(networkReceiver, networkFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        // Mirrors registerBroadcast receiver for receiver. Context.unregisterReceiver throws for a
        // receiver that was never registered, so the two methods must stay paired.
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
        localBroadcastManager.unregisterReceiver(announcementReceiver);
        localBroadcastManager.unregisterReceiver(backlogRefreshedReceiver);
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_aggregation;
    }

    @Override
    public void onNewsFunctionItemClick(String function) {
        Intent intent = new Intent();

        switch (function) {
            case function_0:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, NotificationActivity.class);
                    startActivity(intent);
                }
                break;
            case function_1:
                if (loginChecker.check()) {
                    // Backlog access is gated on isCurrentAdmin() or committee membership, while
                    // the case below uses the isAdmin field that initAuth sets.
                    if (isCurrentAdmin() || isCommittee) {
                        intent.setClass(mCtx, BacklogActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.textToast(mCtx, getString(R.string.no_permission));
                    }
                }
                break;
            case function_2:

                if (loginChecker.check()) {
                    if (isAdmin || isCommittee) {
                        intent.setClass(mCtx, TaskActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.textToast(mCtx, getString(R.string.no_permission));
                    }
                }
                break;
            case function_3:
                ToastUtil.textToast(mCtx, mRes.getString(R.string.text_hint_do_not_develop));
                break;
            case function_4:
                // 三会一课
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(mCtx, ThreeMeetingsActivity.class);
                }
                break;
            case function_5:
                if (loginChecker.check()) {
                    // Does not open a screen here; it sends a local broadcast and leaves the
                    // opening to whichever receiver listens for that action.
                    localBroadcastManager.sendBroadcast(new Intent("intent.local.action.OPEN_BRANCH_INFO"));
                }
                break;
            case function_6:
                // Runs showPartyMap only once location and phone-state permissions are granted;
                // otherwise the rationale, denied or never-ask handlers below run.
                NewsAggregationFragmentPermissionsDispatcher.showPartyMapWithPermissionCheck(this);
                break;
        }
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // Created here rather than in onCreate; registerBroadcast needs these objects to exist
        // before it registers them.
        backlogRefreshedReceiver = new BacklogRefreshedReceiver(this);
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    @Override
    public void onBacklogRefreshed(int count) {
        // Replaces the backlog badge with the count carried by the broadcast. For example, count 3
        // shows 3 on the function_1 item.
        adapter.updateCount(NewsAggregationFragment.function_1, count);
    }

    @Override
    public void onAsReadReceived() {
        // Marking one announcement read lowers the notification badge through the adapter, without
        // a new server request.
        adapter.minusCount(NewsAggregationFragment.function_0);
    }

    @Override
    public void onAnnouncementReceived() {
        updateUnReadCount();
    }

    @Override
    public void onNetworkChanged() {
        // After a connectivity change, everything loaded from the network is fetched again.
        // initBanner replaces the banner pages if the new list is non-empty.
        initBanner();
        updateUnReadCount();
        updateBacklogCount();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // Refreshes the role flags first, because the new user's flags decide whether
        // updateBacklogCount sends a request.
        initAuth();
        updateUnReadCount();
        updateBacklogCount();
    }

    private void initSearchBar() {
        initSearchBarHeight();
        mSearchBar.setOnClickListener(v -> {
            ActivityUtil.launchActivity(NewsAggregationFragment.this, SearchActivity.class);
        });
    }

    @OnClick(R.id.news_aggregation_btn_scan)
    public void scan() {
        if (loginChecker.check()) {
            NewsAggregationFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
        }
    }

    private void initAuth() {
        // With no user, both flags keep their previous values, which are false on first use.
        // getIsAdmin() of 1 gives isAdmin true; 0 or less gives false.
        if (user != null) {
            isCommittee = Authority.isCommittee(user);
            isAdmin = user.getIsAdmin() > 0;
        }
    }

    private void initBanner() {
        // Binds pages only when the list has at least one entry. An empty result leaves any
        // earlier pages and bannerReady unchanged.
        bannerModel.getBanner(new FragmentResultDisposer<ListEntity<BannerEntity>>() {

            @Override
            public void onSuccess(ListEntity<BannerEntity> listEntity) {
                List<BannerEntity> list = listEntity.getList();
                if (list.size() > 0) {
                    mBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }

                        @Override
                        public Holder createHolder(View itemView) {
                            return new NetWorkImageViewHolder(itemView);
                        }
                    }, list).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                    mBanner.setOnItemClickListener(position -> {
                        // Looks up the clicked page in the same list that was bound. Only a
                        // positive article id opens the detail screen; 0 or a negative id ignores
                        // the tap.
                        long articleId = list.get(position).getArticleId();
                        if (articleId > 0) {
                            Intent intent = new Intent(mCtx, NewsDetailActivity.class);
                            intent.putExtra("key_article_id", articleId);
                            startActivity(intent);
                        }
                    });
                    // Sets the flag before starting the turn, so later resumes restart the turning
                    // as well.
                    bannerReady = true;
                    mBanner.startTurning();
                }
            }
        });
    }

    private void initFunList() {
        // The shortcut items scroll sideways; their order is the list order from getFunList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        mFunctionList.setLayoutManager(linearLayoutManager);

        adapter = new NewsAggregationFunAdapter(mCtx, getFunList());
        adapter.setOnItemClickListener(this);
        mFunctionList.setAdapter(adapter);

        // Counts are requested only after the adapter is set, because both callbacks write into
        // adapter and would fail if it were still null.
        updateUnReadCount();
        updateBacklogCount();
    }

    private void updateUnReadCount() {
        // A null user sends no request, so the notification badge keeps its current value.
        if (user != null) {
            announcementModel.getUnreadCount(user.getId(), new FragmentResultDisposer<UnreadCount>() {
                @Override
                public void onSuccess(UnreadCount count) {
                    adapter.updateCount(function_0, count.getCount());
                }
            });
        }
    }

    private void updateBacklogCount() {
        // Users without the admin or committee role never request the backlog, so their function_1
        // badge is never filled.
        if (isCurrentAdmin() || isCommittee) {
            branchMode.getBacklog(new FragmentResultDisposer<BacklogResult>() {
                @Override
                public void onSuccess(BacklogResult result) {
                    // A null result leaves the badge unchanged instead of failing on getCount.
                    if (result == null) {
                        return;
                    }
                    adapter.updateCount(function_1, result.getCount());
                }
            });
        }
    }

    private void initNewsPage() {

        ArrayList<FragmentWrapper> fragments = new ArrayList<>();

        // Each wrapper pairs an id, a tab title and a page fragment. The titles must follow
        // mDataList order, and the first argument of each page is passed through unchanged.
        fragments.add(new FragmentWrapper(1, "党建工作", NewsAggregationPageFragment.newInstance("15", "")));
        fragments.add(new FragmentWrapper(2, "组织工作", NewsAggregationPageFragment.newInstance("0102", "")));
        fragments.add(new FragmentWrapper(3, "党建先锋", NewsAggregationPageFragment.newInstance("0110", "")));

        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        // The limit is larger than the three pages, so once each page is created it stays alive
        // and is not rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(tabPagerAdapter);
    }

    private void initMagicIndicator8() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mCtx);
        // Scroll pivot 0.35 keeps the selected title at about a third of the width when the
        // navigator scrolls; adjust mode below spreads the titles across the full width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from mDataList, so it matches the three pages only while
                // the two lists stay the same length.
                return mDataList == null ? 0 : mDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList[index]);
                simplePagerTitleView.setNormalColor(mRes.getColor(R.color.color_tab_text));
                simplePagerTitleView.setSelectedColor(mRes.getColor(android.R.color.white));
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.colorPrimary));
                // Kept so sharedPreferenceChangeListener can update the fill colour later.
                tmpIndicator = indicator;
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding((int) mRes.getDimension(R.dimen.news_aggregation_indicator_padding));
        commonNavigator.setRightPadding((int) mRes.getDimension(R.dimen.news_aggregation_indicator_padding));
        magicIndicator.setNavigator(commonNavigator);
        // Binding links pager scrolling to the indicator, so swiping pages and tapping titles stay
        // in sync.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initSearchBarHeight() {
        // The cast assumes the app bar sits in a LinearLayout; any other parent layout would throw
        // a ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Only on API 19 and below is the height replaced with a separate dimension; newer
        // versions keep the height from the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            params.height = (int) mRes.getDimension(R.dimen.news_search_bar_height_below_lollipop);
            appBarLayout.setLayoutParams(params);
        }
    }

    private List<NewsAggregationFunEntity> getFunList() {
        // Display order is notification, map, backlog, responsibility list, fee, meetings, branch
        // info. The map is second even though its constant is function_6.
        List<NewsAggregationFunEntity> list = new ArrayList<>();

        NewsAggregationFunEntity notificationEntity = new NewsAggregationFunEntity();
        notificationEntity.setImage(R.drawable.ic_news_aggregation_notification);
        notificationEntity.setName(function_0);
        list.add(notificationEntity);

        NewsAggregationFunEntity mapEntity = new NewsAggregationFunEntity();
        mapEntity.setImage(R.drawable.ic_location);
        mapEntity.setName(function_6);
        list.add(mapEntity);

        NewsAggregationFunEntity taskListEntity = new NewsAggregationFunEntity();
        taskListEntity.setImage(R.drawable.ic_news_aggregation_task_list);
        taskListEntity.setName(function_1);
        list.add(taskListEntity);

        NewsAggregationFunEntity responseListEntity = new NewsAggregationFunEntity();
        responseListEntity.setImage(R.drawable.ic_news_aggregation_responsebility_list);
        responseListEntity.setName(function_2);
        list.add(responseListEntity);

        NewsAggregationFunEntity partyFeeEntity = new NewsAggregationFunEntity();
        partyFeeEntity.setImage(R.drawable.ic_branch_party_fee);
        partyFeeEntity.setName(function_3);
        list.add(partyFeeEntity);

        NewsAggregationFunEntity threeMeetingsAndCourseEntity = new NewsAggregationFunEntity();
        threeMeetingsAndCourseEntity.setImage(R.drawable.ic_news_aggregation_three_meeting_and_course);
        threeMeetingsAndCourseEntity.setName(function_4);
        list.add(threeMeetingsAndCourseEntity);

        NewsAggregationFunEntity branchInfoEntity = new NewsAggregationFunEntity();
        branchInfoEntity.setImage(R.drawable.ic_news_aggregation_branch_info);
        branchInfoEntity.setName(function_5);
        list.add(branchInfoEntity);

        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which then calls the annotated handler for the
        // granted or refused permissions.
        NewsAggregationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        ActivityUtil.launchActivity(this, QRCodeActivity.class);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForStorage(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要一些基本权限来保证酒城先锋正常运行").setPositiveButton("允许", (dialog, which) -> {
            request.proceed();
        }).setNegativeButton("拒绝", (dialog, which) -> {
            request.cancel();
        }).show().setCanceledOnTouchOutside(false);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForStorage() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForStorage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要相机权限来保证您可以扫码登录")
                .setPositiveButton("去设置", (dialog, i) -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mCtx.getPackageName(), null));
                    startActivity(intent);
                    dialog.dismiss();
                });
        builder.show().setCanceledOnTouchOutside(false);
    }

    private SharedPreferences skinPreference = null;

    /**
     * Ignores every key except KEY_SKIN_NAME. It re-reads colorPrimary from resources, then
     * invalidates the indicator so it redraws with the new fill colour. Before the navigator
     * exists, tmpIndicator is null and nothing happens.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if (KEY_SKIN_NAME.equals(key)) {
            if (tmpIndicator != null) {
                tmpIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
                tmpIndicator.invalidate();
            }
        }
    };

    private void getSkin() {
    }

    @NeedsPermission({
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    })
    void showPartyMap() {
        ActivityUtil.launchActivity(this, PartyMapActivity.class);
    }

    @OnShowRationale({
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    })
    void showRationaleForMap(final PermissionRequest request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要一些基本权限来保证酒城先锋正常运行").setPositiveButton("允许", (dialog, which) -> {
            request.proceed();
        }).setNegativeButton("拒绝", (dialog, which) -> {
            request.cancel();
        }).show().setCanceledOnTouchOutside(false);
    }

    @OnPermissionDenied({
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    })
    void showDeniedForMap() {
        ToastUtil.textToast(mCtx, "您拒绝了权限申请");
    }

    @OnNeverAskAgain({
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    })
    void showNeverAskForMap() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setMessage("我们需要电话和定位权限来保证您可以使用党建地图")
                .setPositiveButton("去设置", (dialog, i) -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mCtx.getPackageName(), null));
                    startActivity(intent);
                    dialog.dismiss();
                });
        builder.show().setCanceledOnTouchOutside(false);
    }

    /**
     * Holder used by the banner for each page. initView looks up the image once, and updateUI
     * fills it with the page's image.
     */
    private class NetWorkImageViewHolder extends Holder<BannerEntity> {
        private ImageView imageView;

        public NetWorkImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(BannerEntity data) {
            LogWrapper.d(data.getUrl());
            // Glide binds the load to this fragment's lifecycle, so the load is skipped while the
            // fragment is detached and the image stays unchanged.
            if (!isDetached()) {
                GlideApp.with(NewsAggregationFragment.this)
                        .load(data.getUrl())
                        .centerCrop()
                        .into(imageView);

            }
        }
    }
}
