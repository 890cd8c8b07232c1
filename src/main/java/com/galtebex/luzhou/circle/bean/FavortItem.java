/*
 * Carries one like between screens by Parcel. CircleItem keeps a list of these and matches partyId
 * against a member to find that member's like.
 */
package com.galtebex.luzhou.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.PartyUser;

/**
 * A like of a moment: who liked it (partyId, partyMember).
 */
public class FavortItem implements Parcelable {
    private long id;
    /**
     * Matched by CircleItem.getCurUserFavortId. PraiseListView shows the name from partyMember.
     */
    private long partyId;
    private PartyUser partyMember;
    private long createDate;

    public FavortItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.partyId);
        // Written in serialized form, so PartyUser must stay Serializable.
        dest.writeSerializable(this.partyMember);
        dest.writeLong(this.createDate);
    }

    /**
     * Reads id, partyId, partyMember and createDate in the order writeToParcel wrote them. Any
     * mismatch shifts every later read.
     */
    protected FavortItem(Parcel in) {
        this.id = in.readLong();
        this.partyId = in.readLong();
        this.partyMember = (PartyUser) in.readSerializable();
        this.createDate = in.readLong();
    }

    public static final Creator<FavortItem> CREATOR = new Creator<FavortItem>() {
        @Override
        public FavortItem createFromParcel(Parcel source) {
            return new FavortItem(source);
        }

        @Override
        public FavortItem[] newArray(int size) {
            return new FavortItem[size];
        }
    };
}
