// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistance (申请救助) endpoints of the stand-in backend (HelpModel): "helpRecords"
 * {deptId, partyId, title, name, content, imgs [picture URLs], createBy, createDate, updateBy,
 * updateDate, delFlag}, the HelpRecord fields plus the branch and the member who applied.
 */
final class HelpHandlers {

    /** At most this many pictures on one record. */
    static final int MAX_IMAGES = 9;

    private HelpHandlers() {
    }

    /**
     * getHelpRecordList (POST app/party/HelpRecord/getHelpRecordList, PageRequest; whereMap
     * dept_id, default the user's branch): HelpRecordResult {pageInfo {list, hasNextPage, …}} of
     * the branch's records, newest first. Only the user's own branch or one they administer.
     */
    static Object list(Request req) {
        JsonObject user = req.user();
        String dept = req.where("dept_id");
        long deptId = MeetingHandlers.empty(dept) ? NewsHandlers.number(user, "deptId") : parse(dept.trim());
        if (deptId != NewsHandlers.number(user, "deptId") && !MeetingHandlers.administers(user, deptId)) {
            throw Request.fail("无权查看该支部的救助记录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : req.store().listBy("helpRecords", "deptId", String.valueOf(deptId))) {
            if (!NewsHandlers.deleted(r)) found.add(r);
        }
        NewsHandlers.newestFirst(found);
        return NewsHandlers.wrap("pageInfo", req.page(found));
    }

    /**
     * saveHelpRecord (POST app/party/HelpRecord/saveHelpRecord, a string map {title, name
     * (default the user's real name), content, imgs: the URLs of uploaded pictures (uploadFile's
     * fileRealPath, or paths from "/upload"), joined by "," or as a JSON array text; optional},
     * with id: a change of the user's own record). The record goes to the user's branch.
     */
    static Object save(Request req) {
        JsonObject user = req.user();
        JsonObject body = req.json();
        String title = MeetingHandlers.required(body, "title", "请输入标题");
        String content = MeetingHandlers.required(body, "content", "请输入救助内容");
        if (title.length() > 100) throw Request.fail("标题不能超过100个字");
        String name = Store.text(body, "name");
        if (MeetingHandlers.empty(name)) name = Store.text(user, "realName");
        JsonArray imgs = new JsonArray();
        for (String img : images(Store.text(body, "imgs"))) {
            String url = FileHandlers.keptFileUrl(req, img);
            if (url == null) throw Request.fail("图片不存在，请重新上传");
            imgs.add(url);
        }
        if (imgs.size() > MAX_IMAGES) throw Request.fail("图片不能超过" + MAX_IMAGES + "张");
        long userId = Store.idOf(user);
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("name", name.trim());
        record.addProperty("content", content);
        record.add("imgs", imgs);
        record.addProperty("updateBy", userId);
        record.addProperty("updateDate", now);
        String id = Store.text(body, "id");
        if (!MeetingHandlers.empty(id) && !"0".equals(id.trim())) {
            JsonObject old = req.store().find("helpRecords", parse(id.trim()));
            if (old == null || NewsHandlers.deleted(old) || NewsHandlers.number(old, "partyId") != userId) {
                throw Request.fail("救助记录不存在");
            }
            record.addProperty("id", Store.idOf(old));
            req.store().update("helpRecords", record);
            return null;
        }
        record.addProperty("deptId", NewsHandlers.number(user, "deptId"));
        record.addProperty("partyId", userId);
        record.addProperty("createBy", userId);
        record.addProperty("createDate", now);
        record.addProperty("delFlag", false);
        req.store().insert("helpRecords", record);
        return null;
    }

    /** The picture texts of imgs: a JSON array text or texts joined by ","; blanks dropped. */
    private static List<String> images(String imgs) {
        List<String> out = new ArrayList<>();
        if (MeetingHandlers.empty(imgs)) return out;
        String text = imgs.trim();
        if (text.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) out.add(e.getAsString().trim());
            }
            return out;
        }
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            throw Request.fail("参数错误");
        }
    }
}
