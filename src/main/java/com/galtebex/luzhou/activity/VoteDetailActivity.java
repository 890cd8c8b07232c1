/*
 * Shows one vote with its items as the server returns them for the member, and submits the
 * member's new choices. The vote comes from the intent; getDetail replaces it with the server's
 * copy and rebuilds the checkboxes. commit sends the ids of checked, still-enabled items, then
 * reloads with voted set. Only a reload after voting broadcasts the updated vote to VoteActivity.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.vote.PartyVote;
import com.galtebex.luzhou.entity.vote.PartyVoteItem;
import com.galtebex.luzhou.entity.vote.VoteItemResult;
import com.galtebex.luzhou.model.VoteModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One vote (from VoteActivity's row): its items with their counts, as the server gives them for
 * the member; the member ticks at most the choices left and votes. The vote as it stands then is
 * broadcast to the list.
 */
public class VoteDetailActivity extends BaseActivity {
    /**
     * The vote starts as the intent's copy and is replaced with the server's copy on every
     * getDetail reply.
     */
    private PartyVote vote;
    private VoteModel model;
    private LinearLayout itemsLayout;
    /**
     * boxes and items are parallel lists: index i of each refers to the same vote item, and
     * showItems keeps them in step.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<PartyVoteItem> items = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        model = new VoteModel();
        // The vote arrives as a parcelable under VoteActivity's key, and getDetail reads its id.
        vote = getIntent().getParcelableExtra(VoteActivity.KEY_VOTE);
        itemsLayout = findViewById(R.id.vote_items);
        findViewById(R.id.vote_detail_illustration).setOnClickListener(v -> {
            Intent intent = new Intent(this, VoteIllustrationActivity.class);
            // The illustration screen gets whichever vote object is held when the click happens.
            intent.putExtra(VoteActivity.KEY_VOTE, vote);
            startActivity(intent);
        });
        findViewById(R.id.vote_btn_commit).setOnClickListener(v -> commit());
        // Passing false means the first load does not broadcast.
        getDetail(false);
    }

    private void getDetail(boolean voted) {
        // The request uses the vote's id and the member's id, so the items reflect this member's
        // own votes.
        model.getVoteDetail(vote.getId(), user.getId(), new ActivityResultDisposer<VoteItemResult>() {
            @Override
            public void onSuccess(VoteItemResult result) {
                // Replacing the vote also refreshes the remaining-choices count that commit
                // checks.
                vote = result.getVoteDetail();
                showVote();
                showItems(result.getItemList());
                if (voted) {
                    Intent intent = new Intent(CustomIntent.ACTION_VOTE_REFRESHED);
                    intent.putExtra(VoteActivity.KEY_VOTE, vote);
                    localBroadcastManager.sendBroadcast(intent);
                }
            }
        });
    }

    private void showVote() {
        ((TextView) findViewById(R.id.vote_detail_title)).setText(vote.getName());
        ((TextView) findViewById(R.id.vote_detail_publish_org)).setText(vote.getSysDeptName());
        ((TextView) findViewById(R.id.vote_detail_start_time)).setText(ActivityUtil.sdf.format(new Date(vote.getStartTime())));
        ((TextView) findViewById(R.id.vote_detail_end_time)).setText(ActivityUtil.sdf.format(new Date(vote.getEndTime())));
        ((TextView) findViewById(R.id.vote_detail_left)).setText(getString(R.string.vote_left,
                vote.getStatusName(), vote.getVoteNumLeft(), vote.getVoteNum()));
    }

    private void showItems(List<PartyVoteItem> list) {
        // All three containers are cleared together so the indexes stay aligned after a reload.
        itemsLayout.removeAllViews();
        boxes.clear();
        items.clear();
        for (PartyVoteItem item : list) {
            CheckBox box = new CheckBox(this);
            box.setText(getString(R.string.vote_item, item.getItemContent(), item.getVotedTotal()));
            box.setChecked(item.isVoted());
            // An item already voted for shows as checked but disabled, and so does an item the
            // server marks as not voteable.
            box.setEnabled(item.isVoteable() && !item.isVoted());
            itemsLayout.addView(box);
            boxes.add(box);
            items.add(item);
        }
    }

    private void commit() {
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            // Only boxes that are both enabled and checked count, so items voted earlier are not
            // sent again.
            if (boxes.get(i).isEnabled() && boxes.get(i).isChecked()) chosen.add(String.valueOf(items.get(i).getId()));
        }
        if (chosen.isEmpty()) {
            ToastUtil.textToast(this, "请选择投票项");
            return;
        }
        // For example, with 2 choices left and 3 boxes ticked, nothing is sent and a toast shows
        // the limit.
        if (chosen.size() > vote.getVoteNumLeft()) {
            ToastUtil.textToast(this, getString(R.string.vote_too_many, vote.getVoteNumLeft()));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("partyVoteId", String.valueOf(vote.getId()));
        // The chosen ids are sent joined by commas, for example "5,9".
        map.put("partyVoteItemId", TextUtils.join(",", chosen));
        model.vote(map, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                ToastUtil.textToast(mCtx, "投票成功");
                // Reloading with voted set to true draws the new counts and then broadcasts the
                // updated vote.
                getDetail(true);
            }
        });
    }
}
