/*
 * Shows PartyWhistle entries in a RecyclerView, one item_whistle row each, and turns each entry's
 * state into the actions the current user sees. onBindViewHolder fills in the title, start time,
 * status label, head count and department name. It then picks exactly one state for the main
 * button (personal sign-up, leave, full, already on leave or hidden) and, separately, decides
 * whether the group sign-up button shows. Button clicks start other Activities for a result
 * through mCtx, so mCtx must be an Activity. Tapping a row's content stores that entry in
 * currentActivity, so that replaceCurrentActivity can later put an updated copy at the same
 * position.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.LeaveActivity;
import com.galtebex.luzhou.activity.WhistleApplyActivity;
import com.galtebex.luzhou.activity.WhistleGroupApplyActivity;
import com.galtebex.luzhou.activity.WhistleRegisterDetailActivity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.whistle.PartyWhistle;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.Authority;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WhistleRegisterAdapter extends RecyclerView.Adapter<WhistleRegisterAdapter.ActivityViewHolder> {

    private Context mCtx;
    /**
     * Rows in display order. setNewData, addItems and replaceCurrentActivity are what change it,
     * and each one calls notifyDataSetChanged afterwards.
     */
    private ArrayList<PartyWhistle> mData = new ArrayList<>();
    private Resources mRes;
    private LayoutInflater mInflater;
    private WhistleRegisterModel model;
    private PartyUser user;
    /**
     * Timers keyed by int; cancelTimers cancels every entry in this map.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * The entry whose content area was tapped most recently; it is null until the first such tap.
     */
    private PartyWhistle currentActivity;


    /**
     * The user must be non-null, because onBindViewHolder reads its flow flag and id on every
     * bind.
     */
    public WhistleRegisterAdapter(Context ctx,PartyUser user) {
        mCtx = ctx;
        model = new WhistleRegisterModel();
        mRes = mCtx.getResources();
        mInflater = LayoutInflater.from(mCtx);
        this.user = user;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent supplies layout params while RecyclerView
        // adds the row itself.
        View view = mInflater.inflate(R.layout.item_whistle, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {

        PartyWhistle whistleActivity = mData.get(position);

        // 标题
        holder.mTitle.setText(whistleActivity.getActivitiesTitle());
        // 活动开始时间
        Date startTime = new Date(whistleActivity.getStartTime());
        // The start time goes through Date and is formatted with ActivityUtil.sdf3, then shown
        // after the time prefix.
        holder.mStartTime.setText(String.valueOf("时间:" + ActivityUtil.sdf3.format(startTime)));
        // 活动状态
        String status = PartyWhistle.activityStatus.get(whistleActivity.getActivitiesStatus(),"");
        holder.mStatus.setText(status);
        // The colour is set in both branches because holders are reused; a row bound with status 2
        // would otherwise pass its primary colour on to the next row.
        if (2 == whistleActivity.getActivitiesStatus()) {
            holder.mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        }else{
            holder.mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
        }

        int personNow = whistleActivity.getPersonNow();
        int personLimit = whistleActivity.getPersonLimit();
        // 人数
        holder.mCount.setText("人数:" + personNow + "/" + personLimit);
        //活动地址
        holder.mAddress.setText(whistleActivity.getDeptName());
        // 显示拉出来效果
        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // 是否满员
        boolean isFull = personNow >= personLimit;
        // 当前用户参加了报名的活动？
        boolean oneUseris = whistleActivity.isOneUseris();
        //组报名
        boolean teamUseris = whistleActivity.isTeamUseris();
        // 活动状态
        int activitiesStatus = whistleActivity.getActivitiesStatus();
        boolean activityOpen = activitiesStatus == 2;
        boolean activityClose = activitiesStatus == 3;

        boolean oneUserIsLeave = whistleActivity.isOneUserIsLeave();
        // 是否是党委
        if (Authority.isCommittee(user)){
            String deptId = whistleActivity.getDeptId();
            if (!deptId.equals(String.valueOf(user.getDeptId()))) {
                // 不能操作党委发布的活动
            }
        }
        // Only the exact string "1" marks a flow user; a null value gives false, because
        // "1".equals(null) is false.
        boolean isFlow = "1".equals(user.getIsFlow()) ? true : false;

        if (oneUseris) {
            holder.mImageParticipation.setVisibility(View.VISIBLE);
        } else {
            holder.mImageParticipation.setVisibility(View.GONE);
        }
        // Right swipe is turned off on every bind, so no reused row keeps a swipe state from an
        // earlier bind.
        holder.mSwipeLayout.setRightSwipeEnabled(false);
        // The branches are checked in order and the first match wins. Example: status 2, 10/10,
        // user joined, not on leave, not flow goes to the leave branch. The same counts with the
        // user not joined go to the full branch, even for a flow user. A flow user on an open,
        // non-full activity who has not joined and is not on leave falls through to the last else,
        // where the button is hidden.
        if (!isFlow &&
                !isFull &&
                !oneUseris &&
                activityOpen) { // 个人能报名

            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setText("个人报名");
            holder.mBtn.setTextColor(mRes.getColor(android.R.color.white));
            holder.mBtn.setBackgroundResource(R.drawable.btn_common_selector);

            // The listener is set again on each bind so it captures this row's entry; request code
            // 888 marks the sign-up result for the hosting Activity.
            holder.mBtn.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("KEY_WHISTLE_ID",whistleActivity.getId());
                intent.setClass(mCtx, WhistleApplyActivity.class);
                ((Activity) mCtx).startActivityForResult(intent, 888);
            });

        } else if (!isFlow &&
                activityOpen &&
                oneUseris&&
                !oneUserIsLeave) { //个人能请假

            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setText("请假");
            holder.mBtn.setTextColor(mRes.getColor(android.R.color.white));
            holder.mBtn.setBackgroundResource(R.drawable.btn_common_selector);

            // Passes both the user id and the entry id to LeaveActivity; request code 222 marks
            // the leave result.
            holder.mBtn.setOnClickListener(v -> {
                Intent intent = new Intent(mCtx, LeaveActivity.class);
                intent.putExtra("key_user_id",user.getId());
                intent.putExtra("key_whistle_id",whistleActivity.getId());
                ((Activity)mCtx).startActivityForResult(intent,222);
            });

        } else if (isFull &&
                activityOpen &&
                !oneUseris) { // 个人看到已满
            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setText("已满");
            holder.mBtn.setTextColor(mRes.getColor(R.color.color_text_second_primary));
            // Shown with the full style and made non-clickable, so the row reports that it is full
            // without offering an action.
            holder.mBtn.setClickable(false);
            holder.mBtn.setBackgroundResource(R.drawable.shape_btn_activity_full);

        } else if (oneUserIsLeave){ // 是否已请假
            holder.mBtn.setVisibility(View.VISIBLE);
            holder.mBtn.setText("已请假");
            holder.mBtn.setBackgroundResource(android.R.color.transparent);
            holder.mBtn.setClickable(false);
            holder.mBtn.setTextColor(mRes.getColor(R.color.colorPrimary));
            holder.mBtn.setBackgroundColor(mRes.getColor(android.R.color.transparent));
        }else if (activityClose) {
            holder.mBtn.setVisibility(View.GONE);
        } else {
            holder.mBtn.setVisibility(View.GONE);
            holder.mBtn.setText("");
            holder.mBtn.setTextColor(mRes.getColor(R.color.color_text_second_primary));
            holder.mBtn.setBackgroundResource(android.R.color.transparent);
            holder.mBtn.setOnClickListener(null);
        }

        // 集体报名: while the activity is open, not full and the user has no group in it yet. The
        // hosting Activity tells this result apart by request code 999 (REQUEST_GROUP_WHISTLE).
        holder.mGroupBtn.setVisibility(activityOpen && !isFull && !teamUseris ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; visibility alone decides
        // whether it can be tapped.
        holder.mGroupBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, WhistleGroupApplyActivity.class);
            intent.putExtra("KEY_WHISTLE_ID", whistleActivity.getId());
            ((Activity) mCtx).startActivityForResult(intent, 999);
        });

        holder.mLayoutContent.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, WhistleRegisterDetailActivity.class);
            // Putting the entry in the Intent compiles only because PartyWhistle is Serializable
            // or Parcelable, so the detail screen receives its own copy of the entry.
            intent.putExtra("key_modify", whistleActivity);
            mCtx.startActivity(intent);
            // Remembered so replaceCurrentActivity can find this entry again when the updated
            // version comes back.
            currentActivity = whistleActivity;
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    static class ActivityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_activity_image) ImageView mImage;
        @BindView(R.id.item_activity_participation_flag) ImageView mImageParticipation;
        @BindView(R.id.item_activity_title) TextView mTitle;
        @BindView(R.id.item_activity_start_time) TextView mStartTime;
        @BindView(R.id.item_activity_status) TextView mStatus;
        @BindView(R.id.item_activity_count) TextView mCount;
        @BindView(R.id.item_activity_address) TextView mAddress;
        @BindView(R.id.item_activity_deadline) TextView mDeadline;
        @BindView(R.id.item_activity_btn) Button mBtn;
        @BindView(R.id.item_activity_swipe_layout) SwipeLayout mSwipeLayout;
        @BindView(R.id.item_activity_edit) TextView mEdit;
        @BindView(R.id.item_activity_content_layout) LinearLayout mLayoutContent;
        @BindView(R.id.item_whistle_group_btn) Button mGroupBtn;

        /**
         * A timer slot on each holder, separate from the adapter's timers map.
         */
        CountDownTimer countDownTimer;

        public ActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list must be non-null, since ArrayList.addAll throws NullPointerException on null; its
     * elements are copied, so later changes to the caller's list don't reach the adapter.
     */
    public void setNewData(List<PartyWhistle> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyWhistle> list) {
        // A null or empty page is ignored and triggers no redraw.
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void cancelTimers() {
        // Cancels every timer but leaves them in the map, so a later call cancels them again.
        for (int i = 0; i < timers.size(); i++) {
            int key = timers.keyAt(i);
            timers.get(key).cancel();
        }
    }

    public void replaceCurrentActivity(PartyWhistle whistleActivity){
        // indexOf matches with equals. If no match is found it returns -1 and the method does
        // nothing. Otherwise remove(Object) removes that same first match, and add reinserts at
        // the saved index. Example: an entry at index 3 is removed, later rows shift up, and the
        // new entry goes back in at 3.
        int index = mData.indexOf(currentActivity);
        if (index >= 0){
            mData.remove(currentActivity);
            mData.add(index,whistleActivity);
            currentActivity = whistleActivity;
            notifyDataSetChanged();
        }
    }
}
