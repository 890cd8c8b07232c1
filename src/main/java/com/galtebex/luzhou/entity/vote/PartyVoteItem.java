/*
 * Describes one choice within a vote: its title, content and image, the number of votes it has
 * received, and flags saying whether it has been voted and whether it can be voted. partyVoteId
 * and rememberCode tie the item back to its PartyVote by id and by code. It is plain data with
 * getters and setters and, unlike PartyVote, does not implement Parcelable.
 */
package com.galtebex.luzhou.entity.vote;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 投票内容
 */
public class PartyVoteItem extends BaseData {

    private long partyVoteId;//所属投票[  对应#{PartyVote#getId} ]
    private String voteTitle;//投票标题
    private String itemContent;//投票项内容
    private String imgUrl;//投票项图片
    private String partyVoteName;//投票标题

    private int rememberCode;//对应#{PartyVote#getRememberCode}
    private int votedTotal;   //  所获票数
    private boolean voted;   //是否投过票
    private boolean voteable;   //是否可投票
    private String details;//投票情况


    public long getPartyVoteId() {
        return partyVoteId;
    }

    public void setPartyVoteId(long partyVoteId) {
        this.partyVoteId = partyVoteId;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPartyVoteName() {
        return partyVoteName;
    }

    public void setPartyVoteName(String partyVoteName) {
        this.partyVoteName = partyVoteName;
    }

    public int getRememberCode() {
        return rememberCode;
    }

    public void setRememberCode(int rememberCode) {
        this.rememberCode = rememberCode;
    }

    public int getVotedTotal() {
        return votedTotal;
    }

    public void setVotedTotal(int votedTotal) {
        this.votedTotal = votedTotal;
    }

    /**
     * Boolean getters use the is prefix, so bean-style readers see this as a property named voted.
     */
    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    /**
     * The same naming gives a property named voteable, matching the field.
     */
    public boolean isVoteable() {
        return voteable;
    }

    public void setVoteable(boolean voteable) {
        this.voteable = voteable;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
