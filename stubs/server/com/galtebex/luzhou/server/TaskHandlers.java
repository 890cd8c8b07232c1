// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The task endpoints of the stand-in backend (责任清单), for the user of the token: tasks
 * ("tasks": {taskTitle, taskContent, taskType, publishDeptId, startTime, finishTime, finishAudit
 * (1 = a finished task is audited), finishAttachmentName}), their executing branches ("taskDepts":
 * {taskId, deptId, status, auditStatus, rejectReason, totalProgress, taskSummary}), progress
 * updates and submissions ("taskExecutes": BranchTaskExecute fields plus taskId, deptId) and the
 * pictures of a submission ("taskPictures": {taskId, deptId, documentPath}).
 * <p>
 * A branch's task status is 0 not started, 1 pending, 12 overdue (from the task's times while it
 * is not finished), 10 finished on time, 11 finished late, 20 cancelled (stored); audit status 0
 * none, 1 waiting, 2 passed, 3 returned. A member sees the tasks of their branch and of the
 * branches they administer (associateDeptIds); updating and submitting take an admin or a
 * committee member of the executing branch.
 */
final class TaskHandlers {

    static final int NOT_START = 0;
    static final int PENDING = 1;
    static final int ON_TIME = 10;
    static final int LATE = 11;
    static final int OVERDUE = 12;
    static final int CANCELLED = 20;
    static final int AUDIT_WAITING = 1;
    static final int AUDIT_PASSED = 2;
    static final int AUDIT_RETURNED = 3;

    private TaskHandlers() {
    }

    /**
     * getFilterCondition (POST app/party/task/getFilterCondition): BranchTaskDictionary
     * {taskTypeList, statusList} from the dictionaries "taskType" and "taskStatus".
     */
    static Object filterCondition(Request req) {
        req.userId();
        JsonObject answer = new JsonObject();
        answer.add("taskTypeList", dictionary(req.store(), "taskType"));
        answer.add("statusList", dictionary(req.store(), "taskStatus"));
        return answer;
    }

    /**
     * getTaskList (POST app/party/task/getTaskList, PageRequest; whereMap taskType and status:
     * codes joined by ","): one BranchTask per task and executing branch the user sees, latest
     * published first. BranchTaskResult {list, hasNextPage, …}.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        Set<String> types = codes(req.where("taskType"));
        Set<String> statuses = codes(req.where("status"));
        Set<Long> depts = deptsOf(user);
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject execution : store.list("taskDepts")) {
            if (!depts.contains(NewsHandlers.number(execution, "deptId"))) continue;
            JsonObject task = store.find("tasks", NewsHandlers.number(execution, "taskId"));
            if (task == null || NewsHandlers.deleted(task)) continue;
            JsonObject row = branchTask(store, task, execution, now);
            if (!types.isEmpty() && !types.contains(Store.text(task, "taskType"))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Store.text(row, "status"))) continue;
            found.add(row);
        }
        NewsHandlers.newestFirst(found);
        return req.page(found);
    }

    /**
     * getTaskDetail (POST app/party/task/detail/{taskId}/{deptId}): BranchTaskDetailResult
     * {entity, progress = the branch's latest update or submission, or none}.
     */
    static Object detail(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject execution = execution(req, user, req.pathLong("taskId"), req.pathLong("deptId"));
        JsonObject task = store.find("tasks", NewsHandlers.number(execution, "taskId"));
        JsonObject answer = new JsonObject();
        answer.add("entity", branchTask(store, task, execution, System.currentTimeMillis()));
        List<JsonObject> records = records(store, task, execution);
        if (!records.isEmpty()) answer.add("progress", records.get(0));
        return answer;
    }

