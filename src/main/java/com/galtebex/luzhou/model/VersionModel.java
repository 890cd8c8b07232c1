/*
 * Asks apiService.getLatestVersion for the newest version, given a type and the caller's version
 * code, both forwarded unchanged. The VersionResult reaches the caller through the disposer via
 * BaseModel's enqueue.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.version.VersionResult;

public class VersionModel extends BaseModel {
    public VersionModel() {
    }

    public void getLatestVersion(int type, int versionCode, ResultDisposer<VersionResult> disposer){
        // type and versionCode are both int and forwarded in that order, so swapping them still
        // compiles.
        enqueue(
                apiService.getLatestVersion(type, versionCode),
                disposer
        );
    }
}
