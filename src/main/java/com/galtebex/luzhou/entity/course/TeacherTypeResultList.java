/*
 * Wraps the teacher categories as a List of CmsCategory under the field data, which is null when
 * absent.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * Answer of the teacher categories.
 */
public class TeacherTypeResultList {
    private List<CmsCategory> data;

    public List<CmsCategory> getData() {
        return data;
    }

    public void setData(List<CmsCategory> data) {
        this.data = data;
    }
}
