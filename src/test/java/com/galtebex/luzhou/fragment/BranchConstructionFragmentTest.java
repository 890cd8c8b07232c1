/*
 * Tests the branch tab of MainActivity and the screens it starts. Most tests go through tabOf,
 * which logs in, follows into MainActivity, selects the tab and waits for the branch title. Others
 * log in and start a screen directly with openFromGrid. Helpers read views by id or by visible
 * text, click the nearest clickable ancestor of a text, and read the next started activity's class
 * through the shadow. One test moves a user to dept 3, and the @After method puts the user back
 * into dept 2 because all tests share the server store.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.BranchActivityFieldActivity;
import com.galtebex.luzhou.activity.BranchInfoActivity;
import com.galtebex.luzhou.activity.BranchWorkActivity;
import com.galtebex.luzhou.activity.FarmerActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OpenPartyActivity;
import com.galtebex.luzhou.activity.OrgRelationshipActivity;
import com.galtebex.luzhou.activity.OrganizeActivity;
import com.galtebex.luzhou.activity.PartyMemberDevelopActivity;
import com.galtebex.luzhou.activity.PartyMembersActivity;
import com.galtebex.luzhou.activity.PhotoViewActivity;
import com.galtebex.luzhou.activity.PhysicalExaminationActivity;
import com.galtebex.luzhou.activity.TaskActivity;
import com.galtebex.luzhou.activity.ThreeMeetingsActivity;
import com.galtebex.luzhou.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 支部建设 tab of MainActivity (BranchConstructionFragment) and the branch screens it opens. In
 * the seed, zhangwei (id 1) is the secretary (and first secretary) and admin of 第一党支部, whose
 * members are him, 李娜, 刘洋 and the probationary 陈静 (组织委员), and which runs a night school;
 * wangqiang (id 3) is an ordinary member of 第二党支部.
 */
public class BranchConstructionFragmentTest extends AppTest {

    /**
     * The one party-affairs article of branch 1. It is expected both on the tab and in the
     * party-affairs list.
     */
    private static final String OPEN_PARTY = "示例党务公开：第一党支部十月党费收缴情况";

    /** wangqiang is moved to another branch by one test. */
    @After
    public void restoreBranch() {
        // Dept 2 is this user's seed branch. It is written back after every test, whether or not
        // the user was moved.
        JsonObject user = new JsonObject();
        user.addProperty("id", 3);
        user.addProperty("deptId", 2);
        server.store().update("users", user);
    }

    /** Logs in, and shows the 支部建设 tab of the main screen login opens; its brief info loaded. */
    private static MainActivity tabOf(String username) {
        // login returns the screen that started MainActivity; follow returns the MainActivity
        // itself.
        MainActivity main = (MainActivity) follow(login(username, "123456"));
        showTab(main);
        // The branch info loads asynchronously, and a non-empty title shows that it has arrived.
        idleUntil(() -> text(tab(main), R.id.branch_con_title).length() > 0);
        return main;
    }

