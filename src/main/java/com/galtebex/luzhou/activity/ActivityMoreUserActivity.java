/*
 * Shows who took part in one activity. It reads a join-user bundle and an optional list of extra
 * "flow" users from the launching intent, shows the total head count and the number of users whose
 * status is 2 to 4, and fills a vertical RecyclerView with both lists joined. initView sets up the
 * toolbar first and calls initUserList only when the join bundle is present, because initUserList
 * reads joinUser without checking it for null.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ActivityMoreUserAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.activities.ActivityJoinUser;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

public class ActivityMoreUserActivity extends BaseActivity {

    private ActivityJoinUser joinUser;

    private ArrayList<ActivityPojoUser> flowUserList;

    /**
     * Maps status codes 1 to 6 to display labels. It is public and static, so the static block
     * below fills it once per class load and any code can read it.
     */
    public static final ArrayMap<Integer, String> LEAVE_TYPE = new ArrayMap<>();

    static {
        LEAVE_TYPE.put(1, "缺席");
        LEAVE_TYPE.put(2, "病假");
        LEAVE_TYPE.put(3, "公假");
        LEAVE_TYPE.put(4, "事假");
        LEAVE_TYPE.put(5, "迟到");
        LEAVE_TYPE.put(6, "正常参会人员");
    }

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.activity_more_user_count)
    TextView mTextUserCount;

    @BindView(R.id.activity_more_user_leave_count)
    TextView mTextLeaveCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_more_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initToolBar();
        Intent intent = getIntent();
        // Both extras are optional. If the join bundle is missing, the counts and the list are
        // skipped and the views keep their layout defaults. If the flow list is missing, nothing
        // is added to the total.
        joinUser = intent.getParcelableExtra("key_join_list");
        flowUserList = intent.getParcelableArrayListExtra("key_flow_list");
        if (joinUser != null) {
            // The total is the join count reported by the bundle plus the number of flow users.
            // For example, joinCount 12 with 3 flow users shows 15. The size of the activity-user
            // list is not used here.
            int allUser = joinUser.getJoinCount();
            if (flowUserList != null) {
                allUser += flowUserList.size();
            }
            mTextUserCount.setText(String.valueOf(allUser));
            List<ActivityPojoUser> activityUsers = joinUser.getActivityUsers();
            int leaveUser = 0;
            // Only statuses 2, 3 and 4 are counted, so statuses [1, 2, 4, 5] give 2.
            // getActivityUsers must return a list, because the loop iterates it directly.
            for (ActivityPojoUser pojoUser : activityUsers) {
                int status = pojoUser.getStatus();
                if (status >= 2 && status <= 4) {
                    leaveUser += 1;
                }
            }

            mTextLeaveCount.setText(String.valueOf(leaveUser));
            initUserList();
        }
    }

    /**
     * 初始化工具栏
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 初始化活动参会人员详情的列表
     */
    private void initUserList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ActivityMoreUserAdapter adapter = new ActivityMoreUserAdapter(this);
        // This runs once from initView. addItemDecoration adds to any existing decorations rather
        // than replacing them, so each extra call would draw another divider.
        recyclerView.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                0));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Join users come first and flow users after them, copied into a new list. For example, 4
        // join users and 2 flow users give 6 rows in that order.
        List<ActivityPojoUser> list = new ArrayList<>();
        List<ActivityPojoUser> joinUsers = joinUser.getActivityUsers();
        list.addAll(joinUsers);
        if (flowUserList != null) {
            list.addAll(flowUserList);
        }
        adapter.setNewData(list);
    }
}
