// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The organisation activity endpoints of the stand-in backend (组织活动), all for the user of the
 * token: "activities" (ActivityEntity fields plus deptId, deptName and hostId/host,
 * recorderId/recorder of a closed one; MapHandlers and BranchHandlers count them by deptId and
 * startTime), sign-ups ("activityJoins": {actId, partyId}), leave requests ("activityLeaves":
 * {actId, partyId, leaveType}), attendance of a closed activity ("activityAttendances": {actId,
 * partyId, status, flow}; status 0 present, else the leave code 1 absent, 2 sick, 3 public, 4
 * personal leave, 5 late) and photos ("activityDocuments": ActivityDocument fields plus actId and
 * kind: "image" activity photo, "sign" sign-in sheet, "record" situation-record photo).
 * <p>
 * Any logged-in member may see an activity and sign up for it (activities are open to other
 * branches: deptCount counts the branches of those who signed up). Publishing takes a committee
 * member or admin (isAdmin) of the user's branch who is not flowing out, or an admin of it
 * (associateDeptIds); managing one (editing, starting, cancelling, closing, sign-in and record
 * photos, the situation record) takes its publisher, such a member of its branch or an admin of it.
 */
final class ActivityHandlers {

    private static final String ACTIVITIES = "activities";
    private static final String JOINS = "activityJoins";
    private static final String LEAVES = "activityLeaves";
    private static final String ATTENDANCES = "activityAttendances";
    private static final String DOCUMENTS = "activityDocuments";

    private ActivityHandlers() {
    }

    /**
     * getActivityList (POST app/party/activity/getActivityList, PageRequest; whereMap
     * activitiesTitle (part of the title), activitiesStatus (0 or missing = all), deptId (that
     * branch's activities), createBy (published by that member), joinPartyId (signed up by that
     * member), type ("1" = signed up by the user, "2" = published by the user); partyId is the
     * caller and filters nothing): without deptId the activities of the user's branch, of the
     * branches they administer and those they signed up for; latest start first.
     * ActivityResult {pageInfo}.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        String title = req.where("activitiesTitle");
        String status = req.where("activitiesStatus");
        String deptId = req.where("deptId");
        String createBy = req.where("createBy");
        String joinPartyId = req.where("joinPartyId");
        String type = req.where("type");
        if ("2".equals(trim(type))) createBy = String.valueOf(userId);
        if ("1".equals(trim(type))) joinPartyId = String.valueOf(userId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.list(ACTIVITIES)) {
            if (NewsHandlers.deleted(a)) continue;
            long actId = Store.idOf(a);
            long dept = NewsHandlers.number(a, "deptId");
            if (!MeetingHandlers.empty(deptId)) {
                if (!deptId.trim().equals(String.valueOf(dept))) continue;
            } else if (dept != NewsHandlers.number(user, "deptId") && !MeetingHandlers.administers(user, dept)
                    && findFor(store, JOINS, actId, userId) == null) {
                continue;
            }
            if (!MeetingHandlers.empty(title) && !String.valueOf(Store.text(a, "activitiesTitle")).contains(title.trim())) continue;
            if (!emptyOrZero(status) && !status.trim().equals(Store.text(a, "activitiesStatus"))) continue;
            if (!MeetingHandlers.empty(createBy) && !createBy.trim().equals(Store.text(a, "createBy"))) continue;
            if (!MeetingHandlers.empty(joinPartyId)
                    && findFor(store, JOINS, actId, idOf(joinPartyId)) == null) continue;
            found.add(decorate(store, a, userId));
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byStart = Long.compare(NewsHandlers.number(b, "startTime"), NewsHandlers.number(a, "startTime"));
                return byStart != 0 ? byStart : Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /** getActivityDetail (POST app/party/activity/getActivityDetail/{actId}): ActivityDetailResult {activity}. */
    static Object detail(Request req) {
        JsonObject user = req.user();
        JsonObject activity = activityOf(req, req.pathLong("actId"));
        return NewsHandlers.wrap("activity", decorate(req.store(), activity, Store.idOf(user)));
    }

