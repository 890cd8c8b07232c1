// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The announcement endpoints of the stand-in backend (the home tab's 通知公告): announcements
 * ("announcements": PartyAnnouncement {title, content, deptId, deptName, type}; deptId 0 = for
 * every branch) and who read them ("announcementReads": {announcementId, partyId, createDate}). A
 * member sees the announcements of every branch and of their own; isRead is for the user of the
 * token. The {partyId} in a path must be that user.
 */
final class AnnouncementHandlers {

    private AnnouncementHandlers() {
    }

    /**
     * getAnnouncementList (POST app/party/announcement/getAnnouncementList, PageRequest; whereMap
     * partyId, sent only with a user, must be the token user): the user's announcements, newest
     * first, with isRead "1"/"0"; without partyId (a guest), the announcements for every branch.
     * AnnouncementResult {page}.
     */
    static Object list(Request req) {
        String partyId = req.where("partyId");
        long userId = partyId == null || partyId.isEmpty() ? 0 : req.userId();
        if (userId != 0 && !partyId.equals(String.valueOf(userId))) {
            throw Request.fail("参数错误");
        }
        List<JsonObject> mine = visible(req.store(), userId);
        for (JsonObject a : mine) {
            a.addProperty("isRead", isRead(req.store(), Store.idOf(a), userId) ? "1" : "0");
        }
        NewsHandlers.newestFirst(mine);
        return NewsHandlers.wrap("page", req.page(mine));
    }

    /** getUnreadCount (POST app/party/announcement/unreadCount/{partyId}): UnreadCount {count}. */
    static Object unreadCount(Request req) {
        long userId = ownPartyId(req);
        int count = 0;
        for (JsonObject a : visible(req.store(), userId)) {
            if (!isRead(req.store(), Store.idOf(a), userId)) count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    /**
     * markAsRead (POST app/party/announcement/read/{announcementId}/{partyId}): keeps one read
     * record per user and announcement (reading again changes nothing).
     */
    static Object markAsRead(Request req) {
        long userId = ownPartyId(req);
        long announcementId = req.pathLong("announcementId");
        Store store = req.store();
        boolean found = false;
        for (JsonObject a : visible(store, userId)) {
            if (Store.idOf(a) == announcementId) found = true;
        }
        if (!found) throw Request.fail("公告不存在");
        synchronized (store) {
            if (!isRead(store, announcementId, userId)) {
                JsonObject read = new JsonObject();
                read.addProperty("announcementId", announcementId);
                read.addProperty("partyId", userId);
                read.addProperty("createDate", System.currentTimeMillis());
                store.insert("announcementReads", read);
            }
        }
        return null;
    }

    /** The {partyId} path variable, which must be the user of the token. */
    private static long ownPartyId(Request req) {
        long userId = req.userId();
        if (req.pathLong("partyId") != userId) throw Request.fail("参数错误");
        return userId;
    }

    /** The announcements (copies) the user sees: not deleted, for every branch or the user's. */
    private static List<JsonObject> visible(Store store, long userId) {
        JsonObject user = store.find("users", userId);
        long deptId = user == null ? -1 : NewsHandlers.number(user, "deptId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("announcements")) {
            if (NewsHandlers.deleted(a)) continue;
            long to = NewsHandlers.number(a, "deptId");
            if (to == 0 || to == deptId) out.add(a);
        }
        return out;
    }

    private static boolean isRead(Store store, long announcementId, long userId) {
        for (JsonObject r : store.listBy("announcementReads", "partyId", String.valueOf(userId))) {
            if (NewsHandlers.number(r, "announcementId") == announcementId) return true;
        }
        return false;
    }
}