    private static void showTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // Tabs are matched by their label. After the selection, the main looper is idled so the
        // pager's fragment work runs before the tab is read.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("支部建设".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the 支部建设 tab (the other tabs live beside it). */
    private static View tab(MainActivity main) {
        // The pager keeps several tab fragments alive, so the tab is picked by type. If none
        // matches, an AssertionError fails the test with a clear message.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof BranchConstructionFragment) return page.getView();
        }
        throw new AssertionError("no 支部建设 tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the activity's decor view, so any id in its window can be found.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts adapter items rather than child views, so rows scrolled off-screen are counted too.
     * When root is the RecyclerView itself, findViewById returns it.
     */
    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** Clicks the text shown inside the view (not elsewhere on the screen), as a finger would. */
    private static void clickIn(View root, String text) {
        View view = find(root, text);
        // On failure, the message lists the visible texts under root.
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, so text that is not on screen is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Uses the same visibility rule as find, so only texts the user would see are collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String started(Activity activity) {
        // Taking the next started intent consumes it, so each call reports a newer start and
        // returns null once none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens the screen as the tab's grid starts it. */
    private static <T extends Activity> T openFromGrid(Class<T> screen) {
        // An explicit intent naming the screen's class.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Picks the date in the platform dialog the report's picker shows, and confirms it. */
    private static void pick(int year, int month) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is 1-based here and converted to the picker's 0-based month: pick(2026, 11) sets
        // month index 10, which is November. The day is fixed at 1.
        dialog.updateDate(year, month - 1, 1);
        // Confirming the date triggers a reload; idling the looper runs the click's posted work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabShowsTheBranchFiguresItsCommitteeAndTheLatestArticles() {
        MainActivity main = tabOf("zhangwei");
        View tab = tab(main);

        assertEquals("第一党支部", text(tab, R.id.branch_con_title));
        assertEquals("示例市五星级党支部", text(tab, R.id.branch_con_text_exemplary));
        // The four members include one probationary member.
        assertEquals("4名（预备党员1名）", text(tab, R.id.branch_con_text_party_member_count));
        assertEquals("3名", text(tab, R.id.branch_con_activist));
        assertEquals("2024年03月01日", text(tab, R.id.branch_con_last_change_time));
        assertEquals("2027年3月", text(tab, R.id.branch_con_next_change_time));
        // The committee list loads separately. Its two rows give four texts, a name and a role for
        // each row.
        idleUntil(() -> rows(tab, R.id.branch_con_committee_member_list) == 2);
        assertEquals(Arrays.asList("张伟", "第一书记", "陈静", "组织委员"),
                texts(tab.findViewById(R.id.branch_con_committee_member_list)));

        // Each cover is hidden once its article list has loaded. The second party-affairs slot
        // stays hidden because only one article exists.
        idleUntil(() -> !shown(tab, R.id.branch_con_open_party_cover) && !shown(tab, R.id.branch_con_party_work_cover));
        assertEquals(OPEN_PARTY, text(tab, R.id.branch_con_open_party_title_text_1));
        assertFalse("one article only", shown(tab, R.id.branch_con_open_party_item_2));
        assertEquals("示例科技公司党支部主题党日", text(tab, R.id.branch_con_party_work_title_text_1));
        assertEquals("示例第一党支部书记讲党课", text(tab, R.id.branch_con_party_work_title_text_2));
    }

    @Test
    public void aGuestIsAskedToLogInAndTheTabFillsOnceTheyHave() {
        // No one has logged in yet, so the tab shows a prompt and hides the function grid.
        MainActivity main = open(MainActivity.class, new Intent());
        showTab(main);
        View tab = tab(main);
        assertTrue(texts(tab).contains("登录后查看本支部的信息"));
        assertFalse(shown(tab, R.id.branch_con_functions_layout));

        // Logging in while the tab is already open fills it without reopening the screen.
        login("zhangwei", "123456");
        idleUntil(() -> "第一党支部".equals(text(tab, R.id.branch_con_title)));
        assertFalse(shown(tab, R.id.branch_con_cover_layout));
        assertEquals("4名（预备党员1名）", text(tab, R.id.branch_con_text_party_member_count));
    }

    @Test
    public void aBranchWithoutRecordsShowsPlaceholdersAndNoPartyAffairs() {
        // Dept 3 is a branch with no records, and the tab should show "-" placeholders for it.
        JsonObject moved = new JsonObject();
        moved.addProperty("id", 3);
        moved.addProperty("deptId", 3);
        server.store().update("users", moved);
        MainActivity main = tabOf("wangqiang");
        View tab = tab(main);

        assertEquals("示例机关党支部", text(tab, R.id.branch_con_title));
        // One member and no probationary count, so the "-" placeholder stands in its place.
        assertEquals("1名（预备党员-名）", text(tab, R.id.branch_con_text_party_member_count));
        assertEquals("0名", text(tab, R.id.branch_con_activist));
        assertEquals("-年-月-日", text(tab, R.id.branch_con_last_change_time));
        assertEquals("-年-月", text(tab, R.id.branch_con_next_change_time));
        assertEquals("no committee member", 0, rows(tab, R.id.branch_con_committee_member_list));
        idleUntil(() -> !shown(tab, R.id.branch_con_party_work_cover));
        // The party-affairs cover stays shown and the first title is empty, because the branch has
        // no articles.
        assertTrue(shown(tab, R.id.branch_con_open_party_cover));
        assertEquals("", text(tab, R.id.branch_con_open_party_title_text_1));
    }

    @Test
    public void eachEntryOfTheTabOpensItsScreen() {
        MainActivity main = tabOf("zhangwei");
        View tab = tab(main);
        // The secretary's branch runs a night school, so its grid holds nine entries.
        idleUntil(() -> rows(tab, R.id.branch_con_functions_list) == 9);

        // Each pair is a label and the screen it must start. Because started consumes the intent,
        // each iteration checks only its own click.
        Object[][] entries = {
                {"责任清单", TaskActivity.class}, {"三会一课", ThreeMeetingsActivity.class},
                {"组织生活", OrganizeActivity.class}, {"党员信息转移", OrgRelationshipActivity.class},
                {"支部体检", PhysicalExaminationActivity.class}, {"党员发展", PartyMemberDevelopActivity.class},
                {"农民夜校", FarmerActivity.class}, {"个人资料", UserInfoActivity.class},
                {"支部工作", BranchWorkActivity.class}};
        for (Object[] entry : entries) {
            clickIn(tab, (String) entry[0]);
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), started(main));
        }
        clickIn(tab, "党务助手");
        Intent assistant = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), assistant.getComponent().getClassName());
        // The assistant entry opens the news screen with type "0104".
        assertEquals("0104", assistant.getStringExtra(NewsActivity.NEWS_TYPE));
        clickIn(tab, "党费缴纳");
        // An entry not yet open only shows a toast and starts nothing.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void anOrdinaryMemberMayNotOpenTheCommitteesEntriesAndHasNoNightSchool() {
        MainActivity main = tabOf("wangqiang");
        View tab = tab(main);

