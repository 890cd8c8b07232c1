/*
 * Lets the user pick meeting members for one category, chosen by the caller through the
 * key_select_type extra. initUserList builds an adapter over the static lists on
 * MeetingEndActivity, placing the category's current picks ahead of the remaining candidates, then
 * wires select-all, name filtering and the counters. The adapter reports back through two
 * callbacks: one clears the select-all toggle and one refreshes the picked count. setSelectCount
 * reads that count straight from the same static lists the adapter was given. Presenter and
 * recorder (types 7 and 8) use a different adapter constructor and hide the select-all and count
 * views.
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
import com.galtebex.luzhou.adapter.MeetingEndSelectUserAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.view.ItemDivider;
import com.galtebex.luzhou.view.SelectTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员
 */
public class MeetingEndSelectUserActivity extends BaseActivity implements MeetingEndSelectUserAdapter.OnItemUnselectedListener, MeetingEndSelectUserAdapter.OnItemChangedListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.btn_select_all)
    SelectTextView mSelectAll;
    @BindView(R.id.activity_join_select_all_user_count)
    TextView mAllUserCount;
    @BindView(R.id.activity_join_selected_user_count)
    TextView mSelectedUserCount;
    @BindView(R.id.activity_join_selected_user_count_text)
    TextView mSelectedUserCountText;
    @BindView(R.id.activity_end_select_name)
    EditText mSelectName;
    @BindView(R.id.activity_end_select_search)
    ImageView mBtnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mUserList;

    /**
     * Created in initUserList according to selectType; every listener and counter on this screen
     * goes through it.
     */
    private MeetingEndSelectUserAdapter mAdapter;

    // 1-absence 2-sickLeave 3-commonLeave 4-affairLeave 5-late 7-presenter 8-recorder 9-flow
    private int selectType = 0;

    @Override
    public void initView() {
        initToolBar();
        // Read before initUserList, which branches on it; defaults to 0 when the extra is absent.
        selectType = getIntent().getIntExtra("key_select_type", 0);
        initUserList();
    }

    private void initToolBar() {
        // setSupportActionBar must come first, otherwise getSupportActionBar returns null on the
        // next line.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow only finishes; nothing here copies or returns the selection.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initUserList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Display order, built separately from the list passed to the adapter, which for types 1-5
        // and 9 is the category's own static list.
        List userList = new ArrayList<>();
        switch (selectType) {
            // Absence, same shape as types 2-5: picked users first, then the shared
            // unSelectedUsers pool; for example absenceUser [A] and unSelectedUsers [B, C] give
            // [A, B, C].
            case 1:
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.absenceUser, 1);
                userList.addAll(MeetingEndActivity.absenceUser);
                userList.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 2:
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.sickLeaveUser, 2);
                userList.addAll(MeetingEndActivity.sickLeaveUser);
                userList.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 3:
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.commonLeaveUser, 3);
                userList.addAll(MeetingEndActivity.commonLeaveUser);
                userList.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 4:
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.affairLeaveUser, 4);
                userList.addAll(MeetingEndActivity.affairLeaveUser);
                userList.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 5:
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.lateLeaveUser, 5);
                userList.addAll(MeetingEndActivity.lateLeaveUser);
                userList.addAll(MeetingEndActivity.unSelectedUsers);
                break;
            case 7:
                // This constructor takes the type and the RecyclerView instead of a selection
                // list.
                mAdapter = new MeetingEndSelectUserAdapter(this, 7, mUserList);
                userList.addAll(MeetingEndActivity.users);
                // The current presenter is moved to the top. If it is among users, it is pulled
                // out and reinserted at index 0 before all of flowList is appended. Otherwise it
                // is searched for in a copy of flowList, so the static list stays untouched; for
                // example users [A, B], flowList [C, D] and presenter D give [D, A, B, C]. A
                // presenter found in neither list is not shown.
                if (MeetingEndActivity.presenter != null) {
                    if (userList.contains(MeetingEndActivity.presenter)) {
                        userList.remove(MeetingEndActivity.presenter);
                        userList.add(0, MeetingEndActivity.presenter);
                        userList.addAll(MeetingEndActivity.flowList);
                    } else {
                        List tempList = new ArrayList<>(MeetingEndActivity.flowList);

                        if (tempList.contains(MeetingEndActivity.presenter)) {
                            tempList.remove(MeetingEndActivity.presenter);
                            userList.add(0, MeetingEndActivity.presenter);
                        }

                        userList.addAll(tempList);
                    }
                } else {
                    userList.addAll(MeetingEndActivity.flowList);
                }
                break;
            case 8:
                // Recorder mirrors the presenter branch, using MeetingEndActivity.recorder.
                mAdapter = new MeetingEndSelectUserAdapter(this, 8, mUserList);
                userList.addAll(MeetingEndActivity.users);
                if (MeetingEndActivity.recorder != null) {
                    if (userList.contains(MeetingEndActivity.recorder)) {
                        userList.remove(MeetingEndActivity.recorder);
                        userList.add(0, MeetingEndActivity.recorder);
                        userList.addAll(MeetingEndActivity.flowList);
                    } else {
                        List tempList = new ArrayList<>(MeetingEndActivity.flowList);

                        if (tempList.contains(MeetingEndActivity.recorder)) {
                            tempList.remove(MeetingEndActivity.recorder);
                            userList.add(0, MeetingEndActivity.recorder);
                        }

                        userList.addAll(tempList);
                    }
                } else {
                    userList.addAll(MeetingEndActivity.flowList);
                }

                break;
            case 9:
                // Flow: current flowSelectList entries first, then flowList, with the adapter
                // switched by setFlow(true).
                mAdapter = new MeetingEndSelectUserAdapter(this, MeetingEndActivity.flowSelectList, 9);
                mAdapter.setFlow(true);
                userList.addAll(MeetingEndActivity.flowSelectList);
                userList.addAll(MeetingEndActivity.flowList);
                break;
        }
        mUserList.setLayoutManager(layoutManager);
        mUserList.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.setAdapter(mAdapter);
        mAdapter.setOnItemUnselectedListener(this);
        mAdapter.setOnItemChangedListener(this);
        mAdapter.setNewData(userList);

        // Toggles the view first, then passes its new state, so the adapter follows what the
        // button shows.
        mSelectAll.setOnClickListener(v -> {
            mSelectAll.toggle();
            mAdapter.setAllSelected(mSelectAll.isAllSelected());
        });
        mSelectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so spaces around a name do not change the match; an empty string is
                // passed to the filter as well.
                String str = s.toString().trim();
                mAdapter.getFilter().filter(str);
            }
        });
        // The total is taken once here; nothing below updates it when the filter changes.
        mAllUserCount.setText(String.valueOf(mAdapter.getDataCount()));
        setSelectCount();

        // Presenter and recorder have no select-all, and setSelectCount writes nothing for them,
        // so these views are hidden.
        if (selectType == 7 || selectType == 8) {
            mSelectAll.setVisibility(View.GONE);
            mSelectedUserCount.setVisibility(View.GONE);
            mSelectedUserCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemUnselected() {
        // Only the toggle's look changes; mAdapter.setAllSelected is not called, so the other
        // entries keep their state.
        mSelectAll.setAllSelected(false);
    }

    @Override
    public void onItemChanged() {
        // Called by the adapter after a change, so the picked count follows the static list.
        setSelectCount();
    }

    public void setSelectCount() {
        // Writes the size of the static list for the current type; types 7, 8 and any other value
        // leave the text as it was.
        switch (selectType) {
            case 1:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.absenceUser.size()));
                break;
            case 2:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.sickLeaveUser.size()));
                break;
            case 3:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.commonLeaveUser.size()));
                break;
            case 4:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.affairLeaveUser.size()));
                break;
            case 5:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.lateLeaveUser.size()));
                break;
            case 9:
                mSelectedUserCount.setText(String.valueOf(MeetingEndActivity.flowSelectList.size()));
                break;
        }
    }

    @Override
    public int setContentViewId() {
        // Layout whose ids the binding class looks up.
        return R.layout.activity_meeting_end_select_user;
    }

}
