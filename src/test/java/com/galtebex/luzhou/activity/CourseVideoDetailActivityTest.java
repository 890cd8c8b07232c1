/*
 * Exercises the video course screen: the video list and which video is playing, play counts,
 * praise and collect buttons for members and guests, and the watch-time report sent on leaving.
 * Each test's changes to likes, collects and statistics are found by id. rememberMarks records the
 * highest id in each collection, and removeMarks deletes anything above it. settle() waits for
 * OkHttp calls to finish, so the store can be checked after the screen's background requests.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video course screen (CourseVideoDetailActivity), opened from the 视频学习 list. In the seed,
 * the course 示例党章学习专题 (category 24, code 003010101) has three videos, 第3集 (article 25, 40
 * plays) the newest; 示例讲话精神解读 (26) has two, 讲话精神解读（下） (article 28) the newest. Nobody
 * has praised or collected them.
 */
public class CourseVideoDetailActivityTest extends AppTest {

    private static final long CHARTER = 24;
    private static final long SPEECHES = 26;
    private static final String CHAPTER_3 = "第3集：党的组织制度";
    private static final String CHAPTER_1 = "第1集：党章的由来";

    /**
     * The collections a test may add to; each is reset after every test.
     */
    private static final String[] MARKS = {"articleFavors", "articleCollects", "statistics"};

    /** The last id of each kind of mark before the test. */
    private final Map<String, Long> before = new HashMap<>();

    @Before
    public void rememberMarks() {
        for (String marks : MARKS) before.put(marks, lastId(marks));
    }

    /** Praises, collects and watch times are the test's own: none stays for the next test. */
    @After
    public void removeMarks() {
        for (String marks : MARKS) {
            for (JsonObject mark : added(marks)) server.store().delete(marks, mark.get("id").getAsLong());
        }
    }

    private static long lastId(String collection) {
        // Starts at 0, so an empty collection counts every later record as added.
        long last = 0;
        for (JsonObject r : server.store().list(collection)) last = Math.max(last, r.get("id").getAsLong());
        return last;
    }

