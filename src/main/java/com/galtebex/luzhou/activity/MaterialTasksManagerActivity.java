/*
 * Shows the member's files through PagedListActivity's paging: load asks MaterialFileModel for a
 * page, adds it to one list and gives that list to the adapter. A refresh replaces the list, while
 * later pages are appended.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.RecyclerView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.FileDownloadListAdapter;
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
public class MaterialTasksManagerActivity extends PagedListActivity {
    /**
     * Every loaded page accumulates here; the adapter is given this same list after each load.
     */
    private final List<ActivityDocument> files = new ArrayList<>();
    private FileDownloadListAdapter mAdapter;
    private final MaterialFileModel model = new MaterialFileModel();

    @Override
    public int setContentViewId() {
        return R.layout.activity_material_tasks_manager;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return mAdapter = new FileDownloadListAdapter(this);
    }

    @Override
    protected void load(PageRequest request, boolean isRefresh) {
        model.getFileList(request, new ActivityResultDisposer<MaterialFileResult>() {
            @Override
            public void onSuccess(MaterialFileResult result) {
                showPage(result.isHasNextPage());
                // Clearing only on refresh keeps earlier pages when the next page arrives.
                if (isRefresh) files.clear();
                files.addAll(result.getList());
                mAdapter.setNewData(files);
            }

            @Override
            public void onComplete() {
                // Runs when the call finishes, so the loading indicator stops after the request
                // ends.
                stopLoading();
            }
        });
    }
}
