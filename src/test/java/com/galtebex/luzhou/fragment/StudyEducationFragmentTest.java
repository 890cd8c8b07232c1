/*
 * Drives the 学教 tab as a guest through its three inner pages and the shared course filter drawer,
 * judging each step by what is on screen. Texts are collected only from visible views, so hidden
 * covers and closed panels do not count. Courses are read row by row from the page's RecyclerView,
 * each row scrolled into view first. Filter tags are picked by clicking their text, and confirm
 * finishes closing the drawer and waits for network calls to end before the list is checked.
 * Courses a test adds are deleted after it through addedCourses.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.CourseVideoDetailActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.NewsDetailActivity;
import com.galtebex.luzhou.entity.course.CmsCategory;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 学教 tab of MainActivity (StudyEducationFragment with 课程资料, 网络党校 and 视频学习) and its
 * course filter drawer. In the seed, the video root 003 has 理论学习 (subs 党章党规, 讲话精神) and
 * 党史教育 (sub 革命历史), with four courses below them; 两学一做 (0302) has four articles and 党内法规
 * (0303) none.
 */
public class StudyEducationFragmentTest extends AppTest {

    /**
     * Titles of the four seeded video courses, in the order the list shows them.
     */
    private static final String CHARTER = "示例党章学习专题";
    private static final String RULES = "示例党规党纪微课";
    private static final String SPEECHES = "示例讲话精神解读";
    private static final String HISTORY = "示例革命历史故事";

    /**
     * Ids of the categories inserted by addCourse; they are deleted after each test so page counts
     * start from the seed.
     */
    private final List<Long> addedCourses = new ArrayList<>();

    @After
    public void removeAddedCourses() {
        for (long id : addedCourses) server.store().delete("categories", id);
    }

