/*
 * Runs the online-test flow: choosing a paper on the learning tab, the timed exam screen with its
 * countdown, the result screen and stored results, and the credit and ranking screens built from
 * results. Main-looper time is advanced by hand to drive the countdown. answer() scrolls a
 * question into view before clicking an option. removeAddedResults deletes every exam result past
 * the two the seed holds, so each test starts from the seed's results.
 */
package com.galtebex.luzhou.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CourseTestFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online test (在线测试) of the 学习 tab: papers, the timed exam, its result, and the credits and
 * ranking counted from the results. In the seed, paper 1 (30 minutes, pass 60, credit 2) asks B, A,
 * ABC (multiple), 正确, 错误 for 20, 20, 30, 15, 15 points; paper 2 (20 minutes) B, ABD, 正确, D for
 * 25 each; zhangwei scored 50 in paper 2, lina 70 in paper 1.
 */
public class CourseTestActivityTest extends AppTest {

    private static final String PAPER_1 = "示例党章党规知识测试";
    private static final String PAPER_2 = "示例党史知识测试";

    @After
    public void removeAddedResults() {
        // The seed's results have ids 1 and 2, so any higher id was written by a test.
        for (JsonObject r : server.store().list("examResults")) {
            if (r.get("id").getAsLong() > 2) server.store().delete("examResults", r.get("id").getAsLong());
        }
    }

