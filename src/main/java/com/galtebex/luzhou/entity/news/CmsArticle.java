/*
 * Holds one article as the server sends it, plus three local booleans, and lets it pass between
 * screens as a Parcel. writeToParcel writes nineteen own fields and then seven BaseData values,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same sequence.
 * Position alone ties the two sides together, so a change on one side must be made at the same
 * place on the other.
 */
package com.galtebex.luzhou.entity.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.galtebex.luzhou.entity.BaseData;

/**
 * A CMS article (news, course material or video course). The *Changed flags are client-side marks
 * set when the reader praised, collected or opened it. Parcelable; the parcel carries the BaseData
 * fields too.
 */
public class CmsArticle extends BaseData implements Parcelable {
    private String title;
    private String summary;
    private String articleContent;
    private String image;
    private String source;
    /**
     * Primitive, so a missing value arrives as 0, not null.
     */
    private long categoryId;
    private String categoryName;
    private String labelName;
    /**
     * Kept as text exactly as received; nothing here parses it into a number of seconds.
     */
    private String duration;
    /**
     * An int, not a boolean; the class passes any value through unchanged.
     */
    private int isHot;
    /**
     * hits, favour, collect and comment are counts held as ints; setting a *Changed flag does not
     * update them.
     */
    private int hits;
    private int favour;
    private int collect;
    private int comment;
    /**
     * isFavour and isCollect are ints, not booleans, so compare them to a number; the class does
     * not limit them to 0 or 1.
     */
    private int isFavour;
    private int isCollect;
    /**
     * These three flags are written into the parcel too, so a mark set on one screen survives when
     * the article is passed to another.
     */
    private boolean favourStatusChanged;
    private boolean collectStatusChanged;
    private boolean hitChanged;

    public CmsArticle() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIsFavour() {
        return isFavour;
    }

    public void setIsFavour(int isFavour) {
        this.isFavour = isFavour;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isFavourStatusChanged() {
        return favourStatusChanged;
    }

    public void setFavourStatusChanged(boolean favourStatusChanged) {
        this.favourStatusChanged = favourStatusChanged;
    }

    public boolean isCollectStatusChanged() {
        return collectStatusChanged;
    }

    public void setCollectStatusChanged(boolean collectStatusChanged) {
        this.collectStatusChanged = collectStatusChanged;
    }

    public boolean isHitChanged() {
        return hitChanged;
    }

    public void setHitChanged(boolean hitChanged) {
        this.hitChanged = hitChanged;
    }

    /**
     * Backed by BaseData's isAggregation field. The news list sets it on the blank marker article it
     * appends as its load-more row.
     */
    public boolean isAggregation() {
        return isAggregation;
    }

    /**
     * Writes the same inherited field that isAggregation reads and that the parcel carries as its
     * last byte.
     */
    public void setAggregation(boolean aggregation) {
        this.isAggregation = aggregation;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and numbers and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the constructor. If the isHot and
        // hits writes were swapped but the reads were not, the two values would silently trade
        // places, since both sides see plain ints.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.articleContent);
        dest.writeString(this.image);
        dest.writeString(this.source);
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.labelName);
        dest.writeString(this.duration);
        dest.writeInt(this.isHot);
        dest.writeInt(this.hits);
        dest.writeInt(this.favour);
        dest.writeInt(this.collect);
        dest.writeInt(this.comment);
        dest.writeInt(this.isFavour);
        dest.writeInt(this.isCollect);
        // Each boolean goes as one byte, 1 or 0; the reader takes any nonzero byte as true.
        dest.writeByte(this.favourStatusChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collectStatusChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hitChanged ? (byte) 1 : (byte) 0);
        // Inherited BaseData fields follow the own fields; the Parcel constructor reads them in
        // the same order.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the 26 values in write order and sets the inherited fields directly, so BaseData must
     * make them visible to subclasses outside its package.
     */
    protected CmsArticle(Parcel in) {
        // writeString and readString carry null through, so unset text fields come back null, not
        // empty.
        this.title = in.readString();
        this.summary = in.readString();
        this.articleContent = in.readString();
        this.image = in.readString();
        this.source = in.readString();
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.labelName = in.readString();
        this.duration = in.readString();
        this.isHot = in.readInt();
        this.hits = in.readInt();
        this.favour = in.readInt();
        this.collect = in.readInt();
        this.comment = in.readInt();
        this.isFavour = in.readInt();
        this.isCollect = in.readInt();
        this.favourStatusChanged = in.readByte() != 0;
        this.collectStatusChanged = in.readByte() != 0;
        this.hitChanged = in.readByte() != 0;
        // The seven BaseData values start here, matching their position after hitChanged in
        // writeToParcel.
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by name to rebuild articles, and arrays of
     * them, from a parcel.
     */
    public static final Creator<CmsArticle> CREATOR = new Creator<CmsArticle>() {
        @Override
        public CmsArticle createFromParcel(Parcel source) {
            return new CmsArticle(source);
        }

        @Override
        public CmsArticle[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CmsArticle[size];
        }
    };
}
