package com.galtebex.luzhou.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.AnnouncementDetailActivity;
import com.galtebex.luzhou.activity.BacklogActivity;
import com.galtebex.luzhou.activity.BranchInfoActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.activity.NotificationActivity;
import com.galtebex.luzhou.activity.QRCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (NewsAggregationFragment, the first tab of MainActivity): banners, the shortcut row
 * with its badges, the three news pages, and the shortcuts that open no screen of their own. In the
 * seed, zhangwei (id 1) is the secretary and admin of 第一党支部 with two of its four notices unread
 * and six items pending; wangqiang (id 3) is an ordinary member of 第二党支部 with three notices
 * unread.
 */
public class NewsAggregationFragmentTest extends AppTest {

    /** Logs in and opens the main screen LoginActivity starts; the home tab is the one shown. */
    private static MainActivity homeOf(String username) {
        // The cast expects login to lead straight to MainActivity.
        return (MainActivity) follow(login(username, "123456"));
    }

    /** The badge over the shortcut, or null when it shows none. */
    private static String badge(MainActivity main, String shortcut) {
        View item = shortcut(main, shortcut);
        TextView badge = item.findViewById(R.id.item_news_aggregation_fun_badge);
        // A badge that is not VISIBLE counts as none, whatever text it still holds.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The shortcut's item in the row, scrolled into view as a finger would. */
    private static View shortcut(MainActivity main, String name) {
        RecyclerView row = main.findViewById(R.id.news_aggregation_functions_list);
        // Only items in view are laid out as children, so each position is scrolled to and the
        // looper drained before the children on screen are compared. Without this, a shortcut off
        // screen would never be found.
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            row.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < row.getChildCount(); c++) {
                View item = row.getChildAt(c);
                TextView text = item.findViewById(R.id.item_news_aggregation_fun_text);
                if (name.contentEquals(text.getText())) return item;
            }
        }
        // Throwing here keeps a renamed shortcut from passing as a missing badge.
        throw new AssertionError("no shortcut " + name);
    }

    private static void tap(MainActivity main, String shortcut) {
        shortcut(main, shortcut).performClick();
        // Draining the looper records toasts and started intents before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which lets tests assert that a tap opened
        // nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The home news page at the index of the pager. */
    private static View newsPage(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.news_aggregation_view_pager);
        // Reads a page fragment's root view by index through the adapter. Indexes 0 to 2 are the
        // three news columns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are invisible or gone are skipped together with all their children, so only
        // text a user could see is returned.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews with empty text are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The title of the notice's row in the list. */
    private static TextView noticeTitled(NotificationActivity notices, String title) {
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Only rows laid out as children are searched, so the notice must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.item_announcement_title);
            if (title.contentEquals(shown.getText())) return shown;
        }
        throw new AssertionError("no notice " + title);
    }

    /** Taps the banner page shown now. */
    private static void tapBanner(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // The page shown is the child whose left edge equals the pager's scroll offset.
            // Neighbouring pages kept by the pager sit one page width away.
            if (page.getLeft() == pages.getScrollX()) {
                page.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no banner page shown");
    }

    @Test
    public void aMemberSeesTheUnreadNoticesAndThePendingItemsOnTheShortcuts() {
        MainActivity main = homeOf("zhangwei");

        // Badges fill in only after the loads finish, so the test waits for both. zhangwei then
        // has 2 of 4 notices unread and 6 pending items.
        idleUntil(() -> badge(main, "通知公告") != null && badge(main, "待办事项") != null);
        assertEquals("2", badge(main, "通知公告"));
        assertEquals("6", badge(main, "待办事项"));
        assertNull(badge(main, "责任清单"));
    }

    @Test
    public void anOrdinaryMemberHasNoBacklogBadgeAndMayNotOpenIt() {
        MainActivity main = homeOf("wangqiang");

        idleUntil(() -> badge(main, "通知公告") != null);
        assertEquals("3", badge(main, "通知公告"));
        assertNull(badge(main, "待办事项"));
        tap(main, "待办事项");
        // An ordinary member gets a toast and no screen.
        assertEquals("您没有权限查看", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void aGuestSeesNoBadgesAndIsSentToLoginFromTheMemberShortcuts() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Waiting for the first news page lets the home tab finish loading before the absent
        // badges are checked.
        idleUntil(() -> texts(newsPage(main, 0)).contains("示例第一党支部开展主题党日活动"));

        assertNull(badge(main, "通知公告"));
        assertNull(badge(main, "待办事项"));
        for (String entry : new String[]{"通知公告", "待办事项", "三会一课", "支部介绍"}) {
            tap(main, entry);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(entry, LoginActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("value_checker", started.getStringExtra("key_checker"));
        }
        click(main, "扫一扫");
        // A guest who taps scan goes to login, and no camera permission is asked.
        assertEquals(LoginActivity.class.getName(), started(main));
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void theBannerShowsTheBannersInOrderAndOpensTheArticleOfOne() {
        MainActivity main = open(MainActivity.class, new Intent());
        ConvenientBanner<?> banner = main.findViewById(R.id.news_aggregation_banner);
        // The banner's first child is the ViewPager that holds the pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        idleUntil(() -> pages.getAdapter() != null);
        assertEquals("the deleted one is left out", 2, pages.getAdapter().getCount());

        tapBanner(pages);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The first banner opens article 1. The default of 0 is returned when the extra is
        // missing.
        assertEquals(1L, article.getLongExtra("key_article_id", 0));

        // Jumps to the second banner without animation, so the scroll offset lands exactly on its
        // page for tapBanner.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(pages);
        assertNull("a banner without an article opens nothing", started(main));
    }

    @Test
    public void theThreeNewsPagesListTheFirstArticlesOfTheirColumns() {
        MainActivity main = open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.news_aggregation_view_pager);
        // The three pages load separately, so the wait covers the first article of each column.
        idleUntil(() -> texts(newsPage(main, 2)).contains("示例人才风采：返乡创业青年党员")
                && texts(newsPage(main, 1)).contains("示例先进典型：扎根基层二十年的老党员")
                && texts(newsPage(main, 0)).contains("示例第一党支部开展主题党日活动"));
        assertTrue(texts(newsPage(main, 0)).contains("示例社区党建工作经验交流会召开"));
        // Each page lists only its own column's articles, which the absent titles on the other
        // pages check.
        assertFalse(texts(newsPage(main, 0)).contains("示例先进典型：扎根基层二十年的老党员"));
        assertTrue(texts(newsPage(main, 1)).contains("示例先进典型：社区网格员中的党员先锋"));
        assertFalse(texts(newsPage(main, 2)).contains("示例先进典型：社区网格员中的党员先锋"));

        // Tapping the 党建先锋 label moves the pager to index 2.
        click(main, "党建先锋");
        assertEquals(2, pager.getCurrentItem());
        View more = newsPage(main, 2).findViewById(R.id.news_aggregation_btn_load_more);
        ((View) more.getParent()).performClick();
        Intent column = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("0110", column.getStringExtra("news_type"));
    }

    @Test
    public void theBacklogListsThePendingItemsAndItsCountReachesTheBadge() {
        MainActivity main = homeOf("zhangwei");
        idleUntil(() -> "6".equals(badge(main, "待办事项")));
        JsonObject done = new JsonObject();
        done.addProperty("id", 1);
        done.addProperty("status", 1);
        server.store().update("todoItems", done);

        tap(main, "待办事项");
        BacklogActivity backlog = (BacklogActivity) follow(main);
        RecyclerView list = backlog.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(list).contains("民主评议"));
        // 党费收缴, the item marked done, is no longer listed.
        assertFalse(texts(list).contains("党费收缴"));
        // The badge on the home screen behind also drops to 5.
        idleUntil(() -> "5".equals(badge(main, "待办事项")));
    }

    @Test
    public void theDuesShortcutIsNotOpenYetAndTheBranchOneOpensTheBranchIntroduction() {
        MainActivity main = homeOf("zhangwei");

        tap(main, "党费缴纳");
        // The dues shortcut only shows a toast.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> texts(main).contains("组织委员")); // the 支部建设 tab has its branch
        tap(main, "支部介绍");
        assertEquals(BranchInfoActivity.class.getName(), started(main));
    }

    @Test
    public void scanningAsksForTheCameraAndThenOpensTheScanner() {
        MainActivity main = homeOf("zhangwei");

        click(main, "扫一扫");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Granting the camera and draining the looper lets the scanner screen be started.
        grantRequested(main);
        shadowOf(Looper.getMainLooper()).idle();
        QRCodeActivity scanner = (QRCodeActivity) follow(main);
        assertTrue(texts(scanner).contains("二维码"));
    }

    @Test
    public void readingAnUnreadNoticeMarksItReadOnTheServerInTheListAndOnTheBadge() {
        MainActivity main = homeOf("zhangwei");
        idleUntil(() -> "2".equals(badge(main, "通知公告")));
        // This notice is unread for zhangwei, and its id of 3 is what the store check below looks
        // for.
        String title = "关于缴纳2026年12月党费的提醒";

        tap(main, "通知公告");
        NotificationActivity notices = (NotificationActivity) follow(main);
        idleUntil(() -> texts(notices).contains(title));
        click(notices, "第一党支部十二月主题党日安排"); // read already
        assertTrue(texts(follow(notices)).contains("第一党支部十二月主题党日安排"));
        // Opening a notice that was already read leaves this unread title black.
        assertEquals(Color.BLACK, noticeTitled(notices, title).getCurrentTextColor());
        click(notices, title);
        AnnouncementDetailActivity detail = (AnnouncementDetailActivity) follow(notices);
        assertTrue(texts(detail).contains(title));
        // The notice body is loaded into the WebView as data with a base URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.news_detail_content))
                .getLastLoadDataWithBaseURL().data.contains("请各位党员按时缴纳12月党费"));

        // Once read, the title turns to the secondary text colour.
        int grey = notices.getResources().getColor(R.color.color_text_second_primary);
        idleUntil(() -> noticeTitled(notices, title).getCurrentTextColor() == grey);
        // The server must have stored a read for party 1 and announcement 3.
        assertTrue(server.store().listBy("announcementReads", "partyId", "1").stream()
                .anyMatch(read -> read.get("announcementId").getAsLong() == 3));
        assertEquals("only the unread one lowers it", "1", badge(main, "通知公告"));
    }

    @Test
    public void refusingTheCameraForGoodOffersTheAppSettings() {
        MainActivity main = homeOf("zhangwei");

        click(main, "扫一扫");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        // Calls the result callback directly with a denial, as a user refusing the camera would.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我们需要相机权限来保证您可以扫码登录",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must open the system's application details page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }
}
