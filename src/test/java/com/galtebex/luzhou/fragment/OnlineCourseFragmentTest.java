/*
 * Exercises the 学习 tab of MainActivity against the test server's data store: signing in, opening
 * the tab, switching its inner pager, and reading or tapping rows of each page's RecyclerView. The
 * helpers build on one another. learningTab finds the OnlineCourseFragment, page takes the pager's
 * current item, rows scrolls each position into view to read it, and tapRow uses rows to find a
 * position before clicking it. Tests that edit the store queue a reverse edit in undo, which the
 * @After method replays, so later tests start from the seed. Drawer moves are completed explicitly
 * after each filter tap.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.EmptyContainerActivity;
import com.galtebex.luzhou.activity.FarmerSchoolDetailActivity;
import com.galtebex.luzhou.activity.LifeDetailActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.StudyStaticsActivity;
import com.galtebex.luzhou.activity.TeacherDetailActivity;
import com.galtebex.luzhou.adapter.TabPagerAdapter;
import com.galtebex.luzhou.util.TimeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 学习 tab of MainActivity (OnlineCourseFragment): its header, its pages (the news columns, the
 * library, the VR bases, the teachers and the farmer schools) and their filter drawer; the study
 * statistics; EmptyContainerActivity's pages.
 */
public class OnlineCourseFragmentTest extends AppTest {

    /**
     * Reverse edits queued by change and by tests that insert records, replayed in the order they
     * were added.
     */
    private final List<Runnable> undo = new ArrayList<>();

    @After
    public void undoStoreChanges() {
        // Runs after failing tests too, since @After does; a restore that throws stops the ones
        // queued after it.
        for (Runnable r : undo) r.run();
    }

    /** Changes one field of a stored record until the test ends. */
    private void change(String collection, long id, String field, String value) {
        // The record is read before the update so that the field's current value can be put back;
        // if the field is absent, old.get gives null and the restore writes a JSON null.
        JsonObject old = server.store().find(collection, id);
        JsonObject fields = new JsonObject();
        fields.addProperty("id", id);
        fields.addProperty(field, value);
        // The update carries only id and the changed field, leaving the record's other fields to
        // the store.
        server.store().update(collection, fields);
        JsonObject back = new JsonObject();
        back.addProperty("id", id);
        back.add(field, old.get(field));
        // Queued only after the update has returned, so an update that throws leaves nothing to
        // undo.
        undo.add(() -> server.store().update(collection, back));
    }

    /** zhangwei's main screen on the 学习 tab. */
    private static OnlineCourseFragment learningTab() {
        // Signs in with the seeded member account and follows the started activity, which must be
        // MainActivity or the cast fails.
        return learningTab((MainActivity) follow(login("zhangwei", "123456")));
    }

