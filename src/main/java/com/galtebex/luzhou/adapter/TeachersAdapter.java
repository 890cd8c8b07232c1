/*
 * Shows teachers in a RecyclerView, one item_teachers row per PartyProfessionalInformation, and
 * opens TeacherDetailActivity when a row is tapped. The tapped teacher is kept in currentTeacher
 * so that replaceCurrentTeacher can later put an updated copy back at the same position. The
 * adapter owns its list; setNewData and addItems fill it, and each one redraws every row.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.TeacherDetailActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.PartyProfessionalInformation;

import java.util.ArrayList;
import java.util.List;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.TeacherViewHolder> {

    private Context mCtx;

    private List<PartyProfessionalInformation> mData = new ArrayList<>();

    /**
     * The last teacher whose row was tapped. It is null until the first tap.
     */
    private PartyProfessionalInformation currentTeacher;


    public TeachersAdapter(Context context) {
        mCtx = context;
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.item_teachers, parent, false);

        return new TeacherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {

        PartyProfessionalInformation dataItem = mData.get(position);

        // A null or empty avatar loads the default photo directly. A non-empty one is
        // center-cropped and falls back to the same photo if loading fails.
        String avatar = dataItem.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            GlideApp.with(mCtx)
                    .load(avatar)
                    .error(R.mipmap.profile_photo_default)
                    .centerCrop()
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx)
                    .load(R.mipmap.profile_photo_default)
                    .into(holder.mImage);
        }
        holder.mTitle.setText(dataItem.getName());
        holder.mType.setText(dataItem.getCategoryNames());
        holder.mTelephone.setText(dataItem.getTelephone());
        holder.mProfessionalTitle.setText(dataItem.getUnitPosition());
        // Html.fromHtml turns the font tag into styling, so only the course text after the fixed
        // prefix gets the darker colour.
        holder.mMainSubject.setText(Html.fromHtml(
                "主要讲授方向和课程：<font color=#111111>" + dataItem.getMajorCourse() + "</font>"));

        // The listener is replaced on every bind, so a recycled row always opens the teacher it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, TeacherDetailActivity.class);
            // putExtra takes the entity only because it is Serializable or Parcelable. It is
            // stored under "key_teacher".
            intent.putExtra("key_teacher", dataItem);
            mCtx.startActivity(intent);

            currentTeacher = dataItem;
        });
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Replaces the whole list. data must be non-null, because addAll runs on it unconditionally.
     */
    public void setNewData(List<PartyProfessionalInformation> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyProfessionalInformation> data) {
        // A null or empty page is ignored and causes no redraw.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentTeacher(PartyProfessionalInformation teacher) {
        // indexOf compares with equals. If no row was tapped, or the tapped teacher is no longer
        // listed, index is -1 and nothing changes. Example: with [A, B, C] and B tapped, B is
        // removed and the new teacher is inserted at 1. The list becomes [A, B', C], and B'
        // becomes current, so a second replacement also works.
        int index = mData.indexOf(currentTeacher);

        if (index >= 0) {
            mData.remove(currentTeacher);
            mData.add(index, teacher);

            currentTeacher = teacher;

            notifyDataSetChanged();
        }
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_teacher_image)
        ImageView mImage;
        @BindView(R.id.item_teacher_title)
        TextView mTitle;
        @BindView(R.id.item_teacher_type)
        TextView mType;
        @BindView(R.id.item_teacher_professional_title)
        TextView mProfessionalTitle;
        @BindView(R.id.item_teacher_telephone)
        TextView mTelephone;
        @BindView(R.id.item_teacher_main_subject)
        TextView mMainSubject;


        public TeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
