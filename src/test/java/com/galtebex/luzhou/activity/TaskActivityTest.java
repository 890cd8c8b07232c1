/*
 * Exercises the task screens end to end against the test server: the list, the filter drawer, a
 * task's detail, commit, progress update and update records. Helpers open a screen, wait for its
 * data, and click views by their visible text, climbing to the nearest clickable ancestor as a
 * touch would. Dialog clicks prefer a matching list item before a button. After a commit or an
 * update, the tests read the server's store directly, then hand the child screen's result back to
 * the detail with returnResult so the detail's reload can be checked.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.task.TaskRecordPicture;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The responsibility list (责任清单) of the home tab: the task list and its filter, a task's detail,
 * its commit, progress update and records. zhangwei (id 1) administers branch 1, whose seed tasks
 * are 1 pending (40%), 2 overdue, 3 not started, 4 finished late and returned by the audit, 5
 * cancelled. A test that changes a task uses its own: 2 is committed, 1 is updated.
 */
public class TaskActivityTest extends AppTest {

    /**
     * Seed titles, used to find rows by their text and to check their order in the list.
     */
    private static final String PENDING = "示例：开展年度主题党日活动";
    private static final String OVERDUE = "示例：党费收缴情况自查";
    private static final String NOT_STARTED = "示例：年度组织生活会准备";
    private static final String RETURNED = "示例：学习资料发放";
    private static final String CANCELLED = "示例：志愿服务登记";

    /** The detail of the task in branch 1, opened as a row of the list opens it. */
    private static TaskDetailActivity detailOf(long taskId) {
        // Both extras are set as the list row would set them: the task id and the branch, fixed to
        // 1 because the class's seed tasks belong to that branch.
        Intent intent = new Intent();
        intent.putExtra("key_task_detail", taskId);
        intent.putExtra("key_task_detail_dept_id", 1L);
        TaskDetailActivity detail = open(TaskDetailActivity.class, intent);
        // The title fills only when the server's copy arrives, so a non-empty title marks the
        // detail as loaded.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.task_detail_title)).length() > 0);
        return detail;
    }

    private static TaskActivity listOf(String username) {
        login(username, "123456");
        TaskActivity list = open(TaskActivity.class, new Intent());
        // The pending task's title showing marks the first load as done.
        idleUntil(() -> texts(list).contains(PENDING));
        return list;
    }

    private static int rows(Activity activity, int id) {
        // Counts the adapter, not the laid-out children, so rows scrolled off screen are included.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static JsonObject branchTask(long id) {
        // Reads the execution record by its own id straight from the server's store, without going
        // through the app.
        return server.store().find("taskDepts", id);
    }

