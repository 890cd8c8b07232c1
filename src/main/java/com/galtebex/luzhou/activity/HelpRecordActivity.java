/*
 * Collects a help record's title, applicant name, content and pictures, then saves it through
 * HelpModel. Each picked picture is uploaded through FileModel as soon as it returns, and its URL
 * is appended to imgs, which feeds the photo grid and is later joined into the request. commit
 * checks the three text fields in order, stops with a toast at the first empty one, and sends only
 * after the user confirms; on success it sets RESULT_OK and finishes.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.HelpRecordDetailPhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.model.HelpModel;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds one help record (申请救助): title, name, content and pictures uploaded here. On success it
 * returns RESULT_OK to HelpRecordListActivity and closes.
 */
public class HelpRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.help_record_title)
    EditText mTitle;
    @BindView(R.id.help_record_name)
    EditText mName;
    @BindView(R.id.help_record_content)
    EditText mContent;
    @BindView(R.id.help_record_photo_list)
    RecyclerView mPhotoList;
    @BindView(R.id.help_record_add_photo)
    TextView mBtnAddPhoto;
    @BindView(R.id.help_record_commit)
    Button mBtnCommit;

    private HelpModel model;
    private FileModel fileModel;
    private PhotoSelector photoSelector;
    private HelpRecordDetailPhotoAdapter photoAdapter;
    /**
     * URLs of the uploaded pictures, in upload order.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_help_record;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new HelpModel();
        fileModel = new FileModel();
        // PhotoSelector is given this activity so its camera and gallery results come back through
        // onActivityResult here.
        photoSelector = new PhotoSelector(this);

        // The applicant defaults to the logged-in member.
        if (user != null) {
            mName.setText(user.getRealName());
        }

        photoAdapter = new HelpRecordDetailPhotoAdapter(this);
        // The editor shows uploaded pictures four to a row.
        mPhotoList.setLayoutManager(new GridLayoutManager(mCtx, 4));
        mPhotoList.setAdapter(photoAdapter);

        mBtnAddPhoto.setOnClickListener(v -> photoSelector.showDialog());
        mBtnCommit.setOnClickListener(v -> commit());
    }

    /**
     * PhotoSelector answers 1 for the camera (its file Uri) and 2 for the gallery (the result's
     * data). The picture is uploaded at once and shown when the upload succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick ends here with nothing uploaded.
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        if (requestCode == 1) uri = photoSelector.getFileUri();
        if (requestCode == 2 && data != null) uri = data.getData();
        // Any other request code, or a gallery result without data, leaves uri null and is
        // ignored.
        if (uri == null) return;
        String path = FileUtil.getFilePath(getContentResolver(), uri);
        // If the Uri cannot be resolved to a file path the picture is dropped without a message.
        if (TextUtils.isEmpty(path)) return;

        // The progress dialog is dismissed in the disposer's onComplete, not in onSuccess.
        showProgress("上传中...");
        fileModel.uploadFile(new File(path), new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                // setNewData always receives the same imgs list, so after two uploads the grid
                // shows both pictures.
                imgs.add(result.getResult().getFileRealPath());
                photoAdapter.setNewData(imgs);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void commit() {
        // Fields are checked title, name, content; only the first empty one is reported.
        String title = mTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.textToast(mCtx, "请输入标题");
            return;
        }
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.textToast(mCtx, "请输入姓名");
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(mCtx, "请输入救助内容");
            return;
        }
        // params is built before the dialog opens and captured by its button, so edits made while
        // the dialog is up are not sent.
        HashMap<String, String> params = new HashMap<>();
        // Title and content go through MyStringUtil.filterCharToNormal; the name is sent as typed.
        params.put("title", MyStringUtil.filterCharToNormal(title));
        params.put("name", name);
        params.put("content", MyStringUtil.filterCharToNormal(content));
        // The pictures' URLs, comma separated.
        params.put("imgs", TextUtils.join(",", imgs));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要提交吗？");
        builder.setNegativeButton("取消", null);
        // Only the positive button sends the record; the negative button just closes the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> {
            showProgress("提交中...");
            model.saveHelpRecord(params, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity result) {
                    ToastUtil.textToast(mCtx, "提交成功");
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismiss();
                }
            });
        });
        // When isActivityAlive is false the dialog is not shown, and commit ends without sending.
        if (isActivityAlive())
            builder.show();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
