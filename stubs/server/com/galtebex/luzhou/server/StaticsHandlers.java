// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * The study statistics endpoints of the stand-in backend: reading and watching times
 * ("statistics": {partyId, deptId, articleId, categoryId, articleType "article"/"video",
 * durationTime in seconds, createDate}) and their sums per user.
 */
final class StaticsHandlers {

    /** Months in a RecentTenMonthResult. */
    private static final int MONTHS = 10;

    private StaticsHandlers() {
    }

    /**
     * addStatistic (POST app/cms/addStatistic, {articleId, categoryId, partyId, deptId,
     * durationTime, articleType}): one reading (or watching) time. Guests may report too: the
     * reader is the token user, else the partyId of the map (guests send none).
     */
    static Object add(Request req) {
        JsonObject body = req.json();
        long duration = NewsHandlers.number(body, "durationTime");
        if (duration < 0 || Store.text(body, "durationTime") == null) throw Request.fail("参数错误");
        long partyId = NewsHandlers.optionalUserId(req);
        if (partyId == 0) partyId = NewsHandlers.number(body, "partyId");
        JsonObject party = partyId == 0 ? null : req.store().find("users", partyId);
        JsonObject record = new JsonObject();
        record.addProperty("partyId", partyId);
        record.addProperty("deptId", party != null ? NewsHandlers.number(party, "deptId") : NewsHandlers.number(body, "deptId"));
        record.addProperty("articleId", NewsHandlers.number(body, "articleId"));
        record.addProperty("categoryId", Store.text(body, "categoryId"));
        record.addProperty("articleType", Store.text(body, "articleType"));
        record.addProperty("durationTime", duration);
        record.addProperty("createDate", System.currentTimeMillis());
        req.store().insert("statistics", record);
        return null;
    }

    /**
     * getDurationTimeForAll (POST app/cms/getDurationTimeForAll, {partyId, type}): StudyTotalTime
     * {data} = the token user's seconds of that type (all types when none is given).
     */
    static Object total(Request req) {
        long userId = req.userId();
        String type = Store.text(req.json(), "type");
        long sum = 0;
        for (JsonObject r : req.store().listBy("statistics", "partyId", String.valueOf(userId))) {
            if (type == null || type.equals(Store.text(r, "articleType"))) sum += NewsHandlers.number(r, "durationTime");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("data", sum);
        return answer;
    }

    /**
     * getDurationTimeForYear (POST app/cms/getDurationTimeForYear, {partyId, type}):
     * RecentTenMonthResult {data} = the token user's seconds of that type in each of the last ten
     * months, oldest first, as MonthReadingTime {month "yyyy-MM", durationTime}.
     */
    static Object recentMonths(Request req) {
        long userId = req.userId();
        String type = Store.text(req.json(), "type");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, 1 - MONTHS);
        long[] bounds = new long[MONTHS + 1];
        String[] names = new String[MONTHS];
        for (int i = 0; i <= MONTHS; i++) {
            bounds[i] = c.getTimeInMillis();
            if (i < MONTHS) {
                names[i] = String.format(Locale.ROOT, "%04d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            }
            c.add(Calendar.MONTH, 1);
        }
        long[] sums = new long[MONTHS];
        for (JsonObject r : req.store().listBy("statistics", "partyId", String.valueOf(userId))) {
            if (type != null && !type.equals(Store.text(r, "articleType"))) continue;
            long at = NewsHandlers.number(r, "createDate");
            for (int i = 0; i < MONTHS; i++) {
                if (at >= bounds[i] && at < bounds[i + 1]) sums[i] += NewsHandlers.number(r, "durationTime");
            }
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < MONTHS; i++) {
            JsonObject month = new JsonObject();
            month.addProperty("month", names[i]);
            month.addProperty("durationTime", (float) sums[i]);
            data.add(month);
        }
        return NewsHandlers.wrap("data", data);
    }
}
