/*
 * Builds a branch dashboard screen: branch summary figures, the two newest open-party and
 * branch-work articles, a committee member strip and a grid of function entries. Loading runs
 * through initAllFunctions, which runs only once a token exists: from initView, after a login
 * callback, or on swipe refresh. It starts a brief-info request, two article requests and a
 * permission check, each updating its own views when it returns. The brief-info result is kept in
 * allData, which the member, branch-info and activity-field click handlers read, so those handlers
 * do nothing until it has arrived. A local broadcast can also open the branch info page by
 * simulating a click on its button.
 */
package com.galtebex.luzhou.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.BranchActivityFieldActivity;
import com.galtebex.luzhou.activity.BranchInfoActivity;
import com.galtebex.luzhou.activity.BranchWorkActivity;
import com.galtebex.luzhou.activity.FarmerActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OpenPartyActivity;
import com.galtebex.luzhou.activity.OrgRelationshipActivity;
import com.galtebex.luzhou.activity.OrganizeActivity;
import com.galtebex.luzhou.activity.PartyMemberDevelopActivity;
import com.galtebex.luzhou.activity.PartyMembersActivity;
import com.galtebex.luzhou.activity.PhysicalExaminationActivity;
import com.galtebex.luzhou.activity.TaskActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.UserInfoActivity;
import com.galtebex.luzhou.adapter.BranchCommitteeMemberAdapter;
import com.galtebex.luzhou.adapter.UserFunctionAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.branch.BranchResult;
import com.galtebex.luzhou.entity.branch.DeptIntroduction;
import com.galtebex.luzhou.entity.farmer.PermissionFarmer;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.BranchConstructionModel;
import com.galtebex.luzhou.model.FarmerModel;
import com.galtebex.luzhou.receiver.OpenBranchInfoReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;
import com.galtebex.luzhou.util.TimeUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 支部建设
 */

public class BranchConstructionFragment extends BaseFragment implements UserFunctionAdapter.OnItemClickListener, OpenBranchInfoReceiver.OpenBranchInfoCallback {

    /**
     * 支部机构信息
     */
    public static final String KEY_BRANCH_CONSTRUCTION_BRANCH_INFO = "key_branch_construction_branch_info";
    /**
     * 活动场所描述
     */
    public static final String KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_DESCRIPTION = "key_branch_construction_activity_field_description";
    /**
     * 活动场所图片
     */
    public static final String KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_PHOTOS = "key_branch_construction_activity_field_photos";

    /**
     * 支部成员
     */
    public static final String KEY_BRANCH_CONSTRUCTION_MEMBERS = "key_branch_construction_members";

