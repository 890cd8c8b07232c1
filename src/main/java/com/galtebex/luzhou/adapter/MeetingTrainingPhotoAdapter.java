package com.galtebex.luzhou.adapter;

import android.app.ProgressDialog;
import android.content.Context;

import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.model.TrainingModel;

import java.util.ArrayList;

/**
 * The sign-in photo grid of a training's close form (MeetingTrainingEndActivity): the meeting's
 * photo grid, deleting photos on the training endpoints.
 */
public class MeetingTrainingPhotoAdapter extends ActivityPhotoAdapter {

    private final Context mCtx;
    private final TrainingModel model = new TrainingModel();

    public MeetingTrainingPhotoAdapter(Context ctx) {
        super(ctx);
        mCtx = ctx;
    }

    /**
     * Deletes the photo at pos on the server; once deleted, the grid shows the photos left (and the
     * upload entry) and, when none is left, tells the host.
     */
    @Override
    public void removeItem(int pos) {
        ArrayList<ActivityDocument> photos = getPhotoData();
        ProgressDialog pd = new ProgressDialog(mCtx);
        pd.setMessage("删除中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        model.delMeetingImage(photos.get(pos).getId(), new CommonResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity t) {
                photos.remove(pos);
                setNewData(photos);
                if (photos.isEmpty() && mCtx instanceof OnPhotoSelect) {
                    ((OnPhotoSelect) mCtx).onNoPhoto();
                }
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

    public interface OnPhotoSelect extends ActivityPhotoAdapter.OnPhotoSelect {
    }

    public interface OnItemClickListener extends ActivityPhotoAdapter.OnItemClickListener {
    }
}
