/*
 * Groups the branch reads of the inherited apiService, passing each to enqueue with the caller's
 * ResultDisposer. No method here sends data to be saved. Some take no input, others a PageRequest,
 * an id or a dept id string. Every method returns void, so each answer arrives only through the
 * disposer.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.branch.BacklogResult;
import com.galtebex.luzhou.entity.branch.BranchResult;
import com.galtebex.luzhou.entity.branch.BranchWorkTypeResult;
import com.galtebex.luzhou.entity.branch.HealthResult;
import com.galtebex.luzhou.entity.branch.MonthReportResult;
import com.galtebex.luzhou.entity.branch.OrgRelationshipResult;
import com.galtebex.luzhou.entity.news.NewsDataEntity;
import com.galtebex.luzhou.entity.request.PageRequest;

public class BranchConstructionModel extends BaseModel {

    public void getBriefInfo(long id, ResultDisposer<BranchResult> resultDisposer) {
        enqueue(apiService.getBriefInfo(id), resultDisposer);
    }

    /**
     * getOpenParty and getWorkDisplay page through results with a PageRequest and both yield
     * NewsDataEntity, the same type that MapModel.getWorkDisplayMap uses.
     */
    public void getOpenParty(PageRequest pageRequest, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getOpenParty(pageRequest), resultDisposer);
    }

    public void getWorkDisplay(PageRequest pageRequest, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getWorkDisplay(pageRequest), resultDisposer);
    }

    /**
     * This id is an int, unlike the long ids taken by the other id-based calls in these models.
     */
    public void getHealthRecordDetail(int id, ResultDisposer<HealthResult> resultDisposer) {
        enqueue(apiService.getHealthRecordDetail(id), resultDisposer);
    }

    public void getTransferList(ResultDisposer<OrgRelationshipResult> resultDisposer) {
        enqueue(apiService.getTransferList(), resultDisposer);
    }

    public void getBacklog(ResultDisposer<BacklogResult> resultDisposer) {
        enqueue(apiService.getBacklog(), resultDisposer);
    }

    /**
     * The dept id is a String here and is passed on as given, with no parsing or checking.
     */
    public void getDeptMonthDeptReport(String deptId, ResultDisposer<MonthReportResult> resultDisposer) {
        enqueue(apiService.getDeptMonthDeptReport(deptId), resultDisposer);
    }

    public void getWorkDisplayCate(ResultDisposer<BranchWorkTypeResult> resultDisposer) {
        enqueue(apiService.getWorkDisplayCate(), resultDisposer);
    }


}