    /** The 在线测试 page of zhangwei's 学习 tab. */
    private static View papersPage() {
        // Reaches the page through the tabs, then searches the fragments nested under the main
        // screen's fragments. It fails if no CourseTestFragment is among them.
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        click(main, "学习");
        click(main, "在线测试");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof CourseTestFragment) return page.getView();
            }
        }
        throw new AssertionError("no 在线测试 page");
    }

    /** Clicks the option of the question (counting from 0), scrolled into view. */
    private static void answer(CourseTestActivity test, int question, String option) {
        RecyclerView list = test.findViewById(R.id.recyclerView);
        // Scrolling and then idling lays out the row. Without this,
        // findViewHolderForAdapterPosition returns null for a question off screen.
        list.scrollToPosition(question);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(list.findViewHolderForAdapterPosition(question).itemView, option);
    }

    private static CourseTestActivity loaded(CourseTestActivity test, int questions) {
        // Waits until the adapter holds the paper's full number of questions, so answer() can
        // reach any position.
        idleUntil(() -> ((RecyclerView) test.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == questions);
        return test;
    }

    private static String shown(android.app.Activity screen) {
        // Joins every text on the screen with spaces, so the assertions can match several
        // neighbouring labels as one string.
        return String.join(" ", texts(screen));
    }

    @Test
    public void aMemberPicksAPaperAnswersAndSubmitsAfterConfirming() {
        View page = papersPage();
        idleUntil(() -> textsIn(page).containsAll(Arrays.asList(PAPER_1, PAPER_2)));
        // Paper 2 is listed above paper 1, each with its question count and minutes.
        assertEquals(Arrays.asList(PAPER_2, "(4题 20分钟)", PAPER_1, "(5题 30分钟)", "开始测试"), textsIn(page));
        MainActivity main = (MainActivity) page.getContext();
        ShadowToast.reset();
        // Starting with no paper chosen only shows a toast, and no screen is opened.
        clickText(page, "开始测试");
        assertEquals("您还没选择试题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        clickText(page, PAPER_1);
        clickText(page, "开始测试");
        CourseTestActivity test = loaded((CourseTestActivity) follow(main), 5);
        assertTrue(shown(test).contains(PAPER_1));
        // 65 seconds of the 30 minutes leaves 28:55, hence the 28:5 prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(shown(test), shown(test).contains("计时：28:5")); // 65 s of 30 min gone
        answer(test, 0, "B、党的全国代表大会和它所产生的中央委员会");
        // Picking A and then C on the multiple-choice question keeps both, giving AC against the
        // key ABC.
        answer(test, 2, "A, 认真学习");
        answer(test, 2, "C, 坚持党和人民的利益高于一切");
        answer(test, 3, "正确");
        click(test, "提交");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.join("", textsIn(confirm.getWindow().getDecorView())).contains("您确定要提交答案吗？"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        idleUntil(() -> shadowOf(test).peekNextStartedActivity() != null);
        CourseTestResultActivity result = (CourseTestResultActivity) follow(test);
        assertTrue(test.isFinishing());
        // Question 0 (B, 20 points) and question 3 (正确, 15 points) are right, for 35. The
        // multiple-choice question is wrong, and questions 1 and 4 are unanswered. Time used is
        // the 65 seconds idled.
        assertTrue(shown(result), shown(result).contains("35 试卷名称：" + PAPER_1 + " 共5题 2 答对 1 答错 2 未答 用时 01:05"));
        // The stored answers use X for unanswered and T for 正确, one entry per question,
        // comma-separated.
        JsonObject stored = server.store().findBy("examResults", "examResult", "B,X,AC,T,X");
        assertEquals(1, stored.get("partyId").getAsLong());
        assertEquals(1, stored.get("paperId").getAsLong());

        click(result, "分享");
        // Sharing asks for permissions first. Once they are granted, a dialog offers QQ, 微信 and
        // 朋友圈, and 取消 closes it.
        grantRequested(result);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(textsIn(share.getWindow().getDecorView()).containsAll(Arrays.asList("QQ", "微信", "朋友圈")));
        clickText(share.getWindow().getDecorView(), "取消");
        assertFalse(share.isShowing());
    }

    @Test
    public void whenTimeRunsOutTheAnswersAreSubmittedUnasked() {
        // Login starts the main screen. Taking its intent here means the next started activity
        // seen on the exam is the result.
        shadowOf(login("zhangwei", "123456")).getNextStartedActivity(); // the main screen, not used here
        CourseTestActivity test = loaded(open(CourseTestActivity.class,
                new Intent().putExtra(CourseTestActivity.KEY_COURSE_PAPER, 2L)), 4);
        answer(test, 0, "B、1921年");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertTrue(shown(test).contains("时间到"));
        idleUntil(() -> shadowOf(test).peekNextStartedActivity() != null);
        CourseTestResultActivity result = (CourseTestResultActivity) follow(test);
        // Only question 0 (B, 25 points) was answered. The full 20 minutes submit it with 1 right
        // and 3 unanswered, and no confirmation dialog appears.
        assertTrue(shown(result), shown(result).contains("25 试卷名称：" + PAPER_2 + " 共4题 1 答对 0 答错 3 未答"));
        assertFalse("no confirmation", ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void leavingTheExamStopsItsClock() {
        shadowOf(login("zhangwei", "123456")).getNextStartedActivity(); // the main screen, not used here
        ActivityController<CourseTestActivity> screen = Robolectric.buildActivity(CourseTestActivity.class,
                new Intent().putExtra(CourseTestActivity.KEY_COURSE_PAPER, 2L)).setup();
        CourseTestActivity test = loaded(screen.get(), 4);
        answer(test, 0, "B、1921年");

        test.onBackPressed();
        screen.pause().stop().destroy();
        // After back and destroy, 20 more minutes pass without the clock reaching 时间到, so the
        // countdown no longer runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        TextView clock = test.findViewById(R.id.course_test_time_count_down);
        assertFalse(clock.getText().toString(), clock.getText().toString().contains("时间到"));
    }

    @Test
    public void creditsCountTheBestPassedResultOfEachPaperAndTheRankingFollows() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        click(main, "学习");
        click(main, "我的学分");
        ScoreActivity score = (ScoreActivity) follow(main);
        // Before the additions, the member's only result is 50 in paper 2. That fails and earns 0
        // credits, giving a total of 50 and rank 2 both in the branch and overall.
        idleUntil(() -> shown(score).contains("序号 试卷 最高分 等级 学分 1 " + PAPER_2 + " 50 不合格 0"));
        idleUntil(() -> shown(score).contains("我的学分 排名 0 "));
        shadowOf(score).clickMenuItem(R.id.action_score);
        ScoreRankActivity rank = (ScoreRankActivity) follow(score);
        idleUntil(() -> shown(rank).contains("序号 姓名 总分 支部排名 总排名 1 张伟 50 2 2"));

        // Two results for paper 1, 40 failed and 80 passed. Only the better one counts.
        for (int points : new int[]{40, 80}) {
            JsonObject result = new JsonObject();
            result.addProperty("partyId", 1);
            result.addProperty("paperId", 1);
            result.addProperty("paperName", PAPER_1);
            result.addProperty("point", points);
            result.addProperty("passed", points >= 60);
            result.addProperty("createDate", 1796500000000L);
            server.store().insert("examResults", result);
        }
        click(main, "我的学分");
        ScoreActivity again = (ScoreActivity) follow(main);
        // Paper 1 now shows 80, passed, 2 credits, ahead of paper 2. The credit total of 2 appears
        // just before the table header.
        idleUntil(() -> shown(again).contains("1 " + PAPER_1 + " 80 合格 2 2 " + PAPER_2 + " 50 不合格 0"));
        idleUntil(() -> shown(again).contains(" 2 序号"));
        shadowOf(again).clickMenuItem(R.id.action_score);
        ScoreRankActivity first = (ScoreRankActivity) follow(again);
        // The total adds each paper's best, 80 + 50 = 130. That is above the seed's other result
        // of 70, so the member ranks 1 in the branch and overall.
        idleUntil(() -> shown(first).contains("1 张伟 130 1 1"));
    }
}
