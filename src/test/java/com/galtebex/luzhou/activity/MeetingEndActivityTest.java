/*
 * Closes meetings through the close form and checks what the store keeps afterwards. Each test
 * creates its own meeting. The @Before snapshot and @After restore remove any meeting data the
 * test adds. closeForm, choose and back run the close form under an ActivityController. This lets
 * the form be paused while the member picker is on top and resumed when the picker is left, which
 * is when the form shows what was picked. Other tests read a seeded closed meeting's attendance
 * record, which has no edit controls, and its photo viewer.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.detailOf;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.dialogShows;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.meeting;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.meetingList;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.restore;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.returnResult;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.snapshot;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Closing a meeting of 三会一课 (MeetingEndActivity, opened from the detail's 结束会议): attendance
 * picked in MeetingEndSelectUserActivity, host, recorder, lecturer and sign-in photos; and the
 * read-only attendance record of a closed meeting with its photo viewer. The tests work on
 * meetings of their own (removed after each), as zhangwei, 书记 of branch 1, whose members are
 * 张伟 (1), 李娜 (2) and 陈静 (5), and 刘洋 (4) flowing out.
 */
public class MeetingEndActivityTest extends AppTest {

    private Map<String, Set<Long>> seeded;

    @Before
    public void rememberTheMeetingData() {
        seeded = snapshot();
    }

    @After
    public void removeTheTestsMeetingData() {
        restore(seeded);
    }

