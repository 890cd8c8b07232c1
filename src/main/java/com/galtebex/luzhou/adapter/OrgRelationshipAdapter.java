/*
 * Shows organization relationship transfer records in a RecyclerView, one item per record with its
 * time, status, person name, id card, and source and destination branch. setNewData replaces the
 * whole list and redraws it, and onBindViewHolder fills a recycled holder from the record at its
 * position. A record whose status is not the success code gets a tappable status label that opens
 * a dialog with that record's hang-up reason.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.branch.OrgRelationship;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrgRelationshipAdapter extends RecyclerView.Adapter<OrgRelationshipAdapter.OrgRelationshipViewHolder> {

    /**
     * Transfer status value treated as success; any other value, null included, takes the
     * suspended branch in onBindViewHolder, because equals is called on this constant.
     */
    private static final String STATUS_SUCCESS = "1";

    /**
     * Owned by the adapter: setNewData copies the caller's items into it rather than keeping the
     * caller's list.
     */
    private List<OrgRelationship> mData = new ArrayList<>();
    private Context mCtx;
    private Resources mRes;

    public OrgRelationshipAdapter(Context context) {
        this.mCtx = context;
        mRes = mCtx.getResources();
    }

    @NonNull
    @Override
    public OrgRelationshipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.item_org_relationship, parent, false);
        return new OrgRelationshipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrgRelationshipViewHolder holder, int position) {
        final OrgRelationship relationship = mData.get(position);
        // getTransferTime is read by new Date as epoch milliseconds and formatted with the shared
        // ActivityUtil.sdf3 pattern.
        holder.mRelationshipTime.setText(ActivityUtil.sdf3.format(new Date(relationship.getTransferTime())));

        if (STATUS_SUCCESS.equals(relationship.getTransferStatus())) {
            holder.mRelationshipStatus.setText(relationship.getTransferStatusName());
            holder.mRelationshipStatus.setTextColor(mRes.getColor(R.color.color_task_status_complete_on_time));
            // Holders are recycled, so a listener left by an earlier suspended record must be
            // removed here, or tapping a successful record would open the hang-up dialog.
            holder.mRelationshipStatus.setOnClickListener(null);
        } else {
            holder.mRelationshipStatus.setText("挂起？>>");
            holder.mRelationshipStatus.setTextColor(Color.parseColor("#f72b0b"));
            // The lambda captures this record, so the dialog shows the reason of the record most
            // recently bound to this holder.
            holder.mRelationshipStatus.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                // Inflated with no parent because the builder attaches it as the dialog's content;
                // the positive button has no listener and only dismisses the dialog.
                View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_org_relationship, null, false);
                TextView tv = view.findViewById(R.id.dialog_org_relationship_hangup_reason);
                tv.setText(relationship.getHangUpReason());
                builder.setTitle("转接挂起");
                builder.setView(view);
                builder.setPositiveButton("确定", null);
                builder.show();
            });
        }

        holder.mUsername.setText(relationship.getName());
        holder.mId.setText(relationship.getIdcard());
        holder.mOutBranch.setText(relationship.getOutBranchName());
        holder.mInBranch.setText(relationship.getBranchName());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null argument throws from addAll after the old items are already cleared, and no redraw is
     * requested.
     */
    public void setNewData(List<OrgRelationship> relationships) {
        mData.clear();
        mData.addAll(relationships);
        notifyDataSetChanged();
    }


    static class OrgRelationshipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_org_relationship_time)
        TextView mRelationshipTime;

        @BindView(R.id.item_org_relationship_status)
        TextView mRelationshipStatus;

        @BindView(R.id.item_org_relationship_username)
        TextView mUsername;

        @BindView(R.id.item_org_relationship_id)
        TextView mId;

        @BindView(R.id.item_org_relationship_out_branch)
        TextView mOutBranch;

        @BindView(R.id.item_org_relationship_in_branch)
        TextView mInBranch;

        public OrgRelationshipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
