/*
 * Lists the votes page by page. The paged base calls load with a request and a refresh flag, and
 * this class fills votes and tells the adapter. A row click starts VoteDetailActivity with that
 * vote as a parcelable extra. A VoteChangedReceiver, registered and unregistered through the base
 * hooks, gets the updated vote and replaces the row with the same id.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.entity.vote.PartyVote;
import com.galtebex.luzhou.entity.vote.VoteResult;
import com.galtebex.luzhou.entity.vote.VoteResultList;
import com.galtebex.luzhou.model.VoteModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.receiver.VoteChangedReceiver;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 在线投票: the votes open to the member, ten a page. A vote opens VoteDetailActivity; the vote it
 * broadcasts after voting replaces the row.
 */
public class VoteActivity extends PagedListActivity implements VoteChangedReceiver.OnVoteChangedListener {
    /**
     * This one key serves three uses: the row click's extra, the detail screen's read and the
     * ACTION_VOTE_REFRESHED broadcast.
     */
    public static final String KEY_VOTE = "key_vote";

    /**
     * This list is the only data the adapter reads; every change to it is followed by a notify
     * call.
     */
    private final List<PartyVote> votes = new ArrayList<>();
    private VoteAdapter mAdapter;
    private final VoteModel model = new VoteModel();
    private VoteChangedReceiver mReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_vote;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is kept so that load and onVoteChanged can notify it.
        return mAdapter = new VoteAdapter();
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        // The receiver is created here so that registerBroadcast and unRegisterBroadcast use the
        // same instance.
        mReceiver = new VoteChangedReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        localBroadcastManager.registerReceiver(mReceiver, new IntentFilter(CustomIntent.ACTION_VOTE_REFRESHED));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    public void onVoteChanged(PartyVote vote) {
        // The loop does not stop at the first match, so every row with the vote's id is replaced;
        // an id not in the list changes nothing.
        for (int i = 0; i < votes.size(); i++) {
            if (votes.get(i).getId() == vote.getId()) {
                votes.set(i, vote);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void load(PageRequest request, boolean isRefresh) {
        model.getVoteList(request, new ActivityResultDisposer<VoteResult>() {
            @Override
            public void onSuccess(VoteResult result) {
                VoteResultList page = result.getVoteList();
                // hasNextPage tells the base whether more pages can be loaded.
                showPage(page.isHasNextPage());
                // A refresh clears the list so the first page replaces it; any other load appends
                // to the rows already shown.
                if (isRefresh) votes.clear();
                votes.addAll(page.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // The paged base's loading state is stopped from onComplete rather than from
                // onSuccess.
                stopLoading();
            }
        });
    }

    private class VoteAdapter extends RecyclerView.Adapter<VoteViewHolder> {
        @NonNull
        @Override
        public VoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VoteViewHolder(LayoutInflater.from(VoteActivity.this).inflate(R.layout.item_interact_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VoteViewHolder holder, int position) {
            PartyVote vote = votes.get(position);
            holder.title.setText(vote.getName());
            // The status text combines the status name with the end time, formatted with
            // ActivityUtil's shared formatter.
            holder.status.setText(getString(R.string.vote_row_status, vote.getStatusName(),
                    ActivityUtil.sdf.format(new Date(vote.getEndTime()))));
            // The listener is set on every bind, so a recycled row opens the vote now bound to it.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(VoteActivity.this, VoteDetailActivity.class);
                intent.putExtra(KEY_VOTE, vote);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return votes.size();
        }
    }

    static class VoteViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor call, so itemView is already set when
         * these lookups happen.
         */
        final TextView title = itemView.findViewById(R.id.item_interact_title);
        final TextView status = itemView.findViewById(R.id.item_interact_info);

        VoteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
