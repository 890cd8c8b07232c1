// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The meeting endpoints of the stand-in backend (三会一课), all for the user of the token, on the
 * meetings of the user's branch: "meetings" (PartyMeeting fields; hostId/recorderId beside the
 * host/recorder names), leave requests ("meetingLeaves": {meetingId, partyId, leaveType}),
 * sign-ins ("meetingSignIns": {meetingId, partyId}), attendance of a closed meeting
 * ("meetingAttendances": {meetingId, partyId, status, flow}; status 0 present, else the leave code
 * 1 absent, 2 sick, 3 public, 4 personal leave, 5 late) and documents ("meetingDocuments":
 * ActivityDocument fields plus meetingId and kind: "image" scene photo, "sign" sign-in photo,
 * "record" record photo, "file" attachment). A meeting's isLeave/leaveStatus/isCheckIn are the
 * token user's.
 * <p>
 * Managing a meeting (saving, starting, cancelling, closing, its photos) takes, as on the app's
 * screens, a member who is not flowing out and is a committee member of its branch (for a group
 * meeting, type 1: a group leader of it), or an admin of the branch (associateDeptIds).
 * <p>
 * The training endpoints (党课培训, app/party/train/…) are the same on their own records:
 * "trainings", "trainingLeaves", "trainingSignIns", "trainingAttendances" and "trainingDocuments",
 * the types of MeetingTrainingActivity.MEETING_TYPE (1–4). A training of deptId 0 is every
 * branch's; a training's members are those who signed in to it with its QR code or asked for
 * leave from it (not its branch's members).
 */
final class MeetingHandlers {

    static final MeetingHandlers MEETINGS = new MeetingHandlers("meeting", "会议", 7, false);
    static final MeetingHandlers TRAININGS = new MeetingHandlers("training", "培训", 4, true);

    static final int NOT_STARTED = 1;
    static final int IN_PROGRESS = 2;
    static final int ENDED = 3;
    static final int CANCELLED = 4;

    static final String[] STATUS_NAMES = {"", "未开始", "进行中", "已结束", "已取消"};

    /** How ThreeMeetingsAddActivity sends times: sdf3 plus ":00". */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final String meetingTable;
    private final String leaveTable;
    private final String signInTable;
    private final String attendanceTable;
    private final String documentTable;
    /** What the failures name: 会议 or 培训. */
    private final String noun;
    /** The highest type code (ThreeMeetingsActivity.MEETING_TYPE: 7, MeetingTrainingActivity's: 4). */
    private final int maxType;
    private final boolean training;

    private MeetingHandlers(String prefix, String noun, int maxType, boolean training) {
        meetingTable = prefix + "s";
        leaveTable = prefix + "Leaves";
        signInTable = prefix + "SignIns";
        attendanceTable = prefix + "Attendances";
        documentTable = prefix + "Documents";
        this.noun = noun;
        this.maxType = maxType;
        this.training = training;
    }

    /**
     * getMeetingList (POST app/party/meeting/getMeetingList, PageRequest; whereMap meeting_topic
     * (part of the topic), meeting_status, meeting_type (0 or missing = all), createBy): the
     * meetings of the user's branch (for trainings, and those of every branch), latest start first.
     * MeetingResult {pageInfo}.
     */
    Object list(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        String topic = req.where("meeting_topic");
        String status = req.where("meeting_status");
        String type = req.where("meeting_type");
        String createBy = req.where("createBy");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> records = store.listBy(meetingTable, "deptId", String.valueOf(NewsHandlers.number(user, "deptId")));
        if (training) records.addAll(store.listBy(meetingTable, "deptId", "0"));
        for (JsonObject m : records) {
            if (NewsHandlers.deleted(m)) continue;
            if (!empty(topic) && !String.valueOf(Store.text(m, "meetingTopic")).contains(topic.trim())) continue;
            if (!emptyOrZero(status) && !status.trim().equals(Store.text(m, "meetingStatus"))) continue;
            if (!emptyOrZero(type) && !type.trim().equals(Store.text(m, "meetingType"))) continue;
            if (!empty(createBy) && !createBy.trim().equals(Store.text(m, "createBy"))) continue;
            found.add(decorate(store, m, Store.idOf(user)));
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

    /** getMeetingDetail (POST app/party/meeting/getMeetingDetail/{meetingId}): MeetingDetailResult {meeting}. */
    Object detail(Request req) {
        JsonObject user = req.user();
        JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
        return NewsHandlers.wrap("meeting", decorate(req.store(), meeting, Store.idOf(user)));
    }

    /**
     * saveMeeting (POST app/party/meeting/saveMeeting, string map): adds one meeting per code of
     * meetingTypes ("2,5"), or with id (and meetingType) changes that not yet started meeting.
     * Fields meetingTopic, meetingCategory, startTime/endTime ("yyyy-MM-dd HH:mm:ss"),
     * meetingAddress, meetingContent. A new meeting is the user's branch's, not started.
     */
    Object save(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        String topic = required(body, "meetingTopic", "请输入" + noun + "主题");
        long start = time(body, "startTime", "请选择" + noun + "开始时间");
        long end = time(body, "endTime", "请选择" + noun + "预计结束时间");
        String address = required(body, "meetingAddress", "请输入" + noun + "地址");
        String content = required(body, "meetingContent", "请输入" + noun + "介绍");
        long minute = System.currentTimeMillis() / 60000 * 60000;
        if (start < minute) throw Request.fail(noun + "开始时间不能早于当前时间");
        if (end < start) throw Request.fail(noun + "结束时间不能早于开始时间");
        long now = System.currentTimeMillis();
        JsonObject fields = new JsonObject();
        fields.addProperty("meetingTopic", topic);
        fields.addProperty("meetingCategory", NewsHandlers.number(body, "meetingCategory"));
        fields.addProperty("startTime", start);
        fields.addProperty("endTime", end);
        fields.addProperty("stimatedDuration", (end - start) / 60000);
        fields.addProperty("meetingAddress", address);
        fields.addProperty("meetingContent", content);
        fields.addProperty("updateBy", Store.idOf(user));
        fields.addProperty("updateDate", now);
        Store store = req.store();
        String id = Store.text(body, "id");
        if (!empty(id)) {
            synchronized (store) {
                JsonObject meeting = meetingOf(req, user, NewsHandlers.number(body, "id"));
                checkManager(store, user, meeting);
                if (NewsHandlers.number(meeting, "meetingStatus") != NOT_STARTED) {
                    throw Request.fail("只有未开始的" + noun + "可以修改");
                }
                String type = Store.text(body, "meetingType");
                if (!empty(type)) fields.addProperty("meetingType", meetingType(type));
                fields.addProperty("id", Store.idOf(meeting));
                store.update(meetingTable, fields);
            }
            return null;
        }
        String types = Store.text(body, "meetingTypes");
        if (empty(types)) types = Store.text(body, "meetingType");
        if (empty(types)) throw Request.fail("请选择" + noun + "类型");
        List<Integer> codes = new ArrayList<>();
        for (String t : types.split(",")) {
            int code = meetingType(t);
            if (!codes.contains(code)) codes.add(code);
        }
        long deptId = NewsHandlers.number(user, "deptId");
        JsonObject dept = store.find("depts", deptId);
        for (int code : codes) {
            JsonObject probe = new JsonObject();
            probe.addProperty("deptId", deptId);
            probe.addProperty("meetingType", code);
            checkManager(store, user, probe);
        }
        for (int code : codes) {
            JsonObject meeting = fields.deepCopy();
            meeting.addProperty("meetingType", code);
            meeting.addProperty("meetingStatus", NOT_STARTED);
            meeting.addProperty("meetingStatusName", STATUS_NAMES[NOT_STARTED]);
            meeting.addProperty("meetingInitiator", Store.idOf(user));
            meeting.addProperty("deptId", deptId);
            meeting.addProperty("deptName", dept == null ? Store.text(user, "deptName") : Store.text(dept, "name"));
            meeting.addProperty("createBy", Store.idOf(user));
            meeting.addProperty("createDate", now);
            meeting.addProperty("delFlag", false);
            store.insert(meetingTable, meeting);
        }
        return null;
    }

    /**
     * changeMeetingStatus (POST app/party/meeting/changeMeetingStatus/{meetingId}/{status}): 2
     * starts a meeting not started; 4 cancels one not started or in progress; 3 ends one in
     * progress whose attendance was saved (again on an ended one: nothing changes).
     */
    Object changeStatus(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        long status = req.pathLong("status");
        synchronized (store) {
            JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
            checkManager(store, user, meeting);
            long current = NewsHandlers.number(meeting, "meetingStatus");
            if (status == ENDED && current == ENDED) return null;
            boolean ok;
            if (status == IN_PROGRESS) {
                ok = current == NOT_STARTED;
            } else if (status == CANCELLED) {
                ok = current == NOT_STARTED || current == IN_PROGRESS;
            } else if (status == ENDED) {
                ok = current == IN_PROGRESS;
                if (ok && store.listBy(attendanceTable, "meetingId", String.valueOf(Store.idOf(meeting))).isEmpty()) {
                    throw Request.fail("请先填写" + noun + "考勤");
                }
            } else {
                throw Request.fail("参数错误");
            }
            if (!ok) throw Request.fail(noun + STATUS_NAMES[(int) current] + "，不能" + (status == IN_PROGRESS ? "开始"
                    : status == CANCELLED ? "取消" : "结束"));
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(meeting));
            change.addProperty("meetingStatus", status);
            change.addProperty("meetingStatusName", STATUS_NAMES[(int) status]);
            change.addProperty("updateBy", Store.idOf(user));
            change.addProperty("updateDate", System.currentTimeMillis());
            store.update(meetingTable, change);
        }
        return null;
    }

    /**
     * leaveMeeting (POST app/party/meeting/leaveMeeting/{meetingId}/{leaveType}): the user asks
     * for leave (2 sick, 3 public, 4 personal) from a meeting not started, once.
     */
    Object leave(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        long leaveType = req.pathLong("leaveType");
        if (leaveType < 2 || leaveType > 4) throw Request.fail("请选择请假类型");
        if ("1".equals(Store.text(user, "isFlow"))) throw Request.fail("流动党员不能请假");
        Store store = req.store();
        synchronized (store) {
            JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
            if (NewsHandlers.number(meeting, "meetingStatus") != NOT_STARTED) throw Request.fail("只有未开始的" + noun + "可以请假");
            if (leaveOf(store, Store.idOf(meeting), userId) != null) throw Request.fail("已经请过假了");
            JsonObject leave = new JsonObject();
            leave.addProperty("meetingId", Store.idOf(meeting));
            leave.addProperty("partyId", userId);
            leave.addProperty("leaveType", leaveType);
            leave.addProperty("createDate", System.currentTimeMillis());
            store.insert(leaveTable, leave);
        }
        return null;
    }

    /** meetingSignIn (POST app/party/meeting/SignIn/{meetingId}): once, to a meeting not ended or cancelled. */
    Object signIn(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        synchronized (store) {
            JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
            long status = NewsHandlers.number(meeting, "meetingStatus");
            if (status == ENDED) throw Request.fail(noun + "已结束");
            if (status == CANCELLED) throw Request.fail(noun + "已取消");
            if (signedIn(store, Store.idOf(meeting), userId)) throw Request.fail("已经签到过了");
            JsonObject signIn = new JsonObject();
            signIn.addProperty("meetingId", Store.idOf(meeting));
            signIn.addProperty("partyId", userId);
            signIn.addProperty("createDate", System.currentTimeMillis());
            store.insert(signInTable, signIn);
        }
        return null;
    }

    /**
     * getMeetingJoinList (POST app/party/meeting/getMeetingJoinList/{meetingId}): MeetingJoinUserResult
     * {joinUser: {joinCount, activityUsers}} of the branch's members who are not flowing out (of a
     * training: its members, see the class comment), as ActivityPojoUser; leaveStatus "1" with
     * status = the leave code for those on leave (for a closed meeting: by its attendance).
     */
    Object joinList(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
        long meetingId = Store.idOf(meeting);
        boolean closed = NewsHandlers.number(meeting, "meetingStatus") == ENDED;
        JsonArray users = new JsonArray();
        List<JsonObject> members = training ? attendees(store, meetingId) : members(store, NewsHandlers.number(meeting, "deptId"), false);
        for (JsonObject member : members) {
            long status = 0;
            if (closed) {
                JsonObject attendance = attendanceOf(store, meetingId, Store.idOf(member));
                if (attendance != null) status = NewsHandlers.number(attendance, "status");
            } else {
                JsonObject leave = leaveOf(store, meetingId, Store.idOf(member));
                if (leave != null) status = NewsHandlers.number(leave, "leaveType");
            }
            users.add(pojoUser(store, member, status));
        }
        JsonObject joinUser = new JsonObject();
        joinUser.addProperty("joinCount", users.size());
        joinUser.add("activityUsers", users);
        return NewsHandlers.wrap("joinUser", joinUser);
    }

    /**
     * getMeetingFlowPartyJoinList (POST app/party/meeting/getMeetingFlowPartyJoinList/{meetingId}):
     * MeetingFlowResult {flowList} of the branch's members flowing out (isFlow "1").
     */
    Object flowList(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
        JsonArray flow = new JsonArray();
        for (JsonObject member : members(store, NewsHandlers.number(meeting, "deptId"), true)) {
            flow.add(pojoUser(store, member, 0));
        }
        return NewsHandlers.wrap("flowList", flow);
    }

    /**
     * saveMeetingUserDetail (POST app/party/meeting/saveMeetingUserDetail, MeetingJoinInfo): the
     * attendance of a meeting in progress (ids per state, host, recorder, lecturer; a 党课, type 4,
     * needs the lecturer). Keeps one "meetingAttendances" record per member and ends the meeting.
     */
    Object saveAttendance(Request req) {
        JsonObject user = req.user();
        JsonObject info = req.json();
        Store store = req.store();
        synchronized (store) {
            JsonObject meeting = meetingOf(req, user, NewsHandlers.number(info, "meetingId"));
            checkManager(store, user, meeting);
            long status = NewsHandlers.number(meeting, "meetingStatus");
            if (status != IN_PROGRESS) throw Request.fail(noun + STATUS_NAMES[(int) status] + "，不能结束");
            JsonObject host = store.find("users", NewsHandlers.number(info, "host"));
            if (host == null) throw Request.fail("请选择主持人");
            JsonObject recorder = store.find("users", NewsHandlers.number(info, "recorder"));
            if (recorder == null) throw Request.fail("请选择记录人");
            String lecturer = Store.text(info, "lecturer");
            if (NewsHandlers.number(meeting, "meetingType") == 4 && empty(lecturer)) throw Request.fail("请填写主讲人姓名");
            Map<Long, Long> states = new LinkedHashMap<>();
            String[] lists = {"participants", "absentUser", "sickLeaveUser", "publicLeaveUser", "compassionateLeaveUser", "lateUser"};
            for (int code = 0; code < lists.length; code++) {
                for (long id : ids(info, lists[code])) {
                    JsonObject member = store.find("users", id);
                    if (member == null || NewsHandlers.deleted(member)) throw Request.fail("参会人员不存在");
                    if (states.containsKey(id)) throw Request.fail(Store.text(member, "realName") + "只能选一种考勤状态");
                    states.put(id, (long) code);
                }
            }
            long meetingId = Store.idOf(meeting);
            for (JsonObject old : store.listBy(attendanceTable, "meetingId", String.valueOf(meetingId))) {
                store.delete(attendanceTable, Store.idOf(old));
            }
            long now = System.currentTimeMillis();
            for (Map.Entry<Long, Long> e : states.entrySet()) {
                JsonObject member = store.find("users", e.getKey());
                JsonObject attendance = new JsonObject();
                attendance.addProperty("meetingId", meetingId);
                attendance.addProperty("partyId", e.getKey());
                attendance.addProperty("status", e.getValue());
                attendance.addProperty("flow", "1".equals(Store.text(member, "isFlow")));
                attendance.addProperty("createDate", now);
                store.insert(attendanceTable, attendance);
            }
            JsonObject change = new JsonObject();
            change.addProperty("id", meetingId);
            change.addProperty("hostId", Store.idOf(host));
            change.addProperty("host", Store.text(host, "realName"));
            change.addProperty("recorderId", Store.idOf(recorder));
            change.addProperty("recorder", Store.text(recorder, "realName"));
            change.addProperty("lecturer", lecturer == null ? "" : lecturer);
            change.addProperty("meetingStatus", ENDED);
            change.addProperty("meetingStatusName", STATUS_NAMES[ENDED]);
            change.addProperty("updateBy", Store.idOf(user));
            change.addProperty("updateDate", now);
            store.update(meetingTable, change);
        }
        return null;
    }

    /**
     * getMeetingAttendanceDetail (POST app/party/meeting/getMeetingAttendanceDetail/{meetingId}):
     * MeetingAttendanceResult {meetingAttendanceDetail} of a closed meeting, names joined by ",".
     */
    Object attendanceDetail(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
        if (NewsHandlers.number(meeting, "meetingStatus") != ENDED) throw Request.fail(noun + "尚未结束");
        List<List<String>> byStatus = new ArrayList<>();
        for (int i = 0; i <= 5; i++) byStatus.add(new ArrayList<String>());
        List<String> flow = new ArrayList<>();
        List<JsonObject> records = store.listBy(attendanceTable, "meetingId", String.valueOf(Store.idOf(meeting)));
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
        detail.addProperty("absentUser", join(byStatus.get(1)));
        detail.addProperty("sickLeaveUser", join(byStatus.get(2)));
        detail.addProperty("publicLeaveUser", join(byStatus.get(3)));
        detail.addProperty("compassionateLeaveUser", join(byStatus.get(4)));
        detail.addProperty("lateUser", join(byStatus.get(5)));
        detail.addProperty("hostName", Store.text(meeting, "host"));
        detail.addProperty("recorderName", Store.text(meeting, "recorder"));
        detail.addProperty("flowPartyParticipants", join(flow));
        detail.addProperty("lecturer", Store.text(meeting, "lecturer"));
        return NewsHandlers.wrap("meetingAttendanceDetail", detail);
    }

    /** getMeetingFileList (POST app/party/meeting/getMeetingFileList/{meetingId}): MeetingFileResult {fileList}. */
    Object files(Request req) {
        return NewsHandlers.wrap("fileList", documents(req, "file"));
    }

    /** getMeetingImageList (POST app/party/meeting/getMeetingImageList/{meetingId}): PhotoResult {getActImageList}. */
    Object images(Request req) {
        return NewsHandlers.wrap("getActImageList", documents(req, "image"));
    }

    /** getMeetingSingImageList (POST app/party/meeting/getMeetingSingImageList/{meetingId}): PhotoResult {getActImageList}. */
    Object signImages(Request req) {
        return NewsHandlers.wrap("getActImageList", documents(req, "sign"));
    }

    /** getMeetingRecordImageList (POST app/party/meeting/getRecordImageList/{meetingId}): ActSituationImageResult {recordImageList}. */
    Object recordImages(Request req) {
        return NewsHandlers.wrap("recordImageList", documents(req, "record"));
    }

    /**
     * saveMeetingImage (POST app/party/meeting/saveMeetingImage, {meetingId, attachmentName,
     * attachmentRelativePath}): a scene photo of an uploaded file (its URL from uploadFile, or the
     * path from "/upload" on), by a member of the meeting's branch. ActivityPhotoResult {document}.
     */
    Object saveImage(Request req) {
        return saveDocument(req, "image");
    }

    /** saveMeetingSingImage (POST app/party/meeting/saveMeetingSingImage): as saveMeetingImage, a sign-in photo. */
    Object saveSignImage(Request req) {
        return saveDocument(req, "sign");
    }

    /** saveMeetingRecordImage (POST app/party/meeting/saveRecordImage): as saveMeetingImage, a record photo. */
    Object saveRecordImage(Request req) {
        return saveDocument(req, "record");
    }

    /** delMeetingImage (POST app/party/meeting/delMeetingImage/{fileId}): by its uploader or a manager of the meeting. */
    Object deleteImage(Request req) {
        JsonObject user = req.user();
        JsonObject doc = ownDocument(req, user, req.pathLong("fileId"));
        req.store().delete(documentTable, Store.idOf(doc));
        return null;
    }

    /** changeMeetingImageName (POST app/party/meeting/changeMeetingImageName, {newName, fileId}). */
    Object renameImage(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        String newName = required(body, "newName", "请输入图片名字");
        JsonObject doc = ownDocument(req, user, NewsHandlers.number(body, "fileId"));
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(doc));
        change.addProperty("attachmentName", newName);
        change.addProperty("updateBy", Store.idOf(user));
        change.addProperty("updateDate", System.currentTimeMillis());
        req.store().update(documentTable, change);
        return null;
    }

    private Object saveDocument(Request req, String kind) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        JsonObject meeting = meetingOf(req, user, NewsHandlers.number(body, "meetingId"));
        if (NewsHandlers.number(meeting, "meetingStatus") == CANCELLED) throw Request.fail(noun + "已取消");
        if ("sign".equals(kind) || "record".equals(kind)) checkManager(req.store(), user, meeting);
        String name = required(body, "attachmentName", "请输入图片名字");
        String url = FileHandlers.keptFileUrl(req, Store.text(body, "attachmentRelativePath"));
        if (url == null) throw Request.fail("图片不存在，请重新上传");
        long now = System.currentTimeMillis();
        JsonObject doc = new JsonObject();
        doc.addProperty("meetingId", Store.idOf(meeting));
        doc.addProperty("kind", kind);
        doc.addProperty("attachmentName", name);
        doc.addProperty("attachmentRelativePath", url);
        doc.addProperty("createBy", Store.idOf(user));
        doc.addProperty("createDate", now);
        doc.addProperty("updateDate", now);
        doc.addProperty("delFlag", false);
        JsonObject stored = req.store().insert(documentTable, doc);
        return NewsHandlers.wrap("document", stored);
    }

    /** A document the user may change: uploaded by them, or of a meeting they manage. */
    private JsonObject ownDocument(Request req, JsonObject user, long id) {
        JsonObject doc = req.store().find(documentTable, id);
        if (doc == null || NewsHandlers.deleted(doc) || "file".equals(Store.text(doc, "kind"))) {
            throw Request.fail("图片不存在");
        }
        JsonObject meeting = meetingOf(req, user, NewsHandlers.number(doc, "meetingId"));
        if (NewsHandlers.number(doc, "createBy") != Store.idOf(user)) checkManager(req.store(), user, meeting);
        return doc;
    }

    /** The meeting's documents of a kind, first uploaded first. */
    private JsonArray documents(Request req, String kind) {
        JsonObject user = req.user();
        JsonObject meeting = meetingOf(req, user, req.pathLong("meetingId"));
        JsonArray out = new JsonArray();
        for (JsonObject d : req.store().listBy(documentTable, "meetingId", String.valueOf(Store.idOf(meeting)))) {
            if (!NewsHandlers.deleted(d) && kind.equals(Store.text(d, "kind"))) out.add(d);
        }
        return out;
    }

    /**
     * The meeting (a copy) with this id, when it is one of the user's branch (or, for a member
     * who administers other branches, one of those; or a training of every branch); a failure
     * answer otherwise.
     */
    JsonObject meetingOf(Request req, JsonObject user, long id) {
        JsonObject meeting = req.store().find(meetingTable, id);
        if (meeting == null || NewsHandlers.deleted(meeting)) throw Request.fail(noun + "不存在");
        long deptId = NewsHandlers.number(meeting, "deptId");
        if (deptId != NewsHandlers.number(user, "deptId") && !(training && deptId == 0) && !administers(user, deptId)) {
            throw Request.fail("不是本支部的" + noun);
        }
        return meeting;
    }

    /** Fails unless the user may manage the meeting (see the class comment). */
    private void checkManager(Store store, JsonObject user, JsonObject meeting) {
        long deptId = NewsHandlers.number(meeting, "deptId");
        if (administers(user, deptId)) return;
        boolean flow = "1".equals(Store.text(user, "isFlow"));
        boolean sameDept = deptId == NewsHandlers.number(user, "deptId");
        long position = NewsHandlers.number(user, "position");
        boolean committee = position >= 2 && position <= 7;
        boolean group = NewsHandlers.number(meeting, "meetingType") == 1;
        boolean leader = NewsHandlers.number(user, "isGroupLeader") == 1;
        if (flow || !sameDept || !(group ? leader : committee)) throw Request.fail("无权操作该" + noun);
    }

    /** True when deptId is among the user's associateDeptIds (the branches they administer). */
    static boolean administers(JsonObject user, long deptId) {
        String ids = Store.text(user, "associateDeptIds");
        if (ids == null) return false;
        for (String id : ids.split(",")) {
            if (id.equals(String.valueOf(deptId))) return true;
        }
        return false;
    }

    /** Sets meetingStatusName, deptName and the user's isLeave, leaveStatus and isCheckIn on a copy. */
    private JsonObject decorate(Store store, JsonObject meeting, long userId) {
        long id = Store.idOf(meeting);
        int status = (int) NewsHandlers.number(meeting, "meetingStatus");
        meeting.addProperty("meetingStatusName", status >= 1 && status <= 4 ? STATUS_NAMES[status] : "");
        JsonObject dept = store.find("depts", NewsHandlers.number(meeting, "deptId"));
        if (dept != null) meeting.addProperty("deptName", Store.text(dept, "name"));
        JsonObject leave = leaveOf(store, id, userId);
        meeting.addProperty("isLeave", leave != null ? "1" : "0");
        meeting.addProperty("leaveStatus", leave != null ? Store.text(leave, "leaveType") : "");
        meeting.addProperty("isCheckIn", signedIn(store, id, userId) ? 1 : 0);
        return meeting;
    }

    /**
     * The members of a training, by id: who signed in to it or asked for leave from it (for a
     * closed one, whose attendance was kept), not deleted nor flowing out.
     */
    private List<JsonObject> attendees(Store store, long trainingId) {
        Set<Long> ids = new TreeSet<>();
        for (String table : new String[]{signInTable, leaveTable, attendanceTable}) {
            for (JsonObject r : store.listBy(table, "meetingId", String.valueOf(trainingId))) {
                ids.add(NewsHandlers.number(r, "partyId"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject u = store.find("users", id);
            if (u != null && !NewsHandlers.deleted(u) && !"1".equals(Store.text(u, "isFlow"))) out.add(u);
        }
        return out;
    }

    /** The branch's members that are not deleted, flowing out or not, by id. */
    static List<JsonObject> members(Store store, long deptId, boolean flowing) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.listBy("users", "deptId", String.valueOf(deptId))) {
            if (NewsHandlers.deleted(u)) continue;
            if ("1".equals(Store.text(u, "isFlow")) == flowing) out.add(u);
        }
        return out;
    }

    /** ActivityPojoUser {id, partyName, avatar, deptName, phone, positionName, leaveStatus, status}. */
    static JsonObject pojoUser(Store store, JsonObject member, long status) {
        JsonObject dept = store.find("depts", NewsHandlers.number(member, "deptId"));
        JsonObject u = new JsonObject();
        u.addProperty("id", Store.idOf(member));
        u.addProperty("partyName", Store.text(member, "realName"));
        u.addProperty("avatar", Store.text(member, "avatar"));
        u.addProperty("deptName", dept != null ? Store.text(dept, "name") : Store.text(member, "deptName"));
        u.addProperty("phone", Store.text(member, "phone"));
        u.addProperty("positionName", Store.text(member, "positionName"));
        u.addProperty("leaveStatus", status != 0 ? "1" : "0");
        u.addProperty("status", status);
        return u;
    }

    private JsonObject leaveOf(Store store, long meetingId, long userId) {
        for (JsonObject l : store.listBy(leaveTable, "meetingId", String.valueOf(meetingId))) {
            if (NewsHandlers.number(l, "partyId") == userId) return l;
        }
        return null;
    }

    private JsonObject attendanceOf(Store store, long meetingId, long userId) {
        for (JsonObject a : store.listBy(attendanceTable, "meetingId", String.valueOf(meetingId))) {
            if (NewsHandlers.number(a, "partyId") == userId) return a;
        }
        return null;
    }

    private boolean signedIn(Store store, long meetingId, long userId) {
        for (JsonObject s : store.listBy(signInTable, "meetingId", String.valueOf(meetingId))) {
            if (NewsHandlers.number(s, "partyId") == userId) return true;
        }
        return false;
    }

    /** The ids of a MeetingJoinInfo list (empty when missing). */
    static List<Long> ids(JsonObject info, String field) {
        List<Long> out = new ArrayList<>();
        JsonElement list = info.get(field);
        if (list == null || !list.isJsonArray()) return out;
        Set<Long> seen = new HashSet<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonNull() && seen.add(e.getAsLong())) out.add(e.getAsLong());
        }
        return out;
    }

    private int meetingType(String text) {
        try {
            int code = Integer.parseInt(text.trim());
            if (code >= 1 && code <= maxType) return code;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail(noun + "类型错误");
    }

    static long time(JsonObject body, String field, String missing) {
        String text = Store.text(body, field);
        if (empty(text)) throw Request.fail(missing);
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw Request.fail("时间格式错误");
        }
    }

    static String required(JsonObject body, String field, String missing) {
        String text = Store.text(body, field);
        if (empty(text)) throw Request.fail(missing);
        return text.trim();
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean emptyOrZero(String text) {
        return empty(text) || "0".equals(text.trim());
    }

    static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) sb.append(",");
            sb.append(n);
        }
        return sb.toString();
    }
}
