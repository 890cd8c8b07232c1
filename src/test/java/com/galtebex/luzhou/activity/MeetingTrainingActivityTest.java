/*
 * Robolectric tests that drive the training screens against the test server's store. Each test
 * logs in, reaches the training list through the meeting list's 党课培训 entry, and then works the
 * views. It checks both what the screen shows and the store rows the app wrote. The private
 * helpers build that path a step at a time (list, detail, close form, scanner) and insert seed
 * rows straight into the store. The shared step helpers come from ThreeMeetingsActivityTest and
 * MeetingEndActivityTest. The five training tables are snapshotted before every test and the
 * snapshot is handed to restore after it.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.galtebex.luzhou.activity.MeetingEndActivityTest.back;
import static com.galtebex.luzhou.activity.MeetingEndActivityTest.choose;
import static com.galtebex.luzhou.activity.MeetingEndActivityTest.launched;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.detailOf;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.dialogShows;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.meeting;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.meetingList;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.pickTime;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.restore;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.returnResult;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.row;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.snapshot;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.swipeLeft;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 党课培训: the training list that the 三会一课 list's 党课培训 opens, adding and modifying a training,
 * its detail, closing it with attendance and sign-in photos, and signing in to it by its QR code.
 * zhangwei (id 1) is 书记 of branch 1, whose members are 张伟 (1), 李娜 (2) and 陈静 (5), and 刘洋 (4)
 * flowing out. The tests that change trainings work on trainings of their own, removed after each.
 */
public class MeetingTrainingActivityTest extends AppTest {

    /**
     * Store tables these tests write to, from training rows to leaves, sign-ins, the attendance
     * rows that closing a training writes, and attachments. A table left out here is not passed to
     * snapshot and restore, so rows a test adds to it would reach later tests.
     */
    private static final String[] TRAINING_DATA =
            {"trainings", "trainingLeaves", "trainingSignIns", "trainingAttendances", "trainingDocuments"};
    /**
     * Topics of seeded trainings that the list tests match by exact text; the branch secretary's
     * list is expected in the order LESSON, ACTIVISTS, EVERY_BRANCH, CANCELLED.
     */
    private static final String EVERY_BRANCH = "示例党员集中培训：新时代党员教育";
    private static final String LESSON = "示例党课培训：学习新修订的党章";
    private static final String ACTIVISTS = "示例入党积极分子培训班";
    private static final String CANCELLED = "示例入党积极分子培训（已取消）";

    /**
     * Ids per table as snapshot returned them before the current test; it is set in the Before
     * method and only read by the After method.
     */
    private Map<String, Set<Long>> seeded;

    @Before
    public void rememberTheTrainingData() {
        seeded = snapshot(TRAINING_DATA);
    }

    @After
    public void removeTheTestsTrainingData() {
        restore(seeded);
    }

    /** The training list as the 三会一课 list's 党课培训 opens it, once its first page is shown. */
    private static MeetingTrainingActivity trainingList() {
        return trainingList(meetingList());
    }

    /**
     * Taking an existing meeting list lets a caller keep that list and inspect it after working in
     * the training screens. Waiting for a first topic means callers can look rows up at once, but
     * not that every page row has arrived.
     */
    private static MeetingTrainingActivity trainingList(ThreeMeetingsActivity meetings) {
        click(meetings, "党课培训");
        MeetingTrainingActivity list = (MeetingTrainingActivity) follow(meetings);
        idleUntil(() -> !topics(list).isEmpty());
        return list;
    }

    /**
     * Inserts a row into the trainings table through the shared meeting helper and returns its id.
     * In these tests status 1 shows as 未开始, 2 as 进行中 and 3 is what closing stores.
     */
    private static long training(String topic, int type, int status) {
        return meeting("trainings", topic, type, status);
    }

    /**
     * Writes one member's row for a training into the given table. With a null field only
     * meetingId and partyId are set and value is ignored, as the close test does for its sign-ins.
     */
    private static void record(String table, long trainingId, long member, String field, long value) {
        JsonObject record = new JsonObject();
        record.addProperty("meetingId", trainingId);
        record.addProperty("partyId", member);
        if (field != null) record.addProperty(field, value);
        server.store().insert(table, record);
    }

    /**
     * Inserts an attachment row created by member 1. kind "file" shows as training material on the
     * detail, and kind "sign" as a photo in the close form's grid. The path is the server's base
     * URL plus its upload folder, so the app can fetch the file from the test server.
     */
    private static JsonObject document(long trainingId, String kind, String name, String file) {
        JsonObject doc = new JsonObject();
        doc.addProperty("meetingId", trainingId);
        doc.addProperty("kind", kind);
        doc.addProperty("attachmentName", name);
        doc.addProperty("attachmentRelativePath", server.baseUrl() + "upload/" + file);
        doc.addProperty("createBy", 1);
        return server.store().insert("trainingDocuments", doc);
    }

