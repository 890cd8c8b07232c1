/*
 * Robolectric tests of the democratic-appraisal list and the round detail it opens, run against
 * the in-memory test server's store. Each test logs in, opens the list, follows into the seeded
 * round, acts through the UI and then checks both the on-screen texts and the stored records.
 * rows, texts and row read the recycler rows of the detail's tabs out of nested fragments. Tests
 * share the static server store, so the @After hook puts back what any test may change: the two
 * users' password flags, extra reviews and the status of review 1.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.AppraiseOthersListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 民主评议 (DemocraticAppraisalActivity and the detail it opens). In the seed, round 1 of 第一党支部 is
 * in progress with 张伟 (secretary), 李娜, 刘洋 and 陈静; 张伟 and 李娜 appraised themselves, 陈静
 * appraised 张伟 and 李娜 but not 刘洋; the others' votes make 张伟 优秀 and 李娜 合格. 刘洋 and 陈静
 * have not changed their first password in the seed: their tests mark it changed.
 */
public class DemocraticAppraisalActivityTest extends AppTest {

    /** One test starts a round, the seed's being complete. */
    @After
    public void restoreRounds() {
        // Users 4 and 5 are the two accounts rounds() may flag as having changed their first
        // password; setting 0 puts them back for the next test.
        for (long id : new long[]{4, 5}) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("appModifyLoginDate", 0);
            server.store().update("users", user);
        }
        // Removes every review but the seeded one, such as the round that
        // aCommitteeMemberStartsARound creates.
        for (JsonObject review : server.store().list("reviews")) {
            if (review.get("id").getAsLong() != 1) server.store().delete("reviews", review.get("id").getAsLong());
        }
        // Status 1 is the seed's in-progress state; tests set 2 (complete) before they start a
        // round or read results.
        JsonObject review = new JsonObject();
        review.addProperty("id", 1);
        review.addProperty("reviewStatus", 1);
        server.store().update("reviews", review);
    }

    /** Logs in and opens the list as the 组织生活 grid does, its rounds loaded. */
    private static DemocraticAppraisalActivity rounds(String username) {
        // The update is built for every user, but it is applied only to the two seed users whose
        // first password is still unchanged.
        JsonObject changed = new JsonObject();
        changed.addProperty("id", server.store().findBy("users", "username", username).get("id").getAsLong());
        changed.addProperty("appModifyLoginDate", 1);
        if (username.equals("liuyang") || username.equals("chenjing")) server.store().update("users", changed);
        login(username, "123456");
        DemocraticAppraisalActivity list = open(DemocraticAppraisalActivity.class, new Intent());
        // The branch name appears only once the rounds have come back from the server, so callers
        // get a list with its rows loaded.
        idleUntil(() -> texts(list).contains("第一党支部"));
        return list;
    }

    /** Opens the seed's round from the list. */
    private static Activity round(String username) {
        DemocraticAppraisalActivity list = rounds(username);
        click(list, "第一党支部");
        // follow returns the activity that the click on the round started.
        return follow(list);
    }

    /**
     * Submitting an appraisal asks for confirmation first; this presses the positive button of the
     * newest AlertDialog, and the cast fails if that dialog is of another kind.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The texts of the rows of the 评价他人 (1) or 考核结果 (2) tab, one list per row. */
    private static List<List<String>> rows(Activity detail, int type) {
        List<List<String>> rows = new ArrayList<>();
        // The tab pages are child fragments of a container fragment, so the search goes two
        // managers deep.
        for (Fragment container : ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            for (Fragment page : container.getChildFragmentManager().getFragments()) {
                // param1 picks the tab, and pages whose view is not yet created are skipped; only
                // rows the RecyclerView has attached are read, so rows scrolled out of view are
                // missing.
                if (page instanceof AppraiseOthersListFragment && page.getArguments().getInt("param1") == type
                        && page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                    for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
                }
            }
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are INVISIBLE or GONE are dropped together with their whole subtree, so
        // hidden labels never match.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> row(List<List<String>> rows, String name) {
        for (List<String> row : rows) if (row.contains(name)) return row;
        // An empty list rather than null lets idleUntil conditions such as row(...).contains(...)
        // stay false and keep polling until the row shows up.
        return new ArrayList<>();
    }

    @Test
    public void aCommitteeMemberStartsARound() {
        // Marks the seed round complete; otherwise the server refuses a new round, as the next
        // test shows.
        JsonObject done = new JsonObject();
        done.addProperty("id", 1);
        done.addProperty("reviewStatus", 2);
        server.store().update("reviews", done);
        DemocraticAppraisalActivity list = rounds("zhangwei");

        click(list, "发起");
        // 发起 opens a confirmation sheet that names the branch before anything is sent.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("支部名称: 第一党支部"));
        sheet.findViewById(R.id.dialog_button_confirm).performClick();
        // 进行中 shows up only after the new round is stored and the list has reloaded.
        idleUntil(() -> texts(list).contains("进行中"));

        assertEquals(2, server.store().list("reviews").size());
        // The new round gets one self-appraisal row per branch member, four here; get(1) assumes
        // the store lists the new review after the seeded one.
        assertEquals(4, server.store().listBy("reviewSelves", "reviewId",
                String.valueOf(server.store().list("reviews").get(1).get("id").getAsLong())).size());
        // The seeded round stays in the list, now shown as complete.
        assertTrue(texts(list).contains("已完成"));
    }

    @Test
    public void onlyACommitteeMemberMayStartAndOneRoundRunsAtATime() {
        DemocraticAppraisalActivity member = rounds("liuyang");
        // A plain member's list has no start button.
        assertFalse(texts(member).contains("发起"));

        DemocraticAppraisalActivity secretary = rounds("zhangwei");
        // Reset so that the wait below sees the toast caused by this click, not an older one.
        ShadowToast.reset();
        click(secretary, "发起");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_confirm).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // Round 1 is still in progress, so the server refuses and no review is added.
        assertEquals("该支部已有进行中的民主评议", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().list("reviews").size());
    }

    @Test
    public void aMemberAppraisesThemself() {
        Activity detail = round("liuyang");
        // The name label is filled once the detail has loaded the user's own record.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.democratic_info_name)).getText().toString().equals("姓名：刘洋"));

        ((EditText) detail.findViewById(R.id.democratic_info_praise_content)).setText("按时参加学习");
        // rank_1 is saved as orderOfEvaluation 2 and shown as 合格; rank_2 later gives 3 and 警示, so
        // rank_N stores N+1.
        detail.findViewById(R.id.democratic_info_rank_1).performClick();
        click(detail, "提交");
        confirm();
        // The cover views replace the editable fields once the appraisal is saved, which makes it
        // read-only.
        idleUntil(() -> detail.findViewById(R.id.democratic_info_praise_content_cover).getVisibility() == View.VISIBLE);

        // Record 3 of reviewSelves is this member's own row in the seeded round.
        JsonObject self = server.store().find("reviewSelves", 3);
        assertEquals("按时参加学习", self.get("selfContent").getAsString());
        assertEquals(2, self.get("orderOfEvaluation").getAsInt());
        assertEquals("按时参加学习", ((TextView) detail.findViewById(R.id.democratic_info_praise_content_cover)).getText().toString());
        assertEquals("合格", ((TextView) detail.findViewById(R.id.democratic_info_rank_cover)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_democratic_commit).getVisibility());
    }

    @Test
    public void aSavedSelfAppraisalIsShownReadOnly() {
        Activity detail = round("zhangwei");
        // A self-appraisal already in the seed opens straight in the read-only state, with the
        // submit button gone.
        idleUntil(() -> detail.findViewById(R.id.democratic_info_praise_content_cover).getVisibility() == View.VISIBLE);

        assertEquals("认真履行书记职责，带头学习，组织开展支部活动（示例）。",
                ((TextView) detail.findViewById(R.id.democratic_info_praise_content_cover)).getText().toString());
        assertEquals("优秀", ((TextView) detail.findViewById(R.id.democratic_info_rank_cover)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_democratic_commit).getVisibility());
    }

    @Test
    public void aMemberAppraisesAnotherAndTheListMarksThemDone() {
        Activity detail = round("chenjing");
        click(detail, "评价他人");
        // In the seed this member has not yet appraised 刘洋 but has appraised 张伟, so the rows show
        // 去评价 and 已评价 respectively.
        idleUntil(() -> row(rows(detail, 1), "刘洋").contains("去评价"));
        assertTrue(row(rows(detail, 1), "张伟").contains("已评价"));

        // That row is the only one with 去评价, so clicking the text opens the appraisal of 刘洋.
        click(detail, "去评价");
        Activity appraise = follow(detail);
        idleUntil(() -> texts(appraise).contains("姓名：刘洋"));
        ((EditText) appraise.findViewById(R.id.democratic_info_praise_content)).setText("学习认真");
        appraise.findViewById(R.id.democratic_info_rank_2).performClick();
        click(appraise, "提交");
        confirm();
        // Going back to the detail refreshes the tab, and the row turns to 已评价.
        idleUntil(() -> row(rows(detail, 1), "刘洋").contains("已评价"));

        JsonObject saved = server.store().findBy("reviewEvaluates", "evaluateContent", "学习认真");
        // 5 is the appraiser and 4 the person appraised; rank_2 maps to order 3.
        assertEquals(5, saved.get("appraiserId").getAsLong());
        assertEquals(4, saved.get("respondentsId").getAsLong());
        assertEquals(3, saved.get("orderOfEvaluation").getAsInt());
        // After submitting, the appraisal screen shows the chosen grade read-only.
        idleUntil(() -> texts(appraise).contains("警示"));
    }

    @Test
    public void theResultsTabShowsGradesOnceTheRoundIsComplete() {
        Activity running = round("zhangwei");
        click(running, "考核结果");
        // While the round is running, the results tab shows 待公示 instead of grades.
        idleUntil(() -> row(rows(running, 2), "张伟").contains("待公示"));

        JsonObject done = new JsonObject();
        done.addProperty("id", 1);
        done.addProperty("reviewStatus", 2);
        server.store().update("reviews", done);
        // The detail is opened again so that it reloads the round with its new status.
        Activity complete = round("zhangwei");
        click(complete, "考核结果");
        // The grades come from the other members' votes in the seed.
        idleUntil(() -> row(rows(complete, 2), "张伟").contains("优秀"));
        assertTrue(row(rows(complete, 2), "李娜").contains("合格"));
    }
}
