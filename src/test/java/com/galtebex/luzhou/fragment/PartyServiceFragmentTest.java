/*
 * Checks the 党建服务 grid for a member and for a guest by reading the component class of the intent
 * each click starts. A member reaches every service screen, and 办事指南 opens NewsActivity on column
 * 25, whose article list the test waits for. A guest is sent to LoginActivity for the first three
 * entries only.
 */
package com.galtebex.luzhou.fragment;

import android.content.Intent;
import android.view.View;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.activity.LifeServiceActivity;
import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.NewsActivity;
import com.galtebex.luzhou.activity.OpenActivity;
import com.galtebex.luzhou.activity.PartyMapActivity;
import com.galtebex.luzhou.activity.WhistleRegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 党建服务 tab of MainActivity (PartyServiceFragment): its grid opens the service screens, and
 * sends a guest to login for the first three.
 */
public class PartyServiceFragmentTest extends AppTest {

    private static Intent open(MainActivity main, View grid, String entry) {
        // The label is matched only inside the grid, and the intent is popped from the activity's
        // queue of started activities.
        clickText(grid, entry);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aMembersGridOpensEachScreenAndTheGuideListsItsArticles() {
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        View grid = tabPage(main, PartyServiceFragment.MODULE_NAME);

        assertEquals(WhistleRegisterActivity.class.getName(), screen(open(main, grid, "吹哨报道")));
        assertEquals(OpenActivity.class.getName(), screen(open(main, grid, "公开公示")));
        assertEquals(PartyMapActivity.class.getName(), screen(open(main, grid, "附近党组织")));
        assertEquals(LifeServiceActivity.class.getName(), screen(open(main, grid, "生活服务")));

        // 办事指南 is followed into the real NewsActivity, not just checked as an intent, so its
        // loaded articles can be read.
        clickText(grid, "办事指南");
        NewsActivity guide = (NewsActivity) follow(main);
        assertEquals("25", guide.getIntent().getStringExtra("news_type"));
        idleUntil(() -> texts(guide).contains("示例办事指南：党组织关系转接流程"));
        assertTrue(texts(guide).contains("办事指南"));
    }

    @Test
    public void aGuestIsSentToLoginExceptForTheGuideAndLifeServices() {
        MainActivity main = open(MainActivity.class, new Intent());
        View grid = tabPage(main, PartyServiceFragment.MODULE_NAME);

        // Each of the three must reach login with key_checker set to value_checker.
        for (String entry : new String[]{"吹哨报道", "公开公示", "附近党组织"}) {
            Intent started = open(main, grid, entry);
            assertEquals(entry, LoginActivity.class.getName(), screen(started));
            assertEquals("value_checker", started.getStringExtra("key_checker"));
        }
        // The guide and life services stay open to guests.
        assertEquals(NewsActivity.class.getName(), screen(open(main, grid, "办事指南")));
        assertEquals(LifeServiceActivity.class.getName(), screen(open(main, grid, "生活服务")));
    }
}
