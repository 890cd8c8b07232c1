package com.galtebex.luzhou.util;

/**
 * The codes of PartyUser.position, a member's post in the branch, and their labels. Code 1 (and
 * any code not listed) is an ordinary member; codes 2 to 7 are the posts of the branch committee.
 */
public class Position {
    static final int MEMBER = 1;
    static final int SECRETARY = 2;
    static final int DEPUTY_SECRETARY = 3;
    static final int ORGANIZATION_COMMITTEE = 4;
    static final int PROPAGANDA_COMMITTEE = 5;
    static final int DISCIPLINE_COMMITTEE = 6;
    static final int COMMITTEE = 7;

    public static String getName(int position) {
        switch (position) {
            case SECRETARY:
                return "书记";
            case DEPUTY_SECRETARY:
                return "副书记";
            case ORGANIZATION_COMMITTEE:
                return "组织委员";
            case PROPAGANDA_COMMITTEE:
                return "宣传委员";
            case DISCIPLINE_COMMITTEE:
                return "纪检委员";
            case COMMITTEE:
                return "委员";
            default:
                return "党员";
        }
    }

    /**
     * True for the posts of the branch committee (secretary, deputy secretary and the members).
     */
    static boolean isCommitteePost(int position) {
        return position >= SECRETARY && position <= COMMITTEE;
    }
}
