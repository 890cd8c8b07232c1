// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The democratic appraisal endpoints of the stand-in backend (民主评议), all for the user of the
 * token: rounds ("reviews": PartyReview fields; reviewStatus 1 in progress, 2 complete), one
 * self-appraisal row per member of the branch when the round started ("reviewSelves": {reviewId,
 * accountId, selfContent, orderOfEvaluation}) and the members' evaluations of each other
 * ("reviewEvaluates": {reviewId, appraiserId, respondentsId, evaluateContent,
 * orderOfEvaluation}). Grades: 1 优秀, 2 合格, 3 警示, 4 不合格.
 * <p>
 * A committee member (position 2 to 7) of a branch who is not flowing out, or an admin of it
 * (associateDeptIds), starts a round; a branch has one round in progress at a time. Its members
 * (those of the round) each appraise themselves once and every other member once while it is in
 * progress; when all have done both, the round is complete. A member's result is counted from the
 * others' evaluations: excellentNum, standardNum, warningNum and substandardNum are the votes per
 * grade and deptOrderOfEvaluation the grade with the most votes (a tie goes to the better grade,
 * 0 without votes); a round's counts are its members per result grade. Rounds are seen by the
 * branch's members, its admins and the round's members.
 */
final class AppraiseHandlers {

    static final int IN_PROGRESS = 1;
    static final int COMPLETE = 2;

    private static final String REVIEWS = "reviews";
    private static final String SELVES = "reviewSelves";
    private static final String EVALUATES = "reviewEvaluates";
    private static final String[] GRADE_NAMES = {"", "优秀", "合格", "警示", "不合格"};
    private static final String[] GRADE_FIELDS = {"", "excellentNum", "standardNum", "warningNum", "substandardNum"};

    private AppraiseHandlers() {
    }

    /**
     * getReviewList (POST app/shanxi/review/getReviewList, PageRequest; whereMap deptId (that
     * branch's), reviewStatus (0 or missing = all)): the rounds the user may see, newest first.
     * DemocraticResult {pageInfo}.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        String deptId = req.where("deptId");
        String status = req.where("reviewStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject review : store.list(REVIEWS)) {
            if (NewsHandlers.deleted(review) || !maySee(store, user, review)) continue;
            if (!MeetingHandlers.empty(deptId) && !deptId.trim().equals(Store.text(review, "deptId"))) continue;
            if (!MeetingHandlers.empty(status) && !"0".equals(status.trim())
                    && !status.trim().equals(Store.text(review, "reviewStatus"))) continue;
            found.add(decorate(store, review));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /**
     * addReview (POST app/shanxi/review/addReview, string map): deptId. Starts a round of that
     * branch with its members (not deleted) as of now.
     */
    static Object add(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        MeetingHandlers.required(req.json(), "deptId", "请选择党支部");
        long deptId = NewsHandlers.number(req.json(), "deptId");
        JsonObject dept = store.find("depts", deptId);
        if (dept == null || NewsHandlers.deleted(dept)) throw Request.fail("党支部不存在");
        if (!mayStart(user, deptId)) throw Request.fail("无权发起民主评议");
        synchronized (store) {
            for (JsonObject r : store.listBy(REVIEWS, "deptId", String.valueOf(deptId))) {
                if (!NewsHandlers.deleted(r) && NewsHandlers.number(r, "reviewStatus") == IN_PROGRESS) {
                    throw Request.fail("该支部已有进行中的民主评议");
                }
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject u : store.listBy("users", "deptId", String.valueOf(deptId))) {
                if (!NewsHandlers.deleted(u)) members.add(u);
            }
            if (members.isEmpty()) throw Request.fail("该支部没有党员");
            long now = System.currentTimeMillis();
            JsonObject review = new JsonObject();
            review.addProperty("deptId", deptId);
            review.addProperty("deptName", Store.text(dept, "name"));
            review.addProperty("reviewStatus", IN_PROGRESS);
            review.addProperty("createBy", Store.idOf(user));
            review.addProperty("createDate", now);
            review.addProperty("updateBy", Store.idOf(user));
            review.addProperty("updateDate", now);
            review.addProperty("delFlag", false);
            long reviewId = Store.idOf(store.insert(REVIEWS, review));
            for (JsonObject member : members) {
                JsonObject self = new JsonObject();
                self.addProperty("reviewId", reviewId);
                self.addProperty("accountId", Store.idOf(member));
                self.addProperty("selfContent", "");
                self.addProperty("orderOfEvaluation", 0);
                self.addProperty("createBy", Store.idOf(user));
                self.addProperty("createDate", now);
                self.addProperty("updateDate", now);
                self.addProperty("delFlag", false);
                store.insert(SELVES, self);
            }
        }
        return null;
    }

