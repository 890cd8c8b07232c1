package com.galtebex.luzhou.entity.statics;

import java.util.List;

/**
 * Study time of the last ten months, oldest first.
 */
public class RecentTenMonthResult {
    private List<MonthReadingTime> data;

    public List<MonthReadingTime> getData() {
        return data;
    }

    public void setData(List<MonthReadingTime> data) {
        this.data = data;
    }
}
