/*
 * Drives a checkbox list of users in one of two modes chosen by selectType, keeping the full list
 * in originList and the shown, possibly filtered, rows in mData. In the single-choice modes 7 and
 * 8, the user's presenter or recorder flag decides the state. Binding reads the flag to check a
 * row and record selectedPos, and a new check clears the flag on every other user before writing
 * the chosen user to a static field. In the multi-select mode a user is picked when its status
 * equals selectType, and each toggle moves the user between selectTypeUser and a pool list chosen
 * by isFlow, then notifies the listeners. setNewData fills originList, which the filter and
 * getDataCount read.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.MeetingEndActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.activities.ActivityPojoUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Member picker of a meeting's close form (MeetingEndSelectUserActivity), the meeting twin of
 * ActivityEndSelectUserAdapter: it edits MeetingEndActivity's static lists (a subclass, those of
 * another form). Lists users with a checkbox each. With selectType 7 one presenter is picked and
 * with 8 one recorder. Any other value toggles users in or out of selectTypeUser. Rows can be
 * narrowed by party name through getFilter.
 */
public class MeetingEndSelectUserAdapter extends RecyclerView.Adapter<MeetingEndSelectUserAdapter.SelectUserViewHolder> implements Filterable {

    private Context mCtx;
    private ArrayList<ActivityPojoUser> mData = new ArrayList<>();
    private int selectType = 0;
    /**
     * The caller's list of picked users, edited in place. Only the second constructor sets it, and
     * both the multi-select branch and setAllSelected dereference it.
     */
    private ArrayList<ActivityPojoUser> selectTypeUser;
    private OnItemUnselectedListener itemUnselectedListener;
    private OnItemChangedListener itemChangedListener;
    /**
     * Position in mData of the single checked presenter or recorder. It is -1 until such a row is
     * bound or checked, and again after the shown rows change. Used only when selectType is 7 or 8.
     */
    private int selectedPos = -1;
    private boolean isAllSelected = false;
    /**
     * Picks the pool that users move to and from in the multi-select mode: flowList()
     * when true, unSelectedUsers() when false.
     */
    private boolean isFlow = false;
    /**
     * Every user from the last setNewData, regardless of the filter. The filter searches it, the
     * single-choice loops clear flags across it and getDataCount counts it.
     */
    private ArrayList<ActivityPojoUser> originList = new ArrayList<>();
    /**
     * Used to reach the on-screen holder of the previously checked row. Only the first constructor
     * sets it.
     */
    private RecyclerView recyclerView;

    /**
     * For the single-choice modes 7 and 8; selectTypeUser stays null here.
     */
    public MeetingEndSelectUserAdapter(Context ctx, int selectType, RecyclerView recyclerView) {
        mCtx = ctx;
        this.selectType = selectType;
        this.recyclerView = recyclerView;
    }

    /**
     * For the multi-select mode. recyclerView stays null here, while the single-choice branches
     * call it when moving a check between rows.
     */
    public MeetingEndSelectUserAdapter(Context ctx, ArrayList<ActivityPojoUser> list, int selectType) {
        mCtx = ctx;
        selectTypeUser = list;
        this.selectType = selectType;
    }

