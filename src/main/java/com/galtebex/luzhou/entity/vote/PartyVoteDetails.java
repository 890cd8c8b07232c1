/*
 * Records one cast vote as plain data on top of BaseData: the id of the vote, the id of the chosen
 * item, and the voting user's id and name. It does not implement Parcelable, unlike PartyVote, so
 * it has no parcel write and read order to keep in step.
 */
package com.galtebex.luzhou.entity.vote;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 投票明细
 */
public class PartyVoteDetails extends BaseData {
    private long partyVoteId;//投票id[对应#{PartyVote}]
    private long partyVoteItemId;//所投项id [对应#{PartyVoteItem}]
    private long voteUserId;//投票用户id
    private String voteUserName;//投票用户名

    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    public long getPartyVoteItemId() {
        return partyVoteItemId;
    }

    public void setPartyVoteItemId(long partyVoteItemId) {
        this.partyVoteItemId = partyVoteItemId;
    }

    public long getVoteUserId() {
        return voteUserId;
    }

    public void setVoteUserId(long voteUserId) {
        this.voteUserId = voteUserId;
    }

    public String getVoteUserName() {
        return voteUserName;
    }

    public void setVoteUserName(String voteUserName) {
        this.voteUserName = voteUserName;
    }
}
