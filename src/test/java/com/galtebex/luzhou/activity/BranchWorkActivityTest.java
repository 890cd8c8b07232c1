/*
 * Tests the 支部工作 list against the seed's five articles. It checks the default newest-first order
 * and the heat toggle's descending and ascending sorts. It checks that the drawer's type filter
 * and 本支部 scope narrow the list and that 重置 restores it. It also checks that a search from this
 * screen finds only work articles. Each test opens the list and waits for all five rows before
 * acting.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 支部工作 (BranchWorkActivity), opened from the 支部建设 tab's 支部工作 preview: the work display
 * articles of every branch, sorted by time or heat, filtered by type and to the member's branch, and
 * searched. In the seed, by time (newest first): 科技公司's 主题党日, 第一's 党课 (the most read), 第二's
 * 党员大会, 第一's 主题党日, 机关's 读书活动 (the least read, 其他); zhangwei is in 第一党支部.
 */
public class BranchWorkActivityTest extends AppTest {

    private static final String TECH_DAY = "示例科技公司党支部主题党日";
    private static final String LECTURE = "示例第一党支部书记讲党课";
    private static final String FIRST_DAY = "示例第一党支部开展“主题党日”志愿服务";
    private static final String READING = "示例机关党支部开展读书活动";
    /**
     * The five titles are in the seed's newest-first order, and titles() uses them to pick article
     * titles out of everything on screen.
     */
    private static final List<String> TITLES = Arrays.asList(TECH_DAY, LECTURE, "示例第二党支部召开党员大会",
            FIRST_DAY, READING);

    /** Opens the screen as the tab's 支部工作 preview starts it. */
    private static BranchWorkActivity openList() {
        BranchWorkActivity work = open(BranchWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BranchWorkActivity.class));
        // The screen loads rows from the server, so each test starts only once the adapter holds
        // all five.
        idleUntil(() -> rows(work) == 5);
        return work;
    }

    private static int rows(BranchWorkActivity work) {
        return ((RecyclerView) work.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The article titles the list shows, top down. */
    private static List<String> titles(BranchWorkActivity work) {
        // retainAll keeps the article titles in layout order and drops labels and buttons; only
        // rows currently laid out are counted.
        List<String> titles = new ArrayList<>(texts(work));
        titles.retainAll(TITLES);
        return titles;
    }

    /**
     * This clicks within one view, such as the filter drawer, climbing to the nearest clickable
     * parent as a finger would.
     */
    private static void clickIn(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is a depth-first search that skips views that are not visible, so closed or hidden
     * panels never match.
     */
    private static View find(View view, String text) {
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

    @Test
    public void theListIsNewestFirstAndTheHeatToggleSortsByHeatDownThenUp() {
        BranchWorkActivity work = openList();
        // Newest first, the list starts with the tech company's 主题党日 and then the first branch's
        // lecture.
        assertEquals(Arrays.asList(TECH_DAY, LECTURE), titles(work).subList(0, 2));

        // The first tap sorts by heat descending, with the lecture, the most read, on top; the
        // label then reads "热度 ↓".
        click(work, "热度");
        idleUntil(() -> titles(work).get(0).equals(LECTURE));
        assertEquals(FIRST_DAY, titles(work).get(1));
        // The second tap sorts ascending, so the least read 读书活动 comes first.
        click(work, "热度 ↓");
        idleUntil(() -> titles(work).get(0).equals(READING));
    }

    @Test
    public void theTypeFilterAndTheBranchScopeNarrowTheListAndResetBringsItBack() {
        login("zhangwei", "123456");
        BranchWorkActivity work = openList();
        DrawerLayout drawer = work.findViewById(R.id.drawer_layout);
        View filter = work.findViewById(R.id.drawer_layout_branch_work);
        // The drawer opens without animation, and the test waits until the type options have
        // loaded into it.
        drawer.openDrawer(GravityCompat.END, false);
        idleUntil(() -> find(filter, "主题党日") != null);
        clickIn(filter, "主题党日");
        clickIn(filter, "确定");
        // The 主题党日 filter leaves the two theme-day articles, the tech company's and the first
        // branch's.
        idleUntil(() -> rows(work) == 2);
        assertEquals(Arrays.asList(TECH_DAY, FIRST_DAY), titles(work));

        drawer.openDrawer(GravityCompat.END, false);
        // 本支部 limits the list to zhangwei's 第一党支部, which with the type filter leaves one article.
        clickIn(filter, "本支部");
        clickIn(filter, "确定");
        idleUntil(() -> rows(work) == 1);
        assertEquals(Arrays.asList(FIRST_DAY), titles(work));

        drawer.openDrawer(GravityCompat.END, false);
        // 重置 clears both the type and the scope, so all five rows come back.
        clickIn(filter, "重置");
        clickIn(filter, "确定");
        idleUntil(() -> rows(work) == 5);
    }

    @Test
    public void theSearchFindsBranchWorkArticlesOnly() {
        BranchWorkActivity work = openList();
        // On the list screen, 搜索 opens SearchActivity; on that screen the same text is its search
        // button.
        click(work, "搜索");
        SearchActivity search = (SearchActivity) follow(work);

        ((EditText) search.findViewById(R.id.search_key_word)).setText("党课");
        click(search, "搜索");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        // The search for 党课 must return the work lecture only, not course material whose title
        // also contains the word.
        assertTrue("not the course material 示例党课资料", texts(search).contains(LECTURE));
    }
}
