/*
 * Models an announcement with its title, HTML content, department, type and read marker, plus the
 * fields it inherits from BaseData, and passes it to a detail screen as a Parcelable. Its own
 * fields are parcelled first and the inherited ones after, and the Parcel constructor must mirror
 * that order and those types exactly.
 */
package com.galtebex.luzhou.entity.annoucement;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 通知公告: an announcement. Parcelable (passed to AnnouncementDetailActivity).
 */
public class PartyAnnouncement extends BaseData implements Parcelable {
    private String title;
    /**
     * HTML
     */
    private String content;
    private String deptName;
    /**
     * type is a primitive int, so it stays 0 until it is set.
     */
    private int type;
    /**
     * "1" once read
     */
    private String isRead;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The content is markup, so a view must render it as HTML; set as plain text, it would show
     * the raw tags.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns text that stays null until it is set; a check written as "1".equals(getIsRead())
     * treats null as unread without throwing.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public PartyAnnouncement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.deptName);
        // type is written as an int, between deptName and isRead, and is read back in that same
        // place.
        dest.writeInt(this.type);
        dest.writeString(this.isRead);
        // Inherited BaseData fields come last; the Parcel constructor reads them in the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean becomes one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them: five own fields, then five longs
     * and two flag bytes from BaseData.
     */
    protected PartyAnnouncement(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.deptName = in.readString();
        this.type = in.readInt();
        this.isRead = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when reading a PartyAnnouncement from a Parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<PartyAnnouncement> CREATOR = new Parcelable.Creator<PartyAnnouncement>() {
        @Override
        public PartyAnnouncement createFromParcel(Parcel source) {
            return new PartyAnnouncement(source);
        }

        @Override
        public PartyAnnouncement[] newArray(int size) {
            return new PartyAnnouncement[size];
        }
    };
}
