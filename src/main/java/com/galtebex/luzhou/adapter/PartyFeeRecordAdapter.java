/*
 * Shows party dues payment records in a RecyclerView and opens a detail screen for the row that is
 * tapped. Callers replace the whole list with setNewData or empty it with clear. Both change the
 * adapter's own list and then trigger a full refresh. Each bound row shows the record's order
 * number, creation date, actual amount, pay month and payment state. Its click listener passes the
 * record id to PartyFeeDetailActivity.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.PartyFeeDetailActivity;
import com.galtebex.luzhou.entity.partyfee.PartyPayDues;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PartyFeeRecordAdapter extends RecyclerView.Adapter<PartyFeeRecordAdapter.RecordViewHolder> {
    private Context mCtx;
    /**
     * The adapter's own row list. setNewData copies elements into it with addAll and never keeps
     * the caller's list object.
     */
    private ArrayList<PartyPayDues> mData = new ArrayList<>();
    // 支付状态
    private static HashMap<String, String> status = new HashMap<>();


    static {
        // Maps a record's payment state code to its display label: 0 unpaid, 1 paid, 2 under
        // review, 3 rejected.
        status.put("0", "未缴");
        status.put("1", "已缴");
        status.put("2", "审核中");
        status.put("3", "驳回");
    }

    public PartyFeeRecordAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_party_fee_record, viewGroup, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        PartyPayDues record = mData.get(position);
        holder.mOrderNum.setText(record.getPayOrder()); // 订单号
        // Both the creation date and the pay month are wrapped in a Date and formatted with shared
        // formatters from ActivityUtil.
        holder.mOrderDate.setText(ActivityUtil.sdf3.format(new Date(record.getCreateDate()))); // 订单日期
        // Example: if getActualPayDues returns 12.5, the row reads "¥ 12.5元".
        holder.mFee.setText("¥ " + record.getActualPayDues() + "元"); // 缴纳费用
        // The view named for pay type actually shows the formatted pay month, not a payment
        // method.
        holder.mPayType.setText(ActivityUtil.sdf4.format(new Date(record.getPayMonth()))); // 缴费月份
        // A state code outside 0–3 gets null from the map, and TextView shows null as empty text.
        holder.mStatus.setText(status.get(record.getPaymentState()));
        // The lambda captures this position's record. The listener is replaced on every bind, so a
        // recycled holder always opens the record it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, PartyFeeDetailActivity.class);
            // The key must match the one the detail activity uses to read the record id.
            intent.putExtra("key_record_id", record.getId());
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * data must not be null, because addAll would throw. notifyDataSetChanged redraws every row
     * without item animations.
     */
    public void setNewData(List<PartyPayDues> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, leaving getItemCount at 0.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    private enum PayMethod {
        ALIPAY("支付宝支付", "1"),
        WECHAT("微信支付", "2"),
        ICBC("工商银行支付", "3"),
        OTHERS("其他支付方式", "4");

        private String name;
        private String code;

        PayMethod(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public static String getName(String code) {
            for (PayMethod payMethod : values()) {
                if (payMethod.getCode().equals(code))
                    return payMethod.getName();
            }
            return "";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields from
     * the row by their ids.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_party_fee_record_order_num)
        TextView mOrderNum;
        @BindView(R.id.item_party_fee_record_order_date)
        TextView mOrderDate;
        @BindView(R.id.item_party_fee_record_fee)
        TextView mFee;
        @BindView(R.id.item_party_fee_record_pay_type)
        TextView mPayType;
        @BindView(R.id.item_party_fee_record_detail)
        TextView mDetail;
        @BindView(R.id.item_party_fee_record_pay_status)
        TextView mStatus;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
