/*
 * Selects the 新闻资讯 tab of MainActivity and checks that the NewsDynamicFragment page shows two
 * seeded article titles and the 经验交流 label once its data arrives. texts gathers every TextView
 * string below a view. The test picks the tab by its label and idles the main looper so the
 * fragment attaches. It then finds the fragment among the activity's fragments and waits on its
 * texts.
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
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 新闻资讯 tab of MainActivity (NewsDynamicFragment): the sub-categories of 党建工作 (15) as tabs,
 * each listing its articles in the tab's own pager, beside the 党建工作 tab's pager.
 */
public class NewsDynamicFragmentTest extends AppTest {

    /**
     * Walks the tree depth-first, parent before children, and keeps hidden views and empty texts,
     * so it lists more than a user can see.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theTabListsTheArticlesOfItsSubTabs() {
        MainActivity main = open(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.main_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose label matches is selected, and selection alone switches the page.
            if ("新闻资讯".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewsDynamicFragment) tab = page;
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        Fragment shown = tab;
        idleUntil(() -> texts(shown.getView()).contains("示例第一党支部开展主题党日活动"));
        // Both titles are awaited separately, because they may arrive in different loads.
        idleUntil(() -> texts(shown.getView()).contains("示例社区党建工作经验交流会召开"));
        assertTrue(texts(shown.getView()).contains("经验交流"));
    }
}
