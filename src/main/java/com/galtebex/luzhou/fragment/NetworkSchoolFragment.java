/*
 * Hosts a two-tab screen: a TabLayout linked to a ViewPager whose pages are a NewsFragment and a
 * CourseVideoFragment. initView builds a TabFragmentPagerAdapter on the child fragment manager,
 * attaches the adapter and the tabs, then fills it with TabItemEntity pairs of title and fragment.
 * The view fields are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder. A NetworkConnectionChangedReceiver is created and registered for connectivity and
 * Wi-Fi actions, and its onNetworkChanged callback leaves the tabs unchanged.
 */
package com.galtebex.luzhou.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.adapter.TabFragmentPagerAdapter;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.TabItemEntity;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.model.BannerModel;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.receiver.NetworkConnectionChangedReceiver;

import java.util.ArrayList;
import java.util.List;

public class NetworkSchoolFragment extends BaseFragment implements NetworkConnectionChangedReceiver.NetworkChangedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String MODULE_NAME = "党建工作";
    private static final String PAGE_SIZE = "10";
    public TabFragmentPagerAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;
    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    ArrayList<FragmentWrapper> listWrapper;
    private String mParam1;
    private String mParam2;
    private AnnouncementModel model;
    private NewsListAdapter mAdapter;
    private BannerModel bannerModel;
    private NewsModel newsModel;
    private NetworkConnectionChangedReceiver networkReceiver;
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    /**
     * Tab titles paired with their page fragments. The list is cleared before each rebuild so
     * repeated initViewPager calls do not duplicate tabs.
     */
    List<TabItemEntity> tabItemEntities = new ArrayList<>();

    /**
     * Tab titles, in page order.
     */
    public String[] educationType = {"党课资料", "在线视频"};

    public NetworkSchoolFragment() {
        listWrapper = new ArrayList<>();
        // Required empty public constructor
    }


    public static NetworkSchoolFragment newInstance(String param1, String param2) {
        NetworkSchoolFragment fragment = new NetworkSchoolFragment();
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
        bannerModel = new BannerModel();
        newsModel = new NewsModel();
    }

    @Override
    public void initView() {
        model = new AnnouncementModel();
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabItemEntities.clear();
        // The first tab is a NewsFragment created with a fixed code and title. The second is a
        // CourseVideoFragment with empty arguments.
        tabItemEntities.add(new TabItemEntity(educationType[0], NewsFragment.newInstance("0105", "党课资料详情")));
        tabItemEntities.add(new TabItemEntity(educationType[1], CourseVideoFragment.newInstance("", "")));
        // An offscreen limit equal to the tab count (2) keeps every tab's fragment alive while
        // switching, so pages are not rebuilt.
        viewPager.setOffscreenPageLimit(tabItemEntities.size());
        adapter.setListContent(tabItemEntities);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registers the receiver created in initReceiver, which must be set first.
        mCtx.registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Must pair with registerBroadcast; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_network_school;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds tabLayout and viewPager to the view returned by the base class, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. Calling unbind a second time on the
        // same binding would throw IllegalStateException.
        unbinder.unbind();
    }
}
