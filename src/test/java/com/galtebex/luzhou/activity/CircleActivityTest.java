/*
 * Drives the branch-circle feed and a moment's detail screen as the member with partyId 1 and
 * checks every change against server.store(). feed() opens the feed and waits for it to load.
 * row() finds the list row showing a given text on either screen. popup() and comment() reach the
 * like and comment actions through the moment's action button. Each test that deletes or adds
 * records restores them before it ends, because the store is shared across tests. The last two
 * tests also check that the feed shows likes and comments made in the detail without being
 * reopened.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.circle.CircleActivity;
import com.galtebex.luzhou.circle.CircleDetailActivity;
import com.galtebex.luzhou.circle.ImagePagerActivity;
import com.galtebex.luzhou.fragment.CommunicationFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.clickInDialog;
import static com.galtebex.luzhou.activity.ThreeMeetingsActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The branch circle (支部朋友圈) of the 互动交流 tab and a moment's detail. Moment 1 is lina's (branch
 * 1, two pictures, liked by wangqiang, commented by zhangwei and wangqiang), 2 wangqiang's (branch
 * 2), 3 zhangwei's own, bare. zhangwei follows no branch.
 */
public class CircleActivityTest extends AppTest {

    private static final String LINAS = "今天支部组织了主题党日活动，收获很大。";
    private static final String BRANCH_TWOS = "第二党支部开展了社区志愿服务。";
    private static final String OWN = "欢迎大家分享学习心得。";

    /**
     * Waits for the member's own moment to appear. That row is the sign that the feed's list has
     * loaded, so callers can look up any row right away.
     */
    private static CircleActivity feed() {
        CircleActivity feed = (CircleActivity) CommunicationFragmentTest.entry("zhangwei", "支部朋友圈");
        idleUntil(() -> row(feed, OWN) != null);
        return feed;
    }

