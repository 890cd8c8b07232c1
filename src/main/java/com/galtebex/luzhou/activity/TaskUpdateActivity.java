/*
 * Lets the user move a task's progress on a seek bar, write a description and, after a
 * confirmation dialog, send both to TaskModel.updateProgress. initView reads the task id,
 * department id and starting percentage from the launching Intent. It then wires the percentage
 * label and the character counter. The percentage sent is read from the seek bar at send time, so
 * the progress field only seeds the first display. A successful update returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.TaskModel;
import com.galtebex.luzhou.util.MyStringUtil;

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TaskUpdateActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.task_update_current_progress)
    TextView mCurrentText;
    @BindView(R.id.task_update_progress)
    DiscreteSeekBar mProgress;
    @BindView(R.id.task_update_edit_text)
    EditText mDescription;
    @BindView(R.id.task_update_description_text_count)
    TextView mDescriptionCount;
    @BindView(R.id.task_update)
    Button mBtnUpdate;
    private TaskModel model;
    private long id;
    private long deptId;
    /**
     * Starting percentage from the Intent, 0 when the extra is absent; it is not updated as the
     * bar moves.
     */
    private int progress;

    @Override
    public void initView() {
        initToolBar();
        model=new TaskModel();
        Intent intent = getIntent();
        // A missing id defaults to -1 and is sent as "-1".
        id=intent.getLongExtra("key_task_detail",-1);
        deptId=intent.getLongExtra("key_task_detail_dept_id",-1);
        progress=intent.getIntExtra("key_task_detail_progress",0);
        initProgress();
        initDescription();
    }

    private void initProgress(){
        mCurrentText.setText("当前进度 "+progress+"%");
        mProgress.setProgress(progress);
        mProgress.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The fromUser flag is ignored, so the label follows every change, including the
                // setProgress call above; dragging to 75 shows 75%.
                mCurrentText.setText("当前进度 "+value+"%");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    private void initDescription(){
        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int count=editable.length();
                // The counter shows the raw length, including leading and trailing spaces that
                // getProgressParams later trims.
                mDescriptionCount.setText(count+"/500");
            }
        });
    }

    @OnClick(R.id.task_update)
    public void commit(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要更新任务吗？");
        builder.setNegativeButton("取消", null);
        // Cancel has no listener, so it only closes the dialog; only the positive button sends the
        // update.
        builder.setPositiveButton("确定", (dialogInterface, i) -> commitContent());
        builder.show();
    }

    private void commitContent(){
        showProgress("更新中...");
        HashMap<String,String> params=getProgressParams();
        model.updateProgress(params, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                // RESULT_OK tells the launching screen that the update was stored; leaving through
                // the toolbar arrow sets no result, so the caller sees RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the indicator opened by showProgress once the call has finished.
                dismiss();
            }
        });
    }

    private HashMap<String,String> getProgressParams(){
        HashMap<String,String> params=new HashMap<>();
        params.put("taskId",String.valueOf(id));
        params.put("deptId",String.valueOf(deptId));
        // For example, id 42, deptId 7, the bar at 60 and the text "  done " give taskId "42",
        // deptId "7", executeProgress "60", and an executeDescription built from "done".
        params.put("executeProgress",String.valueOf(mProgress.getProgress()));
        params.put("executeDescription",MyStringUtil.filterCharToNormal(mDescription.getText().toString().trim()));
        return params;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_update;
    }
}
