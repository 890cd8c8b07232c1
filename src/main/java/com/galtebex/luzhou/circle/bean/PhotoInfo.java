/*
 * Wraps one image address so it can travel inside a CircleItem parcel. MultiImageView loads
 * imagePath with Glide.
 */
package com.galtebex.luzhou.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a moment. imagePath is read directly as a field.
 */
public class PhotoInfo implements Parcelable {
    public String imagePath;

    public PhotoInfo() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, so the constructor below reads just one string. A null
        // path comes back as null.
        dest.writeString(this.imagePath);
    }

    protected PhotoInfo(Parcel in) {
        this.imagePath = in.readString();
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
