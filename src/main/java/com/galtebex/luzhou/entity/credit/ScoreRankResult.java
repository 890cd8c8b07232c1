/*
 * Wraps a single ExamScore object with a getter and setter and no other logic.
 */
package com.galtebex.luzhou.entity.credit;

/**
 * @action ScoreRankResult
 */
public class ScoreRankResult {

    private ExamScore examScore;

    public ExamScore getExamScore() {
        return examScore;
    }

    public void setExamScore(ExamScore examScore) {
        this.examScore = examScore;
    }
}
