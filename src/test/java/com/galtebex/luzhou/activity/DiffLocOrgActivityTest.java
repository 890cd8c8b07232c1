/*
 * Walks from the life-service grid into the chambers screen without logging in, and checks that
 * the two seeded organisations are listed in order. It also checks that one organisation's detail
 * shows its address, contact, phone and description, and that the 商会动态 tab of the same screen
 * shows the seeded news.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 异地商会 (DiffLocOrgActivity), from the 生活服务 grid: the chambers' party organisations and news. */
public class DiffLocOrgActivityTest extends AppTest {

    @Test
    public void theChambersListShowsEveryLiveOrganisationAndItsDetailAndTheNewsTab() {
        LifeServiceActivity life = open(LifeServiceActivity.class, new Intent());
        click(life, "异地商会");
        DiffLocOrgActivity chambers = (DiffLocOrgActivity) follow(life);

        // listedTitles scrolls through the list, so this waits until both rows have loaded.
        idleUntil(() -> listedTitles(chambers, R.id.item_title).size() == 2);
        assertEquals(Arrays.asList("示例市驻成都商会党支部", "示例市驻重庆商会党支部"),
                listedTitles(chambers, R.id.item_title));
        click(chambers, "示例市驻成都商会党支部");
        CommerceDetailActivity detail = (CommerceDetailActivity) follow(chambers);
        List<String> shown = texts(detail);
        // The message carries every text shown, so a failure shows what the detail displayed
        // instead.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("示例市驻成都商会党支部", "地址：成都市示例路8号",
                "联系人：李明", "电话：13800000101", "由在成都经商的示例市籍党员组成（示例内容）。")));

        // The news is a tab of the chambers screen itself, so no new activity is followed.
        click(chambers, "商会动态");
        idleUntil(() -> texts(chambers).contains("示例商会动态：在外商会党支部开展主题党日"));
    }
}
