/*
 * Drives the online-vote list and detail screens under Robolectric. Each test enters the list
 * through the communication tab helper, opens a vote by clicking its row, clicks checkboxes by
 * their full label text, and then checks both the rendered texts and the server's in-memory store.
 * The tests share that store, so the first test deletes the vote rows it adds. Later tests can
 * then still click labels that carry the seed's vote counts.
 */
package com.galtebex.luzhou.activity;

import android.widget.CheckBox;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 在线投票 of the 互动交流 tab: the votes open to the member's branch, a vote's items, voting within
 * the choices left, and the vote's explanation. zhangwei (branch 1) may vote in votes 1 (two
 * choices, lina has voted for 李娜), 2 (one choice) and 3 (ended; he voted); vote 4 is branch 2's.
 */
public class VoteActivityTest extends AppTest {

    /**
     * This title is listed for members of both branches, so three tests use it.
     */
    private static final String SELECTION = "2026年度优秀党员评选";

    /**
     * Rows and vote items both load asynchronously. The helper first waits for the title to be
     * listed, then follows the screen the row click starts. It then waits until find reports a
     * CheckBox inside vote_items (passing null as the text), so callers can click items at once.
     */
    private static VoteDetailActivity detail(VoteActivity list, String vote) {
        idleUntil(() -> listedTitles(list, R.id.item_interact_title).contains(vote));
        listedRow(list, R.id.item_interact_title, vote).performClick();
        VoteDetailActivity detail = (VoteDetailActivity) follow(list);
        idleUntil(() -> find(detail.findViewById(R.id.vote_items), CheckBox.class, null) != null);
        return detail;
    }

    /**
     * Reads the row's info line, the status text that the tests match by prefix, such as "进行中 ·
     * 截止" or "已投票".
     */
    private static String info(VoteActivity list, String vote) {
        return ((android.widget.TextView) listedRow(list, R.id.item_interact_title, vote)
                .findViewById(R.id.item_interact_info)).getText().toString();
    }

    @Test
    public void aMemberVotesForTwoCandidatesAndTheListHearsIt() {
        VoteActivity list = (VoteActivity) CommunicationFragmentTest.entry("zhangwei", "在线投票");
        // Only the three votes of branch 1 appear; vote 4 belongs to branch 2 and is left out.
        idleUntil(() -> listedTitles(list, R.id.item_interact_title).size() == 3);
        assertEquals(Arrays.asList(SELECTION, "党员活动室改造方案征集", "2023年度支部书记述职测评"),
                listedTitles(list, R.id.item_interact_title));
        assertTrue(info(list, SELECTION).startsWith("进行中 · 截止"));
        VoteDetailActivity detail = detail(list, SELECTION);
        assertTrue(texts(detail).contains("进行中 · 剩余可投2项（共2项）"));

        // Voting with nothing checked is refused with a toast before any request is sent.
        click(detail, "投票");
        assertEquals("请选择投票项", ShadowToast.getTextOfLatestToast());
        // Each label embeds the current count, so the texts must match the seed: 李娜 already has
        // one vote.
        click(detail, "李娜（1票）");
        click(detail, "王强（0票）");
        click(detail, "投票");
        // The submit is asynchronous, so the test waits on the re-rendered label: 李娜 goes from 1
        // to 2 votes and 王强 from 0 to 1.
        idleUntil(() -> texts(detail).contains("李娜（2票）"));
        List<String> shown = texts(detail);
        assertTrue(shown.contains("王强（1票）"));
        assertTrue(shown.contains("已投票 · 剩余可投0项（共2项）"));
        // Both allowed choices are used (2 of 2), so any box still unchecked is disabled.
        assertFalse(find(detail.findViewById(R.id.vote_items), CheckBox.class, "刘洋（0票）").isEnabled());
        assertEquals(2, server.store().listBy("voteDetails", "voteUserId", "1").stream()
                .filter(d -> d.get("partyVoteId").getAsLong() == 1).count());
        // The list refreshes the row's status line once the vote is stored.
        idleUntil(() -> info(list, SELECTION).startsWith("已投票"));

        // Removes this member's two vote rows so the counts on vote 1 return to the seed's.
        for (JsonObject d : server.store().listBy("voteDetails", "partyVoteId", "1")) {
            if (d.get("voteUserId").getAsLong() == 1) server.store().delete("voteDetails", d.get("id").getAsLong());
        }
    }

    @Test
    public void noMoreChoicesThanLeftAndNoneOnAnEndedVote() {
        VoteActivity list = (VoteActivity) CommunicationFragmentTest.entry("zhangwei", "在线投票");
        VoteDetailActivity detail = detail(list, "党员活动室改造方案征集");
        click(detail, "方案一：阅览区（0票）");
        click(detail, "方案二：多功能厅（0票）");
        click(detail, "投票");
        // Two items are checked but only one choice is left, so a toast is shown and nothing is
        // stored for vote 2.
        assertEquals("最多还能投1项", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().listBy("voteDetails", "partyVoteId", "2").isEmpty());

        detail.finish();
        VoteDetailActivity ended = detail(list, "2023年度支部书记述职测评");
        // On an ended vote, the member's earlier choice stays checked, and every box is disabled.
        assertTrue(texts(ended).contains("已结束 · 剩余可投0项（共1项）"));
        CheckBox voted = find(ended.findViewById(R.id.vote_items), CheckBox.class, "满意（1票）");
        assertTrue(voted.isChecked());
        assertFalse(voted.isEnabled());
        assertFalse(find(ended.findViewById(R.id.vote_items), CheckBox.class, "基本满意（0票）").isEnabled());
    }

    @Test
    public void aMemberOfAnotherBranchSeesItsOwnVotes() {
        VoteActivity list = (VoteActivity) CommunicationFragmentTest.entry("wangqiang", "在线投票");
        // A branch-2 member sees the shared vote plus the branch's own, and none of branch 1's.
        idleUntil(() -> listedTitles(list, R.id.item_interact_title).size() == 2);
        assertEquals(Arrays.asList(SELECTION, "第二党支部委员推选"), listedTitles(list, R.id.item_interact_title));
    }

    @Test
    public void theExplanationShowsTheVotesText() {
        VoteActivity list = (VoteActivity) CommunicationFragmentTest.entry("zhangwei", "在线投票");
        VoteDetailActivity detail = detail(list, SELECTION);
        // The explanation is a separate screen, started from the detail screen.
        click(detail, "投票说明");
        VoteIllustrationActivity illustration = (VoteIllustrationActivity) follow(detail);
        List<String> shown = texts(illustration);
        assertTrue(shown.contains("示例街道党工委"));
        assertTrue(shown.contains("每位党员最多可投两名候选人，每人限投一票（示例内容）。"));
    }
}
