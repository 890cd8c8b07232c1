/*
 * Shows branch committee members as rows with a portrait, real name and post. setNewData replaces
 * the members and redraws. Binding then loads the portrait and picks the post label, and a first
 * secretary gets that title instead of the label for the position code.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.util.Position;

import java.util.ArrayList;
import java.util.Collection;

public class BranchCommitteeMemberAdapter extends RecyclerView.Adapter<BranchCommitteeMemberAdapter.CommitteeMemberViewHolder> {
    private Context mCtx;
    /**
     * Holds the displayed members in the order the given collection iterates them.
     */
    private ArrayList<PartyUser> partyMembers = new ArrayList<>();

    public BranchCommitteeMemberAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public CommitteeMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_branch_con_committee_member, parent, false);
        return new CommitteeMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommitteeMemberViewHolder holder, int position) {
        final PartyUser member = partyMembers.get(position);

        // An empty or null photo URL loads the default portrait directly. A non-empty URL falls
        // back to the default only if loading fails. TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(member.getProfilePhoto())) {
            GlideApp.with(mCtx)
                    .load(member.getProfilePhoto())
                    .error(R.mipmap.profile_photo_default)
                    .centerCrop()
                    .into(holder.mPhoto);
        } else {
            GlideApp.with(mCtx).load(R.mipmap.profile_photo_default).into(holder.mPhoto);
        }
        holder.mName.setText(member.getRealName());
        // The flag is a string compared against "1", written this way so a null flag simply takes
        // the else branch. For example, "1" shows "first secretary" whatever getPosition returns.
        if ("1".equals(member.getIsFirstSecretary())) {
            holder.mPosition.setText("第一书记");
        } else {
            // All other members get the label that Position.getName maps from their position
            // value.
            holder.mPosition.setText(Position.getName(member.getPosition()));
        }
    }

    public void setNewData(Collection<PartyUser> data) {
        partyMembers.clear();
        // Copies the collection, so later changes to it do not reach the list; a null collection
        // throws.
        partyMembers.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return partyMembers.size();
    }

    static class CommitteeMemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_branch_con_committee_photo)
        ImageView mPhoto;

        @BindView(R.id.item_branch_con_committee_name)
        TextView mName;

        @BindView(R.id.item_branch_con_committee_position)
        TextView mPosition;

        @BindView(R.id.item_branch_con_committee_photo_cover)
        TextView mCover;

        CommitteeMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
