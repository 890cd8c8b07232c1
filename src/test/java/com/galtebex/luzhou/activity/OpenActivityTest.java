/*
 * Checks the 公开公示 screen. For a logged-in member, 党务公开 opens the news list of type 06, and 支部详情
 * opens the member's branch with its name shown. A guest who taps 支部详情 is sent to login instead,
 * with a checker extra attached.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 公开公示 (OpenActivity), as the 党建服务 tab opens it: 党务公开 articles and the member's branch. */
public class OpenActivityTest extends AppTest {

    @Test
    public void aMemberReadsTheOpenPartyArticlesAndOpensTheBranchDetail() {
        // Logging in first gives the screen a member whose branch it can pass on.
        login("zhangwei", "123456");
        OpenActivity open = open(OpenActivity.class, new Intent());

        click(open, "党务公开");
        NewsActivity news = (NewsActivity) follow(open);
        // The news list is expected to receive type "06" in its `news_type` extra, and the
        // branch's 党务公开 article must then load.
        assertEquals("06", news.getIntent().getStringExtra("news_type"));
        idleUntil(() -> texts(news).contains("示例党务公开：第一党支部十月党费收缴情况"));

        click(open, "支部详情");
        BranchDetailActivity branch = (BranchDetailActivity) follow(open);
        // The branch screen gets department id 1 in `key_dept_id`, where 0 would mean the extra
        // was missing, and it then shows 第一党支部.
        assertEquals(1L, branch.getIntent().getLongExtra("key_dept_id", 0));
        idleUntil(() -> texts(branch).contains("第一党支部"));
    }

    @Test
    public void aGuestIsSentToLoginForTheBranchDetail() {
        OpenActivity open = open(OpenActivity.class, new Intent());

        click(open, "支部详情");
        // No login is done here, so the tap is expected to start `LoginActivity` rather than the
        // branch detail.
        Intent started = shadowOf(open).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("key_checker"));
    }
}
