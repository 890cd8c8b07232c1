// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The party dues endpoints of the stand-in backend (PartyFeeModel). What each member owes and has
 * paid per month is in "partyDues" ({partyId, deptId, year, month, payable, paid}, the records
 * BranchHandlers' report counts); a member's current fee is the payable of their latest month.
 * Each payment is an order in "partyPayOrders" ({deptId, payOrder, year, month, actualPayDues,
 * payPic, remark, paymentState "1" paid, extra (a back-payment, 补缴), members [{partyId,
 * money}], createBy, createDate}). Managing the branch's dues (members, fees, payments, records)
 * is for the branch committee (position 2 to 7, as Authority.isCommittee); it is always the
 * user's own branch.
 */
final class FeeHandlers {

    /** PartyPayDues.paymentState of a paid order. */
    static final String PAID = "1";

    private FeeHandlers() {
    }

    /**
     * getDeptPayAll (POST app/shanxi/pay/getDeptPayAll, {payMonth?}): TotalFee {deptPayAll}, the
     * dues paid in the branch in that month ("yyyy-MM"), that year ("yyyy") or, without payMonth,
     * in all.
     */
    static Object deptPayAll(Request req) {
        JsonObject user = committee(req);
        int[] period = period(Store.text(req.json(), "payMonth"));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject d : req.store().listBy("partyDues", "deptId", deptOf(user))) {
            if (in(period, (int) NewsHandlers.number(d, "year"), (int) NewsHandlers.number(d, "month"))) {
                paid = paid.add(money(d, "paid"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("deptPayAll", paid.setScale(2, RoundingMode.HALF_UP).doubleValue());
        return answer;
    }

    /**
     * getMember (POST app/shanxi/pay/getMember): PartyMemberResult {memberList} of the branch's
     * members {memberId, memberName, name, payMoney (the member's current fee, 0 when none is
     * set)}.
     */
    static Object members(Request req) {
        JsonObject user = committee(req);
        Store store = req.store();
        JsonArray list = new JsonArray();
        for (JsonObject m : branchMembers(store, deptOf(user))) {
            list.add(partyMember(m, fee(store, Store.idOf(m)).doubleValue()));
        }
        return NewsHandlers.wrap("memberList", list);
    }

    /**
     * savePayMember (POST app/shanxi/pay/savePayMember, ParamSetPartyFee {payMemberList [{memberId,
     * payMoney}]}): sets each member's fee, the payable of their dues this month (a new record,
     * nothing paid, when there is none).
     */
    static Object setFees(Request req) {
        JsonObject user = committee(req);
        Store store = req.store();
        List<JsonObject> given = memberList(req.json());
        if (given.isEmpty()) throw Request.fail("请选择党员");
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        synchronized (store) {
            Map<JsonObject, BigDecimal> fees = new LinkedHashMap<>();
            for (JsonObject p : given) {
                JsonObject member = branchMember(store, user, NewsHandlers.number(p, "memberId"));
                BigDecimal fee = amount(Store.text(p, "payMoney"));
                if (fee == null || fee.signum() < 0) throw Request.fail("党费金额不正确");
                fees.put(member, fee);
            }
            for (Map.Entry<JsonObject, BigDecimal> e : fees.entrySet()) {
                JsonObject dues = dues(store, Store.idOf(e.getKey()), year, month);
                if (dues == null) {
                    dues = newDues(e.getKey(), year, month);
                    dues.addProperty("payable", e.getValue().doubleValue());
                    store.insert("partyDues", dues);
                } else {
                    JsonObject change = new JsonObject();
                    change.addProperty("id", Store.idOf(dues));
                    change.addProperty("payable", e.getValue().doubleValue());
                    store.update("partyDues", change);
                }
            }
        }
        return null;
    }

    /**
     * savePay (POST app/shanxi/pay/savePay, ParamPay {payMemberList [{memberId, payMoney}],
     * payMonth "yyyy-MM", actualPayDues, payPic (an uploaded file, optional), remark}): the
     * selected members pay their dues of that month, each payMoney (their fee when 0); a member
     * whose month is paid already fails the whole payment. Saves a paid order.
     */
    static Object pay(Request req) {
        return pay(req, false);
    }

    /**
     * savePayExtra (POST app/shanxi/pay/savePayExtra, ParamPay as savePay): a back-payment, each
     * selected member pays what they still owe for that month (see getExtraMember). Saves a paid
     * order marked extra.
     */
    static Object payExtra(Request req) {
        return pay(req, true);
    }

    private static Object pay(Request req, boolean extra) {
        JsonObject user = committee(req);
        Store store = req.store();
        JsonObject body = req.json();
        int[] month = month(Store.text(body, "payMonth"));
        BigDecimal total = amount(Store.text(body, "actualPayDues"));
        if (total == null || total.signum() <= 0) throw Request.fail("请输入金额");
        String pic = Store.text(body, "payPic");
        String picUrl = null;
        if (!MeetingHandlers.empty(pic)) {
            picUrl = FileHandlers.keptFileUrl(req, pic);
            if (picUrl == null) throw Request.fail("缴费凭证不存在，请重新上传");
        }
        List<JsonObject> given = memberList(body);
        if (given.isEmpty()) throw Request.fail("请选择缴费人员");
        String monthName = month[0] + "年" + month[1] + "月";
        synchronized (store) {
            Map<Long, JsonObject> members = new LinkedHashMap<>();
            Map<Long, BigDecimal> amounts = new LinkedHashMap<>();
            for (JsonObject p : given) {
                JsonObject member = branchMember(store, user, NewsHandlers.number(p, "memberId"));
                long id = Store.idOf(member);
                if (members.containsKey(id)) continue;
                JsonObject dues = dues(store, id, month[0], month[1]);
                BigDecimal owed = dues == null ? BigDecimal.ZERO : money(dues, "payable").subtract(money(dues, "paid"));
                BigDecimal amount;
                if (extra) {
                    if (dues == null || owed.signum() <= 0) {
                        throw Request.fail(Store.text(member, "realName") + monthName + "的党费无需补缴");
                    }
                    amount = owed;
                } else {
                    if (dues != null && owed.signum() <= 0 && money(dues, "payable").signum() > 0) {
                        throw Request.fail(Store.text(member, "realName") + monthName + "的党费已缴纳");
                    }
                    amount = amount(Store.text(p, "payMoney"));
                    if (amount == null || amount.signum() <= 0) amount = fee(store, id);
                    if (amount.signum() <= 0) throw Request.fail(Store.text(member, "realName") + "未设置党费");
                }
                members.put(id, member);
                amounts.put(id, amount);
            }
            JsonArray paid = new JsonArray();
            for (Map.Entry<Long, JsonObject> e : members.entrySet()) {
                BigDecimal amount = amounts.get(e.getKey());
                record(store, e.getValue(), month[0], month[1], amount);
                JsonObject m = new JsonObject();
                m.addProperty("partyId", e.getKey());
                m.addProperty("money", amount.doubleValue());
                paid.add(m);
            }
            saveOrder(store, user, month, total, picUrl, Store.text(body, "remark"), extra, paid);
        }
        return null;
    }

    /**
     * savePartyFee (POST app/shanxi/pay/payMember/save, {payMonth "yyyy-MM", payMoney}): the user
     * pays their own dues of that month (PartyFee2Activity); fails when that month is paid.
     * Saves a paid order of that one member.
     */
    static Object payOwn(Request req) {
        JsonObject user = req.user();
        Store store = req.store();
        JsonObject body = req.json();
        int[] month = month(Store.text(body, "payMonth"));
        BigDecimal amount = amount(Store.text(body, "payMoney"));
        if (amount == null || amount.signum() <= 0) throw Request.fail("请输入金额");
        synchronized (store) {
            JsonObject dues = dues(store, Store.idOf(user), month[0], month[1]);
            if (dues != null && money(dues, "payable").signum() > 0
                    && money(dues, "paid").compareTo(money(dues, "payable")) >= 0) {
                throw Request.fail(month[0] + "年" + month[1] + "月的党费已缴纳");
            }
            record(store, user, month[0], month[1], amount);
            JsonArray paid = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("partyId", Store.idOf(user));
            m.addProperty("money", amount.doubleValue());
            paid.add(m);
            saveOrder(store, user, month, amount, null, null, false, paid);
        }
        return null;
    }

    /**
     * getDeptPay (POST app/shanxi/pay/getDeptPay, {payMonth}: a year "yyyy", as
     * PartyFeeRecordActivity sends, or a month "yyyy-MM"; none = all): PartyFeeRecordList
     * {partyPayDuesList} of the branch's payments (not back-payments) of that period, latest
     * first.
     */
    static Object records(Request req) {
        return records(req, false);
    }

    /** getDeptPayExtra (POST app/shanxi/pay/getDeptPayExtra, as getDeptPay): the back-payments. */
    static Object extraRecords(Request req) {
        return records(req, true);
    }

    private static Object records(Request req, boolean extra) {
        JsonObject user = committee(req);
        int[] period = period(Store.text(req.json(), "payMonth"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : req.store().listBy("partyPayOrders", "deptId", deptOf(user))) {
            if (NewsHandlers.deleted(o) || isExtra(o) != extra) continue;
            if (!in(period, (int) NewsHandlers.number(o, "year"), (int) NewsHandlers.number(o, "month"))) continue;
            found.add(o);
        }
        NewsHandlers.newestFirst(found);
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(payDues(o));
        return NewsHandlers.wrap("partyPayDuesList", list);
    }

    /**
     * getPayDetail (POST app/shanxi/pay/getPayDetail/{payId}): PartyFeeDetailResult {partyPayDues,
     * payMemberList [{memberId, memberName, name, money}]} of one payment of the branch.
     */
    static Object detail(Request req) {
        JsonObject user = committee(req);
        Store store = req.store();
        JsonObject order = store.find("partyPayOrders", req.pathLong("payId"));
        if (order == null || NewsHandlers.deleted(order) || !deptOf(user).equals(Store.text(order, "deptId"))) {
            throw Request.fail("缴费记录不存在");
        }
        JsonArray members = new JsonArray();
        JsonElement paid = order.get("members");
        if (paid != null && paid.isJsonArray()) {
            for (JsonElement e : paid.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                JsonObject member = store.find("users", NewsHandlers.number(m, "partyId"));
                JsonObject item = partyMember(member, money(m, "money").doubleValue());
                item.addProperty("memberId", NewsHandlers.number(m, "partyId"));
                item.addProperty("money", money(m, "money").doubleValue());
                members.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("partyPayDues", payDues(order));
        answer.add("payMemberList", members);
        return answer;
    }

    /**
     * getExtraMember (POST app/shanxi/pay/getExtraMember, {payMonth "yyyy-MM"}):
     * SupplementaryResult {extraMemberList} of the branch's members who still owe dues of that
     * month, payMoney what they owe.
     */
    static Object extraMembers(Request req) {
        JsonObject user = committee(req);
        Store store = req.store();
        int[] month = month(Store.text(req.json(), "payMonth"));
        JsonArray list = new JsonArray();
        for (JsonObject m : branchMembers(store, deptOf(user))) {
            JsonObject dues = dues(store, Store.idOf(m), month[0], month[1]);
            if (dues == null) continue;
            BigDecimal owed = money(dues, "payable").subtract(money(dues, "paid"));
            if (owed.signum() > 0) list.add(partyMember(m, owed.doubleValue()));
        }
        return NewsHandlers.wrap("extraMemberList", list);
    }

    /**
     * getSign (POST app/icbc/getIcbcSignTest): SignResult {icbcPay {interfaceName,
     * interfaceVersion, tranData, merSignMsg, merCert}}, a made-up signed request for the user
     * (tranData base64 text, merSignMsg its base64 SHA-256; nothing a bank would accept).
     */
    static Object sign(Request req) {
        long userId = req.userId();
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String tran = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><B2CReq><interfaceName>ICBC_STANDIN_PAY"
                + "</interfaceName><orderDate>" + time + "</orderDate><merID>STANDIN000</merID><userID>"
                + userId + "</userID></B2CReq>";
        byte[] tranBytes = tran.getBytes(StandardCharsets.UTF_8);
        JsonObject pay = new JsonObject();
        pay.addProperty("interfaceName", "ICBC_STANDIN_PAY");
        pay.addProperty("interfaceVersion", "1.0.0.0");
        pay.addProperty("tranData", Base64.getEncoder().encodeToString(tranBytes));
        pay.addProperty("merSignMsg", Base64.getEncoder().encodeToString(sha256(tranBytes)));
        pay.addProperty("merCert", Base64.getEncoder().encodeToString(
                "stand-in merchant certificate".getBytes(StandardCharsets.UTF_8)));
        return NewsHandlers.wrap("icbcPay", pay);
    }

    /** The logged-in user (a copy) when on the branch committee; a failure answer otherwise. */
    private static JsonObject committee(Request req) {
        JsonObject user = req.user();
        long position = NewsHandlers.number(user, "position");
        if (position < 2 || position > 7) throw Request.fail("该功能只能支部管理员使用");
        return user;
    }

    private static String deptOf(JsonObject user) {
        return String.valueOf(NewsHandlers.number(user, "deptId"));
    }

    /** The branch's members (copies, not deleted), by id. */
    private static List<JsonObject> branchMembers(Store store, String deptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.listBy("users", "deptId", deptId)) {
            if (!NewsHandlers.deleted(u)) out.add(u);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.idOf(a), Store.idOf(b));
            }
        });
        return out;
    }

    /** The member with this id when in the user's branch; a failure answer otherwise. */
    private static JsonObject branchMember(Store store, JsonObject user, long id) {
        JsonObject member = store.find("users", id);
        if (member == null || NewsHandlers.deleted(member)) throw Request.fail("党员不存在");
        if (!deptOf(user).equals(deptOf(member))) throw Request.fail(Store.text(member, "realName") + "不是本支部党员");
        return member;
    }

    /** A PartyMember {memberId, memberName, name, payMoney} of a user record (null: an unknown member). */
    private static JsonObject partyMember(JsonObject member, double payMoney) {
        JsonObject item = new JsonObject();
        String name = member == null ? "" : Store.text(member, "realName");
        item.addProperty("memberId", member == null ? 0 : Store.idOf(member));
        item.addProperty("memberName", name);
        item.addProperty("name", name);
        item.addProperty("payMoney", payMoney);
        return item;
    }

    /** The member's dues record of that month (a copy), or null. */
    private static JsonObject dues(Store store, long partyId, int year, int month) {
        for (JsonObject d : store.listBy("partyDues", "partyId", String.valueOf(partyId))) {
            if (NewsHandlers.number(d, "year") == year && NewsHandlers.number(d, "month") == month) return d;
        }
        return null;
    }

    /** The member's current fee: the payable of their latest month with dues (0 when none). */
    private static BigDecimal fee(Store store, long partyId) {
        JsonObject latest = null;
        for (JsonObject d : store.listBy("partyDues", "partyId", String.valueOf(partyId))) {
            if (latest == null || key(d) > key(latest)) latest = d;
        }
        return latest == null ? BigDecimal.ZERO : money(latest, "payable");
    }

    private static long key(JsonObject dues) {
        return NewsHandlers.number(dues, "year") * 100 + NewsHandlers.number(dues, "month");
    }

    private static JsonObject newDues(JsonObject member, int year, int month) {
        JsonObject dues = new JsonObject();
        dues.addProperty("partyId", Store.idOf(member));
        dues.addProperty("deptId", NewsHandlers.number(member, "deptId"));
        dues.addProperty("year", year);
        dues.addProperty("month", month);
        dues.addProperty("payable", 0.0);
        dues.addProperty("paid", 0.0);
        return dues;
    }

    /**
     * Adds a payment to the member's dues of that month: paid grows by amount; a month without
     * dues (or with payable 0) gets the member's fee as payable, or the amount when no fee is set.
     */
    private static void record(Store store, JsonObject member, int year, int month, BigDecimal amount) {
        long id = Store.idOf(member);
        JsonObject dues = dues(store, id, year, month);
        if (dues == null) {
            BigDecimal fee = fee(store, id);
            dues = newDues(member, year, month);
            dues.addProperty("payable", (fee.signum() > 0 ? fee : amount).doubleValue());
            dues.addProperty("paid", amount.doubleValue());
            store.insert("partyDues", dues);
            return;
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(dues));
        if (money(dues, "payable").signum() <= 0) change.addProperty("payable", amount.doubleValue());
        change.addProperty("paid", money(dues, "paid").add(amount).doubleValue());
        store.update("partyDues", change);
    }

    /** Saves a paid order; its number is "DF" + the day + the id. */
    private static void saveOrder(Store store, JsonObject user, int[] month, BigDecimal total, String pic,
                                  String remark, boolean extra, JsonArray members) {
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("deptId", NewsHandlers.number(user, "deptId"));
        order.addProperty("year", month[0]);
        order.addProperty("month", month[1]);
        order.addProperty("actualPayDues", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("payPic", pic == null ? "" : pic);
        order.addProperty("remark", remark == null ? "" : remark);
        order.addProperty("paymentState", PAID);
        order.addProperty("extra", extra);
        order.add("members", members);
        order.addProperty("createBy", Store.idOf(user));
        order.addProperty("createDate", now);
        order.addProperty("updateBy", Store.idOf(user));
        order.addProperty("updateDate", now);
        order.addProperty("delFlag", false);
        JsonObject saved = store.insert("partyPayOrders", order);
        JsonObject number = new JsonObject();
        number.addProperty("id", Store.idOf(saved));
        number.addProperty("payOrder", "DF" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now))
                + String.format(Locale.US, "%04d", Store.idOf(saved)));
        store.update("partyPayOrders", number);
    }

    /** PartyPayDues of an order: its fields but the members, payMonth as the month's first moment. */
    private static JsonObject payDues(JsonObject order) {
        JsonObject dues = order.deepCopy();
        dues.remove("members");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set((int) NewsHandlers.number(order, "year"), (int) NewsHandlers.number(order, "month") - 1, 1);
        dues.addProperty("payMonth", c.getTimeInMillis());
        return dues;
    }

    private static boolean isExtra(JsonObject order) {
        JsonElement extra = order.get("extra");
        return extra != null && extra.isJsonPrimitive() && extra.getAsBoolean();
    }

    /** {year, month} of "yyyy-MM"; a failure answer otherwise. */
    private static int[] month(String text) {
        int[] period = period(text);
        if (period == null || period[1] == 0) throw Request.fail("请选择缴费月份");
        return period;
    }

    /**
     * {year, month} of "yyyy-MM", {year, 0} of "yyyy", null when empty (every period); a failure
     * answer for other text.
     */
    private static int[] period(String text) {
        if (MeetingHandlers.empty(text)) return null;
        String t = text.trim();
        if (t.matches("\\d{4}")) return new int[]{Integer.parseInt(t), 0};
        if (t.matches("\\d{4}-\\d{1,2}")) {
            int month = Integer.parseInt(t.substring(5));
            if (month >= 1 && month <= 12) return new int[]{Integer.parseInt(t.substring(0, 4)), month};
        }
        throw Request.fail("月份格式错误");
    }

    private static boolean in(int[] period, int year, int month) {
        return period == null || period[0] == year && (period[1] == 0 || period[1] == month);
    }

    /** A money field as an exact decimal (0 when missing). */
    private static BigDecimal money(JsonObject record, String field) {
        BigDecimal v = amount(Store.text(record, field));
        return v == null ? BigDecimal.ZERO : v;
    }

    /** Money text as a decimal, or null when it is not a number. */
    private static BigDecimal amount(String text) {
        if (MeetingHandlers.empty(text)) return null;
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** payMemberList of a ParamPay / ParamSetPartyFee body (empty when missing). */
    private static List<JsonObject> memberList(JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = body.get("payMemberList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
