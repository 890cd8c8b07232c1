/*
 * Wraps the category answer as a List of CmsCategory under the field category, which is null when
 * absent.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * Answer of the category lists.
 */
public class CategoryResultList {
    private List<CmsCategory> category;

    public List<CmsCategory> getCategory() {
        return category;
    }

    public void setCategory(List<CmsCategory> category) {
        this.category = category;
    }
}
