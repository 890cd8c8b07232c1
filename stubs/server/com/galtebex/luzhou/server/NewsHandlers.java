// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The article endpoints of the stand-in backend: article lists by category code, details, hits,
 * child categories, and per user collects ("articleCollects"), praises ("articleFavors") and
 * comments ("comments"). An article's favour, collect and comment counts are counted from those
 * records; isFavour/isCollect are for the user of the token, when there is one.
 */
final class NewsHandlers {

    private NewsHandlers() {
    }

    /**
     * getNews (POST app/cms/article/list, PageRequest, whereMap code and name): the articles of the
     * category with that code and of its descendants (any category without a code) whose title
     * holds name (SearchActivity's keyword), newest first. Answers NewsDataEntity {articleList}.
     * No token needed.
     */
    static Object list(Request req) {
        Store store = req.store();
        String code = req.where("code");
        String name = req.where("name");
        Set<Long> categories = code == null || code.isEmpty() ? null : categoryTree(store, code);
        long userId = optionalUserId(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.list("articles")) {
            if (deleted(a)) continue;
            if (categories != null && !categories.contains(number(a, "categoryId"))) continue;
            if (!titleHolds(a, name)) continue;
            found.add(decorate(store, a, userId));
        }
        newestFirst(found);
        return wrap("articleList", req.page(found));
    }

    /** getNewsDetail (POST app/cms/article/detail/{id}): ArticleDetailEntity {article}. */
    static Object detail(Request req) {
        JsonObject article = article(req, req.pathLong("id"));
        return wrap("article", decorate(req.store(), article, optionalUserId(req)));
    }

