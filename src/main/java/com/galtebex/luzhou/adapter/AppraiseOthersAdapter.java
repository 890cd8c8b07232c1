/*
 * Shows a list of branch members as appraisal rows, each with a photo, name, party-join date,
 * branch post and status label. setNewData replaces the rows and redraws the list.
 * onBindViewHolder then picks each row's status from the type given at construction and from
 * appraiseStatus. With type 1 a row is an entry point for appraising that member and opens
 * AppraiseOthersActivity with the member as an extra. With any other type a row only shows a
 * result.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.galtebex.luzhou.activity.AppraiseOthersActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.democratic.PartyReviewSelf;
import com.galtebex.luzhou.fragment.AppraiseFragment;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppraiseOthersAdapter extends RecyclerView.Adapter<AppraiseOthersAdapter.AppraiseOthersViewHolder> {

    private Context mCtx;
    private Resources mRes;
    private ArrayList<PartyReviewSelf> mData = new ArrayList<>();
    /**
     * Read only when type is not 1. A value of 1 shows the pending-publication label, and any
     * other value shows each member's rank. It starts at 0.
     */
    private int appraiseStatus = 0;
    /**
     * Fixed for the adapter's life: 1 selects appraisal mode, and any other value selects result
     * mode.
     */
    private int type;

    public AppraiseOthersAdapter(Context context, int type) {
        this.mCtx = context;
        this.mRes = mCtx.getResources();
        this.type = type;
    }

    @NonNull
    @Override
    public AppraiseOthersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_democratic_appraise_others, parent, false);
        return new AppraiseOthersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AppraiseOthersViewHolder holder, int position) {
        final PartyReviewSelf partyUser = mData.get(position);

        // The default portrait is drawn when the member's photo cannot be loaded.
        GlideApp.with(mCtx)
                .load(partyUser.getProfilePhoto())
                .error(R.mipmap.profile_photo_default)
                .centerCrop()
                .into(holder.mPhoto);

        holder.mUsername.setText(partyUser.getRealName());
        // getPartyTime is taken as epoch milliseconds, because new Date(long) expects them.
        holder.mPartyTime.setText("入党时间：" + ActivityUtil.sdf.format(new Date(partyUser.getPartyTime())));
        holder.mPosition.setText("支部职务：" + partyUser.getPositionName());
        // Inside type 1, both outcomes set the label's background and click listener explicitly. A
        // recycled row may have been bound to the other outcome before.
        if (1 == type) {
            // For example, getIsReview() returning 0 shows a white "go appraise" button that opens
            // the appraisal screen. A value of 1 or more shows a green "appraised" label with no
            // background and no click.
            if (partyUser.getIsReview() > 0) {
                holder.mStatus.setText("已评价");
                holder.mStatus.setTextColor(mRes.getColor(R.color.green_500));
                holder.mStatus.setBackground(null);
                holder.mStatus.setOnClickListener(null);
            } else {
                holder.mStatus.setText("去评价");
                holder.mStatus.setTextColor(mRes.getColor(R.color.white));
                holder.mStatus.setBackground(mRes.getDrawable(R.drawable.btn_common_selector));
                holder.mStatus.setOnClickListener(v -> {
                    Intent intent = new Intent(mCtx, AppraiseOthersActivity.class);
                    intent.putExtra("key_appraise_others", partyUser);
                    mCtx.startActivity(intent);
                });
            }
            // The whole row opens the same appraisal screen whether or not the member is already
            // appraised.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, AppraiseOthersActivity.class);
                intent.putExtra("key_appraise_others", partyUser);
                mCtx.startActivity(intent);
            });
        } else {
            if (appraiseStatus == 1) {
                holder.mStatus.setText("待公示");
                holder.mStatus.setTextColor(mRes.getColor(R.color.red_500));
            } else {
                holder.mStatus.setText(AppraiseFragment.getRankName(partyUser.getDeptOrderOfEvaluation()));
                holder.mStatus.setTextColor(mRes.getColor(R.color.green_500));
            }
            // In result mode the row has no click action.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<PartyReviewSelf> data) {
        mData.clear();
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // do not show up. A null list throws here.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public int getAppraiseStatus() {
        return appraiseStatus;
    }

    public void setAppraiseStatus(int appraiseStatus) {
        // No refresh is requested here, so the new status appears only on the next bind, such as
        // the one after setNewData.
        this.appraiseStatus = appraiseStatus;
    }

    static class AppraiseOthersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_photo)
        ImageView mPhoto;

        @BindView(R.id.item_user_name)
        TextView mUsername;

        @BindView(R.id.item_user_party_time)
        TextView mPartyTime;

        @BindView(R.id.item_user_position)
        TextView mPosition;

        @BindView(R.id.item_status)
        TextView mStatus;

        public AppraiseOthersViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; a missing or mistyped
            // view fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