    /**
     * getReviewSelf (POST app/shanxi/review/getReviewSelf, string map): reviewId. The user's own
     * row of the round with their profile and result. AppraiseSelfResult {partyReviewSelf}.
     */
    static Object self(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject review = reviewOf(req, NewsHandlers.number(req.json(), "reviewId"));
        JsonObject self = selfOf(store, Store.idOf(review), Store.idOf(user));
        if (self == null) throw Request.fail("您不是本次评议的参评党员");
        return NewsHandlers.wrap("partyReviewSelf", decorateSelf(store, self, Store.idOf(user)));
    }

    /**
     * addReviewSelf (POST app/shanxi/review/addReviewSelf, string map): id (the user's row),
     * selfContent, orderOfEvaluation (1 to 4); once, while the round is in progress.
     */
    static Object addSelf(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        Store store = req.store();
        String content = MeetingHandlers.required(body, "selfContent", "请输入评价内容");
        int grade = grade(body);
        synchronized (store) {
            JsonObject self = store.find(SELVES, NewsHandlers.number(body, "id"));
            if (self == null || NewsHandlers.deleted(self)) throw Request.fail("未查询到自评记录");
            if (NewsHandlers.number(self, "accountId") != Store.idOf(user)) throw Request.fail("只能评价自己");
            JsonObject review = reviewOf(req, NewsHandlers.number(self, "reviewId"));
            if (NewsHandlers.number(review, "reviewStatus") != IN_PROGRESS) throw Request.fail("民主评议已结束");
            if (NewsHandlers.number(self, "orderOfEvaluation") > 0) throw Request.fail("您已完成自评");
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(self));
            change.addProperty("selfContent", content);
            change.addProperty("orderOfEvaluation", grade);
            change.addProperty("updateBy", Store.idOf(user));
            change.addProperty("updateDate", System.currentTimeMillis());
            store.update(SELVES, change);
            completeIfDone(store, review);
        }
        return null;
    }

    /**
     * getReviewEvaluateList (POST app/shanxi/review/getReviewEvaluateList, string map): reviewId,
     * type: 1 the round's other members, each with isReview 1 once the user evaluated them (the
     * user must be a member); 2 all its members with their results. Profiles and results on each.
     * AppraiseOthersResult {reviewEvaluateList}.
     */
    static Object evaluateList(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        String type = MeetingHandlers.required(req.json(), "type", "参数错误").trim();
        if (!"1".equals(type) && !"2".equals(type)) throw Request.fail("参数错误");
        JsonObject review = reviewOf(req, NewsHandlers.number(req.json(), "reviewId"));
        long reviewId = Store.idOf(review);
        if (!maySee(store, user, review)) throw Request.fail("无权查看该民主评议");
        boolean others = "1".equals(type);
        if (others && selfOf(store, reviewId, userId) == null) throw Request.fail("您不是本次评议的参评党员");
        JsonArray list = new JsonArray();
        for (JsonObject self : selves(store, reviewId)) {
            long accountId = NewsHandlers.number(self, "accountId");
            if (others && accountId == userId) continue;
            list.add(decorateSelf(store, self, userId));
        }
        return NewsHandlers.wrap("reviewEvaluateList", list);
    }

    /**
     * getReviewEvaluate (POST app/shanxi/review/getReviewEvaluate, string map): reviewId,
     * respondentsId. The user's evaluation of that member with the member's profile; without one
     * yet, an empty one (orderOfEvaluation 0). AppraiseOtherDetailResult {partyReviewEvaluate}.
     */
    static Object evaluate(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject body = req.json();
        JsonObject review = reviewOf(req, NewsHandlers.number(body, "reviewId"));
        long respondentId = NewsHandlers.number(body, "respondentsId");
        checkPair(store, Store.idOf(review), Store.idOf(user), respondentId);
        JsonObject evaluation = evaluationOf(store, Store.idOf(review), Store.idOf(user), respondentId);
        if (evaluation == null) {
            evaluation = new JsonObject();
            evaluation.addProperty("reviewId", Store.idOf(review));
            evaluation.addProperty("appraiserId", Store.idOf(user));
            evaluation.addProperty("respondentsId", respondentId);
            evaluation.addProperty("evaluateContent", "");
            evaluation.addProperty("orderOfEvaluation", 0);
        }
        profile(store, evaluation, respondentId);
        return NewsHandlers.wrap("partyReviewEvaluate", evaluation);
    }

    /**
     * addReviewEvaluate (POST app/shanxi/review/addReviewEvaluate, string map): reviewId,
     * respondentsId, orderOfEvaluation (1 to 4), evaluateContent. The user evaluates another member
     * of the round, once, while it is in progress.
     */
    static Object addEvaluate(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        JsonObject body = req.json();
        Store store = req.store();
        String content = MeetingHandlers.required(body, "evaluateContent", "请输入评价内容");
        int grade = grade(body);
        synchronized (store) {
            JsonObject review = reviewOf(req, NewsHandlers.number(body, "reviewId"));
            long reviewId = Store.idOf(review);
            long respondentId = NewsHandlers.number(body, "respondentsId");
            checkPair(store, reviewId, userId, respondentId);
            if (NewsHandlers.number(review, "reviewStatus") != IN_PROGRESS) throw Request.fail("民主评议已结束");
            if (evaluationOf(store, reviewId, userId, respondentId) != null) throw Request.fail("您已评价过该党员");
            long now = System.currentTimeMillis();
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("reviewId", reviewId);
            evaluation.addProperty("appraiserId", userId);
            evaluation.addProperty("respondentsId", respondentId);
            evaluation.addProperty("evaluateContent", content);
            evaluation.addProperty("orderOfEvaluation", grade);
            evaluation.addProperty("createBy", userId);
            evaluation.addProperty("createDate", now);
            evaluation.addProperty("updateBy", userId);
            evaluation.addProperty("updateDate", now);
            evaluation.addProperty("delFlag", false);
            store.insert(EVALUATES, evaluation);
            completeIfDone(store, review);
        }
        return null;
    }

    /** The round (a copy) with this id, not deleted; a failure answer otherwise. */
    private static JsonObject reviewOf(Request req, long id) {
        JsonObject review = req.store().find(REVIEWS, id);
        if (review == null || NewsHandlers.deleted(review)) throw Request.fail("民主评议不存在");
        return review;
    }

    private static boolean mayStart(JsonObject user, long deptId) {
        if (MeetingHandlers.administers(user, deptId)) return true;
        if ("1".equals(Store.text(user, "isFlow")) || deptId != NewsHandlers.number(user, "deptId")) return false;
        long position = NewsHandlers.number(user, "position");
        return position >= 2 && position <= 7;
    }

    private static boolean maySee(Store store, JsonObject user, JsonObject review) {
        long deptId = NewsHandlers.number(review, "deptId");
        return deptId == NewsHandlers.number(user, "deptId") || MeetingHandlers.administers(user, deptId)
                || selfOf(store, Store.idOf(review), Store.idOf(user)) != null;
    }

    /** Fails unless both are members of the round and not the same. */
    private static void checkPair(Store store, long reviewId, long appraiserId, long respondentId) {
        if (selfOf(store, reviewId, appraiserId) == null) throw Request.fail("您不是本次评议的参评党员");
        if (respondentId == appraiserId) throw Request.fail("不能评价自己");
        if (selfOf(store, reviewId, respondentId) == null) throw Request.fail("该党员不是本次评议的参评党员");
    }

    private static int grade(JsonObject body) {
        String text = MeetingHandlers.required(body, "orderOfEvaluation", "请选择评价等级").trim();
        try {
            int grade = Integer.parseInt(text);
            if (grade >= 1 && grade <= 4) return grade;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail("请选择评价等级");
    }

    /** The round's member rows that are not deleted, by member id. */
    private static List<JsonObject> selves(Store store, long reviewId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.listBy(SELVES, "reviewId", String.valueOf(reviewId))) {
            if (NewsHandlers.deleted(s)) continue;
            int at = 0;
            while (at < out.size() && NewsHandlers.number(out.get(at), "accountId") <= NewsHandlers.number(s, "accountId")) at++;
            out.add(at, s);
        }
        return out;
    }

    private static JsonObject selfOf(Store store, long reviewId, long accountId) {
        for (JsonObject s : selves(store, reviewId)) {
            if (NewsHandlers.number(s, "accountId") == accountId) return s;
        }
        return null;
    }

    private static List<JsonObject> evaluations(Store store, long reviewId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.listBy(EVALUATES, "reviewId", String.valueOf(reviewId))) {
            if (!NewsHandlers.deleted(e)) out.add(e);
        }
        return out;
    }

    private static JsonObject evaluationOf(Store store, long reviewId, long appraiserId, long respondentId) {
        for (JsonObject e : evaluations(store, reviewId)) {
            if (NewsHandlers.number(e, "appraiserId") == appraiserId
                    && NewsHandlers.number(e, "respondentsId") == respondentId) return e;
        }
        return null;
    }

    /** Votes per grade (index 1 to 4) of the others' evaluations of the member. */
    private static int[] votes(Store store, long reviewId, long accountId) {
        int[] votes = new int[5];
        for (JsonObject e : evaluations(store, reviewId)) {
            if (NewsHandlers.number(e, "respondentsId") != accountId) continue;
            int grade = (int) NewsHandlers.number(e, "orderOfEvaluation");
            if (grade >= 1 && grade <= 4) votes[grade]++;
        }
        return votes;
    }

    /** The grade with the most votes, the better one on a tie; 0 without votes. */
    private static int result(int[] votes) {
        int best = 0;
        for (int g = 1; g <= 4; g++) {
            if (votes[g] > 0 && (best == 0 || votes[g] > votes[best])) best = g;
        }
        return best;
    }

    /** Sets the round's counts of members per result grade on a copy. */
    private static JsonObject decorate(Store store, JsonObject review) {
        long reviewId = Store.idOf(review);
        int[] members = new int[5];
        for (JsonObject self : selves(store, reviewId)) {
            members[result(votes(store, reviewId, NewsHandlers.number(self, "accountId")))]++;
        }
        for (int g = 1; g <= 4; g++) review.addProperty(GRADE_FIELDS[g], members[g]);
        JsonObject dept = store.find("depts", NewsHandlers.number(review, "deptId"));
        if (dept != null) review.addProperty("deptName", Store.text(dept, "name"));
        return review;
    }

    /**
     * Sets on a member row: the member's profile, the votes per grade, deptOrderOfEvaluation and
     * deptContent (the result and a summary of the votes) and isReview (1 once the viewer
     * evaluated the member).
     */
    private static JsonObject decorateSelf(Store store, JsonObject self, long viewerId) {
        long reviewId = NewsHandlers.number(self, "reviewId");
        long accountId = NewsHandlers.number(self, "accountId");
        profile(store, self, accountId);
        int[] votes = votes(store, reviewId, accountId);
        StringBuilder summary = new StringBuilder();
        for (int g = 1; g <= 4; g++) {
            self.addProperty(GRADE_FIELDS[g], votes[g]);
            if (summary.length() > 0) summary.append("，");
            summary.append(GRADE_NAMES[g]).append(votes[g]).append("票");
        }
        self.addProperty("deptOrderOfEvaluation", result(votes));
        self.addProperty("deptContent", summary.toString());
        self.addProperty("isReview", evaluationOf(store, reviewId, viewerId, accountId) != null ? 1 : 0);
        if (!self.has("selfContent")) self.addProperty("selfContent", "");
        return self;
    }

    /** Sets the member's realName, position(Name), partyTime, sex(Name), education(Name), nationalName, profilePhoto. */
    private static void profile(Store store, JsonObject target, long accountId) {
        JsonObject member = store.find("users", accountId);
        if (member == null) return;
        target.addProperty("realName", Store.text(member, "realName"));
        target.addProperty("position", NewsHandlers.number(member, "position"));
        target.addProperty("positionName", Store.text(member, "positionName"));
        target.addProperty("partyTime", NewsHandlers.number(member, "partyTime"));
        target.addProperty("sex", NewsHandlers.number(member, "sex"));
        target.addProperty("sexName", Store.text(member, "sexName"));
        target.addProperty("education", Store.text(member, "education"));
        target.addProperty("educationName", Store.text(member, "educationName"));
        target.addProperty("nationalName", Store.text(member, "nationName"));
        String photo = Store.text(member, "profilePhoto");
        target.addProperty("profilePhoto", MeetingHandlers.empty(photo) ? Store.text(member, "avatar") : photo);
    }

    /** Marks the round complete once every member appraised themselves and every other member. */
    private static void completeIfDone(Store store, JsonObject review) {
        long reviewId = Store.idOf(review);
        List<JsonObject> members = selves(store, reviewId);
        for (JsonObject self : members) {
            if (NewsHandlers.number(self, "orderOfEvaluation") <= 0) return;
        }
        for (JsonObject a : members) {
            for (JsonObject b : members) {
                long appraiser = NewsHandlers.number(a, "accountId");
                long respondent = NewsHandlers.number(b, "accountId");
                if (appraiser != respondent && evaluationOf(store, reviewId, appraiser, respondent) == null) return;
            }
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", reviewId);
        change.addProperty("reviewStatus", COMPLETE);
        change.addProperty("updateDate", System.currentTimeMillis());
        store.update(REVIEWS, change);
    }
}
