/*
 * Lists evening-school training records in a RecyclerView. Each row shows topic, study time,
 * teaching type, attendance, creation time, last-edit time and recorder. setNewData replaces the
 * private list, addItems appends to it, and each refreshes the whole list. Two parts of a row
 * react to taps: the edit button opens FarmerTrainingRecordAddActivity and the content area opens
 * FarmerDetailActivity. Both pass the record under the same "key_modify" extra. The row image and
 * swipe layout are bound but never set here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.FarmerDetailActivity;
import com.galtebex.luzhou.activity.FarmerTrainingRecordAddActivity;
import com.galtebex.luzhou.entity.farmer.FarmerEveningschoolTrainingRecords;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.FarmerViewHolder> {
    private Context mCtx;
    private ArrayList<FarmerEveningschoolTrainingRecords> mData = new ArrayList<>();

    public FarmerAdapter(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public FarmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_farmer, parent, false);
        return new FarmerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerViewHolder holder, int position) {
        FarmerEveningschoolTrainingRecords farmer = mData.get(position);

        // 培训标题
        holder.mTitle.setText(farmer.getLectureTopics());

        // 学习时间
        holder.mStudyTime.setText("学习时间：" + ActivityUtil.sdf.format(new Date(farmer.getLearningTime())));

        // 授课类型
        holder.mCourseType.setText("授课类型：" + farmer.getTeachingTypeName());

        // 实到人数
        holder.mCount.setText("实到人数：" + farmer.getNumberAttended());

        // 添加时间
        holder.mCreateTime.setText("添加时间：" + ActivityUtil.sdf6.format(new Date(farmer.getCreateDate())));

        // 修改时间
        long updateDate = farmer.getUpdateDate();
        // An update date of 0 or below is treated as never edited, so the last-edit line falls
        // back to the create date. For example, updateDate 0 shows the formatted createDate.
        if (updateDate > 0) {
            holder.mUpdateTime.setText("最后编辑：" + ActivityUtil.sdf6.format(new Date(updateDate)));
        } else {
            holder.mUpdateTime.setText("最后编辑：" + ActivityUtil.sdf6.format(new Date(farmer.getCreateDate())));
        }

        // 记录人
        String recorder = farmer.getRecorder() == null ? "" : farmer.getRecorder();
        // A null recorder is replaced by an empty string; otherwise concatenation would show
        // "记录人：null".
        holder.mRecorder.setText("记录人：" + recorder);

        // The edit button, inside the swipe layout, has its own handler, separate from the content
        // area below.
        holder.mEdit.setOnClickListener(view -> {
            // 点击编辑按钮，跳转到农民夜校学习记录编辑界面
            Intent intent = new Intent(mCtx, FarmerTrainingRecordAddActivity.class);
            intent.putExtra("key_modify", farmer);
            mCtx.startActivity(intent);
        });

        // Taps are handled on mLayoutContent rather than itemView, so a tap on the edit button
        // does not also open the detail screen.
        holder.mLayoutContent.setOnClickListener(view -> {
            // 跳转到农民夜校学习记录详情界面
            Intent intent = new Intent(mCtx, FarmerDetailActivity.class);
            intent.putExtra("key_modify", farmer);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<FarmerEveningschoolTrainingRecords> data) {
        // A null list throws in addAll after the old records are already cleared.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<FarmerEveningschoolTrainingRecords> data) {
        // A null or empty page leaves the list unchanged and triggers no refresh.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    static class FarmerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_farmer_image) ImageView mImage;                     // 照片
        @BindView(R.id.item_farmer_title) TextView mTitle;                      // 培训标题
        @BindView(R.id.item_farmer_study_time) TextView mStudyTime;             // 学习时间
        @BindView(R.id.item_farmer_course_type) TextView mCourseType;           // 授课类型
        @BindView(R.id.item_farmer_count) TextView mCount;                      // 实到人数
        @BindView(R.id.item_farmer_create_time) TextView mCreateTime;           // 添加时间
        @BindView(R.id.item_farmer_update_time) TextView mUpdateTime;           // 最后编辑
        @BindView(R.id.item_farmer_recorder) TextView mRecorder;                // 记录人
        @BindView(R.id.item_activity_swipe_layout) SwipeLayout mSwipeLayout;    // 侧滑布局
        @BindView(R.id.item_activity_edit) TextView mEdit;                      // 编辑
        @BindView(R.id.item_farmer_content) LinearLayout mLayoutContent;        // 内容布局

        public FarmerViewHolder(View view) {
            super(view);
            // ButterKnife sets the eleven package-private fields through
            // FarmerAdapter$FarmerViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
