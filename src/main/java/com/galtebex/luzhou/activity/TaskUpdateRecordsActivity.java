/*
 * Shows the update history of one task as a vertical list. initView reads the task and department
 * ids from the Intent, and getRecords asks TaskModel.allUpdateRecord for the records. On success
 * the whole result goes to TaskRecordsAdapter.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.TaskRecordsAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.task.TaskRecordsResult;
import com.galtebex.luzhou.model.TaskModel;

public class TaskUpdateRecordsActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TaskModel model;
    /**
     * Both ids default to -1 when the Intent lacks them.
     */
    private long id;
    private long deptId;

    @Override
    public void initView() {
        initToolBar();
        model=new TaskModel();
        Intent intent = getIntent();
        id=intent.getLongExtra("key_task_detail",-1);
        deptId=intent.getLongExtra("key_task_detail_dept_id",-1);
        getRecords();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void getRecords(){
        // If either id is missing or not positive, no request is made and the list stays empty.
        if (id>0&&deptId>0){
            model.allUpdateRecord(id,deptId,new ActivityResultDisposer<TaskRecordsResult>(){
                @Override
                public void onSuccess(TaskRecordsResult result) {
                    initRecordsList(result);
                }
            });
        }
    }

    private void initRecordsList(TaskRecordsResult entity){
        // The layout manager, animator and adapter are set only after data arrives, so until then
        // the RecyclerView has no adapter.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mCtx, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TaskRecordsAdapter adapter=new TaskRecordsAdapter(this,entity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setContentViewId() {
        // Layout id handed to BaseActivity for this screen.
        return R.layout.activity_task_update_records;
    }
}
