/*
 * Links one vote to one unit by id, with each record holding a single sysDeptId, so a vote
 * covering several units takes several records.
 */
package com.galtebex.luzhou.entity.vote;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 投票权限
 */
public class PartyVotePower extends BaseData {

    private long partyVoteId;//投票
    private long sysDeptId;//单位id

    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    public long getSysDeptId() {
        return sysDeptId;
    }

    public void setSysDeptId(long sysDeptId) {
        this.sysDeptId = sysDeptId;
    }
}
