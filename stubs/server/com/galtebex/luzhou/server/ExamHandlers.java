// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The online test endpoints of the stand-in backend (在线测试), all for the user of the token:
 * exam papers ("examPapers": ExamPaper fields; state 1 = published, the others are not shown),
 * their questions ("examQuestions": ExamQuestionArr fields plus paperId, sort and the right
 * answer: letters "A", "AC" or "T"/"F" for true/false; questionTypeId "1" single, "2" multiple
 * choice, "3" true/false; point the question's points as text) and the marked submissions
 * ("examResults").
 */
final class ExamHandlers {

    /** The mark of an unanswered question in a submission. */
    private static final String UNANSWERED = "X";

    private ExamHandlers() {
    }

    /**
     * getPaperList (POST app/party/exam/getPaperList): PaperResult {paperList} of the published
     * papers, newest first, with questionCount and without their questions.
     */
    static Object papers(Request req) {
        req.userId();
        Store store = req.store();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.list("examPapers")) {
            if (!published(p)) continue;
            p.addProperty("questionCount", questions(store, Store.idOf(p)).size());
            found.add(p);
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("paperList", NewsHandlers.toArray(found));
    }

    /**
     * getPaperDetail (POST app/party/exam/getPaperDetail/{id}): ExamPaperDetailResult {examPaper}
     * with questionCount and questionArrs (by sort), the right answers and analyses left out.
     */
    static Object paper(Request req) {
        req.userId();
        JsonObject paper = publishedPaper(req, req.pathLong("id"));
        JsonArray arrs = new JsonArray();
        List<JsonObject> questions = questions(req.store(), Store.idOf(paper));
        for (JsonObject q : questions) {
            q.remove("answer");
            q.remove("answers");
            q.remove("analysis");
            arrs.add(q);
        }
        paper.addProperty("questionCount", questions.size());
        paper.add("questionArrs", arrs);
        return NewsHandlers.wrap("examPaper", paper);
    }

    /**
     * paperExamResult (POST app/party/exam/paperExamResult/{partyId}/{paperId}/{examResult}): marks
     * a submission. examResult holds one answer per question in order, joined by ","; an answer is
     * the chosen letters ("AB" in any order for multiple choice, "T"/"F" for true/false), "X" (or
     * nothing) when unanswered. partyId must be the user of the token. A right answer scores the
     * question's point, anything else none. Stores the result ("examResults") and answers
     * ExamResult {map: ExamResultDetail} with, as text: paperName, allCount, tAnwser (right),
     * fAnwser (wrong), xAnwser (unanswered), point (the score, "92.5" or "90") and pointResult
     * ("合格" when the score reaches the paper's passPoint, else "不合格").
     */
    static Object submit(Request req) {
        long userId = req.userId();
        if (req.pathLong("partyId") != userId) throw Request.fail("参数错误");
        JsonObject paper = publishedPaper(req, req.pathLong("paperId"));
        String examResult = req.path("examResult");
        List<JsonObject> questions = questions(req.store(), Store.idOf(paper));
        String[] answers = examResult == null ? new String[0] : examResult.split(",", -1);
        if (questions.isEmpty() || answers.length != questions.size()) throw Request.fail("答案与试题数量不符");
        int right = 0;
        int wrong = 0;
        int unanswered = 0;
        BigDecimal score = BigDecimal.ZERO;
        for (int i = 0; i < questions.size(); i++) {
            String given = answers[i].trim().toUpperCase(Locale.ROOT);
            if (given.isEmpty() || UNANSWERED.equals(given)) {
                unanswered++;
            } else if (letters(given).equals(letters(Store.text(questions.get(i), "answer")))) {
                right++;
                score = score.add(decimal(Store.text(questions.get(i), "point")));
            } else {
                wrong++;
            }
        }
        boolean passed = score.compareTo(decimal(Store.text(paper, "passPoint"))) >= 0;
        String point = plain(score);

        JsonObject record = new JsonObject();
        record.addProperty("partyId", userId);
        record.addProperty("paperId", Store.idOf(paper));
        record.addProperty("paperName", Store.text(paper, "name"));
        record.addProperty("examResult", examResult);
        record.addProperty("point", score);
        record.addProperty("totalPoint", decimal(Store.text(paper, "totalPoint")));
        record.addProperty("passed", passed);
        record.addProperty("allCount", questions.size());
        record.addProperty("tAnwser", right);
        record.addProperty("fAnwser", wrong);
        record.addProperty("xAnwser", unanswered);
        record.addProperty("createDate", System.currentTimeMillis());
        req.store().insert("examResults", record);

        JsonObject map = new JsonObject();
        map.addProperty("paperName", Store.text(paper, "name"));
        map.addProperty("allCount", String.valueOf(questions.size()));
        map.addProperty("tAnwser", String.valueOf(right));
        map.addProperty("fAnwser", String.valueOf(wrong));
        map.addProperty("xAnwser", String.valueOf(unanswered));
        map.addProperty("point", point);
        map.addProperty("pointResult", passed ? "合格" : "不合格");
        return NewsHandlers.wrap("map", map);
    }

    private static boolean published(JsonObject paper) {
        return !NewsHandlers.deleted(paper) && NewsHandlers.number(paper, "state") == 1;
    }

    /** The published paper (a copy); a failure answer when there is none. */
    private static JsonObject publishedPaper(Request req, long id) {
        JsonObject paper = req.store().find("examPapers", id);
        if (paper == null || !published(paper)) throw Request.fail("试卷不存在");
        return paper;
    }

    /** The paper's questions (copies, not deleted), by sort, then id. */
    private static List<JsonObject> questions(Store store, long paperId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : store.listBy("examQuestions", "paperId", String.valueOf(paperId))) {
            if (!NewsHandlers.deleted(q)) found.add(q);
        }
        CourseHandlers.bySort(found);
        return found;
    }

    /** The letters of an answer, sorted and without repeats ("CA" and "AC" → "AC"). */
    private static String letters(String answer) {
        if (answer == null) return "";
        StringBuilder sb = new StringBuilder();
        char[] chars = answer.trim().toUpperCase(Locale.ROOT).toCharArray();
        Arrays.sort(chars);
        for (char c : chars) {
            if (c != ',' && c != ' ' && (sb.length() == 0 || sb.charAt(sb.length() - 1) != c)) sb.append(c);
        }
        return sb.toString();
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** "92.5" or "90" (no trailing zeros, no exponent). */
    private static String plain(BigDecimal value) {
        BigDecimal v = value.stripTrailingZeros();
        return v.scale() < 0 ? v.setScale(0).toPlainString() : v.toPlainString();
    }
}
