/*
 * Lists party members with their fee amount, a checkbox for selecting members and, unless in
 * supplement mode, a button that opens a dialog to set one member's fee. Checked states live in
 * cache keyed by list position; the checkbox listener updates cache and reports the member's fee
 * to the OnUpdateFeeListener. A new fee is saved through PartyFeeModel.savePayMember, and on
 * success the member is updated in place, the list redrawn and refreshFee called.
 * getSelectedMember maps cache back to members, so cached positions must still match mData.
 */
package com.galtebex.luzhou.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.partyfee.ParamSetPartyFee;
import com.galtebex.luzhou.entity.partyfee.PartyMember;
import com.galtebex.luzhou.model.PartyFeeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartyFeeMemberAdapter extends RecyclerView.Adapter<PartyFeeMemberAdapter.FeeViewHolder> {

    private Context mCtx;

    OnUpdateFeeListener feeListener;

    private ArrayList<PartyMember> mData = new ArrayList<>();

    /**
     * Maps position to checked state; a missing key means unchecked. setNewData, clear and
     * clearSelect empty it; addNewItems leaves it as is.
     */
    private HashMap<Integer, Boolean> cache = new HashMap<>();
    private PartyFeeModel partyFeeModel;
    private LayoutInflater mInflater;

    /**
     * Read only in onBindViewHolder, and setSupplement does not redraw, so a change shows on items
     * as they are next bound.
     */
    private boolean isSupplement = false;

    public PartyFeeMemberAdapter(Context context) {
        mCtx = context;
        partyFeeModel = new PartyFeeModel();
        mInflater = LayoutInflater.from(mCtx);
    }


    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_party_fee_member, parent, false);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
        PartyMember member = mData.get(position);
        holder.mName.setText(member.getMemberName());
        holder.mFee.setText(String.valueOf(member.getPayMoney()));

        boolean checked = cache.get(position) == null ? false : cache.get(position);

        // The listener is removed before setChecked so that restoring the cached state on a
        // recycled holder does not fire the previous item's listener, write into cache or report a
        // fee.
        holder.mFeeCheck.setOnCheckedChangeListener(null);
        holder.mFeeCheck.setChecked(checked);

        // A member with a zero fee cannot be selected, though the checkbox still shows any state
        // already stored in cache for that position.
        if (member.getPayMoney() == 0) {
            holder.mFeeCheck.setEnabled(false);
            holder.mFeeCheck.setOnCheckedChangeListener(null);
        } else {
            holder.mFeeCheck.setEnabled(true);
            holder.mFeeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                cache.put(position, isChecked);
                if (feeListener != null) {
                    feeListener.onUpdateFee(isChecked, member.getPayMoney());
                }
            });
        }

        if (isSupplement) {
            holder.mBtnSet.setVisibility(View.GONE);
            holder.mBtnSet.setOnClickListener(null);
        } else {
            holder.mBtnSet.setVisibility(View.VISIBLE);

            holder.mBtnSet.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("提示");
                View dialogView = mInflater.inflate(R.layout.dialog_party_fee_setting, null, false);

                final EditText etPartyFee = dialogView.findViewById(R.id.dialog_party_fee);

                builder.setView(dialogView);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    hideInputMethod(etPartyFee);
                    String moneyStr = etPartyFee.getText().toString();

                    // The request covers one member: a new PartyMember carries only the id and the
                    // parsed amount, wrapped in a one-item list for ParamSetPartyFee.
                    ArrayList<PartyMember> members = new ArrayList<>();
                    PartyMember partyMember = new PartyMember();
                    // Text that Double.parseDouble rejects, such as an empty field, throws
                    // NumberFormatException into this catch; the stack trace is printed and no
                    // request is sent.
                    try {
                        double money = Double.parseDouble(moneyStr);
                        partyMember.setMemberId(member.getMemberId());
                        partyMember.setPayMoney(money);
                        members.add(partyMember);
                        ParamSetPartyFee param = new ParamSetPartyFee();
                        param.setPayMemberList(members);
                        partyFeeModel.savePayMember(param, new CommonResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity emptyEntity) {
                                // The member changes only after savePayMember reports success. The
                                // full redraw also updates checkbox enablement: a fee raised from
                                // 0 to 50 makes the checkbox selectable.
                                member.setPayMoney(money);
                                notifyDataSetChanged();
                                if (feeListener != null) {
                                    feeListener.refreshFee();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Shown only when the context is an Activity that is neither finishing nor
                // destroyed; with any other context the tap does nothing.
                if (mCtx instanceof Activity) {
                    Activity activity = (Activity) mCtx;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        builder.show();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) mCtx.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setFeeListener(OnUpdateFeeListener feeListener) {
        this.feeListener = feeListener;
    }

    public List<PartyMember> getSelectedMember() {
        List<PartyMember> members = new ArrayList<>();
        // Only entries stored as true are returned, in HashMap iteration order rather than list
        // order; unchecking leaves a false entry, which is skipped here.
        for (int position : cache.keySet()) {
            if (cache.get(position)) {
                members.add(mData.get(position));
            }
        }
        return members;
    }


    public boolean isSupplement() {
        return isSupplement;
    }

    public void setSupplement(boolean supplement) {
        isSupplement = supplement;
    }

    public void setNewData(List<PartyMember> members) {
        mData.clear();
        cache.clear();
        mData.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Existing selections stay valid because the new items go after every cached position.
     */
    public void addNewItems(List<PartyMember> members) {
        mData.addAll(members);
        notifyDataSetChanged();
    }

    public void addNewItem(PartyMember member) {
        mData.add(member);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        cache.clear();
        notifyDataSetChanged();
    }

    /**
     * The listener is removed during rebinding, so clearing the checkboxes makes no onUpdateFee
     * calls.
     */
    public void clearSelect() {
        cache.clear();
        notifyDataSetChanged();
    }


    final static class FeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_fee_member_name)
        TextView mName;

        @BindView(R.id.item_fee_fee)
        TextView mFee;

        @BindView(R.id.item_fee_member_setting)
        TextView mBtnSet;

        @BindView(R.id.item_fee_check)
        CheckBox mFeeCheck;

        public FeeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUpdateFeeListener {
        /**
         * Called on each checkbox change of a member with a non-zero fee, with selected true on
         * check and money set to that member's current payMoney.
         */
        void onUpdateFee(boolean selected, double money);

        /**
         * Called after a fee is saved, once the redraw has been requested.
         */
        void refreshFee();
    }


}
