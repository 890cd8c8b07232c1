// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The "Mine" tab endpoints of the stand-in backend, all for the user of the token: member
 * profile, avatar, flow status ("flowRecords"), integrals and liveness ("scores": {partyId,
 * integrate, liveness}; a member without a record has 0) and the ranks computed from them,
 * feedback ("feedbacks"), messages ("messages" with the receiver in partyId) and daily sign-in
 * ("signRecords": {partyId, signDate}).
 */
final class UserHandlers {

    private UserHandlers() {
    }

    /** getPartyMember (POST app/party/getPartyMember/{id}): UserResult {party}, without the password. */
    static Object partyMember(Request req) {
        req.userId();
        JsonObject party = req.store().find("users", req.pathLong("id"));
        if (party == null || NewsHandlers.deleted(party)) throw Request.fail("党员不存在");
        party.remove("password");
        return NewsHandlers.wrap("party", party);
    }

    /**
     * changeAvatar (POST app/party/changeAvatar, {newPhoto}): newPhoto is the path of an uploaded
     * file from "/upload" on, as UserFragment cuts it; the user's avatar becomes its full URL
     * (what the app keeps locally) and profilePhoto the path.
     */
    static Object changeAvatar(Request req) {
        long userId = req.userId();
        String path = Store.text(req.json(), "newPhoto");
        String prefix = "/upload/";
        if (path == null || !path.startsWith(prefix) || req.store().file(path.substring(prefix.length())) == null) {
            throw Request.fail("头像文件不存在");
        }
        String base = req.baseUrl(); // …/jcxf/
        JsonObject change = new JsonObject();
        change.addProperty("id", userId);
        change.addProperty("avatar", base.substring(0, base.length() - 1) + path);
        change.addProperty("profilePhoto", path);
        change.addProperty("updateDate", System.currentTimeMillis());
        req.store().update("users", change);
        return null;
    }

    /**
     * changeFlow (POST app/party/member/changeFlow, a string map). UserFragment switches back with
     * {inOrOutFlow: "0", flowPlace, areaId}; FlowOutActivity flows out with {phone, outType,
     * floatingDate, floatingPlace, floatingStatus, working} and no inOrOutFlow. Sets the user's
     * isFlow/isFlowName/flowPlace; a flow-out is also kept in "flowRecords".
     */
    static Object changeFlow(Request req) {
        long userId = req.userId();
        JsonObject body = req.json();
        String flow = Store.text(body, "inOrOutFlow");
        if (flow == null) flow = "1";
        if (!"0".equals(flow) && !"1".equals(flow)) throw Request.fail("参数错误");
        long now = System.currentTimeMillis();
        JsonObject change = new JsonObject();
        change.addProperty("id", userId);
        change.addProperty("isFlow", flow);
        change.addProperty("isFlowName", "1".equals(flow) ? "是" : "否");
        if ("1".equals(flow)) {
            String place = Store.text(body, "floatingPlace");
            if (place == null || place.trim().isEmpty()) throw Request.fail("请输入详细地址");
            change.addProperty("flowPlace", place);
            JsonObject record = body.deepCopy();
            record.remove("id");
            record.addProperty("partyId", userId);
            record.addProperty("createDate", now);
            req.store().insert("flowRecords", record);
        } else {
            String place = Store.text(body, "flowPlace");
            change.addProperty("flowPlace", place == null ? "" : place);
        }
        change.addProperty("updateDate", now);
        req.store().update("users", change);
        return null;
    }

    /** getPartyLiveness (POST app/party/member/getPartyLiveness): Liveness {count}. */
    static Object liveness(Request req) {
        long userId = req.userId();
        JsonObject answer = new JsonObject();
        answer.addProperty("count", NewsHandlers.number(score(req.store(), userId), "liveness"));
        return answer;
    }

    /** addPartyLiveness (POST app/party/member/addPartyLiveness/share): liveness + 1 for a share. */
    static Object addShareLiveness(Request req) {
        addScore(req.store(), req.userId(), "liveness", 1);
        return null;
    }

    /** Adds count to a field (integrate or liveness) of the member's "scores" record. */
    static void addScore(Store store, long userId, String field, long count) {
        synchronized (store) {
            JsonObject score = score(store, userId);
            score.addProperty(field, NewsHandlers.number(score, field) + count);
            if (Store.idOf(score) == 0) store.insert("scores", score); else store.update("scores", score);
        }
    }

    /** getPartyIntegrate (POST app/party/member/getPartyIntegrate): IntegrationRank {integrate, rank}. */
    static Object integrate(Request req) {
        return integrationRank(req);
    }

    /**
     * getPartyRank (POST app/party/member/getPartyRank): IntegrationRank {integrate, rank}, the
     * same figures as getPartyIntegrate (UserFragment shows the rank of this one).
     */
    static Object rank(Request req) {
        return integrationRank(req);
    }

    private static Object integrationRank(Request req) {
        long userId = req.userId();
        for (JsonObject row : ranking(req.store())) {
            if (NewsHandlers.number(row, "partyId") == userId) {
                JsonObject answer = new JsonObject();
                answer.addProperty("integrate", NewsHandlers.number(row, "score"));
                answer.addProperty("rank", NewsHandlers.number(row, "rank"));
                return answer;
            }
        }
        throw Request.fail("党员不存在");
    }

