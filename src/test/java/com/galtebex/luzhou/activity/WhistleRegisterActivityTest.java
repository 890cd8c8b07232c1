/*
 * Tests the whistle sign-up list and the personal, group and leave screens its rows start. Helpers
 * log in, open the list, read every row by scrolling the RecyclerView, and press a button inside a
 * row to follow the screen it starts. Once a form submits and finishes, returnResult delivers its
 * result to the list, which reloads; the test waits for the row's new button or count text. Tests
 * share the server store, and the @After method puts back the rows and flags they change. As a
 * result, each test starts from the seed's nine sign-ups.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 吹哨报到 (WhistleRegisterActivity and the screens its rows open). In the seed, whistle 1
 * (示例社区冬季环境整治吹哨报到, 第一党支部, 20 places) is in progress with 李娜 signed up in person and
 * 张伟's team; whistle 2 (第二党支部) is full, 王强 signed up in person; whistles 3 and 4 have ended.
 * 陈静 (id 5) has not changed her first password in the seed: her tests mark it changed.
 */
public class WhistleRegisterActivityTest extends AppTest {

    /**
     * Whistle 1, in progress with free places.
     */
    private static final String WINTER = "示例社区冬季环境整治吹哨报到";
    /**
     * Whistle 2, which is full.
     */
    private static final String LIFT = "示例老旧小区加装电梯入户宣传";

    /** Sign-ups made by a test are taken back, 王强's leave undone, 陈静's first login restored. */
    @After
    public void restoreSignUps() {
        // The first test below sets this flag to 1 before logging in; it is reset here to 0 after
        // every test.
        JsonObject chenjing = new JsonObject();
        chenjing.addProperty("id", 5);
        chenjing.addProperty("appModifyLoginDate", 0);
        server.store().update("users", chenjing);
        // The seed holds nine sign-ups (the refused-sign-up test checks that count), so any id
        // above 9 was added by a test.
        for (JsonObject u : server.store().list("whistleUsers")) {
            if (u.get("id").getAsLong() > 9) server.store().delete("whistleUsers", u.get("id").getAsLong());
        }
        // Sign-up 4 is the one the leave test changes; its leave flag and reason are cleared.
        JsonObject wangqiang = new JsonObject();
        wangqiang.addProperty("id", 4);
        wangqiang.addProperty("toLeave", false);
        wangqiang.addProperty("toLeaveReason", "");
        server.store().update("whistleUsers", wangqiang);
    }

    /** Logs in and opens the list as the 组织生活 grid does, its whistles loaded. */
    private static WhistleRegisterActivity whistles(String username) {
        // Every seed user logs in with the same password.
        login(username, "123456");
        WhistleRegisterActivity list = open(WhistleRegisterActivity.class, new Intent());
        // The default filter lists all four whistles; waiting for four rows means the async load
        // has finished.
        idleUntil(() -> titles(list).size() == 4);
        return list;
    }

