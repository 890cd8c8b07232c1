// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The whistle endpoints of the stand-in backend (吹哨报到), all for the user of the token:
 * "whistles" (PartyWhistle fields; deptId as text; activitiesStatus 2 in progress, 3 ended),
 * registrations ("whistleUsers": PartyWhistleUser fields plus partyId, the member who registered;
 * type 0 an individual, 1 a group of userNum people; toLeave/toLeaveReason and userStatus 1 once
 * the individual asked for leave) and photos ("whistleDocuments": PartyWhistleDocument fields).
 * <p>
 * Every member sees every whistle (members of any branch may report for it). A whistle in progress
 * whose end time has passed reads as ended. The head count personNow is personalNum (individuals
 * not on leave) plus teamNum (the people of the groups) and may not pass personLimit. An individual
 * signs up once per whistle (not while flowing out) and may then ask for leave once; a member may
 * register one group per whistle. Both only while the whistle is in progress. Publishing and
 * changing takes a committee member (position 2 to 7) of the whistle's branch who is not flowing
 * out, or an admin of the branch (associateDeptIds). Only photos that are files kept on this server
 * are listed.
 */
final class WhistleHandlers {

    static final int IN_PROGRESS = 2;
    static final int ENDED = 3;
    static final int INDIVIDUAL = 0;
    static final int GROUP = 1;

    private static final String WHISTLES = "whistles";
    private static final String USERS = "whistleUsers";
    private static final String DOCUMENTS = "whistleDocuments";

    private WhistleHandlers() {
    }