    /** Clicks the text shown inside the view (not elsewhere on the screen), as a finger would. */
    private static void clickIn(View root, String text) {
        // Text views inside a row are often not clickable themselves, so the search climbs parents
        // until one is; a text with no clickable ancestor ends at the root and clicks that.
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Idling the main looper runs what the click posted, such as a dialog or a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Hidden branches are skipped, so a text in a closed or gone part of the screen is never
        // matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the CharSequence directly, so styled text matches without
        // converting it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks an item of the list of the dialog shown last, or else its button with the text. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ListView list = findList(root);
        // Items are matched by each adapter item's string value; if there is no list or no item
        // matches, the text is treated as a button.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick calls the list's item-click listener as a tap would.
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        clickIn(root, text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Gives the caller the result of the screen it started for one, as the system does when that one finishes. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen must already have called finish, as it would before the system
        // delivered its result.
        assertTrue(finished.isFinishing());
        // Takes the caller's latest request, so the result goes back with the intent the caller
        // used.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertTrue("nothing started for a result", started != null);
        // The result code and data are the ones the finished screen set before finishing.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(File file) throws IOException {
        // A 40 by 40 solid bitmap written as PNG gives the gallery result a real, decodable file;
        // the quality of 100 has no effect on lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theHomeShortcutListsTheTasksOfTheBranchesTheMemberAdministersLatestFirst() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        click(main, "责任清单");
        TaskActivity list = (TaskActivity) follow(main);

        idleUntil(() -> texts(list).contains(PENDING));
        List<String> shown = texts(list);
        // Expected order, latest first; each adjacent pair is compared, so three comparisons cover
        // the four titles, and the cancelled task is left out.
        List<String> titles = Arrays.asList(NOT_STARTED, PENDING, RETURNED, OVERDUE);
        for (int i = 1; i < titles.size(); i++) {
            assertTrue(titles.get(i), shown.indexOf(titles.get(i - 1)) < shown.indexOf(titles.get(i)));
        }
        assertEquals("branch 1's executions only (the fifth below)", 5, rows(list, R.id.recyclerView));
        assertTrue(shown.containsAll(Arrays.asList("待处理", "已逾期", "40.0%")));
    }

    @Test
    public void aMemberWhoNeitherAdministersNorSitsOnTheCommitteeIsRefusedTheList() {
        MainActivity main = (MainActivity) follow(login("wangqiang", "123456"));
        click(main, "责任清单");

        assertEquals(main.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any navigation: a toast appears and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theFilterNarrowsTheListAndResetBringsEveryTaskBack() {
        TaskActivity list = listOf("zhangwei");
        DrawerLayout drawer = list.findViewById(R.id.task_drawer_layout);
        View filter = list.findViewById(R.id.task_filter_layout);

        // Opening without animation lays out the drawer's content at once for the clicks that
        // follow.
        drawer.openDrawer(GravityCompat.END, false);
        idleUntil(() -> find(filter, "已取消") != null && find(filter, "组织生活") != null); // the filter's tags load
        clickIn(filter, "已取消");
        clickIn(filter, "组织生活");
        clickIn(filter, "确定");
        // The list reloads asynchronously; the pending task disappearing marks the filtered
        // result, which must be a single cancelled row.
        idleUntil(() -> !texts(list).contains(PENDING));
        assertEquals(1, rows(list, R.id.recyclerView));
        assertTrue(texts(list).contains(CANCELLED));

        drawer.openDrawer(GravityCompat.END, false);
        clickIn(filter, "重置");
        clickIn(filter, "确定");
        // Reset clears both choices, so the count returns to the unfiltered five.
        idleUntil(() -> rows(list, R.id.recyclerView) == 5);
    }

    @Test
    public void aTaskOfTheListShowsItsDetailAndWhyTheAuditReturnedIt() {
        TaskActivity list = listOf("zhangwei");
        click(list, RETURNED);
        TaskDetailActivity detail = (TaskDetailActivity) follow(list);

        idleUntil(() -> texts(detail).contains(RETURNED));
        assertTrue(texts(detail).containsAll(Arrays.asList("逾期完成", "已退回", "需要审核",
                "向党员发放学习资料并登记（示例）。", "第一党支部", "100%", "张伟", "提交任务", "更新进度")));
        // The reason is shown only after the tap, in the message view of a dialog.
        click(detail, "退回原因");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("照片不清晰，请补充登记表（示例）。", message.getText().toString());
    }

    @Test
    public void theRecordsOfASubmittedTaskShowItsSummaryAndItsPicturesFullScreen() {
        login("zhangwei", "123456");
        // Task 4 is the submitted task; it has one update record with one picture.
        TaskDetailActivity detail = detailOf(4);
        click(detail, "查看全部");
        TaskUpdateRecordsActivity records = (TaskUpdateRecordsActivity) follow(detail);

        idleUntil(() -> rows(records, R.id.recyclerView) == 1);
        assertTrue(texts(records).containsAll(Arrays.asList("逾期完成", "张伟", "已向全体党员发放学习资料（示例）。")));
        RecyclerView pictures = records.findViewById(R.id.item_task_photo_list);
        // The pictures load in a nested list; its laid-out children are counted here because one
        // of them is clicked next.
        idleUntil(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        PhotoViewTaskActivity viewer = (PhotoViewTaskActivity) follow(records);

        // The viewer receives the pictures as a serializable list extra; each path is the server's
        // base URL joined with the upload path.
        @SuppressWarnings("unchecked")
        List<TaskRecordPicture> shown = (List<TaskRecordPicture>) viewer.getIntent()
                .getSerializableExtra(PhotoViewTaskActivity.KEY_TASK_PHOTOS);
        assertEquals(server.baseUrl() + "upload/task4-1.png", shown.get(0).getDocumentPath());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertTrue("a tap closes the viewer", viewer.isFinishing());
    }

    @Test
    public void anOverdueTaskIsCommittedWithASummaryAndAPictureAndTheListFollows() throws IOException {
        TaskActivity list = listOf("zhangwei");
        click(list, OVERDUE);
        TaskDetailActivity detail = (TaskDetailActivity) follow(list);
        idleUntil(() -> texts(detail).contains("提交任务"));
        click(detail, "提交任务");
        TaskCommitActivity commit = (TaskCommitActivity) follow(detail);

        click(commit, "添加图片");
        clickInDialog("从相册选择");
        // The pick request is read from the commit screen and answered directly with a file URI
        // for the PNG written into its cache directory.
        Intent gallery = shadowOf(commit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = picture(new File(commit.getCacheDir(), "summary.png"));
        shadowOf(commit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One row in the photo list shows that the picture was accepted and added.
        idleUntil(() -> rows(commit, R.id.task_commit_photo_list) == 1);
        ((EditText) commit.findViewById(R.id.task_commit_summary)).setText("已完成党费自查");
        click(commit, "提交");
        // Submitting asks for confirmation first; the commit goes out only after confirming.
        clickInDialog("确定");
        idleUntil(commit::isFinishing);

        // Task 2's branch-1 execution is record 3 of the store, while its pictures are keyed by
        // the task id 2.
        JsonObject execution = branchTask(3);
        assertEquals(11, execution.get("status").getAsInt());
        assertEquals("to be audited", 1, execution.get("auditStatus").getAsInt());
        assertEquals("已完成党费自查", execution.get("taskSummary").getAsString());
        List<JsonObject> pictures = server.store().listBy("taskPictures", "taskId", "2");
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0).get("documentPath").getAsString().startsWith(server.baseUrl() + "upload/"));

        // The detail reloads only once the result is returned; it then shows the awaiting-audit
        // state and no commit button, and the list drops the overdue label.
        returnResult(detail, commit);
        idleUntil(() -> texts(detail).contains("待审核"));
        assertTrue(texts(detail).contains("逾期完成"));
        assertFalse("committed once", texts(detail).contains("提交任务"));
        idleUntil(() -> !texts(list).contains("已逾期"));
    }

    @Test
    public void aCommitWithoutSummaryIsRefusedBeforeAnythingIsSent() {
        login("zhangwei", "123456");
        TaskDetailActivity detail = detailOf(1);
        click(detail, "提交任务");
        TaskCommitActivity commit = (TaskCommitActivity) follow(detail);
        ((EditText) commit.findViewById(R.id.task_commit_summary)).setText("   ");

        // The dialog shown before the click is kept, to prove that submitting opened no new
        // confirmation.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(commit, "提交");
        assertEquals("请输入任务总结", ShadowToast.getTextOfLatestToast());
        assertSame("no confirmation asked", shown, ShadowDialog.getLatestDialog());
        assertFalse(commit.isFinishing());
        // The seed summary is empty, so an empty string means nothing was written.
        assertEquals("nothing committed", "", branchTask(1).get("taskSummary").getAsString());
    }

    @Test
    public void theProgressOfAPendingTaskIsUpdatedAndTheDetailShowsIt() {
        login("zhangwei", "123456");
        TaskDetailActivity detail = detailOf(1);
        click(detail, "更新进度");
        TaskUpdateActivity update = (TaskUpdateActivity) follow(detail);
        // The label starts from the seed progress of 40.
        assertTrue(texts(update).contains("当前进度 40%"));

        ((SeekBar) update.findViewById(R.id.task_update_progress)).setProgress(70);
        // The label follows the seek bar even when its value is set from code.
        assertTrue(texts(update).contains("当前进度 70%"));
        ((EditText) update.findViewById(R.id.task_update_edit_text)).setText("已完成场地布置");
        click(update, "更新");
        clickInDialog("确定");
        idleUntil(update::isFinishing);

        // Both the execution's total and the new record, found by its description, hold 70.
        assertEquals(70, branchTask(1).get("totalProgress").getAsInt());
        JsonObject record = server.store().findBy("taskExecutes", "executeDescription", "已完成场地布置");
        assertEquals(70, record.get("executeProgress").getAsInt());
        returnResult(detail, update);
        idleUntil(() -> texts(detail).contains("70%"));
    }

    @Test
    public void anUpdateOfATaskAlreadySubmittedShowsTheServersRefusal() {
        login("zhangwei", "123456");
        // Task 4 was already submitted, so the server answers the update with an error toast and
        // the screen stays open.
        TaskDetailActivity detail = detailOf(4);
        click(detail, "更新进度");
        TaskUpdateActivity update = (TaskUpdateActivity) follow(detail);

        click(update, "更新");
        clickInDialog("确定");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("任务已提交，不能更新进度", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        // Execution record 5 keeps its progress of 100, so nothing was saved.
        assertEquals(100, branchTask(5).get("totalProgress").getAsInt());
    }

    @Test
    public void aTaskNotYetStartedOffersNeitherCommitNorUpdate() {
        login("zhangwei", "123456");
        // Task 3 has not started, so the detail offers neither action.
        TaskDetailActivity detail = detailOf(3);

        assertTrue(texts(detail).contains("未开始"));
        assertFalse(texts(detail).contains("提交任务"));
        assertFalse(texts(detail).contains("更新进度"));
    }
}
