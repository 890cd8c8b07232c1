// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The farmer night-school endpoints of the stand-in backend (农民夜校), for the user of the token:
 * the branches that run a night school ("farmerEveningSchools": {deptId, schoolType = a
 * "farmerSchoolType" dictionary detail, whose name is the demonstrative school name}), their
 * training records ("farmerRecords": FarmerEveningschoolTrainingRecords fields plus title and
 * recorderId; teachingType a "teachingType" dictionary detail) and the records' photos
 * ("farmerRecordPhotos": FarmerPhoto fields plus recordId), which must be files uploaded here.
 * <p>
 * A member sees the records of their branch and of the branches they administer
 * (associateDeptIds); saving takes a committee member or admin (isAdmin) of a night-school branch
 * who is not flowing out, or an admin of it.
 */
final class FarmerHandlers {

    private static final String SCHOOLS = "farmerEveningSchools";
    private static final String RECORDS = "farmerRecords";
    private static final String PHOTOS = "farmerRecordPhotos";

    /** Dictionary code of the teaching types (授课类型). */
    static final String TEACHING_TYPE = "teachingType";

    /** The most photos a record keeps (the add screen has four). */
    static final int MAX_PHOTOS = 4;

    /** The texts of a record kept as given (missing ones stay on a change, are "" on an add). */
    private static final String[] OPTIONAL = {"schoolMaster", "viceSchoolMaster", "headTeacher", "teacher",
        "professionalTitle", "learningContent", "discussionAndSuggestion", "title"};

    private static final String[] TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private FarmerHandlers() {
    }

    /**
     * isFarmerEveningSchool (POST app/party/farmer/eveningSchool/trainingRecord/isFarmerEveningSchool):
     * PermissionFarmer {data: 1} when the user's branch runs a night school, else {data: 0}.
     */
    static Object isEveningSchool(Request req) {
        JsonObject user = req.user();
        return permission(school(req.store(), NewsHandlers.number(user, "deptId")) != null);
    }

    /**
     * hasSavePermission (POST app/party/farmer/eveningSchool/trainingRecord/hasSavePermission):
     * PermissionFarmer {data: 1} when the user may save records of their branch (see the class
     * comment), else {data: 0}.
     */
    static Object hasSavePermission(Request req) {
        JsonObject user = req.user();
        return permission(maySave(req.store(), user, NewsHandlers.number(user, "deptId")));
    }

    /**
     * getDemonstrativeSchoolName (POST app/party/farmer/eveningSchool/trainingRecord/getDemonstrativeSchoolName):
     * SchoolType {demonstrativeSchoolName} of the user's branch's night school (its school type's
     * dictionary name); fails when the branch runs none.
     */
    static Object schoolName(Request req) {
        JsonObject user = req.user();
        JsonObject school = school(req.store(), NewsHandlers.number(user, "deptId"));
        if (school == null) throw Request.fail("本支部未开办农民夜校");
        JsonObject answer = new JsonObject();
        answer.addProperty("demonstrativeSchoolName", schoolName(req.store(), school));
        return answer;
    }

    /**
     * getTrainingRecordList (POST app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordList,
     * PageRequest; whereMap deptId (default the user's branch; theirs or one they administer),
     * lectureTopics (part of the topic), teachingType): FarmerRecordResult {recordList} of the
     * branch's records, latest learningTime first.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        long deptId = deptOf(user, req.where("deptId"));
        String topic = req.where("lectureTopics");
        String type = req.where("teachingType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.listBy(RECORDS, "deptId", String.valueOf(deptId))) {
            if (NewsHandlers.deleted(r)) continue;
            if (!MeetingHandlers.empty(topic) && !String.valueOf(Store.text(r, "lectureTopics")).contains(topic.trim())) continue;
            if (!MeetingHandlers.empty(type) && !type.trim().equals(Store.text(r, "teachingType"))) continue;
            found.add(decorate(store, r));
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byTime = Long.compare(NewsHandlers.number(b, "learningTime"), NewsHandlers.number(a, "learningTime"));
                return byTime != 0 ? byTime : Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
        return NewsHandlers.wrap("recordList", req.page(found));
    }

    /**
     * getTrainingRecordDetail (POST app/party/farmer/eveningSchool/trainingRecord/getTrainingRecordDetail/{id}):
     * FarmerRecordDetail {recordInfo, recordPhoto}, photos in their order.
     */
    static Object detail(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject record = recordOf(store, user, req.pathLong("id"));
        JsonObject answer = new JsonObject();
        answer.add("recordInfo", decorate(store, record));
        answer.add("recordPhoto", photos(store, Store.idOf(record)));
        return answer;
    }