    /**
     * getWhistleList (POST app/whistle/getwhistleList, PageRequest; whereMap activitiesStatus (0 or
     * missing = all), deptId (that branch's), activitiesTitle (part of the title); partyId is the
     * caller and filters nothing): latest start first. WhistleListResult {list}.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        String status = req.where("activitiesStatus");
        String deptId = req.where("deptId");
        String title = req.where("activitiesTitle");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : req.store().list(WHISTLES)) {
            if (NewsHandlers.deleted(w)) continue;
            JsonObject whistle = decorate(req, w, userId);
            if (!MeetingHandlers.empty(status) && !"0".equals(status.trim())
                    && !status.trim().equals(Store.text(whistle, "activitiesStatus"))) continue;
            if (!MeetingHandlers.empty(deptId) && !deptId.trim().equals(Store.text(whistle, "deptId"))) continue;
            if (!MeetingHandlers.empty(title)
                    && !String.valueOf(Store.text(whistle, "activitiesTitle")).contains(title.trim())) continue;
            found.add(whistle);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byStart = Long.compare(NewsHandlers.number(b, "startTime"), NewsHandlers.number(a, "startTime"));
                return byStart != 0 ? byStart : Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
        return NewsHandlers.wrap("list", req.page(found));
    }

    /**
     * saveWhistle (POST app/whistle/saveWhistle, string map): deptId, activitiesTitle,
     * activitiesAddress, activitiesSmall, activitiesContent, startTime and endTime ("yyyy-MM-dd
     * HH:mm:ss"), personLimit (a whole number above 0), activitiesType (a whole number above 0,
     * the 1-based item of the type list); without id publishes a whistle of that branch, in
     * progress; with id changes that whistle while it has not ended (the limit not below those
     * signed up). The start not before now, the end not before the start. The contact and phone
     * are the publisher's, the position the branch's.
     */
    static Object save(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        String title = MeetingHandlers.required(body, "activitiesTitle", "请输入活动标题");
        String address = MeetingHandlers.required(body, "activitiesAddress", "请输入活动地址");
        String small = MeetingHandlers.required(body, "activitiesSmall", "请输入活动简介");
        String content = MeetingHandlers.required(body, "activitiesContent", "请输入活动内容");
        long start = MeetingHandlers.time(body, "startTime", "请选择活动开始时间");
        long end = MeetingHandlers.time(body, "endTime", "请选择活动结束时间");
        int limit = positive(MeetingHandlers.required(body, "personLimit", "请输入人数限制"), "请输入正确的人数限制");
        int type = positive(MeetingHandlers.required(body, "activitiesType", "请选择类型"), "活动类型错误");
        long now = System.currentTimeMillis();
        if (start < now / 60000 * 60000) throw Request.fail("活动开始时间不能早于当前时间");
        if (end < start) throw Request.fail("活动结束时间不能早于开始时间");
        JsonObject fields = new JsonObject();
        fields.addProperty("activitiesTitle", title);
        fields.addProperty("activitiesAddress", address);
        fields.addProperty("activitiesSmall", small);
        fields.addProperty("activitiesContent", content);
        fields.addProperty("startTime", start);
        fields.addProperty("endTime", end);
        fields.addProperty("personLimit", limit);
        fields.addProperty("activitiesType", type);
        fields.addProperty("updateBy", Store.idOf(user));
        fields.addProperty("updateDate", now);
        String id = Store.text(body, "id");
        if (!MeetingHandlers.empty(id)) {
            synchronized (store) {
                JsonObject whistle = decorate(req, whistleOf(req, NewsHandlers.number(body, "id")), Store.idOf(user));
                if (!mayManage(user, NewsHandlers.number(whistle, "deptId"))) throw Request.fail("无权修改该活动");
                if (NewsHandlers.number(whistle, "activitiesStatus") == ENDED) throw Request.fail("活动已结束，不能修改");
                if (limit < NewsHandlers.number(whistle, "personNow")) throw Request.fail("人数限制不能少于已报名人数");
                fields.addProperty("id", Store.idOf(whistle));
                store.update(WHISTLES, fields);
            }
            return null;
        }
        String deptText = MeetingHandlers.required(body, "deptId", "请选择党组织");
        long deptId = NewsHandlers.number(body, "deptId");
        JsonObject dept = store.find("depts", deptId);
        if (dept == null || NewsHandlers.deleted(dept)) throw Request.fail("党组织不存在");
        if (!mayManage(user, deptId)) throw Request.fail("无权发起吹哨报到");
        JsonObject whistle = fields;
        whistle.addProperty("deptId", deptText);
        whistle.addProperty("deptName", Store.text(dept, "name"));
        whistle.add("longitude", dept.get("longitude"));
        whistle.add("latitude", dept.get("latitude"));
        whistle.addProperty("partyOrgContact", Store.text(user, "realName"));
        whistle.addProperty("phone", Store.text(user, "phone"));
        whistle.addProperty("situationRecord", "");
        whistle.addProperty("activitiesStatus", IN_PROGRESS);
        whistle.addProperty("createBy", Store.idOf(user));
        whistle.addProperty("createDate", now);
        whistle.addProperty("delFlag", false);
        store.insert(WHISTLES, whistle);
        return null;
    }

