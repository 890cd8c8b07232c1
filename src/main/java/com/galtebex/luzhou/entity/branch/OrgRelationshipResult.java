/*
 * Wraps the transfer-list answer as one List of OrgRelationship records, which is null when never
 * set.
 */
package com.galtebex.luzhou.entity.branch;

import java.util.List;

/**
 * Answer of getTransferList.
 */
public class OrgRelationshipResult {
    private List<OrgRelationship> list;

    public List<OrgRelationship> getList() {
        return list;
    }

    public void setList(List<OrgRelationship> list) {
        this.list = list;
    }
}
