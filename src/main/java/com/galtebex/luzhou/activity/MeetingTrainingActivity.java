/*
 * Shows a paged, filterable list of meetings with pull-to-refresh and load-more, and lets
 * committee members or group leaders open an add screen. The filters come from the search box, the
 * status label picked in a popup and the "my publish" toggle. getParams_2 turns them into a
 * where-map, and getMeetingList sends that map with pageNum and PAGE_SIZE through TrainingModel,
 * replacing the adapter's data on refresh and appending on load-more. pageNum, isHasNextPage and
 * lastWhereMap are shared paging state: a refresh resets the page to 1 and stores its filters, and
 * load-more reuses the stored map. A local broadcast receiver hands changed meetings to the
 * adapter so it can update them in place.
 */
package com.galtebex.luzhou.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ActivityStatusAdapter;
import com.galtebex.luzhou.adapter.TrainingAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.meeting.MeetingList;
import com.galtebex.luzhou.entity.meeting.MeetingResult;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.TrainingModel;
import com.galtebex.luzhou.receiver.MeetingChangeReceiver;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.MyCheckedTextView;

import java.util.HashMap;
import java.util.List;

public class MeetingTrainingActivity extends BaseActivity implements MeetingChangeReceiver.OnMeetingChangedCallback {
    /**
     * Request codes for startActivityForResult; onActivityResult reloads from page 1 with the
     * current filters when either returns RESULT_OK.
     */
    public static final int REQUEST_MODIFY_MEETING = 222;
    public static final int REQUEST_ADD_MEETING = 333;
    /**
     * Meeting type codes, used as keys of MEETING_TYPE; the add menu item always sends
     * MEETING_PARTY_MEMBER as the type extra.
     */
    public static final int MEETING_GROUP = 1;
    public static final int MEETING_COMMITTEE = 2;
    public static final int MEETING_PARTY_MEMBER = 3;
    public static final int MEETING_COURSE = 4;
    /**
     * Kept as a String because PageRequest takes the page number and size as strings.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Maps each meeting type code to its display name; being a BiMap, it can also be looked up by
     * name.
     */
    public static final BiMap<Integer, String> MEETING_TYPE = HashBiMap.create();
    /**
     * Maps the status label shown in mTextType to the code sent as meeting_status. The popup looks
     * the label up with inverse().get(position), so each adapter position must equal its status
     * code, and 0 is the "all" entry that getParams_2 leaves out of the filter.
     */
    public static final BiMap<String, Integer> meetingStatus = HashBiMap.create();
    public static final String KEY_MEETING_MODIFY = "key_meeting_modify";
    public static final String KEY_MEETING_TYPE = "key_meeting_type";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.three_meeting_search_title)
    EditText mSearchTitle;
    @BindView(R.id.item_btn_three_meeting_search)
    ImageView mBtnSearch;
    @BindView(R.id.three_meeting_type_layout)
    LinearLayout mLayoutType;
    @BindView(R.id.three_meeting_type)
    TextView mTextType;
    @BindView(R.id.three_meeting_type_arrow)
    ImageView mTypeArrow;
    @BindView(R.id.three_meeting_my_publish)
    MyCheckedTextView mTabMyPublish;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.three_meeting_transparent_cover)
    View mCover;

    private TrainingAdapter mAdapter;
    private TrainingModel model;
    private MeetingChangeReceiver mChangedReceiver;
    /**
     * Set once in initView from the user; together with isGroupLeader it decides whether the add
     * menu item is shown.
     */
    private boolean isCommittee = false;
    private boolean isGroupLeader = false;
    //数值均从1开始递增
    private int pageNum = 1;
    /**
     * Taken from each response's page info; while it is false, load-more sends no request and only
     * closes the loading indicator.
     */
    private boolean isHasNextPage = true;
    /**
     * Filters of the last refresh; load-more sends this map so later pages match the list already
     * shown, even if the inputs changed since.
     */
    private HashMap<String, String> lastWhereMap;
    /**
     * A new window is built on each selectType call; the item click dismisses it.
     */
    private PopupWindow popupWindow;

    static {
        MEETING_TYPE.put(MEETING_GROUP, "党小组会");
        MEETING_TYPE.put(MEETING_COMMITTEE, "支部委员会");
        MEETING_TYPE.put(MEETING_PARTY_MEMBER, "党员大会");
        MEETING_TYPE.put(MEETING_COURSE, "党课");
        meetingStatus.put("全部", 0);
        meetingStatus.put("未开始", 1);
        meetingStatus.put("进行中", 2);
        meetingStatus.put("已结束", 3);
        meetingStatus.put("已取消", 4);
    }


    @Override
    public void initView() {
        isCommittee = Authority.isCommittee(user);
        // Only a value of exactly 1 marks the user as group leader.
        isGroupLeader = 1 == user.getIsGroupLeader();
        initToolBar();
        model = new TrainingModel();
        // initListView starts the first load, so model must already exist here.
        initListView();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The add action is visible only to committee members or group leaders.
        menu.findItem(R.id.action_add).setVisible(isCommittee || isGroupLeader);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_three_meetings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, MeetingTrainingAddActivity.class);
        if (item.getItemId() == R.id.action_add) {
            // The add screen always opens with type MEETING_PARTY_MEMBER (3).
            int index = MEETING_PARTY_MEMBER;
            intent.putExtra(KEY_MEETING_TYPE, index);
            startActivityForResult(intent, REQUEST_ADD_MEETING);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MODIFY_MEETING) {
                getMeetingList(true, getParams_2());
            }
            if (requestCode == REQUEST_ADD_MEETING) {
                getMeetingList(true, getParams_2());
            }
        }
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // registerBroadcast registers this instance, so it must be created before that hook runs.
        mChangedReceiver = new MeetingChangeReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        IntentFilter filter = new IntentFilter("intent.local.action.MEETING_CHANGED");
        localBroadcastManager.registerReceiver(mChangedReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending in TrainingModel.
        model.cancel();
    }

    @Override
    public void onMeetingChanged(final PartyMeeting meeting) {
        // Updates the changed meeting inside the adapter instead of reloading the page.
        mAdapter.replaceCurrentMeeting(meeting);
    }

    @OnClick(R.id.three_meeting_my_publish)
    public void selectMyPublish() {
        // Toggles first so that getParams_2 reads the new checked state.
        mTabMyPublish.toggle();
        getMeetingList(true, getParams_2());
    }

    @OnClick(R.id.item_btn_three_meeting_search)
    public void search() {
        // A blank search box does nothing, so clearing it and tapping search does not reload the
        // list.
        if (!TextUtils.isEmpty(mSearchTitle.getText().toString().trim())) {
            getMeetingList(true, getParams_2());
        }
    }

    @OnClick(R.id.three_meeting_type_layout)
    public void selectType() {
        View view = View.inflate(this, R.layout.dialog_activities_type, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The current label is turned into its status code so the adapter knows which entry is
        // selected.
        ActivityStatusAdapter adapter = new ActivityStatusAdapter(this, meetingStatus.get(mTextType.getText().toString()));
        adapter.setOnItemClickListener(position -> {
            // The clicked position is used as the status code; for example, position 2 sets the
            // label mapped to 2.
            mTextType.setText(meetingStatus.inverse().get(position));
            getMeetingList(true, getParams_2());
            popupWindow.dismiss();
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) mRes.getDimension(R.dimen.news_detail_pop_window));
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(view);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(mRes.getDrawable(R.drawable.shape_pop_background));
        popupWindow.showAsDropDown(mLayoutType);
        // Hides the cover on any dismiss, including taps outside the window.
        popupWindow.setOnDismissListener(() -> mCover.setVisibility(View.GONE));
        mCover.setVisibility(View.VISIBLE);
        // Fades the cover in from 0 to 0.2 alpha over 700 ms while the popup is open.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCover, "alpha", 0.0f, 0.2f);
        animator.setDuration(700);
        animator.start();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings;
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TrainingAdapter(mCtx, user);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more uses the filters stored by the last refresh and requests nothing until
                // a refresh has stored them.
                if (isHasNextPage) {
                    if (lastWhereMap != null) {
                        getMeetingList(false, lastWhereMap);
                    }
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMeetingList(true, getParams_2());
            }
        });
        // First load: a refresh from page 1 with whatever filters the views hold at start-up.
        getMeetingList(true, getParams_2());
    }

    private void getMeetingList(final boolean isRefresh, HashMap<String, String> lastWhereMap) {
        // A refresh always proceeds; load-more with no next page skips the request and only closes
        // the indicator.
        if (isHasNextPage || isRefresh) {
            if (isRefresh) {
                pageNum = 1;
                isHasNextPage = true;
            }
            PageRequest request = new PageRequest();
            request.setPageNum(String.valueOf(pageNum));
            request.setPageSize(PAGE_SIZE);
            request.setWhereMap(lastWhereMap);
            if (isRefresh) {
                // Only a refresh stores its filters; load-more passes the stored map back in, so
                // the stored map stays the same.
                this.lastWhereMap = lastWhereMap;
            }
            // Cancels any earlier request first, so that only the latest request feeds the
            // adapter.
            model.cancel();
            model.getMeetingList(request, new ActivityResultDisposer<MeetingResult>() {
                @Override
                public void onSuccess(MeetingResult result) {
                    MeetingList pageInfo = result.getPageInfo();
                    List<PartyMeeting> list = pageInfo.getList();
                    // The page advances only when the server reports more. A refresh loads page 1,
                    // and with hasNextPage true pageNum becomes 2 for the next load-more; on the
                    // last page pageNum stays where it is.
                    isHasNextPage = pageInfo.isHasNextPage();
                    if (isHasNextPage) {
                        pageNum++;
                    }
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addItems(list);
                    }
                }

                @Override
                public void onComplete() {
                    // Closes the spinner once the request completes, whether it was a refresh or a
                    // load-more.
                    super.onComplete();
                    closeRefreshLayout();
                }
            });
        } else {
            closeRefreshLayout();
        }
    }

    private void closeRefreshLayout() {
        // Finishes only the indicator that is actually active.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Builds the where-map from the current views. An empty map means no filter; a search "abc"
     * with the label mapped to 2 gives {meeting_topic=abc, meeting_status=2}.
     */
    private HashMap<String, String> getParams_2() {
        HashMap<String, String> whereMap = new HashMap<>();
        String meetingTheme = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(meetingTheme)) {
            whereMap.put("meeting_topic", meetingTheme);
        }
        String status = mTextType.getText().toString().trim();
        // An empty label and the label mapped to 0 ("all") both add no status filter.
        if (!TextUtils.isEmpty(status) && !meetingStatus.inverse().get(0).equals(status)) {
            whereMap.put("meeting_status", String.valueOf(meetingStatus.get(status)));
        }
        if (mTabMyPublish.isChecked()) {
            // Limits the list to meetings created by the current user's id.
            whereMap.put("createBy", String.valueOf(user.getId()));
        }
        return whereMap;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes the activity.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
