/*
 * Robolectric tests of the 党务办公 grid, a RecyclerView reached through tabPage. A guest is not sent
 * to login on the home tab, only on switching to this tab. The guest then sees four entries
 * without 党费缴纳, may still open 我要入党, and is routed to login from 一键流出. A branch secretary reaches
 * every office screen, and an ordinary member sees the same four-entry grid as a guest.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.activity.HelpRecordListActivity;
import com.galtebex.luzhou.activity.JoinPartyActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.OutFlowActivity;
import com.galtebex.luzhou.activity.PartyFee2Activity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 党务办公 tab of MainActivity (FlowFragment): its grid opens the office screens; 党费缴纳 is
 * listed for the branch committee only. In the seed zhangwei is a branch secretary, wangqiang an
 * ordinary member.
 */
public class FlowFragmentTest extends AppTest {

    /** The class of the screen the grid entry started. */
    private static String open(Activity main, View grid, String entry) {
        // Expects the click to have started something. A null intent makes getComponent throw
        // NullPointerException.
        clickText(grid, entry);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean lists(View grid, String entry) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT counts a view whose text contains the entry,
        // ignoring case, anywhere under the grid.
        grid.findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void aGuestStaysOnTheHomePageAndIsAskedToLogInOnComingToTheTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Drains every intent started while the main screen opened and checks that none is
        // LoginActivity. This also empties the queue, so the next intent read belongs to the tab
        // switch.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }

        View grid = tabPage(main, FlowFragment.MODULE_NAME);
        // The first intent after switching to the tab is the login prompt.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("value_checker", login.getStringExtra("key_checker"));
        // A guest gets four grid items and no fee entry.
        assertEquals(4, ((RecyclerView) grid).getAdapter().getItemCount());
        assertFalse(lists(grid, "党费缴纳"));
        assertEquals(JoinPartyActivity.class.getName(), open(main, grid, "我要入党"));
        assertEquals(LoginActivity.class.getName(), open(main, grid, "一键流出"));
    }

    @Test
    public void aCommitteeMembersGridOpensEachScreen() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        View grid = tabPage(main, FlowFragment.MODULE_NAME);
        // For a logged-in secretary, switching to the tab starts nothing.
        assertNull("no login asked", shadowOf(main).getNextStartedActivity());

        assertEquals(ThreeMeetingsActivity.class.getName(), open(main, grid, "组织生活"));
        assertEquals(OutFlowActivity.class.getName(), open(main, grid, "一键流出"));
        assertEquals(PartyFee2Activity.class.getName(), open(main, grid, "党费缴纳"));
        assertEquals(HelpRecordListActivity.class.getName(), open(main, grid, "申请救助"));
        assertEquals(JoinPartyActivity.class.getName(), open(main, grid, "我要入党"));
    }

    @Test
    public void anOrdinaryMemberHasNoFeeEntry() {
        MainActivity main = (MainActivity) follow(login("wangqiang", "123456"));
        View grid = tabPage(main, FlowFragment.MODULE_NAME);

        // An ordinary member gets the same count as a guest, because the fee entry is hidden.
        assertEquals(4, ((RecyclerView) grid).getAdapter().getItemCount());
        assertFalse(lists(grid, "党费缴纳"));
    }
}
