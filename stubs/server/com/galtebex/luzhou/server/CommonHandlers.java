// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The shared lookups of the stand-in backend, open to guests: dictionary entries
 * ("dictionaries": {code, detail, detailName, sort}), the FAQ text ("faqs": {faqContent}) and app
 * versions ("versions": {platform, versionCode, versionName, downloadUrl, description}).
 */
final class CommonHandlers {

    private CommonHandlers() {
    }

    /**
     * getListByCode (GET app/dictionary/getListByCode/{code}): DicResult {codeList} of
     * DictionaryType {detail, detailName}, by sort (empty for an unknown code).
     */
    static Object dictionary(Request req) {
        List<JsonObject> entries = req.store().listBy("dictionaries", "code", req.path("code"));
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
        return NewsHandlers.wrap("codeList", list);
    }

    /** getFaq (POST app/cms/getFaq): QAResult {faqContent} of the latest "faqs" record. */
    static Object faq(Request req) {
        JsonObject latest = null;
        for (JsonObject f : req.store().list("faqs")) {
            if (latest == null || Store.idOf(f) > Store.idOf(latest)) latest = f;
        }
        if (latest == null) throw Request.fail("暂无常见问题");
        JsonObject answer = new JsonObject();
        answer.addProperty("faqContent", Store.text(latest, "faqContent"));
        return answer;
    }

    /**
     * getLatestVersion (POST app/version/getLatestVersion/{platFrom}/{versionCode}): VersionResult
     * {sysVersion} with the newest version of that platform (1 = Android in the seed data) when it
     * is newer than versionCode; {} (sysVersion null) when the caller is up to date.
     */
    static Object latestVersion(Request req) {
        String platform = String.valueOf(req.pathLong("platFrom"));
        long versionCode = req.pathLong("versionCode");
        JsonObject newest = null;
        for (JsonObject v : req.store().listBy("versions", "platform", platform)) {
            if (newest == null || NewsHandlers.number(v, "versionCode") > NewsHandlers.number(newest, "versionCode")) {
                newest = v;
            }
        }
        JsonObject answer = new JsonObject();
        if (newest != null && NewsHandlers.number(newest, "versionCode") > versionCode) {
            JsonObject sysVersion = new JsonObject();
            sysVersion.addProperty("versionCode", NewsHandlers.number(newest, "versionCode"));
            sysVersion.addProperty("versionName", Store.text(newest, "versionName"));
            sysVersion.addProperty("downloadUrl", Store.text(newest, "downloadUrl"));
            sysVersion.addProperty("description", Store.text(newest, "description"));
            answer.add("sysVersion", sysVersion);
        }
        return answer;
    }
}