    /** The rows' titles, top to bottom, scrolling through the list. */
    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.item_activity_title)).getText().toString());
        }
        return titles;
    }

    /** Every row, each once, scrolled into view in turn (the last one found stays shown). */
    private static List<View> rows(Activity list) {
        // Scrolling up by a very large amount reaches the top whatever the current position is.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.scrollBy(0, -100_000);
        // Rows seen in several passes are keyed by adapter position. Each position is kept once,
        // and the TreeMap returns them in list order.
        TreeMap<Integer, View> shown = new TreeMap<>();
        while (true) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown.put(rows.getChildAdapterPosition(rows.getChildAt(i)), rows.getChildAt(i));
            }
            if (!rows.canScrollVertically(1)) break;
            // Each step scrolls half a screen, so every row is laid out in at least one pass. The
            // loop stops once the list cannot scroll further down.
            rows.scrollBy(0, rows.getHeight() / 2);
        }
        return new ArrayList<>(shown.values());
    }

    /** The row of that whistle, scrolled into view. */
    private static View row(Activity list, String title) {
        return listedRow(list, R.id.item_activity_title, title);
    }

    /**
     * Returns the row's button text, or "" when the button is hidden. A hidden button is then told
     * apart from one showing a label.
     */
    private static String button(Activity list, String title) {
        TextView button = row(list, title).findViewById(R.id.item_activity_btn);
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : "";
    }

    /** Opens the screen the row's button started, returning it with the request it came from. */
    private static Activity press(Activity list, String title, int id) {
        // Clicks the view with that id inside the row; follow returns the activity the click
        // started.
        row(list, title).findViewById(id).performClick();
        return follow(list);
    }

    /** Hands the finished screen's result back to the list, as the system does. */
    private static void returnResult(Activity list, Activity from) {
        // The screen's own starting intent serves as the request to answer, so the list receives
        // the result for the request it made.
        Intent request = from.getIntent();
        shadowOf(list).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theStatusFilterListsOnlyWhistlesInThatStatus() {
        WhistleRegisterActivity list = whistles("zhangwei");

        // The status button opens a popup window. The label found inside it is not itself
        // clickable, so the loop climbs to the first clickable ancestor.
        click(list, "全部");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View ended = find(popup, "已结束");
        while (!ended.isClickable()) ended = (View) ended.getParent();
        ended.performClick();
        // Whistles 3 and 4 are the ended ones.
        idleUntil(() -> titles(list).size() == 2);

        assertEquals(Arrays.asList("示例文明交通劝导志愿服务", "示例防汛物资清点报到"), titles(list));
        assertEquals("已结束", ((TextView) list.findViewById(R.id.activities_type)).getText().toString());
    }

    @Test
    public void aMemberSignsUpInPersonAndMayThenAskLeave() {
        WhistleRegisterActivity list = whistles("zhangwei");
        // An open whistle the member has not joined offers "个人报名"; a full one shows "已满".
        assertEquals("个人报名", button(list, WINTER));
        assertEquals("已满", button(list, LIFT));

        Activity apply = press(list, WINTER, R.id.item_activity_btn);
        type(apply, R.id.whistle_personal_name, "张伟");
        type(apply, R.id.whistle_personal_telephone, "13900000001");
        click(apply, "提交");
        // The form finishes only after its request succeeds, so its result can be delivered only
        // after that.
        idleUntil(apply::isFinishing);
        returnResult(list, apply);
        idleUntil(() -> "请假".equals(button(list, WINTER)));

        JsonObject signUp = server.store().findBy("whistleUsers", "telphone", "13900000001");
        // Type 0 marks a personal sign-up; activitiesId 1 is the winter whistle.
        assertEquals(0, signUp.get("type").getAsInt());
        assertEquals(1, signUp.get("activitiesId").getAsLong());
    }

    @Test
    public void anIncompleteSignUpIsRefused() {
        WhistleRegisterActivity list = whistles("zhangwei");
        Activity apply = press(list, WINTER, R.id.item_activity_btn);

        // The name field is prefilled; clearing the phone number makes the form incomplete.
        assertEquals("张伟", ((TextView) apply.findViewById(R.id.whistle_personal_name)).getText().toString());
        type(apply, R.id.whistle_personal_telephone, ""); // filled in from the member's profile
        click(apply, "提交");

        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // The store still holds the seed's nine sign-ups, so nothing was sent.
        assertEquals(9, server.store().list("whistleUsers").size());
    }

    @Test
    public void aMemberSignsUpAGroup() {
        JsonObject chenjing = new JsonObject();
        chenjing.addProperty("id", 5);
        // The flag is set before logging in; @After restores it to 0.
        chenjing.addProperty("appModifyLoginDate", 1);
        server.store().update("users", chenjing);
        WhistleRegisterActivity list = whistles("chenjing");
        // A group signs up through its own button, separate from the personal one.
        Activity group = press(list, WINTER, R.id.item_whistle_group_btn);
        type(group, R.id.whistle_group_name, "第一党支部青年小组");
        type(group, R.id.whistle_group_num, "3");
        type(group, R.id.whistle_group_telephone_name, "陈静");
        type(group, R.id.whistle_group_telephone, "13800000005");
        click(group, "提交");
        idleUntil(group::isFinishing);
        returnResult(list, group);
        // The group of 3 raises the row's count to 9 of the 20 places.
        idleUntil(() -> texts(row(list, WINTER)).contains("人数:9/20"));

        JsonObject signUp = server.store().findBy("whistleUsers", "userName", "第一党支部青年小组");
        // Type 1 marks a group sign-up, with userNum taken from the typed number.
        assertEquals(1, signUp.get("type").getAsInt());
        assertEquals(3, signUp.get("userNum").getAsInt());
        // Once the member's team has signed up, the group button is hidden.
        assertEquals(View.GONE, row(list, WINTER).findViewById(R.id.item_whistle_group_btn).getVisibility());
    }

    @Test
    public void aSignedUpMemberAsksLeave() {
        WhistleRegisterActivity list = whistles("wangqiang");
        // A member already signed up is offered "请假"; after asking leave, the button reads "已请假".
        assertEquals("请假", button(list, LIFT));

        Activity leave = press(list, LIFT, R.id.item_activity_btn);
        type(leave, R.id.whistle_personal_introduction, "家中有事");
        click(leave, "提交");
        idleUntil(leave::isFinishing);
        returnResult(list, leave);
        idleUntil(() -> "已请假".equals(button(list, LIFT)));

        JsonObject signUp = server.store().find("whistleUsers", 4);
        assertTrue(signUp.get("toLeave").getAsBoolean());
        assertEquals("家中有事", signUp.get("toLeaveReason").getAsString());
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given text
     * exactly. Views are not filtered by visibility, so the popup's label is found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects non-empty texts in pre-order, parents before their children, so the order follows
     * the layout.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
