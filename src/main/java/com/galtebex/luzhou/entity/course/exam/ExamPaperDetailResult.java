package com.galtebex.luzhou.entity.course.exam;

/**
 * Answer of an exam paper's detail.
 */
public class ExamPaperDetailResult {
    private ExamPaper examPaper;

    public ExamPaper getExamPaper() {
        return examPaper;
    }

    public void setExamPaper(ExamPaper examPaper) {
        this.examPaper = examPaper;
    }
}