    @NonNull
    @Override
    public SelectUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_end_select_user, parent, false);
        return new SelectUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectUserViewHolder holder, int position) {
        ActivityPojoUser user = mData.get(position);
        //选择主持人
        if (selectType == 7) {
            // A recycled holder may still carry the listener of the row it showed before. Removing
            // it first keeps the setChecked calls below from running that old row's selection
            // logic.
            holder.mSelectUser.setOnCheckedChangeListener(null);
            // Tapping anywhere on the row toggles the checkbox, which runs the listener set below.
            holder.itemView.setOnClickListener(v -> {
                holder.mSelectUser.toggle();
            });
            holder.mTextName.setText(user.getPartyName());
            holder.mTextPosition.setText(user.getPositionName());
            holder.mTelephone.setText(user.getPhone());
            holder.mDeptName.setText(user.getDeptName());
            String avatarUrl = user.getAvatar();
            if (!TextUtils.isEmpty(avatarUrl)) {
                GlideApp.with(mCtx).load(avatarUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            // The row's check state comes from the user's flag, and binding a flagged row records
            // it as the current choice, so selectedPos follows whichever checked row was bound
            // last.
            if (user.isPresenterSelected()) {
                holder.mSelectUser.setChecked(true);
                selectedPos = position;
            } else {
                holder.mSelectUser.setChecked(false);
            }
            // position is the bind-time position captured by the lambda. Example: A at 0 is
            // checked (selectedPos 0) and B at 1 is tapped. A's flag is cleared and its box
            // unchecked, and A's own listener then clears the flag at 0 and the presenter. Below,
            // selectedPos becomes 1, B's flag is set and the presenter becomes B.
            holder.mSelectUser.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    if (selectedPos >= 0) {
                        if (selectedPos != position) {
                            // A holder exists only while row selectedPos is laid out. When that
                            // row is off screen, notifyItemChanged makes its next bind read the
                            // cleared flag instead.
                            SelectUserViewHolder viewHolder = (SelectUserViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                            mData.get(selectedPos).setPresenterSelected(false);
                            if (viewHolder != null) {
                                viewHolder.mSelectUser.setChecked(false);
                            } else {
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }
                    // Must follow the uncheck above, because the old row's listener clears the
                    // flag at selectedPos and clears the presenter. The new position
                    // and presenter are therefore written last.
                    for (ActivityPojoUser other : originList) {
                        // The flag is cleared across originList too, so users hidden by the
                        // current filter cannot remain flagged.
                        if (other != user) other.setPresenterSelected(false);
                    }
                    selectedPos = position;
                    mData.get(selectedPos).setPresenterSelected(true);
                    setPresenter(user);
                } else {
                    // Unchecking the chosen row leaves no presenter, and selectedPos keeps its
                    // value.
                    mData.get(selectedPos).setPresenterSelected(false);
                    setPresenter(null);
                }
            });
            //选择记录人
        } else if (selectType == 8) {
            // Same single-choice rules as the presenter branch, applied to the recorder flag and
            // the recorder.
            holder.mSelectUser.setOnCheckedChangeListener(null);
            holder.itemView.setOnClickListener(v -> {
                holder.mSelectUser.toggle();
            });
            holder.mTextName.setText(user.getPartyName());
            holder.mTextPosition.setText(user.getPositionName());
            holder.mTelephone.setText(user.getPhone());
            holder.mDeptName.setText(user.getDeptName());
            String avatarUrl = user.getAvatar();
            if (!TextUtils.isEmpty(avatarUrl)) {
                GlideApp.with(mCtx).load(avatarUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            if (user.isRecorderSelected()) {
                holder.mSelectUser.setChecked(true);
                selectedPos = position;
            } else {
                holder.mSelectUser.setChecked(false);
            }
            holder.mSelectUser.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    if (selectedPos >= 0) {
                        if (selectedPos != position) {
                            SelectUserViewHolder viewHolder = (SelectUserViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPos);
                            mData.get(selectedPos).setRecorderSelected(false);
                            if (viewHolder != null) {
                                viewHolder.mSelectUser.setChecked(false);
                            } else {
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }
                    for (ActivityPojoUser other : originList) {
                        if (other != user) other.setRecorderSelected(false);
                    }
                    selectedPos = position;
                    mData.get(selectedPos).setRecorderSelected(true);
                    setRecorder(user);
                } else {
                    mData.get(selectedPos).setRecorderSelected(false);
                    setRecorder(null);
                }
            });
            //选择参会人员
        } else {
            // In this mode a row is checked when the user's status equals selectType; unpicking
            // sets the status back to 0.
            int currentSelectType = user.getStatus();
            // Detached before setChecked for the same reason as in the single-choice branches:
            // otherwise a recycled holder's old listener would move users between lists.
            holder.mSelectUser.setOnCheckedChangeListener(null);
            if (selectType == currentSelectType) {
                holder.mSelectUser.setChecked(true);
            } else {
                holder.mSelectUser.setChecked(false);
            }
            holder.mTextName.setText(user.getPartyName());
            holder.mTextPosition.setText(user.getPositionName());
            holder.mTelephone.setText(user.getPhone());
            holder.mDeptName.setText(user.getDeptName());
            String avatarUrl = user.getAvatar();
            if (!TextUtils.isEmpty(avatarUrl)) {
                GlideApp.with(mCtx).load(avatarUrl).error(R.mipmap.user_avatar_default).into(holder.mUserAvatar);
            } else {
                holder.mUserAvatar.setImageResource(R.mipmap.user_avatar_default);
            }
            holder.itemView.setOnClickListener(v -> {
                holder.mSelectUser.toggle();
            });
            // Each toggle moves the user between selectTypeUser and the pool picked by isFlow and
            // sets its status to match. The unselected listener fires only on uncheck; the changed
            // listener fires on every toggle.
            holder.mSelectUser.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked && !isFlow) {
                    selectTypeUser.add(user);
                    user.setStatus(selectType);
                    unSelectedUsers().remove(user);
                } else if (!isChecked && !isFlow) {
                    unSelectedUsers().add(user);
                    user.setStatus(0);
                    selectTypeUser.remove(user);
                    if (itemUnselectedListener != null) {
                        itemUnselectedListener.onItemUnselected();
                    }
                } else if (isChecked && isFlow) {
                    selectTypeUser.add(user);
                    user.setStatus(selectType);
                    flowList().remove(user);
                } else if (!isChecked && isFlow) {
                    flowList().add(user);
                    user.setStatus(0);
                    selectTypeUser.remove(user);
                    if (itemUnselectedListener != null) {
                        itemUnselectedListener.onItemUnselected();
                    }
                }
                if (itemChangedListener != null) {
                    itemChangedListener.onItemChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * data must not be null, since addAll throws on null. The copy in originList becomes the
     * unfiltered base. selectedPos is reset because the old positions no longer apply, and binding
     * derives it again from the flags.
     */
    public void setNewData(List<ActivityPojoUser> data) {
        mData.clear();
        mData.addAll(data);
        originList.clear();
        originList.addAll(mData);
        selectedPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Read by each toggle and by setAllSelected when they run, so changing it redirects only the
     * moves that come after.
     */
    public void setFlow(boolean flow) {
        isFlow = flow;
    }

    /**
     * Moves the whole pool, not only the rows a filter shows. Example with isFlow false: pool {C,
     * D} and selectTypeUser {A}. Selecting all gives selectTypeUser {A, C, D} with status
     * selectType and an empty pool, and deselecting then moves all three back with status 0.
     */
    public void setAllSelected(boolean selected) {
        if (selected && !isFlow) {
            selectTypeUser.addAll(unSelectedUsers());
            unSelectedUsers().clear();
            for (ActivityPojoUser user : selectTypeUser) {
                user.setStatus(selectType);
            }
        } else if (!selected && !isFlow) {
            unSelectedUsers().addAll(selectTypeUser);
            selectTypeUser.clear();
            for (ActivityPojoUser user : unSelectedUsers()) {
                user.setStatus(0);
            }
        } else if (selected && isFlow) {
            selectTypeUser.addAll(flowList());
            flowList().clear();
            for (ActivityPojoUser user : selectTypeUser) {
                user.setStatus(selectType);
            }
        } else if (!selected && isFlow) {
            flowList().addAll(selectTypeUser);
            selectTypeUser.clear();
            for (ActivityPojoUser user : flowList()) {
                user.setStatus(0);
            }
        }
        if (itemChangedListener != null) {
            itemChangedListener.onItemChanged();
        }
        // Redraws every row so the checkboxes pick up the new status values.
        notifyDataSetChanged();
    }

    public void setOnItemUnselectedListener(OnItemUnselectedListener listener) {
        itemUnselectedListener = listener;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        itemChangedListener = listener;
    }

    /**
     * Counts all users from setNewData, so a filter that hides rows does not change it.
     */
    public int getDataCount() {
        return originList.size();
    }

    /**
     * Writes MeetingEndActivity's static field directly; null clears the choice.
     */
    protected void setPresenter(ActivityPojoUser user) {
        MeetingEndActivity.presenter = user;
    }

    protected void setRecorder(ActivityPojoUser user) {
        MeetingEndActivity.recorder = user;
    }

    /** The members of the form not placed in any list yet. */
    protected ArrayList<ActivityPojoUser> unSelectedUsers() {
        return MeetingEndActivity.unSelectedUsers;
    }

    /** The branch's flowing members not picked as participants yet. */
    protected ArrayList<ActivityPojoUser> flowList() {
        return MeetingEndActivity.flowList;
    }

    /**
     * Binds its six views in the constructor, so each holder is ready as soon as
     * onCreateViewHolder builds it.
     */
    static class SelectUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_select_user_avatar)
        ImageView mUserAvatar;
        @BindView(R.id.item_select_user)
        CheckBox mSelectUser;
        @BindView(R.id.item_select_user_name)
        TextView mTextName;
        @BindView(R.id.item_select_user_position)
        TextView mTextPosition;
        @BindView(R.id.item_select_user_telephone)
        TextView mTelephone;
        @BindView(R.id.item_select_user_dept_name)
        TextView mDeptName;

        SelectUserViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    /**
     * Fired when a multi-select row is unchecked, after the user has moved back to the pool.
     */
    public interface OnItemUnselectedListener {
        void onItemUnselected();
    }

    /**
     * Fired after any multi-select toggle and after setAllSelected, once the lists and status are
     * updated.
     */
    public interface OnItemChangedListener {
        void onItemChanged();
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so only publishResults touches mData.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query restores every user from originList.
                if (constraint == null || constraint.length() == 0) {
                    List<ActivityPojoUser> list = new ArrayList<>(originList);
                    results.values = list;
                    results.count = list.size();
                } else {
                    // Matches a case-insensitive substring of the party name. Example: "  Li "
                    // becomes "li", which matches "Lin" but not "Wang". A query of only spaces
                    // trims to an empty string, which every name contains.
                    String query = constraint.toString().trim().toLowerCase();
                    List<ActivityPojoUser> result = new ArrayList<>();
                    for (ActivityPojoUser user : originList) {
                        if (user.getPartyName().toLowerCase().contains(query)) {
                            result.add(user);
                        }
                    }
                    results.values = result;
                    results.count = result.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mData.clear();
                mData.addAll((Collection<? extends ActivityPojoUser>) results.values);
                // Positions shift with the new row set, so the old selectedPos is dropped; binding
                // a row whose user carries the flag sets it again.
                selectedPos = -1;
                notifyDataSetChanged();
            }
        };
    }
}
