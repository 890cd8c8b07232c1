/*
 * Carries one comment between screens by Parcel, with plain accessors for its fields.
 * writeToParcel and the Parcel constructor list the same seven fields in the same order. CREATOR
 * rebuilds items from that stream, including into typed lists such as CircleItem's comments.
 */
package com.galtebex.luzhou.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.PartyUser;

/**
 * A comment of a moment. content arrives URL-encoded (UTF-8). hasNext marks the blank "more" row
 * that the detail screen appends while further pages exist.
 */
public class CommentItem implements Parcelable {
    private long id;
    private long momentId;
    /**
     * The id of the commenting member. partyMember holds their details and can be null, in which
     * case the adapter shows an empty name.
     */
    private long partyId;
    private PartyUser partyMember;
    private String content;
    private long createDate;
    private boolean hasNext;

    public CommentItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.momentId);
        dest.writeLong(this.partyId);
        // PartyUser goes through Java serialization here, so it must stay Serializable.
        dest.writeSerializable(this.partyMember);
        dest.writeString(this.content);
        dest.writeLong(this.createDate);
        // hasNext is carried too, so a more row keeps its role after a parcel round trip.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    /**
     * Field order must mirror writeToParcel: id, momentId, partyId, partyMember, content,
     * createDate, hasNext.
     */
    protected CommentItem(Parcel in) {
        this.id = in.readLong();
        this.momentId = in.readLong();
        this.partyId = in.readLong();
        this.partyMember = (PartyUser) in.readSerializable();
        this.content = in.readString();
        this.createDate = in.readLong();
        this.hasNext = in.readByte() != 0;
    }

    /**
     * createTypedArrayList in CircleItem calls createFromParcel once for each element.
     */
    public static final Creator<CommentItem> CREATOR = new Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel source) {
            return new CommentItem(source);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };
}