    /** The close form of the meeting, as its detail's 结束会议 opens it; with the detail it came from. */
    private static ActivityController<MeetingEndActivity> closeForm(MeetingDetailActivity detail) {
        click(detail, "结束会议");
        // peek leaves the started intent in place. launched can then take it with
        // getNextStartedActivity once the start has actually happened.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null && MeetingEndActivity.class.getName()
                .equals(shadowOf(detail).peekNextStartedActivity().getComponent().getClassName()));
        return launched(detail, MeetingEndActivity.class);
    }

    /** The screen the caller started last, kept running by a controller so it can be paused and resumed. */
    static <T extends Activity> ActivityController<T> launched(Activity caller, Class<T> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so it is live the way the
        // detail's start would leave it.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Taps the row's 选择, ticks the members on the picker that opens over the form, and goes back
     * to the form.
     */
    static MeetingEndSelectUserActivity choose(ActivityController<? extends Activity> form, int select,
                                               String... members) {
        // Taps the select control given by id, such as host, recorder, late or absent.
        form.get().findViewById(select).performClick();
        // Pausing and stopping the form mirrors it being covered by the picker. back relies on
        // this state before it can restart the form.
        form.pause().stop();
        MeetingEndSelectUserActivity picker = (MeetingEndSelectUserActivity) follow(form.get());
        // Each name is tapped once. A name tapped twice would be ticked and then unticked again.
        for (String member : members) click(picker, member);
        return picker;
    }

    static void back(MeetingEndSelectUserActivity picker, ActivityController<? extends Activity> form) {
        // Leaving the picker is what hands the ticks back to the form. The form is then restarted
        // and resumed, and the main looper drained so its updated rows are visible before
        // assertions.
        picker.onBackPressed();
        form.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView photos(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static long statusOf(long meetingId, long member) {
        // Scans the meeting's attendance rows for the member. If the member has no row, an
        // AssertionError is thrown instead of returning a default.
        for (JsonObject a : server.store().listBy("meetingAttendances", "meetingId", String.valueOf(meetingId))) {
            if (a.get("partyId").getAsLong() == member) return a.get("status").getAsLong();
        }
        throw new AssertionError("no attendance of " + member);
    }

    private static void leave(long meetingId, long member, int type) {
        // A leave request stored before the form opens. The form reads it and places the member in
        // a leave row according to leaveType: 4 shows under 事假 in the first test, and 2 under 病假
        // in the third.
        JsonObject leave = new JsonObject();
        leave.addProperty("meetingId", meetingId);
        leave.addProperty("partyId", member);
        leave.addProperty("leaveType", type);
        server.store().insert("meetingLeaves", leave);
    }

    @Test
    public void closingAMeetingKeepsItsAttendanceAndEndsIt() {
        long id = meeting("测试结束会议", 3, 2);
        leave(id, 5, 4); // 陈静 asked for personal leave
        login("zhangwei", "123456");
        MeetingDetailActivity detail = detailOf(meetingList(), "测试结束会议");
        ActivityController<MeetingEndActivity> form = closeForm(detail);
        MeetingEndActivity end = form.get();
        // The form loads leave data from the server, so the test waits for member 5 to appear
        // under personal leave. That same entry counts once in the overall leave total.
        idleUntil(() -> "陈静".equals(text(end, R.id.activity_end_leave_affairs_members)));
        assertEquals("事假（1）人", text(end, R.id.activity_end_leave_affairs_count));
        assertEquals("请假（1）人", text(end, R.id.activity_end_leave_count));

        back(choose(form, R.id.activity_end_presenter_select, "张伟"), form);
        back(choose(form, R.id.activity_end_record_select, "李娜"), form);
        back(choose(form, R.id.activity_end_late_select, "李娜"), form);
        idleUntil(() -> "迟到（1）人".equals(text(end, R.id.activity_end_late_count)));
        assertEquals("张伟", text(end, R.id.activity_end_presenter_members));
        assertEquals("李娜", text(end, R.id.activity_end_record_members));
        assertEquals("李娜", text(end, R.id.activity_end_late_members));
        // Host member 1, recorder member 2, with member 2 also late.
        click(end, "确定");
        idleUntil(end::isFinishing);

        assertEquals("结束活动成功", ShadowToast.getTextOfLatestToast());
        JsonObject closed = server.store().find("meetings", id);
        assertEquals(3L, closed.get("meetingStatus").getAsLong());
        assertEquals("张伟", closed.get("host").getAsString());
        assertEquals("李娜", closed.get("recorder").getAsString());
        // The stored statuses come out as 0 for the host, 5 for the late member and 4 for the
        // member on personal leave. Only members 1, 2 and 5 get a row, which makes three; member
        // 4, who is flowing out, gets none.
        assertEquals(0L, statusOf(id, 1));
        assertEquals(5L, statusOf(id, 2));
        assertEquals(4L, statusOf(id, 5));
        assertEquals(3, server.store().listBy("meetingAttendances", "meetingId", String.valueOf(id)).size());
        // Hands the close form's result back to the detail screen. The detail then reloads, shows
        // the ended status and offers 考勤记录.
        returnResult(detail, end.getIntent(), end);
        idleUntil(() -> "已结束".equals(text(detail, R.id.meeting_detail_status)));
        assertTrue(texts(detail).contains("考勤记录"));
    }

    @Test
    public void theFormAsksForHostRecorderAndALessonsLecturerBeforeSaving() {
        long id = meeting("测试党课", 4, 2);
        login("zhangwei", "123456");
        ActivityController<MeetingEndActivity> form = closeForm(detailOf(meetingList(), "测试党课"));
        MeetingEndActivity end = form.get();
        // This meeting's form has a lecturer field, which the first meeting's does not.
        assertTrue(texts(end).contains("主讲人"));

        // The checks run in a fixed order: host, then recorder, then lecturer. Each tap of 确定
        // stops at the first one missing.
        click(end, "确定");
        assertEquals("请选择主持人", ShadowToast.getTextOfLatestToast());
        back(choose(form, R.id.activity_end_presenter_select, "陈静"), form);
        click(end, "确定");
        assertEquals("请选择记录人", ShadowToast.getTextOfLatestToast());
        back(choose(form, R.id.activity_end_record_select, "李娜"), form);
        ((EditText) end.findViewById(R.id.meeting_end_teacher_select)).setText("  ");
        click(end, "确定");
        assertEquals("请填写主讲人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(end.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Draining the looper first means any save that had started would already be in the store.
        // No attendance rows are written and the status stays at 2.
        assertTrue(server.store().listBy("meetingAttendances", "meetingId", String.valueOf(id)).isEmpty());
        assertEquals(2L, server.store().find("meetings", id).get("meetingStatus").getAsLong());
    }

    @Test
    public void selectingAllAbsentTakesOnlyTheMembersNotPlacedYet() {
        long id = meeting("测试全选会议", 3, 2);
        leave(id, 5, 2); // 陈静 is on sick leave
        login("zhangwei", "123456");
        ActivityController<MeetingEndActivity> form = closeForm(detailOf(meetingList(), "测试全选会议"));
        MeetingEndActivity end = form.get();

        MeetingEndSelectUserActivity picker = choose(form, R.id.activity_end_absence_select);
        // Two candidates are offered for absence, members 1 and 2. Member 5 is already on sick
        // leave and member 4 is not among them.
        assertEquals("2", text(picker, R.id.activity_join_select_all_user_count));
        ((EditText) picker.findViewById(R.id.activity_end_select_name)).setText("李");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(picker).contains("李娜"));
        assertFalse(texts(picker).contains("张伟"));
        // The filter 李 hides member 1, yet select-all still ticks 2. It selects every candidate,
        // not just the rows the filter shows.
        picker.findViewById(R.id.btn_select_all).performClick();
        assertEquals("2", text(picker, R.id.activity_join_selected_user_count));
        back(picker, form);

        idleUntil(() -> "无故缺席（2）人".equals(text(end, R.id.activity_end_absence_count)));
        assertEquals("张伟,李娜", text(end, R.id.activity_end_absence_members));
        assertEquals("陈静", text(end, R.id.activity_end_leave_sick_members));
    }

    @Test
    public void aSignInPhotoFromTheGalleryIsNamedAndUploaded() throws IOException {
        long id = meeting("测试签到照片", 3, 2);
        login("zhangwei", "123456");
        MeetingEndActivity end = closeForm(detailOf(meetingList(), "测试签到照片")).get();
        RecyclerView grid = photos(end);
        // Before any photo there is one cell: the upload entry.
        idleUntil(() -> grid.getChildCount() == 1); // the upload entry

        grid.getChildAt(0).performClick();
        clickInDialog("从相册选择");
        // Choosing the gallery starts an activity for a result. Its intent is kept so the answer
        // can be delivered to it below.
        Intent gallery = startedForResult(end);
        File picture = new File(end.getCacheDir(), "sign.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Writes a real 40×40 PNG into the cache so the returned file URI points at readable image
        // data.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(end).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The gallery result starts the naming screen for a result as well. That intent is kept
        // for returnResult.
        Intent upload = startedForResult(end);
        MeetingEditPhotoActivity naming = (MeetingEditPhotoActivity) follow(end);
        click(naming, "上传");
        // Uploading without a name is refused with a toast and the naming screen stays open.
        assertEquals("请输入照片名称", ShadowToast.getTextOfLatestToast());
        ((EditText) naming.findViewById(R.id.meeting_edit_photo_name)).setText("会场签到");
        click(naming, "上传");
        idleUntil(naming::isFinishing);

        JsonObject saved = server.store().findBy("meetingDocuments", "attachmentName", "会场签到");
        assertEquals(id, saved.get("meetingId").getAsLong());
        assertEquals("sign", saved.get("kind").getAsString());
        // The photo is stored as a sign-in photo of this meeting, at a path under the server's
        // upload folder.
        assertTrue(saved.get("attachmentRelativePath").getAsString().startsWith(server.baseUrl() + "upload/"));
        returnResult(end, upload, naming);
        // After the naming screen returns, the grid holds the new photo plus the upload entry, so
        // the count is 2.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aSignInPhotoIsDeletedInEditMode() {
        long id = meeting("测试删除照片", 3, 2);
        JsonObject photo = new JsonObject();
        photo.addProperty("meetingId", id);
        photo.addProperty("kind", "sign");
        photo.addProperty("attachmentName", "旧签到表");
        photo.addProperty("attachmentRelativePath", server.baseUrl() + "upload/meeting1-sign.png");
        photo.addProperty("createBy", 1);
        // A sign-in photo inserted ahead of time, so the grid starts with it plus the upload
        // entry.
        long photoId = Store.idOf(server.store().insert("meetingDocuments", photo));
        login("zhangwei", "123456");
        MeetingEndActivity end = closeForm(detailOf(meetingList(), "测试删除照片")).get();
        RecyclerView grid = photos(end);
        idleUntil(() -> grid.getChildCount() == 2);

        // Delete buttons appear only in edit mode, which this toggle turns on.
        end.findViewById(R.id.activity_end_edit_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).findViewById(R.id.item_activity_photo_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows("你确定要删除这张照片吗？"));
        clickInDialog("确定");
        // Once the deletion is confirmed, the grid drops to the upload entry alone and the
        // document row is gone from the store.
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(null, server.store().find("meetingDocuments", photoId));
        // Edit mode is left after the deletion, so its 完成 label is no longer shown.
        assertFalse(texts(end).contains("完成"));
    }

    @Test
    public void aClosedMeetingShowsItsAttendanceReadOnly() {
        login("zhangwei", "123456");
        // A seeded meeting that is already closed, so its detail offers 考勤记录 instead of 结束会议.
        MeetingDetailActivity detail = detailOf(meetingList(), "示例第一党支部11月党员大会");

        click(detail, "考勤记录");
        MeetingEndActivity record = (MeetingEndActivity) follow(detail);
        idleUntil(() -> "张伟".equals(text(record, R.id.activity_end_presenter_members)));
        assertTrue(texts(record).contains("考勤记录"));
        assertEquals("李娜", text(record, R.id.activity_end_record_members));
        assertEquals("迟到（1）人", text(record, R.id.activity_end_late_count));
        assertEquals("李娜", text(record, R.id.activity_end_late_members));
        assertEquals("病假（1）人", text(record, R.id.activity_end_leave_sick_count));
        assertEquals("陈静", text(record, R.id.activity_end_leave_sick_members));
        assertEquals("请假（1）人", text(record, R.id.activity_end_leave_count));
        assertEquals("本支部流动党员参会（1）人", text(record, R.id.activity_end_flow_count));
        List<String> shown = texts(record);
        // The record is read-only: it has neither a confirm button nor any 选择 control.
        assertFalse(shown.contains("确定"));
        assertFalse(shown.contains("选择"));
        // The record grid holds only the stored sign-in sheet, with no upload entry.
        idleUntil(() -> photos(record).getAdapter().getItemCount() == 1); // the sign-in sheet, no upload entry
    }

    @Test
    public void aSignInPhotoOfTheRecordOpensFullScreen() {
        login("zhangwei", "123456");
        MeetingDetailActivity detail = detailOf(meetingList(), "示例第一党支部11月党员大会");
        click(detail, "考勤记录");
        MeetingEndActivity record = (MeetingEndActivity) follow(detail);
        RecyclerView grid = photos(record);
        idleUntil(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).performClick();
        ActivitiesPhotoActivity viewer = (ActivitiesPhotoActivity) follow(record);
        // The viewer's counter reads "1" and "/1": the first of one photo.
        assertTrue(texts(viewer).containsAll(Arrays.asList("1", "/1")));
        assertFalse(texts(viewer).contains("签到表")); // sign-in photos show no name
        // Tapping the counter text closes the viewer.
        click(viewer, "1");
        assertTrue(viewer.isFinishing());
    }
}