    /**
     * addActivity (POST app/party/activity/addActivity, string map), three uses:
     * <ul>
     * <li>without id: publishes an activity of the user's branch, not started: activitiesTitle,
     * startTime, endTime, activitiesDeadline ("yyyy-MM-dd HH:mm:ss", OrganizeAddActivity's sdf3
     * plus ":00"), personLimit (a whole number, 0 = no limit), activitiesAddress,
     * activitiesContent; the start not before now, the end not before the start, the deadline not
     * after the start;</li>
     * <li>with id and those fields: changes that activity while it has not started (the limit not
     * below those signed up);</li>
     * <li>with id and situationRecord only (SituationActivity): saves the situation record of an
     * activity not cancelled.</li>
     * </ul>
     */
    static Object add(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        String id = Store.text(body, "id");
        if (!MeetingHandlers.empty(id) && !body.has("activitiesTitle")) {
            String record = MeetingHandlers.required(body, "situationRecord", "请输入情况记录");
            synchronized (store) {
                JsonObject activity = activityOf(req, NewsHandlers.number(body, "id"));
                checkManager(user, activity);
                if (NewsHandlers.number(activity, "activitiesStatus") == MeetingHandlers.CANCELLED) {
                    throw Request.fail("活动已取消");
                }
                JsonObject change = new JsonObject();
                change.addProperty("id", Store.idOf(activity));
                change.addProperty("situationRecord", record);
                change.addProperty("updateBy", Store.idOf(user));
                change.addProperty("updateDate", System.currentTimeMillis());
                store.update(ACTIVITIES, change);
            }
            return null;
        }
        String title = MeetingHandlers.required(body, "activitiesTitle", "请输入活动主题");
        long start = MeetingHandlers.time(body, "startTime", "请选择活动开始时间");
        long end = MeetingHandlers.time(body, "endTime", "请选择活动结束时间");
        long deadline = MeetingHandlers.time(body, "activitiesDeadline", "请选择报名截止时间");
        int limit = personLimit(body);
        String address = MeetingHandlers.required(body, "activitiesAddress", "请输入活动地址");
        String content = MeetingHandlers.required(body, "activitiesContent", "请输入活动介绍");
        long now = System.currentTimeMillis();
        if (start < now / 60000 * 60000) throw Request.fail("活动开始时间不能早于当前时间");
        if (end < start) throw Request.fail("活动结束时间不能早于开始时间");
        if (deadline > start) throw Request.fail("活动报名截止时间不能晚于开始时间");
        JsonObject fields = new JsonObject();
        fields.addProperty("activitiesTitle", title);
        fields.addProperty("startTime", start);
        fields.addProperty("endTime", end);
        fields.addProperty("activitiesDeadline", deadline);
        fields.addProperty("personLimit", limit);
        fields.addProperty("activitiesAddress", address);
        fields.addProperty("activitiesContent", content);
        fields.addProperty("updateBy", Store.idOf(user));
        fields.addProperty("updateDate", now);
        if (!MeetingHandlers.empty(id)) {
            synchronized (store) {
                JsonObject activity = activityOf(req, NewsHandlers.number(body, "id"));
                checkManager(user, activity);
                if (NewsHandlers.number(activity, "activitiesStatus") != MeetingHandlers.NOT_STARTED) {
                    throw Request.fail("只有未开始的活动可以修改");
                }
                if (limit > 0 && limit < joinedIds(store, Store.idOf(activity)).size()) {
                    throw Request.fail("限制名额不能少于已报名人数");
                }
                fields.addProperty("id", Store.idOf(activity));
                store.update(ACTIVITIES, fields);
            }
            return null;
        }
        long deptId = NewsHandlers.number(user, "deptId");
        if (!mayManageBranch(user, deptId)) throw Request.fail("无权发布活动");
        JsonObject dept = store.find("depts", deptId);
        JsonObject activity = fields;
        activity.addProperty("deptId", deptId);
        activity.addProperty("deptName", dept == null ? Store.text(user, "deptName") : Store.text(dept, "name"));
        activity.addProperty("activitiesStatus", MeetingHandlers.NOT_STARTED);
        activity.addProperty("situationRecord", "");
        activity.addProperty("createBy", Store.idOf(user));
        activity.addProperty("createDate", now);
        activity.addProperty("delFlag", false);
        store.insert(ACTIVITIES, activity);
        return null;
    }