    /** The close form of the training, as its detail's 结束培训 opens it. */
    private static ActivityController<MeetingTrainingEndActivity> closeForm(MeetingDetailActivity detail) {
        // The end screen may be started only after the detail has handled the click, so wait until
        // its start is actually pending before launched builds it from that intent.
        click(detail, "结束培训");
        idleUntil(() -> MeetingTrainingEndActivity.class.getName()
                .equals(shadowOf(detail).peekNextStartedActivity().getComponent().getClassName()));
        return launched(detail, MeetingTrainingEndActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types the keyword and presses the search button; the list does not filter while the text is
     * typed.
     */
    private static void search(MeetingTrainingActivity list, String text) {
        ((EditText) list.findViewById(R.id.three_meeting_search_title)).setText(text);
        list.findViewById(R.id.item_btn_three_meeting_search).performClick();
    }

    /**
     * Fills every required field but the type, which keeps the form's default. Start is 9:30 and
     * expected end 11:00 on the same day, entered through the pickers that the two labels open,
     * then address and introduction.
     */
    private static void fill(MeetingTrainingAddActivity form, String topic) {
        ((EditText) form.findViewById(R.id.three_meeting_check_title_text)).setText(topic);
        click(form, "开始时间");
        pickTime(2031, 3, 15, 9, 30);
        click(form, "预计结束时间");
        pickTime(2031, 3, 15, 11, 0);
        ((EditText) form.findViewById(R.id.three_meeting_check_address_text)).setText("示例街道党校");
        ((EditText) form.findViewById(R.id.three_meeting_introduction)).setText("集中学习。");
    }

    /**
     * Returns the status the close wrote for this member by scanning the training's attendance
     * rows. A member with no row throws, so a missing row fails the test instead of reading as
     * some status. In the close test, signed-in members 1 and 2 read 0 and member 5, on leave type
     * 4, reads 4.
     */
    private static long attendance(long trainingId, long member) {
        for (JsonObject a : server.store().listBy("trainingAttendances", "meetingId", String.valueOf(trainingId))) {
            if (a.get("partyId").getAsLong() == member) return a.get("status").getAsLong();
        }
        throw new AssertionError("no attendance of " + member);
    }

    /** The scanner that the home tab's 扫一扫 opens for zhangwei. */
    private static QRCodeActivity scanner() {
        // After logging in, the home tab's button asks for a permission. Granting it and idling
        // the main looper lets the scanner start before it is followed.
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        click(main, "扫一扫");
        grantRequested(main);
        shadowOf(Looper.getMainLooper()).idle();
        return (QRCodeActivity) follow(main);
    }

    @Test
    public void theMeetingListOpensTheTrainingsOfTheBranchAndOfEveryBranchWithTheirFilters() {
        login("zhangwei", "123456");
        MeetingTrainingActivity list = trainingList();
        // trainingList only waits for a first row, so wait for all four before comparing the
        // order.
        idleUntil(() -> topics(list).size() == 4);
        assertEquals(Arrays.asList(LESSON, ACTIVISTS, EVERY_BRANCH, CANCELLED), topics(list));
        assertTrue(ThreeMeetingsActivityTest.texts(row(list, LESSON)).containsAll(Arrays.asList("未开始", "地址:社区服务中心二楼会议室", "请假")));

        // The spaces around the keyword check that it is trimmed before matching; only the
        // activists class has 培训班 in its topic.
        search(list, "  培训班 ");
        idleUntil(() -> topics(list).equals(Arrays.asList(ACTIVISTS)));
        ((EditText) list.findViewById(R.id.three_meeting_search_title)).setText("");
        click(list, "我发布的");
        idleUntil(() -> topics(list).equals(Arrays.asList(LESSON, EVERY_BRANCH, CANCELLED))); // the class is chenjing's
        click(list, "全部");
        // The status filter is a popup window, which Robolectric reports at the application level.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View inProgress = find(popup, TextView.class, "进行中");
        while (!inProgress.isClickable()) inProgress = (View) inProgress.getParent();
        inProgress.performClick();
        idleUntil(() -> topics(list).equals(Arrays.asList(EVERY_BRANCH)));
    }

    @Test
    public void aTrainingIsAddedAsAPartyMembersMeetingAndListed() {
        login("zhangwei", "123456");
        MeetingTrainingActivity list = trainingList();

        click(list, "新增");
        Intent request = startedForResult(list);
        MeetingTrainingAddActivity form = (MeetingTrainingAddActivity) follow(list);
        // A new training form opens titled 新增培训 with 党员大会 preselected as its type.
        assertTrue(texts(form).containsAll(Arrays.asList("新增培训", "党员大会")));
        // An empty submit is refused with a toast before anything is sent.
        click(form, "提交");
        assertEquals("请输入培训名称", ShadowToast.getTextOfLatestToast());
        fill(form, "测试新增培训");
        click(form, "提交");
        idleUntil(form::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = server.store().findBy("trainings", "meetingTopic", "测试新增培训");
        // The default type is stored as 3 with status 1 (not started), in branch 1 of the
        // logged-in secretary.
        assertEquals(3L, added.get("meetingType").getAsLong());
        assertEquals(1L, added.get("meetingStatus").getAsLong());
        assertEquals(1L, added.get("deptId").getAsLong());
        // The training is written only to its own table; no row with this topic appears among
        // meetings.
        assertTrue(server.store().listBy("meetings", "meetingTopic", "测试新增培训").isEmpty());
        // The list started the form for a result; handing that result back makes it reload, and
        // the new training heads the first page.
        returnResult(list, request, form);
        idleUntil(() -> "测试新增培训".equals(topics(list).get(0)));
    }

    @Test
    public void aTrainingNotStartedIsModifiedFromItsRowsSwipe() {
        // Type 4 with status 1, so the row is a not-started training of type 党课.
        long id = training("测试修改培训", 4, 1);
        login("zhangwei", "123456");
        MeetingTrainingActivity list = trainingList();

        View row = row(list, "测试修改培训");
        // The 编辑 action sits in the row's swipe menu and is only reached after a left swipe.
        swipeLeft(row);
        find(row, TextView.class, "编辑").performClick();
        Intent request = startedForResult(list);
        MeetingTrainingAddActivity form = (MeetingTrainingAddActivity) follow(list);
        // In modify mode the form is titled 修改培训 and prefilled with the stored type, topic and
        // address.
        assertTrue(texts(form).containsAll(Arrays.asList("修改培训", "党课", "测试修改培训", "社区服务中心三楼")));
        ((EditText) form.findViewById(R.id.three_meeting_check_address_text)).setText("示例街道党校");
        click(form, "提交");
        idleUntil(form::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.store().find("trainings", id);
        assertEquals("示例街道党校", saved.get("meetingAddress").getAsString());
        // Only the address was changed; the stored type stays 4.
        assertEquals(4L, saved.get("meetingType").getAsLong());
        returnResult(list, request, form);
        idleUntil(() -> ThreeMeetingsActivityTest.texts(row(list, "测试修改培训")).contains("地址:示例街道党校"));
    }

    @Test
    public void aPlainMemberSeesTheTrainingsOfEveryBranchAndMayNotAddOne() {
        login("wangqiang", "123456");
        MeetingTrainingActivity list = trainingList();
        // A member of another branch sees only the training held for every branch, and the add
        // button is missing.
        assertEquals(Arrays.asList(EVERY_BRANCH), topics(list));
        assertFalse(texts(list).contains("新增"));
    }

    @Test
    public void aMemberAsksForLeaveFromATrainingNotStarted() {
        long id = training("测试请假培训", 3, 1);
        login("zhangwei", "123456");
        MeetingTrainingActivity list = trainingList();

        find(row(list, "测试请假培训"), TextView.class, "请假").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The leave type is picked in a dialog; 公假 is stored as leaveType 3 below.
        clickInDialog("公假");
        clickInDialog("确定");
        idleUntil(() -> ThreeMeetingsActivityTest.texts(row(list, "测试请假培训")).contains("公假"));
        JsonObject leave = server.store().findBy("trainingLeaves", "meetingId", String.valueOf(id));
        // The leave is recorded for member 1, the logged-in member.
        assertEquals(1L, leave.get("partyId").getAsLong());
        assertEquals(3L, leave.get("leaveType").getAsLong());
    }

    @Test
    public void aTrainingsDetailShowsItsFilesAndStartsItLeavingTheMeetingsBelowAlone() {
        long id = training("测试培训详情", 4, 1);
        document(id, "file", "培训通知.txt", "meeting1-notice.txt");
        login("zhangwei", "123456");
        ThreeMeetingsActivity meetings = meetingList();
        // Opening a meeting's detail first leaves the meeting list with a row it opened. The last
        // two assertions check that starting a training does not change that list.
        detailOf(meetings, "示例专题党课：学习党章"); // the meeting list keeps the row it opened
        MeetingTrainingActivity list = trainingList(meetings);
        MeetingDetailActivity detail = detailOf(list, "测试培训详情");
        idleUntil(() -> texts(detail).contains("培训通知.txt"));
        // The training list opens the training subclass of the shared detail screen, titled 培训详情.
        assertTrue(detail instanceof MeetingTrainingDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList("培训详情", "类型:党课", "未开始", "培训资料", "取消培训")));

        // Starting asks for confirmation. Afterwards the store holds status 2, the detail offers
        // 结束培训 and the training row in the list reads 进行中.
        click(detail, "开始培训");
        assertTrue(dialogShows("确定开始培训吗？"));
        clickInDialog("确定");
        idleUntil(() -> texts(detail).contains("结束培训"));
        assertEquals(2L, server.store().find("trainings", id).get("meetingStatus").getAsLong());
        assertTrue(ThreeMeetingsActivityTest.texts(row(list, "测试培训详情")).contains("进行中"));
        // The meeting list still holds its own meeting and never gains the training.
        assertTrue(topics(meetings).contains("示例专题党课：学习党章"));
        assertFalse(topics(meetings).contains("测试培训详情"));
    }

    @Test
    public void closingATrainingKeepsItsAttendanceAndShowsItAgain() {
        // Status 2 (in progress), so the detail offers 结束培训.
        long id = training("测试结束培训", 3, 2);
        // Members 1 and 2 signed in and member 5 took leave of type 4, which the form shows as 事假.
        // Member 4 has neither.
        record("trainingSignIns", id, 1, null, 0);
        record("trainingSignIns", id, 2, null, 0);
        record("trainingLeaves", id, 5, "leaveType", 4);
        login("zhangwei", "123456");
        MeetingDetailActivity detail = detailOf(trainingList(), "测试结束培训");
        ActivityController<MeetingTrainingEndActivity> form = closeForm(detail);
        MeetingTrainingEndActivity end = form.get();
        // The leave section fills in asynchronously; acting before it shows could send an
        // incomplete attendance.
        idleUntil(() -> "陈静".equals(text(end, R.id.activity_end_leave_affairs_members)));

        // Submitting without a host is refused with a toast.
        click(end, "确定");
        assertEquals("请选择主持人", ShadowToast.getTextOfLatestToast());
        // choose opens the member picker for the host field and picks 张伟; for trainings the picker
        // is the training subclass.
        MeetingEndSelectUserActivity picker = choose(form, R.id.activity_end_presenter_select, "张伟");
        assertTrue(picker instanceof MeetingTrainingEndSelectUserActivity);
        back(picker, form);
        // The record keeper is chosen the same way; back returns the picker's choice to the form.
        back(choose(form, R.id.activity_end_record_select, "李娜"), form);
        idleUntil(() -> "李娜".equals(text(end, R.id.activity_end_record_members)));
        click(end, "确定");
        idleUntil(end::isFinishing);

        assertEquals("结束活动成功", ShadowToast.getTextOfLatestToast());
        JsonObject closed = server.store().find("trainings", id);
        // Closing stores status 3 and the chosen host's name.
        assertEquals(3L, closed.get("meetingStatus").getAsLong());
        assertEquals("张伟", closed.get("host").getAsString());
        // Signed-in members are recorded with status 0, and the member on leave keeps the leave
        // type 4 as their status.
        assertEquals(0L, attendance(id, 1));
        assertEquals(0L, attendance(id, 2));
        assertEquals(4L, attendance(id, 5));
        // The form was launched directly rather than through startedForResult, so its own intent
        // serves as the request handed back to the detail.
        returnResult(detail, end.getIntent(), end);
        idleUntil(() -> texts(detail).contains("考勤记录"));
        click(detail, "考勤记录");
        // 考勤记录 opens the same end screen, read-only, filled from the stored close.
        MeetingTrainingEndActivity record = (MeetingTrainingEndActivity) follow(detail);
        idleUntil(() -> "张伟".equals(text(record, R.id.activity_end_presenter_members)));
        assertEquals("李娜", text(record, R.id.activity_end_record_members));
        // The leave of type 4 is counted under 事假.
        assertEquals("事假（1）人", text(record, R.id.activity_end_leave_affairs_count));
        assertFalse(texts(record).contains("确定"));
    }

    @Test
    public void aSignInPhotoIsNamedAndUploadedToTheTraining() throws IOException {
        long id = training("测试培训签到照片", 3, 2);
        login("zhangwei", "123456");
        MeetingTrainingEndActivity end = closeForm(detailOf(trainingList(), "测试培训签到照片")).get();
        RecyclerView grid = end.findViewById(R.id.recyclerView);
        idleUntil(() -> grid.getChildCount() == 1); // the upload entry

        // The only cell is the upload entry; clicking it offers camera or gallery in a dialog.
        grid.getChildAt(0).performClick();
        clickInDialog("从相册选择");
        Intent gallery = startedForResult(end);
        // A real 40×40 PNG is written to the cache, so the URI returned as the gallery's answer
        // points to a readable image.
        File picture = new File(end.getCacheDir(), "training.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(end).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The gallery result makes the close form start the naming screen, also for a result.
        Intent upload = startedForResult(end);
        MeetingTrainingEditPhotoActivity naming = (MeetingTrainingEditPhotoActivity) follow(end);
        // Uploading without a name is refused with a toast.
        click(naming, "上传");
        assertEquals("请输入照片名称", ShadowToast.getTextOfLatestToast());
        ((EditText) naming.findViewById(R.id.meeting_edit_photo_name)).setText("培训签到");
        click(naming, "上传");
        idleUntil(naming::isFinishing);

        JsonObject saved = server.store().findBy("trainingDocuments", "attachmentName", "培训签到");
        assertEquals(id, saved.get("meetingId").getAsLong());
        // Photos from the close form are stored with kind "sign" against this training.
        assertEquals("sign", saved.get("kind").getAsString());
        returnResult(end, upload, naming);
        // The grid now holds the new photo plus the upload entry: 2 items.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSignInPhotoOpensFullScreenAndIsDeletedFromTheTraining() {
        long id = training("测试培训删除照片", 3, 2);
        // The id of the seeded photo row is kept to check that it is deleted.
        long photo = Store.idOf(document(id, "sign", "旧签到表", "meeting1-sign.png"));
        login("zhangwei", "123456");
        MeetingTrainingEndActivity end = closeForm(detailOf(trainingList(), "测试培训删除照片")).get();
        RecyclerView grid = end.findViewById(R.id.recyclerView);
        // One seeded photo plus the upload entry.
        idleUntil(() -> grid.getChildCount() == 2);

        // A click outside edit mode opens the full-screen viewer, whose page counter reads 1 of
        // /1.
        grid.getChildAt(0).performClick();
        MeetingTrainingPhotoActivity viewer = (MeetingTrainingPhotoActivity) follow(end);
        assertTrue(texts(viewer).containsAll(Arrays.asList("1", "/1")));
        // Edit mode shows a delete button on each photo; the looper is idled so the grid rebinds
        // before the button is looked up.
        end.findViewById(R.id.activity_end_edit_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).findViewById(R.id.item_activity_photo_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("确定");
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The photo's row is removed from the store, not just from the grid.
        assertEquals(null, server.store().find("trainingDocuments", photo));
        // The test expects the 完成 label to be gone once the last photo has been deleted.
        assertFalse(texts(end).contains("完成"));
    }

    @Test
    public void scanningATrainingsCodeSignsTheMemberInAndPutsThemInItsCloseForm() {
        long id = training("测试扫码培训", 3, 2);
        QRCodeActivity scanner = scanner();
        scanner.onScanQRCodeSuccess("签到"); // not a training's code: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());
        // A training's code is its id as text.
        scanner.onScanQRCodeSuccess(String.valueOf(id));
        idleUntil(scanner::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        JsonObject signIn = server.store().findBy("trainingSignIns", "meetingId", String.valueOf(id));
        // The sign-in is recorded for member 1, who scanned.
        assertEquals(1L, signIn.get("partyId").getAsLong());

        ActivityController<MeetingTrainingEndActivity> form = closeForm(detailOf(trainingList(), "测试扫码培训"));
        // The host picker lists the members who signed in.
        List<String> hosts = texts(choose(form, R.id.activity_end_presenter_select));
        assertTrue(hosts.contains("张伟"));
        assertFalse(hosts.contains("李娜")); // did not sign in
    }

    @Test
    public void theCodeOfACancelledTrainingSignsNobodyIn() {
        QRCodeActivity scanner = scanner();
        // Training 2 is a seeded training that is cancelled, as the toast shows. The scanner still
        // finishes, but no sign-in row is written for it.
        scanner.onScanQRCodeSuccess("2");
        idleUntil(scanner::isFinishing);
        assertEquals("培训已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().findBy("trainingSignIns", "meetingId", "2"));
    }
}
