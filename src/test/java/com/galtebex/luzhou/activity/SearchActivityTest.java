/*
 * Drives the article search screen through Robolectric. Each search types a word into the key-word
 * field and clicks the search button. The tests then wait for the result list's adapter to reach
 * an expected count before they read the shown texts. One test reaches the screen from the main
 * screen's search bar; the other opens it directly to check the toasts for a blank word and for a
 * word that matches nothing.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The article search the home tab's search bar opens.
 */
public class SearchActivityTest extends AppTest {

    /**
     * Counts the adapter's items rather than the laid-out children, so rows off screen still
     * count.
     */
    private static int listed(SearchActivity search) {
        return ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void search(SearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.search_key_word)).setText(word);
        click(search, "搜索");
    }

    @Test
    public void theHomeSearchBarFindsArticlesByAWordOfTheirTitle() {
        MainActivity main = open(MainActivity.class, new Intent());

        click(main, "搜索");
        SearchActivity search = (SearchActivity) follow(main);
        search(search, "先进典型");
        idleUntil(() -> listed(search) == 2);
        assertTrue(texts(search).contains("示例先进典型：扎根基层二十年的老党员"));
        assertTrue(texts(search).contains("示例先进典型：社区网格员中的党员先锋"));
        assertFalse(texts(search).contains("示例人才风采：返乡创业青年党员"));
    }

    @Test
    public void anEmptyWordIsRefusedAndAWordWithoutArticlesIsSaid() {
        SearchActivity search = open(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        // A word made only of spaces must still be refused as empty.
        search(search, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(search, "先进典型");
        idleUntil(() -> listed(search) == 2);
        // This search follows one that listed two rows, so the final count of zero shows the old
        // rows were cleared, not merely never filled.
        search(search, "没有这样的文章");
        idleUntil(() -> "没有找到相关文章".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, listed(search));
    }
}
