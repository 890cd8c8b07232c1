// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The 我要入党 endpoint of the stand-in backend (JoinPartyModel): applications to join the party
 * in "joinApplications" {realName, idcard, sex (1 男, 2 女), national and education (details of
 * the "nation" and "education" dictionaries) with their names, collagesMajors, birthday (epoch
 * ms), phone, address, isReturnWorkers ("1" 是, "0" 否), partyId (the user, 0 for a guest),
 * status "0" submitted, createDate}.
 */
final class JoinPartyHandlers {

    private JoinPartyHandlers() {
    }

    /**
     * joinParty (POST app/partyDevelop/member/develop/save, a string map {realName, idcard, sex,
     * national, collagesMajors, education, birthday "yyyy-MM-dd", phone, address, isReturnWorkers
     * "0"/"1"}). Open to guests; one open application per ID card number, none for a member's.
     */
    static Object save(Request req) {
        Store store = req.store();
        JsonObject body = req.json();
        String realName = MeetingHandlers.required(body, "realName", "请填写姓名");
        String idcard = MeetingHandlers.required(body, "idcard", "请填写身份证").toUpperCase(Locale.US);
        if (!idcard.matches("\\d{17}[\\dX]")) throw Request.fail("身份证号格式不正确");
        String sex = MeetingHandlers.required(body, "sex", "请选择性别");
        if (!"1".equals(sex) && !"2".equals(sex)) throw Request.fail("请选择性别");
        String national = MeetingHandlers.required(body, "national", "请选择民族");
        String nationName = dictionaryName(store, "nation", national);
        if (nationName == null) throw Request.fail("请选择民族");
        String college = MeetingHandlers.required(body, "collagesMajors", "请填写毕业院校及专业");
        String education = MeetingHandlers.required(body, "education", "请选择学历");
        String educationName = dictionaryName(store, "education", education);
        if (educationName == null) throw Request.fail("请选择学历");
        long birthday = birthday(MeetingHandlers.required(body, "birthday", "请选择出生日期"));
        String phone = MeetingHandlers.required(body, "phone", "请填写电话号码");
        if (!phone.matches("[0-9+\\- ]{7,20}")) throw Request.fail("电话号码格式不正确");
        String address = MeetingHandlers.required(body, "address", "请填写地址");
        String back = MeetingHandlers.required(body, "isReturnWorkers", "请选择是否返乡农民工");
        if (!"0".equals(back) && !"1".equals(back)) throw Request.fail("请选择是否返乡农民工");
        synchronized (store) {
            for (JsonObject u : store.listBy("users", "idcard", idcard)) {
                if (!NewsHandlers.deleted(u)) throw Request.fail("该身份证号已是党员");
            }
            for (JsonObject a : store.listBy("joinApplications", "idcard", idcard)) {
                if (!NewsHandlers.deleted(a)) throw Request.fail("该身份证号已提交过入党申请");
            }
            JsonObject application = new JsonObject();
            application.addProperty("realName", realName);
            application.addProperty("idcard", idcard);
            application.addProperty("sex", sex);
            application.addProperty("sexName", "1".equals(sex) ? "男" : "女");
            application.addProperty("national", national);
            application.addProperty("nationName", nationName);
            application.addProperty("collagesMajors", college);
            application.addProperty("education", education);
            application.addProperty("educationName", educationName);
            application.addProperty("birthday", birthday);
            application.addProperty("phone", phone);
            application.addProperty("address", address);
            application.addProperty("isReturnWorkers", back);
            application.addProperty("partyId", NewsHandlers.optionalUserId(req));
            application.addProperty("status", "0");
            application.addProperty("createDate", System.currentTimeMillis());
            application.addProperty("delFlag", false);
            store.insert("joinApplications", application);
        }
        return null;
    }

    /** The detailName of a dictionary entry, or null when the code has no such detail. */
    private static String dictionaryName(Store store, String code, String detail) {
        for (JsonObject e : store.listBy("dictionaries", "code", code)) {
            if (detail.equals(Store.text(e, "detail"))) return Store.text(e, "detailName");
        }
        return null;
    }

    /** "yyyy-MM-dd" as epoch ms; a failure answer for other text or a day to come. */
    private static long birthday(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        Date day;
        try {
            day = format.parse(text);
        } catch (ParseException e) {
            throw Request.fail("出生日期格式不正确");
        }
        if (day.getTime() > System.currentTimeMillis()) throw Request.fail("出生日期不正确");
        return day.getTime();
    }
}
