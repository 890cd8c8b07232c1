/*
 * Holds the action strings shared by the app's broadcast senders and the receivers in this
 * package. A receiver reacts only when an incoming intent's action equals one of these values
 * exactly, so sender and receiver must refer to the same constant.
 */
package com.galtebex.luzhou.receiver;

public class CustomIntent {

    /**
     * Values use two prefixes, intent.local. and intent.local.action.; a sender that retypes a
     * value with the other prefix will match no receiver.
     */
    public static final String ACTION_NEWS_COMMENT = "intent.local.NEWS_COMMENT";
    public static final String ACTION_NEWS_HIT = "intent.local.action.NEWS_HIT";

    public static final String ACTION_BACKLOG_REFRESHED = "intent.local.BACKLOG_REFRESHED";

    public static final String ACTION_ANNOUNCEMENT = "intent.local.action.ANNOUNCEMENT";

    public static final String ACTION_MESSAGE_READ = "intent.local.action.MESSAGE_READ";

    public static final String ACTION_ACTIVITY_CHANGED = "intent.local.action.ACTIVITY_CHANGED";

    public static final String ACTION_TASK_REFRESHED = "intent.local.TASK_REFRESHED";

    public static final String ACTION_TEACHER_REFRESHED = "intent.local.TEACHER_REFRESHED";

    public static final String ACTION_SCHOOL_REFRESHED = "intent.local.SCHOOL_REFRESHED";

    public static final String ACTION_VOTE_REFRESHED = "intent.local.VOTE_REFRESHED";

    public static final String ACTION_OPEN_BRANCH_INFO = "intent.local.action.OPEN_BRANCH_INFO";

    public static final String ACTION_QUESTIONNAIRE = "intent.local.QUESTIONNAIRE";

    public static final String ACTION_MEETING_CHANGED = "intent.local.action.MEETING_CHANGED";

    public static final String ACTION_FARMER_CHANGED = "intent.local.action.FARMER_CHANGED";

    public static final String ACTION_LOGIN = "intent.local.action.USER_LOGIN";

    public static final String ACTION_TOKEN_ILLEGAL = "intent.local.action.token_illegal";

    public static final String ACTION_USER_INFO = "intent.local.action.USER_INFO";

    /*
    抽屉有改动后发送广播
     */
    public static final String ACTION_DRAWER_CHANGED = "intent.local.action.DRAWER_CHANGED";

    public static final String ACTION_ANNOUNCEMENT_RECEIVED = "intent.local.action.ANNOUNCEMENT_RECEIVED";

    /*评优评先新增评价ACTION*/
    public static final String ACTION_APPRAISE_OTHER = "intent.local"+"ACTION_APPRAISE_OTHER";

    /**
     * The three circle actions are distinct, so CircleChangedReceiver, CommentDeletedReceiver and
     * CircleDeletedReceiver each match only their own event.
     */
    public static final String ACTION_CIRCLE_CHANGED = "intent.local.CIRCLE_CHANGED";

    public static final String ACTION_CIRCLE_COMMENT_CHANGED = "intent.local.CIRCLE_COMMENT_CHANGED";

    public static final String ACTION_CIRCLE_DELETED = "intent.local.CIRCLE_DELETED";
}
