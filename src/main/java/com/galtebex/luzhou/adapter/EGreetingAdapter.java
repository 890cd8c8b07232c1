/*
 * Lists EGreeting entries in a RecyclerView. Each row shows one of two fixed images chosen by type
 * and the use time, read as epoch milliseconds and formatted with ActivityUtil.sdf. setNewData
 * replaces the whole list and refreshes it; there is no append. A tap opens
 * EGreetingEnvelopeActivity with the greeting as the "key_egreeting" extra.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtebex.luzhou.activity.EGreetingEnvelopeActivity;
import com.galtebex.luzhou.entity.greeting.EGreeting;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EGreetingAdapter extends RecyclerView.Adapter<EGreetingAdapter.EGreetingViewHolder> {
    private Context mCtx;

    private List<EGreeting> mData = new ArrayList<>();

    public EGreetingAdapter(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public EGreetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_egreeting, parent, false);
        return new EGreetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EGreetingViewHolder holder, int position) {
        EGreeting eGreeting = mData.get(position);

        // 设置图片
        if (eGreeting.getType() == 2) {     // 生日
            // Type 2 gets the birthday image. Every other type value, including unexpected ones,
            // falls to the party-birthday image.
            holder.mImage.setImageResource(R.mipmap.item_egreeting_birthday);
        } else {                            // 政治生日
            holder.mImage.setImageResource(R.mipmap.item_egreeting_party_birthday);
        }

        // 设置日期时间
        holder.mTime.setText(ActivityUtil.sdf.format(new Date(eGreeting.getUseTime())));

        holder.itemView.setOnClickListener(view -> {
            // Passing the greeting through putExtra requires EGreeting to be Serializable or
            // Parcelable.
            Intent intent = new Intent(mCtx, EGreetingEnvelopeActivity.class);
            intent.putExtra("key_egreeting", eGreeting);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<EGreeting> data) {
        // A null list throws in addAll after the old items are cleared.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class EGreetingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_egreeting_image) ImageView mImage;
        @BindView(R.id.item_egreeting_time) TextView mTime;

        public EGreetingViewHolder(View view) {
            super(view);
            // ButterKnife fills mImage and mTime through
            // EGreetingAdapter$EGreetingViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