    /**
     * joinActivity (POST app/party/activity/joinActivity/{actId}): the user signs up, once, for an
     * activity not started, before its deadline, while places are left; not after asking for leave.
     */
    static Object join(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        synchronized (store) {
            JsonObject activity = activityOf(req, req.pathLong("actId"));
            long actId = Store.idOf(activity);
            long status = NewsHandlers.number(activity, "activitiesStatus");
            if (status != MeetingHandlers.NOT_STARTED) throw Request.fail("活动" + statusName(status) + "，不能报名");
            if (System.currentTimeMillis() > NewsHandlers.number(activity, "activitiesDeadline")) {
                throw Request.fail("报名已截止");
            }
            if (findFor(store, JOINS, actId, userId) != null) throw Request.fail("已经报过名了");
            if (findFor(store, LEAVES, actId, userId) != null) throw Request.fail("已经请过假了");
            long limit = NewsHandlers.number(activity, "personLimit");
            if (limit > 0 && joinedIds(store, actId).size() >= limit) throw Request.fail("报名人数已满");
            JsonObject join = new JsonObject();
            join.addProperty("actId", actId);
            join.addProperty("partyId", userId);
            join.addProperty("createDate", System.currentTimeMillis());
            store.insert(JOINS, join);
        }
        return null;
    }

    /**
     * leaveActivity (POST app/party/activity/leaveActivity/{actId}/{leaveType}): the user asks for
     * leave (2 sick, 3 public, 4 personal) from an activity not started, once; a member of its
     * branch or one who signed up (the sign-up is then withdrawn).
     */
    static Object leave(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        long leaveType = req.pathLong("leaveType");
        if (leaveType < 2 || leaveType > 4) throw Request.fail("请选择请假类型");
        Store store = req.store();
        synchronized (store) {
            JsonObject activity = activityOf(req, req.pathLong("actId"));
            long actId = Store.idOf(activity);
            long status = NewsHandlers.number(activity, "activitiesStatus");
            if (status != MeetingHandlers.NOT_STARTED) throw Request.fail("只有未开始的活动可以请假");
            if (findFor(store, LEAVES, actId, userId) != null) throw Request.fail("已经请过假了");
            JsonObject joined = findFor(store, JOINS, actId, userId);
            if (joined == null && NewsHandlers.number(activity, "deptId") != NewsHandlers.number(user, "deptId")) {
                throw Request.fail("未报名该活动");
            }
            if (joined != null) store.delete(JOINS, Store.idOf(joined));
            JsonObject leave = new JsonObject();
            leave.addProperty("actId", actId);
            leave.addProperty("partyId", userId);
            leave.addProperty("leaveType", leaveType);
            leave.addProperty("createDate", System.currentTimeMillis());
            store.insert(LEAVES, leave);
        }
        return null;
    }

    /**
     * getActJoinList (POST app/party/activity/getActJoinList/{actId}): ActivityUserResult
     * {joinUser: {joinCount, activityUsers}} of the members who signed up or asked for leave (for
     * a closed activity also those in its attendance), flowing members left out (they come with
     * the flow list), as ActivityPojoUser; leaveStatus "1" with status = the leave code for those
     * on leave (for a closed activity: by its attendance).
     */
    static Object joinList(Request req) {
        req.user();
        Store store = req.store();
        JsonObject activity = activityOf(req, req.pathLong("actId"));
        long actId = Store.idOf(activity);
        boolean closed = NewsHandlers.number(activity, "activitiesStatus") == MeetingHandlers.ENDED;
        Map<Long, Long> states = new LinkedHashMap<>();
        for (long id : joinedIds(store, actId)) states.put(id, 0L);
        for (JsonObject l : byActivity(store, LEAVES, actId)) {
            states.put(NewsHandlers.number(l, "partyId"), NewsHandlers.number(l, "leaveType"));
        }
        if (closed) {
            for (JsonObject a : byActivity(store, ATTENDANCES, actId)) {
                states.put(NewsHandlers.number(a, "partyId"), NewsHandlers.number(a, "status"));
            }
        }
        JsonArray users = new JsonArray();
        for (Map.Entry<Long, Long> e : states.entrySet()) {
            JsonObject member = store.find("users", e.getKey());
            if (member == null || NewsHandlers.deleted(member) || "1".equals(Store.text(member, "isFlow"))) continue;
            users.add(MeetingHandlers.pojoUser(store, member, e.getValue()));
        }
        JsonObject joinUser = new JsonObject();
        joinUser.addProperty("joinCount", users.size());
        joinUser.add("activityUsers", users);
        return NewsHandlers.wrap("joinUser", joinUser);
    }

