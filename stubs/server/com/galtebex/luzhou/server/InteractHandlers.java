// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The 互动交流 endpoints of the stand-in backend, for the user of the token:
 * <ul>
 * <li>votes ("votes": PartyVote fields; "voteItems": PartyVoteItem {partyVoteId, itemContent};
 * "votePowers": PartyVotePower, the branches whose members may vote; "voteDetails":
 * PartyVoteDetails, one record per member and item voted for). A member votes for at most voteNum
 * items of a vote, each once, between its start and end time.</li>
 * <li>questionnaires ("questionPapers": PartyQuestionPaper fields, deptIds the branches asked;
 * "questionAnswers": {paperId, partyId, examResult}), answered once by each member.</li>
 * <li>integrals (addPartyIntegrate adds to the member's "scores" record, see UserHandlers).</li>
 * <li>greeting cards ("greetings": EGreeting fields plus partyId), handed-out files
 * ("fileTransfers": ActivityDocument fields plus deptIds).</li>
 * <li>the mailbox ("suggestions": {title, content, deptId, createBy}; "suggestionReplies":
 * {suggestionId, content, createBy}): a letter is seen by its writer and the admins of its branch
 * (associateDeptIds); a reply is deleted by its writer only.</li>
 * </ul>
 */
final class InteractHandlers {

    private InteractHandlers() {
    }

    /** getVoteList (POST app/party/vote/list, PageRequest): VoteResult {voteList}, votes open to the user's branch, newest first. */
    static Object votes(Request req) {
        JsonObject user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject vote : req.store().list("votes")) {
            if (mayVote(req.store(), vote, user)) found.add(decorateVote(req.store(), vote, Store.idOf(user)));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("voteList", req.page(found));
    }

    /**
     * getVoteDetail (POST app/party/vote/voteRecord/{partyId}/{voteId}), for the user of the token:
     * VoteItemResult {voteDetail, itemList} with each item's count and whether the member voted for
     * it or still may.
     */
    static Object voteDetail(Request req) {
        JsonObject user = req.user();
        if (req.pathLong("partyId") != Store.idOf(user)) throw Request.fail("参数错误");
        JsonObject vote = vote(req, req.pathLong("voteId"));
        JsonObject detail = decorateVote(req.store(), vote, Store.idOf(user));
        boolean open = "进行中".equals(Store.text(detail, "statusName"));
        JsonArray items = new JsonArray();
        for (JsonObject item : req.store().listBy("voteItems", "partyVoteId", String.valueOf(Store.idOf(vote)))) {
            List<JsonObject> votes = req.store().listBy("voteDetails", "partyVoteItemId", String.valueOf(Store.idOf(item)));
            boolean voted = false;
            for (JsonObject v : votes) voted |= NewsHandlers.number(v, "voteUserId") == Store.idOf(user);
            item.addProperty("partyVoteName", Store.text(vote, "name"));
            item.addProperty("votedTotal", votes.size());
            item.addProperty("voted", voted);
            item.addProperty("voteable", open && !voted);
            items.add(item);
        }
        JsonObject answer = NewsHandlers.wrap("voteDetail", detail);
        answer.add("itemList", items);
        return answer;
    }

    /** vote (POST app/party/vote/voting, {partyVoteId, partyVoteItemId: ids joined by commas}). */
    static Object voting(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        synchronized (store) {
            JsonObject vote = decorateVote(store, vote(req, NewsHandlers.number(req.json(), "partyVoteId")), userId);
            if (!"进行中".equals(Store.text(vote, "statusName"))) throw Request.fail("投票" + Store.text(vote, "statusName"));
            String ids = Store.text(req.json(), "partyVoteItemId");
            Set<String> chosen = new HashSet<>(Arrays.asList(ids == null ? new String[0] : ids.split(",")));
            chosen.remove("");
            if (chosen.isEmpty()) throw Request.fail("请选择投票项");
            long left = NewsHandlers.number(vote, "voteNumLeft");
            if (chosen.size() > left) throw Request.fail("最多还能投" + left + "项");
            for (String id : chosen) {
                JsonObject item = store.find("voteItems", id.matches("\\d+") ? Long.parseLong(id) : 0);
                if (item == null || NewsHandlers.number(item, "partyVoteId") != Store.idOf(vote)) throw Request.fail("投票项不存在");
                for (JsonObject v : store.listBy("voteDetails", "partyVoteItemId", id)) {
                    if (NewsHandlers.number(v, "voteUserId") == userId) throw Request.fail("已投过该项");
                }
            }
            for (String id : chosen) {
                JsonObject detail = new JsonObject();
                detail.addProperty("partyVoteId", Store.idOf(vote));
                detail.addProperty("partyVoteItemId", Long.parseLong(id));
                detail.addProperty("voteUserId", userId);
                detail.addProperty("voteUserName", Store.text(user, "realName"));
                detail.addProperty("createDate", System.currentTimeMillis());
                store.insert("voteDetails", detail);
            }
        }
        return null;
    }

    /** The stored vote open to the user; a failure answer when there is none or the user may not vote. */
    private static JsonObject vote(Request req, long id) {
        JsonObject vote = req.store().find("votes", id);
        if (vote == null || !mayVote(req.store(), vote, req.user())) throw Request.fail("投票不存在");
        return vote;
    }

    private static boolean mayVote(Store store, JsonObject vote, JsonObject user) {
        for (JsonObject power : store.listBy("votePowers", "partyVoteId", String.valueOf(Store.idOf(vote)))) {
            if (NewsHandlers.number(power, "sysDeptId") == NewsHandlers.number(user, "deptId")) return true;
        }
        return false;
    }

    /** Sets sysDeptName, voteNumLeft, status and statusName (未开始, 进行中, 已投票, 已结束) for the user. */
    private static JsonObject decorateVote(Store store, JsonObject vote, long userId) {
        JsonObject dept = store.find("depts", NewsHandlers.number(vote, "deptId"));
        vote.addProperty("sysDeptName", dept == null ? "" : Store.text(dept, "name"));
        long used = 0;
        for (JsonObject v : store.listBy("voteDetails", "partyVoteId", String.valueOf(Store.idOf(vote)))) {
            if (NewsHandlers.number(v, "voteUserId") == userId) used++;
        }
        long left = Math.max(0, NewsHandlers.number(vote, "voteNum") - used);
        long now = System.currentTimeMillis();
        String status = now < NewsHandlers.number(vote, "startTime") ? "未开始"
                : now > NewsHandlers.number(vote, "endTime") ? "已结束" : left == 0 ? "已投票" : "进行中";
        vote.addProperty("voteNumLeft", left);
        vote.addProperty("status", String.valueOf(Arrays.asList("未开始", "进行中", "已投票", "已结束").indexOf(status)));
        vote.addProperty("statusName", status);
        return vote;
    }

    /**
     * getQuestionPaperList (POST app/party/question/getQuestionPaperList, PageRequest):
     * QuestionnaireResult {pageInfo}, the papers asked of the user's branch, newest first, without
     * their questions; isComplete 1 where the user has answered.
     */
    static Object papers(Request req) {
        JsonObject user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject paper : req.store().list("questionPapers")) {
            if (!asked(paper, user)) continue;
            paper.remove("questions");
            found.add(decoratePaper(req.store(), paper, Store.idOf(user)));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /** getQuestionPaperDetail (POST app/party/question/getQuestionPaperDetail/{quId}): QuestionnaireDetailResult {partyQuestionPaper}. */
    static Object paper(Request req) {
        JsonObject user = req.user();
        return NewsHandlers.wrap("partyQuestionPaper", decoratePaper(req.store(), paper(req, user), Store.idOf(user)));
    }

    /**
     * voteQuestionPaper (POST app/party/question/voteQuestionPaper/{quId}/{examResult}): one field
     * per question, separated by commas: the chosen letters (T or F for true/false), or X for none.
     * Kept once per member, while the paper is open.
     */
    static Object answer(Request req) {
        JsonObject user = req.user();
        long userId = Store.idOf(user);
        Store store = req.store();
        JsonObject paper = paper(req, user);
        long now = System.currentTimeMillis();
        if (now < NewsHandlers.number(paper, "startTime") || now > NewsHandlers.number(paper, "endTime")) {
            throw Request.fail("问卷不在填写时间内");
        }
        String result = req.path("examResult");
        JsonArray questions = paper.getAsJsonArray("questions");
        String[] fields = result.split(",", -1);
        if (fields.length != questions.size()) throw Request.fail("答案格式错误");
        for (int i = 0; i < fields.length; i++) {
            if (!valid(questions.get(i).getAsJsonObject(), fields[i])) throw Request.fail("答案格式错误");
        }
        synchronized (store) {
            if (answered(store, Store.idOf(paper), userId)) throw Request.fail("您已提交过该问卷");
            JsonObject answer = new JsonObject();
            answer.addProperty("paperId", Store.idOf(paper));
            answer.addProperty("partyId", userId);
            answer.addProperty("examResult", result);
            answer.addProperty("createDate", now);
            store.insert("questionAnswers", answer);
        }
        return null;
    }

    /** X, or letters of the question's options (one for a single choice), or T / F for true/false. */
    private static boolean valid(JsonObject question, String field) {
        if ("X".equals(field)) return true;
        String type = Store.text(question, "type");
        if ("3".equals(type)) return "T".equals(field) || "F".equals(field);
        int options = question.getAsJsonArray("option").size();
        if (field.isEmpty() || ("1".equals(type) && field.length() != 1)) return false;
        for (char c : field.toCharArray()) {
            if (c < 'A' || c >= 'A' + options || field.indexOf(c) != field.lastIndexOf(c)) return false;
        }
        return true;
    }

    private static JsonObject paper(Request req, JsonObject user) {
        JsonObject paper = req.store().find("questionPapers", req.pathLong("quId"));
        if (paper == null || !asked(paper, user)) throw Request.fail("问卷不存在");
        return paper;
    }

    private static boolean asked(JsonObject paper, JsonObject user) {
        String deptIds = Store.text(paper, "deptIds");
        return deptIds != null && Arrays.asList(deptIds.split(",")).contains(String.valueOf(NewsHandlers.number(user, "deptId")));
    }

    private static boolean answered(Store store, long paperId, long userId) {
        for (JsonObject a : store.listBy("questionAnswers", "paperId", String.valueOf(paperId))) {
            if (NewsHandlers.number(a, "partyId") == userId) return true;
        }
        return false;
    }

    private static JsonObject decoratePaper(Store store, JsonObject paper, long userId) {
        JsonObject dept = store.find("depts", NewsHandlers.number(paper, "deptId"));
        paper.addProperty("deptName", dept == null ? "" : Store.text(dept, "name"));
        paper.addProperty("isComplete", answered(store, Store.idOf(paper), userId) ? 1 : 0);
        return paper;
    }

    /** addPartyIntegrate (POST app/party/member/addPartyIntegrate/{count}/{type}/{voteId}): the user's integrate + count. */
    static Object addIntegrate(Request req) {
        long userId = req.userId();
        UserHandlers.addScore(req.store(), userId, "integrate", req.pathLong("count"));
        return null;
    }

    /** getGreetingList (POST app/party/greeting/cards/list): EGreetingList {list}, the user's cards, newest first. */
    static Object greetings(Request req) {
        List<JsonObject> cards = req.store().listBy("greetings", "partyId", String.valueOf(req.userId()));
        cards.sort((a, b) -> Long.compare(NewsHandlers.number(b, "useTime"), NewsHandlers.number(a, "useTime")));
        return NewsHandlers.wrap("list", NewsHandlers.toArray(cards));
    }

    /** getFileList (POST app/party/fileTransfer/getFileList, PageRequest): MaterialFileResult, the files handed to the user's branch, newest first. */
    static Object files(Request req) {
        String deptId = String.valueOf(NewsHandlers.number(req.user(), "deptId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject file : req.store().list("fileTransfers")) {
            if (Arrays.asList(String.valueOf(Store.text(file, "deptIds")).split(",")).contains(deptId)) found.add(file);
        }
        NewsHandlers.newestFirst(found);
        return req.page(found);
    }

    /** getSuggestionList (POST app/party/suggestion/box/getSuggestionList, PageRequest): MailResult, the letters the user sees, newest first. */
    static Object mails(Request req) {
        JsonObject user = req.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject mail : req.store().list("suggestions")) {
            if (sees(mail, user)) found.add(decorateMail(req.store(), mail));
        }
        NewsHandlers.newestFirst(found);
        return req.page(found);
    }

    /** addMail (POST app/party/suggestion/box/add, {title, content}): a letter to the user's branch. */
    static Object addMail(Request req) {
        JsonObject user = req.user();
        JsonObject mail = new JsonObject();
        mail.addProperty("title", required(req, "title"));
        mail.addProperty("content", required(req, "content"));
        mail.addProperty("deptId", NewsHandlers.number(user, "deptId"));
        mail.addProperty("createBy", Store.idOf(user));
        mail.addProperty("createDate", System.currentTimeMillis());
        req.store().insert("suggestions", mail);
        return null;
    }

    /** getMailDetail (POST app/party/suggestion/box/detail/{id}): MailDetail with its replies. */
    static Object mail(Request req) {
        return decorateMail(req.store(), mail(req, req.pathLong("id")));
    }

    /** replyMail (POST app/party/suggestion/box/reply, {suggestionId, content}). */
    static Object reply(Request req) {
        JsonObject mail = mail(req, NewsHandlers.number(req.json(), "suggestionId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("suggestionId", Store.idOf(mail));
        reply.addProperty("content", required(req, "content"));
        reply.addProperty("createBy", req.userId());
        reply.addProperty("createDate", System.currentTimeMillis());
        req.store().insert("suggestionReplies", reply);
        return null;
    }

    /** deleteReply (POST app/party/suggestion/box/deleteReply/{replyId}): only one's own. */
    static Object deleteReply(Request req) {
        JsonObject reply = req.store().find("suggestionReplies", req.pathLong("replyId"));
        if (reply == null) throw Request.fail("回复不存在");
        if (NewsHandlers.number(reply, "createBy") != req.userId()) throw Request.fail("只能删除自己的回复");
        req.store().delete("suggestionReplies", Store.idOf(reply));
        return null;
    }

    private static JsonObject mail(Request req, long id) {
        JsonObject mail = req.store().find("suggestions", id);
        if (mail == null || !sees(mail, req.user())) throw Request.fail("信件不存在");
        return mail;
    }

    /** The writer, and the admins of the letter's branch. */
    private static boolean sees(JsonObject mail, JsonObject user) {
        String admin = Store.text(user, "associateDeptIds");
        return NewsHandlers.number(mail, "createBy") == Store.idOf(user)
                || admin != null && Arrays.asList(admin.split(",")).contains(String.valueOf(NewsHandlers.number(mail, "deptId")));
    }

    private static JsonObject decorateMail(Store store, JsonObject mail) {
        mail.addProperty("createByName", name(store, mail));
        JsonArray replies = new JsonArray();
        for (JsonObject reply : store.listBy("suggestionReplies", "suggestionId", String.valueOf(Store.idOf(mail)))) {
            reply.addProperty("createByName", name(store, reply));
            replies.add(reply);
        }
        mail.add("replyList", replies);
        return mail;
    }

    private static String name(Store store, JsonObject record) {
        JsonObject user = store.find("users", NewsHandlers.number(record, "createBy"));
        return user == null ? "" : Store.text(user, "realName");
    }

    private static String required(Request req, String field) {
        JsonElement value = req.json().get(field);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) throw Request.fail("请填写完整");
        return value.getAsString().trim();
    }
}
