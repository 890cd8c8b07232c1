/*
 * Wraps the farmer-school training calls of the inherited apiService, each issued through enqueue
 * with the caller's ResultDisposer. Two checks that take no input both answer with
 * PermissionFarmer. A save sends a whole TrainingRecord, and records are listed a page at a time
 * and read one by one by long id. The class keeps no state, so any link between a permission check
 * and a save is up to the caller.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.farmer.FarmerRecordDetail;
import com.galtebex.luzhou.entity.farmer.FarmerRecordResult;
import com.galtebex.luzhou.entity.farmer.PermissionFarmer;
import com.galtebex.luzhou.entity.farmer.SchoolType;
import com.galtebex.luzhou.entity.farmer.TrainingRecord;
import com.galtebex.luzhou.entity.request.PageRequest;

public class FarmerModel extends BaseModel {

    /**
     * hasSavePermission and isFarmerEveningSchool share the PermissionFarmer type, so the caller
     * must keep track of which call produced a given answer.
     */
    public void hasSavePermission(ResultDisposer<PermissionFarmer> resultDisposer) {
        enqueue(apiService.hasSavePermission(), resultDisposer);
    }

    public void isFarmerEveningSchool(ResultDisposer<PermissionFarmer> resultDisposer) {
        enqueue(apiService.isFarmerEveningSchool(), resultDisposer);
    }

    public void saveFarmer(TrainingRecord record, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveFarmer(record), resultDisposer);
    }

    public void getTrainingRecordList(PageRequest pageRequest, ResultDisposer<FarmerRecordResult> resultDisposer) {
        enqueue(apiService.getTrainingRecordList(pageRequest), resultDisposer);
    }

    public void getTrainingRecordDetail(long id, ResultDisposer<FarmerRecordDetail> resultDisposer) {
        enqueue(apiService.getTrainingRecordDetail(id), resultDisposer);
    }

    /**
     * Takes no input, and the names come back as a SchoolType.
     */
    public void getDemonstrativeSchoolName(ResultDisposer<SchoolType> resultDisposer) {
        enqueue(apiService.getDemonstrativeSchoolName(), resultDisposer);
    }
}
