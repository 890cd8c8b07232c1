/*
 * Holds one moment as parsed from the server and carried between screens by Parcel. The accessors
 * are plain. hasFavort, hasComment and getCurUserFavortId read the like and comment lists, and
 * each tolerates a null list. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because CREATOR relies on that order to rebuild an item.
 */
package com.galtebex.luzhou.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.PartyUser;

import java.util.ArrayList;
import java.util.List;

/**
 * A moment of the branch circle: text (URL-encoded UTF-8), pictures, likes and comments, the member
 * who posted it and the branch it was published for; follow tells whether the member follows that
 * branch. expand is the client-side state of the text
 * fold. Parcelable for the detail screen and the change broadcast. The lists start empty, so a
 * reply without one still lets callers add to it.
 */
public class CircleItem implements Parcelable {
    private long id;
    private String content;
    private long createDate;
    private long deptId;
    private String publishDeptName;
    private PartyUser partyMember;
    /**
     * These lists start empty but can become null through a setter or through a parcel that
     * carried null, which is why the readers below check for null.
     */
    private List<PhotoInfo> branchMomentImages = new ArrayList<>();
    private List<FavortItem> branchMomentLikes = new ArrayList<>();
    private List<CommentItem> branchMomentComments = new ArrayList<>();
    /**
     * The fold state of the text. It is kept in the parcel so another screen opens with the same
     * fold.
     */
    private boolean expand;
    private boolean follow;

    public CircleItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getPublishDeptName() {
        return publishDeptName;
    }

    public void setPublishDeptName(String publishDeptName) {
        this.publishDeptName = publishDeptName;
    }

    public PartyUser getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(PartyUser partyMember) {
        this.partyMember = partyMember;
    }

    public List<PhotoInfo> getBranchMomentImages() {
        return branchMomentImages;
    }

    public void setBranchMomentImages(List<PhotoInfo> branchMomentImages) {
        this.branchMomentImages = branchMomentImages;
    }

    public List<FavortItem> getBranchMomentLikes() {
        return branchMomentLikes;
    }

    public void setBranchMomentLikes(List<FavortItem> branchMomentLikes) {
        this.branchMomentLikes = branchMomentLikes;
    }

    public List<CommentItem> getBranchMomentComments() {
        return branchMomentComments;
    }

    public void setBranchMomentComments(List<CommentItem> branchMomentComments) {
        this.branchMomentComments = branchMomentComments;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * A null list and an empty list both count as no likes.
     */
    public boolean hasFavort() {
        return branchMomentLikes != null && branchMomentLikes.size() > 0;
    }

    public boolean hasComment() {
        return branchMomentComments != null && branchMomentComments.size() > 0;
    }

    /**
     * Returns the id of the like that the given member gave this moment, or 0 when they gave none.
     */
    public long getCurUserFavortId(long userId) {
        // Returns the first like whose partyId matches. With likes [{id 7, partyId 3}], userId 3
        // gives 7 and userId 5 gives 0. A like whose own id is 0 cannot be told apart from no
        // like.
        if (branchMomentLikes != null) {
            for (FavortItem item : branchMomentLikes) {
                if (item.getPartyId() == userId) {
                    return item.getId();
                }
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.content);
        dest.writeLong(this.createDate);
        dest.writeLong(this.deptId);
        dest.writeString(this.publishDeptName);
        // partyMember goes through Java serialization, so PartyUser must be Serializable. A null
        // member comes back as null.
        dest.writeSerializable(this.partyMember);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null. So a null list stays null rather than becoming empty.
        dest.writeTypedList(this.branchMomentImages);
        dest.writeTypedList(this.branchMomentLikes);
        dest.writeTypedList(this.branchMomentComments);
        // Booleans travel as one byte, 1 for true. The reader treats any nonzero byte as true.
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Adding or moving a field in only one of the
     * two shifts every later read.
     */
    protected CircleItem(Parcel in) {
        this.id = in.readLong();
        this.content = in.readString();
        this.createDate = in.readLong();
        this.deptId = in.readLong();
        this.publishDeptName = in.readString();
        this.partyMember = (PartyUser) in.readSerializable();
        this.branchMomentImages = in.createTypedArrayList(PhotoInfo.CREATOR);
        this.branchMomentLikes = in.createTypedArrayList(FavortItem.CREATOR);
        this.branchMomentComments = in.createTypedArrayList(CommentItem.CREATOR);
        this.expand = in.readByte() != 0;
        this.follow = in.readByte() != 0;
    }

    /**
     * Android unparcels a CircleItem through this static field, so it must keep this exact name.
     */
    public static final Creator<CircleItem> CREATOR = new Creator<CircleItem>() {
        @Override
        public CircleItem createFromParcel(Parcel source) {
            return new CircleItem(source);
        }

        @Override
        public CircleItem[] newArray(int size) {
            return new CircleItem[size];
        }
    };
}
