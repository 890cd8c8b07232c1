package com.galtebex.luzhou.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * An image or file attached to an activity, meeting or training (sign-in photos, record images,
 * meeting files). Parcelable: photo lists and the edited photo travel in Intents.
 */
public class ActivityDocument extends BaseData implements Parcelable {
    /**
     * 附件名称
     */
    private String attachmentName;
    /**
     * 附件存储相对url路径
     */
    private String attachmentRelativePath;
    /**
     * Set only on the photo adapters' "add photo" placeholder entry; never sent by the server.
     */
    private boolean isUploadBtn;

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentRelativePath() {
        return attachmentRelativePath;
    }

    public void setAttachmentRelativePath(String attachmentRelativePath) {
        this.attachmentRelativePath = attachmentRelativePath;
    }

    public boolean isUploadBtn() {
        return isUploadBtn;
    }

    public void setUploadBtn(boolean uploadBtn) {
        this.isUploadBtn = uploadBtn;
    }

    public ActivityDocument() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachmentName);
        dest.writeString(this.attachmentRelativePath);
        dest.writeByte(this.isUploadBtn ? (byte) 1 : (byte) 0);
        // Inherited BaseData fields come last; the Parcel constructor reads them in the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected ActivityDocument(Parcel in) {
        this.attachmentName = in.readString();
        this.attachmentRelativePath = in.readString();
        this.isUploadBtn = in.readByte() != 0;
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ActivityDocument> CREATOR = new Parcelable.Creator<ActivityDocument>() {
        @Override
        public ActivityDocument createFromParcel(Parcel source) {
            return new ActivityDocument(source);
        }

        @Override
        public ActivityDocument[] newArray(int size) {
            return new ActivityDocument[size];
        }
    };
}
