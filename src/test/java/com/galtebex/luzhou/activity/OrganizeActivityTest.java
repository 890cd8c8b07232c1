/*
 * Tests the organisation-life screen and the forms it opens, working against the fake server's
 * store. Before each test, the ids already present in the activity collections are recorded, and
 * afterwards every record with an id not in that record is deleted. Records the app creates are
 * removed this way too, but edits to seed records are not undone. Helpers insert activities,
 * sign-ups and sign-in sheets straight into the store. Other helpers tap a row, read the actions
 * its dialog offers, and run the close form under a controller so it can be paused while a member
 * picker is open and resumed afterwards.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.dialogShows;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.returnResult;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 组织活动 (OrganizeActivity, the 支部建设 tab's 组织生活): the activity list, its filters and the
 * actions of a tapped row (detail, attendees, sign-up, modify, start, cancel, end with attendance
 * and sign-in photos, attendance record, situation record), and the add/modify form. zhangwei
 * (id 1) is 书记 of branch 1, whose members are 张伟, 李娜 (2), 陈静 (5) and 刘洋 (4, flowing out);
 * wangqiang (3) is a plain member of branch 2. The tests that change activities work on
 * activities of their own, removed after each test.
 */
public class OrganizeActivityTest extends AppTest {

    /** 2031-01-01 09:00 UTC: later than every seed activity, so such an activity is listed first. */
    private static final long START = 1925024400000L;
    /**
     * One hour in milliseconds, used to derive end and deadline times from START and to check
     * durations.
     */
    private static final long HOUR = 3600_000L;
    /**
     * The store collections a test can add to, either directly or through the app. These are
     * snapshotted before each test and cleaned after it.
     */
    private static final String[] ACTIVITY_DATA =
            {"activities", "activityJoins", "activityLeaves", "activityAttendances", "activityDocuments"};
    /**
     * Branch 1's seed activities in the order the list shows them, latest first. This is also the
     * full list once every filter is cleared.
     */
    private static final List<String> BRANCH_ONE = Arrays.asList("示例主题党日志愿服务活动", "示例红色教育基地参观",
            "示例义务植树活动", "示例党史学习交流会");

    /**
     * The ids present in each of the ACTIVITY_DATA collections before the test ran, keyed by
     * collection name.
     */
    private Map<String, Set<Long>> seeded;

    @Before
    public void rememberTheActivityData() {
        seeded = new HashMap<>();
        for (String name : ACTIVITY_DATA) {
            // Only ids are kept, so cleanup compares records by identity and not by content.
            seeded.put(name, server.store().list(name).stream().map(Store::idOf).collect(Collectors.toSet()));
        }
    }

    @After
    public void removeTheTestsActivityData() {
        for (String name : ACTIVITY_DATA) {
            for (JsonObject record : server.store().list(name)) {
                // Any record whose id was not present before the test is deleted. That covers
                // records inserted by the helpers and records the app wrote, such as sign-ups,
                // attendance and uploaded photos.
                if (!seeded.get(name).contains(Store.idOf(record))) server.store().delete(name, Store.idOf(record));
            }
        }
    }

    /** An activity of the branch published by zhangwei, starting at START; returns its id. */
    private static long activity(String title, long deptId, int status) {
        // The activity runs from START for two hours, and its sign-up deadline is 24 hours before
        // START. With START at 2031-01-01 09:00, the deadline is 2030-12-31 09:00, as the modify
        // test expects.
        JsonObject activity = new JsonObject();
        activity.addProperty("activitiesTitle", title);
        activity.addProperty("activitiesAddress", "社区服务中心三楼");
        activity.addProperty("activitiesContent", "测试活动。");
        activity.addProperty("startTime", START);
        activity.addProperty("endTime", START + 2 * HOUR);
        activity.addProperty("activitiesDeadline", START - 24 * HOUR);
        // A limit of 10 is what produces the "报名:1/10" text after one sign-up and the refusal when
        // the limit is lowered to 1 below two sign-ups.
        activity.addProperty("personLimit", 10);
        activity.addProperty("situationRecord", "");
        // Going by these tests, status 1 is listed as not started, 2 as in progress (进行中), 3 as
        // ended (已结束) and 4 as cancelled (已取消).
        activity.addProperty("activitiesStatus", status);
        activity.addProperty("deptId", deptId);
        activity.addProperty("createBy", 1);
        activity.addProperty("delFlag", false);
        return Store.idOf(server.store().insert("activities", activity));
    }

