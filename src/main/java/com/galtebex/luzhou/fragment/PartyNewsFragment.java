/*
 * Builds the party-work home screen: an image banner, a flipper of announcement titles and a tab
 * pager of four news fragments. initView creates the announcement model, starts the banner and
 * announcement requests and sets up the tabs; the banner and the flipper are filled only when
 * their responses arrive. Tapping a banner that has a positive article id, or an announcement
 * title, opens the matching detail screen, and the "more" link opens the notification list after a
 * login check. A network-change receiver is registered with the context and calls back into
 * onNetworkChanged.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.AnnouncementDetailActivity;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.activity.NotificationActivity;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.adapter.TabFragmentPagerAdapter;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.BannerEntity;
import com.galtebex.luzhou.entity.ListEntity;
import com.galtebex.luzhou.entity.TabItemEntity;
import com.galtebex.luzhou.entity.annoucement.AnnouncementResult;
import com.galtebex.luzhou.entity.annoucement.PartyAnnouncement;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.model.BannerModel;
import com.galtebex.luzhou.model.NewsModel;
import com.galtebex.luzhou.receiver.NetworkConnectionChangedReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LogWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartyNewsFragment extends BaseFragment implements NetworkConnectionChangedReceiver.NetworkChangedListener {

    public static final String MODULE_NAME = "党建工作";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.news_aggregation_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.party_news_notification_more)
    TextView mNotificationMore;
    @BindView(R.id.filpper)
    ViewFlipper mViewFlipper;
    /**
     * Pager adapter for the tab fragments; its content is set in initViewPager.
     */
    public TabFragmentPagerAdapter adapter;
    TabPagerAdapter pagerAdapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    ArrayList<FragmentWrapper> listWrapper = new ArrayList<>();
    @BindView(R.id.news_container_fragment_tab_viewPager)
    ViewPager viewPager;
    @BindView(R.id.news_container_fragment_tab)
    TabLayout tabLayout;
    private NewsModel newsModel;
    private NewsListAdapter mAdapter;
    private int pageNum = 1;
    private String mParam1;
    private String mParam2;
    private boolean isHasNextPage = true;
    private BannerModel bannerModel;
    List<TabItemEntity> tabItemEntities = new ArrayList<>();
    /**
     * Tab titles by index; initViewPager pairs indexes 0 to 3 with the four tab fragments.
     */
    public String[] educationType = new String[]{"党建要闻", "基层动态", "支部之窗", "热点关注"};

    /**
     * Created in initView, before initFlipper uses it to load announcements.
     */
    private AnnouncementModel model;

    /**
     * Created in initReceiver; registerBroadcast and unRegisterBroadcast both use it, so it must
     * exist before registration.
     */
    private NetworkConnectionChangedReceiver networkReceiver;

    public PartyNewsFragment() {
    }

    public static PartyNewsFragment newInstance(String param1, String param2) {
        PartyNewsFragment fragment = new PartyNewsFragment();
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
        // The banner and news models are created here, before initView, which uses bannerModel.
        bannerModel = new BannerModel();
        newsModel = new NewsModel();
    }

    @Override
    public void initView() {
        // Must come before initFlipper, whose announcement request goes through this model.
        model = new AnnouncementModel();
        initBanner();
        initFlipper();
        initViewPager();
    }

    private void initViewPager() {
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The tabs are linked to the pager first; their titles come from the pager adapter once
        // its content is set below.
        tabLayout.setupWithViewPager(viewPager);
        // Clearing first keeps the list at four entries if this runs again.
        tabItemEntities.clear();
        tabItemEntities.add(new TabItemEntity(educationType[0], WorkNewsFragment.newInstance("", "")));
        tabItemEntities.add(new TabItemEntity(educationType[1], BasedNewsFragment.newInstance("", "")));
        tabItemEntities.add(new TabItemEntity(educationType[2], BranchTabFragmentContainer.getInstance()));
        tabItemEntities.add(new TabItemEntity(educationType[3], HotNewsFragment.newInstance("", "")));
        // The limit equals the tab count, 4, so every tab fragment stays alive when switching tabs
        // instead of being recreated.
        viewPager.setOffscreenPageLimit(tabItemEntities.size());
        adapter.setListContent(tabItemEntities);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
        // One filter covers general connectivity changes plus Wi-Fi state and Wi-Fi network-state
        // changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on the context rather than on the local broadcast manager, since these system
        // broadcasts are not delivered through local broadcasts.
        mCtx.registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        mCtx.unregisterReceiver(networkReceiver);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        networkReceiver = new NetworkConnectionChangedReceiver(this);
    }

    private void initFlipper() {
        getAnnouncements();
        // The "more" link opens the full notification list only when the login check passes.
        mNotificationMore.setOnClickListener(view -> {
            if (loginChecker.check())
                ActivityUtil.launchActivity(this, NotificationActivity.class);
        });
    }

    private void getAnnouncements() {
        HashMap<String, String> map = new HashMap<>();
        // With no logged-in user, the request goes out with an empty filter and no partyId.
        if (user != null)
            map.put("partyId", String.valueOf(user.getId()));
        final PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum("1");
        // Only the first page of five is requested, so the flipper shows at most five titles as
        // long as the server honours the size.
        pageRequest.setPageSize("5");
        pageRequest.setWhereMap(map);
        model.getAnnouncementList(pageRequest, new FragmentResultDisposer<AnnouncementResult>() {
            @Override
            public void onSuccess(AnnouncementResult result) {
                List<PartyAnnouncement> list = result.getPage().getList();
                // A null or empty list leaves the flipper untouched.
                if (list != null && list.size() > 0) {
                    for (PartyAnnouncement partyAnnouncement : list) {
                        // Each title becomes one single-line view cut off with an ellipsis at the
                        // end; views are appended, so a second load would add to the ones already
                        // there.
                        TextView textView = new TextView(mCtx);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setMaxLines(1);
                        textView.setSingleLine(true);
                        textView.setText(partyAnnouncement.getTitle());
                        // The lambda captures this announcement and sends the whole object to the
                        // detail screen as "key_announcement".
                        textView.setOnClickListener(view -> {
                            Intent intent = new Intent(mCtx, AnnouncementDetailActivity.class);
                            intent.putExtra("key_announcement", partyAnnouncement);
                            startActivity(intent);
                        });
                        mViewFlipper.addView(textView);
                    }
                }
            }
        });
    }

    private void initBanner() {
        bannerModel.getBanner(new FragmentResultDisposer<ListEntity<BannerEntity>>() {
            @Override
            public void onSuccess(ListEntity<BannerEntity> result) {
                final List<BannerEntity> list = result.getList();
                // With no banners, the banner widget is left unconfigured and never starts
                // turning.
                if (list.size() > 0) {
                    mBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new NetWorkImageViewHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, list).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
                    mBanner.setOnItemClickListener(position -> {
                        // position indexes the same list passed to setPages; entries with an id of
                        // 0 or less have no linked article, so the tap is ignored.
                        long articleId = list.get(position).getArticleId();
                        if (articleId > 0) {
                            Intent intent = new Intent(mCtx, NewsDetailActivity.class);
                            intent.putExtra("key_article_id", articleId);
                            startActivity(intent);
                        }
                    });
                    // Automatic page turning starts only after the pages and the click listener
                    // are set.
                    mBanner.startTurning();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated views to the view returned by the base class and keeps
        // the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view hierarchy has been torn down.
        unbinder.unbind();
    }

    @Override
    public void onNetworkChanged() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_party_news;
    }

    /**
     * Holder for one banner page: finds the image in item_banner and loads each entry's URL into
     * it.
     */
    private class NetWorkImageViewHolder extends Holder<BannerEntity> {
        private ImageView imageView;

        public NetWorkImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(BannerEntity data) {
            LogWrapper.d(data.getUrl());
            // Loading is skipped once the fragment is detached, because the Glide request is bound
            // to this fragment's lifecycle.
            if (!isDetached())
                GlideApp.with(PartyNewsFragment.this).load(data.getUrl()).centerCrop().into(imageView);
        }
    }
}