    /**
     * Shown in place of a missing count or date part, such as a zero probationary count or an
     * absent session time.
     */
    private static final String NO_DATA_PLACE_HOLDER = "-";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    //刷新
    @BindView(R.id.branch_con_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    //scroller view
    @BindView(R.id.branch_con_scroll_view)
    NestedScrollView scrollView;

    /**
     * The open-party card: its cover text is hidden only once at least one article comes back, and
     * the second row is shown or hidden to match the article count.
     */
    @BindView(R.id.branch_con_open_party_layout)
    LinearLayout mLayoutOpenParty;
    @BindView(R.id.branch_con_open_party_item_1)
    LinearLayout mLayoutOpenPartyItem1;
    @BindView(R.id.branch_con_open_party_item_2)
    LinearLayout mLayoutOpenPartyItem2;

    @BindView(R.id.branch_con_open_party_cover)
    TextView mOpenPartyItemCover;
    @BindView(R.id.branch_con_open_party_title_text_1)
    TextView mOpenPartyItemTitle1;
    @BindView(R.id.branch_con_open_party_title_text_2)
    TextView mOpenPartyItemTitle2;
    @BindView(R.id.branch_con_open_party_time_text_1)
    TextView mOpenPartyItemTime1;
    @BindView(R.id.branch_con_open_party_time_text_2)
    TextView mOpenPartyItemTime2;

    /**
     * The branch-work card, handled the same way as the open-party card above.
     */
    @BindView(R.id.branch_con_branch_work_layout)
    LinearLayout mLayoutBranchWork;
    @BindView(R.id.branch_con_party_work_item_1)
    LinearLayout mLayoutPartyWorkItem1;
    @BindView(R.id.branch_con_party_work_item_2)
    LinearLayout mLayoutPartyWorkItem2;

    @BindView(R.id.branch_con_party_work_cover)
    TextView mPartyWorkItemCover;
    @BindView(R.id.branch_con_party_work_title_text_1)
    TextView mPartyWorkItemTitle1;
    @BindView(R.id.branch_con_party_work_title_text_2)
    TextView mPartyWorkItemTitle2;
    @BindView(R.id.branch_con_party_work_time_text_1)
    TextView mPartyWorkItemTime1;
    @BindView(R.id.branch_con_party_work_time_text_2)
    TextView mPartyWorkItemTime2;

    @BindView(R.id.branch_con_cover_layout)
    LinearLayout mLayoutCover;
    @BindView(R.id.branch_con_functions_layout)
    LinearLayout mLayoutFunctions;

    //支部信息按钮
    @BindView(R.id.btn_branch_info)
    LinearLayout mLayoutBranchInfo;


    @BindView(R.id.branch_con_open_party_open_list)
    TextView mOpenPartyCheckList;
    @BindView(R.id.branch_con_party_work_open_list)
    TextView mPartyWorkCheckList;

    //标题
    @BindView(R.id.branch_con_title)
    TextView mTextTitle;
    //模范支部
    @BindView(R.id.branch_con_text_exemplary)
    TextView mTextBranchExemplary;
    //党员人数
    @BindView(R.id.branch_con_text_party_member_count)
    TextView mTextPartyMemberCount;
    //入党积极人数
    @BindView(R.id.branch_con_activist)
    TextView mTextActivist;
    //流动党员
    @BindView(R.id.branch_con_flow_member)
    TextView mTextFlowMember;
    //上一次换届时间
    @BindView(R.id.branch_con_last_change_time)
    TextView mTextLastChangeTime;
    //下一次换届时间
    @BindView(R.id.branch_con_next_change_time)
    TextView mTextNextChangeTime;

    //模型层对象
    private BranchConstructionModel mBranchModel;

    //委员会成员列表
    @BindView(R.id.branch_con_committee_member_list)
    RecyclerView recyclerViewCommittee;
    //委员会列表适配器
    private BranchCommitteeMemberAdapter mCommitteeAdapter;

    //功能展示列表
    @BindView(R.id.branch_con_functions_list)
    RecyclerView functionList;


    /**
     * Set in initAllFunctions from the logged-in user; until then both stay false, so the gated
     * functions refuse access and the night-school entry is not added.
     */
    private boolean isCommittee = false;
    private boolean isAdmin = false;

    //存储所有数据
    private BranchResult allData;

    //获取新的支部信息
    private OpenBranchInfoReceiver branchInfoReceiver;

    /**
     * Created in initView together with mBranchModel, used for the night-school permission check,
     * and cancelled in onDestroy.
     */
    private FarmerModel farmerModel;


    /**
     * Layout resource that this fragment hands to its base class as its content view.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_branch_construction;
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static BranchConstructionFragment newInstance() {
        BranchConstructionFragment fragment = new BranchConstructionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The receiver is created before super.onCreate, so it is already non-null if the base class
     * registers broadcasts during its own onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //获取支部信息的广播接收器
        branchInfoReceiver = new OpenBranchInfoReceiver(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Both models are created here because initAllFunctions, initFunctionList and onDestroy all
     * use them. Without a stored token, data loading waits for onLoginReceived or a refresh.
     */
    @Override
    public void initView() {
        mBranchModel = new BranchConstructionModel();
        farmerModel =new FarmerModel();
        initToolBar();
        initRefresh();
        if(!TextUtils.isEmpty(preferences.getToken())) {
            initAllFunctions();
        }
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // Only in-process broadcasts with exactly this action reach the receiver, which then calls
        // onOpenBranchInfo.
        IntentFilter intentFilter = new IntentFilter("intent.local.action.OPEN_BRANCH_INFO");
        localBroadcastManager.registerReceiver(branchInfoReceiver, intentFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Balances the registration in registerBroadcast so the receiver stops calling back into
        // this fragment.
        localBroadcastManager.unregisterReceiver(branchInfoReceiver);
    }

    /**
     * Reloads every section once the user logs in, since initView skips loading when no token was
     * stored.
     */
    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        initAllFunctions();
    }

    /**
     * Each call rebuilds the whole dashboard: it hides the cover, recomputes permissions and sends
     * the three data requests plus the permission check. The responses can arrive in any order and
     * each touches only its own views. Only the brief-info request's completion stops the refresh
     * spinner.
     */
    private void initAllFunctions() {
        //初始化展示的框架
        mLayoutCover.setVisibility(View.GONE);
        mLayoutFunctions.setVisibility(View.VISIBLE);
        //初始化简介等信息
        isCommittee = Authority.isCommittee(user);
        // Any positive admin value counts as admin; zero or negative does not.
        isAdmin = user.getIsAdmin() > 0;
        //获取简介信息
        mBranchModel.getBriefInfo(user.getDeptId(), new FragmentResultDisposer<BranchResult>() {
            @Override
            public void onSuccess(BranchResult data) {
                //记录所有数据，开始初始其他部分控件
                allData = data;
                //简介
                String tempText;
                DeptIntroduction introduction = data.getDeptIntroduction();
                mTextBranchExemplary.setText(introduction.getDemonstrativePartyOrgName());
                // A positive probationary count shows as its number, for example 3 becomes "3";
                // zero or a negative value becomes "-".
                int proNum = introduction.getProbationaryNum();
                if (proNum > 0) {
                    tempText = String.valueOf(proNum);
                } else {
                    tempText = NO_DATA_PLACE_HOLDER;
                }
                String partyNum = introduction.getPartyNum();
                // The member count arrives as a string; an empty value or "0" shows as "-". Both
                // values then fill the formatted member-count string, e.g. "12" and "-" when there
                // are no probationary members.
                if (TextUtils.isEmpty(partyNum) || "0".equals(partyNum)) {
                    partyNum = NO_DATA_PLACE_HOLDER;
                }
                mTextPartyMemberCount.setText(getString(R.string.branch_text_party_member_count, partyNum, tempText));
                // The activist count gets no placeholder, so a count of zero shows as "0名".
                mTextActivist.setText(data.getActivistCount() + "名");
                long lastStartTime = introduction.getThisSessionStartTime();
                // The start time is epoch milliseconds; only a positive value is formatted with
                // sdf5, otherwise the text is "-年-月-日".
                if (lastStartTime > 0) {
                    tempText = ActivityUtil.sdf5.format(new Date(lastStartTime));
                } else {
                    tempText = NO_DATA_PLACE_HOLDER + "年" + NO_DATA_PLACE_HOLDER + "月" + NO_DATA_PLACE_HOLDER + "日";
                }
                mTextLastChangeTime.setText(tempText);
                // The finish time is already a string and is shown unchanged; when it is empty the
                // month-level placeholder "-年-月" is used instead.
                if (!TextUtils.isEmpty(introduction.getThisSessionFinishTime())) {
                    tempText = introduction.getThisSessionFinishTime();
                } else {
                    tempText = NO_DATA_PLACE_HOLDER + "年" + NO_DATA_PLACE_HOLDER + "月";
                }
                mTextNextChangeTime.setText(tempText);
                mTextTitle.setText(introduction.getName());
                // Runs only after allData is assigned above, because initCommittee builds its list
                // from allData.
                initCommittee();
            }

            // Stops the swipe spinner whether this request succeeds or fails, if the base disposer
            // routes both cases here.
            @Override
            public void onComplete() {
                super.onComplete();
                closeRefresh();
            }
        });

        //初始化最新两项的内容
        PageRequest request = new PageRequest();
        //先获取公开党务的前两项
        request.setPageNum("0");
        request.setPageSize("2");
        mBranchModel.getOpenParty(request, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity data) {
                // One article fills row 1 and hides row 2; two articles fill and show both rows. A
                // null or empty list leaves the cover and rows as they were.
                List<CmsArticle> list = data.getArticleList().getList();
                if (list != null && list.size() > 0) {
                    mOpenPartyItemCover.setVisibility(View.GONE);
                    if (list.size() == 1) {
                        mLayoutOpenPartyItem2.setVisibility(View.GONE);
                        CmsArticle item = list.get(0);
                        mOpenPartyItemTitle1.setText(item.getTitle());
                        mOpenPartyItemTime1.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                    }
                    if (list.size() == 2) {
                        mLayoutOpenPartyItem2.setVisibility(View.VISIBLE);
                        CmsArticle item = list.get(0);
                        mOpenPartyItemTitle1.setText(item.getTitle());
                        mOpenPartyItemTime1.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                        item = list.get(1);
                        mOpenPartyItemTitle2.setText(item.getTitle());
                        mOpenPartyItemTime2.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                    }
                }
            }
        });
        // Tapping anywhere on the card opens the full open-party list, regardless of what the
        // preview holds.
        mLayoutOpenParty.setOnClickListener(view -> startActivity(new Intent(mCtx, OpenPartyActivity.class)));

