/*
 * Wraps one TeachersList page, stored under the field articleList, for the teacher-list answer.
 */
package com.galtebex.luzhou.entity.course;

/**
 * Answer of the teacher list.
 */
public class TeacherResultList {
    private TeachersList articleList;

    public TeachersList getArticleList() {
        return articleList;
    }

    public void setArticleList(TeachersList articleList) {
        this.articleList = articleList;
    }
}
