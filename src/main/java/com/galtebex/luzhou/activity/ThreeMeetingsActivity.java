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
import com.galtebex.luzhou.adapter.MeetingAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.meeting.MeetingList;
import com.galtebex.luzhou.entity.meeting.MeetingResult;
import com.galtebex.luzhou.entity.meeting.PartyMeeting;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.receiver.MeetingChangeReceiver;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.MyCheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 三会一课: the branch's meetings, page by page, filtered by status, "my publish" and a topic
 * search. Rows open the meeting (MeetingDetailActivity) or, swiped, its edit form; branch committee
 * members add meetings from the toolbar. Changes made in the detail come back as MEETING_CHANGED.
 */
public class ThreeMeetingsActivity extends BaseActivity implements MeetingChangeReceiver.OnMeetingChangedCallback {
    /** Request code MeetingAdapter uses when it opens the edit form. */
    public static final int REQUEST_MODIFY_MEETING = 222;
    public static final int REQUEST_ADD_MEETING = 333;
    private static final String PAGE_SIZE = "10";
    /**
     * Meeting type code to label (code 1 is the party group meeting, which only group leaders
     * hold; the add form offers 2..7).
     */
    public static final BiMap<Integer, String> MEETING_TYPE = HashBiMap.create();
    /**
     * Status label to status code; 0 means "all" and is never sent. Codes 1..4 equal the row
     * positions of the status popup.
     */
    public static final BiMap<String, Integer> meetingStatus = HashBiMap.create();

    static {
        MEETING_TYPE.put(1, "党小组会");
        MEETING_TYPE.put(2, "支部委员会");
        MEETING_TYPE.put(3, "党员大会");
        MEETING_TYPE.put(4, "党课");
        MEETING_TYPE.put(5, "固定党日");
        MEETING_TYPE.put(6, "组织生活会");
        MEETING_TYPE.put(7, "民主评议党员");
        meetingStatus.put("全部", 0);
        meetingStatus.put("未开始", 1);
        meetingStatus.put("进行中", 2);
        meetingStatus.put("已结束", 3);
        meetingStatus.put("已取消", 4);
    }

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

    private MeetingAdapter mAdapter;
    private MeetingModel model;
    private MeetingChangeReceiver mChangedReceiver;
    //数值均从1开始递增
    private int pageNum = 1;
    private boolean isHasNextPage = true;
    private HashMap<String, String> lastWhereMap;
    private PopupWindow popupWindow;
    /** The trainings' list is over this one: the MEETING_CHANGED heard meanwhile are trainings'. */
    private boolean showingTrainings = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new MeetingModel();
        initListView();
    }

    /**
     * The add action is shown to branch committee members who are not flowing members; 党课培训,
     * the trainings' list of the same shape (MeetingTrainingActivity), to everyone.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_three_meetings, menu);
        getMenuInflater().inflate(R.menu.menu_meeting_training, menu);
        boolean canAdd = Authority.isCommittee(user) && !"1".equals(user.getIsFlow());
        menu.findItem(R.id.action_add).setVisible(canAdd);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivityForResult(new Intent(this, ThreeMeetingsAddActivity.class), REQUEST_ADD_MEETING);
            return true;
        }
        if (item.getItemId() == R.id.action_training) {
            showingTrainings = true;
            startActivity(new Intent(this, MeetingTrainingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After an add or an edit, reload from page 1 with the current filters.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_MODIFY_MEETING || requestCode == REQUEST_ADD_MEETING)) {
            getMeetingList(true, buildWhereMap());
        }
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        mChangedReceiver = new MeetingChangeReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        localBroadcastManager.registerReceiver(mChangedReceiver, new IntentFilter(CustomIntent.ACTION_MEETING_CHANGED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mChangedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showingTrainings = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    /**
     * The detail screen changed the meeting it showed: that row is replaced in place.
     */
    @Override
    public void onMeetingChanged(PartyMeeting meeting) {
        if (meeting != null && !showingTrainings) {
            mAdapter.replaceCurrentMeeting(meeting);
        }
    }

    @OnClick(R.id.three_meeting_my_publish)
    public void selectMyPublish() {
        mTabMyPublish.toggle();
        getMeetingList(true, buildWhereMap());
    }

    @OnClick(R.id.item_btn_three_meeting_search)
    public void search() {
        // An empty search box shows every meeting again.
        getMeetingList(true, buildWhereMap());
    }

    @OnClick(R.id.three_meeting_type_layout)
    public void selectType() {
        View view = View.inflate(this, R.layout.dialog_activities_type, null);
        RecyclerView statusList = (RecyclerView) view.findViewById(R.id.recyclerView);
        statusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ActivityStatusAdapter adapter = new ActivityStatusAdapter(this, meetingStatus.get(mTextType.getText().toString()));
        adapter.setOnItemClickListener(position -> {
            // Positions equal status codes: position 2 is "进行中".
            mTextType.setText(meetingStatus.inverse().get(position));
            getMeetingList(true, buildWhereMap());
            popupWindow.dismiss();
        });
        statusList.setAdapter(adapter);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) mRes.getDimension(R.dimen.news_detail_pop_window));
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(view);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(mRes.getDrawable(R.drawable.shape_pop_background));
        popupWindow.setOnDismissListener(() -> mCover.setVisibility(View.GONE));
        popupWindow.showAsDropDown(mLayoutType);
        // Dims the list behind the dropdown.
        mCover.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCover, "alpha", 0.0f, 0.2f);
        animator.setDuration(700);
        animator.start();
    }

    private void initListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        mAdapter = new MeetingAdapter(mCtx, user);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the filter of the last refresh.
                if (isHasNextPage && lastWhereMap != null) {
                    getMeetingList(false, lastWhereMap);
                } else {
                    closeRefreshLayout();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMeetingList(true, buildWhereMap());
            }
        });
        getMeetingList(true, buildWhereMap());
    }

    /**
     * A refresh asks for page 1 and keeps the filter for later load-more calls; a load-more asks
     * for the next page with the kept filter.
     */
    private void getMeetingList(final boolean isRefresh, HashMap<String, String> whereMap) {
        if (!isRefresh && !isHasNextPage) {
            closeRefreshLayout();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
            lastWhereMap = whereMap;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        request.setWhereMap(whereMap);
        // One request at a time, so an older page can't land after a newer one.
        model.cancel();
        model.getMeetingList(request, new ActivityResultDisposer<MeetingResult>() {
            @Override
            public void onSuccess(MeetingResult result) {
                MeetingList pageInfo = result.getPageInfo();
                if (pageInfo == null) return;
                List<PartyMeeting> list = pageInfo.getList();
                isHasNextPage = pageInfo.isHasNextPage();
                if (isHasNextPage) {
                    pageNum++;
                }
                if (isRefresh) {
                    mAdapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    mAdapter.addItems(list);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeRefreshLayout();
            }
        });
    }

    private void closeRefreshLayout() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * The filter from the screen: topic text, status other than "全部", and the current user's id
     * when "我发布的" is checked. Empty parts are left out.
     */
    private HashMap<String, String> buildWhereMap() {
        HashMap<String, String> whereMap = new HashMap<>();
        String meetingTheme = mSearchTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(meetingTheme)) {
            whereMap.put("meeting_topic", meetingTheme);
        }
        String status = mTextType.getText().toString().trim();
        Integer statusCode = meetingStatus.get(status);
        if (statusCode != null && statusCode != 0) {
            whereMap.put("meeting_status", String.valueOf(statusCode));
        }
        if (mTabMyPublish.isChecked() && user != null) {
            whereMap.put("createBy", String.valueOf(user.getId()));
        }
        return whereMap;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
