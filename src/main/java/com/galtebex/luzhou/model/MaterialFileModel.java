/*
 * Fetches a page of material files by passing the caller's PageRequest to apiService.getFileList
 * and handing that call, with the disposer, to BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.materialtransfer.MaterialFileResult;
import com.galtebex.luzhou.entity.request.PageRequest;

public class MaterialFileModel extends BaseModel {

    public MaterialFileModel() {
    }

    public void getFileList(PageRequest request, ResultDisposer<MaterialFileResult> resultDisposer){
        enqueue(
                apiService.getFileList(request),
                resultDisposer
        );
    }

}