    /**
     * saveFarmer (POST app/party/farmer/eveningSchool/trainingRecord/save, TrainingRecord, every
     * value text): adds a record of the user's branch (or of deptId, one they administer), or with
     * id changes that record. lectureTopics, teachingType (a "teachingType" detail), learningTime
     * (epoch milliseconds or "yyyy-MM-dd[ HH:mm[:ss]]") and numberAttended (a whole number above
     * 0) are needed; schoolMaster, viceSchoolMaster, headTeacher, teacher, professionalTitle,
     * learningContent, discussionAndSuggestion and title are kept as given (missing ones stay on a
     * change, are "" on an add). photoItemJson, a JSON array of up to four {attachmentName,
     * attachmentRelativePath} of uploaded files (the URL from uploadFile or the path from "/upload"
     * on), replaces the photos; missing, the photos stay.
     */
    static Object save(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        String topic = MeetingHandlers.required(body, "lectureTopics", "请输入授课主题");
        String type = MeetingHandlers.required(body, "teachingType", "请选择授课类型");
        if (dictionaryName(store, TEACHING_TYPE, type) == null) throw Request.fail("授课类型错误");
        long learningTime = learningTime(MeetingHandlers.required(body, "learningTime", "请选择学习时间"));
        int attended = attended(MeetingHandlers.required(body, "numberAttended", "请输入参加人数"));
        List<JsonObject> photos = body.has("photoItemJson") ? photoItems(req, Store.text(body, "photoItemJson")) : null;
        long now = System.currentTimeMillis();
        JsonObject fields = new JsonObject();
        fields.addProperty("lectureTopics", topic);
        fields.addProperty("teachingType", Integer.parseInt(type));
        fields.addProperty("learningTime", learningTime);
        fields.addProperty("numberAttended", attended);
        for (String key : OPTIONAL) {
            String value = Store.text(body, key);
            if (value != null) fields.addProperty(key, value.trim());
        }
        fields.addProperty("updateBy", Store.idOf(user));
        fields.addProperty("updateDate", now);
        long recordId;
        synchronized (store) {
            String id = Store.text(body, "id");
            if (!MeetingHandlers.empty(id)) {
                JsonObject record = recordOf(store, user, NewsHandlers.number(body, "id"));
                if (!maySave(store, user, NewsHandlers.number(record, "deptId"))) throw Request.fail("无权修改培训档案");
                recordId = Store.idOf(record);
                fields.addProperty("id", recordId);
                store.update(RECORDS, fields);
            } else {
                long deptId = deptOf(user, Store.text(body, "deptId"));
                if (!maySave(store, user, deptId)) throw Request.fail("无权添加培训档案");
                JsonObject record = fields;
                for (String key : OPTIONAL) {
                    if (!record.has(key)) record.addProperty(key, "");
                }
                record.addProperty("deptId", deptId);
                record.addProperty("recorder", Store.text(user, "realName"));
                record.addProperty("recorderId", Store.idOf(user));
                record.addProperty("viewLog", "");
                record.addProperty("createBy", Store.idOf(user));
                record.addProperty("createDate", now);
                record.addProperty("delFlag", false);
                recordId = Store.idOf(store.insert(RECORDS, record));
            }
            if (photos != null) {
                for (JsonObject old : store.listBy(PHOTOS, "recordId", String.valueOf(recordId))) {
                    store.delete(PHOTOS, Store.idOf(old));
                }
                for (JsonObject photo : photos) {
                    photo.addProperty("recordId", recordId);
                    photo.addProperty("createBy", Store.idOf(user));
                    photo.addProperty("createDate", now);
                    store.insert(PHOTOS, photo);
                }
            }
        }
        return null;
    }

    private static JsonObject permission(boolean allowed) {
        JsonObject answer = new JsonObject();
        answer.addProperty("data", allowed ? 1 : 0);
        return answer;
    }

    /** The night school of the branch, or null. */
    private static JsonObject school(Store store, long deptId) {
        for (JsonObject s : store.listBy(SCHOOLS, "deptId", String.valueOf(deptId))) {
            if (!NewsHandlers.deleted(s)) return s;
        }
        return null;
    }

    /** The school's demonstrativeSchoolName when it has one, else its school type's dictionary name. */
    private static String schoolName(Store store, JsonObject school) {
        String name = Store.text(school, "demonstrativeSchoolName");
        if (!MeetingHandlers.empty(name)) return name;
        String type = dictionaryName(store, CourseHandlers.FARMER_SCHOOL_TYPE, Store.text(school, "schoolType"));
        return type == null ? "" : type;
    }

