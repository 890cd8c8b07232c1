/*
 * Shows one photo picked in MeetingEndActivity, takes a name for it, uploads the image file and
 * registers the upload with the meeting. The saved ActivityDocument is handed back as the activity
 * result. initView reads the Uri, meeting id and sign flag from the intent and builds both models.
 * commit validates the name and the local path, then chains FileModel.uploadFile into saveImage.
 * The commit button stays disabled and the progress dialog stays up across both requests, and
 * whichever request ends the chain restores them.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.activities.ActivityPhotoResult;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.model.MeetingModel;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * Names and uploads one photo of a meeting (MeetingEndActivity's sign-in photos): shows the picture
 * given by Uri, asks for its name, uploads the file, saves it as a sign-in (or meeting) image and
 * returns the saved record as "key_photo_document".
 */
public class MeetingEditPhotoActivity extends BaseActivity {
    /**
     * Result extra key under which the saved ActivityDocument is returned to the caller.
     */
    public static final String KEY_PHOTO_DOCUMENT = "key_photo_document";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.meeting_edit_photo_image)
    ImageView mImage;
    @BindView(R.id.meeting_edit_photo_name)
    EditText mName;
    @BindView(R.id.meeting_edit_photo_commit)
    Button mBtnCommit;

    /**
     * Content Uri of the photo. When the intent carries none, nothing is loaded into the image
     * view.
     */
    private Uri photoUri;
    /**
     * The meeting the photo belongs to. It is 0 when the intent carries no id, and it is sent to
     * the server as is.
     */
    private long meetingId;
    /**
     * Decides in saveImage whether saveMeetingSingImage or saveMeetingImage is called.
     */
    private boolean isSign;
    private FileModel fileModel;
    private MeetingModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_edit_photo;
    }

    /** The model that saves the photo. */
    protected MeetingModel newModel() {
        // Called once, from initView. The model returned here serves saveImage's save call and is
        // cancelled in onDestroy.
        return new MeetingModel();
    }

    @Override
    public void initView() {
        fileModel = new FileModel();
        // Built through newModel, so MeetingTrainingEditPhotoActivity's TrainingModel takes the
        // place of MeetingModel here.
        model = newModel();
        Intent intent = getIntent();
        photoUri = intent.getParcelableExtra(MeetingEndActivity.KEY_PHOTO_URL);
        meetingId = intent.getLongExtra(MeetingEndActivity.KEY_MEETING_ID, 0);
        isSign = intent.getBooleanExtra(MeetingEndActivity.KEY_MEETING_IS_SIGN, false);
        initToolBar();
        if (photoUri != null) {
            // A failed load shows the none_picture placeholder instead of leaving the view blank.
            GlideApp.with(this).load(photoUri).error(R.mipmap.none_picture).into(mImage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests may still be pending when the screen closes, so each model is cancelled.
        fileModel.cancel();
        model.cancel();
    }

    @OnClick(R.id.meeting_edit_photo_commit)
    public void commit() {
        // The empty check applies to the trimmed and filtered name, not to the raw input.
        String name = MyStringUtil.filterCharToNormal(mName.getText().toString().trim());
        if (TextUtils.isEmpty(name)) {
            ToastUtil.textToast(this, "请输入照片名称");
            return;
        }
        // The Uri is resolved to a file path because uploadFile takes a File. A null path, or a
        // path that is not a regular file, stops here with a toast.
        String path = FileUtil.getFilePath(getContentResolver(), photoUri);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            ToastUtil.textToast(this, "无法读取照片");
            return;
        }
        // Disabled before the request so a second tap cannot start a second upload. It is
        // re-enabled only when the chain ends.
        mBtnCommit.setEnabled(false);
        showProgress("上传图片中...");
        fileModel.uploadFile(new File(path), new ActivityResultDisposer<FileResult>() {
            // Set only when the upload returned a usable path. onComplete reads it to decide
            // whether this request or saveImage's request closes the progress dialog.
            private boolean uploaded = false;

            @Override
            public void onSuccess(FileResult result) {
                // A response without a real file path counts as a failure. The flag stays false,
                // so onComplete restores the form.
                if (result == null || result.getResult() == null
                        || TextUtils.isEmpty(result.getResult().getFileRealPath())) {
                    ToastUtil.textToast(MeetingEditPhotoActivity.this, "上传失败");
                    return;
                }
                uploaded = true;
                saveImage(name, result.getResult().getFileRealPath());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Once saveImage has taken over, its own onComplete dismisses the dialog and
                // re-enables the button. Doing it here would clear the progress while the save is
                // still running.
                if (!uploaded) {
                    MeetingEditPhotoActivity.this.dismiss();
                    mBtnCommit.setEnabled(true);
                }
            }
        });
    }

    /**
     * Saves the uploaded file as an image of the meeting: a sign-in photo when the caller asked so,
     * otherwise a meeting image.
     */
    private void saveImage(String name, String url) {
        HashMap<String, String> params = new HashMap<>();
        // The path returned by the upload is sent as attachmentRelativePath, tying the saved
        // record to that file under the entered name.
        params.put("meetingId", String.valueOf(meetingId));
        params.put("attachmentName", name);
        params.put("attachmentRelativePath", url);
        ActivityResultDisposer<ActivityPhotoResult> disposer = new ActivityResultDisposer<ActivityPhotoResult>() {
            @Override
            public void onSuccess(ActivityPhotoResult result) {
                ActivityDocument document = result == null ? null : result.getDocument();
                if (document == null) {
                    ToastUtil.textToast(MeetingEditPhotoActivity.this, "上传失败");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(KEY_PHOTO_DOCUMENT, document);
                // The caller reads the document under KEY_PHOTO_DOCUMENT from this result.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This also runs on success, after finish has been called. On failure it lets the
                // user retry with the same name.
                MeetingEditPhotoActivity.this.dismiss();
                mBtnCommit.setEnabled(true);
            }
        };
        if (isSign) {
            model.saveMeetingSingImage(params, disposer);
        } else {
            model.saveMeetingImage(params, disposer);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
