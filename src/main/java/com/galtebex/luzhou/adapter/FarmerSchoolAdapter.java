/*
 * Shows a paged list of farmer schools, one row per PartySchool, and opens a detail screen when a
 * row is tapped. Rows come from mData: setNewData replaces it and addItems extends it. A tap
 * stores the tapped school in currentSchool, so replaceCurrentSchool can later put an updated copy
 * at the same position.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galtebex.luzhou.activity.FarmerSchoolDetailActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.PartySchool;

import java.util.ArrayList;
import java.util.List;

/**
 * 田间学校分页显示列表的适配器
 *
 */
public class FarmerSchoolAdapter extends RecyclerView.Adapter<FarmerSchoolAdapter.FarmerSchoolViewHolder> {
    private Context mCtx;
    private List<PartySchool> mData = new ArrayList<>();
    /**
     * Set only by row taps and by replaceCurrentSchool. It stays null until the first tap.
     */
    private PartySchool currentSchool;

    public FarmerSchoolAdapter(Context context) {
        mCtx = context;
    }

    @NonNull
    @Override
    public FarmerSchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(mCtx)
                .inflate(R.layout.item_farmer_school, parent, false);
        return new FarmerSchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerSchoolViewHolder holder, int position) {
        PartySchool data = mData.get(position);

        String images = data.getImages();

        //显示照片，如果有的话
        if (TextUtils.isEmpty(images)) {
            GlideApp.with(mCtx)
                    .load(R.mipmap.none_picture)
                    .into(holder.mImage);
        } else {
            // Only the first comma-separated entry is ever shown. For example, with "a.jpg,b.jpg"
            // the first entry lacks the "http" prefix, so the placeholder is used. If that first
            // entry does load but fails, error() also falls back to the placeholder.
            String[] imgs = images.split(",");
            if (TextUtils.isEmpty(imgs[0]) || !imgs[0].startsWith("http")) {
                GlideApp.with(mCtx)
                        .load(R.mipmap.none_picture)
                        .into(holder.mImage);
            } else {
                GlideApp.with(mCtx)
                        .load(imgs[0])
                        .error(R.mipmap.none_picture)
                        .centerCrop()
                        .into(holder.mImage);
            }
        }

        holder.mTitle.setText(data.getName());
        holder.mType.setText("学校类别：" + data.getLabelName());
        holder.mTelephone.setText("联系电话：" + data.getPhone());
        holder.mSurvey.setText("办学特色：" + data.getSchoolCharacteristic());
        // The lambda captures this bind's item, and each bind replaces the previous listener. A
        // recycled holder therefore opens the school now shown in that row.
        holder.itemView.setOnClickListener(v -> {
            //跳转到详情页
            Intent intent = new Intent(mCtx, FarmerSchoolDetailActivity.class);
            intent.putExtra("key_school_detail", data);
            mCtx.startActivity(intent);

            // Recorded here so a later replaceCurrentSchool call knows which entry to swap out.
            currentSchool = data;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置适配器的数据（默认第一次进入列表，或下拉刷新时所有数据都更改了）
     *
     * @param list 数据
     */
    public void setNewData(List<PartySchool> list) {
        // list must be non-null, because addAll throws NullPointerException on null. The old rows
        // are dropped before the new ones are copied in.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 上拉刷新，新增数据
     *
     * @param list
     */
    public void addItems(List<PartySchool> list) {
        // A null or empty page is ignored, so reaching the end of the data causes no redraw.
        if (list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentSchool(PartySchool newSchool) {
        // The lookup relies on PartySchool.equals. For example, if the tapped school sits at index
        // 2, it is removed and the new school is inserted at index 2, so the order is kept. If the
        // old school is no longer in the list, nothing changes.
        int oldIndex = mData.indexOf(currentSchool);
        if (oldIndex >= 0) {
            mData.remove(currentSchool);
            mData.add(oldIndex, newSchool);

            currentSchool = newSchool;
            notifyDataSetChanged();
        }
    }

    static class FarmerSchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_farmer_school_image)
        ImageView mImage;
        @BindView(R.id.item_farmer_school_title)
        TextView mTitle;
        @BindView(R.id.item_farmer_school_type)
        TextView mType;
        @BindView(R.id.item_farmer_school_telephone)
        TextView mTelephone;
        @BindView(R.id.item_farmer_school_survey)
        TextView mSurvey;

        public FarmerSchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
