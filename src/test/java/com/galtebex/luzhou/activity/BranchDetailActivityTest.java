/*
 * Tests the branch detail screen, reached from a logged-in main screen through the 便民服务 tab. The
 * test waits for the server's data, then checks the branch title, the member, meeting and activity
 * counts, the committee names and the work articles. It also checks that 支部介绍 passes the branch to
 * BranchInfoActivity and that 活动场所 opens the venue screen.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.branch.DeptIntroduction;
import com.galtebex.luzhou.fragment.ConvenienceServiceFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The branch detail (支部详情) that the 便民服务 tab opens for the member's branch: in the seed
 * 第一党支部 has 4 members (first secretary 张伟, 组织委员 陈静), 5 meetings not cancelled, 4
 * organisation activities and two work display articles.
 */
public class BranchDetailActivityTest extends AppTest {

    /**
     * This reads a text view's current text, which is empty until the screen has filled it from
     * the server.
     */
    private static String text(BranchDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theMembersBranchShowsItsCountsCommitteeAndWorkAndOpensItsIntroductionAndVenue() {
        // login returns the finished login screen, and follow opens the MainActivity it started.
        MainActivity main = (MainActivity) follow(login("zhangwei", "123456"));
        clickText(tabPage(main, ConvenienceServiceFragment.MODULE_NAME), "支部详情");
        BranchDetailActivity screen = (BranchDetailActivity) follow(main);

        // The wait lasts until an article, the title and the member count are all shown, so the
        // asserts below read loaded values and not empty views.
        idleUntil(() -> texts(screen).contains("示例第一党支部书记讲党课") && !text(screen, R.id.branch_detail_title).isEmpty()
                && !text(screen, R.id.branch_detail_count_party_member_count).isEmpty());
        assertEquals("第一党支部", text(screen, R.id.branch_detail_title));
        assertEquals("4", text(screen, R.id.branch_detail_count_party_member_count));
        assertEquals("5", text(screen, R.id.branch_detail_count_three_meeting_count));
        assertEquals("4", text(screen, R.id.branch_detail_count_org_life_count));
        List<String> shown = texts(screen);
        assertTrue(shown.containsAll(Arrays.asList("张伟", "第一书记", "陈静", "示例第一党支部开展“主题党日”志愿服务")));
        // An article of 第二党支部 must not appear, because only the member's own branch's work is
        // listed.
        assertFalse(shown.contains("示例第二党支部召开党员大会"));

        click(screen, "支部介绍");
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(BranchInfoActivity.class.getName(), info.getComponent().getClassName());
        // The branch introduction travels as a Parcelable extra under this key.
        assertEquals("第一党支部", ((DeptIntroduction) info.getParcelableExtra("key_branch_construction_branch_info")).getName());
        click(screen, "活动场所");
        assertEquals(BranchActivityFieldActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
