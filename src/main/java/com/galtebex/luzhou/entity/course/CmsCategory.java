/*
 * Holds one category's id and text fields and copies them to and from an Android Parcel in a fixed
 * order. writeToParcel writes the long id first and then seven strings, and the protected Parcel
 * constructor reads them back in that same sequence. CREATOR hands that constructor to Android.
 */
package com.galtebex.luzhou.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A content category; video courses are categories too (with episodes, duration, hits).
 * Parcelable.
 */
public class CmsCategory implements Parcelable {
    /**
     * Primitive id, so a category built with the no-arg constructor and never set has id 0.
     */
    private long id;
    private String name;
    private String code;
    private String categoryType;
    private String imageUrl;
    /**
     * episodes, allDuration and allHits are kept as strings exactly as received; no arithmetic or
     * formatting happens here.
     */
    private String episodes;
    private String allDuration;
    private String allHits;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEpisodes() {
        return episodes;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }

    public String getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(String allDuration) {
        this.allDuration = allDuration;
    }

    public String getAllHits() {
        return allHits;
    }

    public void setAllHits(String allHits) {
        this.allHits = allHits;
    }

    /**
     * Needed alongside the Parcel constructor so the class can still be built empty and filled
     * through setters.
     */
    public CmsCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long goes first; swapping it with a string here without doing the same in the reader
        // would misread every later field.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.categoryType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.episodes);
        dest.writeString(this.allDuration);
        dest.writeString(this.allHits);
    }

    protected CmsCategory(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.code = in.readString();
        this.categoryType = in.readString();
        this.imageUrl = in.readString();
        this.episodes = in.readString();
        this.allDuration = in.readString();
        this.allHits = in.readString();
    }

    /**
     * newArray only allocates a typed array of the given size; the slots start null.
     */
    public static final Parcelable.Creator<CmsCategory> CREATOR = new Parcelable.Creator<CmsCategory>() {
        @Override
        public CmsCategory createFromParcel(Parcel source) {
            return new CmsCategory(source);
        }

        @Override
        public CmsCategory[] newArray(int size) {
            return new CmsCategory[size];
        }
    };
}
