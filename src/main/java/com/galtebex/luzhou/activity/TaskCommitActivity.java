package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.SimplePhotoAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.entity.task.TaskRecordPicture;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.model.TaskModel;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Commits one task of one department as done: a summary and the pictures uploaded here. On
 * success it returns RESULT_OK to TaskDetailActivity and closes.
 */
public class TaskCommitActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_commit_summary)
    EditText mSummary;
    @BindView(R.id.task_commit_summary_count)
    TextView mSummaryCount;
    @BindView(R.id.task_commit_photo_list)
    RecyclerView mPhotoList;
    @BindView(R.id.task_commit)
    Button mBtnCommit;

    private TaskModel model;
    private FileModel fileModel;
    private PhotoSelector photoSelector;
    private SimplePhotoAdapter photoAdapter;
    private List<TaskRecordPicture> pictures = new ArrayList<>();
    private long id;
    private long deptId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_commit;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new TaskModel();
        fileModel = new FileModel();
        photoSelector = new PhotoSelector(this);
        Intent intent = getIntent();
        id = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL, -1);
        deptId = intent.getLongExtra(TaskDetailActivity.KEY_TASK_DETAIL_DEPT_ID, -1);

        photoAdapter = new SimplePhotoAdapter(this);
        mPhotoList.setLayoutManager(new GridLayoutManager(mCtx, 4));
        mPhotoList.setAdapter(photoAdapter);

        mSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSummaryCount.setText(editable.length() + "/500");
            }
        });
    }

    @OnClick(R.id.task_commit_add_photo)
    public void addPhoto() {
        photoSelector.showDialog();
    }

    /**
     * PhotoSelector answers 1 for the camera (its file Uri) and 2 for the gallery (the result's
     * data). The picture is uploaded at once and shown when the upload succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        if (requestCode == 1) uri = photoSelector.getFileUri();
        if (requestCode == 2 && data != null) uri = data.getData();
        if (uri == null) return;
        String path = FileUtil.getFilePath(getContentResolver(), uri);
        if (TextUtils.isEmpty(path)) return;

        showProgress("上传中...");
        fileModel.uploadFile(new File(path), new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult result) {
                TaskRecordPicture picture = new TaskRecordPicture();
                picture.setDocumentPath(result.getResult().getFileRealPath());
                pictures.add(picture);
                photoAdapter.setNewData(pictures);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    @OnClick(R.id.task_commit)
    public void commit() {
        if (TextUtils.isEmpty(mSummary.getText().toString().trim())) {
            ToastUtil.textToast(mCtx, "请输入任务总结");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要提交任务吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialogInterface, i) -> commitContent());
        builder.show();
    }

    private void commitContent() {
        showProgress("提交中...");
        model.submitTask(getCommitParams(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    /**
     * documentPaths holds the uploaded pictures' URLs, comma separated.
     */
    private HashMap<String, String> getCommitParams() {
        List<String> paths = new ArrayList<>();
        for (TaskRecordPicture picture : pictures) {
            paths.add(picture.getDocumentPath());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(id));
        params.put("deptId", String.valueOf(deptId));
        params.put("taskSummary", MyStringUtil.filterCharToNormal(mSummary.getText().toString().trim()));
        params.put("documentPaths", TextUtils.join(",", paths));
        return params;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