    /** The main screen as a guest sees it, on the 学教 tab. */
    private static StudyEducationFragment studyTab() {
        // Opened with an empty intent and no login, so the pages are seen as a guest sees them.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, "学教");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyEducationFragment) return (StudyEducationFragment) f;
        }
        throw new AssertionError("no 学教 tab");
    }

    /** Clicks the study tab's own tab of that name and returns its page. */
    private static <T extends Fragment> T page(StudyEducationFragment study, String tab, Class<T> type) {
        // The inner tab is clicked by its label anywhere in the activity; the page is then the
        // first child fragment of the requested class.
        click(study.getActivity(), tab);
        for (Fragment f : study.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + tab);
    }

    /** The 视频学习 page with its first list shown. */
    private static View videoPage(StudyEducationFragment study) {
        View page = page(study, CourseVideoFragment.MODULE_NAME, CourseVideoFragment.class).getView();
        // HISTORY is the last seeded course, so seeing it means the first list has been filled.
        idleUntil(() -> courses(page).contains(HISTORY));
        return page;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are skipped together with their children, and empty texts are
        // left out, so lists compare against what a user can read.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        // Like collect, it ignores views that are not VISIBLE, so a label in a closed panel is
        // never matched.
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

    /** Clicks the text inside the view, or the nearest clickable view around it. */
    private static void clickIn(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop above climbs from a non-clickable label to the nearest clickable parent and
        // stops at the root.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The course titles of the page's list, in order, each row scrolled into view; a row not laid
     * out yet (the list just changed) shows as "?".
     */
    private static List<String> courses(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Idling before reading the count applies pending adapter changes.
        shadowOf(Looper.getMainLooper()).idle();
        int count = list.getAdapter().getItemCount();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only laid-out rows have holders, so each position is scrolled to before it is read.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            titles.add(row == null ? "?" : ((TextView) row.itemView.findViewById(R.id.item_video_course_title)).getText().toString());
        }
        return titles;
    }

    /** The texts of the course's row. */
    private static List<String> row(View page, String course) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Returns all visible texts, in order, of the first row whose texts include the course
        // title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(item).contains(course)) return texts(item);
        }
        throw new AssertionError("no course " + course);
    }

    /** The names of the checked tags of a tag group. */
    private static List<String> checked(TagFlowLayout tags) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each child of the tag layout is a TagView whose first child holds the tag's label.
            TagView tag = (TagView) tags.getChildAt(i);
            if (tag.isChecked()) names.add(((TextView) tag.getChildAt(0)).getText().toString());
        }
        return names;
    }

    private static DrawerLayout drawer(StudyEducationFragment study) {
        return study.getView().findViewById(R.id.drawer_layout);
    }

    /**
     * Taps the page's 筛选 and lets the drawer finish opening (Robolectric draws no frames to slide
     * it); returns the course filter in it.
     */
    private static View openFilter(StudyEducationFragment study, View page) {
        clickIn(page, "筛选");
        // false skips the slide, so the drawer is fully open at once.
        drawer(study).openDrawer(GravityCompat.END, false);
        View filter = study.getView().findViewById(R.id.drawer_layout_course);
        // The course panel is the drawer's content for these pages and must be visible once the
        // drawer is open.
        assertEquals(View.VISIBLE, filter.getVisibility());
        return filter;
    }

    /**
     * Taps the drawer's 筛选 (confirm) and lets the drawer finish closing, and the tags it then
     * reloads arrive.
     */
    private static void confirm(StudyEducationFragment study, View filter) {
        clickIn(filter, "筛选");
        drawer(study).closeDrawer(GravityCompat.END, false);
        // Completion is judged by the absence of threads whose names start with OkHttp http, the
        // names OkHttp gives its call threads; idling afterwards delivers their callbacks.
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int filterIcon(View page) {
        // The shadow of the filter button's background tells which drawable resource it was
        // created from, and so whether a filter is active.
        return shadowOf(page.findViewById(R.id.video_btn_filtrate).getBackground()).getCreatedFromResId();
    }

    private void addCourse(String name, int sort) {
        JsonObject course = new JsonObject();
        // Each added course is a video course under parent 23, with a code of the fixed prefix
        // plus its sort, e.g. sort 11 gives 0030201911.
        course.addProperty("parentId", 23);
        course.addProperty("code", "00302019" + sort);
        course.addProperty("name", name);
        course.addProperty("categoryType", "video");
        course.addProperty("imageUrl", "");
        // Sorts 11 to 19 place the added courses after the seeded ones, so 加页课程9 ends the list.
        course.addProperty("sort", sort);
        course.addProperty("course", true);
        addedCourses.add(server.store().insert("categories", course).get("id").getAsLong());
    }

    /** A finger pushing the page's list up by dy pixels at its end and lifting. */
    private static void pushUp(View page, int dy) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The list is scrolled to its last row first, so the upward drag starts at the end, where
        // loading more is triggered.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = page.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // One down, two moves and one up at the layout's centre, 10 ms apart. For dy 300 and a
        // centre y of 500, the finger goes 500, 400, 200, 200.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y - dy / 3f, y - dy, y - dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], x, at[i], 0);
            layout.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, returning it to the pool.
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCourseMaterialPageShowsTheFirstThreeArticlesOfEachColumnOrAPlaceholder() {
        StudyEducationFragment study = studyTab();
        View material = page(study, "课程资料", CourseMaterialFragment.class).getView();

        idleUntil(() -> texts(material).contains("示例两学一做：学党章党规的几点体会"));
        List<String> shown = texts(material);
        List<String> newestThree = Arrays.asList("示例两学一做：学党章党规的几点体会", "2026-11-25",
                "示例两学一做：学系列讲话专题辅导", "2026-11-22", "示例两学一做：做合格党员的标准", "2026-11-18");
        // The three newest 两学一做 articles must appear as title-then-date pairs, one after another,
        // found by the index of the first title.
        int first = shown.indexOf(newestThree.get(0));
        assertEquals(newestThree, shown.subList(first, first + newestThree.size()));
        assertFalse("the fourth is left for 查看更多", shown.contains("示例两学一做：支部学习计划"));
        assertEquals("党内法规 has none", View.VISIBLE, material.findViewById(R.id.course_material_law_cover).getVisibility());
        // 两学一做 has articles, so its placeholder cover is gone.
        assertEquals(View.GONE, material.findViewById(R.id.course_material_two_study_cover).getVisibility());
    }

    @Test
    public void theMaterialHeadersOpenTheirColumnsAndARowItsArticle() {
        StudyEducationFragment study = studyTab();
        View material = page(study, "课程资料", CourseMaterialFragment.class).getView();
        idleUntil(() -> texts(material).contains("示例两学一做：学党章党规的几点体会"));
        MainActivity main = (MainActivity) study.getActivity();

        // The empty 党内法规 header and the 0301 more button are checked only through the news_type
        // extra. 两学一做 is followed into NewsActivity to see its full list, including the fourth
        // article the page left out.
        clickIn(material, "党内法规");
        assertEquals("0303", shadowOf(main).getNextStartedActivity().getStringExtra("news_type"));
        material.findViewById(R.id.course_material_party_spirit_more).performClick();
        assertEquals("0301", shadowOf(main).getNextStartedActivity().getStringExtra("news_type"));
        clickIn(material, "两学一做");
        NewsActivity column = (NewsActivity) follow(main);
        assertEquals("0302", column.getIntent().getStringExtra("news_type"));
        idleUntil(() -> texts(column.getWindow().getDecorView()).contains("示例两学一做：支部学习计划"));

        // A row tap starts NewsDetailActivity with the column name as its title and the article as
        // a parcelable; the middle of the three rows is article 19.
        clickIn(material, "示例两学一做：学系列讲话专题辅导");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("两学一做", started.getStringExtra(NewsDetailActivity.KEY_TITLE));
        CmsArticle article = started.getParcelableExtra(NewsDetailActivity.KEY_NEWS);
        assertEquals(19, article.getId());
    }

    @Test
    public void theNetworkSchoolShowsTheLessonMaterialsAndTheOnlineVideos() {
        StudyEducationFragment study = studyTab();
        View school = page(study, "网络党校", NetworkSchoolFragment.class).getView();

        idleUntil(() -> texts(school).contains("示例党课资料：如何当好一名合格党员"));
        assertTrue(texts(school).containsAll(Arrays.asList("党课资料", "在线视频")));
        clickIn(school, "在线视频");
        // Switching to 在线视频 shows the video courses inside the network school.
        idleUntil(() -> texts(school).contains(CHARTER));

        // This page's 筛选 must not bring up the course panel.
        clickIn(school, "筛选");
        assertEquals("its video page has no drawer to open", View.GONE,
                study.getView().findViewById(R.id.drawer_layout_course).getVisibility());
    }

    @Test
    public void theVideoPageListsTheCoursesWithTheirEpisodesLengthAndPlays() {
        View page = videoPage(studyTab());

        // Each row reads title, episode count, length as hh:mm:ss and play count. 246 plays stay a
        // plain number, while a count above 10000 is shown in 万 with one decimal, as 2.1万.
        assertEquals(Arrays.asList(CHARTER, RULES, SPEECHES, HISTORY), courses(page));
        assertEquals(Arrays.asList(CHARTER, "共3集", "01:08:00", "246次播放"), row(page, CHARTER));
        assertEquals("above 10000 in 万", Arrays.asList(SPEECHES, "共2集", "01:18:00", "2.1万次播放"), row(page, SPEECHES));
    }

    @Test
    public void pushingAtTheEndOfTheCourseListLoadsTheNextPage() {
        // Nine added courses make thirteen, more than the ten the first page holds, so three
        // remain for the next page.
        for (int i = 1; i <= 9; i++) addCourse("加页课程" + i, 10 + i);
        View page = videoPage(studyTab());
        // the first page: ten of the thirteen
        assertEquals(10, courses(page).size());

        pushUp(page, 300);
        // The next page counts as loaded only when all thirteen rows are listed and every one is
        // laid out.
        idleUntil(() -> courses(page).size() == 13 && !courses(page).contains("?"));
        assertEquals("加页课程9", courses(page).get(12));
    }

    @Test
    public void aTypedNameFindsItsCoursesAndAnUnknownOneNone() {
        View page = videoPage(studyTab());
        EditText search = page.findViewById(R.id.video_search_title);

        // A part of a title finds the course: 革命 matches only HISTORY, and an unknown name empties
        // the list.
        search.setText("革命");
        page.findViewById(R.id.item_btn_video_search).performClick();
        idleUntil(() -> courses(page).equals(Arrays.asList(HISTORY)));

        search.setText("没有这门课");
        page.findViewById(R.id.item_btn_video_search).performClick();
        idleUntil(() -> courses(page).isEmpty());
    }

    @Test
    public void theFilterNarrowsTheCoursesToTheCheckedSubCategory() {
        StudyEducationFragment study = studyTab();
        View page = videoPage(study);
        View filter = openFilter(study, page);

        // The first-level tags arrive asynchronously after the drawer opens.
        idleUntil(() -> find(filter, "理论学习") != null);
        assertEquals(Arrays.asList("理论学习", "党史教育"), texts(filter.findViewById(R.id.course_video_type_tag_group)));
        clickIn(filter, "理论学习");
        // Checking a first-level tag loads its sub-tags into the second group.
        idleUntil(() -> find(filter, "讲话精神") != null);
        assertEquals(Arrays.asList("党章党规", "讲话精神"), texts(filter.findViewById(R.id.course_video_type_sub_tag_group)));
        clickIn(filter, "讲话精神");
        confirm(study, filter);

        idleUntil(() -> courses(page).equals(Arrays.asList(SPEECHES)));
        // With a filter applied, the filter button shows the selected icon.
        assertEquals(R.mipmap.course_filter_selected, filterIcon(page));
    }

    @Test
    public void aFirstLevelCategoryAloneKeepsEveryCourseBelowItAndResetBringsAllBack() {
        StudyEducationFragment study = studyTab();
        View page = videoPage(study);
        View filter = openFilter(study, page);
        idleUntil(() -> find(filter, "理论学习") != null);

        clickIn(filter, "理论学习");
        confirm(study, filter);
        // A first-level tag alone, with no sub-tag, keeps all three courses under 理论学习 and drops
        // HISTORY.
        idleUntil(() -> courses(page).equals(Arrays.asList(CHARTER, RULES, SPEECHES)));

        openFilter(study, page);
        // 重置 clears the checked tags and resets the icon at once, before confirm; confirming then
        // brings back all four courses.
        clickIn(filter, "重置");
        assertTrue(checked(filter.findViewById(R.id.course_video_type_tag_group)).isEmpty());
        assertEquals(R.mipmap.course_filter_unselected, filterIcon(page));
        confirm(study, filter);
        idleUntil(() -> courses(page).equals(Arrays.asList(CHARTER, RULES, SPEECHES, HISTORY)));
    }

    @Test
    public void picksLeftUnconfirmedAreDroppedWhenTheDrawerCloses() {
        StudyEducationFragment study = studyTab();
        View page = videoPage(study);
        View filter = openFilter(study, page);
        TagFlowLayout types = filter.findViewById(R.id.course_video_type_tag_group);
        TagFlowLayout subTypes = filter.findViewById(R.id.course_video_type_sub_tag_group);
        idleUntil(() -> find(filter, "理论学习") != null);
        clickIn(filter, "理论学习");
        idleUntil(() -> find(filter, "讲话精神") != null);
        clickIn(filter, "讲话精神");
        confirm(study, filter);
        idleUntil(() -> courses(page).equals(Arrays.asList(SPEECHES)));

        openFilter(study, page);
        clickIn(filter, "党史教育");
        idleUntil(() -> find(filter, "革命历史") != null);
        clickIn(filter, "革命历史");
        // The drawer is closed without confirm, so the pending 党史教育 and 革命历史 picks must be dropped
        // and the confirmed ones restored.
        drawer(study).closeDrawer(GravityCompat.END, false);

        // The sub-tags are reloaded for the restored type, so the test waits for 讲话精神 to reappear
        // before reading the checks.
        idleUntil(() -> find(subTypes, "讲话精神") != null);
        assertEquals(Arrays.asList("理论学习"), checked(types));
        assertEquals(Arrays.asList("讲话精神"), checked(subTypes));
        // Confirming again without changes must keep the restored filter.
        openFilter(study, page);
        confirm(study, filter);
        idleUntil(() -> courses(page).equals(Arrays.asList(SPEECHES)));
    }

    @Test
    public void aCourseOpensItsVideos() {
        StudyEducationFragment study = studyTab();
        View page = videoPage(study);

        // The tap passes HISTORY's category as a parcelable extra; its code identifies the course,
        // and its episode list then starts playing.
        clickIn(page, HISTORY);
        CourseVideoDetailActivity videos = (CourseVideoDetailActivity) follow(study.getActivity());
        CmsCategory course = videos.getIntent().getParcelableExtra(CourseVideoDetailActivity.KEY_VIDEO_LIST_ITEM);
        assertEquals("003020101", course.getCode());
        idleUntil(() -> texts(videos).contains("正在播放"));
        assertTrue(texts(videos).contains("革命历史故事：地下交通线"));
    }
}
