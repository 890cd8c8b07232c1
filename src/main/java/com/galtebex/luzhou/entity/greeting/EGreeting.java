package com.galtebex.luzhou.entity.greeting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An electronic greeting card. type 2 is a birthday card, any other a party-birthday card;
 * useTime is when it was sent, in epoch milliseconds. Parcelable for the envelope screen.
 */
public class EGreeting implements Parcelable {
    private int type;
    private long useTime;

    public EGreeting() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.useTime);
    }

    protected EGreeting(Parcel in) {
        this.type = in.readInt();
        this.useTime = in.readLong();
    }

    public static final Creator<EGreeting> CREATOR = new Creator<EGreeting>() {
        @Override
        public EGreeting createFromParcel(Parcel source) {
            return new EGreeting(source);
        }

        @Override
        public EGreeting[] newArray(int size) {
            return new EGreeting[size];
        }
    };
}