        //再获取支部工作的前两项
        PageRequest workRequest = new PageRequest();
        // Requests two items, enough for the two rows on the branch-work card.
        workRequest.setPageNum("1");
        workRequest.setPageSize("2");
        mBranchModel.getWorkDisplay(workRequest, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity data) {
                // Same row logic as the open-party preview: one article hides row 2, two fill
                // both, none leaves the card unchanged.
                List<CmsArticle> list = data.getArticleList().getList();
                if (list != null && list.size() > 0) {
                    mPartyWorkItemCover.setVisibility(View.GONE);
                    if (list.size() == 1) {
                        mLayoutPartyWorkItem2.setVisibility(View.GONE);
                        CmsArticle item = list.get(0);
                        mPartyWorkItemTitle1.setText(item.getTitle());
                        mPartyWorkItemTime1.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                    }
                    if (list.size() == 2) {
                        mLayoutPartyWorkItem2.setVisibility(View.VISIBLE);
                        CmsArticle item = list.get(0);
                        mPartyWorkItemTitle1.setText(item.getTitle());
                        mPartyWorkItemTime1.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                        item = list.get(1);
                        mPartyWorkItemTitle2.setText(item.getTitle());
                        mPartyWorkItemTime2.setText(TimeUtil.getTimeFormatText2(item.getCreateDate()));
                    }
                }
            }
        });
        mLayoutBranchWork.setOnClickListener(view -> startActivity(new Intent(mCtx, BranchWorkActivity.class)));


        // Runs after isCommittee and isAdmin are set above, because the night-school check in
        // initFunctionList reads them.
        initFunctionList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests of both models so their callbacks stop updating this fragment's
        // views after it is destroyed.
        mBranchModel.cancel();
        farmerModel.cancel();
    }

    /**
     * The position is the index into the list built by getFunctions, plus the night-school entry
     * appended at index 8. Reordering or inserting entries there must be mirrored in these cases.
     */
    @Override
    public void onUserFunctionsItemClick(int position) {
        Intent intent = new Intent();
        switch (position) {
            //责任清单
            case 0:
                // The responsibility list opens only for admins or committee members; anyone else
                // gets a no-permission toast.
                if (!isAdmin && !isCommittee) {
                    ToastUtil.textToast(mCtx, getString(R.string.no_permission));
                } else {
                    intent.setClass(mCtx, TaskActivity.class);
                    startActivity(intent);
                }
                break;
            //三会一课
            case 1:
                ActivityUtil.launchActivity(mCtx, ThreeMeetingsActivity.class);
                break;

            //组织生活
            case 2:
                ActivityUtil.launchActivity(mCtx, OrganizeActivity.class);
                break;

            //党费缴纳
            case 3:
                // This entry only shows a hint text and opens no screen.
                ToastUtil.textToast(mCtx, mRes.getString(R.string.text_hint_do_not_develop));
                break;
            //党务助手
            case 4:
                // Same admin-or-committee gate as case 0, but this case opens NewsActivity with a
                // fixed news_type extra.
                if (!isAdmin && !isCommittee) {
                    ToastUtil.textToast(mCtx, getString(R.string.no_permission));
                } else {
                    intent.setClass(mCtx, NewsActivity.class);
                    intent.putExtra("news_type", "0104");
                    startActivity(intent);
                }
                break;
            //党员信息转移
            case 5:
                ActivityUtil.launchActivity(mCtx, OrgRelationshipActivity.class);
                break;
            //支部体检
            case 6:
                ActivityUtil.launchActivity(mCtx, PhysicalExaminationActivity.class);
                break;
            //党员发展
            case 7:
                ActivityUtil.launchActivity(mCtx, PartyMemberDevelopActivity.class);
                break;
            //农民夜校
            case 8:
                // Reached only when initFunctionList appended the night-school entry, which sits
                // at index 8 after the eight fixed entries.
                ActivityUtil.launchActivity(mCtx, FarmerActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * Shows the branch name in a dialog, for names too long for the title view. An empty title,
     * for example before brief info arrives, returns without a dialog.
     */
    @OnClick(R.id.branch_con_title)
    public void showBranchName() {
        String text = mTextTitle.getText().toString().trim();

        if(TextUtils.isEmpty(text))
            return;
        //弹出名字效果
        View view = getLayoutInflater().inflate(R.layout.branch_con_branch_name_popup, null, false);
        ((TextView)view.findViewById(R.id.branch_con_popup_title)).setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setView(view);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // verticalMargin is a fraction of the window height, so with TOP gravity the dialog sits
        // 15% of the height below the top edge.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置纵向边距占比为 0.15
        params.verticalMargin = 0.15f;
        //设置位于顶部
        window.setGravity(Gravity.TOP);
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * 初始化并更新支部委员列表
     */
    private void initCommittee() {
        //设置列表,横向
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCommittee.setLayoutManager(manager);
        //支部委员成员列表
        mCommitteeAdapter = new BranchCommitteeMemberAdapter(mCtx);
        recyclerViewCommittee.setAdapter(mCommitteeAdapter);
        if (allData != null) {
            ArrayList<PartyUser> list = allData.getPartyMembers();
            //将第一书记排在第一位
            LinkedList<PartyUser> committees = new LinkedList<>();
            //利用HashSet筛选出支部委员
            HashSet<PartyUser> hashSet = new HashSet<>();
            for(PartyUser u : list) {
                //筛选出第一书记
                if("1".equals(u.getIsFirstSecretary())) {
                    committees.addFirst(u);
                    hashSet.add(u);
                }
                //筛选出支部委员
                if(Authority.isCommittee(u)) {
                    if(hashSet.add(u)) {
                        committees.add(u);
                    }
                }
            }
            // With no matching members the fresh adapter keeps no data, so the strip appears empty
            // after a reload.
            if(committees.size() > 0) {
                mCommitteeAdapter.setNewData(committees);
            }
        }
    }

    /**
     * The back button opens the user info screen instead of navigating back.
     */
    @OnClick(R.id.back_btn)
    public void showUserInfo() {
        Intent intent = new Intent(mCtx, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the full member list from the brief info to the members screen; before that data
     * arrives the tap does nothing.
     */
    @OnClick(R.id.branch_con_member_layout)
    public void showMembers() {
        if (allData != null) {
            Intent intent = new Intent(mCtx, PartyMembersActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_MEMBERS, allData.getPartyMembers());
            startActivity(intent);
        }
    }

    /**
     * Also reached by the synthetic click in onOpenBranchInfo; does nothing until allData is
     * loaded.
     */
    @OnClick(R.id.btn_branch_info)
    public void showBranchInfo() {
        if (allData != null) {
            Intent intent = new Intent(mCtx, BranchInfoActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_BRANCH_INFO, allData.getDeptIntroduction());
            startActivity(intent);
        }
    }

    /**
     * Sends the activity-field description and photos from the brief info as two separate extras;
     * ignored until allData is loaded.
     */
    @OnClick(R.id.btn_activity_field)
    public void showActivityField() {
        if (allData != null) {
            Intent intent = new Intent(mCtx, BranchActivityFieldActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_DESCRIPTION, allData.getDeptPosition());
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_PHOTOS, allData.getPositionPhoto());
            startActivity(intent);
        }
    }

    /**
     * Reacts to the local broadcast by triggering the branch-info button's own click handler, so
     * it follows the same allData check. Sound effects are turned off for this click only and
     * restored afterwards.
     */
    @Override
    public void onOpenBranchInfo() {
        mLayoutBranchInfo.setSoundEffectsEnabled(false);
        mLayoutBranchInfo.performClick();
        mLayoutBranchInfo.setSoundEffectsEnabled(true);
    }


    /**
     * Assumes the host activity is an AppCompatActivity; the navigation icon finishes that
     * activity.
     */
    private void initToolBar() {
        mToolbar.setTitle("支部建设");
        ((AppCompatActivity) mCtx).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> mCtx.finish());
    }

    /**
     * Four-column grid. The eight fixed entries appear at once. Night school is appended later
     * only if the permission result is 1 and the user is a committee member or admin. Each reload
     * creates a new adapter, so the entry is not duplicated.
     */
    private void initFunctionList() {
        GridLayoutManager manager = new GridLayoutManager(mCtx, 4);
        functionList.setLayoutManager(manager);
        UserFunctionAdapter adapter = new UserFunctionAdapter(mCtx, getFunctions());
        adapter.setOnItemClickListener(this);
        functionList.setAdapter(adapter);

        //添加农民夜校
        farmerModel.isFarmerEveningSchool(new FragmentResultDisposer<PermissionFarmer>() {
            @Override
            public void onSuccess(PermissionFarmer permissionFarmer) {
                if(permissionFarmer.getData()==1&&(isCommittee||isAdmin)){
                    NewsAggregationFunEntity functionEntity = new NewsAggregationFunEntity();
                    functionEntity.setImage(R.drawable.ic_branch_night_school);
                    functionEntity.setName("农民夜校");
                    adapter.addItem(functionEntity);
                }
            }
        });
    }

    /**
     * The order built here sets the positions that onUserFunctionsItemClick switches on, indexes 0
     * to 7.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        ArrayList<NewsAggregationFunEntity> functions = new ArrayList<>();
        //责任清单
        NewsAggregationFunEntity functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_news_aggregation_responsebility_list);
        functionEntity.setName("责任清单");
        functions.add(functionEntity);

        //三会一课
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_news_aggregation_three_meeting_and_course);
        functionEntity.setName("三会一课");
        functions.add(functionEntity);

        //组织生活
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_life_orgnization);
        functionEntity.setName("组织生活");
        functions.add(functionEntity);

        //党费缴纳
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_party_fee);
        functionEntity.setName("党费缴纳");
        functions.add(functionEntity);

        //党务助手
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_party_assistant);
        functionEntity.setName("党务助手");
        functions.add(functionEntity);

        //党员信息转移
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_orgnization_change);
        functionEntity.setName("党员信息转移");
        functions.add(functionEntity);

        //支部体检
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_physical_examination);
        functionEntity.setName("支部体检");
        functions.add(functionEntity);

        //党员发展
        functionEntity = new NewsAggregationFunEntity();
        functionEntity.setImage(R.drawable.ic_branch_develop_party_member);
        functionEntity.setName("党员发展");
        functions.add(functionEntity);


        return functions;
    }

    /**
     * A pull-to-refresh reloads everything when a token exists; without one it stops the spinner
     * at once, since no request would stop it.
     */
    private void initRefresh() {
        if (refreshLayout != null) {
            //设置进度条颜色
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            //设置刷新事件
            refreshLayout.setOnRefreshListener(() -> {
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    initAllFunctions();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    /**
     * Only turns the spinner off if it is running, so loads not started by a pull leave the
     * layout's state unchanged.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }
}
