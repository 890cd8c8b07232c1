// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home tab's banner and the QR scanner's admin check of the stand-in backend: banners
 * ("banners": {url, articleId, sort}; the images are seed files on this server) and the
 * admin-account check ("adminChecks": {adminId, partyId, createCodeTime, createDate}). The scanner's
 * training sign-in is MeetingHandlers.TRAININGS's.
 */
final class HomeHandlers {

    /** How old a scanned admin code may be (10 minutes). */
    static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private HomeHandlers() {
    }

    /**
     * getBanner (POST app/carousel/list): ListEntity {list} of BannerEntity {articleId, url} of the
     * banners not deleted, by sort. No token needed.
     */
    static Object banners(Request req) {
        List<JsonObject> banners = req.store().list("banners");
        Collections.sort(banners, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int bySort = Long.compare(NewsHandlers.number(a, "sort"), NewsHandlers.number(b, "sort"));
                return bySort != 0 ? bySort : Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            if (NewsHandlers.deleted(b)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("articleId", NewsHandlers.number(b, "articleId"));
            item.addProperty("url", Store.text(b, "url"));
            list.add(item);
        }
        return NewsHandlers.wrap("list", list);
    }

    /**
     * verify (POST app/party/checkAdminAccount/{createCodeTime}/{adminAccount}/{partyMemberUserName}):
     * the token user scanned an admin's code made at createCodeTime (epoch ms, at most 10 minutes
     * old); adminAccount must be an admin's username and partyMemberUserName the token user's.
     * Kept in "adminChecks".
     */
    static Object checkAdminAccount(Request req) {
        JsonObject user = req.user();
        long createCodeTime;
        try {
            createCodeTime = Long.parseLong(req.path("createCodeTime"));
        } catch (NumberFormatException e) {
            throw Request.fail("二维码无效");
        }
        long now = System.currentTimeMillis();
        if (createCodeTime > now + 60 * 1000L || now - createCodeTime > CODE_LIFETIME) {
            throw Request.fail("二维码已过期");
        }
        if (!req.path("partyMemberUserName").equals(Store.text(user, "username"))) {
            throw Request.fail("参数错误");
        }
        JsonObject admin = req.store().findBy("users", "username", req.path("adminAccount"));
        if (admin == null || NewsHandlers.deleted(admin) || NewsHandlers.number(admin, "isAdmin") <= 0) {
            throw Request.fail("管理员账号不存在");
        }
        JsonObject check = new JsonObject();
        check.addProperty("adminId", Store.idOf(admin));
        check.addProperty("partyId", Store.idOf(user));
        check.addProperty("createCodeTime", createCodeTime);
        check.addProperty("createDate", now);
        req.store().insert("adminChecks", check);
        return null;
    }
}