    /**
     * savePartyWhistUser (POST app/whistle/savePartyWhistUser, string map): activitiesId, type ("0"
     * an individual, "1" a group), userName (the member's or the group's name), userNum (the
     * group's head count; an individual counts 1), telName (the contact), telphone, userContent
     * (optional). Signs the user (or a group of theirs) up for a whistle in progress while places
     * are left.
     */
    static Object signUp(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        JsonObject body = req.json();
        Store store = req.store();
        String typeText = MeetingHandlers.required(body, "type", "报名类型错误");
        int type;
        if ("0".equals(typeText)) {
            type = INDIVIDUAL;
        } else if ("1".equals(typeText)) {
            type = GROUP;
        } else {
            throw Request.fail("报名类型错误");
        }
        String name = MeetingHandlers.required(body, "userName", type == GROUP ? "请输入集体名" : "请输入姓名");
        int num = type == GROUP
                ? positive(MeetingHandlers.required(body, "userNum", "请输入报名人数"), "请输入正确的报名人数")
                : 1;
        String telName = type == GROUP
                ? MeetingHandlers.required(body, "telName", "请输入联系人")
                : MeetingHandlers.empty(Store.text(body, "telName")) ? name : Store.text(body, "telName").trim();
        String telphone = MeetingHandlers.required(body, "telphone", "请输入联系电话");
        String userContent = Store.text(body, "userContent");
        synchronized (store) {
            JsonObject whistle = decorate(req, whistleOf(req, NewsHandlers.number(body, "activitiesId")), userId);
            if (NewsHandlers.number(whistle, "activitiesStatus") != IN_PROGRESS) throw Request.fail("活动已结束，不能报名");
            if (type == INDIVIDUAL) {
                if ("1".equals(Store.text(user, "isFlow"))) throw Request.fail("流出党员不能报名");
                if (whistle.get("oneUseris").getAsBoolean()) throw Request.fail("您已报名该活动");
            } else if (whistle.get("teamUseris").getAsBoolean()) {
                throw Request.fail("您已组队报名该活动");
            }
            long left = NewsHandlers.number(whistle, "personLimit") - NewsHandlers.number(whistle, "personNow");
            if (left <= 0) throw Request.fail("报名人数已满");
            if (num > left) throw Request.fail("剩余名额不足，还可报名" + left + "人");
            long now = System.currentTimeMillis();
            JsonObject record = new JsonObject();
            record.addProperty("activitiesId", Store.idOf(whistle));
            record.addProperty("partyId", userId);
            record.addProperty("userName", name);
            record.addProperty("userNum", num);
            record.addProperty("telphone", telphone);
            record.addProperty("telName", telName);
            record.addProperty("type", type);
            record.addProperty("userContent", userContent == null ? "" : userContent.trim());
            record.addProperty("userStatus", 0);
            record.addProperty("toLeave", false);
            record.addProperty("toLeaveReason", "");
            record.addProperty("createBy", userId);
            record.addProperty("createDate", now);
            record.addProperty("updateBy", userId);
            record.addProperty("updateDate", now);
            record.addProperty("delFlag", false);
            store.insert(USERS, record);
        }
        return null;
    }

