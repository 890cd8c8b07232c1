/*
 * Carries a join count and the list of members who joined an activity, and parcels both so they
 * can be passed between screens. The count is stored apart from the list and nothing ties the two
 * together, so joinCount need not equal the list's size.
 */
package com.galtebex.luzhou.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The members who joined an activity and their count. Parcelable (key_join_list of ActivityMoreUserActivity).
 */
public class ActivityJoinUser implements Parcelable {
    private int joinCount;
    private List<ActivityPojoUser> activityUsers;

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public List<ActivityPojoUser> getActivityUsers() {
        return activityUsers;
    }

    public void setActivityUsers(List<ActivityPojoUser> activityUsers) {
        this.activityUsers = activityUsers;
    }

    public ActivityJoinUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.joinCount);
        // writeTypedList writes each ActivityPojoUser through that class's own writeToParcel, and
        // writes a null list as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.activityUsers);
    }

    protected ActivityJoinUser(Parcel in) {
        this.joinCount = in.readInt();
        // Rebuilds the list through ActivityPojoUser.CREATOR. The result is always an ArrayList,
        // whatever List implementation was written.
        this.activityUsers = in.createTypedArrayList(ActivityPojoUser.CREATOR);
    }

    public static final Parcelable.Creator<ActivityJoinUser> CREATOR = new Parcelable.Creator<ActivityJoinUser>() {
        @Override
        public ActivityJoinUser createFromParcel(Parcel source) {
            return new ActivityJoinUser(source);
        }

        @Override
        public ActivityJoinUser[] newArray(int size) {
            return new ActivityJoinUser[size];
        }
    };
}
