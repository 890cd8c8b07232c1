/*
 * Covers the meeting screens: the list with its status filter, search, own-meetings tab, paging
 * and leave requests; a meeting's detail with start, cancel and its file; and the add or modify
 * form. Tests that change data insert meetings of their own into the server's store. The before
 * and after hooks record the ids in every meeting collection and delete any record added since, so
 * the seed data stays the same between tests. Helpers find views by class and text, click through
 * dialogs and synthesise touch gestures. A child screen's result is passed back by hand, and the
 * store is read afterwards to confirm what the app sent.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 三会一课: the meeting list reached from the home tab, its filters and leave requests, a meeting's
 * detail (start, cancel, files) and the add/modify form. zhangwei (id 1) is 书记 of branch 1; the
 * tests that change meetings work on meetings of their own, removed after each test.
 */
public class ThreeMeetingsActivityTest extends AppTest {

    /** 2031-01-01 09:00 UTC, a whole minute: later than every seed meeting, so such a meeting is listed first. */
    static final long START = 1925024400000L;
    /**
     * The collections a meeting test may add to; snapshot and restore work only on these, so
     * records added to any other collection persist.
     */
    private static final String[] MEETING_DATA =
            {"meetings", "meetingLeaves", "meetingAttendances", "meetingDocuments", "meetingSignIns"};
    /**
     * Branch 1's seed topics in list order, latest first; tests compare the whole list against it
     * and derive counts from its size.
     */
    private static final List<String> BRANCH_ONE = Arrays.asList("示例固定党日：社区志愿服务", "示例第一党小组学习会",
            "示例专题党课：学习党章", "示例支部委员会：研究年度考核", "示例组织生活会（已取消）", "示例第一党支部11月党员大会");

    /**
     * Ids present before the current test, set in the before hook.
     */
    private Map<String, Set<Long>> seeded;

    @Before
    public void rememberTheMeetingData() {
        seeded = snapshot();
    }

    @After
    public void removeTheTestsMeetingData() {
        restore(seeded);
    }

    /** The ids of the meeting collections now. */
    static Map<String, Set<Long>> snapshot() {
        return snapshot(MEETING_DATA);
    }

    /** The ids of the collections now. */
    static Map<String, Set<Long>> snapshot(String... names) {
        Map<String, Set<Long>> ids = new HashMap<>();
        for (String name : names) {
            // Only ids are kept: restore deletes added records but does not undo changes made to
            // existing ones.
            ids.put(name, server.store().list(name).stream().map(Store::idOf).collect(Collectors.toSet()));
        }
        return ids;
    }

    /** Removes the records added since the snapshot. */
    static void restore(Map<String, Set<Long>> snapshot) {
        // Each collection is checked against its own id set, and any record whose id was absent at
        // snapshot time is deleted.
        for (String name : snapshot.keySet()) {
            for (JsonObject record : server.store().list(name)) {
                if (!snapshot.get(name).contains(Store.idOf(record))) server.store().delete(name, Store.idOf(record));
            }
        }
    }

    /** A meeting of branch 1 set up by zhangwei, starting at START; returns its id. */
    static long meeting(String topic, int type, int status) {
        return meeting("meetings", topic, type, status);
    }

    /** A record of branch 1 in the table ("meetings" or "trainings"), set up by zhangwei, starting at START. */
    static long meeting(String table, String topic, int type, int status) {
        // Only the fields the list and detail show are set; the id is read back from the record
        // the store returns on insert.
        JsonObject meeting = new JsonObject();
        meeting.addProperty("meetingTopic", topic);
        meeting.addProperty("meetingType", type);
        meeting.addProperty("meetingStatus", status);
        meeting.addProperty("meetingCategory", 0);
        meeting.addProperty("startTime", START);
        // Ends two hours after START: 2 × 3,600,000 ms is 7,200,000 ms.
        meeting.addProperty("endTime", START + 2 * 3600_000L);
        meeting.addProperty("meetingAddress", "社区服务中心三楼");
        meeting.addProperty("meetingContent", "测试会议。");
        // Branch 1 and creator 1 make the meeting manageable by the branch-1 secretary whose login
        // the tests use.
        meeting.addProperty("deptId", 1);
        meeting.addProperty("createBy", 1);
        meeting.addProperty("delFlag", false);
        return Store.idOf(server.store().insert(table, meeting));
    }