    /**
     * Signs the member up for the activity directly in the store, so the close form and the limit
     * check have sign-ups to work with.
     */
    private static void join(long actId, long member) {
        JsonObject join = new JsonObject();
        join.addProperty("actId", actId);
        join.addProperty("partyId", member);
        server.store().insert("activityJoins", join);
    }

    /**
     * Stores a sign-in photo of kind "sign" for the activity, so the close form has the sheet it
     * requires and shows it as one grid item.
     */
    private static void signInSheet(long actId) {
        JsonObject photo = new JsonObject();
        photo.addProperty("actId", actId);
        photo.addProperty("kind", "sign");
        photo.addProperty("attachmentName", "签到表");
        photo.addProperty("attachmentRelativePath", server.baseUrl() + "upload/meeting1-sign.png");
        photo.addProperty("createBy", 1);
        server.store().insert("activityDocuments", photo);
    }

    /** The list as the 支部建设 tab's 组织生活 opens it, once its first page is shown. */
    private static OrganizeActivity activityList() {
        OrganizeActivity list = open(OrganizeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeActivity.class));
        // The list fetches its rows from the server asynchronously, so this waits until at least
        // one title is read.
        idleUntil(() -> !titles(list).isEmpty());
        return list;
    }

    /** The titles of the listed activities, in order, read off the rows while scrolling down. */
    private static List<String> titles(Activity screen) {
        return listedTitles(screen, R.id.item_organize_title);
    }

    /** The row of the activity, scrolled into view. */
    private static View row(Activity screen, String title) {
        return listedRow(screen, R.id.item_organize_title, title);
    }

    private static List<String> texts(View view) {
        return ThreeMeetingsActivityTest.texts(view);
    }

    /** Taps the activity's row; returns the actions its dialog offers. */
    private static List<String> actionsOf(Activity list, String title) {
        row(list, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's actions are read from the first `ListView` in its window, and each adapter
        // item is turned into text with `String.valueOf`.
        ListView items = find(dialog.getWindow().getDecorView(), ListView.class, null);
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) actions.add(String.valueOf(items.getAdapter().getItem(i)));
        return actions;
    }

    /** Taps the activity's row and the action in its dialog. */
    private static void act(Activity list, String title, String action) {
        // The assertion means a missing action fails here, with the offered actions checked,
        // rather than as a failed tap inside the dialog.
        assertTrue(actionsOf(list, title).contains(action));
        clickInDialog(action);
    }

    /** Waits for the screen the list starts once the server has answered. */
    private static void startedFrom(Activity caller, Class<? extends Activity> screen) {
        // Peeking leaves the started intent in place, so `follow` or `getNextStartedActivity` can
        // still take it once the server has answered and the screen starts.
        idleUntil(() -> shadowOf(caller).peekNextStartedActivity() != null
                && screen.getName().equals(shadowOf(caller).peekNextStartedActivity().getComponent().getClassName()));
    }

    /** The close form started by the list, kept running by a controller so it can be paused and resumed. */
    private static ActivityController<EndActivity> closeForm(OrganizeActivity list, String title) {
        act(list, title, "结束活动");
        startedFrom(list, EndActivity.class);
        // The close form is built from the list's intent and run through setup, which creates,
        // starts and resumes it. Keeping the controller lets `choose` pause and resume it later.
        return Robolectric.buildActivity(EndActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** Taps the row's 选择, ticks the members on the picker that opens and goes back to the form. */
    private static void choose(ActivityController<EndActivity> form, int select, String... members) {
        // Tapping 选择 starts the member picker. The form is then paused and stopped, as the
        // platform would do when the picker covers it.
        form.get().findViewById(select).performClick();
        form.pause().stop();
        EndJoinUserSelectActivity picker = (EndJoinUserSelectActivity) follow(form.get());
        for (String member : members) click(picker, member);
        picker.onBackPressed();
        // After the picker closes, the form's restart, start and resume callbacks run as on a real
        // return, and the looper is idled so that work posted from them finishes.
        form.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day and a time in the platform dialogs the form's picker shows, and confirms both. */
    private static void pickTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months start at 0, so a calendar month such as 3 is passed as 2.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time dialog is only looked up after the date is confirmed and the looper idled,
        // because the form shows it as the second step.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text inside the view (a tab of the main screen, an entry of the 支部建设 grid), as a finger would. */
    static void tap(View within, String text) {
        // The text's own view may not be clickable, so the loop climbs through parents until it
        // reaches the clickable one, as a finger tap would.
        View view = find(within, TextView.class, text);
        assertTrue("no " + text + " in " + texts(within), view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static long statusOf(long actId) {
        // Reads the status stored on the server, not the one shown in the list, to check what the
        // app actually saved.
        return server.store().find("activities", actId).get("activitiesStatus").getAsLong();
    }

    @Test
    public void theBranchTabsOrganisationLifeListsTheActivitiesLatestFirst() {
        login("zhangwei", "123456");
        MainActivity main = open(MainActivity.class, new Intent());
        // The 支部建设 tab is chosen before its grid, because the grid's entry is looked up inside the
        // tab's layout.
        tap(main.findViewById(R.id.main_tab), "支部建设");

        tap(main.findViewById(R.id.branch_con_functions_list), "组织生活");
        OrganizeActivity list = (OrganizeActivity) follow(main);
        // The wait is for the full branch 1 count, because the first rows can appear before the
        // whole page has loaded.
        idleUntil(() -> titles(list).size() == BRANCH_ONE.size());
        assertEquals(BRANCH_ONE, titles(list));
        // A row shows its title, status, start time, address, sign-ups out of the limit, and the
        // sign-up deadline, in that order.
        assertEquals(Arrays.asList("示例主题党日志愿服务活动", "未开始", "时间:2030-03-01 01:00", "地址:示例社区广场",
                "报名:1/20", "截止:2030-02-27 10:00"), texts(row(list, "示例主题党日志愿服务活动")));
        assertTrue(texts(row(list, "示例红色教育基地参观")).contains("进行中"));
        assertTrue(texts(row(list, "示例党史学习交流会")).contains("已结束"));
        // zhangwei, the branch secretary, is offered 新增, which the plain-member test expects to be
        // absent.
        assertTrue(AppTest.texts(list).contains("新增"));
    }

    @Test
    public void theStatusFilterListsOnlyActivitiesInThatStatus() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        click(list, "全部");
        // The status filter opens as a popup window, so its options are looked up in the latest
        // popup's content rather than in the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View ended = find(popup, TextView.class, "已结束");
        while (!ended.isClickable()) ended = (View) ended.getParent();
        ended.performClick();
        idleUntil(() -> titles(list).equals(Arrays.asList("示例党史学习交流会")));
        // The filter's label switches to the chosen status.
        assertEquals("已结束", text(list, R.id.activities_type));
    }

    @Test
    public void theTabsListWhatTheMemberJoinedOrPublished() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        click(list, "我参与的");
        idleUntil(() -> titles(list).equals(Arrays.asList("示例红色教育基地参观", "示例党史学习交流会")));
        click(list, "我发布的"); // the other tab is let go
        idleUntil(() -> titles(list).equals(Arrays.asList("示例主题党日志愿服务活动", "示例义务植树活动", "示例党史学习交流会")));
        click(list, "我发布的"); // tapping the checked tab shows every activity again
        idleUntil(() -> titles(list).equals(BRANCH_ONE));
    }

    @Test
    public void searchingListsTheActivitiesWhoseTitleHasTheText() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        // The search uses the text field only when the search button is tapped, and an empty text
        // brings back the whole branch list.
        type(list, R.id.activities_search_title, "党史");
        list.findViewById(R.id.item_btn_activity_search).performClick();
        idleUntil(() -> titles(list).equals(Arrays.asList("示例党史学习交流会")));
        type(list, R.id.activities_search_title, "");
        list.findViewById(R.id.item_btn_activity_search).performClick();
        idleUntil(() -> titles(list).equals(BRANCH_ONE));
    }

    @Test
    public void aCommitteeMemberPublishesAnActivity() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        click(list, "新增");
        // The request intent is kept so the form's result can later be delivered back to the list
        // through `returnResult`.
        Intent request = startedForResult(list);
        OrganizeAddActivity form = (OrganizeAddActivity) follow(list);
        type(form, R.id.activity_add_check_title_text, "测试新增活动");
        click(form, "开始时间");
        // Each time field opens a date dialog and then a time dialog, and `pickTime` confirms
        // both.
        pickTime(2031, 3, 15, 9, 30);
        click(form, "结束时间");
        pickTime(2031, 3, 15, 11, 0);
        click(form, "报名截止时间");
        pickTime(2031, 3, 10, 18, 0);
        assertEquals("2031-03-15 09:30", text(form, R.id.activity_add_check_start_time_text));
        type(form, R.id.activity_add_check_out_count_text, "15");
        type(form, R.id.activity_add_check_address_text, "示例社区广场");
        type(form, R.id.activity_add_introduction, "到社区开展志愿服务。");
        click(form, "确定");
        idleUntil(form::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = server.store().findBy("activities", "activitiesTitle", "测试新增活动");
        // A new activity is stored with status 1 (not started) and with zhangwei's department id,
        // 1.
        assertEquals(1L, added.get("activitiesStatus").getAsLong());
        assertEquals(1L, added.get("deptId").getAsLong());
        assertEquals(15L, added.get("personLimit").getAsLong());
        // The form ran from 09:30 to 11:00, which is 90 minutes, or 2 × HOUR minus 30 minutes.
        assertEquals(2 * HOUR - 30 * 60_000L, added.get("endTime").getAsLong() - added.get("startTime").getAsLong());
        assertEquals("到社区开展志愿服务。", added.get("activitiesContent").getAsString());
        returnResult(list, request, form);
        // Returning the result makes the list reload. A 2031 start time is later than every seed
        // activity, so the new activity comes first.
        idleUntil(() -> titles(list).get(0).equals("测试新增活动"));
        assertTrue(texts(row(list, "测试新增活动")).containsAll(Arrays.asList("时间:2031-03-15 09:30", "报名:0/15")));
    }

    @Test
    public void theFormNamesWhatIsMissingOrWrongInScreenOrder() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();
        click(list, "新增");
        OrganizeAddActivity form = (OrganizeAddActivity) follow(list);

        // Each tap on 确定 reports only the first problem, in screen order, so the fields are filled
        // one at a time to bring out each message.
        click(form, "确定");
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_add_check_title_text, "测试活动");
        click(form, "确定");
        assertEquals("请选择活动开始时间", ShadowToast.getTextOfLatestToast());
        click(form, "开始时间");
        // A start time in 2020 is in the past, but that is only reported once every other field is
        // filled in.
        pickTime(2020, 1, 1, 9, 0);
        click(form, "结束时间");
        pickTime(2031, 1, 1, 9, 0);
        click(form, "确定");
        assertEquals("请选择活动截止时间", ShadowToast.getTextOfLatestToast());
        click(form, "报名截止时间");
        pickTime(2031, 1, 2, 8, 0);
        click(form, "确定");
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_add_check_out_count_text, "10");
        click(form, "确定");
        assertEquals("请输入活动地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_add_check_address_text, "社区服务中心三楼");
        click(form, "确定");
        assertEquals("请输入活动介绍", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_add_introduction, "学习。");
        click(form, "确定");
        assertEquals("活动开始时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        click(form, "开始时间");
        // With the start moved to 2031-01-02 09:00, the end of 2031-01-01 09:00 falls before it.
        pickTime(2031, 1, 2, 9, 0);
        click(form, "确定");
        assertEquals("活动结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        click(form, "结束时间");
        pickTime(2031, 1, 2, 11, 0);
        click(form, "报名截止时间");
        // The end, 11:00, is now valid, but a deadline of 10:00 falls after the 09:00 start.
        pickTime(2031, 1, 2, 10, 0);
        click(form, "确定");
        assertEquals("活动报名截止时间不能晚于开始时间", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first gives the form a chance to finish if it were going to. It stays open, and
        // no activity with this title is stored.
        assertFalse(form.isFinishing());
        assertEquals(null, server.store().findBy("activities", "activitiesTitle", "测试活动"));
    }

    @Test
    public void anActivityNotStartedIsModifiedFromItsRow() {
        long id = activity("测试修改活动", 1, 1);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        act(list, "测试修改活动", "修改活动");
        Intent request = startedForResult(list);
        OrganizeAddActivity form = (OrganizeAddActivity) follow(list);
        // The form is prefilled with the stored values: the start and end at START and START plus
        // two hours, the deadline a day earlier, the limit 10, the address and the content.
        assertTrue(AppTest.texts(form).containsAll(Arrays.asList("修改组织生活", "测试修改活动", "2031-01-01 09:00",
                "2031-01-01 11:00", "2030-12-31 09:00", "10", "社区服务中心三楼", "测试活动。")));
        type(form, R.id.activity_add_check_address_text, "示例社区广场");
        click(form, "修改");
        idleUntil(form::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("activities", id);
        assertEquals("示例社区广场", saved.get("activitiesAddress").getAsString());
        // Only the address was edited, so the stored start time has to come back unchanged as
        // START.
        assertEquals(START, saved.get("startTime").getAsLong());
        returnResult(list, request, form);
        idleUntil(() -> texts(row(list, "测试修改活动")).contains("地址:示例社区广场"));
    }

    @Test
    public void theLimitMayNotFallBelowThoseSignedUp() {
        long id = activity("测试限额活动", 1, 1);
        join(id, 2);
        join(id, 5);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();
        act(list, "测试限额活动", "修改活动");
        OrganizeAddActivity form = (OrganizeAddActivity) follow(list);

        type(form, R.id.activity_add_check_out_count_text, "1");
        click(form, "修改");
        // Two members are signed up, so a limit of 1 is refused and the stored limit stays at 10.
        assertEquals("外支部报名人数上限不能少于外支部已报名人数", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(10L, server.store().find("activities", id).get("personLimit").getAsLong());
    }

    @Test
    public void aPlainMemberSignsUpButManagesNothing() {
        // The activity belongs to branch 2, the branch of wangqiang, who is a plain member.
        long id = activity("测试报名活动", 2, 1);
        login("wangqiang", "123456");
        OrganizeActivity list = activityList();
        assertFalse(AppTest.texts(list).contains("新增"));

        // Without a committee role, the dialog offers only detail, attendees and sign-up, with no
        // modify, start or cancel.
        assertEquals(Arrays.asList("活动详情", "参与人员", "报名参加"), actionsOf(list, "测试报名活动"));
        clickInDialog("报名参加");
        idleUntil(() -> texts(row(list, "测试报名活动")).contains("报名:1/10"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject joined = server.store().findBy("activityJoins", "actId", String.valueOf(id));
        // The new sign-up is stored for wangqiang, whose id is 3.
        assertEquals(3L, joined.get("partyId").getAsLong());
    }

    @Test
    public void signingUpTwiceIsRefused() {
        login("wangqiang", "123456");
        OrganizeActivity list = activityList();

        // The seed activity 示例村环境整治活动 already has wangqiang's sign-up. The check below counts the
        // sign-ups under actId 5 and expects that the refusal added none.
        act(list, "示例村环境整治活动", "报名参加");
        idleUntil(() -> "已经报过名了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().listBy("activityJoins", "actId", "5").size());
    }

    @Test
    public void startingAnActivityShowsItInProgress() {
        long id = activity("测试开始活动", 1, 1);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();
        // A not-started activity gives its publisher modify, start and cancel as well as the two
        // read-only actions.
        assertEquals(Arrays.asList("活动详情", "参与人员", "修改活动", "开始活动", "取消活动"), actionsOf(list, "测试开始活动"));

        clickInDialog("开始活动");
        // Starting asks for confirmation, and nothing changes until 确定 is tapped.
        assertTrue(dialogShows("确定开始活动吗？"));
        clickInDialog("确定");
        idleUntil(() -> texts(row(list, "测试开始活动")).contains("进行中"));
        assertEquals(2L, statusOf(id));
        // Once the activity is in progress, its actions narrow to detail, attendees and end.
        assertEquals(Arrays.asList("活动详情", "参与人员", "结束活动"), actionsOf(list, "测试开始活动"));
    }

    @Test
    public void cancellingAnActivityLeavesOnlyItsDetailAndAttendees() {
        long id = activity("测试取消活动", 1, 1);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        act(list, "测试取消活动", "取消活动");
        assertTrue(dialogShows("确定取消活动吗？"));
        clickInDialog("确定");
        idleUntil(() -> texts(row(list, "测试取消活动")).contains("已取消"));
        // A cancelled activity is stored with status 4 and keeps only its read-only actions.
        assertEquals(4L, statusOf(id));
        assertEquals(Arrays.asList("活动详情", "参与人员"), actionsOf(list, "测试取消活动"));
    }

    @Test
    public void endingAnActivityKeepsItsAttendance() {
        // The activity is in progress (status 2), has two sign-ups and has a sign-in sheet, which
        // together meet every requirement of the close form.
        long id = activity("测试结束活动", 1, 2);
        join(id, 2);
        join(id, 5);
        signInSheet(id);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();
        ActivityController<EndActivity> form = closeForm(list, "测试结束活动");
        EndActivity end = form.get();
        RecyclerView photos = end.findViewById(R.id.recyclerView);
        idleUntil(() -> photos.getAdapter().getItemCount() == 2); // the sheet and the upload entry

        // 李娜 is picked both as host and as late, so one member can be in more than one role.
        choose(form, R.id.activity_end_presenter_select, "李娜");
        choose(form, R.id.activity_end_record_select, "陈静");
        choose(form, R.id.activity_end_late_select, "李娜");
        choose(form, R.id.activity_end_flow_select, "刘洋");
        // The flowing-member count is updated after the return from the picker, so the test waits
        // for it before reading the other fields.
        idleUntil(() -> "本支部流动党员参会（1）人".equals(text(end, R.id.activity_end_flow_count)));
        assertEquals("李娜", text(end, R.id.activity_end_presenter_members));
        assertEquals("陈静", text(end, R.id.activity_end_record_members));
        assertEquals("迟到（1）人", text(end, R.id.activity_end_late_count));
        assertEquals("刘洋", text(end, R.id.activity_end_flow_members));
        click(end, "确定");
        idleUntil(end::isFinishing);

        assertEquals("结束活动成功", ShadowToast.getTextOfLatestToast());
        JsonObject closed = server.store().find("activities", id);
        // Closing stores status 3 together with the chosen host's and recorder's names.
        assertEquals(3L, closed.get("activitiesStatus").getAsLong());
        assertEquals("李娜", closed.get("host").getAsString());
        assertEquals("陈静", closed.get("recorder").getAsString());
        // Attendance is collected as member id to status for this activity only, so seed
        // attendance of other activities does not count.
        Map<Long, Long> attendance = new HashMap<>();
        for (JsonObject a : server.store().listBy("activityAttendances", "actId", String.valueOf(id))) {
            attendance.put(a.get("partyId").getAsLong(), a.get("status").getAsLong());
        }
        Map<Long, Long> expected = new HashMap<>();
        expected.put(2L, 5L); // late
        // Both 陈静 (5), who signed up but was not marked, and the flowing member 刘洋 (4) are stored
        // with status 0.
        expected.put(5L, 0L);
        expected.put(4L, 0L);
        assertEquals(expected, attendance);
        // `closeForm` consumed the started intent, so the form's own intent is used as the request
        // when its result goes back to the list.
        returnResult(list, end.getIntent(), end);
        idleUntil(() -> texts(row(list, "测试结束活动")).contains("已结束"));
    }

    @Test
    public void theCloseFormAsksForHostRecorderAndASignInSheet() {
        long id = activity("测试结束表单", 1, 2);
        join(id, 2);
        login("zhangwei", "123456");
        ActivityController<EndActivity> form = closeForm(activityList(), "测试结束表单");
        EndActivity end = form.get();
        RecyclerView photos = end.findViewById(R.id.recyclerView);
        // This activity has no sign-in sheet, so the grid holds only the upload entry.
        idleUntil(() -> photos.getAdapter().getItemCount() == 1); // only the upload entry

        click(end, "确定");
        // As in the add form, the close form reports one missing item per tap, in order: host,
        // recorder, then sign-in sheet.
        assertEquals("请选择主持人", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.activity_end_presenter_select, "李娜");
        click(end, "确定");
        assertEquals("请选择记录人", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.activity_end_record_select, "李娜");
        click(end, "确定");
        assertEquals("请添加签到表", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(end.isFinishing());
        // After the refusals, the activity is still in progress and no attendance has been
        // written.
        assertEquals(2L, statusOf(id));
        assertTrue(server.store().listBy("activityAttendances", "actId", String.valueOf(id)).isEmpty());
    }

    @Test
    public void aSignInPhotoFromTheGalleryIsNamedAndUploaded() throws IOException {
        long id = activity("测试签到照片", 1, 2);
        login("zhangwei", "123456");
        EndActivity end = closeForm(activityList(), "测试签到照片").get();
        RecyclerView grid = end.findViewById(R.id.recyclerView);
        // The grid starts with only the upload entry, and tapping it offers the photo sources.
        idleUntil(() -> grid.getChildCount() == 1); // the upload entry

        grid.getChildAt(0).performClick();
        clickInDialog("从相册选择");
        Intent gallery = startedForResult(end);
        // A real 40×40 PNG is written to the cache, so the picked file can be decoded like a
        // gallery image.
        File picture = new File(end.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file is handed back as the gallery's result. The form then starts the naming
        // screen for result.
        shadowOf(end).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent upload = startedForResult(end);
        OrganizeEditPhotoActivity naming = (OrganizeEditPhotoActivity) follow(end);
        click(naming, "上传");
        // The upload is refused until the photo has a name.
        assertEquals("请输入照片名称", ShadowToast.getTextOfLatestToast());
        type(naming, R.id.meeting_edit_photo_name, "活动签到");
        click(naming, "上传");
        idleUntil(naming::isFinishing);

        JsonObject saved = server.store().findBy("activityDocuments", "attachmentName", "活动签到");
        assertEquals(id, saved.get("actId").getAsLong());
        assertEquals("sign", saved.get("kind").getAsString());
        // The uploaded photo is stored against this activity as a "sign" document, with its path
        // under the server's upload folder.
        assertTrue(saved.get("attachmentRelativePath").getAsString().startsWith(server.baseUrl() + "upload/"));
        returnResult(end, upload, naming);
        // Once the naming screen's result is delivered, the grid holds the new photo plus the
        // upload entry.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void theAttendeesAreTheMembersSignedUpOrOnLeaveAndTheFlowingMembers() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        act(list, "示例主题党日志愿服务活动", "参与人员");
        startedFrom(list, ActivityMoreUserActivity.class);
        ActivityMoreUserActivity attendees = (ActivityMoreUserActivity) follow(list);
        // The count covers the two signed-up members and the flowing member, and one of them, 陈静,
        // is marked as on 事假 leave.
        assertEquals("3", text(attendees, R.id.activity_more_user_count));
        assertEquals("1", text(attendees, R.id.activity_more_user_leave_count));
        RecyclerView rows = attendees.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("李娜", "第一党支部"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("陈静", "第一党支部", "事假"), texts(rows.getChildAt(1)));
        assertEquals(Arrays.asList("刘洋", "第一党支部"), texts(rows.getChildAt(2)));
    }

    @Test
    public void anEndedActivityShowsItsAttendanceReadOnly() {
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        act(list, "示例党史学习交流会", "考勤记录");
        EndActivity record = (EndActivity) follow(list);
        // The record's fields fill in only after the server answers, so the wait is on the host's
        // name.
        idleUntil(() -> "张伟".equals(text(record, R.id.activity_end_presenter_members)));
        assertTrue(AppTest.texts(record).contains("考勤记录"));
        assertEquals("陈静", text(record, R.id.activity_end_record_members));
        assertEquals("病假（1）人", text(record, R.id.activity_end_leave_sick_count));
        assertEquals("李娜", text(record, R.id.activity_end_leave_sick_members));
        assertEquals("请假（1）人", text(record, R.id.activity_end_leave_count));
        assertEquals("本支部流动党员参会（1）人", text(record, R.id.activity_end_flow_count));
        assertEquals("刘洋", text(record, R.id.activity_end_flow_members));
        // The form opened as 考勤记录 is read-only: it has no 确定 button, no 选择 buttons and no upload
        // entry.
        assertFalse(AppTest.texts(record).contains("确定"));
        assertFalse(AppTest.texts(record).contains("选择"));
        RecyclerView photos = record.findViewById(R.id.recyclerView);
        idleUntil(() -> photos.getAdapter().getItemCount() == 1); // the sign-in sheet, no upload entry
    }

    @Test
    public void theSituationRecordOfAnEndedActivityIsSavedAndShownInItsDetail() {
        // The situation record is offered for an ended activity, so the activity is created with
        // status 3.
        long id = activity("测试情况记录", 1, 3);
        login("zhangwei", "123456");
        OrganizeActivity list = activityList();

        act(list, "测试情况记录", "情况记录");
        Intent request = startedForResult(list);
        SituationActivity situation = (SituationActivity) follow(list);
        click(situation, "保存");
        assertEquals("请输入情况记录", ShadowToast.getTextOfLatestToast());
        type(situation, R.id.activity_situation_text, "党员按时参加，气氛热烈。");
        // The counter reads -4988 once the 12-character record is typed in.
        assertEquals("-4988", text(situation, R.id.activity_situation_text_left));
        click(situation, "保存");
        assertTrue(dialogShows("确定要保存吗？"));
        clickInDialog("确定");
        idleUntil(situation::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("党员按时参加，气氛热烈。", server.store().find("activities", id).get("situationRecord").getAsString());
        returnResult(list, request, situation);
        act(list, "测试情况记录", "活动详情");
        // The detail dialog's texts are joined with newlines, so a label and the value on the next
        // line can be checked together in order.
        String detail = String.join("\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(detail, detail.contains("状态:已结束\n开始时间:2031-01-01 09:00"));
        assertTrue(detail, detail.contains("情况记录:\n党员按时参加，气氛热烈。"));
    }
}