    /** The row (of the feed, or the comment list of a detail) that shows the text, scrolled into view; null if none. */
    private static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Scrolls far past the top first, because an earlier call may have left the list scrolled
        // down and the scan only ever moves downward.
        list.scrollBy(0, -100_000);
        // Checks the attached children, then moves down half a list height at a time. The overlap
        // means a row cut off at the bottom edge is seen whole on the next pass. The loop ends at
        // the first match, or with null once the list cannot scroll further.
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), TextView.class, text) != null) return list.getChildAt(i);
            }
            if (!list.canScrollVertically(1)) return null;
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /**
     * Throws a NullPointerException rather than returning null when no row shows the content, so a
     * missing moment fails the test at once.
     */
    private static String shown(Activity screen, String content, int id) {
        return ((TextView) row(screen, content).findViewById(id)).getText().toString();
    }

    /** Opens the moment's popup (from its 赞/评论 button) and taps the action. */
    private static void popup(View sns, String action) {
        sns.performClick();
        // The action menu is the most recent popup window the application has shown, which is the
        // one the click just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, TextView.class, action).performClick();
        // Runs the queued main-thread work so the tapped action's effects are in place when the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void comment(Activity screen, View sns, String text) {
        popup(sns, "评论");
        // The input bar must be visible before the text is typed, or the send tap would act on a
        // hidden field.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.editTextBodyLl).getVisibility());
        ((EditText) screen.findViewById(R.id.circleEt)).setText(text);
        screen.findViewById(R.id.sendIv).performClick();
    }

    @Test
    public void aMemberLikesAndCommentsAMomentAndDeletesTheirs() throws UnsupportedEncodingException {
        CircleActivity feed = feed();
        // Moment 1 shows its single seed liker with a heart, and its delete button is hidden
        // because the member did not write it.
        assertEquals("♥ 王强", shown(feed, LINAS, R.id.praiseListView));
        assertEquals(View.GONE, row(feed, LINAS).findViewById(R.id.deleteBtn).getVisibility());

        popup(row(feed, OWN).findViewById(R.id.snsBtn), "赞");
        idleUntil(() -> shown(feed, OWN, R.id.praiseListView).equals("♥ 张伟"));
        // Tapping the action a second time offers 取消 and removes the like. The heart line then
        // disappears entirely instead of showing an empty list.
        popup(row(feed, OWN).findViewById(R.id.snsBtn), "取消");
        idleUntil(() -> row(feed, OWN).findViewById(R.id.praiseListView).getVisibility() == View.GONE);
        assertTrue(server.store().listBy("momentLikes", "momentId", "3").isEmpty());

        // A comment of only a space counts as empty. It gets a toast, and nothing is sent.
        comment(feed, row(feed, BRANCH_TWOS).findViewById(R.id.snsBtn), " ");
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
        comment(feed, row(feed, BRANCH_TWOS).findViewById(R.id.snsBtn), "值得学习 100%");
        idleUntil(() -> row(feed, "张伟：值得学习 100%") != null);
        JsonObject stored = server.store().findBy("momentComments", "momentId", "2");
        // The store holds the comment URL-encoded as UTF-8. For example, "100%" with its space
        // becomes "+100%25" after the Chinese characters' percent-escapes.
        assertEquals(URLEncoder.encode("值得学习 100%", "UTF-8"), stored.get("content").getAsString());
        // Tapping one's own comment line opens a dialog offering 删除.
        find(row(feed, BRANCH_TWOS), TextView.class, "张伟：值得学习 100%").performClick();
        clickInDialog("删除");
        idleUntil(() -> row(feed, "张伟：值得学习 100%") == null);
        assertNull(server.store().find("momentComments", stored.get("id").getAsLong()));

        // Moment 3 is copied before deletion and put back at the end, so later tests still find
        // it.
        JsonObject own = server.store().find("moments", 3);
        row(feed, OWN).findViewById(R.id.deleteBtn).performClick();
        clickInDialog("删除");
        idleUntil(() -> row(feed, OWN) == null);
        assertNull(server.store().find("moments", 3));
        server.store().insert("moments", own);
    }

    @Test
    public void followingABranchAndShowingOnlyTheFollowed() {
        CircleActivity feed = feed();
        // The follow button is hidden on the member's own moment, and 关注 shows on a branch the
        // member does not follow.
        assertEquals(View.GONE, row(feed, OWN).findViewById(R.id.circle_follow).getVisibility());
        assertEquals("关注", shown(feed, BRANCH_TWOS, R.id.circle_follow));
        row(feed, BRANCH_TWOS).findViewById(R.id.circle_follow).performClick();
        idleUntil(() -> shown(feed, BRANCH_TWOS, R.id.circle_follow).equals("已关注"));
        // Two follow records for branch 2 means the seed already had one, and the tap added the
        // member's.
        assertEquals(2, server.store().listBy("momentFollows", "deptId", "2").size());

        // With 只看关注, only moments of followed branches stay: branch 2's moment stays, while the
        // own moment and branch 1's moment go.
        click(feed, "只看关注");
        idleUntil(() -> row(feed, OWN) == null);
        assertTrue(texts(feed).contains(BRANCH_TWOS));
        assertFalse(texts(feed).contains(LINAS));
        // Unfollowing while the filter is on drops the row at once. The follow count for branch 2
        // falls back to the seed's single record.
        row(feed, BRANCH_TWOS).findViewById(R.id.circle_follow).performClick();
        idleUntil(() -> row(feed, BRANCH_TWOS) == null);
        assertEquals(1, server.store().listBy("momentFollows", "deptId", "2").size());
        click(feed, "查看全部");
        idleUntil(() -> row(feed, OWN) != null);
    }

    @Test
    public void theDetailTakesACommentDeletesOnesOwnAndTheFeedHearsIt() {
        // Comment 1 is the member's seed comment on moment 1. It is deleted below and reinserted
        // at the end.
        JsonObject written = server.store().find("momentComments", 1);
        CircleActivity feed = feed();
        row(feed, LINAS).performClick();
        CircleDetailActivity detail = (CircleDetailActivity) follow(feed);
        idleUntil(() -> row(detail, "王强：向你们学习") != null);
        // The detail lists the branch name, the text, the liker line and the comments of moment 1.
        assertTrue(texts(detail).containsAll(Arrays.asList("第一党支部", LINAS, "♥ 王强", "张伟：写得好！")));
        assertEquals(View.GONE, detail.findViewById(R.id.deleteBtn).getVisibility());

        popup(detail.findViewById(R.id.snsBtn), "赞");
        // The new liker's name is appended to the existing list after a 、 separator.
        idleUntil(() -> texts(detail).contains("♥ 王强、张伟"));
        comment(detail, detail.findViewById(R.id.snsBtn), "说得好");
        idleUntil(() -> row(detail, "张伟：说得好") != null);
        // The feed shows the comment and the like made in the detail without being reopened.
        idleUntil(() -> row(feed, "张伟：说得好") != null);
        assertEquals("♥ 王强、张伟", shown(feed, LINAS, R.id.praiseListView));

        // The comment is looked up inside the detail's list, where comment lines are shown.
        find(detail.findViewById(R.id.recyclerView), TextView.class, "张伟：写得好！").performClick();
        clickInDialog("删除");
        idleUntil(() -> row(detail, "张伟：写得好！") == null);
        idleUntil(() -> row(feed, "张伟：写得好！") == null);
        assertNull(server.store().find("momentComments", 1));

        server.store().insert("momentComments", written);
        dropZhangweisNewLikesAndComments();
    }

    /**
     * Removes every like and comment with partyId 1 except id 1. This leaves the member's seed
     * comment, which the calling test has reinserted, and nothing the test added.
     */
    private static void dropZhangweisNewLikesAndComments() {
        for (String added : new String[]{"momentLikes", "momentComments"}) {
            for (JsonObject r : server.store().listBy(added, "partyId", "1")) {
                if (r.get("id").getAsLong() != 1) server.store().delete(added, r.get("id").getAsLong());
            }
        }
    }

    @Test
    public void theDetailOfAMomentWithNeitherLikesNorCommentsTakesBoth() {
        CircleActivity feed = feed();
        row(feed, OWN).performClick();
        CircleDetailActivity detail = (CircleDetailActivity) follow(feed);
        // The like-and-comment block stays hidden while the moment has neither, and the tap shows
        // it.
        assertEquals(View.GONE, detail.findViewById(R.id.digCommentBody).getVisibility());
        popup(detail.findViewById(R.id.snsBtn), "赞");
        idleUntil(() -> texts(detail).contains("♥ 张伟"));
        comment(detail, detail.findViewById(R.id.snsBtn), "共勉");
        idleUntil(() -> row(detail, "张伟：共勉") != null);
        idleUntil(() -> row(feed, "张伟：共勉") != null);
        assertEquals("♥ 张伟", shown(feed, OWN, R.id.praiseListView));
        dropZhangweisNewLikesAndComments();
    }

    @Test
    public void theDetailPagesTheCommentsFiveAtATime() {
        // Six comments by partyId 3 on moment 2, with createDate 1 to 6, so c1 is the oldest.
        for (int i = 1; i <= 6; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("momentId", 2);
            c.addProperty("partyId", 3);
            c.addProperty("content", "c" + i);
            c.addProperty("createDate", i);
            server.store().insert("momentComments", c);
        }
        CircleActivity feed = feed();
        row(feed, BRANCH_TWOS).performClick();
        CircleDetailActivity detail = (CircleDetailActivity) follow(feed);
        // The detail first shows five comments plus a 查看更多评论 row. The oldest, c1, is not among
        // them, so the newest come first.
        idleUntil(() -> row(detail, "查看更多评论") != null);
        assertNull(row(detail, "王强：c1"));
        click(detail, "查看更多评论");
        idleUntil(() -> row(detail, "王强：c1") != null);
        assertNull(row(detail, "查看更多评论"));
        // After the tap, the list holds all six and the button is gone. The count of six also
        // shows moment 2 had no seed comments.
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Removes every comment on moment 2, which after the count of six above means just the six
        // added here.
        for (JsonObject c : server.store().listBy("momentComments", "momentId", "2")) {
            server.store().delete("momentComments", c.get("id").getAsLong());
        }
    }

    @Test
    public void theWriterDeletesTheMomentFromItsDetailAndAPictureOpensFullScreen() {
        CircleActivity feed = feed();
        ViewGroup photos = row(feed, LINAS).findViewById(R.id.multiImagView);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(texts(follow(feed)).contains("2/2"));

        row(feed, OWN).performClick();
        CircleDetailActivity own = (CircleDetailActivity) follow(feed);
        JsonObject stored = server.store().find("moments", 3);
        // From the detail, the writer's 删除 and its confirmation finish the detail and take the row
        // off the feed. The moment is then reinserted for later tests.
        click(own, "删除");
        clickInDialog("删除");
        idleUntil(own::isFinishing);
        idleUntil(() -> row(feed, OWN) == null);
        server.store().insert("moments", stored);

        row(feed, LINAS).performClick();
        CircleDetailActivity detail = (CircleDetailActivity) follow(feed);
        // The detail's own picture grid also opens the second picture full screen at 2/2.
        View second = ((ViewGroup) detail.multiImageView.getChildAt(0)).getChildAt(1);
        second.performClick();
        ImagePagerActivity pager = (ImagePagerActivity) follow(detail);
        assertTrue(texts(pager).contains("2/2"));
    }
}
