/*
 * Lets the user pick people for one category of the end screen, chosen by the integer extra
 * key_select_type, and shows how many are picked. initView reads the type first. initUserList then
 * builds an adapter around the matching static list on EndActivity and feeds it that list followed
 * by the candidate users, so people already picked appear first. The adapter reports back through
 * two callbacks: one clears the select-all state, and the other refreshes the picked count, which
 * is read from the EndActivity list rather than kept here. Types 7 and 8 use a different adapter
 * constructor and hide the select-all and count views.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.ActivityEndSelectUserAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.SelectTextView;

import java.util.ArrayList;

public class EndJoinUserSelectActivity extends BaseActivity implements ActivityEndSelectUserAdapter.OnItemUnselectedListener, ActivityEndSelectUserAdapter.OnItemChangedListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.btn_select_all)
    SelectTextView mSelectAll;     //全选

    @BindView(R.id.activity_join_select_all_user_count)
    TextView mAllUserCount;        //全部用户数量

    @BindView(R.id.activity_join_selected_user_count)
    TextView mSelectedUserCount;   //已选中的用户数量

    @BindView(R.id.activity_join_selected_user_count_text)
    TextView mSelectedUserCountText;

    @BindView(R.id.activity_end_select_name)
    EditText mSelectName;       //姓名

    @BindView(R.id.activity_end_select_search)
    ImageView mBtnSearch;       //搜索

    @BindView(R.id.recyclerView)
    RecyclerView mUserList;

    private ActivityEndSelectUserAdapter mAdapter;

    /**
     * Stays 0 when the intent has no key_select_type extra. The switch in initUserList has
     * branches only for 1 to 5, 7, 8 and 9.
     */
    private int selectType = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_join_user_select;
    }

    @Override
    public void initView() {
        initToolBar();
        // Must be read before initUserList, whose switch picks the adapter and the list contents
        // from it.
        selectType = getIntent().getIntExtra("key_select_type", 0);

        initUserList();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow only finishes the activity; nothing is returned through an activity result
        // here.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initUserList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // select_type 1:缺席 2:因病请假 3:公假 4:因事请假 5:迟到早退 7:主持人 8:纪录 9:流程参与者
        ArrayList list = new ArrayList<>();
        // Types 1 to 5 share one pattern: the adapter gets the category's own list, and the
        // displayed list is that list followed by EndActivity.unSelectedUsers. For example,
        // absenceUser [A] with unSelectedUsers [B, C] gives [A, B, C].
        switch (selectType) {
            case 1:   //缺席
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.absenceUser, 1);
                list.addAll(EndActivity.absenceUser);
                list.addAll(EndActivity.unSelectedUsers);
                break;
            case 2:   //因病请假
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.sickLeaveUser, 2);
                list.addAll(EndActivity.sickLeaveUser);
                list.addAll(EndActivity.unSelectedUsers);
                break;
            case 3:   //公假
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.commonLeaveUser, 3);
                list.addAll(EndActivity.commonLeaveUser);
                list.addAll(EndActivity.unSelectedUsers);
                break;
            case 4:   //因事请假
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.affairLeaveUser, 4);
                list.addAll(EndActivity.affairLeaveUser);
                list.addAll(EndActivity.unSelectedUsers);
                break;
            case 5:   //迟到早退
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.lateLeaveUser, 5);
                list.addAll(EndActivity.lateLeaveUser);
                list.addAll(EndActivity.unSelectedUsers);
                break;
            case 7:   //主持人
                // This constructor takes the RecyclerView instead of a list of selected users.
                mAdapter = new ActivityEndSelectUserAdapter(this, 7, mUserList);  //选择主持人
                list.addAll(EndActivity.users);
                // Moves the current presenter to the top. With users [A, B] and presenter B, the
                // list becomes [B, A] with flowList appended. With users [A], flowList [C, B] and
                // presenter B, it becomes [B, A, C], since B is removed from the copy. A presenter
                // found in neither list is not shown.
                if (EndActivity.presenter != null) {
                    if (list.contains(EndActivity.presenter)) {
                        list.remove(EndActivity.presenter);
                        list.add(0, EndActivity.presenter);
                        list.addAll(EndActivity.flowList);
                    } else {
                        // Works on a copy so that removing the presenter leaves the shared
                        // EndActivity.flowList unchanged.
                        ArrayList copyList = new ArrayList<>(EndActivity.flowList);
                        // 若流程参与人中包含该主持人,则将其从列表中删除,并添加到队首
                        if (copyList.contains(EndActivity.presenter)) {
                            copyList.remove(EndActivity.presenter);
                            list.add(0, EndActivity.presenter);
                        }
                        list.addAll(copyList);
                    }
                } else {
                    list.addAll(EndActivity.flowList);
                }
                break;
            case 8:   //纪录
                mAdapter = new ActivityEndSelectUserAdapter(this, 8, mUserList);  //选择纪录人
                list.addAll(EndActivity.users);
                // Same ordering as the presenter case, applied to the recorder.
                if (EndActivity.recorder != null) {
                    if (list.contains(EndActivity.recorder)) {
                        list.remove(EndActivity.recorder);
                        list.add(0, EndActivity.recorder);
                        list.addAll(EndActivity.flowList);
                    } else {
                        ArrayList copyList = new ArrayList<>(EndActivity.flowList);
                        // 若流程参与人中包含该纪录人,则将其从列表中删除,并添加到队首
                        if (copyList.contains(EndActivity.recorder)) {
                            copyList.remove(EndActivity.recorder);
                            list.add(0, EndActivity.recorder);
                        }
                        list.addAll(copyList);
                    }
                } else {
                    list.addAll(EndActivity.flowList);
                }

                break;
            case 9:   //所有参与者
                // setFlow(true) is called only for this type. The displayed list is
                // flowSelectList, the picked participants, followed by flowList.
                mAdapter = new ActivityEndSelectUserAdapter(this, EndActivity.flowSelectList, 9);  //选择流程参与人
                mAdapter.setFlow(true);
                list.addAll(EndActivity.flowSelectList);
                list.addAll(EndActivity.flowList);
                break;
        }

        mUserList.setLayoutManager(manager);
        mUserList.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.setAdapter(mAdapter);

        mAdapter.setOnItemUnselectedListener(this);
        mAdapter.setOnItemChangedListener(this);
        mAdapter.setNewData(list);

        // 全选(取消)按钮
        mSelectAll.setOnClickListener(v -> {
            mSelectAll.toggle();
            mAdapter.setAllSelected(mSelectAll.isAllSelected());
        });

        // 人员搜索
        mSelectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so " ab " filters the same as "ab".
                // Filtering runs again after every edit.
                String content = s.toString().trim();
                mAdapter.getFilter().filter(content);
            }
        });

        // Read from the adapter after setNewData, so it counts the full combined list built above,
        // picked and unpicked alike.
        mAllUserCount.setText(String.valueOf(mAdapter.getDataCount()));  // 用户全部数量
        this.setSelectCount();  // 已选人数
        // setSelectCount has no branch for 7 or 8, so the count views are hidden for these types,
        // together with select all.
        if (selectType == 7 || selectType == 8) {
            mSelectAll.setVisibility(View.GONE);
            mSelectedUserCount.setVisibility(View.GONE);
            mSelectedUserCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Called when an item is unchecked. It sets select all to false directly instead of toggling,
     * so the result does not depend on the current state.
     */
    @Override
    public void onItemUnselected() {
        mSelectAll.setAllSelected(false);
    }

    @Override
    public void onItemChanged() {
        this.setSelectCount();
    }

    /**
     * Shows the size of the EndActivity list for the current type; for example, three people in
     * sickLeaveUser show 3 for type 2. For 7 and 8 nothing is written.
     */
    public void setSelectCount() {
        switch (selectType) {
            case 1:  //缺席
                mSelectedUserCount.setText(String.valueOf(EndActivity.absenceUser.size()));
                break;
            case 2:  //因病请假
                mSelectedUserCount.setText(String.valueOf(EndActivity.sickLeaveUser.size()));
                break;
            case 3:  //公假
                mSelectedUserCount.setText(String.valueOf(EndActivity.commonLeaveUser.size()));
                break;
            case 4:  //因事请假
                mSelectedUserCount.setText(String.valueOf(EndActivity.affairLeaveUser.size()));
                break;
            case 5:  //迟到早退
                mSelectedUserCount.setText(String.valueOf(EndActivity.lateLeaveUser.size()));
                break;
            case 9:  //所有参与者
                mSelectedUserCount.setText(String.valueOf(EndActivity.flowSelectList.size()));
                break;
        }
    }
}
