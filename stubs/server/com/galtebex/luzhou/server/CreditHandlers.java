// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The credit (学分) endpoints of the stand-in backend, counted from the marked exams
 * ("examResults" of ExamHandlers): a member's best result of a paper earns the paper's "credit"
 * (a field of "examPapers") when it passed, nothing otherwise.
 */
final class CreditHandlers {

    private CreditHandlers() {
    }

    /**
     * getPartyExamList (POST app/party/exam/getPartyExamList, PageRequest): CreditResult
     * {pageInfo} of the token user's papers, the latest taken first, as ExamUserHistory {examName,
     * maxPoint (the best score, whole points), grade ("合格"/"不合格" of the best result),
     * credit}.
     */
    static Object examHistory(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject best : bestResults(store, req.userId()).values()) {
            JsonObject row = new JsonObject();
            row.addProperty("examName", Store.text(best, "paperName"));
            row.addProperty("maxPoint", (int) point(best));
            row.addProperty("grade", passed(best) ? "合格" : "不合格");
            row.addProperty("credit", credit(store, best));
            row.addProperty("createDate", NewsHandlers.number(best, "lastDate"));
            rows.add(row);
        }
        NewsHandlers.newestFirst(rows);
        return NewsHandlers.wrap("pageInfo", req.page(rows));
    }

    /** getPartyCredit (POST app/party/member/getPartyCredit): CreditTotal {credit} of the token user. */
    static Object total(Request req) {
        Store store = req.store();
        int sum = 0;
        for (JsonObject best : bestResults(store, req.userId()).values()) sum += credit(store, best);
        JsonObject answer = new JsonObject();
        answer.addProperty("credit", sum);
        return answer;
    }

    /**
     * getExamRankParty (POST app/party/exam/getExamRankParty): ScoreRankResult {examScore} of the
     * token user: userName, totalScore (the sum of the best scores of their papers, whole points),
     * deptRank and allRank (1 + the members of their branch, or of all, with a higher total).
     */
    static Object rank(Request req) {
        Store store = req.store();
        JsonObject me = req.user();
        int mine = totalScore(store, Store.idOf(me));
        int deptRank = 1;
        int allRank = 1;
        for (JsonObject u : store.list("users")) {
            if (totalScore(store, Store.idOf(u)) <= mine) continue;
            allRank++;
            if (NewsHandlers.number(u, "deptId") == NewsHandlers.number(me, "deptId")) deptRank++;
        }
        JsonObject score = new JsonObject();
        score.addProperty("userName", Store.text(me, "realName"));
        score.addProperty("totalScore", mine);
        score.addProperty("deptRank", deptRank);
        score.addProperty("allRank", allRank);
        return NewsHandlers.wrap("examScore", score);
    }

    private static int totalScore(Store store, long userId) {
        double sum = 0;
        for (JsonObject best : bestResults(store, userId).values()) sum += point(best);
        return (int) sum;
    }

    /**
     * The user's best result of each paper (the first of equal scores), with lastDate = when the
     * paper was last taken.
     */
    private static Map<Long, JsonObject> bestResults(Store store, long userId) {
        Map<Long, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject r : store.listBy("examResults", "partyId", String.valueOf(userId))) {
            long paperId = NewsHandlers.number(r, "paperId");
            JsonObject old = best.get(paperId);
            long last = Math.max(NewsHandlers.number(r, "createDate"), old == null ? 0 : NewsHandlers.number(old, "lastDate"));
            if (old == null || point(r) > point(old)) best.put(paperId, r);
            best.get(paperId).addProperty("lastDate", last);
        }
        return best;
    }

    private static double point(JsonObject result) {
        try {
            return Double.parseDouble(Store.text(result, "point"));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean passed(JsonObject result) {
        return "true".equals(Store.text(result, "passed"));
    }

    private static int credit(Store store, JsonObject best) {
        JsonObject paper = store.find("examPapers", NewsHandlers.number(best, "paperId"));
        return paper != null && passed(best) ? (int) NewsHandlers.number(paper, "credit") : 0;
    }
}
