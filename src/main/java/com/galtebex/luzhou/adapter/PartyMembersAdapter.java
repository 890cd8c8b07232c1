/*
 * Lists party members in a RecyclerView, one row per PartyUser. setNewData copies the caller's
 * list into the adapter's own list and redraws every row. onBindViewHolder then fills each row
 * with the avatar loaded through Glide, the real name, a position label from Position.getName, and
 * a membership type label.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class PartyMembersAdapter extends RecyclerView.Adapter<PartyMembersAdapter.PartyMemberViewHolder> {
    private Context mCtx;
    /**
     * Owned copy of the rows. Only setNewData changes it.
     */
    private ArrayList<PartyUser> mData = new ArrayList<>();

    public PartyMembersAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public PartyMemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_party_members, viewGroup, false);
        return new PartyMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartyMemberViewHolder holder, int position) {
        PartyUser user = mData.get(position);
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // keep loading a previous member's avatar. A failed load shows the default avatar.
        GlideApp.with(mCtx)
                .load(user.getAvatar())
                .error(R.mipmap.user_avatar_default)
                .into(holder.mImgAvatar);
        holder.mTextName.setText(user.getRealName());
        holder.mTextPosition.setText(Position.getName(user.getPosition()));
        // Only person type 1 is shown as a full member (正式党员). Every other value is shown as a
        // probationary member (预备党员).
        if (user.getPersonType() == 1)
            holder.mTextType.setText("正式党员");
        else
            holder.mTextType.setText("预备党员");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The parameter must be a non-null ArrayList, since addAll throws on null.
     */
    public void setNewData(ArrayList<PartyUser> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class PartyMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_party_member_avatar)
        ImageView mImgAvatar;
        @BindView(R.id.item_party_member_name)
        TextView mTextName;
        @BindView(R.id.item_party_member_position)
        TextView mTextPosition;
        @BindView(R.id.item_party_member_type)
        TextView mTextType;

        PartyMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
