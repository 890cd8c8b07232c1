/*
 * Shows the photos of an activity or meeting in a RecyclerView, where the list may end with a
 * synthetic upload entry (isUploadBtn) that asks the host context to pick a photo. Hosts set mode
 * flags and feed data through setNewData and addItem, and onBindViewHolder reads those flags on
 * each bind. Deleting goes through a confirm dialog and then either removeImage directly or
 * removeItem, which first deletes on the server through MeetingModel or ActivitiesModel and calls
 * removeImage on success. setNewData, addItem, removeImage and edit notify photoChangedListener
 * with isSituation and refresh the whole list. getPhotoData returns the real photos without the
 * upload entry.
 */
package com.galtebex.luzhou.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.model.ActivitiesModel;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityPhotoAdapter extends RecyclerView.Adapter<ActivityPhotoAdapter.PhotoViewHolder>{
    /**
     * Cap on list size: setNewData adds the upload entry only when fewer than MAX_PHOTO photos are
     * given, and addItem trims the list back to MAX_PHOTO entries; default 8.
     */
    private int MAX_PHOTO=8;
    private OnItemClickListener listener;
    private Context mCtx;
    /**
     * Backing list; when uploads are enabled and there is room, its last element is the upload
     * entry rather than a photo.
     */
    private List<ActivityDocument> mData =new ArrayList<>();
    private boolean isEdit =false;
    /**
     * Read only when the upload entry is added, in setNewData and removeImage.
     */
    private boolean isUploadEnable =false;
    /**
     * Check-in mode turns each photo into a square of the activity_end_photo_width dimension.
     */
    private boolean isCheckIn =false;
    /**
     * With this set, a delete is refused once two or fewer real photos remain.
     */
    private boolean isEnd =false;
    private boolean isMeeting =false;
    /**
     * In task-commit mode a delete only removes the entry locally and skips the server call.
     */
    private boolean isTaskCommit =false;
    private OnPhotoChangedListener photoChangedListener;
    /**
     * Passed unchanged to OnPhotoSelect.onPhotoSelect and OnPhotoChangedListener.onPhotoChanged.
     */
    private boolean isSituation =false;
    private ActivitiesModel model;
    private MeetingModel meetingModel;

    /**
     * mCtx serves for inflation, Glide, dialogs and toasts, and, when it implements OnPhotoSelect,
     * as the target of the pick and no-photo callbacks.
     */
    public ActivityPhotoAdapter(Context ctx) {
        mCtx = ctx;
        model = new ActivitiesModel();
        meetingModel =new MeetingModel();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_photo, parent, false);

        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {

        if (isCheckIn){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.mPhoto.getLayoutParams();
            params.height = params.width = (int) mCtx.getResources().getDimension(R.dimen.activity_end_photo_width);
            holder.mPhoto.setLayoutParams(params);
        }

        ActivityDocument entity = mData.get(position);
        // The upload entry shows a fixed icon and hides delete; a tap does nothing if the context
        // does not implement OnPhotoSelect.
        if (entity.isUploadBtn()){
            holder.mPhoto.setImageResource(R.mipmap.upload_photo);
            holder.itemView.setOnClickListener(v -> {
                if (mCtx instanceof OnPhotoSelect){
                    ((OnPhotoSelect)mCtx).onPhotoSelect(isSituation);
                }
            });
            holder.mDelete.setVisibility(View.GONE);
            // Holders are recycled, so a holder last used for a photo would otherwise keep its
            // delete handler.
            holder.mDelete.setOnClickListener(null);
        }else {
            // Real photos report taps to the item click listener with the position given to this
            // bind.
            holder.itemView.setOnClickListener(v -> {
                if (null != listener){
                    listener.onItemClick(holder.itemView,position);
                }
            });
            String url =entity.getAttachmentRelativePath();
            // A stored path loads as a 100-pixel, centre-cropped thumbnail with the placeholder
            // shown on failure; an empty path shows the placeholder directly.
            if (!TextUtils.isEmpty(url)){
                GlideApp.with(mCtx)
                        .load(url)
                        .override(100)
                        .centerCrop()
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            }else {
                GlideApp.with(mCtx)
                        .load(R.mipmap.none_picture)
                        .error(R.mipmap.none_picture)
                        .into(holder.mPhoto);
            }

            if (isEdit){
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(v -> {
                    // With isEnd set and photos A and B left, tapping delete on A only shows the
                    // toast, so at least 2 photos are kept.
                    if (isEnd&&getPhotoData().size()<=2){
                        if (isMeeting){
                            ToastUtil.textToast(mCtx,"会议照片至少保留2张");
                        } else{
                            ToastUtil.textToast(mCtx,"活动照片至少保留2张");
                        }
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setTitle("提示");
                    builder.setMessage("你确定要删除这张照片吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // Task-commit mode removes the entry from the list only; otherwise
                        // removeItem deletes it on the server first.
                        if (isTaskCommit){
                            removeImage(position);
                        }else {
                            removeItem(position);
                        }
                    });
                    builder.show();
                });
            }else {
                holder.mDelete.setVisibility(View.GONE);
                holder.mDelete.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }



    /**
     * Holds the photo image and the delete overlay; ButterKnife.bind fills both fields from the
     * item view.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_activity_photo)
        ImageView mPhoto;
        @BindView(R.id.item_activity_photo_delete)
        FrameLayout mDelete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * The refresh here does not add or remove the upload entry, so set this before setNewData.
     */
    public void setUploadEnable(boolean flag){
        this.isUploadEnable = flag;
        notifyDataSetChanged();
    }

    public void setPhotoChangedListener(OnPhotoChangedListener photoChangedListener){
        this.photoChangedListener = photoChangedListener;
    }

    /**
     * Takes effect on the next bind; no refresh is triggered, and the same holds for setEnd.
     */
    public void setCheckIn(boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }



    public interface OnPhotoChangedListener{
        void onPhotoChanged(boolean state);
    }

    /**
     * Implemented by the hosting context, not set on the adapter: onPhotoSelect fires on tapping
     * the upload entry, onNoPhoto after a removal leaves no real photo.
     */
    public interface OnPhotoSelect{
        void onPhotoSelect(boolean isSituation);
        void onNoPhoto();
    }

    public boolean isSituation() {
        return isSituation;
    }

    public void setSituation(boolean situation) {
        isSituation = situation;
    }

    public boolean isTaskCommit() {
        return isTaskCommit;
    }

    public void setTaskCommit(boolean taskCommit) {
        isTaskCommit = taskCommit;
    }

    /**
     * Read on the next setNewData or addItem; entries already in the list are not trimmed.
     */
    public void setMaxPhoto(int maxPhoto) {
        MAX_PHOTO = maxPhoto;
    }

    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
    }

    /**
     * With uploads enabled, the upload entry is appended when imgs is null or smaller than
     * MAX_PHOTO; with MAX_PHOTO 8, five photos give six entries and eight photos give eight
     * entries with no upload entry.
     */
    public void setNewData(List<ActivityDocument> imgs){
        mData.clear();
        if (imgs != null){
            mData.addAll(imgs);
        }
        if (isUploadEnable){
            if (imgs==null||(imgs!=null&&imgs.size()<MAX_PHOTO)){
                ActivityDocument entity =new ActivityDocument();
                entity.setUploadBtn(true);
                mData.add(entity);
            }
        }
        if (null != photoChangedListener){
            photoChangedListener.onPhotoChanged(isSituation);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts before the last entry, expected to be the upload entry, and drops the last entry
     * once the list exceeds MAX_PHOTO: seven photos plus the upload entry become nine entries,
     * then eight photos. A null doc is ignored.
     */
    public void addItem(ActivityDocument doc){
        if (null != doc){
            mData.add(mData.size()-1,doc);
            if (mData.size()>MAX_PHOTO){
                mData.remove(mData.size()-1);
            }
            if (null != photoChangedListener){
                photoChangedListener.onPhotoChanged(isSituation);
            }
            notifyDataSetChanged();
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a progress dialog that outside touches cannot close, deletes the document by id
     * through the meeting or activity model, removes it locally only in onSuccess, and closes the
     * dialog in onComplete.
     */
    public void removeItem(int pos){
        ActivityDocument document = mData.get(pos);
        ProgressDialog pd = new ProgressDialog(mCtx);
        pd.setMessage("删除中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        if (isMeeting){
            meetingModel.delMeetingImage(document.getId(), new CommonResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity t) {
                    ActivityPhotoAdapter.this.removeImage(pos);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });
        }else {
            model.delActImage(document.getId(), new CommonResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity t) {
                    ActivityPhotoAdapter.this.removeImage(pos);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });
        }
    }

    /**
     * After removal, a full list has no upload entry, so one is appended again when uploads are
     * enabled. When no real photo is left, the host is told there are no photos.
     */
    private void removeImage(int position){
        mData.remove(position);
        // The check on the last entry stops a second upload entry being added; with MAX_PHOTO 8
        // and eight photos, removing one leaves seven photos ending in a photo, so the upload
        // entry makes eight entries again.
        if (isUploadEnable && (mData.isEmpty() || !mData.get(mData.size()-1).isUploadBtn())) {
            ActivityDocument entity = new ActivityDocument();
            entity.setUploadBtn(true);
            mData.add(entity);
        }
        if (getPhotoData().isEmpty() && mCtx instanceof OnPhotoSelect){
            ((OnPhotoSelect)mCtx).onNoPhoto();
        }
        if (null != photoChangedListener){
            photoChangedListener.onPhotoChanged(isSituation);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }

    /**
     * Unlike setEdit, this notifies and refreshes, so delete buttons appear or vanish at once;
     * setEdit only stores the flag for the next bind.
     */
    public void edit(boolean edit){
        isEdit = edit;
        if (null != photoChangedListener){
            photoChangedListener.onPhotoChanged(isSituation);
        }
        notifyDataSetChanged();
    }

    public boolean isEdit(){
        return isEdit;
    }

    public void setEdit(boolean edit){
        isEdit = edit;
    }

    /**
     * Builds a new list on each call, so adding to or removing from the result does not change the
     * adapter's list.
     */
    public ArrayList<ActivityDocument> getPhotoData(){
        ArrayList<ActivityDocument> imgs = new ArrayList<>();
        for (ActivityDocument entity : mData){
            if (!entity.isUploadBtn()){
                imgs.add(entity);
            }
        }
        return imgs;
    }
}
