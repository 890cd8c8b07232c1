package com.galtebex.luzhou.activity;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.MeetingEndSelectUserAdapter;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员 of a training's close form: MeetingEndSelectUserActivity's screen on
 * MeetingTrainingEndActivity's static lists ("key_select_type" 1 absent, 2 sick, 3 public, 4
 * personal leave, 5 late, 7 host, 8 recorder, 9 flowing members taking part).
 */
public class MeetingTrainingEndSelectUserActivity extends MeetingEndSelectUserActivity {

    private MeetingEndSelectUserAdapter mAdapter;
    private int selectType;

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
        selectType = getIntent().getIntExtra(MeetingTrainingEndActivity.KEY_SELECT_TYPE, 0);
        List<ActivityPojoUser> rows = new ArrayList<>();
        if (selectType == 7 || selectType == 8) {
            mAdapter = new TrainingPicks(this, selectType, mUserList);
            rows.addAll(MeetingTrainingEndActivity.users);
            rows.addAll(MeetingTrainingEndActivity.flowList);
            // The member chosen before comes first.
            ActivityPojoUser chosen = selectType == 7
                    ? MeetingTrainingEndActivity.presenter : MeetingTrainingEndActivity.recorder;
            if (chosen != null && rows.remove(chosen)) rows.add(0, chosen);
            mSelectAll.setVisibility(View.GONE);
            mSelectedUserCount.setVisibility(View.GONE);
            mSelectedUserCountText.setVisibility(View.GONE);
        } else {
            ArrayList<ActivityPojoUser> picked = picked();
            mAdapter = new TrainingPicks(this, picked, selectType);
            mAdapter.setFlow(selectType == 9);
            rows.addAll(picked);
            rows.addAll(selectType == 9 ? MeetingTrainingEndActivity.flowList : MeetingTrainingEndActivity.unSelectedUsers);
        }
        mUserList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mUserList.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), 0));
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.setAdapter(mAdapter);
        mAdapter.setOnItemUnselectedListener(this);
        mAdapter.setOnItemChangedListener(this);
        mAdapter.setNewData(rows);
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
                mAdapter.getFilter().filter(s.toString().trim());
            }
        });
        mAllUserCount.setText(String.valueOf(mAdapter.getDataCount()));
        setSelectCount();
    }

    @Override
    public void setSelectCount() {
        if (selectType != 7 && selectType != 8) {
            mSelectedUserCount.setText(String.valueOf(picked().size()));
        }
    }

    /** The training's list for this select type (1–5, 9). */
    private ArrayList<ActivityPojoUser> picked() {
        switch (selectType) {
            case 1:
                return MeetingTrainingEndActivity.absenceUser;
            case 2:
                return MeetingTrainingEndActivity.sickLeaveUser;
            case 3:
                return MeetingTrainingEndActivity.commonLeaveUser;
            case 4:
                return MeetingTrainingEndActivity.affairLeaveUser;
            case 5:
                return MeetingTrainingEndActivity.lateLeaveUser;
            default:
                return MeetingTrainingEndActivity.flowSelectList;
        }
    }

    /** The picker's adapter on the training's form. */
    private static class TrainingPicks extends MeetingEndSelectUserAdapter {

        TrainingPicks(Context ctx, int selectType, RecyclerView recyclerView) {
            super(ctx, selectType, recyclerView);
        }

        TrainingPicks(Context ctx, ArrayList<ActivityPojoUser> list, int selectType) {
            super(ctx, list, selectType);
        }

        @Override
        protected void setPresenter(ActivityPojoUser user) {
            MeetingTrainingEndActivity.presenter = user;
        }

        @Override
        protected void setRecorder(ActivityPojoUser user) {
            MeetingTrainingEndActivity.recorder = user;
        }

        @Override
        protected ArrayList<ActivityPojoUser> unSelectedUsers() {
            return MeetingTrainingEndActivity.unSelectedUsers;
        }

        @Override
        protected ArrayList<ActivityPojoUser> flowList() {
            return MeetingTrainingEndActivity.flowList;
        }
    }
}
