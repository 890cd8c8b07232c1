// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The party map endpoints of the stand-in backend, open to guests: the branches ("depts" with
 * longitude, latitude, address and organizationType: 13 rural, 2 community, 7 office, 12 new
 * economic and social organisations) near a point or by name, a branch's figures and its work
 * display articles. Branches without a position (0/0) are not on the map.
 */
final class MapHandlers {

    /** The radius searched around a point when the call names none, in km. */
    static final double DEFAULT_DISTANCE_KM = 20;

    private MapHandlers() {
    }

    /**
     * getDeptListByGeoPosition (POST app/sys/dept/getDeptListByGeoPosition, {latitude, longitude,
     * optional distance in km (default 20) and type = organizationType}): MapResult {deptList} of
     * the branches within that distance, nearest first.
     */
    static Object nearby(Request req) {
        JsonObject body = req.json();
        final double latitude = coordinate(body, "latitude", 90);
        final double longitude = coordinate(body, "longitude", 180);
        double distance = DEFAULT_DISTANCE_KM;
        String d = Store.text(body, "distance");
        if (!MeetingHandlers.empty(d)) {
            try {
                distance = Double.parseDouble(d.trim());
            } catch (NumberFormatException e) {
                throw Request.fail("参数错误");
            }
        }
        String type = Store.text(body, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dept : located(req.store())) {
            if (!MeetingHandlers.empty(type) && !type.trim().equals(Store.text(dept, "organizationType"))) continue;
            double km = km(latitude, longitude, dept);
            if (km <= distance) {
                dept.addProperty("distance", Math.round(km * 1000) / 1000.0);
                found.add(dept);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        return NewsHandlers.wrap("deptList", NewsHandlers.toArray(found));
    }

    /**
     * getDeptListByName (POST app/sys/dept/getDeptListByName, PageRequest; whereMap name (part of
     * the name), type = organizationType): MapSearchResult {list, hasNextPage, …}, by id.
     */
    static Object byName(Request req) {
        String name = req.where("name");
        String type = req.where("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dept : located(req.store())) {
            if (!MeetingHandlers.empty(name) && !String.valueOf(Store.text(dept, "name")).contains(name.trim())) continue;
            if (!MeetingHandlers.empty(type) && !type.trim().equals(Store.text(dept, "organizationType"))) continue;
            found.add(dept);
        }
        return req.page(found);
    }

    /**
     * getCount (POST app/party/building/map/getCount/{deptId}): CountResult {partyNum, meetingNum,
     * activityNum} of the branch: its members, meetings and activities ("activities" with its
     * deptId), none deleted, cancelled meetings not counted.
     */
    static Object count(Request req) {
        Store store = req.store();
        long deptId = req.pathLong("deptId");
        JsonObject dept = store.find("depts", deptId);
        if (dept == null || NewsHandlers.deleted(dept)) throw Request.fail("党组织不存在");
        String id = String.valueOf(deptId);
        int members = 0;
        for (JsonObject u : store.listBy("users", "deptId", id)) {
            if (!NewsHandlers.deleted(u)) members++;
        }
        int meetings = 0;
        for (JsonObject m : store.listBy("meetings", "deptId", id)) {
            if (!NewsHandlers.deleted(m) && NewsHandlers.number(m, "meetingStatus") != MeetingHandlers.CANCELLED) meetings++;
        }
        int activities = 0;
        for (JsonObject a : store.listBy("activities", "deptId", id)) {
            if (!NewsHandlers.deleted(a)) activities++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("partyNum", members);
        answer.addProperty("meetingNum", meetings);
        answer.addProperty("activityNum", activities);
        return answer;
    }

    /**
     * getWorkDisplayMap (POST app/party/building/map/workDisplayList, PageRequest; whereMap
     * deptId): the branch's work display articles (see BranchHandlers), sortKey create_date or
     * hot_point, newest first by default. NewsDataEntity {articleList}.
     */
    static Object workDisplay(Request req) {
        String deptId = req.where("deptId");
        if (MeetingHandlers.empty(deptId)) throw Request.fail("参数错误");
        List<JsonObject> found = new ArrayList<>();
        long userId = NewsHandlers.optionalUserId(req);
        for (JsonObject a : BranchHandlers.workDisplayArticles(req.store(), userId)) {
            if (deptId.trim().equals(Store.text(a, "deptId"))) found.add(a);
        }
        return NewsHandlers.wrap("articleList", req.page(found));
    }

    /** The branches (copies) not deleted that have a position. */
    private static List<JsonObject> located(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject dept : store.list("depts")) {
            if (NewsHandlers.deleted(dept)) continue;
            if (number(dept, "latitude") == 0 && number(dept, "longitude") == 0) continue;
            out.add(dept);
        }
        return out;
    }

    private static double coordinate(JsonObject body, String field, double limit) {
        String text = Store.text(body, field);
        try {
            double v = Double.parseDouble(String.valueOf(text).trim());
            if (Math.abs(v) <= limit) return v;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Request.fail("位置参数错误");
    }

    private static double number(JsonObject o, String field) {
        String text = Store.text(o, field);
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km from the point to the branch. */
    private static double km(double latitude, double longitude, JsonObject dept) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(number(dept, "latitude"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(number(dept, "longitude") - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
