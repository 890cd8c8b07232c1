/*
 * Describes one file attached to a PartyWhistle activity: its name, suffix, type code, relative
 * and absolute storage paths, upload time, play duration, size, and an isUploadBtn flag. The class
 * is Parcelable, so a document can travel on its own or as an element of PartyWhistle's
 * documentList. writeToParcel writes the document's own fields and then the inherited BaseData
 * fields, and the protected Parcel constructor, reached through CREATOR, reads them back in the
 * same order. Because PartyWhistle embeds these documents in its own parcel, any change to this
 * order also changes the layout of a parcelled activity.
 */
package com.galtebex.luzhou.entity.whistle;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * 吹哨信息内容对应文件
 */
public class PartyWhistleDocument extends BaseData implements Parcelable {
    private long whistleId;//所属哨[  对应#{PartyWhistle#getId} ]
    private String attachmentName;//附件名称
    private String attachmentSuffix;//附件后缀名
    private int attachmentType;//附件类型
    private String attachmentRelativePath;//附件存储相对url路径
    private String attachmentAbsolutePath;//附件存储绝对url路径

    private long uploadTime;//上传时间
    private String duration; //播放时长
    /**
     * Held as a double and parcelled with writeDouble, so fractional sizes survive the round trip.
     */
    private double fileSize; //文件大小

    /**
     * This flag is parcelled like the other fields; its setter drops the is prefix, so bean-style
     * access sees a property named uploadBtn.
     */
    private boolean isUploadBtn;

    public long getWhistleId() {
        return whistleId;
    }

    public void setWhistleId(long whistleId) {
        this.whistleId = whistleId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentSuffix() {
        return attachmentSuffix;
    }

    public void setAttachmentSuffix(String attachmentSuffix) {
        this.attachmentSuffix = attachmentSuffix;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getAttachmentRelativePath() {
        return attachmentRelativePath;
    }

    public void setAttachmentRelativePath(String attachmentRelativePath) {
        this.attachmentRelativePath = attachmentRelativePath;
    }

    public String getAttachmentAbsolutePath() {
        return attachmentAbsolutePath;
    }

    public void setAttachmentAbsolutePath(String attachmentAbsolutePath) {
        this.attachmentAbsolutePath = attachmentAbsolutePath;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isUploadBtn() {
        return isUploadBtn;
    }

    public void setUploadBtn(boolean uploadBtn) {
        isUploadBtn = uploadBtn;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the object holds no file descriptors needing special
        // handling.
        return 0;
    }

    /**
     * whistleId comes first and the inherited BaseData fields come last; the constructor reads the
     * fields in this exact order. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.whistleId);
        dest.writeString(this.attachmentName);
        dest.writeString(this.attachmentSuffix);
        dest.writeInt(this.attachmentType);
        dest.writeString(this.attachmentRelativePath);
        dest.writeString(this.attachmentAbsolutePath);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.duration);
        dest.writeDouble(this.fileSize);
        // The flag travels as one byte, with 1 for true and 0 for false.
        dest.writeByte(this.isUploadBtn ? (byte) 1 : (byte) 0);
        // The inherited id, creator, update and date fields follow the document's own fields,
        // matching the tail of the constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps new PartyWhistleDocument() available.
     */
    public PartyWhistleDocument() {
    }

    /**
     * Each read takes the next slot, so the sequence must mirror writeToParcel. Reading uploadTime
     * before whistleId, for example, would swap two longs silently, because both slots have the
     * same type.
     */
    protected PartyWhistleDocument(Parcel in) {
        this.whistleId = in.readLong();
        this.attachmentName = in.readString();
        this.attachmentSuffix = in.readString();
        this.attachmentType = in.readInt();
        this.attachmentRelativePath = in.readString();
        this.attachmentAbsolutePath = in.readString();
        this.uploadTime = in.readLong();
        this.duration = in.readString();
        this.fileSize = in.readDouble();
        // Any nonzero byte counts as true, so 1 restores true and 0 restores false.
        this.isUploadBtn = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * The framework finds this field by the name CREATOR both when a document is read on its own
     * and when PartyWhistle's readList rebuilds documentList elements.
     */
    public static final Parcelable.Creator<PartyWhistleDocument> CREATOR = new Parcelable.Creator<PartyWhistleDocument>() {
        @Override
        public PartyWhistleDocument createFromParcel(Parcel source) {
            return new PartyWhistleDocument(source);
        }

        @Override
        public PartyWhistleDocument[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, for when several
            // documents are read from one parcel.
            return new PartyWhistleDocument[size];
        }
    };
}