    /**
     * getActFlowPartyJoinList (POST app/party/activity/getActFlowPartyJoinList/{actId}):
     * ActivityFlowResult {flowList} of the activity's branch's members flowing out (isFlow "1").
     */
    static Object flowList(Request req) {
        req.user();
        Store store = req.store();
        JsonObject activity = activityOf(req, req.pathLong("actId"));
        JsonArray flow = new JsonArray();
        for (JsonObject member : MeetingHandlers.members(store, NewsHandlers.number(activity, "deptId"), true)) {
            flow.add(MeetingHandlers.pojoUser(store, member, 0));
        }
        return NewsHandlers.wrap("flowList", flow);
    }

    /**
     * changeActStatus (POST app/party/activity/changeActStatus/{actId}/{status}): 2 starts an
     * activity not started (sign-in begins); 4 cancels one not started or in progress; 3 ends one
     * in progress whose attendance was saved (again on an ended one: nothing changes).
     */
    static Object changeStatus(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        long status = req.pathLong("status");
        synchronized (store) {
            JsonObject activity = activityOf(req, req.pathLong("actId"));
            checkManager(user, activity);
            long current = NewsHandlers.number(activity, "activitiesStatus");
            if (status == MeetingHandlers.ENDED && current == MeetingHandlers.ENDED) return null;
            boolean ok;
            if (status == MeetingHandlers.IN_PROGRESS) {
                ok = current == MeetingHandlers.NOT_STARTED;
            } else if (status == MeetingHandlers.CANCELLED) {
                ok = current == MeetingHandlers.NOT_STARTED || current == MeetingHandlers.IN_PROGRESS;
            } else if (status == MeetingHandlers.ENDED) {
                ok = current == MeetingHandlers.IN_PROGRESS;
                if (ok && byActivity(store, ATTENDANCES, Store.idOf(activity)).isEmpty()) {
                    throw Request.fail("请先填写活动考勤");
                }
            } else {
                throw Request.fail("参数错误");
            }
            if (!ok) {
                throw Request.fail("活动" + statusName(current) + "，不能" + (status == MeetingHandlers.IN_PROGRESS ? "开始"
                        : status == MeetingHandlers.CANCELLED ? "取消" : "结束"));
            }
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(activity));
            change.addProperty("activitiesStatus", status);
            change.addProperty("updateBy", Store.idOf(user));
            change.addProperty("updateDate", System.currentTimeMillis());
            store.update(ACTIVITIES, change);
        }
        return null;
    }

    /**
     * saveActUserDetail (POST app/party/activity/saveActUserDetail, ActJoinInfo {actId, host,
     * recorder, participants, absentUser, sickLeaveUser, publicLeaveUser, compassionateLeaveUser,
     * lateUser}): the attendance of an activity in progress that has a sign-in sheet; one
     * "activityAttendances" record per member (an id twice in the same list counts once, in two
     * lists fails). Ends the activity.
     */
    static Object saveAttendance(Request req) {
        JsonObject user = req.user();
        JsonObject info = req.json();
        Store store = req.store();
        synchronized (store) {
            JsonObject activity = activityOf(req, NewsHandlers.number(info, "actId"));
            checkManager(user, activity);
            long actId = Store.idOf(activity);
            long status = NewsHandlers.number(activity, "activitiesStatus");
            if (status != MeetingHandlers.IN_PROGRESS) throw Request.fail("活动" + statusName(status) + "，不能结束");
            JsonObject host = store.find("users", NewsHandlers.number(info, "host"));
            if (host == null) throw Request.fail("请选择主持人");
            JsonObject recorder = store.find("users", NewsHandlers.number(info, "recorder"));
            if (recorder == null) throw Request.fail("请选择记录人");
            if (documents(store, actId, "sign").size() == 0) throw Request.fail("请添加签到表");
            Map<Long, Long> states = new LinkedHashMap<>();
            String[] lists = {"participants", "absentUser", "sickLeaveUser", "publicLeaveUser", "compassionateLeaveUser", "lateUser"};
            for (int code = 0; code < lists.length; code++) {
                for (long id : MeetingHandlers.ids(info, lists[code])) {
                    JsonObject member = store.find("users", id);
                    if (member == null || NewsHandlers.deleted(member)) throw Request.fail("参与人员不存在");
                    if (states.containsKey(id)) throw Request.fail(Store.text(member, "realName") + "只能选一种考勤状态");
                    states.put(id, (long) code);
                }
            }
            for (JsonObject old : byActivity(store, ATTENDANCES, actId)) store.delete(ATTENDANCES, Store.idOf(old));
            long now = System.currentTimeMillis();
            for (Map.Entry<Long, Long> e : states.entrySet()) {
                JsonObject member = store.find("users", e.getKey());
                JsonObject attendance = new JsonObject();
                attendance.addProperty("actId", actId);
                attendance.addProperty("partyId", e.getKey());
                attendance.addProperty("status", e.getValue());
                attendance.addProperty("flow", "1".equals(Store.text(member, "isFlow")));
                attendance.addProperty("createDate", now);
                store.insert(ATTENDANCES, attendance);
            }
            JsonObject change = new JsonObject();
            change.addProperty("id", actId);
            change.addProperty("hostId", Store.idOf(host));
            change.addProperty("host", Store.text(host, "realName"));
            change.addProperty("recorderId", Store.idOf(recorder));
            change.addProperty("recorder", Store.text(recorder, "realName"));
            change.addProperty("activitiesStatus", MeetingHandlers.ENDED);
            change.addProperty("updateBy", Store.idOf(user));
            change.addProperty("updateDate", now);
            store.update(ACTIVITIES, change);
        }
        return null;
    }

    /**
     * getAttendanceDetail (POST app/party/activity/getAttendanceDetail/{actId}): AttendanceResult
     * {getAttendanceDetail} of a closed activity, names joined by ",".
     */
    static Object attendanceDetail(Request req) {
        req.user();
        Store store = req.store();
        JsonObject activity = activityOf(req, req.pathLong("actId"));
        if (NewsHandlers.number(activity, "activitiesStatus") != MeetingHandlers.ENDED) throw Request.fail("活动尚未结束");
        List<List<String>> byStatus = new ArrayList<>();
        for (int i = 0; i <= 5; i++) byStatus.add(new ArrayList<String>());
        List<String> flow = new ArrayList<>();
        List<JsonObject> records = byActivity(store, ATTENDANCES, Store.idOf(activity));
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(NewsHandlers.number(a, "partyId"), NewsHandlers.number(b, "partyId"));
            }
        });
        for (JsonObject a : records) {
            JsonObject member = store.find("users", NewsHandlers.number(a, "partyId"));
            String name = member == null ? "" : Store.text(member, "realName");
            int status = (int) NewsHandlers.number(a, "status");
            if (a.has("flow") && a.get("flow").getAsBoolean() && status == 0) flow.add(name);
            if (status >= 0 && status <= 5) byStatus.get(status).add(name);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("hostName", Store.text(activity, "host"));
        detail.addProperty("recorderName", Store.text(activity, "recorder"));
        detail.addProperty("flowPartyParticipants", MeetingHandlers.join(flow));
        detail.addProperty("absentUser", MeetingHandlers.join(byStatus.get(1)));
        detail.addProperty("sickLeaveUser", MeetingHandlers.join(byStatus.get(2)));
        detail.addProperty("publicLeaveUser", MeetingHandlers.join(byStatus.get(3)));
        detail.addProperty("compassionateLeaveUser", MeetingHandlers.join(byStatus.get(4)));
        detail.addProperty("lateUser", MeetingHandlers.join(byStatus.get(5)));
        return NewsHandlers.wrap("getAttendanceDetail", detail);
    }

    /** getActImageList (POST app/party/activity/getActImageList/{actId}): PhotoResult {getActImageList}. */
    static Object images(Request req) {
        return NewsHandlers.wrap("getActImageList", documentsOf(req, "image"));
    }

    /** getSingImageList (POST app/party/activity/getSingImageList/{actId}): PhotoResult {getActImageList}. */
    static Object signImages(Request req) {
        return NewsHandlers.wrap("getActImageList", documentsOf(req, "sign"));
    }

    /** getRecordImageList (POST app/party/activity/getRecordImageList/{actId}): ActSituationImageResult {recordImageList}. */
    static Object recordImages(Request req) {
        return NewsHandlers.wrap("recordImageList", documentsOf(req, "record"));
    }

    /**
     * saveActImage (POST app/party/activity/saveActImage, {actId, attachmentName,
     * attachmentRelativePath}): an activity photo of an uploaded file (its URL from uploadFile, or
     * the path from "/upload" on), by a member of the activity's branch or one who signed up.
     * ActivityPhotoResult {document}.
     */
    static Object saveImage(Request req) {
        return saveDocument(req, "image");
    }

    /** saveSingImage (POST app/party/activity/saveSingImage): as saveActImage, a sign-in sheet, by a manager. */
    static Object saveSignImage(Request req) {
        return saveDocument(req, "sign");
    }

    /** saveRecordImage (POST app/party/activity/saveRecordImage): as saveActImage, a record photo, by a manager. */
    static Object saveRecordImage(Request req) {
        return saveDocument(req, "record");
    }

    /** delActImage (POST app/party/activity/delActImage/{actDocId}): by its uploader or a manager. */
    static Object deleteImage(Request req) {
        JsonObject user = req.user();
        JsonObject doc = ownDocument(req, user, req.pathLong("actDocId"));
        req.store().delete(DOCUMENTS, Store.idOf(doc));
        return null;
    }

    /** changeImageName (POST app/party/activity/changeImageName, {newName, actDocId}): by its uploader or a manager. */
    static Object renameImage(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        String newName = MeetingHandlers.required(body, "newName", "请输入图片名字");
        JsonObject doc = ownDocument(req, user, NewsHandlers.number(body, "actDocId"));
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(doc));
        change.addProperty("attachmentName", newName);
        change.addProperty("updateBy", Store.idOf(user));
        change.addProperty("updateDate", System.currentTimeMillis());
        req.store().update(DOCUMENTS, change);
        return null;
    }

    private static Object saveDocument(Request req, String kind) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        JsonObject activity = activityOf(req, NewsHandlers.number(body, "actId"));
        long actId = Store.idOf(activity);
        if (NewsHandlers.number(activity, "activitiesStatus") == MeetingHandlers.CANCELLED) throw Request.fail("活动已取消");
        if ("image".equals(kind)) {
            if (NewsHandlers.number(activity, "deptId") != NewsHandlers.number(user, "deptId")
                    && findFor(store, JOINS, actId, Store.idOf(user)) == null && !mayManage(user, activity)) {
                throw Request.fail("未报名该活动");
            }
        } else {
            checkManager(user, activity);
        }
        String name = MeetingHandlers.required(body, "attachmentName", "请输入图片名字");
        String url = FileHandlers.keptFileUrl(req, Store.text(body, "attachmentRelativePath"));
        if (url == null) throw Request.fail("图片不存在，请重新上传");
        long now = System.currentTimeMillis();
        JsonObject doc = new JsonObject();
        doc.addProperty("actId", actId);
        doc.addProperty("kind", kind);
        doc.addProperty("attachmentName", name);
        doc.addProperty("attachmentRelativePath", url);
        doc.addProperty("createBy", Store.idOf(user));
        doc.addProperty("createDate", now);
        doc.addProperty("updateDate", now);
        doc.addProperty("delFlag", false);
        return NewsHandlers.wrap("document", store.insert(DOCUMENTS, doc));
    }

    /** A photo the user may change: uploaded by them, or of an activity they manage. */
    private static JsonObject ownDocument(Request req, JsonObject user, long id) {
        JsonObject doc = req.store().find(DOCUMENTS, id);
        if (doc == null || NewsHandlers.deleted(doc)) throw Request.fail("图片不存在");
        JsonObject activity = activityOf(req, NewsHandlers.number(doc, "actId"));
        if (NewsHandlers.number(doc, "createBy") != Store.idOf(user)) checkManager(user, activity);
        return doc;
    }

    /** The photos of a kind of the activity named by the {actId} path variable. */
    private static JsonArray documentsOf(Request req, String kind) {
        req.user();
        JsonObject activity = activityOf(req, req.pathLong("actId"));
        return documents(req.store(), Store.idOf(activity), kind);
    }

    /** The activity's photos of a kind, first uploaded first. */
    private static JsonArray documents(Store store, long actId, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject d : byActivity(store, DOCUMENTS, actId)) {
            if (!NewsHandlers.deleted(d) && kind.equals(Store.text(d, "kind"))) out.add(d);
        }
        return out;
    }

    /** The activity (a copy) with this id, not deleted; a failure answer otherwise. */
    private static JsonObject activityOf(Request req, long id) {
        JsonObject activity = req.store().find(ACTIVITIES, id);
        if (activity == null || NewsHandlers.deleted(activity)) throw Request.fail("活动不存在");
        return activity;
    }

    /** True when the user may publish activities of the branch or manage its activities. */
    private static boolean mayManageBranch(JsonObject user, long deptId) {
        if (MeetingHandlers.administers(user, deptId)) return true;
        if ("1".equals(Store.text(user, "isFlow")) || deptId != NewsHandlers.number(user, "deptId")) return false;
        long position = NewsHandlers.number(user, "position");
        return position >= 2 && position <= 7 || NewsHandlers.number(user, "isAdmin") > 0;
    }

    private static boolean mayManage(JsonObject user, JsonObject activity) {
        return NewsHandlers.number(activity, "createBy") == Store.idOf(user)
                || mayManageBranch(user, NewsHandlers.number(activity, "deptId"));
    }

    private static void checkManager(JsonObject user, JsonObject activity) {
        if (!mayManage(user, activity)) throw Request.fail("无权操作该活动");
    }

    /**
     * Sets deptName, joinCount and deptCount (as text, of those signed up), and the user's isJoin,
     * isLeave ("1"/"0") and leaveStatus on a copy.
     */
    private static JsonObject decorate(Store store, JsonObject activity, long userId) {
        long actId = Store.idOf(activity);
        JsonObject dept = store.find("depts", NewsHandlers.number(activity, "deptId"));
        if (dept != null) activity.addProperty("deptName", Store.text(dept, "name"));
        List<Long> joined = joinedIds(store, actId);
        Set<Long> depts = new HashSet<>();
        for (long id : joined) {
            JsonObject member = store.find("users", id);
            if (member != null) depts.add(NewsHandlers.number(member, "deptId"));
        }
        activity.addProperty("joinCount", String.valueOf(joined.size()));
        activity.addProperty("deptCount", String.valueOf(depts.size()));
        activity.addProperty("isJoin", joined.contains(userId) ? "1" : "0");
        JsonObject leave = findFor(store, LEAVES, actId, userId);
        activity.addProperty("isLeave", leave != null ? "1" : "0");
        activity.addProperty("leaveStatus", leave != null ? Store.text(leave, "leaveType") : "");
        if (!activity.has("situationRecord")) activity.addProperty("situationRecord", "");
        return activity;
    }

    /** The ids of the members signed up for the activity, in sign-up order. */
    private static List<Long> joinedIds(Store store, long actId) {
        List<Long> out = new ArrayList<>();
        for (JsonObject j : byActivity(store, JOINS, actId)) {
            long id = NewsHandlers.number(j, "partyId");
            if (!out.contains(id)) out.add(id);
        }
        return out;
    }

    private static List<JsonObject> byActivity(Store store, String collection, long actId) {
        return store.listBy(collection, "actId", String.valueOf(actId));
    }

    /** The record of a collection for this activity and member, or null. */
    private static JsonObject findFor(Store store, String collection, long actId, long userId) {
        for (JsonObject r : byActivity(store, collection, actId)) {
            if (NewsHandlers.number(r, "partyId") == userId) return r;
        }
        return null;
    }

    private static int personLimit(JsonObject body) {
        String text = MeetingHandlers.required(body, "personLimit", "请输入限制名额");
        try {
            int limit = Integer.parseInt(text);
            if (limit >= 0) return limit;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail("请输入正确的数字");
    }

    private static String statusName(long status) {
        return status >= 1 && status <= 4 ? MeetingHandlers.STATUS_NAMES[(int) status] : "";
    }

    private static boolean emptyOrZero(String text) {
        return MeetingHandlers.empty(text) || "0".equals(text.trim());
    }

    private static String trim(String text) {
        return text == null ? null : text.trim();
    }

    /** A member id given as text (-1 when it is not a number). */
    private static long idOf(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
