// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The branch endpoints of the stand-in backend (支部建设 and the home tab's 待办事项): a branch's
 * introduction ("depts" fields deptIntroduction, deptPhoto, demonstrativePartyOrgName,
 * thisSessionStartTime, thisSessionFinishTime, positionIntroduction, positionPhotos,
 * activistCount; members counted from "users"), 党务公开 articles (category "06"), work display
 * articles (category "16", each with its branch's deptId and workType 1 other, 2 party lecture, 3
 * theme party day, 4 members' meeting), the branch's transfers ("transfers"), its check-up
 * figures counted from meetings, activities, dues ("partyDues": {partyId, deptId, year, month,
 * payable, paid}) and work display articles, and the to-do list.
 */
final class BranchHandlers {

    /** Category code of 党务公开. */
    static final String OPEN_PARTY_CODE = "06";
    /** Category code of the branches' work display articles. */
    static final String WORK_DISPLAY_CODE = "16";

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private BranchHandlers() {
    }

    /**
     * getBriefInfo (POST app/sys/sysBrief/briefInfo/{deptId}): BranchResult {deptIntroduction,
     * deptPosition, positionPhoto, partyMembers (without passwords), activistCount}. partyNum
     * counts the members, probationaryNum those of personType 2 (预备党员). No token needed.
     */
    static Object briefInfo(Request req) {
        Store store = req.store();
        JsonObject dept = store.find("depts", req.pathLong("deptId"));
        if (dept == null || NewsHandlers.deleted(dept)) throw Request.fail("党组织不存在");
        JsonArray members = new JsonArray();
        int probationary = 0;
        for (JsonObject u : store.listBy("users", "deptId", String.valueOf(Store.idOf(dept)))) {
            if (NewsHandlers.deleted(u)) continue;
            u.remove("password");
            members.add(u);
            if (NewsHandlers.number(u, "personType") == 2) probationary++;
        }
        JsonObject intro = new JsonObject();
        intro.addProperty("name", Store.text(dept, "name"));
        intro.addProperty("deptIntroduction", text(dept, "deptIntroduction"));
        intro.addProperty("deptPhoto", text(dept, "deptPhoto"));
        intro.addProperty("demonstrativePartyOrgName", text(dept, "demonstrativePartyOrgName"));
        intro.addProperty("partyNum", String.valueOf(members.size()));
        intro.addProperty("probationaryNum", probationary);
        intro.addProperty("thisSessionStartTime", NewsHandlers.number(dept, "thisSessionStartTime"));
        intro.addProperty("thisSessionFinishTime", text(dept, "thisSessionFinishTime"));
        JsonObject answer = new JsonObject();
        answer.add("deptIntroduction", intro);
        JsonObject position = new JsonObject();
        position.addProperty("area", text(dept, "area"));
        position.addProperty("positionIntroduction", text(dept, "positionIntroduction"));
        position.addProperty("createDate", NewsHandlers.number(dept, "createDate"));
        answer.add("deptPosition", position);
        JsonElement photos = dept.get("positionPhotos");
        answer.add("positionPhoto", photos != null && photos.isJsonArray() ? photos : new JsonArray());
        answer.add("partyMembers", members);
        answer.addProperty("activistCount", text(dept, "activistCount").isEmpty() ? "0" : text(dept, "activistCount"));
        return answer;
    }

    /**
     * getOpenParty (POST app/party/cms/openParty/article/list, PageRequest; whereMap code, default
     * "06"): the 党务公开 articles for every branch (no deptId) and for the user's, newest first.
     * Without a token only those for every branch. NewsDataEntity {articleList}.
     */
    static Object openParty(Request req) {
        Store store = req.store();
        String code = req.where("code");
        Set<Long> categories = NewsHandlers.categoryTree(store, MeetingHandlers.empty(code) ? OPEN_PARTY_CODE : code.trim());
        long userId = NewsHandlers.optionalUserId(req);
        JsonObject user = userId == 0 ? null : store.find("users", userId);
        long deptId = user == null ? -1 : NewsHandlers.number(user, "deptId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.list("articles")) {
            if (NewsHandlers.deleted(a) || !categories.contains(NewsHandlers.number(a, "categoryId"))) continue;
            long to = NewsHandlers.number(a, "deptId");
            if (to != 0 && to != deptId) continue;
            found.add(NewsHandlers.decorate(store, a, userId));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("articleList", req.page(found));
    }

    /**
     * getWorkDisplay (POST app/party/cms/workDisplay/article/list, PageRequest; whereMap codes
     * (workType codes joined by ",", e.g. ",1,3"), deptId, name (part of the title); sortKey
     * create_date or hot_point): the work display articles of every branch, newest first by
     * default. NewsDataEntity {articleList}. No token needed.
     */
    static Object workDisplay(Request req) {
        Set<String> types = new HashSet<>();
        String codes = req.where("codes");
        if (codes != null) {
            for (String c : codes.split(",")) {
                if (!c.trim().isEmpty()) types.add(c.trim());
            }
        }
        String deptId = req.where("deptId");
        String name = req.where("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : workDisplayArticles(req.store(), NewsHandlers.optionalUserId(req))) {
            if (!types.isEmpty() && !types.contains(Store.text(a, "workType"))) continue;
            if (!MeetingHandlers.empty(deptId) && !deptId.trim().equals(Store.text(a, "deptId"))) continue;
            if (!NewsHandlers.titleHolds(a, name)) continue;
            found.add(a);
        }
        return NewsHandlers.wrap("articleList", req.page(found));
    }

    /**
     * getBranchNews (POST app/cms/article/partyDisplayList, PageRequest; whereMap deptName (part
     * of the branch's name) and organization_type (the branch's organizationType; empty = all)):
     * the work display articles of the branches that match, newest first. NewsDataEntity
     * {articleList}. No token needed.
     */
    static Object branchNews(Request req) {
        Store store = req.store();
        String deptName = req.where("deptName");
        String type = req.where("organization_type");
        Set<String> depts = new HashSet<>();
        for (JsonObject dept : store.list("depts")) {
            if (NewsHandlers.deleted(dept)) continue;
            if (!MeetingHandlers.empty(deptName) && !String.valueOf(Store.text(dept, "name")).contains(deptName.trim())) continue;
            if (!MeetingHandlers.empty(type) && !type.trim().equals(Store.text(dept, "organizationType"))) continue;
            depts.add(String.valueOf(Store.idOf(dept)));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : workDisplayArticles(store, NewsHandlers.optionalUserId(req))) {
            if (depts.contains(Store.text(a, "deptId"))) found.add(a);
        }
        return NewsHandlers.wrap("articleList", req.page(found));
    }

    /** getWorkDisplayCate (POST app/party/cms/getWorkDisplayCate): BranchWorkTypeResult {dictionary} of "workDisplayType". */
    static Object workDisplayCategories(Request req) {
        return NewsHandlers.wrap("dictionary", TaskHandlers.dictionary(req.store(), "workDisplayType"));
    }

    /**
     * The work display articles (copies, not deleted), newest first, decorated for userId with
     * deptName and hotPoint = hits + favour + collect + comment (the hot_point sort).
     */
    static List<JsonObject> workDisplayArticles(Store store, long userId) {
        Set<Long> categories = NewsHandlers.categoryTree(store, WORK_DISPLAY_CODE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.list("articles")) {
            if (NewsHandlers.deleted(a) || !categories.contains(NewsHandlers.number(a, "categoryId"))) continue;
            NewsHandlers.decorate(store, a, userId);
            a.addProperty("hotPoint", NewsHandlers.number(a, "hits") + NewsHandlers.number(a, "favour")
                    + NewsHandlers.number(a, "collect") + NewsHandlers.number(a, "comment"));
            JsonObject dept = store.find("depts", NewsHandlers.number(a, "deptId"));
            if (dept != null) a.addProperty("deptName", Store.text(dept, "name"));
            out.add(a);
        }
        NewsHandlers.newestFirst(out);
        return out;
    }

    /**
     * getTransferList (POST app/party/member/transfer/getTransferList): OrgRelationshipResult {list} of
     * the transfers out of or into the user's branch, latest first. transferStatus "1" is a
     * completed transfer (the app shows any other with a link to its hangUpReason).
     */
    static Object transfers(Request req) {
        JsonObject user = req.user();
        long deptId = NewsHandlers.number(user, "deptId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : req.store().list("transfers")) {
            if (NewsHandlers.deleted(t)) continue;
            if (NewsHandlers.number(t, "outDeptId") == deptId || NewsHandlers.number(t, "inDeptId") == deptId) found.add(t);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(NewsHandlers.number(b, "transferTime"), NewsHandlers.number(a, "transferTime"));
            }
        });
        return NewsHandlers.wrap("list", NewsHandlers.toArray(found));
    }

    /**
     * getHealthRecordDetail (POST app/party/healthRecord/getHealthRecordDetail/{year}): HealthResult
     * {deptReport} of the user's branch in that year.
     */
    static Object healthRecord(Request req) {
        JsonObject user = req.user();
        long year = req.pathLong("year");
        if (year < 1970 || year > 9999) throw Request.fail("参数错误");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) year, Calendar.JANUARY, 1);
        long from = c.getTimeInMillis();
        c.add(Calendar.YEAR, 1);
        JsonObject report = report(req.store(), NewsHandlers.number(user, "deptId"), from, c.getTimeInMillis(), (int) year, 0);
        return NewsHandlers.wrap("deptReport", report);
    }

    /**
     * getDeptMonthDeptReport (POST app/party/dept/report/getDeptMonthDeptReport/{date}, date
     * "yyyy-MM"): MonthReportResult {deptReport} of the user's branch in that month.
     */
    static Object monthReport(Request req) {
        JsonObject user = req.user();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        format.setLenient(false);
        Date month;
        try {
            month = format.parse(req.path("date"));
        } catch (ParseException e) {
            throw Request.fail("参数错误");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(month);
        long from = c.getTimeInMillis();
        int year = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        c.add(Calendar.MONTH, 1);
        JsonObject report = report(req.store(), NewsHandlers.number(user, "deptId"), from, c.getTimeInMillis(), year, m);
        return NewsHandlers.wrap("deptReport", report);
    }

    /**
     * DeptReport figures (as text) of the branch in [from, to): meetings by type (1 group, 2
     * committee, 3 members' meeting, 4 party lecture; cancelled ones not counted), activities,
     * dues of that year (month 0) or month, and work display articles by workType.
     */
    private static JsonObject report(Store store, long deptId, long from, long to, int year, int month) {
        String dept = String.valueOf(deptId);
        int meetings = 0;
        int[] byType = new int[8];
        for (JsonObject m : store.listBy("meetings", "deptId", dept)) {
            long at = NewsHandlers.number(m, "startTime");
            if (NewsHandlers.deleted(m) || at < from || at >= to) continue;
            if (NewsHandlers.number(m, "meetingStatus") == MeetingHandlers.CANCELLED) continue;
            meetings++;
            int type = (int) NewsHandlers.number(m, "meetingType");
            if (type >= 0 && type < byType.length) byType[type]++;
        }
        int activities = 0;
        for (JsonObject a : store.listBy("activities", "deptId", dept)) {
            long at = a.has("startTime") ? NewsHandlers.number(a, "startTime") : NewsHandlers.number(a, "createDate");
            if (!NewsHandlers.deleted(a) && at >= from && at < to) activities++;
        }
        double payable = 0;
        double paid = 0;
        Set<Long> unpaidMembers = new HashSet<>();
        for (JsonObject d : store.listBy("partyDues", "deptId", dept)) {
            if (NewsHandlers.number(d, "year") != year || month != 0 && NewsHandlers.number(d, "month") != month) continue;
            double owed = d.get("payable").getAsDouble();
            double given = d.get("paid").getAsDouble();
            payable += owed;
            paid += given;
            if (given < owed) unpaidMembers.add(NewsHandlers.number(d, "partyId"));
        }
        int works = 0;
        int[] byWork = new int[5];
        for (JsonObject a : workDisplayArticles(store, 0)) {
            long at = NewsHandlers.number(a, "createDate");
            if (!dept.equals(Store.text(a, "deptId")) || at < from || at >= to) continue;
            works++;
            int type = (int) NewsHandlers.number(a, "workType");
            if (type >= 1 && type <= 4) byWork[type]++;
        }
        JsonObject report = new JsonObject();
        report.addProperty("meetingCount", String.valueOf(meetings));
        report.addProperty("meetingPartyCount", String.valueOf(byType[3]));
        report.addProperty("meetingCommitteeCount", String.valueOf(byType[2]));
        report.addProperty("meetingLectureCount", String.valueOf(byType[4]));
        report.addProperty("partyGroupCount", String.valueOf(byType[1]));
        report.addProperty("activityCount", String.valueOf(activities));
        report.addProperty("payable", String.format(Locale.US, "%.2f", payable));
        report.addProperty("totalPay", String.format(Locale.US, "%.2f", paid));
        report.addProperty("unpaid", String.format(Locale.US, "%.2f", Math.max(0, payable - paid)));
        report.addProperty("unpaidCount", String.valueOf(unpaidMembers.size()));
        report.addProperty("workDisplayCount", String.valueOf(works));
        for (int i = 1; i <= 4; i++) report.addProperty("workDisplay" + i, String.valueOf(byWork[i]));
        return report;
    }

    /**
     * getBacklog (POST app/todoList/list): BacklogResult {count, list} of what is pending in the
     * user's branch and the branches they administer: the open "todoItems" ({deptId,
     * todoListType, todoListDesc, startTime, endTime, status 0 open / 1 done}), the tasks pending,
     * overdue or returned by the audit, and the meetings in progress that wait to be closed;
     * earliest end first, times as "yyyy-MM-dd HH:mm".
     */
    static Object backlog(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        Set<Long> depts = new HashSet<>();
        depts.add(NewsHandlers.number(user, "deptId"));
        String ids = Store.text(user, "associateDeptIds");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().matches("\\d+")) depts.add(Long.parseLong(id.trim()));
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : store.list("todoItems")) {
            if (NewsHandlers.deleted(t) || NewsHandlers.number(t, "status") != 0) continue;
            if (!depts.contains(NewsHandlers.number(t, "deptId"))) continue;
            items.add(item(Store.text(t, "todoListType"), Store.text(t, "todoListDesc"),
                    NewsHandlers.number(t, "startTime"), NewsHandlers.number(t, "endTime")));
        }
        long now = System.currentTimeMillis();
        for (JsonObject e : store.list("taskDepts")) {
            if (!depts.contains(NewsHandlers.number(e, "deptId"))) continue;
            JsonObject task = store.find("tasks", NewsHandlers.number(e, "taskId"));
            if (task == null || NewsHandlers.deleted(task)) continue;
            int status = TaskHandlers.status(task, e, now);
            boolean returned = NewsHandlers.number(e, "auditStatus") == TaskHandlers.AUDIT_RETURNED;
            if (status != TaskHandlers.PENDING && status != TaskHandlers.OVERDUE && !returned) continue;
            String state = returned ? "已退回，待重新提交" : TaskHandlers.statusName(status);
            items.add(item("责任清单", Store.text(task, "taskTitle") + "（" + state + "）",
                    NewsHandlers.number(task, "startTime"), NewsHandlers.number(task, "finishTime")));
        }
        for (JsonObject m : store.list("meetings")) {
            if (NewsHandlers.deleted(m) || !depts.contains(NewsHandlers.number(m, "deptId"))) continue;
            if (NewsHandlers.number(m, "meetingStatus") != MeetingHandlers.IN_PROGRESS) continue;
            items.add(item("三会一课", Store.text(m, "meetingTopic") + "（进行中，待结束）",
                    NewsHandlers.number(m, "startTime"), NewsHandlers.number(m, "endTime")));
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(a.get("end").getAsLong(), b.get("end").getAsLong());
            }
        });
        for (JsonObject i : items) i.remove("end");
        JsonObject answer = new JsonObject();
        answer.addProperty("count", items.size());
        answer.add("list", NewsHandlers.toArray(items));
        return answer;
    }

    /** A Backlog {todoListType, todoListDesc, startTime, endTime} (plus "end" to sort by). */
    private static JsonObject item(String type, String desc, long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
        JsonObject item = new JsonObject();
        item.addProperty("todoListType", type);
        item.addProperty("todoListDesc", desc);
        item.addProperty("startTime", start > 0 ? format.format(new Date(start)) : "");
        item.addProperty("endTime", end > 0 ? format.format(new Date(end)) : "");
        item.addProperty("end", end);
        return item;
    }

    private static String text(JsonObject o, String field) {
        String v = Store.text(o, field);
        return v == null ? "" : v;
    }
}
