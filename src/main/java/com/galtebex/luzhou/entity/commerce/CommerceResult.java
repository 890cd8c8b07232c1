package com.galtebex.luzhou.entity.commerce;

import java.util.List;

/**
 * Answer of the list of party organisations away from home (异地党组织).
 */
public class CommerceResult {
    private RemoteDeptList pageInfo;

    public RemoteDeptList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RemoteDeptList pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * A page of remote party organisations (PageHelper PageInfo shape).
     */
    public static class RemoteDeptList {
        private List<PartyRemoteDept> list;
        private boolean hasNextPage;

        public List<PartyRemoteDept> getList() {
            return list;
        }

        public void setList(List<PartyRemoteDept> list) {
            this.list = list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }
}
