/*
 * Tests the questionnaire list of the branch, answering a paper, refreshing a paper answered
 * elsewhere, and opening a paper's purpose screen. `list()` enters through the communication tab
 * and waits for both papers. `mark()` identifies a row's status icon by the resource the drawable
 * came from. Tests that change the store delete the answers they added and, after answering, reset
 * the score, so other tests again see paper 1 unanswered. The refresh test inserts an answer
 * straight into the store and then calls the detail's refresh listener by reflection.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.returnResult;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 问卷调查 of the 互动交流 tab: the questionnaires of the member's branch, answering one (5 points),
 * its purpose, and the answered mark. zhangwei (branch 1) has answered paper 2, not paper 1.
 */
public class QuestionnaireActivityTest extends AppTest {

    private static final String STUDY = "党员学习情况调查";
    private static final String SATISFACTION = "支部活动满意度问卷";

    private static int mark(QuestionnaireActivity list, String paper) {
        ImageView image = listedRow(list, R.id.item_vote_title, paper).findViewById(R.id.item_vote_status_image);
        // Robolectric's shadow records the resource id a drawable was created from, so the id can
        // be compared with the two mipmap icons.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static QuestionnaireActivity list() {
        QuestionnaireActivity list = (QuestionnaireActivity) CommunicationFragmentTest.entry("zhangwei", "问卷调查");
        // Waits until both papers are listed before any row is looked up.
        idleUntil(() -> listedTitles(list, R.id.item_vote_title).size() == 2);
        return list;
    }

    @Test
    public void aMemberAnswersAQuestionnaireAndGetsFivePoints() {
        QuestionnaireActivity list = list();
        assertEquals(Arrays.asList(STUDY, SATISFACTION), listedTitles(list, R.id.item_vote_title));
        assertEquals(R.mipmap.questionnaire_not_to_do, mark(list, STUDY));
        assertEquals(R.mipmap.questionnaire_done, mark(list, SATISFACTION));
        listedRow(list, R.id.item_vote_title, STUDY).performClick();
        // The tapped row starts the detail for result; the test opens the detail with that same
        // intent so it can later hand its result back to the list.
        Intent request = startedForResult(list);
        QuestionnaireDetailActivity detail = (QuestionnaireDetailActivity) open(QuestionnaireDetailActivity.class, request);
        idleUntil(() -> texts(detail).contains("您每周的学习时长是？"));

        click(detail, "提交问卷");
        clickInDialog("确定");
        // Submitting with no answers is refused with a toast after the confirm dialog.
        assertEquals("你一个题都没有做", ShadowToast.getTextOfLatestToast());
        click(detail, "B、1至3小时");
        RecyclerView questions = detail.findViewById(R.id.recyclerView);
        // Scrolling to the third question and idling lays out its row before its option text is
        // clicked.
        questions.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, "正确");
        click(detail, "提交问卷");
        clickInDialog("确定");
        idleUntil(detail::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = server.store().findBy("questionAnswers", "paperId", "1");
        // One entry is stored per question in order: B for the first, T for the third answered as
        // 正确, and X in the second place, which was never answered.
        assertEquals("B,X,T", answer.get("examResult").getAsString());
        // The member's score rises from 120 to 125, the five points of one answered paper.
        idleUntil(() -> server.store().findBy("scores", "partyId", "1").get("integrate").getAsLong() == 125);
        // Handing the detail's result back makes the list reload and show the answered icon.
        returnResult(list, request, detail);
        idleUntil(() -> mark(list, STUDY) == R.mipmap.questionnaire_done);

        // Deleting the answer and setting the score back to 120 restores the seed for other tests.
        server.store().delete("questionAnswers", answer.get("id").getAsLong());
        JsonObject score = server.store().findBy("scores", "partyId", "1");
        score.addProperty("integrate", 120);
        server.store().update("scores", score);
    }

    /**
     * A pull of the detail's refresh layout, its spinner settled: the layout's listener (the
     * spinner's animation, which calls it, does not run unless the screen is drawn).
     */
    private static void refresh(QuestionnaireDetailActivity detail) throws ReflectiveOperationException {
        // `mListener` is SwipeRefreshLayout's private listener field; calling `onRefresh` on it
        // runs the same reload as a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(detail.findViewById(R.id.task_detail_swipe_refresh))).onRefresh();
    }

    @Test
    public void aPaperAnsweredElsewhereShowsAnsweredOnRefreshing() throws ReflectiveOperationException {
        QuestionnaireActivity list = list();
        listedRow(list, R.id.item_vote_title, STUDY).performClick();
        QuestionnaireDetailActivity detail = (QuestionnaireDetailActivity) follow(list);
        // Seeing the submit button confirms the paper is still shown as unanswered before the
        // answer is inserted.
        idleUntil(() -> texts(detail).contains("提交问卷"));
        JsonObject answer = new JsonObject();
        answer.addProperty("paperId", 1);
        answer.addProperty("partyId", 1);
        answer.addProperty("examResult", "A,A,T");
        // The returned object carries the id assigned on insert, which the cleanup below uses to
        // delete it.
        answer = server.store().insert("questionAnswers", answer);

        refresh(detail);
        // After the refresh the detail finds the inserted answer and drops its submit button.
        idleUntil(() -> !texts(detail).contains("提交问卷"));
        idleUntil(() -> mark(list, STUDY) == R.mipmap.questionnaire_done);
        server.store().delete("questionAnswers", answer.get("id").getAsLong());
    }

    @Test
    public void anAnsweredQuestionnaireShowsNoSubmitAndItsPurposeOpens() {
        QuestionnaireActivity list = list();
        listedRow(list, R.id.item_vote_title, SATISFACTION).performClick();
        QuestionnaireDetailActivity detail = (QuestionnaireDetailActivity) follow(list);
        idleUntil(() -> texts(detail).contains("您对本季度支部活动是否满意？"));
        // An answered paper shows no submit button.
        assertFalse(texts(detail).contains("提交问卷"));

        click(detail, "问卷说明");
        QuestionnaireIllustrationActivity purpose = (QuestionnaireIllustrationActivity) follow(detail);
        assertTrue(texts(purpose).contains("了解党员对支部活动的满意度（示例内容）。"));
    }
}
