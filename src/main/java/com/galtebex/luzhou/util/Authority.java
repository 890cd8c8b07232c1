package com.galtebex.luzhou.util;

import com.galtebex.luzhou.entity.PartyUser;

/**
 * Rights that follow from a member's post. A branch committee member is one whose position is a
 * committee post (see Position); the admin flag, the group-leader flag and the first-secretary
 * flag are separate rights that callers check themselves.
 */
public class Authority {

    public static boolean isCommittee(PartyUser user) {
        return user != null && Position.isCommitteePost(user.getPosition());
    }
}
