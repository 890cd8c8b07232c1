/*
 * Holds one help record and lets it travel between screens as a Parcel. writeToParcel writes the
 * four own fields and then seven BaseData values, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Position is the only link between the two sides,
 * so a new field must be added at the same place in both.
 */
package com.galtebex.luzhou.entity.helprecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

import java.util.List;

/**
 * One assistance (help) record: title, applicant name, text and picture urls. Parcelable for the
 * detail screen; the parcel carries the BaseData fields too.
 */
public class HelpRecord extends BaseData implements Parcelable {
    private String title;
    private String name;
    private String content;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through the parcel
     * as null rather than as an empty list.
     */
    private List<String> imgs;

    public HelpRecord() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeStringList(this.imgs);
        // Inherited BaseData fields follow the own fields; the Parcel constructor reads them in
        // the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean goes as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets the inherited fields directly, so BaseData must make them visible to subclasses outside
     * its package.
     */
    protected HelpRecord(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.imgs = in.createStringArrayList();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final field by name to rebuild HelpRecord instances.
     */
    public static final Creator<HelpRecord> CREATOR = new Creator<HelpRecord>() {
        @Override
        public HelpRecord createFromParcel(Parcel source) {
            return new HelpRecord(source);
        }

        @Override
        public HelpRecord[] newArray(int size) {
            return new HelpRecord[size];
        }
    };
}
