package com.galtebex.luzhou.entity;

/**
 * Common audit fields of the server's records. Subclasses read and write these fields directly in
 * their Parcel code.
 */
public class BaseData {
    protected long id;
    protected long createBy;
    protected long createDate;
    protected long updateBy;
    protected long updateDate;
    protected boolean delFlag;
    protected boolean isAggregation;

    public long getId() {
        return id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }
}
