// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The study endpoints of the stand-in backend (CourseModel) other than the exams: video courses,
 * teachers (专家) and farmer schools (农民讲习所). None needs a token.
 * <ul>
 * <li>Video courses are "categories" under the video root code 003 (categoryType "video"): the
 * subject levels (003 → first-level → sub) and, below the subs, the courses, marked "course":
 * true. A course's videos are the "articles" of its category; an article's articleContent is the
 * video URL (a seed file of this server), its duration the seconds. CourseVideoDetailActivity
 * reads them with the article list (NewsHandlers) by the course's code.</li>
 * <li>Teachers: "teachers" (PartyProfessionalInformation fields; categoryCodes "01,03" instead of
 * categoryNames) with their categories "teacherCategories" {code, name, sort}.</li>
 * <li>Farmer schools: "farmerSchools" (PartySchool fields; type = a "farmerSchoolType" dictionary
 * detail instead of labelName).</li>
 * </ul>
 */
final class CourseHandlers {

    /** Code of the video courses' root category (StudyEducationFragment.CODE_VIDEO_COURSE). */
    static final String VIDEO_ROOT_CODE = "003";
    /** Dictionary code of the farmer school types. */
    static final String FARMER_SCHOOL_TYPE = "farmerSchoolType";

    private CourseHandlers() {
    }