    /** newsHit (POST app/cms/addArticleHits/{articleId}): one more hit on the article. */
    static Object hit(Request req) {
        Store store = req.store();
        synchronized (store) {
            JsonObject article = article(req, req.pathLong("articleId"));
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(article));
            change.addProperty("hits", number(article, "hits") + 1);
            store.update("articles", change);
        }
        return null;
    }

    /**
     * getChildCategoryByCode (POST app/cms/getChildCategoryByCode/{code}): CategoryResultList
     * {category} of the direct children of the category with that code, by "sort" (empty for a
     * code without children or an unknown code).
     */
    static Object childCategories(Request req) {
        Store store = req.store();
        JsonObject parent = store.findBy("categories", "code", req.path("code"));
        List<JsonObject> children = parent == null ? new ArrayList<JsonObject>()
                : store.listBy("categories", "parentId", String.valueOf(Store.idOf(parent)));
        Collections.sort(children, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int bySort = Long.compare(number(a, "sort"), number(b, "sort"));
                return bySort != 0 ? bySort : Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
        return wrap("category", toArray(children));
    }

    /**
     * getCollection (POST app/party/cms/getArticleListCollect, PageRequest): the articles the
     * user collected, last collected first. Answers NewsDataEntity {articleList}.
     */
    static Object collected(Request req) {
        long userId = req.userId();
        Store store = req.store();
        List<JsonObject> collects = store.listBy("articleCollects", "partyId", String.valueOf(userId));
        newestFirst(collects);
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject c : collects) {
            JsonObject a = store.find("articles", number(c, "articleId"));
            if (a != null && !deleted(a)) articles.add(decorate(store, a, userId));
        }
        return wrap("articleList", req.page(articles));
    }

    /** collect (POST app/party/cms/addArticleCollect/{articleId}/{partyId}): the user collects it. */
    static Object collect(Request req) {
        return mark(req, "articleCollects", true, "已经收藏过了");
    }

    /** cancelCollect (POST app/party/cms/cancelArticleCollect/{articleId}/{partyId}). */
    static Object cancelCollect(Request req) {
        return mark(req, "articleCollects", false, "尚未收藏");
    }

    /** praise (POST app/party/cms/addArticleFavor/{articleId}/{partyId}): once per user and article. */
    static Object praise(Request req) {
        return mark(req, "articleFavors", true, "已经点过赞了");
    }

    /**
     * Adds (or removes) the user's record {articleId, partyId, createDate} in a collection; the
     * {partyId} of the path must be the user of the token; failMsg when it is already (or not) there.
     */
    private static Object mark(Request req, String collection, boolean add, String failMsg) {
        long userId = req.userId();
        if (req.pathLong("partyId") != userId) throw Request.fail("参数错误");
        long articleId = Store.idOf(article(req, req.pathLong("articleId")));
        Store store = req.store();
        synchronized (store) {
            JsonObject existing = null;
            for (JsonObject r : store.listBy(collection, "partyId", String.valueOf(userId))) {
                if (number(r, "articleId") == articleId) existing = r;
            }
            if (add == (existing != null)) throw Request.fail(failMsg);
            if (add) {
                JsonObject r = new JsonObject();
                r.addProperty("articleId", articleId);
                r.addProperty("partyId", userId);
                r.addProperty("createDate", System.currentTimeMillis());
                store.insert(collection, r);
            } else {
                store.delete(collection, Store.idOf(existing));
            }
        }
        return null;
    }

    /**
     * getComments (POST app/party/cms/getArticleComment/list, PageRequest, whereMap articleId): the
     * article's comments, newest first, as CommentDataEntity {articleList: {list, hasNextPage,
     * total}}. No token needed (the screen shows them to guests); isOwner "1" marks the token
     * user's own comments.
     */
    static Object comments(Request req) {
        String articleId = req.where("articleId");
        if (articleId == null || articleId.isEmpty()) throw Request.fail("参数错误");
        Store store = req.store();
        long userId = optionalUserId(req);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.listBy("comments", "articleId", articleId)) {
            found.add(decorateComment(store, c, userId));
        }
        newestFirst(found);
        return wrap("articleList", req.page(found));
    }

    /**
     * addComment (POST app/party/cms/addArticleComment, CommentEntity {articleId, content}): the
     * content is kept as sent (URL-encoded; CommentsAdapter decodes it). Answers CommentResult
     * {cmsComment}.
     */
    static Object addComment(Request req) {
        long userId = req.userId();
        JsonObject body = req.json();
        JsonObject article = article(req, number(body, "articleId"));
        String content = Store.text(body, "content");
        if (content == null || decode(content).trim().isEmpty()) throw Request.fail("请输入内容");
        long now = System.currentTimeMillis();
        JsonObject comment = new JsonObject();
        comment.addProperty("articleId", Store.idOf(article));
        comment.addProperty("partyId", userId);
        comment.addProperty("content", content);
        comment.addProperty("createBy", userId);
        comment.addProperty("createDate", now);
        comment.addProperty("updateDate", now);
        comment.addProperty("delFlag", false);
        JsonObject stored = req.store().insert("comments", comment);
        return wrap("cmsComment", decorateComment(req.store(), stored, userId));
    }

    /** deleteComment (POST app/party/cms/cancelArticleComment/{commentId}): only one's own. */
    static Object deleteComment(Request req) {
        long userId = req.userId();
        JsonObject comment = req.store().find("comments", req.pathLong("commentId"));
        if (comment == null) throw Request.fail("评论不存在");
        if (number(comment, "partyId") != userId) throw Request.fail("只能删除自己的评论");
        req.store().delete("comments", Store.idOf(comment));
        return null;
    }

    /** The stored article (a copy); a failure answer when there is none (or it is deleted). */
    static JsonObject article(Request req, long id) {
        JsonObject article = req.store().find("articles", id);
        if (article == null || deleted(article)) throw Request.fail("文章不存在");
        return article;
    }

    /**
     * Sets the counted fields of an article copy: favour, collect, comment, isFavour and
     * isCollect (for userId; 0 = nobody) and categoryName from its category.
     */
    static JsonObject decorate(Store store, JsonObject article, long userId) {
        String id = String.valueOf(Store.idOf(article));
        List<JsonObject> favors = store.listBy("articleFavors", "articleId", id);
        List<JsonObject> collects = store.listBy("articleCollects", "articleId", id);
        article.addProperty("favour", favors.size());
        article.addProperty("collect", collects.size());
        article.addProperty("comment", store.listBy("comments", "articleId", id).size());
        article.addProperty("isFavour", hasParty(favors, userId) ? 1 : 0);
        article.addProperty("isCollect", hasParty(collects, userId) ? 1 : 0);
        JsonObject category = store.find("categories", number(article, "categoryId"));
        if (category != null) article.addProperty("categoryName", Store.text(category, "name"));
        return article;
    }

    /** Sets partyName and avatar (from the commenter's user record) and isOwner on a comment copy. */
    private static JsonObject decorateComment(Store store, JsonObject comment, long userId) {
        long partyId = number(comment, "partyId");
        JsonObject party = store.find("users", partyId);
        String name = party == null ? null : Store.text(party, "realName");
        comment.addProperty("partyName", name == null || name.isEmpty() ? "匿名" : name);
        String avatar = party == null ? null : Store.text(party, "avatar");
        comment.addProperty("avatar", avatar == null ? "" : avatar);
        comment.addProperty("isOwner", userId != 0 && partyId == userId ? "1" : "0");
        return comment;
    }

    /** True when the keyword is empty or the article's title holds it. */
    static boolean titleHolds(JsonObject article, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String title = Store.text(article, "title");
        return title != null && title.contains(keyword.trim());
    }

    /** The id of the category with this code and of all below it (empty for an unknown code). */
    static Set<Long> categoryTree(Store store, String code) {
        Set<Long> ids = new HashSet<>();
        JsonObject root = store.findBy("categories", "code", code);
        if (root == null) return ids;
        Deque<Long> todo = new ArrayDeque<>();
        todo.add(Store.idOf(root));
        while (!todo.isEmpty()) {
            long id = todo.poll();
            if (!ids.add(id)) continue;
            for (JsonObject child : store.listBy("categories", "parentId", String.valueOf(id))) {
                todo.add(Store.idOf(child));
            }
        }
        return ids;
    }

    /** The user of the token, or 0 when the call has no valid token (for calls open to guests). */
    static long optionalUserId(Request req) {
        Long id = req.store().userIdOf(req.header("token"));
        return id != null && req.store().find("users", id) != null ? id : 0;
    }

    private static boolean hasParty(List<JsonObject> records, long userId) {
        if (userId == 0) return false;
        for (JsonObject r : records) {
            if (number(r, "partyId") == userId) return true;
        }
        return false;
    }

    /** Largest createDate first, then largest id. */
    static void newestFirst(List<JsonObject> records) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byDate = Long.compare(number(b, "createDate"), number(a, "createDate"));
                return byDate != 0 ? byDate : Long.compare(Store.idOf(b), Store.idOf(a));
            }
        });
    }

    static boolean deleted(JsonObject record) {
        JsonElement del = record.get("delFlag");
        return del != null && del.isJsonPrimitive() && del.getAsBoolean();
    }

    /** A numeric field (0 when missing or not a number). */
    static long number(JsonObject record, String field) {
        String v = Store.text(record, field);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject wrap(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        return o;
    }

    static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject r : records) array.add(r);
        return array;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