        for (String entry : new String[]{"责任清单", "党务助手"}) {
            // Clearing toasts first makes sure the toast read below comes from this entry's click.
            ShadowToast.reset();
            clickIn(tab, entry);
            assertEquals(entry, main.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
            assertNull(entry, started(main));
        }
        // The night-school entry is absent, leaving eight.
        assertEquals(8, rows(tab, R.id.branch_con_functions_list));
        assertFalse(texts(tab).contains("农民夜校"));
    }

    @Test
    public void theBranchIntroductionShowsTheBranchsText() {
        MainActivity main = tabOf("zhangwei");
        clickIn(tab(main), "支部介绍");
        BranchInfoActivity info = (BranchInfoActivity) follow(main);

        assertEquals("示例第一党支部是示例街道下属的社区党支部（示例内容）。", text(info, R.id.branch_info_text));
        assertFalse(shown(info.getWindow().getDecorView(), R.id.branch_info_place_holder));
    }

    @Test
    public void theMembersListNarrowsToTheMembersWhoseNameHoldsTheTypedText() {
        MainActivity main = tabOf("zhangwei");
        clickIn(tab(main), "支部成员");
        PartyMembersActivity members = (PartyMembersActivity) follow(main);
        View list = members.findViewById(R.id.party_member_list);
        // rows matches the RecyclerView itself, and the branch has four members.
        assertEquals(4, rows(list, R.id.party_member_list));

        ((EditText) members.findViewById(R.id.party_member_search_edit)).setText("陈");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("陈静", "组织委员", "预备党员"), texts(list));
        ((EditText) members.findViewById(R.id.party_member_search_edit)).setText(" ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, rows(list, R.id.party_member_list));
    }

    @Test
    public void theActivityFieldShowsItsFiguresAndItsPhotosFullScreen() {
        MainActivity main = tabOf("zhangwei");
        clickIn(tab(main), "活动场所");
        BranchActivityFieldActivity field = (BranchActivityFieldActivity) follow(main);

        assertEquals("80平方米(党组织活动场所面积)", text(field, R.id.branch_field_area));
        assertEquals("2023-01-01", text(field, R.id.branch_field_create_time));
        assertEquals("支部党员活动室位于社区服务中心二楼，面积约80平方米（示例）。",
                text(field, R.id.branch_info_field_introduction_text));
        // Clicking the photo's label opens a full-screen viewer with one page; tapping that page
        // closes the viewer.
        click(field, "党员活动室");
        PhotoViewActivity photos = (PhotoViewActivity) follow(field);
        ViewPager pager = photos.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        assertTrue("a tap closes the photo", photos.isFinishing());
    }

