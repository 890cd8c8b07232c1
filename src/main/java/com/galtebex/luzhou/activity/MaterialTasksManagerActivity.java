package com.galtebex.luzhou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.FileDownloadListAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;
import com.galtebex.luzhou.entity.materialtransfer.MaterialFileResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.MaterialFileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料传递: the files handed out to the member's branch, ten a page; a row opens the file
 * (FileViewActivity).
 */
public class MaterialTasksManagerActivity extends BaseActivity {
    private static final String PAGE_SIZE = "10";

    private final List<ActivityDocument> files = new ArrayList<>();
    private FileDownloadListAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private MaterialFileModel model;
    private int pageNum = 1;
    private boolean isHasNextPage = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_material_tasks_manager;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        model = new MaterialFileModel();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FileDownloadListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                getFileList(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                getFileList(true);
            }
        });
        getFileList(true);
    }

    private void getFileList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            isHasNextPage = true;
        } else if (!isHasNextPage) {
            refreshLayout.finishLoadmore();
            return;
        }
        PageRequest request = new PageRequest();
        request.setPageNum(String.valueOf(pageNum));
        request.setPageSize(PAGE_SIZE);
        model.getFileList(request, new ActivityResultDisposer<MaterialFileResult>() {
            @Override
            public void onSuccess(MaterialFileResult result) {
                isHasNextPage = result.isHasNextPage();
                if (isHasNextPage) pageNum++;
                if (isRefresh) files.clear();
                files.addAll(result.getList());
                mAdapter.setNewData(files);
            }

            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }
}
