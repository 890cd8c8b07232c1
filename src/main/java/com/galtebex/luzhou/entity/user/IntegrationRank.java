package com.galtebex.luzhou.entity.user;

/**
 * The member's points (integrate) and place in the ranking.
 */
public class IntegrationRank {
    private int integrate;
    private int rank;

    public int getIntegrate() {
        return integrate;
    }

    public void setIntegrate(int integrate) {
        this.integrate = integrate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
