/*
 * Drives the life-service screen's entries and the screens they open. Four of the entries open the
 * same HomeMemberActivity, which is told apart only by the code extra and the toolbar title. One
 * entry starts DiffLocOrgActivity, and one opens the VR base list, which leads on to
 * LifeDetailActivity. The second test adds ten articles to one column so the first page is full.
 * It then checks paging by pushing up at the list's end, opens an article from the second page,
 * and removes the added articles afterwards.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 生活服务 (LifeServiceActivity), as the 党建服务 tab opens it: the home-town columns
 * (HomeMemberActivity), the chambers of commerce (DiffLocOrgActivity) and the VR bases (BaseVRActivity).
 */
public class LifeServiceActivityTest extends AppTest {

    @Test
    public void eachEntryOpensItsColumnUnderItsName() {
        LifeServiceActivity life = open(LifeServiceActivity.class, new Intent());
        // codes and names are parallel arrays, so codes[i] is the extra expected for the entry
        // labelled names[i].
        String[] codes = {"011301", "011302", "011303", "011304"};
        String[] names = {"家乡风采", "外出务工政策", "在外商会党组织", "返乡创业"};
        for (int i = 0; i < codes.length; i++) {
            click(life, names[i]);
            // follow yields the screen the click started. The loop then checks that the same
            // activity class carries this entry's code and shows this entry's name as its title.
            HomeMemberActivity column = (HomeMemberActivity) follow(life);
            assertEquals(codes[i], column.getIntent().getStringExtra("code"));
            assertEquals(names[i], ((Toolbar) column.findViewById(R.id.tool_bar)).getTitle().toString());
        }
        click(life, "异地商会");
        // Only the class of the started intent is checked here. The chamber-of-commerce screen
        // itself is never built.
        assertEquals(DiffLocOrgActivity.class.getName(),
                shadowOf(life).getNextStartedActivity().getComponent().getClassName());
        click(life, "基地VR");
        BaseVRActivity bases = (BaseVRActivity) follow(life);
        // The base list has a 合江 row, and tapping it must open a detail screen titled with the
        // same name.
        click(bases, "合江");
        LifeDetailActivity vr = (LifeDetailActivity) follow(bases);
        assertEquals("合江", ((Toolbar) vr.findViewById(R.id.tool_bar)).getTitle().toString());
    }

    @Test
    public void aColumnListsItsArticlesPageByPageAndOpensOne() {
        List<Long> added = new ArrayList<>();
        // Ten articles in category 34 are enough to fill one page. Each has a distinct createDate
        // so their order among themselves is fixed.
        for (int i = 1; i <= 10; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("title", "务工政策" + i);
            a.addProperty("articleContent", "<p>务工政策" + i + "</p>");
            a.addProperty("categoryId", 34);
            a.addProperty("createDate", 1796000000000L + i);
            // The ids are kept so the finally block can delete exactly these rows and leave the
            // store as it was seeded.
            added.add(server.store().insert("articles", a).get("id").getAsLong());
        }
        try {
            LifeServiceActivity life = open(LifeServiceActivity.class, new Intent());
            click(life, "外出务工政策");
            HomeMemberActivity column = (HomeMemberActivity) follow(life);
            RecyclerView list = column.findViewById(R.id.recyclerView);
            // The first page holds exactly ten rows. Because the column's seeded 家乡风采 article is
            // from another column, it must not be among them.
            idleUntil(() -> list.getAdapter().getItemCount() == 10);
            assertFalse(listedTitles(column, R.id.item_news_title).contains("示例家乡风采：古镇新貌"));

            // The list has to sit at its last row, and the looper be idle, before the refresh
            // layout will treat an upward drag as a request for more.
            list.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            // A negative distance drags upward, which loads the next page. That page brings the
            // column's one seeded article, so the count goes from 10 to 11.
            drag(column.findViewById(R.id.refreshLayout), -300);
            idleUntil(() -> list.getAdapter().getItemCount() == 11);

            String title = "示例外出务工政策：务工人员社保转移";
            listedRow(column, R.id.item_news_title, title).performClick();
            NewsDetailActivity detail = (NewsDetailActivity) follow(column);
            // The detail screen loads its content asynchronously, so the test waits until the
            // title appears among its texts.
            idleUntil(() -> texts(detail).contains(title));
        } finally {
            for (long id : added) server.store().delete("articles", id);
        }
    }
}
