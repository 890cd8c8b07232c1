/*
 * Checks the grid on the 组织生活 tab. For a signed-in member each entry starts its own screen; for a
 * guest, every entry but 两学一做 starts LoginActivity with a checker extra. grid selects the tab by
 * the fragment's MODULE_NAME label, idles, and returns the fragment's RecyclerView. open then
 * finds an entry's label in that grid, climbs to a clickable ancestor, clicks it and returns the
 * intent the activity started.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.DemocraticAppraisalActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OrganizeActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 组织生活 tab of MainActivity (OrgLifeFragment): its grid opens the organisation-life screens,
 * and sends a guest to login for all but 两学一做.
 */
public class OrgLifeFragmentTest extends AppTest {

    /** The grid of the 组织生活 tab, that tab shown. */
    private static View grid(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by the fragment's MODULE_NAME, so the test follows the label if it
            // changes.
            if (OrgLifeFragment.MODULE_NAME.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Idling lets the selected fragment attach, so its view exists for the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof OrgLifeFragment) return page.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no 组织生活 tab");
    }

    /** Clicks the grid entry and returns the screen it started. */
    private static Intent open(MainActivity main, View grid, String entry) {
        View view = find(grid, entry);
        assertTrue("no " + entry, view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        // A grid label is usually not clickable itself; the loop above walks up parents to the
        // clickable cell.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops the next started activity from the shadow's queue, so it returns only the
        // screen its own click started, or null if none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly.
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

    @Test
    public void aMembersGridOpensEachScreen() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        View grid = grid(main);

        Intent news = open(main, grid, "两学一做");
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        // 两学一做 opens NewsActivity on the column code 0105.
        assertEquals("0105", news.getStringExtra("news_type"));
        assertEquals(ThreeMeetingsActivity.class.getName(), open(main, grid, "三会一课").getComponent().getClassName());
        assertEquals(DemocraticAppraisalActivity.class.getName(), open(main, grid, "民主评议").getComponent().getClassName());
        assertEquals(OrganizeActivity.class.getName(), open(main, grid, "组织活动").getComponent().getClassName());
        assertEquals(WhistleRegisterActivity.class.getName(), open(main, grid, "吹哨报道").getComponent().getClassName());
    }

    @Test
    public void aGuestIsSentToLoginExceptForTwoStudies() {
        MainActivity main = open(MainActivity.class, new Intent());
        View grid = grid(main);

        // A guest may open 两学一做 without signing in.
        assertEquals(NewsActivity.class.getName(), open(main, grid, "两学一做").getComponent().getClassName());
        // Each restricted entry must send the guest to login with key_checker set to
        // value_checker.
        for (String entry : new String[]{"三会一课", "民主评议", "组织活动", "吹哨报道"}) {
            Intent started = open(main, grid, entry);
            assertEquals(entry, LoginActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("value_checker", started.getStringExtra("key_checker"));
        }
    }
}
