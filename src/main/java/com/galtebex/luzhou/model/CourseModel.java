/*
 * Forwards the course calls of the inherited apiService to enqueue, each with a ResultDisposer
 * typed to the entity that call yields. The calls fall into four groups: categories and video
 * courses, information items typed as teacher results, exam papers, and farmer-school items. In
 * most groups, a list call takes a PageRequest or no input, and a detail call takes a long id. No
 * field is kept, so nothing is cached, and each call goes out anew.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.course.CategoryResultList;
import com.galtebex.luzhou.entity.course.FarmerSchoolDetailResult;
import com.galtebex.luzhou.entity.course.FarmerSchoolResult;
import com.galtebex.luzhou.entity.course.FarmerSchoolTypeResult;
import com.galtebex.luzhou.entity.course.TeacherDetail;
import com.galtebex.luzhou.entity.course.TeacherResultList;
import com.galtebex.luzhou.entity.course.TeacherTypeResultList;
import com.galtebex.luzhou.entity.course.VideoCourseResult;
import com.galtebex.luzhou.entity.course.exam.ExamPaperDetailResult;
import com.galtebex.luzhou.entity.course.exam.ExamResult;
import com.galtebex.luzhou.entity.course.exam.PaperResult;
import com.galtebex.luzhou.entity.request.PageRequest;

public class CourseModel extends BaseModel {

    /**
     * Looks up by a code string rather than by an id.
     */
    public void getChildCategoryByCode(String code, ResultDisposer<CategoryResultList> resultDisposer) {
        enqueue(apiService.getChildCategoryByCode(code), resultDisposer);
    }

    /**
     * The only input is a PageRequest, so any codes and paging must be set on it before the call.
     */
    public void getVideoCateByCodes(PageRequest pageRequest, ResultDisposer<VideoCourseResult> resultDisposer) {
        enqueue(apiService.getVideoCateByCodes(pageRequest), resultDisposer);
    }

    public void getCategoryList(ResultDisposer<TeacherTypeResultList> resultDisposer) {
        enqueue(apiService.getCategoryList(), resultDisposer);
    }

    /**
     * Paged by the PageRequest; the detail for one entry comes from getInformationDetail by long
     * id.
     */
    public void getInformationList(PageRequest pageRequest, ResultDisposer<TeacherResultList> resultDisposer) {
        enqueue(apiService.getInformationList(pageRequest), resultDisposer);
    }

    public void getInformationDetail(long id, ResultDisposer<TeacherDetail> resultDisposer) {
        enqueue(apiService.getInformationDetail(id), resultDisposer);
    }

    public void getPaperList(ResultDisposer<PaperResult> resultDisposer) {
        enqueue(apiService.getPaperList(), resultDisposer);
    }

    public void getPaperDetail(long id, ResultDisposer<ExamPaperDetailResult> resultDisposer) {
        enqueue(apiService.getPaperDetail(id), resultDisposer);
    }

    /**
     * Sends the user id, the paper id and all answers as one String. The caller sets the format of
     * that string, and it is not checked here. The outcome arrives as an ExamResult.
     */
    public void paperExamResult(long userId, long id, String answer, ResultDisposer<ExamResult> resultDisposer) {
        enqueue(apiService.paperExamResult(userId, id, answer), resultDisposer);
    }

    /**
     * The list is paged by the PageRequest, while getFarmerSchoolCodeList takes no input and
     * yields FarmerSchoolTypeResult.
     */
    public void getFarmerSchoolList(PageRequest pageRequest, ResultDisposer<FarmerSchoolResult> resultDisposer) {
        enqueue(apiService.getFarmerSchoolList(pageRequest), resultDisposer);
    }

    public void getFarmerSchoolCodeList(ResultDisposer<FarmerSchoolTypeResult> resultDisposer) {
        enqueue(apiService.getFarmerSchoolCodeList(), resultDisposer);
    }

    public void getFarmerSchoolDetail(long id, ResultDisposer<FarmerSchoolDetailResult> resultDisposer) {
        enqueue(apiService.getFarmerSchoolDetail(id), resultDisposer);
    }
}
