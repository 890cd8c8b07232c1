/*
 * Robolectric tests of the night-school screens: the 支部建设 tab offers the entry only to a committee
 * member of a branch with a school record; the list shows the branch's records newest first, and a
 * row opens a detail with its photos. New and edited records go through
 * FarmerTrainingRecordAddActivity. Before each test the ids of the three farmer collections are
 * noted, and after it every record with a new id is deleted. Tests that edit therefore insert
 * their own records through record() instead of touching seeded ones. Screens are read by
 * scrolling their lists, and network work is waited out through idleUntil and main-looper idling.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.server.Store;
import com.galtebex.luzhou.util.ActivityUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.galtebex.luzhou.activity.OrganizeActivityTest.tap;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.dialogShows;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 农民夜校 (FarmerActivity, the 支部建设 tab's entry for committee members of a branch that runs a
 * night school): the branch's training records, a record's detail with its photos, and adding and
 * editing a record (FarmerTrainingRecordAddActivity). zhangwei (id 1) is 书记 of branch 1, which
 * runs the school 示范讲习所; wangqiang (3) is a plain member of branch 2. The tests that change
 * records work on records of their own, removed after each test.
 */
public class FarmerActivityTest extends AppTest {

    /**
     * The school, record and photo collections; any of them can gain rows during a test.
     */
    private static final String[] FARMER_DATA = {"farmerEveningSchools", "farmerRecords", "farmerRecordPhotos"};
    /** 2026-12-05 00:00 UTC: later than the seed records, so such a record is listed first. */
    private static final long LEARNING_TIME = 1796428800000L;

    /**
     * For each collection, the ids present before the test; anything else is removed afterwards.
     */
    private Map<String, Set<Long>> seeded;

    @Before
    public void rememberTheFarmerData() {
        seeded = new HashMap<>();
        for (String name : FARMER_DATA) {
            seeded.put(name, server.store().list(name).stream().map(Store::idOf).collect(Collectors.toSet()));
        }
    }

    @After
    public void removeTheTestsFarmerData() {
        for (String name : FARMER_DATA) {
            for (JsonObject record : server.store().list(name)) {
                // Only new rows are deleted; seeded rows changed in place stay as they are.
                if (!seeded.get(name).contains(Store.idOf(record))) server.store().delete(name, Store.idOf(record));
            }
        }
    }

    /** A record of branch 1 kept by zhangwei, with photos of the given names; returns its id. */
    private static long record(String topic, String... photos) {
        JsonObject record = new JsonObject();
        record.addProperty("deptId", 1);
        record.addProperty("lectureTopics", topic);
        record.addProperty("teachingType", 1);
        record.addProperty("learningTime", LEARNING_TIME);
        record.addProperty("numberAttended", 10);
        record.addProperty("learningContent", "测试内容。");
        record.addProperty("recorder", "张伟");
        record.addProperty("recorderId", 1);
        record.addProperty("createBy", 1);
        record.addProperty("createDate", LEARNING_TIME);
        record.addProperty("delFlag", false);
        // The store assigns the id, and the photos are linked to the record through that id.
        long id = Store.idOf(server.store().insert("farmerRecords", record));
        for (String name : photos) {
            JsonObject photo = new JsonObject();
            photo.addProperty("recordId", id);
            photo.addProperty("attachmentName", name);
            // Each photo points at a picture the test server serves under upload/, so the detail
            // and the form can load it.
            photo.addProperty("attachmentRelativePath", server.baseUrl() + "upload/course1.png");
            server.store().insert("farmerRecordPhotos", photo);
        }
        return id;
    }

