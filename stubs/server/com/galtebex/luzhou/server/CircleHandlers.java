// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The branch-circle endpoints of the stand-in backend (支部朋友圈), for the user of the token: the
 * moments ("moments": {deptId, partyId (the writer), content (URL-encoded), images: [urls]}), their
 * likes ("momentLikes": {momentId, partyId}) and comments ("momentComments": {momentId, partyId,
 * content (URL-encoded)}), and the branches each member follows ("momentFollows": {partyId,
 * deptId}). A moment or a comment is deleted by its writer only.
 */
final class CircleHandlers {

    private CircleHandlers() {
    }

    /**
     * getBranchMomentList (POST app/party/moment/getBranchMomentList, PageRequest; whereMap
     * attention "1" keeps the moments of followed branches): CircleResult {momentList}, newest
     * first, each a CircleItem.
     */
    static Object moments(Request req) {
        long userId = req.userId();
        Store store = req.store();
        boolean attention = "1".equals(req.where("attention"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject moment : store.list("moments")) {
            boolean follow = follows(store, userId, NewsHandlers.number(moment, "deptId"));
            if (attention && !follow) continue;
            moment.addProperty("follow", follow);
            found.add(decorate(store, moment));
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("momentList", req.page(found));
    }

    /** getBranchMomentCommentList (POST app/party/moment/getBranchMomentCommentList, PageRequest; whereMap momentId): CircleCommentListResult {commentList}, newest first. */
    static Object comments(Request req) {
        req.userId();
        String id = req.where("momentId");
        JsonObject moment = moment(req, id != null && id.matches("\\d+") ? Long.parseLong(id) : 0);
        return NewsHandlers.wrap("commentList", req.page(comments(req.store(), Store.idOf(moment))));
    }

    /** circleLike (POST app/party/moment/like, {momentId, status}): status 1 likes, 0 takes the like back; LikeResult {like}. */
    static Object like(Request req) {
        long userId = req.userId();
        Store store = req.store();
        JsonObject moment = moment(req, NewsHandlers.number(req.json(), "momentId"));
        synchronized (store) {
            JsonObject mine = null;
            for (JsonObject like : store.listBy("momentLikes", "momentId", String.valueOf(Store.idOf(moment)))) {
                if (NewsHandlers.number(like, "partyId") == userId) mine = like;
            }
            if ("1".equals(Store.text(req.json(), "status"))) {
                if (mine != null) throw Request.fail("已经赞过了");
                JsonObject like = new JsonObject();
                like.addProperty("momentId", Store.idOf(moment));
                like.addProperty("partyId", userId);
                like.addProperty("createDate", System.currentTimeMillis());
                mine = store.insert("momentLikes", like);
            } else {
                if (mine == null) throw Request.fail("还没有赞过");
                store.delete("momentLikes", Store.idOf(mine));
            }
            return NewsHandlers.wrap("like", withMember(store, mine));
        }
    }

    /** circleComment (POST app/party/moment/comment, {momentId, content (URL-encoded)}): CircleCommentResult {comment}. */
    static Object comment(Request req) {
        long userId = req.userId();
        JsonObject moment = moment(req, NewsHandlers.number(req.json(), "momentId"));
        String content = Store.text(req.json(), "content");
        if (content == null || decode(content).trim().isEmpty()) throw Request.fail("评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("momentId", Store.idOf(moment));
        comment.addProperty("partyId", userId);
        comment.addProperty("content", content);
        comment.addProperty("createDate", System.currentTimeMillis());
        return NewsHandlers.wrap("comment", withMember(req.store(), req.store().insert("momentComments", comment)));
    }

    /** deleteCircleComment (POST app/party/moment/deleteComment/{commentId}): only one's own. */
    static Object deleteComment(Request req) {
        JsonObject comment = req.store().find("momentComments", req.pathLong("commentId"));
        if (comment == null) throw Request.fail("评论不存在");
        if (NewsHandlers.number(comment, "partyId") != req.userId()) throw Request.fail("只能删除自己的评论");
        req.store().delete("momentComments", Store.idOf(comment));
        return null;
    }

    /** deleteMoment (POST app/party/moment/deleteMoment/{momentId}): only one's own, with its likes and comments. */
    static Object deleteMoment(Request req) {
        JsonObject moment = moment(req, req.pathLong("momentId"));
        if (NewsHandlers.number(moment, "partyId") != req.userId()) throw Request.fail("只能删除自己的动态");
        Store store = req.store();
        String id = String.valueOf(Store.idOf(moment));
        for (String children : new String[]{"momentLikes", "momentComments"}) {
            for (JsonObject child : store.listBy(children, "momentId", id)) store.delete(children, Store.idOf(child));
        }
        store.delete("moments", Store.idOf(moment));
        return null;
    }

    /** follow (POST app/party/moment/follow, {deptId, status}): status 1 follows the branch, 0 stops. */
    static Object follow(Request req) {
        long userId = req.userId();
        Store store = req.store();
        long deptId = NewsHandlers.number(req.json(), "deptId");
        if (store.find("depts", deptId) == null) throw Request.fail("支部不存在");
        synchronized (store) {
            for (JsonObject f : store.listBy("momentFollows", "partyId", String.valueOf(userId))) {
                if (NewsHandlers.number(f, "deptId") == deptId) store.delete("momentFollows", Store.idOf(f));
            }
            if ("1".equals(Store.text(req.json(), "status"))) {
                JsonObject f = new JsonObject();
                f.addProperty("partyId", userId);
                f.addProperty("deptId", deptId);
                store.insert("momentFollows", f);
            }
        }
        return null;
    }

    private static JsonObject moment(Request req, long id) {
        JsonObject moment = req.store().find("moments", id);
        if (moment == null) throw Request.fail("动态不存在");
        return moment;
    }

    private static boolean follows(Store store, long userId, long deptId) {
        for (JsonObject f : store.listBy("momentFollows", "partyId", String.valueOf(userId))) {
            if (NewsHandlers.number(f, "deptId") == deptId) return true;
        }
        return false;
    }

    /** A moment as CircleItem: publishDeptName, partyMember, branchMomentImages, likes and comments. */
    private static JsonObject decorate(Store store, JsonObject moment) {
        JsonObject dept = store.find("depts", NewsHandlers.number(moment, "deptId"));
        moment.addProperty("publishDeptName", dept == null ? "" : Store.text(dept, "name"));
        withMember(store, moment);
        JsonArray images = new JsonArray();
        JsonElement urls = moment.remove("images");
        if (urls != null) {
            for (JsonElement url : urls.getAsJsonArray()) images.add(NewsHandlers.wrap("imagePath", url));
        }
        moment.add("branchMomentImages", images);
        JsonArray likes = new JsonArray();
        for (JsonObject like : store.listBy("momentLikes", "momentId", String.valueOf(Store.idOf(moment)))) {
            likes.add(withMember(store, like));
        }
        moment.add("branchMomentLikes", likes);
        moment.add("branchMomentComments", NewsHandlers.toArray(comments(store, Store.idOf(moment))));
        return moment;
    }

    private static List<JsonObject> comments(Store store, long momentId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : store.listBy("momentComments", "momentId", String.valueOf(momentId))) {
            comments.add(withMember(store, c));
        }
        NewsHandlers.newestFirst(comments);
        return comments;
    }

    /** Sets partyMember {id, realName, avatar} from the record's partyId. */
    private static JsonObject withMember(Store store, JsonObject record) {
        JsonObject user = store.find("users", NewsHandlers.number(record, "partyId"));
        JsonObject member = new JsonObject();
        member.addProperty("id", NewsHandlers.number(record, "partyId"));
        member.addProperty("realName", user == null ? "" : Store.text(user, "realName"));
        member.addProperty("avatar", user == null ? "" : Store.text(user, "avatar"));
        record.add("partyMember", member);
        return record;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