    /** getRankList (POST app/party/member/getRankList): RankListResult {rankList} of all members. */
    static Object rankList(Request req) {
        req.userId();
        return NewsHandlers.wrap("rankList", NewsHandlers.toArray(ranking(req.store())));
    }

    /**
     * ItemRank rows {rank, partyId, partyName, deptName, score = integrate} of the members that
     * are not deleted, largest score first; equal scores share a rank (100, 90, 90, 80 → 1, 2, 2, 4).
     */
    private static List<JsonObject> ranking(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : store.list("users")) {
            if (NewsHandlers.deleted(user)) continue;
            long id = Store.idOf(user);
            JsonObject dept = store.find("depts", NewsHandlers.number(user, "deptId"));
            JsonObject row = new JsonObject();
            row.addProperty("partyId", id);
            row.addProperty("partyName", Store.text(user, "realName"));
            row.addProperty("deptName", dept != null ? Store.text(dept, "name") : Store.text(user, "deptName"));
            row.addProperty("score", NewsHandlers.number(score(store, id), "integrate"));
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(NewsHandlers.number(b, "score"), NewsHandlers.number(a, "score"));
            }
        });
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            boolean tie = i > 0 && NewsHandlers.number(rows.get(i - 1), "score") == NewsHandlers.number(row, "score");
            row.addProperty("rank", tie ? NewsHandlers.number(rows.get(i - 1), "rank") : i + 1);
        }
        return rows;
    }

    /** The member's "scores" record (a copy), or a new one {partyId, integrate 0, liveness 0} without id. */
    private static JsonObject score(Store store, long partyId) {
        JsonObject score = store.findBy("scores", "partyId", String.valueOf(partyId));
        if (score == null) {
            score = new JsonObject();
            score.addProperty("partyId", partyId);
            score.addProperty("integrate", 0);
            score.addProperty("liveness", 0);
        }
        return score;
    }

    /** saveFeedBack (POST app/party/saveFeedBack, Feedback {content, partyId}): kept for the token user. */
    static Object saveFeedback(Request req) {
        long userId = req.userId();
        String content = Store.text(req.json(), "content");
        if (content == null || content.trim().isEmpty()) throw Request.fail("请输入反馈内容");
        long now = System.currentTimeMillis();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("partyId", userId);
        feedback.addProperty("content", content);
        feedback.addProperty("createBy", userId);
        feedback.addProperty("createDate", now);
        req.store().insert("feedbacks", feedback);
        return null;
    }

    /**
     * getMessageList (POST app/party/jpush/getMessageList, PageRequest): the user's messages,
     * largest id first (MessageActivity keeps the first one's id as read). MessageResult {pageInfo}.
     */
    static Object messages(Request req) {
        List<JsonObject> mine = req.store().listBy("messages", "partyId", String.valueOf(req.userId()));
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
        return NewsHandlers.wrap("pageInfo", req.page(mine));
    }

    /** getUnreadMsgCount (POST app/party/jpush/unreadMessageCount/{lastReadId}): MessageCount {count} of ids above it. */
    static Object unreadCount(Request req) {
        long lastReadId = req.pathLong("lastReadId");
        int count = 0;
        for (JsonObject m : req.store().listBy("messages", "partyId", String.valueOf(req.userId()))) {
            if (Store.idOf(m) > lastReadId) count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return answer;
    }

    /** sign (POST app/party/member/sign): the user's sign-in for today (server's time zone), once a day. */
    static Object sign(Request req) {
        long userId = req.userId();
        Store store = req.store();
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        startOfDay(day);
        long from = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long to = day.getTimeInMillis();
        synchronized (store) {
            for (JsonObject r : store.listBy("signRecords", "partyId", String.valueOf(userId))) {
                long at = NewsHandlers.number(r, "signDate");
                if (at >= from && at < to) throw Request.fail("今天已经签到过了");
            }
            JsonObject record = new JsonObject();
            record.addProperty("partyId", userId);
            record.addProperty("signDate", now);
            record.addProperty("createDate", now);
            store.insert("signRecords", record);
        }
        return null;
    }

    /**
     * getSignRecords (POST app/party/member/getSignRecords/{year}/{month}, month 1–12):
     * SignResultList {list} of the user's sign-in times (epoch ms) in that month, earliest first.
     */
    static Object signRecords(Request req) {
        long userId = req.userId();
        long year = req.pathLong("year");
        long month = req.pathLong("month");
        if (month < 1 || month > 12 || year < 1970 || year > 9999) throw Request.fail("参数错误");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) year, (int) month - 1, 1);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        long to = c.getTimeInMillis();
        List<Long> times = new ArrayList<>();
        for (JsonObject r : req.store().listBy("signRecords", "partyId", String.valueOf(userId))) {
            long at = NewsHandlers.number(r, "signDate");
            if (at >= from && at < to) times.add(at);
        }
        Collections.sort(times);
        JsonArray list = new JsonArray();
        for (Long t : times) list.add(t);
        return NewsHandlers.wrap("list", list);
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