    /** The records the test added to the collection. */
    private List<JsonObject> added(String collection) {
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject r : server.store().list(collection)) {
            if (r.get("id").getAsLong() > before.get(collection)) added.add(r);
        }
        return added;
    }

    /** The intent CourseVideoAdapter sends for the listed course. */
    private static Intent courseIntent(long categoryId) {
        // The category record is read from the store and turned into a CmsCategory with Gson, then
        // passed as the screen's extra.
        CmsCategory course = new Gson().fromJson(server.store().find("categories", categoryId), CmsCategory.class);
        return new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra(CourseVideoDetailActivity.KEY_VIDEO_LIST_ITEM, course);
    }

    /** The course's screen, once its videos are listed and the first is set up. */
    private static ActivityController<CourseVideoDetailActivity> watch(long categoryId) {
        ActivityController<CourseVideoDetailActivity> screen =
                Robolectric.buildActivity(CourseVideoDetailActivity.class, courseIntent(categoryId)).setup();
        // 正在播放 marks the row of the video being played, so its presence means the list and the
        // first video are set up.
        idleUntil(() -> texts(screen.get()).contains("正在播放"));
        return screen;
    }

    private static void onWiFi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi‑Fi network. Tests that skip this see the
        // mobile-data behaviour, with a toast and no autoplay.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with all its children, so texts returns only what is on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so rows compare as lists of shown labels only.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of each video row, in order, each scrolled into view. */
    private static List<List<String>> rows(CourseVideoDetailActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the looper idled so its holder exists before it is
            // read.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** Taps the row of the video. */
    private static void tapVideo(CourseVideoDetailActivity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row shows the title.
        throw new AssertionError("no video " + title);
    }

    private static String text(CourseVideoDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(CourseVideoDetailActivity screen, int id) {
        // Returns the drawable's source resource id, which the tests compare against the praised
        // or collected icon ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(CourseVideoDetailActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's marks (praises or collects) of the article on the stand-in. */
    private static int marks(String collection, long articleId, long userId) {
        int count = 0;
        for (JsonObject mark : server.store().listBy(collection, "articleId", String.valueOf(articleId))) {
            // Counts only the marks with the given partyId among those for the article.
            if (mark.get("partyId").getAsLong() == userId) count++;
        }
        return count;
    }

    private static long hits(long articleId) {
        return server.store().find("articles", articleId).get("hits").getAsLong();
    }

    /** Lets the answers to the screen's calls arrive. */
    private static void settle() {
        // Waits until no thread whose name starts with "OkHttp http" is alive, which OkHttp uses
        // for threads running a call. The idle then runs the responses posted to the main thread.
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCourseListsItsVideosNewestFirstAndPlaysTheFirstOnWiFi() {
        onWiFi();
        long plays = hits(25);
        ActivityController<CourseVideoDetailActivity> course = watch(CHARTER);
        CourseVideoDetailActivity screen = course.get();

        List<List<String>> rows = rows(screen);
        // The newest video heads the list with its play count and the 正在播放 label. The older rows
        // carry no play count in their first three labels.
        assertEquals(Arrays.asList(CHAPTER_3, "发布时间：2026-11-29", "时长：22:00", "播放：" + plays + "次", "正在播放"), rows.get(0));
        assertEquals(Arrays.asList("第2集：党员的义务和权利", "发布时间：2026-11-28", "时长：25:00"), rows.get(1).subList(0, 3));
        assertEquals(CHAPTER_1, rows.get(2).get(0));
        assertEquals(CHAPTER_3, text(screen, R.id.course_video_detail_title));
        assertEquals("来源：示例党校", text(screen, R.id.course_video_detail_origin));
        assertEquals("类型：示例党章学习专题", text(screen, R.id.course_video_detail_type));
        // On Wi‑Fi, the player's loading indicator is visible because playback starts by itself.
        assertEquals("the player loads it", View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
        settle();
        // Opening the course adds one hit to the first video's article.
        assertEquals(plays + 1, hits(25));

        screen.onBackPressed();
        course.pause().stop().destroy();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onMobileDataTheFirstVideoWaitsForPlayWithAWarning() {
        CourseVideoDetailActivity screen = watch(CHARTER).get();

        // Without Wi‑Fi, a toast warns of mobile data. The start button shows and loading stays
        // hidden, so playback waits for a tap.
        assertEquals("当前将使用移动网络进行播放", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.start).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.loading).getVisibility());
        assertTrue(texts(screen.findViewById(R.id.video_player)).contains(CHAPTER_3));
    }

    @Test
    public void tappingAnotherVideoPlaysItAndCountsItsHit() {
        long plays = hits(23);
        CourseVideoDetailActivity screen = watch(CHARTER).get();

        tapVideo(screen, CHAPTER_1);
        assertEquals(CHAPTER_1, text(screen, R.id.course_video_detail_title));
        List<List<String>> rows = rows(screen);
        assertFalse(rows.get(0).contains("正在播放"));
        // The label moves to the tapped row, the last of three, and the tapped video's article
        // gets the hit.
        assertEquals("正在播放", rows.get(2).get(rows.get(2).size() - 1));
        settle();
        assertEquals(plays + 1, hits(23));
    }

    @Test
    public void aMemberPraisesTheVideoOnTheStandIn() {
        login("zhangwei", "123456");
        CourseVideoDetailActivity screen = watch(CHARTER).get();
        assertEquals("0", text(screen, R.id.news_detail_praise_count));

        tap(screen, R.id.news_detail_praise_layout);
        idleUntil(() -> "1".equals(text(screen, R.id.news_detail_praise_count)));
        assertEquals(R.drawable.ic_news_praise_already, icon(screen, R.id.news_detail_praise_img));
        // One praise record with partyId 1 is stored for article 25, the course's newest video.
        assertEquals(1, marks("articleFavors", 25, 1));
    }

    @Test
    public void aVideoAlreadyPraisedShowsItAndIsNotPraisedAgain() {
        // A praise of article 28, the newest video of the second course, by partyId 1 exists
        // before the screen opens.
        JsonObject favor = new JsonObject();
        favor.addProperty("articleId", 28);
        favor.addProperty("partyId", 1);
        favor.addProperty("createDate", 1795000000000L);
        server.store().insert("articleFavors", favor);
        login("zhangwei", "123456");
        CourseVideoDetailActivity screen = watch(SPEECHES).get();

        assertEquals("1", text(screen, R.id.news_detail_praise_count));
        assertEquals(R.drawable.ic_news_praise_already, icon(screen, R.id.news_detail_praise_img));
        ShadowToast.reset();
        tap(screen, R.id.news_detail_praise_layout);
        settle();
        // A second tap sends nothing: no toast appears and the count stays 1.
        assertNull("no second praise sent", ShadowToast.getLatestToast());
        assertEquals("1", text(screen, R.id.news_detail_praise_count));
    }

    @Test
    public void collectingTheVideoTogglesTheMembersCollect() {
        login("zhangwei", "123456");
        CourseVideoDetailActivity screen = watch(CHARTER).get();

        tap(screen, R.id.news_detail_collect_layout);
        idleUntil(() -> icon(screen, R.id.news_detail_collect_img) == R.drawable.ic_news_collect_already);
        assertEquals(1, marks("articleCollects", 25, 1));

        tap(screen, R.id.news_detail_collect_layout);
        // A second tap removes the collect, and the icon returns to the plain one.
        idleUntil(() -> icon(screen, R.id.news_detail_collect_img) == R.mipmap.news_collect);
        assertEquals(0, marks("articleCollects", 25, 1));
    }

    @Test
    public void aGuestIsSentToLoginToPraiseOrCollect() {
        CourseVideoDetailActivity screen = watch(CHARTER).get();

        // Each button starts LoginActivity with the key_checker extra set to value_checker,
        // instead of writing a mark.
        for (int button : new int[]{R.id.news_detail_praise_layout, R.id.news_detail_collect_layout}) {
            tap(screen, button);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("value_checker", started.getStringExtra("key_checker"));
        }
        settle();
        assertEquals("0", text(screen, R.id.news_detail_praise_count));
        assertTrue(server.store().listBy("articleFavors", "articleId", "25").isEmpty());
        assertTrue(server.store().listBy("articleCollects", "articleId", "25").isEmpty());
    }

    @Test
    public void leavingTheScreenReportsTheWatchTimeOfTheCourse() throws InterruptedException {
        login("zhangwei", "123456");
        long opened = System.currentTimeMillis();
        ActivityController<CourseVideoDetailActivity> screen = watch(CHARTER);
        // The sleep makes at least one full second pass, so the reported duration can be checked
        // to be at least 1.
        Thread.sleep(1100);

        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // Wall-clock seconds since opening, the upper bound for the reported duration.
        long watched = (System.currentTimeMillis() - opened) / 1000;
        idleUntil(() -> added("statistics").size() == 1);
        JsonObject report = added("statistics").get(0);
        assertEquals("video", report.get("articleType").getAsString());
        assertEquals(1, report.get("partyId").getAsLong());
        assertEquals(1, report.get("deptId").getAsLong());
        // The report carries the category id of the course, not the article id of a video.
        assertEquals("the course's id", CHARTER, report.get("articleId").getAsLong());
        long seconds = report.get("durationTime").getAsLong();
        assertTrue(seconds + " s", seconds >= 1 && seconds <= watched);
    }

    @Test
    public void aGuestsWatchTimeIsReportedWithoutAMember() {
        ActivityController<CourseVideoDetailActivity> screen = watch(CHARTER);

        screen.pause().stop().destroy();
        idleUntil(() -> added("statistics").size() == 1);
        // A guest's report is still sent, with partyId 0.
        assertEquals(0, added("statistics").get(0).get("partyId").getAsLong());
    }
}