    /** The main screen showing the 支部建设 tab, once the server said whether the branch runs a night school. */
    private static MainActivity branchTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.main_tab), "支部建设");
        // A finished response can start the next request, for example whether the branch runs a
        // school, so a single wait could end between two calls; three rounds of waiting for no
        // OkHttp threads and then draining the main looper let the chain settle.
        for (int i = 0; i < 3; i++) {
            idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** The record list as the tab's 农民夜校 opens it, once its rows and its 新增 are shown. */
    private static FarmerActivity recordList() {
        // Started directly with an explicit intent, the same way the tab's entry starts it, so
        // tests can skip the tab.
        FarmerActivity list = open(FarmerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmerActivity.class));
        // Waits for both the rows and the 新增 button, so no test clicks the button before it is
        // shown.
        idleUntil(() -> !topics(list).isEmpty() && AppTest.texts(list).contains("新增"));
        return list;
    }

    /** The topics of the listed records, in order, read off the rows while scrolling down. */
    private static List<String> topics(Activity screen) {
        return listedTitles(screen, R.id.item_farmer_title);
    }

    /** The row of the record, scrolled into view. */
    private static View row(Activity screen, String topic) {
        return listedRow(screen, R.id.item_farmer_title, topic);
    }

    private static List<String> texts(View view) {
        // Uses the view-text walk of ThreeMeetingsActivityTest so both test classes read rows the
        // same way.
        return ThreeMeetingsActivityTest.texts(view);
    }

    /** A finger swiping the row to the left and lifting. */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // The gesture runs along the row's vertical middle.
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        // Starts 10 px inside the right edge, moves 60 px and then 400 px to the left, and lifts
        // there; on a row 1080 wide x runs 1070, 1010, 670, 670, and Math.max keeps narrow rows
        // from going below 0.
        float[] at = {x, x - 60, x - 400, x - 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events are 10 ms apart, so the row sees a real movement over time rather than a
            // jump.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], Math.max(0, at[i]), y, 0);
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        // Gives the swipe menu time to finish opening before its 编辑 button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Picks a day in the platform dialog the form's picker shows, and confirms it. */
    private static void pickDay(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so a month of 12 becomes 11.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so the form writes the picked day into its field before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBranchTabsNightSchoolListsTheBranchsRecordsLatestFirst() {
        login("zhangwei", "123456");
        MainActivity main = branchTab();

        tap(main.findViewById(R.id.branch_con_functions_list), "农民夜校");
        FarmerActivity list = (FarmerActivity) follow(main);
        // This waits for exactly the two seeded records of branch 1.
        idleUntil(() -> topics(list).size() == 2 && AppTest.texts(list).contains("新增"));
        assertEquals(Arrays.asList("示例电商直播技能讲座", "示例农业种植技术培训"), topics(list));
        // The row labels the teaching type with its name and the time with the formatted date.
        assertTrue(texts(row(list, "示例电商直播技能讲座")).containsAll(Arrays.asList("学习时间：2026-12-01",
                "授课类型：远程教育", "实到人数：18", "记录人：张伟")));
    }

    @Test
    public void theNightSchoolIsOfferedToCommitteeMembersOfABranchRunningOne() {
        JsonObject school = new JsonObject();
        // A school record for branch 2, so the member's branch now runs one and only his committee
        // role is in question.
        school.addProperty("deptId", 2);
        school.addProperty("schoolType", "2");
        server.store().insert("farmerEveningSchools", school);
        login("wangqiang", "123456"); // branch 2 runs one now, but he is no committee member
        assertFalse(texts(branchTab().findViewById(R.id.branch_con_functions_list)).contains("农民夜校"));

        // The school of branch 1 is taken out so that the secretary's branch runs none, and it is
        // put back in finally whatever the asserts do.
        JsonObject branchOnes = server.store().find("farmerEveningSchools", 1);
        server.store().delete("farmerEveningSchools", 1);
        try {
            // login waits for the screen it starts: the first login's must not count
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
            login("zhangwei", "123456"); // a committee member of a branch that runs none
            MainActivity main = branchTab();
            // The second login's own screen is showing, not one left over from the first login.
            assertTrue(AppTest.texts(main).contains("张伟"));
            assertFalse(texts(main.findViewById(R.id.branch_con_functions_list)).contains("农民夜校"));
        } finally {
            server.store().insert("farmerEveningSchools", branchOnes);
        }
    }

    @Test
    public void aRecordsDetailShowsItsFieldsAndPhotos() {
        login("zhangwei", "123456");
        FarmerActivity list = recordList();

        // The row's content area is what opens the detail.
        row(list, "示例农业种植技术培训").findViewById(R.id.item_farmer_content).performClick();
        FarmerDetailActivity detail = (FarmerDetailActivity) follow(list);
        // 现场照片 appears once the detail and its photos have loaded.
        idleUntil(() -> AppTest.texts(detail).contains("现场照片"));
        assertTrue(AppTest.texts(detail).containsAll(Arrays.asList("示例农业种植技术培训", "示范学校：示范讲习所",
                "授课类型：集中授课", "学习时间：2026-11-10", "校长：张伟", "副校长：陈静", "主任：陈静", "授课老师：示例老师",
                "老师职称：农艺师", "实到人数：25", "记录人：张伟", "讲解冬季蔬菜大棚种植要点（示例）。", "希望增加现场指导（示例）。")));
        // Photo names are listed in the order they are stored.
        assertEquals(Arrays.asList("培训现场", "签到表"), texts(detail.findViewById(R.id.farmer_detail_photo_list)));
    }

    @Test
    public void aCommitteeMemberAddsARecordWithANamedPhoto() throws IOException {
        login("zhangwei", "123456");
        FarmerActivity list = recordList();

        click(list, "新增");
        FarmerTrainingRecordAddActivity form = (FarmerTrainingRecordAddActivity) follow(list);
        // The form fills in the branch's school name from the server; waiting for it makes sure
        // the form has loaded.
        idleUntil(() -> "示范讲习所".equals(text(form, R.id.farmer_add_school_type)));
        assertTrue(AppTest.texts(form).contains("新增培训记录"));
        type(form, R.id.farmer_add_course_subject, "测试果树修剪现场课");
        click(form, "授课类型");
        clickInDialog("现场教学");
        click(form, "学习时间");
        pickDay(2026, 12, 10);
        assertEquals("2026-12-10", text(form, R.id.farmer_add_study_time_text));
        type(form, R.id.farmer_add_teacher, "示例技术员");
        type(form, R.id.farmer_add_participation_count, "30");
        type(form, R.id.farmer_add_content, "在果园讲解冬季修剪。");

        form.findViewById(R.id.farmer_add_upload_picture_1).performClick();
        clickInDialog("从相册选择");
        // Choosing the gallery starts an activity for a result; the test captures that intent so
        // it can answer it.
        Intent gallery = startedForResult(form);
        File picture = new File(form.getCacheDir(), "farmer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x40 PNG written to the cache directory acts as the picked picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The counter shows photos out of four places.
        idleUntil(() -> "1/4".equals(text(form, R.id.farmer_add_photo_count)));
        click(form, "提交");
        // A photo needs a name, and the check runs before any confirmation dialog.
        assertEquals("请输入照片1的名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.farmer_add_picture_name_1, "果园现场");
        click(form, "提交");
        assertTrue(dialogShows("确定要提交吗？"));
        clickInDialog("确定");
        // The form closes itself once the server has stored the record.
        idleUntil(form::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = server.store().findBy("farmerRecords", "lectureTopics", "测试果树修剪现场课");
        assertEquals(1L, added.get("deptId").getAsLong());
        // 现场教学 is stored as teaching type 2, while record() stores 1, which the edit form shows as
        // 集中授课.
        assertEquals(2L, added.get("teachingType").getAsLong());
        assertEquals(30L, added.get("numberAttended").getAsLong());
        assertEquals("2026-12-10", ActivityUtil.sdf.format(new Date(added.get("learningTime").getAsLong())));
        assertEquals("示例技术员", added.get("teacher").getAsString());
        JsonObject photo = server.store().findBy("farmerRecordPhotos", "recordId", added.get("id").getAsString());
        assertEquals("果园现场", photo.get("attachmentName").getAsString());
        // The uploaded picture is stored under the server's upload path.
        assertTrue(photo.get("attachmentRelativePath").getAsString().startsWith(server.baseUrl() + "upload/"));
        // Going back refreshes the list, and the new record comes first because its learning time
        // is later than the seed's.
        idleUntil(() -> topics(list).get(0).equals("测试果树修剪现场课"));
        assertTrue(texts(row(list, "测试果树修剪现场课")).containsAll(Arrays.asList("授课类型：现场教学", "实到人数：30")));
    }

    @Test
    public void theFormNamesWhatIsMissingAndTheServerRefusesNoAttendance() {
        login("zhangwei", "123456");
        FarmerActivity list = recordList();
        click(list, "新增");
        FarmerTrainingRecordAddActivity form = (FarmerTrainingRecordAddActivity) follow(list);

        // Each empty required field is reported one at a time, in form order, until all are
        // filled.
        click(form, "提交");
        assertEquals("请输入授课主题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.farmer_add_course_subject, "测试空缺");
        click(form, "提交");
        assertEquals("请选择授课类型", ShadowToast.getTextOfLatestToast());
        click(form, "授课类型");
        clickInDialog("集中授课");
        click(form, "提交");
        assertEquals("请选择学习时间", ShadowToast.getTextOfLatestToast());
        click(form, "学习时间");
        pickDay(2026, 12, 10);
        click(form, "提交");
        assertEquals("请输入实到人数", ShadowToast.getTextOfLatestToast());
        // 0 gets past the form's own checks, so the refusal at 635 comes from the server.
        type(form, R.id.farmer_add_participation_count, "0");
        click(form, "提交");
        assertEquals("请输入学习内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.farmer_add_content, "学习。");
        click(form, "提交");
        clickInDialog("确定");
        idleUntil(() -> "请输入正确的人数".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the form stays open, and nothing is stored.
        assertFalse(form.isFinishing());
        assertEquals(null, server.store().findBy("farmerRecords", "lectureTopics", "测试空缺"));
    }

    @Test
    public void aRecordIsEditedFromItsRowsSwipe() {
        // Two photos, so the form shows 2/4 and one of them can be removed.
        long id = record("测试修改档案", "测试照片一", "测试照片二");
        login("zhangwei", "123456");
        FarmerActivity list = recordList();

        View row = row(list, "测试修改档案");
        swipeLeft(row);
        find(row, TextView.class, "编辑").performClick();
        FarmerTrainingRecordAddActivity form = (FarmerTrainingRecordAddActivity) follow(list);
        // 2/4 means both stored photos have loaded into the form.
        idleUntil(() -> "2/4".equals(text(form, R.id.farmer_add_photo_count)));
        assertTrue(AppTest.texts(form).containsAll(Arrays.asList("编辑培训记录", "示范讲习所", "测试修改档案", "集中授课",
                "2026-12-05", "10", "测试内容。", "测试照片一", "测试照片二")));
        // The second photo slot is deleted before submitting, which takes the count down by one.
        form.findViewById(R.id.farmer_add_delete_2).performClick();
        assertEquals("1/4", text(form, R.id.farmer_add_photo_count));
        type(form, R.id.farmer_add_participation_count, "12");
        click(form, "提交");
        clickInDialog("确定");
        idleUntil(form::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("farmerRecords", id);
        assertEquals(12L, saved.get("numberAttended").getAsLong());
        // The learning time, which was not touched, stays the same through the edit.
        assertEquals(LEARNING_TIME, saved.get("learningTime").getAsLong());
        List<String> photos = server.store().listBy("farmerRecordPhotos", "recordId", String.valueOf(id)).stream()
                .map(p -> p.get("attachmentName").getAsString()).collect(Collectors.toList());
        // The server keeps only the photo that was left on the form.
        assertEquals(Arrays.asList("测试照片一"), photos);
        // The list row shows the new attendance after returning from the form.
        idleUntil(() -> texts(row(list, "测试修改档案")).contains("实到人数：12"));
    }
}