    /** The meeting list as the home tab's shortcut opens it, once its first page is shown. */
    static ThreeMeetingsActivity meetingList() {
        // Opened directly with an explicit intent, on the same screen the home shortcut starts.
        ThreeMeetingsActivity list = open(ThreeMeetingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeMeetingsActivity.class));
        // Any topic showing marks the first page as loaded.
        idleUntil(() -> !topics(list).isEmpty());
        return list;
    }

    /**
     * Opens the meeting from the list, as a tap on its row does, once the server's copy has come
     * (the test meetings have no branch name of their own).
     */
    static MeetingDetailActivity detailOf(Activity list, String topic) {
        row(list, topic).findViewById(R.id.item_meeting_content_layout).performClick();
        MeetingDetailActivity detail = (MeetingDetailActivity) follow(list);
        // Before the load the label is only its prefix; afterwards it reads, for example, the
        // prefix followed by 第一党支部.
        idleUntil(() -> !"支部:".equals(text(detail, R.id.meeting_detail_dept)));
        return detail;
    }

    /** The topics of the listed meetings, in order, read off the rows while scrolling down the list. */
    static List<String> topics(Activity screen) {
        return listedTitles(screen, R.id.item_meeting_title);
    }

    /** The row of the meeting, scrolled into view. */
    static View row(Activity screen, String topic) {
        return listedRow(screen, R.id.item_meeting_title, topic);
    }

    /**
     * Collects from any view, so a single row or a dialog can be read on its own.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone subtrees are skipped, and empty text views add nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so the texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Clicks the text in the dialog shown last: an item of its list, or the clickable view around the text. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // A null text makes find return the first visible ListView.
        ListView items = find(root, ListView.class, null);
        for (int i = 0; items != null && i < items.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The child index is offset by the first visible position, because a list keeps
                // views only for the rows on screen.
                items.performItemClick(items.getChildAt(i - items.getFirstVisiblePosition()), i, items.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Falls back to a text view with exactly this text; the assertion message lists the
        // dialog's texts to show what was there instead.
        View view = find(root, TextView.class, text);
        assertTrue("no " + text + " in the dialog: " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only while the latest dialog is still showing the text, so a dismissed dialog reads
     * false.
     */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The cast to TextView is reached only when text is non-null, so callers pass a text only
        // together with a TextView type.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent the screen started for a result last (still there for follow). */
    static Intent startedForResult(Activity caller) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertTrue("nothing started for a result", started != null);
        return started;
    }

    /** Gives the caller the result of the screen it started, as the system does when that one finishes. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        // The request intent must be the one the caller sent, which tests keep from
        // startedForResult.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger swiping the row to the left and lifting. */
    static void swipeLeft(View row) {
        // All events share one down time and are 10 ms apart, starting 10 px inside the right
        // edge.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        // Positions for down, a small 60 px move, then 400 px left where the finger lifts; for a
        // 500 px row, x goes 490, 430, 90, 90, and Math.max keeps each at 0 or more.
        float[] at = {x, x - 60, x - 400, x - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], Math.max(0, at[i]), y, 0);
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        // Half a second on the main looper lets anything the swipe posted run before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Picks a day and a time in the platform dialogs the form's picker shows, and confirms both. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a March passed in as 3 becomes 2.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time dialog is read only after the date's confirmation has run, since that is what
        // opens it.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeShortcutListsTheBranchsMeetingsLatestFirst() {
        login("zhangwei", "123456");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView shortcuts = main.findViewById(R.id.news_aggregation_functions_list);
        // Scrolling by a whole width brings the meeting shortcut into view so the click can find
        // it.
        shortcuts.scrollBy(shortcuts.getWidth(), 0); // the row of shortcuts is wider than the screen

        click(main, "三会一课");
        ThreeMeetingsActivity list = (ThreeMeetingsActivity) follow(main);
        // The first page holds all six branch-1 meetings, so the whole list is compared in order.
        idleUntil(() -> topics(list).size() == BRANCH_ONE.size());
        assertEquals(BRANCH_ONE, topics(list));
        List<String> first = texts(row(list, "示例固定党日：社区志愿服务"));
        assertTrue(first.toString(), first.containsAll(Arrays.asList(
                "未开始", "时间:2030-02-05 01:00", "地址:示例社区广场", "请假")));
        assertTrue(texts(row(list, "示例第一党支部11月党员大会")).contains("已结束"));
        assertTrue(texts(list).contains("新增"));
    }

    @Test
    public void aPlainMemberMayNeitherAddNorEditMeetings() {
        login("wangqiang", "123456");
        ThreeMeetingsActivity list = meetingList();

        // A plain member sees only their own branch's meeting and no add button.
        assertEquals(Arrays.asList("示例第二党支部党员大会"), topics(list));
        assertFalse(texts(list).contains("新增"));
        View row = row(list, "示例第二党支部党员大会");
        swipeLeft(row);
        // After the swipe, the edit action stays hidden while leave is still offered.
        assertFalse(texts(row).contains("编辑"));
        assertTrue(texts(row).contains("请假"));
    }

    @Test
    public void theStatusFilterListsOnlyMeetingsInThatStatus() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();

        click(list, "全部");
        // The status filter opens a popup window, found through the application's shadow rather
        // than the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View inProgress = find(popup, TextView.class, "进行中");
        while (!inProgress.isClickable()) inProgress = (View) inProgress.getParent();
        inProgress.performClick();
        // Only the seed meeting in progress remains, and the filter's label changes to the chosen
        // status.
        idleUntil(() -> topics(list).equals(Arrays.asList("示例支部委员会：研究年度考核")));
        assertEquals("进行中", text(list, R.id.three_meeting_type));
    }

    @Test
    public void searchingListsTheMeetingsWhoseTopicHasTheText() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        EditText search = list.findViewById(R.id.three_meeting_search_title);

        search.setText("党课");
        // The button runs the query; an empty text brings back the full list.
        list.findViewById(R.id.item_btn_three_meeting_search).performClick();
        idleUntil(() -> topics(list).equals(Arrays.asList("示例专题党课：学习党章")));
        search.setText("");
        list.findViewById(R.id.item_btn_three_meeting_search).performClick();
        idleUntil(() -> topics(list).equals(BRANCH_ONE));
    }

    @Test
    public void myPublishedListsOnlyTheMeetingsTheMemberSetUp() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();

        click(list, "我发布的");
        // One fewer than the whole branch, because the fixed party-day meeting was set up by
        // another member.
        idleUntil(() -> topics(list).size() == BRANCH_ONE.size() - 1);
        assertFalse(topics(list).contains("示例固定党日：社区志愿服务")); // set up by lina
    }

    @Test
    public void pushingUpAtTheEndLoadsTheNextPage() {
        // Five new meetings at the later START give 6 + 5 = 11 meetings, so a first page of ten
        // leaves the oldest seed meeting for the second page.
        for (int i = 1; i <= 5; i++) meeting("测试会议" + i, 3, 1);
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        idleUntil(() -> topics(list).size() == 10);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Scrolls far past the end so the list rests at its last row before the pull.
        rows.scrollBy(0, 100_000);
        View layout = list.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves up 300 px from the middle and lifts there: a pull up at the list's end.
        float[] at = {y, y - 100, y - 300, y - 300};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], x, at[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        idleUntil(() -> topics(list).size() == 11);
        // The eleventh row, at index 10, is the oldest seed meeting.
        assertEquals("示例第一党支部11月党员大会", topics(list).get(10));
    }

    @Test
    public void aMemberAsksForLeaveFromAMeetingNotStarted() {
        long id = meeting("测试请假会议", 3, 1);
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();

        // Tapping the row's leave button asks for a leave type.
        find(row(list, "测试请假会议"), TextView.class, "请假").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows("请选择请假类型"));
        clickInDialog("病假");
        clickInDialog("确定");
        idleUntil(() -> texts(row(list, "测试请假会议")).contains("病假"));
        // The row's leave button is replaced by the chosen type.
        assertFalse(texts(row(list, "测试请假会议")).contains("请假"));
        // The leave is stored for party 1 with type 2, the value the sick-leave item sends.
        JsonObject leave = server.store().findBy("meetingLeaves", "meetingId", String.valueOf(id));
        assertEquals(1L, leave.get("partyId").getAsLong());
        assertEquals(2L, leave.get("leaveType").getAsLong());
    }

    @Test
    public void startingAMeetingShowsItInProgressHereAndInTheList() {
        long id = meeting("测试开始会议", 3, 1);
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        MeetingDetailActivity detail = detailOf(list, "测试开始会议");
        // A meeting inserted with type 3 and status 1 shows as a party members' meeting that has
        // not started, with the branch name loaded from the server.
        assertTrue(texts(detail).containsAll(Arrays.asList("类型:党员大会", "未开始", "支部:第一党支部", "取消会议")));

        click(detail, "开始会议");
        assertTrue(dialogShows("确定开始会议吗？"));
        clickInDialog("确定");
        idleUntil(() -> texts(detail).contains("结束会议"));
        // Starting stores status 2, shown as in progress, swaps the start button for an end button
        // and removes cancel.
        assertEquals(2L, server.store().find("meetings", id).get("meetingStatus").getAsLong());
        assertEquals("进行中", text(detail, R.id.meeting_detail_status));
        assertFalse(texts(detail).contains("取消会议"));
        // The list row beneath shows the new status without a manual refresh.
        assertTrue(texts(row(list, "测试开始会议")).contains("进行中"));
    }

    @Test
    public void cancellingAMeetingLeavesNothingToDoWithIt() {
        long id = meeting("测试取消会议", 3, 1);
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        MeetingDetailActivity detail = detailOf(list, "测试取消会议");

        click(detail, "取消会议");
        clickInDialog("确定");
        idleUntil(() -> "已取消".equals(text(detail, R.id.meeting_detail_status)));
        // Cancelling stores status 4 and hides the whole operation area.
        assertEquals(4L, server.store().find("meetings", id).get("meetingStatus").getAsLong());
        assertEquals(View.GONE, detail.findViewById(R.id.meeting_detail_operate_layout).getVisibility());
        assertTrue(texts(row(list, "测试取消会议")).contains("已取消"));
    }

    @Test
    public void aMemberWhoDoesNotManageTheMeetingCanNeitherStartNorCancelIt() {
        login("wangqiang", "123456");
        MeetingDetailActivity detail = detailOf(meetingList(), "示例第二党支部党员大会");

        assertEquals("未开始", text(detail, R.id.meeting_detail_status));
        // The operation area is hidden for a member who does not manage the meeting, even though
        // it has not started.
        assertEquals(View.GONE, detail.findViewById(R.id.meeting_detail_operate_layout).getVisibility());
    }

    @Test
    public void aMeetingsFileOpensInTheFileViewer() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        MeetingDetailActivity detail = detailOf(list, "示例专题党课：学习党章");
        // The file list loads after the detail itself.
        idleUntil(() -> texts(detail).contains("党课讲稿.txt"));
        assertTrue(texts(detail).contains("会议资料"));

        click(detail, "党课讲稿.txt");
        FileViewActivity file = (FileViewActivity) follow(detail);
        assertTrue(texts(file).contains("党课讲稿.txt"));
        WebView page = file.findViewById(R.id.file_content);
        // The viewer loads the file's server URL into a web view.
        assertEquals(server.baseUrl() + "upload/meeting1-notice.txt", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aCommitteeMemberAddsAMeetingOfEachChosenType() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();

        click(list, "新增");
        // The request is taken before follow so that returnResult can answer it later.
        Intent request = startedForResult(list);
        ThreeMeetingsAddActivity form = (ThreeMeetingsAddActivity) follow(list);
        click(form, "会议类型");
        // Two types are ticked in the multi-choice dialog and then confirmed; the label joins them
        // in either order.
        clickInDialog("支部委员会");
        clickInDialog("党课");
        clickInDialog("确定");
        assertTrue(text(form, R.id.three_meeting_type).matches("支部委员会, 党课|党课, 支部委员会"));
        ((EditText) form.findViewById(R.id.three_meeting_check_title_text)).setText("测试新增会议");
        click(form, "开始时间");
        // Both times fall on 2031-03-15, with the end 90 minutes after the start.
        pickTime(2031, 3, 15, 9, 30);
        click(form, "预计结束时间");
        pickTime(2031, 3, 15, 11, 0);
        assertEquals("2031-03-15 09:30", text(form, R.id.three_meeting_check_start_time_text));
        ((EditText) form.findViewById(R.id.three_meeting_check_address_text)).setText("社区服务中心三楼");
        ((EditText) form.findViewById(R.id.three_meeting_introduction)).setText("学习新规定。");
        click(form, "提交");
        idleUntil(form::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> added = server.store().listBy("meetings", "meetingTopic", "测试新增会议");
        // Two chosen types produce two meeting records, one per type, with type values 2 and 4.
        assertEquals(new HashSet<>(Arrays.asList(2L, 4L)),
                added.stream().map(m -> m.get("meetingType").getAsLong()).collect(Collectors.toSet()));
        JsonObject one = added.get(0);
        assertEquals(1L, one.get("meetingStatus").getAsLong());
        assertEquals(1L, one.get("deptId").getAsLong());
        // The estimated duration is stored in minutes: 09:30 to 11:00 is 90.
        assertEquals(90L, one.get("stimatedDuration").getAsLong());
        returnResult(list, request, form);
        // Both new records are dated after every seed meeting, so they head the list once it
        // reloads.
        idleUntil(() -> topics(list).subList(0, 2).equals(Arrays.asList("测试新增会议", "测试新增会议")));
    }

    @Test
    public void theFormNamesWhatIsMissingOrWrong() {
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();
        click(list, "新增");
        ThreeMeetingsAddActivity form = (ThreeMeetingsAddActivity) follow(list);

        click(form, "提交");
        // Checks run in order and stop at the first failure, so each toast names a single problem.
        assertEquals("请输入会议名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.three_meeting_check_title_text)).setText("测试会议");
        ((EditText) form.findViewById(R.id.three_meeting_check_address_text)).setText("社区服务中心三楼");
        ((EditText) form.findViewById(R.id.three_meeting_introduction)).setText("学习。");
        click(form, "开始时间");
        // A start in 2020 is in the past against the current clock.
        pickTime(2020, 1, 1, 9, 0);
        click(form, "预计结束时间");
        pickTime(2031, 1, 1, 9, 0);
        click(form, "提交");
        assertEquals("会议开始时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        click(form, "开始时间");
        // A start on 2 January comes after an end on 1 January and fails the end check.
        pickTime(2031, 1, 2, 9, 0);
        click(form, "提交");
        assertEquals("会议结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        click(form, "预计结束时间");
        pickTime(2031, 1, 2, 10, 0);
        click(form, "提交"); // no type chosen: the server says so
        // This toast comes back from the server, so the test waits for it.
        idleUntil(() -> "请选择会议类型".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(server.store().listBy("meetings", "meetingTopic", "测试会议").isEmpty());
    }

    @Test
    public void aMeetingNotStartedIsModifiedFromItsRowsSwipe() {
        long id = meeting("测试修改会议", 5, 1);
        login("zhangwei", "123456");
        ThreeMeetingsActivity list = meetingList();

        View row = row(list, "测试修改会议");
        // The swipe reveals the row's edit button, which starts the form for a result.
        swipeLeft(row);
        find(row, TextView.class, "编辑").performClick();
        Intent request = startedForResult(list);
        ThreeMeetingsAddActivity form = (ThreeMeetingsAddActivity) follow(list);
        // The form opens in modify mode, filled from the meeting, with type 5 shown as the fixed
        // party day.
        assertTrue(texts(form).containsAll(Arrays.asList("修改会议", "固定党日", "测试修改会议", "社区服务中心三楼")));
        ((EditText) form.findViewById(R.id.three_meeting_check_address_text)).setText("示例社区广场");
        click(form, "提交");
        idleUntil(form::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("meetings", id);
        assertEquals("示例社区广场", saved.get("meetingAddress").getAsString());
        // Only the address changed; the type and start time are saved as they were.
        assertEquals(5L, saved.get("meetingType").getAsLong());
        assertEquals(START, saved.get("startTime").getAsLong());
        returnResult(list, request, form);
        // Once the result is returned, the list row shows the new address.
        idleUntil(() -> texts(row(list, "测试修改会议")).contains("地址:示例社区广场"));
    }
}