    /** The detailName of a dictionary entry, or null when there is none with that detail. */
    private static String dictionaryName(Store store, String code, String detail) {
        if (detail == null) return null;
        for (JsonObject e : store.listBy("dictionaries", "code", code)) {
            if (detail.trim().equals(Store.text(e, "detail"))) return Store.text(e, "detailName");
        }
        return null;
    }

    /** True when the branch runs a night school and the user may save its records. */
    private static boolean maySave(Store store, JsonObject user, long deptId) {
        if (school(store, deptId) == null) return false;
        if (MeetingHandlers.administers(user, deptId)) return true;
        if ("1".equals(Store.text(user, "isFlow")) || deptId != NewsHandlers.number(user, "deptId")) return false;
        long position = NewsHandlers.number(user, "position");
        return position >= 2 && position <= 7 || NewsHandlers.number(user, "isAdmin") > 0;
    }

    /** The branch asked for (default the user's): theirs or one they administer; a failure otherwise. */
    private static long deptOf(JsonObject user, String deptId) {
        long own = NewsHandlers.number(user, "deptId");
        if (MeetingHandlers.empty(deptId)) return own;
        long dept;
        try {
            dept = Long.parseLong(deptId.trim());
        } catch (NumberFormatException e) {
            throw Request.fail("参数错误");
        }
        if (dept != own && !MeetingHandlers.administers(user, dept)) throw Request.fail("不是本支部的培训档案");
        return dept;
    }

    /** The record (a copy) with this id, of a branch the user may see; a failure answer otherwise. */
    private static JsonObject recordOf(Store store, JsonObject user, long id) {
        JsonObject record = store.find(RECORDS, id);
        if (record == null || NewsHandlers.deleted(record)) throw Request.fail("培训档案不存在");
        long deptId = NewsHandlers.number(record, "deptId");
        if (deptId != NewsHandlers.number(user, "deptId") && !MeetingHandlers.administers(user, deptId)) {
            throw Request.fail("不是本支部的培训档案");
        }
        return record;
    }

    /** Sets teachingTypeName and demonstrativeSchoolName on a copy. */
    private static JsonObject decorate(Store store, JsonObject record) {
        String type = dictionaryName(store, TEACHING_TYPE, Store.text(record, "teachingType"));
        record.addProperty("teachingTypeName", type == null ? "" : type);
        JsonObject school = school(store, NewsHandlers.number(record, "deptId"));
        record.addProperty("demonstrativeSchoolName", school == null ? "" : schoolName(store, school));
        return record;
    }

    /** The record's photos as FarmerPhoto {id, attachmentName, attachmentRelativePath}, by id. */
    private static JsonArray photos(Store store, long recordId) {
        List<JsonObject> found = store.listBy(PHOTOS, "recordId", String.valueOf(recordId));
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject p : found) {
            if (NewsHandlers.deleted(p)) continue;
            JsonObject photo = new JsonObject();
            photo.addProperty("id", Store.idOf(p));
            photo.addProperty("attachmentName", Store.text(p, "attachmentName"));
            photo.addProperty("attachmentRelativePath", Store.text(p, "attachmentRelativePath"));
            out.add(photo);
        }
        return out;
    }

    /** The photos of photoItemJson (see save), checked; empty for an empty text. */
    private static List<JsonObject> photoItems(Request req, String json) {
        List<JsonObject> out = new ArrayList<>();
        if (MeetingHandlers.empty(json)) return out;
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(json.trim());
        } catch (JsonParseException e) {
            throw Request.fail("照片参数错误");
        }
        if (!parsed.isJsonArray()) throw Request.fail("照片参数错误");
        if (parsed.getAsJsonArray().size() > MAX_PHOTOS) throw Request.fail("最多上传" + MAX_PHOTOS + "张照片");
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (!e.isJsonObject()) throw Request.fail("照片参数错误");
            JsonObject item = e.getAsJsonObject();
            String name = MeetingHandlers.required(item, "attachmentName", "请输入照片名称");
            String url = FileHandlers.keptFileUrl(req, Store.text(item, "attachmentRelativePath"));
            if (url == null) throw Request.fail("照片不存在，请重新上传");
            JsonObject photo = new JsonObject();
            photo.addProperty("attachmentName", name);
            photo.addProperty("attachmentRelativePath", url);
            out.add(photo);
        }
        return out;
    }

    private static long learningTime(String text) {
        String t = text.trim();
        if (t.matches("\\d+")) return Long.parseLong(t);
        for (String pattern : TIME_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                if (format.format(format.parse(t)).length() == t.length()) return format.parse(t).getTime();
            } catch (ParseException e) {
                // tries the next pattern
            }
        }
        throw Request.fail("时间格式错误");
    }

    private static int attended(String text) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail("请输入正确的人数");
    }
}
