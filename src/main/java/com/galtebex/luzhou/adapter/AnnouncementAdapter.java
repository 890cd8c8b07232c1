/*
 * Lists announcements with title, audience badge, creation time and department, and opens
 * AnnouncementDetailActivity on tap. The tapped entity is kept in currentEntity so that a later
 * updateAnnouncement call can mark it read and redraw the list.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.AnnouncementDetailActivity;
import com.galtebex.luzhou.entity.annoucement.PartyAnnouncement;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>{
    private Context mCtx;
    private ArrayList<PartyAnnouncement> mData =new ArrayList<>();
    private PartyAnnouncement currentEntity;
    /**
     * Maps the type code to badge text: 1 party member, 2 party organisation, 3 the public; any
     * other code gets null from get, which leaves the badge empty.
     */
    public static final SparseArray<String> type =new SparseArray<>();

    static {
        type.put(1,"党员");
        type.put(2,"党组织");
        type.put(3,"群众");
    }

    public AnnouncementAdapter(Context ctx) {
        mCtx = ctx;
    }

    @NonNull
    @Override
    public AnnouncementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_announcement,parent,false);

        return new AnnouncementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementViewHolder holder, int position) {
        PartyAnnouncement entity = mData.get(position);
        holder.mTitle.setText(entity.getTitle());
        // Read state is the string "1", drawn in the secondary text colour; any other value, null
        // included, is drawn black.
        if ("1".equals(entity.getIsRead())){
            holder.mTitle.setTextColor(mCtx.getResources().getColor(R.color.color_text_second_primary));
        }else {
            holder.mTitle.setTextColor(Color.BLACK);
        }
        holder.mBadge.setText(type.get(entity.getType()));
        // getCreateDate is taken as epoch milliseconds and formatted with ActivityUtil.sdf3.
        holder.mTime.setText(ActivityUtil.sdf3.format(new Date(entity.getCreateDate())));
        holder.mOrganization.setText(entity.getDeptName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, AnnouncementDetailActivity.class);
            // The entity travels in the Intent under key_announcement.
            intent.putExtra("key_announcement",entity);
            currentEntity = entity;
            mCtx.startActivity(intent);
        });
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }



    static class AnnouncementViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_announcement_title)
        TextView mTitle;
        @BindView(R.id.item_announcement_badge)
        TextView mBadge;
        @BindView(R.id.item_announcement_time)
        TextView mTime;
        @BindView(R.id.item_announcement_org)
        TextView mOrganization;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Unlike addItems, a null list is not accepted: addAll(null) throws.
     */
    public void setNewData(List<PartyAnnouncement> anmos){
        mData.clear();
        mData.addAll(anmos);
        notifyDataSetChanged();
    }

    /**
     * Appends a page; a null or empty list is ignored without a refresh.
     */
    public void addItems(List<PartyAnnouncement> anmos){
        if (null != anmos && anmos.size()>0){
            mData.addAll(anmos);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the last tapped announcement is marked, and nothing happens until an item has been
     * tapped.
     */
    public void updateAnnouncement(){
        if (null != currentEntity){
            currentEntity.setIsRead("1");
            notifyDataSetChanged();
        }

    }
}