    /**
     * updateProgress (POST app/party/task/updateProgress, {taskId, deptId, executeProgress 0–100,
     * executeDescription}): a progress update of a pending or overdue task.
     */
    static Object updateProgress(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        synchronized (store) {
            JsonObject execution = execution(req, user, NewsHandlers.number(body, "taskId"), NewsHandlers.number(body, "deptId"));
            checkExecutor(user, execution);
            JsonObject task = store.find("tasks", NewsHandlers.number(execution, "taskId"));
            long now = System.currentTimeMillis();
            int status = status(task, execution, now);
            if (status == NOT_START) throw Request.fail("任务尚未开始");
            if (status == CANCELLED) throw Request.fail("任务已取消");
            if (status != PENDING && status != OVERDUE) throw Request.fail("任务已提交，不能更新进度");
            long progress;
            try {
                progress = Long.parseLong(String.valueOf(Store.text(body, "executeProgress")).trim());
            } catch (NumberFormatException e) {
                throw Request.fail("请选择任务进度");
            }
            if (progress < 0 || progress > 100) throw Request.fail("任务进度应在0到100之间");
            String description = Store.text(body, "executeDescription");
            JsonObject record = new JsonObject();
            record.addProperty("taskId", Store.idOf(task));
            record.addProperty("deptId", NewsHandlers.number(execution, "deptId"));
            record.addProperty("executeType", 1);
            record.addProperty("executeStatus", status);
            record.addProperty("executeProgress", progress);
            record.addProperty("executeDescription", description == null ? "" : description.trim());
            record.addProperty("createBy", Store.idOf(user));
            record.addProperty("createDate", now);
            store.insert("taskExecutes", record);
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(execution));
            change.addProperty("totalProgress", progress);
            change.addProperty("updateDate", now);
            store.update("taskDepts", change);
        }
        return null;
    }

    /**
     * submitTask (POST app/party/task/submitTask, {taskId, deptId, taskSummary, documentPaths:
     * uploaded files' URLs joined by ","}): finishes a pending or overdue task (or one returned by
     * the audit) with its summary and pictures; finished on time or late by the finish time, to
     * be audited when the task says so.
     */
    static Object submit(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        String summary = MeetingHandlers.required(body, "taskSummary", "请输入任务总结");
        List<String> pictures = new ArrayList<>();
        String paths = Store.text(body, "documentPaths");
        if (!MeetingHandlers.empty(paths)) {
            for (String p : paths.split(",")) {
                if (p.trim().isEmpty()) continue;
                String url = FileHandlers.keptFileUrl(req, p);
                if (url == null) throw Request.fail("图片不存在，请重新上传");
                pictures.add(url);
            }
        }
        synchronized (store) {
            JsonObject execution = execution(req, user, NewsHandlers.number(body, "taskId"), NewsHandlers.number(body, "deptId"));
            checkExecutor(user, execution);
            JsonObject task = store.find("tasks", NewsHandlers.number(execution, "taskId"));
            long now = System.currentTimeMillis();
            int status = status(task, execution, now);
            boolean returned = NewsHandlers.number(execution, "auditStatus") == AUDIT_RETURNED;
            if (status == NOT_START) throw Request.fail("任务尚未开始");
            if (status == CANCELLED) throw Request.fail("任务已取消");
            if (status != PENDING && status != OVERDUE && !returned) throw Request.fail("任务已提交");
            int finished = now <= NewsHandlers.number(task, "finishTime") ? ON_TIME : LATE;
            long taskId = Store.idOf(task);
            long deptId = NewsHandlers.number(execution, "deptId");
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(execution));
            change.addProperty("status", finished);
            change.addProperty("auditStatus", NewsHandlers.number(task, "finishAudit") == 1 ? AUDIT_WAITING : 0);
            change.addProperty("rejectReason", "");
            change.addProperty("totalProgress", 100);
            change.addProperty("taskSummary", summary);
            change.addProperty("finishDate", now);
            change.addProperty("updateDate", now);
            store.update("taskDepts", change);
            for (JsonObject old : store.listBy("taskPictures", "taskId", String.valueOf(taskId))) {
                if (NewsHandlers.number(old, "deptId") == deptId) store.delete("taskPictures", Store.idOf(old));
            }
            for (String url : pictures) {
                JsonObject picture = new JsonObject();
                picture.addProperty("taskId", taskId);
                picture.addProperty("deptId", deptId);
                picture.addProperty("documentPath", url);
                picture.addProperty("createDate", now);
                store.insert("taskPictures", picture);
            }
            JsonObject record = new JsonObject();
            record.addProperty("taskId", taskId);
            record.addProperty("deptId", deptId);
            record.addProperty("executeType", 2);
            record.addProperty("executeStatus", ON_TIME);
            record.addProperty("executeProgress", 100);
            record.addProperty("executeDescription", summary);
            record.addProperty("createBy", Store.idOf(user));
            record.addProperty("createDate", now);
            store.insert("taskExecutes", record);
        }
        return null;
    }

    /**
     * allUpdateRecord (POST app/party/task/allUpdateRecord/{taskId}/{deptId}): TaskRecordsResult
     * {taskAllUpdate (latest first), taskPics, taskSummary} of the branch's work on the task.
     */
    static Object records(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject execution = execution(req, user, req.pathLong("taskId"), req.pathLong("deptId"));
        JsonObject task = store.find("tasks", NewsHandlers.number(execution, "taskId"));
        JsonArray pictures = new JsonArray();
        for (JsonObject p : store.listBy("taskPictures", "taskId", String.valueOf(Store.idOf(task)))) {
            if (NewsHandlers.number(p, "deptId") != NewsHandlers.number(execution, "deptId")) continue;
            JsonObject picture = new JsonObject();
            picture.addProperty("documentPath", Store.text(p, "documentPath"));
            pictures.add(picture);
        }
        JsonObject answer = new JsonObject();
        answer.add("taskAllUpdate", NewsHandlers.toArray(records(store, task, execution)));
        answer.add("taskPics", pictures);
        String summary = Store.text(execution, "taskSummary");
        answer.addProperty("taskSummary", summary == null ? "" : summary);
        return answer;
    }

    /**
     * The branch's status of the task: the stored finished or cancelled one, else from the task's
     * times (before the start: not started; after the finish time: overdue; else pending).
     */
    static int status(JsonObject task, JsonObject execution, long now) {
        int stored = (int) NewsHandlers.number(execution, "status");
        if (stored == ON_TIME || stored == LATE || stored == CANCELLED) return stored;
        if (now < NewsHandlers.number(task, "startTime")) return NOT_START;
        if (now > NewsHandlers.number(task, "finishTime")) return OVERDUE;
        return PENDING;
    }

    static String statusName(int status) {
        switch (status) {
            case NOT_START:
                return "未开始";
            case PENDING:
                return "待处理";
            case ON_TIME:
                return "按时完成";
            case LATE:
                return "逾期完成";
            case OVERDUE:
                return "已逾期";
            case CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    private static String auditStatusName(long auditStatus) {
        return auditStatus == AUDIT_WAITING ? "待审核" : auditStatus == AUDIT_PASSED ? "审核通过"
                : auditStatus == AUDIT_RETURNED ? "已退回" : "";
    }

    /** The BranchTask of a task as executed by one branch (id = the task's, deptId = the branch's). */
    private static JsonObject branchTask(Store store, JsonObject task, JsonObject execution, long now) {
        JsonObject row = task.deepCopy();
        int status = status(task, execution, now);
        long auditStatus = NewsHandlers.number(execution, "auditStatus");
        long deptId = NewsHandlers.number(execution, "deptId");
        row.addProperty("deptId", deptId);
        row.addProperty("taskTypeName", dictionaryName(store, "taskType", Store.text(task, "taskType")));
        row.addProperty("publishDeptName", deptName(store, NewsHandlers.number(task, "publishDeptId")));
        row.addProperty("executeDeptName", deptName(store, deptId));
        row.addProperty("finishAuditName", NewsHandlers.number(task, "finishAudit") == 1 ? "需要审核" : "无需审核");
        row.addProperty("status", status);
        row.addProperty("statusName", statusName(status));
        row.addProperty("auditStatus", auditStatus);
        row.addProperty("auditStatusName", auditStatusName(auditStatus));
        String reason = Store.text(execution, "rejectReason");
        row.addProperty("rejectReason", reason == null ? "" : reason);
        row.addProperty("totalProgress", String.format(Locale.US, "%.1f%%", (double) NewsHandlers.number(execution, "totalProgress")));
        return row;
    }

    /** The branch's progress records of the task (BranchTaskExecute), latest first. */
    private static List<JsonObject> records(Store store, JsonObject task, JsonObject execution) {
        long deptId = NewsHandlers.number(execution, "deptId");
        int status = status(task, execution, System.currentTimeMillis());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.listBy("taskExecutes", "taskId", String.valueOf(Store.idOf(task)))) {
            if (NewsHandlers.number(r, "deptId") != deptId) continue;
            JsonObject author = store.find("users", NewsHandlers.number(r, "createBy"));
            r.addProperty("createUserName", author == null ? "" : Store.text(author, "realName"));
            r.addProperty("avatar", author == null ? "" : Store.text(author, "avatar"));
            r.addProperty("status", status);
            r.addProperty("taskStatusName", statusName((int) NewsHandlers.number(r, "executeStatus") == ON_TIME ? status
                    : (int) NewsHandlers.number(r, "executeStatus")));
            r.addProperty("auditStatus", NewsHandlers.number(execution, "auditStatus"));
            out.add(r);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byDate = Long.compare(NewsHandlers.number(b, "createDate"), NewsHandlers.number(a, "createDate"));
                return byDate != 0 ? byDate : Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
        return out;
    }

    /** The "taskDepts" record of the task and branch, when the user sees it; a failure answer otherwise. */
    private static JsonObject execution(Request req, JsonObject user, long taskId, long deptId) {
        JsonObject task = req.store().find("tasks", taskId);
        if (task != null && !NewsHandlers.deleted(task) && deptsOf(user).contains(deptId)) {
            for (JsonObject e : req.store().listBy("taskDepts", "taskId", String.valueOf(taskId))) {
                if (NewsHandlers.number(e, "deptId") == deptId) return e;
            }
        }
        throw Request.fail("任务不存在");
    }

    /** Fails unless the user administers the executing branch or is on its committee. */
    private static void checkExecutor(JsonObject user, JsonObject execution) {
        long deptId = NewsHandlers.number(execution, "deptId");
        long position = NewsHandlers.number(user, "position");
        boolean committee = position >= 2 && position <= 7 && deptId == NewsHandlers.number(user, "deptId");
        if (!committee && !MeetingHandlers.administers(user, deptId)) throw Request.fail("无权操作该任务");
    }

    /** The user's branch and the branches they administer. */
    private static Set<Long> deptsOf(JsonObject user) {
        Set<Long> depts = new HashSet<>();
        depts.add(NewsHandlers.number(user, "deptId"));
        String ids = Store.text(user, "associateDeptIds");
        if (ids != null) {
            for (String id : ids.split(",")) {
                try {
                    depts.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    // not an id
                }
            }
        }
        return depts;
    }

    private static Set<String> codes(String joined) {
        Set<String> out = new HashSet<>();
        if (joined == null) return out;
        for (String c : Arrays.asList(joined.split(","))) {
            if (!c.trim().isEmpty()) out.add(c.trim());
        }
        return out;
    }

    /** DictionaryType {detail, detailName} entries of a dictionary code, by sort. */
    static JsonArray dictionary(Store store, String code) {
        List<JsonObject> entries = store.listBy("dictionaries", "code", code);
        Collections.sort(entries, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int bySort = Long.compare(NewsHandlers.number(a, "sort"), NewsHandlers.number(b, "sort"));
                return bySort != 0 ? bySort : Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject e : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("detail", Store.text(e, "detail"));
            item.addProperty("detailName", Store.text(e, "detailName"));
            list.add(item);
        }
        return list;
    }

    private static String dictionaryName(Store store, String code, String detail) {
        for (JsonObject e : store.listBy("dictionaries", "code", code)) {
            if (detail != null && detail.equals(Store.text(e, "detail"))) return Store.text(e, "detailName");
        }
        return "";
    }

    private static String deptName(Store store, long deptId) {
        JsonObject dept = store.find("depts", deptId);
        return dept == null ? "" : Store.text(dept, "name");
    }
}
