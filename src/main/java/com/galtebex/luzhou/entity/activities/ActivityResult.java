/*
 * Wraps one page of activities under pageInfo. Callers read getPageInfo().getList() for the rows
 * and isHasNextPage() to decide whether another page can be requested; getPageInfo() returns null
 * until it is set.
 */
package com.galtebex.luzhou.entity.activities;

import java.util.List;

/**
 * Answer of getActivityList: one page of activities.
 */
public class ActivityResult {
    private ActivityList pageInfo;

    public ActivityList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(ActivityList pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * A page of activities (PageHelper PageInfo shape).
     */
    public static class ActivityList {
        private List<ActivityEntity> list;
        /**
         * The flag is a primitive boolean that stays false unless set, which reads as no further
         * page.
         */
        private boolean hasNextPage;

        public List<ActivityEntity> getList() {
            return list;
        }

        public void setList(List<ActivityEntity> list) {
            this.list = list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }
}
