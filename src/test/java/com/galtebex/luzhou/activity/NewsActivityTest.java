/*
 * Robolectric tests of the news column screen, opened directly with a column code and filled from
 * the test server's categories and articles. The checks read the visible text of the current tab's
 * fragment through page and collect, and poll with idleUntil because tabs and articles arrive
 * asynchronously. One test adds its own category of twelve articles to check paging in steps of
 * ten, loading more at the end and restarting on a pull at the top.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsActivityTest extends AppTest {

    /** The intent NewsListAdapter's "load more" row (and the columns' entries) send. */
    private static Intent column(String code) {
        // The column is chosen only by its code in the news_type extra, such as "15" or "0110".
        return new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("news_type", code);
    }

    private static NewsActivity openColumn(String code) {
        return open(NewsActivity.class, column(code));
    }

    /** The page of the tab now shown (an empty view while the column loads). */
    private static View page(NewsActivity column) {
        // Returns a blank view until both the pager and its adapter exist, so polling callers need
        // no null checks.
        ViewPager pager = column.findViewById(R.id.news_container_fragment_tab_viewPager);
        if (pager == null || pager.getAdapter() == null) return new View(column);
        return ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth-first, so the texts come in layout order. A view that is not VISIBLE is skipped with
     * its whole subtree, and empty TextViews add nothing.
     */
    private static void collect(View view, List<String> texts) {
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

    /**
     * -1 means the list or its adapter is not there yet, so a column still loading differs from an
     * empty one (0).
     */
    private static int listed(NewsActivity column) {
        RecyclerView list = page(column).findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A finger dragging the page's list by dy pixels (negative: up) and lifting. */
    private static void drag(NewsActivity column, int dy) {
        drag(page(column).findViewById(R.id.refreshLayout), dy);
    }

    /**
     * A live article (delFlag false) whose summary and HTML body both repeat the title; createDate
     * is in milliseconds.
     */
    private static void addArticle(long categoryId, String title, long createDate) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("summary", title);
        a.addProperty("articleContent", "<p>" + title + "</p>");
        a.addProperty("categoryId", categoryId);
        a.addProperty("createDate", createDate);
        a.addProperty("delFlag", false);
        server.store().insert("articles", a);
    }

    @Test
    public void aColumnShowsItsSubCategoryTabsEachListingItsArticles() {
        NewsActivity column = openColumn("15");
        // Column 15's first tab lists two articles, but not the one under the 经验交流 tab.
        idleUntil(() -> texts(page(column)).contains("示例第二党支部召开组织生活会"));
        List<String> shown = texts(column);
        assertTrue(shown.contains("党建工作"));
        assertTrue(shown.contains("工作动态"));
        assertTrue(shown.contains("经验交流"));
        assertTrue(texts(page(column)).contains("示例第一党支部开展主题党日活动"));
        assertFalse(texts(page(column)).contains("示例社区党建工作经验交流会召开"));

        click(column, "经验交流");
        idleUntil(() -> texts(page(column)).contains("示例社区党建工作经验交流会召开"));
        assertEquals(1, listed(column));
    }

    @Test
    public void aColumnKeepsItsTabsWhenTheScreenTurns() {
        // Built by hand instead of with open, so the controller can recreate the activity as a
        // configuration change would.
        ActivityController<NewsActivity> screen = Robolectric.buildActivity(NewsActivity.class, column("15")).setup();
        idleUntil(() -> texts(screen.get()).contains("经验交流"));
        screen.recreate();
        idleUntil(() -> texts(screen.get()).contains("经验交流"));
    }

    @Test
    public void theBranchGridsAssistantAndDevelopmentColumnsShowTheirArticles() {
        NewsActivity assistant = openColumn(NewsActivity.NEWS_TYPE_PARTY_ASSISTANT_CODE);
        idleUntil(() -> texts(page(assistant)).contains("示例党费收缴标准"));
        assertTrue(texts(assistant).contains("党务助手"));

        NewsActivity development = openColumn(NewsActivity.NEWS_TYPE_DEV_PARTY_MEMBER_CODE);
        idleUntil(() -> texts(page(development)).contains("示例发展党员工作流程"));
        assertTrue(texts(development).contains("发展党员"));
    }

    @Test
    public void aColumnWithoutSubCategoriesIsOneTabOfItsOwnArticles() {
        // A column without sub-categories keeps a single list and hides its tab strip.
        NewsActivity column = openColumn("0110");
        idleUntil(() -> texts(page(column)).contains("示例人才风采：返乡创业青年党员"));

        assertTrue(texts(column).contains("泸州人才"));
        assertEquals(View.GONE, column.findViewById(R.id.news_container_fragment_tab).getVisibility());
        assertEquals(1, listed(column));
    }

    @Test
    public void aListLoadsItsNextPageWhenPushedAtTheEndAndRestartsWhenPulledAtTheTop() {
        // A new top-level category (parentId 0) with code 0303, so the paging counts depend only
        // on the twelve articles added here.
        JsonObject category = new JsonObject();
        category.addProperty("parentId", 0);
        category.addProperty("code", "0303");
        category.addProperty("name", "党内法规");
        long categoryId = server.store().insert("categories", category).get("id").getAsLong();
        for (int i = 1; i <= 12; i++) addArticle(categoryId, "法规" + i, 1790000000000L + i);
        NewsActivity column = openColumn("0303");
        idleUntil(() -> listed(column) == 10);

        RecyclerView list = page(column).findViewById(R.id.recyclerView);
        // The list is scrolled to its last loaded row first so that an upward drag counts as a
        // push at the end rather than a scroll.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(column, -300);
        // The second page adds the remaining two: 10 + 2 = 12.
        idleUntil(() -> listed(column) == 12);

        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        drag(column, -300);
        // Waiting half a second shows that a push after the last page loads nothing more.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals("no page after the last", 12, listed(column));

        // An article added after the load has the largest createDate (1790000000100). The test
        // expects it on the first page again once a pull at the top reloads the list.
        addArticle(categoryId, "法规新", 1790000000100L);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(column, 300);
        idleUntil(() -> listed(column) == 10);
        assertTrue(texts(page(column)).contains("法规新"));
    }

    @Test
    public void openingAnArticleFromTheListCountsItsHitOnTheRow() {
        NewsActivity column = openColumn("0110");
        String title = "示例人才风采：返乡创业青年党员";
        idleUntil(() -> texts(page(column)).contains(title));
        // Article 7 is the one listed in column 0110; its stored hits are what the row shows.
        long before = server.store().find("articles", 7).get("hits").getAsLong();
        TextView count = page(column).findViewById(R.id.item_news_check_count);
        assertEquals(String.valueOf(before), count.getText().toString());

        click(column, title);
        NewsDetailActivity detail = (NewsDetailActivity) follow(column);
        assertEquals(title, ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());

        // Opening the detail raises the stored hits by one, and the row's count follows without a
        // refresh.
        idleUntil(() -> server.store().find("articles", 7).get("hits").getAsLong() == before + 1);
        idleUntil(() -> ((TextView) page(column).findViewById(R.id.item_news_check_count)).getText()
                .toString().equals(String.valueOf(before + 1)));
    }
}