    @Test
    public void theMonthlyReportShowsThePickedMonthsFigures() {
        login("zhangwei", "123456");
        PhysicalExaminationActivity exam = openFromGrid(PhysicalExaminationActivity.class);
        // Wait for the default month's figures before picking another month, so the reload checked
        // below is a new one.
        idleUntil(() -> text(exam, R.id.physical_exam_month_payable).length() > 0);

        click(exam, "月份");
        pick(2026, 11);
        assertEquals("2026年11月", text(exam, R.id.physical_exam_month));
        // The figures reload for the picked month; the test waits until they match that month.
        idleUntil(() -> "1".equals(text(exam, R.id.physical_exam_month_party_day)));
        // The month's fees were all paid: 65.00 collected of 65.00 payable, with no one unpaid.
        assertEquals("65.00", text(exam, R.id.physical_exam_month_party_fee));
        assertEquals("65.00", text(exam, R.id.physical_exam_month_payable));
        assertEquals("0", text(exam, R.id.physical_exam_month_unpaid_count));
        assertEquals("1 meeting: a members' meeting (the cancelled one left out)", "1",
                text(exam, R.id.physical_exam_month_meeting_count));
        assertEquals("1", text(exam, R.id.physical_exam_month_meeting_party_member));
        assertEquals("1", text(exam, R.id.physical_exam_month_org_count));
        assertEquals("1", text(exam, R.id.physical_exam_month_window_count));
    }

    @Test
    public void theYearlyReportShowsThePickedYearsFigures() {
        login("zhangwei", "123456");
        PhysicalExaminationActivity exam = openFromGrid(PhysicalExaminationActivity.class);
        // This label switches the pager to page 1, which shows the yearly report.
        click(exam, "体检报告");
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.view_pager)).getCurrentItem());
        idleUntil(() -> text(exam, R.id.physical_exam_year_payable).length() > 0);

        click(exam, "年份");
        // Only the year matters on this page; the month and day passed to the picker are ignored.
        pick(2030, 1);
        assertEquals("2030年", text(exam, R.id.physical_exam_year));
        // The year holds three meetings, one of which is a group meeting and one a party course.
        idleUntil(() -> "3".equals(text(exam, R.id.physical_exam_year_meeting_count)));
        assertEquals("1", text(exam, R.id.physical_exam_year_meeting_group));
        assertEquals("1", text(exam, R.id.physical_exam_year_meeting_course));
        assertEquals("1", text(exam, R.id.physical_exam_year_org_count));
        // No fees fall in that year, shown as "0.00".
        assertEquals("0.00", text(exam, R.id.physical_exam_year_payable));
        assertEquals("0", text(exam, R.id.physical_exam_year_window_count));
    }

    @Test
    public void thePartyAffairsListShowsTheArticlesForTheMembersBranch() {
        MainActivity main = tabOf("zhangwei");
        clickIn(tab(main), "党务公开");
        OpenPartyActivity list = (OpenPartyActivity) follow(main);

        // Only branch 1's single article is listed.
        idleUntil(() -> rows(list.getWindow().getDecorView(), R.id.recyclerView) == 1);
        assertTrue(texts(list).contains(OPEN_PARTY));
    }

    @Test
    public void theTransfersOfTheBranchAreListedLatestFirstWithTheReasonOfAHungUpOne() {
        login("zhangwei", "123456");
        OrgRelationshipActivity transfers = openFromGrid(OrgRelationshipActivity.class);
        View list = transfers.findViewById(R.id.recyclerView);
        // The branch has three transfers. The names appear newest first, and another branch's
        // transfer is left out.
        idleUntil(() -> rows(list, R.id.recyclerView) == 3);

        List<String> shown = texts(list);
        assertTrue(shown.indexOf("赵敏") < shown.indexOf("周涛") && shown.indexOf("周涛") < shown.indexOf("孙磊"));
        assertFalse("another branches' transfer", shown.contains("吴刚"));
        assertTrue("the completed one shows its status", shown.contains("已完成"));
        assertFalse(shown(transfers.getWindow().getDecorView(), R.id.org_relationship_empty));

        // With the list at the top, child 1 is the second transfer, the hung-up one. Its link
        // opens a dialog showing the reason.
        View hungUp = ((ViewGroup) list).getChildAt(1);
        clickIn(hungUp, "挂起？>>");
        assertEquals("介绍信信息不完整（示例）。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_org_relationship_hangup_reason));
    }

    @Test
    public void partyMemberDevelopmentShowsTheDevelopmentColumn() {
        // Opened without logging in; the test only waits for the development column's title.
        PartyMemberDevelopActivity develop = openFromGrid(PartyMemberDevelopActivity.class);

        idleUntil(() -> texts(develop).contains("发展党员"));
    }
}
