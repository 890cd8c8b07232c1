/*
 * Wraps the exam-paper list answer as a List of ExamPaper under paperList, which is null when
 * absent.
 */
package com.galtebex.luzhou.entity.course.exam;

import java.util.List;

/**
 * Answer of the exam-paper list.
 */
public class PaperResult {
    private List<ExamPaper> paperList;

    public List<ExamPaper> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<ExamPaper> paperList) {
        this.paperList = paperList;
    }
}