    /**
     * getVideoCateByCodes (POST app/party/school/getVideoCateByCodes, PageRequest, whereMap codes
     * and name): VideoCourseResult {pageInfo} of the courses (CmsCategory with episodes, allDuration
     * in seconds and allHits, all as text, counted from their videos) whose name holds name and that
     * lie below the codes. codes is the drawer's "003,A,B,C" (root, first-level, subs; parts may be
     * empty): a code that is above another given code only narrows to it, so "003" means every
     * course, "003,A" those below A and "003,A,B,C" those below B or C. Missing or empty codes mean
     * 003; only unknown codes match nothing. By sort, then id.
     */
    static Object videoCourses(Request req) {
        Store store = req.store();
        String name = req.where("name");
        Set<Long> under = below(store, codes(req.where("codes")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.list("categories")) {
            if (!isCourse(c) || !under.contains(Store.idOf(c)) || !holds(Store.text(c, "name"), name)) continue;
            found.add(decorateCourse(store, c));
        }
        bySort(found);
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /** The codes of a codes filter ("003,A,B": parts trimmed, empty parts left out; none → 003). */
    private static List<String> codes(String codes) {
        List<String> out = new ArrayList<>();
        if (codes != null) {
            for (String c : codes.split(",")) {
                if (!c.trim().isEmpty() && !out.contains(c.trim())) out.add(c.trim());
            }
        }
        if (out.isEmpty()) out.add(VIDEO_ROOT_CODE);
        return out;
    }

    /**
     * The ids of the categories below (or at) the most specific of the codes: a code whose tree
     * holds another given code's category is left out.
     */
    private static Set<Long> below(Store store, List<String> codes) {
        List<Set<Long>> trees = new ArrayList<>();
        List<Long> roots = new ArrayList<>();
        for (String code : codes) {
            JsonObject category = store.findBy("categories", "code", code);
            if (category == null) continue;
            trees.add(NewsHandlers.categoryTree(store, code));
            roots.add(Store.idOf(category));
        }
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < trees.size(); i++) {
            boolean narrowed = false;
            for (int j = 0; j < roots.size() && !narrowed; j++) {
                narrowed = j != i && !roots.get(j).equals(roots.get(i)) && trees.get(i).contains(roots.get(j));
            }
            if (!narrowed) ids.addAll(trees.get(i));
        }
        return ids;
    }

    static boolean isCourse(JsonObject category) {
        return "true".equals(Store.text(category, "course"));
    }

    /** Sets episodes, allDuration (seconds) and allHits, as text, from the course's videos. */
    private static JsonObject decorateCourse(Store store, JsonObject course) {
        Set<Long> categories = NewsHandlers.categoryTree(store, Store.text(course, "code"));
        int episodes = 0;
        double duration = 0;
        long hits = 0;
        for (JsonObject a : store.list("articles")) {
            if (NewsHandlers.deleted(a) || !categories.contains(NewsHandlers.number(a, "categoryId"))) continue;
            episodes++;
            duration += seconds(Store.text(a, "duration"));
            hits += NewsHandlers.number(a, "hits");
        }
        course.addProperty("episodes", String.valueOf(episodes));
        course.addProperty("allDuration", String.valueOf((long) duration));
        course.addProperty("allHits", String.valueOf(hits));
        return course;
    }

    private static double seconds(String duration) {
        try {
            return duration == null || duration.trim().isEmpty() ? 0 : Double.parseDouble(duration.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * getCategoryList (POST app/professional/getCategoryList): TeacherTypeResultList {data} of the
     * teacher categories as CmsCategory {id, code, name}, by sort.
     */
    static Object teacherCategories(Request req) {
        List<JsonObject> categories = req.store().list("teacherCategories");
        bySort(categories);
        return NewsHandlers.wrap("data", NewsHandlers.toArray(categories));
    }

    /**
     * getInformationList (POST app/professional/getInformationList, PageRequest, whereMap name and
     * codes): TeacherResultList {articleList} of the teachers whose name holds name and who are in
     * one of the teacher category codes (comma separated; missing or empty = all), newest first.
     */
    static Object teachers(Request req) {
        Store store = req.store();
        String name = req.where("name");
        Set<String> codes = split(req.where("codes"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : store.list("teachers")) {
            if (NewsHandlers.deleted(t) || !holds(Store.text(t, "name"), name)) continue;
            if (!codes.isEmpty() && Collections.disjoint(codes, split(Store.text(t, "categoryCodes")))) continue;
            found.add(decorateTeacher(store, t));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("articleList", req.page(found));
    }

    /** getInformationDetail (POST app/professional/getInformationDetail/{id}): TeacherDetail {data}. */
    static Object teacher(Request req) {
        JsonObject teacher = req.store().find("teachers", req.pathLong("id"));
        if (teacher == null || NewsHandlers.deleted(teacher)) throw Request.fail("专家不存在");
        return NewsHandlers.wrap("data", decorateTeacher(req.store(), teacher));
    }

    /** Sets categoryNames ("党建理论、法律法规") from the teacher's categoryCodes. */
    private static JsonObject decorateTeacher(Store store, JsonObject teacher) {
        StringBuilder names = new StringBuilder();
        for (String code : split(Store.text(teacher, "categoryCodes"))) {
            JsonObject category = store.findBy("teacherCategories", "code", code);
            if (category == null) continue;
            if (names.length() > 0) names.append("、");
            names.append(Store.text(category, "name"));
        }
        teacher.addProperty("categoryNames", names.toString());
        return teacher;
    }

    /**
     * getFarmerSchoolCodeList (POST app/party/farmer/school/getFarmerSchoolCodeList):
     * FarmerSchoolTypeResult {dictionary} of DictionaryType {detail, detailName}: the farmer school
     * types, by sort.
     */
    static Object farmerSchoolTypes(Request req) {
        List<JsonObject> entries = req.store().listBy("dictionaries", "code", FARMER_SCHOOL_TYPE);
        bySort(entries);
        JsonArray list = new JsonArray();
        for (JsonObject e : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("detail", Store.text(e, "detail"));
            item.addProperty("detailName", Store.text(e, "detailName"));
            list.add(item);
        }
        return NewsHandlers.wrap("dictionary", list);
    }

    /**
     * getFarmerSchoolList (POST app/party/farmer/school/getFarmerSchoolList, PageRequest, whereMap
     * name and code): FarmerSchoolResult {pageInfo} of the schools whose name holds name and whose
     * type is one of code (type details, comma separated; missing or empty = all), newest first.
     */
    static Object farmerSchools(Request req) {
        Store store = req.store();
        String name = req.where("name");
        Set<String> types = split(req.where("code"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.list("farmerSchools")) {
            if (NewsHandlers.deleted(s) || !holds(Store.text(s, "name"), name)) continue;
            if (!types.isEmpty() && !types.contains(Store.text(s, "type"))) continue;
            found.add(decorateSchool(store, s));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /**
     * getFarmerSchoolDetail (POST app/party/farmer/school/getFarmerSchoolDetail/{schoolId}):
     * FarmerSchoolDetailResult {data}.
     */
    static Object farmerSchool(Request req) {
        JsonObject school = req.store().find("farmerSchools", req.pathLong("schoolId"));
        if (school == null || NewsHandlers.deleted(school)) throw Request.fail("讲习所不存在");
        return NewsHandlers.wrap("data", decorateSchool(req.store(), school));
    }

    /** Sets labelName from the school's type. */
    private static JsonObject decorateSchool(Store store, JsonObject school) {
        String type = Store.text(school, "type");
        String label = "";
        for (JsonObject e : store.listBy("dictionaries", "code", FARMER_SCHOOL_TYPE)) {
            if (type != null && type.equals(Store.text(e, "detail"))) label = Store.text(e, "detailName");
        }
        school.addProperty("labelName", label);
        return school;
    }

    /** True when the keyword is empty or the text holds it. */
    private static boolean holds(String text, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        return text != null && text.contains(keyword.trim());
    }

    /** The non-empty trimmed parts of a comma separated text. */
    private static Set<String> split(String text) {
        Set<String> parts = new LinkedHashSet<>();
        if (text == null) return parts;
        for (String p : text.split(",")) {
            if (!p.trim().isEmpty()) parts.add(p.trim());
        }
        return parts;
    }

    /** By the "sort" field, then id. */
    static void bySort(List<JsonObject> records) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int bySort = Long.compare(NewsHandlers.number(a, "sort"), NewsHandlers.number(b, "sort"));
                return bySort != 0 ? bySort : Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
    }
}