    /**
     * leavePartyWhistUser (POST app/whistle/leavePartyWhistUser, string map): actId, partyId (the
     * user), leaveReason. The user's individual sign-up of a whistle in progress is marked on
     * leave, once.
     */
    static Object leave(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        JsonObject body = req.json();
        Store store = req.store();
        String partyId = Store.text(body, "partyId");
        if (!MeetingHandlers.empty(partyId) && !String.valueOf(userId).equals(partyId.trim())) {
            throw Request.fail("不能为他人请假");
        }
        String reason = MeetingHandlers.required(body, "leaveReason", "请输入请假事由");
        synchronized (store) {
            JsonObject whistle = decorate(req, whistleOf(req, NewsHandlers.number(body, "actId")), userId);
            if (NewsHandlers.number(whistle, "activitiesStatus") != IN_PROGRESS) throw Request.fail("活动已结束，不能请假");
            JsonObject record = individualOf(store, Store.idOf(whistle), userId);
            if (record == null) throw Request.fail("您未报名该活动");
            if (record.get("toLeave") != null && record.get("toLeave").getAsBoolean()) throw Request.fail("您已请假");
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(record));
            change.addProperty("toLeave", true);
            change.addProperty("toLeaveReason", reason);
            change.addProperty("userStatus", 1);
            change.addProperty("updateBy", userId);
            change.addProperty("updateDate", System.currentTimeMillis());
            store.update(USERS, change);
        }
        return null;
    }

    /** The whistle (a copy) with this id, not deleted; a failure answer otherwise. */
    private static JsonObject whistleOf(Request req, long id) {
        JsonObject whistle = req.store().find(WHISTLES, id);
        if (whistle == null || NewsHandlers.deleted(whistle)) throw Request.fail("活动不存在");
        return whistle;
    }

    /** A committee member of the branch who is not flowing out, or an admin of it. */
    private static boolean mayManage(JsonObject user, long deptId) {
        if (MeetingHandlers.administers(user, deptId)) return true;
        if ("1".equals(Store.text(user, "isFlow")) || deptId != NewsHandlers.number(user, "deptId")) return false;
        long position = NewsHandlers.number(user, "position");
        return position >= 2 && position <= 7;
    }

    /**
     * Sets on a copy: the status as it reads now, deptId as text, deptName, the registrants
     * (oneUserList, teamUserList), the counts (personalNum, teamNum, personNow), the user's
     * oneUseris, oneUserIsLeave and teamUseris, and documentList.
     */
    private static JsonObject decorate(Request req, JsonObject whistle, long userId) {
        Store store = req.store();
        long id = Store.idOf(whistle);
        long status = NewsHandlers.number(whistle, "activitiesStatus");
        if (status == IN_PROGRESS && System.currentTimeMillis() > NewsHandlers.number(whistle, "endTime")) {
            status = ENDED;
        }
        whistle.addProperty("activitiesStatus", status);
        long deptId = NewsHandlers.number(whistle, "deptId");
        whistle.addProperty("deptId", String.valueOf(deptId));
        JsonObject dept = store.find("depts", deptId);
        if (dept != null) whistle.addProperty("deptName", Store.text(dept, "name"));
        JsonArray ones = new JsonArray();
        JsonArray teams = new JsonArray();
        long personal = 0;
        long team = 0;
        boolean oneUseris = false;
        boolean oneUserIsLeave = false;
        boolean teamUseris = false;
        for (JsonObject u : registrations(store, id)) {
            boolean onLeave = u.get("toLeave") != null && u.get("toLeave").getAsBoolean();
            boolean mine = NewsHandlers.number(u, "partyId") == userId;
            if (NewsHandlers.number(u, "type") == GROUP) {
                teams.add(u);
                team += NewsHandlers.number(u, "userNum");
                teamUseris |= mine;
            } else {
                ones.add(u);
                if (!onLeave) personal++;
                if (mine) {
                    oneUseris = true;
                    oneUserIsLeave = onLeave;
                }
            }
        }
        whistle.add("oneUserList", ones);
        whistle.add("teamUserList", teams);
        whistle.addProperty("personalNum", personal);
        whistle.addProperty("teamNum", team);
        whistle.addProperty("personNow", personal + team);
        whistle.addProperty("oneUseris", oneUseris);
        whistle.addProperty("oneUserIsLeave", oneUserIsLeave);
        whistle.addProperty("teamUseris", teamUseris);
        JsonArray documents = new JsonArray();
        for (JsonObject d : store.listBy(DOCUMENTS, "whistleId", String.valueOf(id))) {
            if (NewsHandlers.deleted(d)) continue;
            String url = FileHandlers.keptFileUrl(req, Store.text(d, "attachmentRelativePath"));
            if (url == null) continue;
            d.addProperty("attachmentRelativePath", url);
            documents.add(d);
        }
        whistle.add("documentList", documents);
        return whistle;
    }

    /** The whistle's registrations that are not deleted, in registration order. */
    private static List<JsonObject> registrations(Store store, long whistleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.listBy(USERS, "activitiesId", String.valueOf(whistleId))) {
            if (!NewsHandlers.deleted(u)) out.add(u);
        }
        return out;
    }

    /** The member's individual sign-up for the whistle, or null. */
    private static JsonObject individualOf(Store store, long whistleId, long userId) {
        for (JsonObject u : registrations(store, whistleId)) {
            if (NewsHandlers.number(u, "type") == INDIVIDUAL && NewsHandlers.number(u, "partyId") == userId) return u;
        }
        return null;
    }

    /** A whole number above 0; a failure answer with the message otherwise. */
    private static int positive(String text, String wrong) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail(wrong);
    }
}
