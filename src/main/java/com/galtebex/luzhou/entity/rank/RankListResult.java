/*
 * Wraps the rows in one list field, stored and returned as given, so it may be null.
 */
package com.galtebex.luzhou.entity.rank;

import java.util.List;

/**
 * The member ranking, best first.
 */
public class RankListResult {
    private List<ItemRank> rankList;

    public List<ItemRank> getRankList() {
        return rankList;
    }

    public void setRankList(List<ItemRank> rankList) {
        this.rankList = rankList;
    }
}
