/*
 * Robolectric tests that log in through the shared base, switch MainActivity's tab bar to the 互动交流
 * or 泸县互动交流 tab by its title, tap an entry by its text and check the class of the next activity
 * the main screen started. The static helpers tab and entry are package- and public-visible, so
 * other tests can reach a 互动交流 screen in one call. The tab is selected before each click, so the
 * page holding the entry is the one shown.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.EGreetingCardActivity;
import com.galtebex.luzhou.activity.MailActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.MaterialTasksManagerActivity;
import com.galtebex.luzhou.activity.QuestionnaireActivity;
import com.galtebex.luzhou.activity.VoteActivity;
import com.galtebex.luzhou.circle.CircleActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two 互动交流 tabs of MainActivity: CommunicationFragment's grid (shown once logged in) and
 * CommunicationLuXianFragment's list (党群信箱, 党员论坛), which sends a guest to login.
 */
public class CommunicationFragmentTest extends AppTest {

    /**
     * Tab titles are compared exactly with the text of each TabLayout tab.
     */
    static final String TAB = "互动交流";
    static final String LU_XIAN_TAB = "泸县互动交流";

    /** MainActivity with the tab shown. */
    static MainActivity tab(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose text equals the title is selected. With no match nothing is selected
            // and nothing is thrown, so a wrong title only shows up later as a failed click.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Draining the main looper lets work posted by the tab selection run before callers look
        // for views on the page.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs in as the member, taps the entry of the 互动交流 tab and returns the screen it opens. */
    public static Activity entry(String username, String entry) {
        // All seeded accounts in these tests share the password 123456. The cast expects login to
        // lead straight to MainActivity.
        MainActivity main = tab((MainActivity) follow(login(username, "123456")), TAB);
        click(main, entry);
        // Returns the screen the tap started, as follow resolves it from main.
        return follow(main);
    }

    @Test
    public void aMembersGridOpensEachScreen() {
        MainActivity main = tab((MainActivity) follow(login("zhangwei", "123456")), TAB);
        // Each pair is an entry label and the activity class name it must start.
        // getNextStartedActivity consumes one intent per check, so each click is matched with its
        // own intent.
        String[][] entries = {{"在线投票", VoteActivity.class.getName()}, {"问卷调查", QuestionnaireActivity.class.getName()},
            {"资料传递", MaterialTasksManagerActivity.class.getName()}, {"意见箱", MailActivity.class.getName()},
            {"电子贺卡", EGreetingCardActivity.class.getName()}, {"支部朋友圈", CircleActivity.class.getName()}};
        for (String[] entry : entries) {
            click(main, entry[0]);
            assertEquals(entry[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // On the 泸县 list a member reaches the same screens as from the grid: 党群信箱 opens
        // MailActivity and 党员论坛 opens CircleActivity.
        tab(main, LU_XIAN_TAB);
        click(main, "党群信箱");
        assertEquals(MailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, "党员论坛");
        assertEquals(CircleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestSeesNoGridAndIsSentToLoginFromTheLuXianList() {
        // A guest opens MainActivity directly with an empty intent, without logging in.
        MainActivity main = tab(open(MainActivity.class, new Intent()), TAB);
        assertTrue(texts(main).contains("登录后可使用互动交流"));
        assertFalse(texts(main).contains("在线投票"));

        tab(main, LU_XIAN_TAB);
        click(main, "党员论坛");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The login intent must carry key_checker set to value_checker.
        assertEquals("value_checker", started.getStringExtra("key_checker"));
    }
}