    private static OnlineCourseFragment learningTab(MainActivity main) {
        // Clicks the bottom tab labelled 学习, then returns the first OnlineCourseFragment among the
        // activity's fragments.
        click(main, "学习");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineCourseFragment) return (OnlineCourseFragment) f;
        }
        throw new AssertionError("no 学习 tab");
    }

    /** Clicks the learning tab's own tab of that name and returns its page. */
    private static <T extends Fragment> T page(OnlineCourseFragment course, String tab, Class<T> type) {
        // The inner tab is clicked by its text first, so the pager's current item is the page that
        // tab selects.
        clickText(course.getView(), tab);
        ViewPager pages = course.getView().findViewById(R.id.course_view_pager);
        // The cast to type throws ClassCastException if the current page is a different fragment
        // class.
        return type.cast(((TabPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()));
    }

    /** The texts that the rows of the page's list show in their id view, each row scrolled into view. */
    private static List<String> rows(View page, int id) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Idling first applies pending adapter updates before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView has holders only for laid-out rows, so each position is scrolled to
            // and laid out before its holder is fetched; a row still missing is recorded as "?".
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            shown.add(row == null ? "?" : ((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        return shown;
    }

    /** Taps the row whose id view shows the text. */
    private static void tapRow(View page, int id, String text) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // indexOf gives -1 when no row shows the text, and the holder lookup below then has
        // nothing to click.
        int position = rows(page, id).indexOf(text);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the page's 筛选 and lets the drawer finish opening (Robolectric slides it no frames). */
    private static DrawerLayout openFilter(OnlineCourseFragment course, View page) {
        clickText(page, "筛选");
        DrawerLayout drawer = course.getView().findViewById(R.id.drawer_layout);
        // The false argument skips the slide animation, so the drawer is fully open when this
        // returns.
        drawer.openDrawer(GravityCompat.END, false);
        return drawer;
    }

    /** Taps the drawer's 筛选 (confirm) and lets the drawer finish closing. */
    private static void confirm(OnlineCourseFragment course, View filter) {
        // The confirm button shares the 筛选 label with the page's own button, so the search is
        // confined to the filter view.
        clickText(filter, "筛选");
        ((DrawerLayout) course.getView().findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.END, false);
    }

    /** Pulls the detail screen down to reload it and waits for the answer. */
    private static void pull(SwipeRefreshLayout layout, String shows) {
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private listener is read by reflection and called the way a real pull would call it.
        layout.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The wait ends when the screen's listener clears refreshing after its reload; the
        // assertion message lists the texts that were seen.
        idleUntil(() -> !layout.isRefreshing());
        assertTrue(textsIn(layout).toString(), textsIn(layout).contains(shows));
    }

    @Test
    public void aGuestSeesTheCoverAndAMemberTheHeaderAndTheTabs() {
        // A guest who has not signed in sees only the login prompt in the tab.
        OnlineCourseFragment guest = learningTab(open(MainActivity.class, new Intent()));
        assertEquals(Arrays.asList("登录后可在线学习"), textsIn(guest.getView()));

        OnlineCourseFragment course = learningTab();
        List<String> shown = textsIn(course.getView());
        // The first thirteen texts, in layout order, are the member's name, the three header
        // buttons and the nine inner tab labels.
        assertEquals(Arrays.asList("张伟", "自学统计", "我的学分", "支部管理", "时政要闻", "新思想", "党史党知", "数字图书馆",
                "视频课程", "在线测试", "基地VR", "名师教育", "农民讲堂"), shown.subList(0, 13));
        View news = page(course, "新思想", NewsFragment.class).getView();
        // The 新思想 page is a NewsFragment, and it must load its own column.
        idleUntil(() -> textsIn(news).contains("示例新思想学习笔记"));

        clickText(course.getView(), "支部管理");
        // The header button starts EmptyContainerActivity, and its title extra decides which
        // fragment goes into R.id.place_holder.
        EmptyContainerActivity branch = (EmptyContainerActivity) follow(course.getActivity());
        assertEquals("支部管理", branch.getIntent().getStringExtra(EmptyContainerActivity.KEY_TITLE));
        assertTrue(branch.getSupportFragmentManager().findFragmentById(R.id.place_holder) instanceof BranchConstructionFragment);
    }

    @Test
    public void theContainersOtherTitlesShowTheirPages() {
        // Signs in so that the screens below open for a member.
        shadowOf(login("zhangwei", "123456")).getNextStartedActivity(); // the main screen, not used here
        Class<?>[] pages = {CourseTestFragment.class, UserFragment.class, TabFragmentContainerNoTitlebar.class};
        String[] titles = {"在线测试", "个人中心", "三务公开"};
        // pages and titles are parallel arrays: each title extra must place the fragment class at
        // the same index.
        for (int i = 0; i < titles.length; i++) {
            EmptyContainerActivity screen = open(EmptyContainerActivity.class,
                    new Intent().putExtra(EmptyContainerActivity.KEY_TITLE, titles[i]));
            assertTrue(titles[i], pages[i].isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.place_holder)));
            // The title is also shown as text on the screen.
            assertTrue(texts(screen).contains(titles[i]));
        }
        // Built with a controller rather than open so that the activity can be recreated; the 三务公开
        // sub-tabs must be there again after the configuration change.
        ActivityController<EmptyContainerActivity> open = Robolectric.buildActivity(EmptyContainerActivity.class,
                new Intent().putExtra(EmptyContainerActivity.KEY_TITLE, "三务公开")).setup();
        assertTrue(texts(open.get()).containsAll(Arrays.asList("党务公开", "村务公开", "财务公开")));
        open.recreate(); // the screen turns
        assertTrue(texts(open.get()).containsAll(Arrays.asList("党务公开", "村务公开", "财务公开")));
    }

    @Test
    public void theStudyStatisticsAddUpTheReportedReadingAndWatching() {
        // Builds one extra reading record of 125 seconds for party 1, dated now, and queues its
        // deletion.
        JsonObject read = new JsonObject();
        read.addProperty("partyId", 1);
        read.addProperty("articleType", "article");
        read.addProperty("durationTime", 125);
        read.addProperty("createDate", System.currentTimeMillis());
        long id = server.store().insert("statistics", read).get("id").getAsLong();
        undo.add(() -> server.store().delete("statistics", id));
        OnlineCourseFragment course = learningTab();

        clickText(course.getView(), "自学统计");
        StudyStaticsActivity statics = (StudyStaticsActivity) follow(course.getActivity());
        // The expected total is 600 + 900 + 125 = 1625 seconds. It is formatted by the app's own
        // secToTime2, so the test does not restate that format.
        idleUntil(() -> texts(statics).contains("总阅读时间：" + TimeUtil.secToTime2(600 + 900 + 125)));
        // 20 minutes is 1200 seconds of video; the inserted record is an article, so it does not
        // add to this.
        idleUntil(() -> texts(statics).contains("观看视频时间：20分钟0秒"));
        BarChart chart = statics.findViewById(R.id.chart1);
        // Waits until data has been set on the chart.
        idleUntil(() -> chartData(chart) != null);
        List<BarEntry> months = chartData(chart).getDataSets().get(0).getValues();
        // Ten bars, one per month, with the current month last at index 9.
        assertEquals(10, months.size());
        BarEntry now = months.get(9);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), now.getData());
        // The bar's data is the yyyy-MM label, and the x-axis formatter must map x = 9 to that
        // same label.
        assertEquals(now.getData(), chart.getXAxis().getValueFormatter().getFormattedValue(9f, chart.getXAxis()));
        // At least 125, since the current month includes the inserted record; other records in the
        // same month can add more.
        assertTrue(now.getY() >= 125);
    }

    /**
     * Reads the chart's data field through reflection and turns reflection failures into an
     * AssertionError.
     */
    private static BarData chartData(BarChart chart) {
        try {
            Field data = BarChart.class.getDeclaredField("data");
            data.setAccessible(true);
            return (BarData) data.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFarmerSchoolsFilterByTypeAndAReloadedSchoolReplacesItsRow() {
        OnlineCourseFragment course = learningTab();
        View page = page(course, "农民讲堂", CourseSchoolFragment.class).getView();
        // Waits until three schools are listed; the assertion below fixes their order.
        idleUntil(() -> rows(page, R.id.item_farmer_school_title).size() == 3);
        assertEquals(Arrays.asList("示例合作社讲习点", "示例村农民夜校", "示例镇新时代农民讲习所"),
                rows(page, R.id.item_farmer_school_title));

        openFilter(course, page);
        View filter = course.getView().findViewById(R.id.drawer_layout_farmer);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Picks the 村级讲习所 type tag; the list changes only after confirm.
        clickText(filter, "村级讲习所");
        confirm(course, filter);
        // Only the one village school has that type, and its type line carries the 学校类别： prefix.
        idleUntil(() -> rows(page, R.id.item_farmer_school_title).equals(Arrays.asList("示例村农民夜校")));
        assertEquals(Arrays.asList("学校类别：村级讲习所"), rows(page, R.id.item_farmer_school_type));

        openFilter(course, page);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Switching the bottom tab to 我的 while the drawer is open must hide the farmer filter
        // panel.
        click(course.getActivity(), "我的");
        assertEquals("leaving the tab closes the drawer", View.GONE, filter.getVisibility());

        click(course.getActivity(), "学习");
        // Back on 学习, the page keeps its filtered list, so the single school is the row tapped.
        tapRow(page, R.id.item_farmer_school_title, "示例村农民夜校");
        FarmerSchoolDetailActivity detail = (FarmerSchoolDetailActivity) follow(course.getActivity());
        assertTrue(texts(detail).containsAll(Arrays.asList("示例村农民夜校", "联系电话：0830-0000002")));
        // Changes the phone of record 2 in farmerSchools. The detail screen must fetch the new
        // value on pull, and the list row behind it must be replaced too.
        change("farmerSchools", 2, "phone", "0830-1234567");
        pull(detail.findViewById(R.id.school_detail_swipe_refresh), "联系电话：0830-1234567");
        // The filtered list still has one row, now showing the new phone, so the reload fed back
        // into the list.
        idleUntil(() -> rows(page, R.id.item_farmer_school_telephone).equals(Arrays.asList("联系电话：0830-1234567")));
    }

    @Test
    public void theTeachersAreFoundByATrimmedNameAndAReloadedTeacherReplacesItsRow() {
        OnlineCourseFragment course = learningTab();
        View page = page(course, "名师教育", CourseTeachersFragment.class).getView();
        idleUntil(() -> rows(page, R.id.item_teacher_title).size() == 4);

        ((EditText) page.findViewById(R.id.video_search_title)).setText("  孙立 ");
        page.findViewById(R.id.item_btn_video_search).performClick();
        idleUntil(() -> rows(page, R.id.item_teacher_title).equals(Arrays.asList("孙立")));
        assertEquals(Arrays.asList("法律法规"), rows(page, R.id.item_teacher_type));

        ((EditText) page.findViewById(R.id.video_search_title)).setText("");
        openFilter(course, page);
        View filter = course.getView().findViewById(R.id.drawer_layout_teacher);
        clickText(filter, "乡村治理");
        confirm(course, filter);
        idleUntil(() -> rows(page, R.id.item_teacher_title).equals(Arrays.asList("陈明")));

        tapRow(page, R.id.item_teacher_title, "陈明");
        TeacherDetailActivity detail = (TeacherDetailActivity) follow(course.getActivity());
        assertTrue(texts(detail).containsAll(Arrays.asList("陈明", "男", "教授", "党建理论、乡村治理")));
        // Changes teacher 1's unitPosition; both the reloaded detail and the list's
        // professional-title column must show the new value.
        change("teachers", 1, "unitPosition", "二级教授");
        pull(detail.findViewById(R.id.teacher_detail_swipe_refresh), "二级教授");
        idleUntil(() -> rows(page, R.id.item_teacher_professional_title).equals(Arrays.asList("二级教授")));
    }

    @Test
    public void backGoesBackInsideTheLibraryBeforeLeavingTheApp() {
        OnlineCourseFragment course = learningTab();
        MainActivity main = (MainActivity) course.getActivity();
        // The page's SDK WebView wraps a platform WebView, reached through getView, whose history
        // the Robolectric shadow can edit.
        com.tencent.smtt.sdk.WebView web = page(course, "数字图书馆", LinkFragment.class).getView().findViewById(R.id.web_view);
        android.webkit.WebView shown = (android.webkit.WebView) web.getView();
        String library = shown.getOriginalUrl();
        assertTrue(library, library.contains("bookan"));
        // Two history entries, the library page and one reached from it, leave exactly one step to
        // go back.
        shadowOf(shown).pushEntryToHistory(library);
        shadowOf(shown).pushEntryToHistory(library + "&book=1"); // a link followed in the page

        // The first back moves back in the web history and keeps the activity open; the second,
        // with no history left, finishes it.
        main.onBackPressed();
        assertEquals(library, shown.getOriginalUrl());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aVrBaseOpensItsPage() {
        OnlineCourseFragment course = learningTab();
        View page = page(course, "基地VR", BaseVRFragment.class).getView();
        // The six VR bases are shown in this order, in rows that use the platform text1 view.
        assertEquals(Arrays.asList("叙永", "合江", "江阳区", "纳溪", "龙马潭", "泸县"), rows(page, android.R.id.text1));

        tapRow(page, android.R.id.text1, "合江");
        LifeDetailActivity vr = (LifeDetailActivity) follow(course.getActivity());
        assertTrue(texts(vr).contains("合江"));
        // The tapped base's page address reaches LifeDetailActivity as the key_url extra.
        assertEquals("https://1d8uizqea.720think.com/t/1d8uizqea", vr.getIntent().getStringExtra("key_url"));
    }
}
