/*
 * Shows PartyWhistleDocument photos in a RecyclerView, with an optional upload tile as the last
 * entry and delete buttons in edit mode. setNewData fills the list and, while uploads are enabled,
 * adds a placeholder entry marked as the upload button when there are fewer than MAX_PHOTO photos.
 * addItem inserts each new photo just before the last entry and trims the list back to MAX_PHOTO.
 * Tapping the tile calls mCtx if it implements OnPhotoSelect; tapping a photo goes to the
 * OnItemClickListener. getPhotoData leaves out placeholders, and the delete guard uses it to keep
 * at least two photos once isEnd is set.
 */
package com.galtebex.luzhou.adapter;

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
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.whistle.PartyWhistleDocument;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WhistleRegisterPhotoAdapter extends RecyclerView.Adapter<WhistleRegisterPhotoAdapter.PhotoViewHolder> {

    /**
     * Caps the total entry count, including the tile. Example with 8: seven photos plus the tile
     * make 8 entries. addItem then makes 9, and removing the last entry drops the tile, leaving
     * eight photos.
     */
    private int MAX_PHOTO = 8;
    private Context mCtx;
    private List<PartyWhistleDocument> mData = new ArrayList<PartyWhistleDocument>();
    private boolean isEdit = false;
    private boolean isUploadEnable = false;
    private boolean isCheckIn = false;
    private boolean isEnd = false;
    private boolean isMeeting = false;
    private boolean isTaskCommit = false;
    private boolean isSituation = false;
    private OnItemClickListener listener;
    private WhistleRegisterModel model;
    private MeetingModel meetingModel;

    private OnPhotoChangedListener photoChangedListener;


    public WhistleRegisterPhotoAdapter(Context ctx) {
        mCtx = ctx;
        model = new WhistleRegisterModel();
        meetingModel = new MeetingModel();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_activity_photo, parent, false);
        return new PhotoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // In check-in mode both sides of the photo are set to the activity_end_photo_width
        // dimension.
        if (isCheckIn) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mPhoto.getLayoutParams();
            int size = (int) mCtx.getResources().getDimension(R.dimen.activity_end_photo_width);
            layoutParams.height = layoutParams.width = size;
            holder.mPhoto.setLayoutParams(layoutParams);
        }
        PartyWhistleDocument doc = mData.get(position);
        // The upload tile hides and unbinds its delete button because holders are reused between
        // tiles and photos. Its tap does nothing unless mCtx implements OnPhotoSelect.
        if (doc.isUploadBtn()) {
            holder.mPhoto.setImageResource(R.mipmap.upload_photo);
            holder.itemView.setOnClickListener(v -> {
                if (mCtx instanceof OnPhotoSelect) {
                    ((OnPhotoSelect) mCtx).onPhotoSelect();
                }
            });
            holder.mDelete.setVisibility(View.GONE);
            holder.mDelete.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
            String uri = doc.getAttachmentRelativePath();
            // An empty path loads the placeholder picture. Otherwise Glide loads the path at a
            // 100-pixel square override with centre crop, and uses the same placeholder on error.
            if (!TextUtils.isEmpty(uri)) {
                GlideApp.with(mCtx).load(uri).override(100).centerCrop().error(R.mipmap.none_picture).into(holder.mPhoto);
            } else {
                GlideApp.with(mCtx).load(R.mipmap.none_picture).error(R.mipmap.none_picture).into(holder.mPhoto);
            }
            if (isEdit) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(v -> {
                    // Once isEnd is set, deletion stops at two real photos: for example, two
                    // photos plus the tile give getPhotoData a size of 2, so a toast shows and no
                    // dialog opens. isMeeting picks the wording.
                    if (isEnd && getPhotoData().size() <= 2) {
                        if (isMeeting) {
                            ToastUtil.textToast(mCtx, "会议照片至少保留2张");
                        } else {
                            ToastUtil.textToast(mCtx, "活动照片至少保留2张");
                        }
                        return;
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mCtx);
                    dialog.setTitle("提示");
                    dialog.setMessage("你确定要删除这张照片吗？");
                    dialog.setNegativeButton("取消", null);
                    // On confirm, isTaskCommit chooses between removeImage and removeItem, using
                    // the position captured when this row was bound.
                    dialog.setPositiveButton("确定", (dialog1, which) -> {
                        if (isTaskCommit) {
                            removeImage(position);
                        } else {
                            removeItem(position);
                        }
                    });
                    dialog.show();
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
                holder.mDelete.setOnClickListener(null);
            }
        }
    }

    private void removeImage(int position) {
    }

    public void removeItem(int position) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Redraws, but the upload tile itself is added or left out only by the next setNewData call.
     */
    public void setUploadEnable(boolean uploadEnable) {
        isUploadEnable = uploadEnable;
        notifyDataSetChanged();
    }

    public void setPhotoChangedListener(OnPhotoChangedListener photoChangedListener) {
        this.photoChangedListener = photoChangedListener;
    }

    /**
     * Stores the flag without a redraw; it takes effect as rows are bound again.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    /**
     * Read only when a delete button is tapped, so no redraw is needed.
     */
    public void setEnd(boolean end) {
        isEnd = end;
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
     * Read by setNewData and addItem; changing it does not trim or extend the current list.
     */
    public void setMaxPhoto(int MAX_PHOTO) {
        this.MAX_PHOTO = MAX_PHOTO;
    }

    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activity_photo)
        ImageView mPhoto;
        @BindView(R.id.item_activity_photo_delete)
        FrameLayout mDelete;

        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setNewData(List<PartyWhistleDocument> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // With MAX_PHOTO at 8, a null list gives only the tile, three photos give three plus the
        // tile, and eight photos give no tile.
        if (isUploadEnable) {
            if (list == null) {
                PartyWhistleDocument doc = new PartyWhistleDocument();
                doc.setUploadBtn(true);
                mData.add(doc);
            } else if (list != null && list.size() < MAX_PHOTO) {
                PartyWhistleDocument doc = new PartyWhistleDocument();
                doc.setUploadBtn(true);
                mData.add(doc);
            }
        }
        // Listeners are told before the redraw, so they can read getPhotoData right away.
        if (photoChangedListener != null) {
            photoChangedListener.onPhotoChanged();
        }
        notifyDataSetChanged();
    }

    public void addItem(PartyWhistleDocument doc) {
        if (doc != null) {
            // Inserts before the last entry, which is the tile when setNewData added one; an empty
            // list makes the index -1 and ArrayList throws IndexOutOfBoundsException.
            mData.add(mData.size() - 1, doc);
            if (mData.size() > MAX_PHOTO) {
                mData.remove(mData.size() - 1);
            }
            if (photoChangedListener != null) {
                photoChangedListener.onPhotoChanged();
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
     * Unlike setEdit, this notifies the change listener and redraws, so delete buttons appear or
     * hide at once.
     */
    public void edit(boolean edit) {
        isEdit = edit;
        if (photoChangedListener != null) {
            photoChangedListener.onPhotoChanged();
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnPhotoChangedListener {
        void onPhotoChanged();
    }

    /**
     * mCtx implements this to receive taps on the upload tile.
     */
    public interface OnPhotoSelect {
        void onPhotoSelect();

        void onNoPhoto();
    }

    /**
     * Builds a new list on each call, keeping the order but skipping upload-tile entries.
     */
    public ArrayList<PartyWhistleDocument> getPhotoData() {
        ArrayList<PartyWhistleDocument> list = new ArrayList<>();
        for (PartyWhistleDocument data : mData) {
            if (!data.isUploadBtn()) {
                list.add(data);
            }
        }
        return list;
    }
}
