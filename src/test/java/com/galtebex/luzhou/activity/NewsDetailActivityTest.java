/*
 * Robolectric tests of the article detail screen, opened by article id as a banner does or with
 * the article object as a branch-work list does. They cover the text and hit count, praise,
 * collect, comments and their limits, the reading time sent on leaving, and the login path for a
 * guest. Each check compares the screen with store rows filtered by article and member through
 * records.
 */
package com.galtebex.luzhou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.NewsListAdapter;
import com.galtebex.luzhou.entity.news.CmsArticle;
import com.galtebex.luzhou.server.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailActivityTest extends AppTest {

    /** The intent a banner sends (NewsAggregationFragment, PartyNewsFragment): only the id. */
    private static Intent byId(long articleId) {
        return new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.KEY_ARTICLE_ID, articleId);
    }

    /**
     * The intent NewsListAdapter.viewDetail sends from a branch-work list (setNewsSecondType(2),
     * the type that shows comments): the listed article itself.
     */
    private static Intent fromBranchWorkList(long articleId) {
        // The article is read from the store and parsed with Gson into the entity the list would
        // hold. The branch-work second type is the one that shows comments.
        CmsArticle article = new Gson().fromJson(server.store().find("articles", articleId), CmsArticle.class);
        return new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("key_news_id", article)
                .putExtra("key_title", "")
                .putExtra("key_news_second_type", NewsListAdapter.NEWS_SECOND_TYPE_BRANCH_WORK);
    }

    private static NewsDetailActivity openShown(Intent intent) {
        NewsDetailActivity detail = open(NewsDetailActivity.class, intent);
        // A non-empty title marks that the article has been loaded and bound.
        idleUntil(() -> text(detail, R.id.news_detail_title).length() > 0);
        return detail;
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static boolean shows(NewsDetailActivity detail, int imageId, int drawable) {
        ImageView image = detail.findViewById(imageId);
        // Two drawables loaded from one resource share a ConstantState, so comparing them tells
        // which icon is set without comparing pixels.
        return image.getDrawable().getConstantState()
                == detail.getResources().getDrawable(drawable, null).getConstantState();
    }

    private static List<JsonObject> records(String collection, long articleId, long partyId) {
        List<JsonObject> found = server.store().listBy(collection, "articleId", String.valueOf(articleId));
        // partyId is compared as text so numeric and string forms in stored rows both match.
        found.removeIf(r -> !String.valueOf(partyId).equals(Store.text(r, "partyId")));
        return found;
    }

    private static long hits(long articleId) {
        return server.store().find("articles", articleId).get("hits").getAsLong();
    }

    /** Runs the main looper for half a second, for answers that must not come. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static PopupWindow openCommentPopup(NewsDetailActivity detail) {
        click(detail, "评论");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void send(PopupWindow popup, String comment) {
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.comment_dialog_edit_text)).setText(comment);
        content.findViewById(R.id.comment_dialog_send).performClick();
    }

    @Test
    public void anArticleShowsItsTextAndCountsTheReadersHit() {
        long before = hits(4);
        NewsDetailActivity detail = openShown(byId(4));

        assertEquals("示例要闻：全市党员教育培训工作会议举行", text(detail, R.id.news_detail_title));
        assertEquals("党建要闻", text(detail, R.id.news_detail_tag));
        assertEquals("示例日报", text(detail, R.id.news_detail_news_origin));
        // The count shown is the stored value from before this visit; the increment only reaches
        // the store afterwards.
        assertEquals(String.valueOf(before), text(detail, R.id.news_detail_check_count));
        WebView content = detail.findViewById(R.id.news_detail_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data
                .contains("<p>会议对党员教育培训工作作出部署（示例内容）。</p>"));
        idleUntil(() -> hits(4) == before + 1);
    }

    @Test
    public void anArticleWithoutTextShowsAnEmptyPage() {
        // A copy of article 4 with its id removed, so insert assigns a new one, and without
        // articleContent.
        JsonObject bare = server.store().find("articles", 4);
        bare.remove("id");
        bare.remove("articleContent");
        long id = server.store().insert("articles", bare).get("id").getAsLong();
        try {
            NewsDetailActivity detail = openShown(byId(id));
            WebView content = detail.findViewById(R.id.news_detail_content);
            assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<body></body>"));
        } finally {
            // The extra article is deleted even if an assertion fails, so other tests do not see
            // it.
            server.store().delete("articles", id);
        }
    }

    @Test
    public void aMemberPraisesAnArticleOnlyOnce() {
        login("zhangwei", "123456");
        NewsDetailActivity detail = openShown(byId(1));
        // Article 1 is seeded with one praise.
        assertEquals("1", text(detail, R.id.news_detail_praise_count));

        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        idleUntil(() -> text(detail, R.id.news_detail_praise_count).equals("2"));
        assertEquals(1, records("articleFavors", 1, 1).size());
        assertTrue(shows(detail, R.id.news_detail_praise_img, R.drawable.ic_news_praise_already));

        // Clearing the toasts makes a null latest toast below mean that the second click sent
        // nothing.
        ShadowToast.reset();
        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        // What is checked here is that nothing happens, so wait a fixed time instead of a
        // condition.
        settle();
        assertEquals("2", text(detail, R.id.news_detail_praise_count));
        assertEquals(1, records("articleFavors", 1, 1).size());
        assertNull("no second praise sent", ShadowToast.getLatestToast());
    }

    @Test
    public void aMemberCollectsAnArticleAndCancelsIt() {
        login("zhangwei", "123456");
        NewsDetailActivity detail = openShown(byId(2));
        View collect = detail.findViewById(R.id.news_detail_collect_layout);

        // The same button toggles: the first click stores a collect and shows the filled icon, and
        // the second removes it and restores the outline.
        collect.performClick();
        idleUntil(() -> records("articleCollects", 2, 1).size() == 1);
        idleUntil(() -> shows(detail, R.id.news_detail_collect_img, R.drawable.ic_news_collect_already));

        collect.performClick();
        idleUntil(() -> records("articleCollects", 2, 1).isEmpty());
        idleUntil(() -> shows(detail, R.id.news_detail_collect_img, R.mipmap.news_collect));
    }

    @Test
    public void aMembersCommentIsStoredAndListedFirst() throws Exception {
        login("zhangwei", "123456");
        NewsDetailActivity detail = openShown(fromBranchWorkList(1));
        // The header shows the stored comment count as 评论(n).
        int before = server.store().listBy("comments", "articleId", "1").size();
        idleUntil(() -> texts(detail).contains("评论(" + before + ")"));

        PopupWindow popup = openCommentPopup(detail);
        // The padding checks that the text is trimmed before it is sent.
        send(popup, "  学习了，写得很好 ");
        idleUntil(() -> !popup.isShowing());

        List<JsonObject> mine = records("comments", 1, 1);
        assertEquals(1, mine.size());
        // The stored content is the trimmed text URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode("学习了，写得很好", "UTF-8"), Store.text(mine.get(0), "content"));
        List<String> shown = texts(detail);
        assertTrue(shown.contains("评论(" + (before + 1) + ")"));
        assertTrue("newest first", shown.indexOf("学习了，写得很好") < shown.indexOf("我们支部也准备组织类似活动。"));
        // Only member 1's own comment offers 删除, so exactly one such label is shown.
        assertEquals("only one's own comment offers delete", 1, Collections.frequency(shown, "删除"));
    }

    @Test
    public void aCommentMustHaveTextAndAtMostAHundredCharacters() {
        login("zhangwei", "123456");
        NewsDetailActivity detail = openShown(fromBranchWorkList(5));
        PopupWindow popup = openCommentPopup(detail);

        // Text of spaces only counts as empty.
        send(popup, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        // 101 characters, one over the limit of 100.
        for (int i = 0; i < 101; i++) longText.append('字');
        send(popup, longText.toString());
        assertEquals("字数超过限制", ShadowToast.getTextOfLatestToast());

        // After both refusals the popup stays open and no comment reaches the store.
        settle();
        assertTrue(popup.isShowing());
        assertTrue(server.store().listBy("comments", "articleId", "5").isEmpty());
    }

    @Test
    public void aMemberDeletesTheirOwnComment() {
        login("zhangwei", "123456");
        NewsDetailActivity detail = openShown(fromBranchWorkList(2));
        // Article 2 has one comment, id 3, written by member 1.
        idleUntil(() -> texts(detail).contains("交流的做法很实用。"));
        assertTrue(texts(detail).contains("评论(1)"));

        click(detail, "删除");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除当前评论？",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The row is removed from the store first, and then the comment and count on screen are
        // updated.
        idleUntil(() -> server.store().find("comments", 3) == null);
        idleUntil(() -> !texts(detail).contains("交流的做法很实用。"));
        assertTrue(texts(detail).contains("评论(0)"));
    }

    @Test
    public void leavingTheArticleSendsTheReadingTime() throws InterruptedException {
        login("zhangwei", "123456");
        // Built by hand so the test can run pause, stop and destroy itself after the back press.
        ActivityController<NewsDetailActivity> controller =
                Robolectric.buildActivity(NewsDetailActivity.class, byId(10)).setup();
        idleUntil(() -> text(controller.get(), R.id.news_detail_title).length() > 0);
        // Just over a second on the page makes the reported durationTime at least 1.
        Thread.sleep(1100);

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        idleUntil(() -> !server.store().listBy("statistics", "articleId", "10").isEmpty());
        JsonObject read = server.store().findBy("statistics", "articleId", "10");
        // The reading record carries the member, their branch, the article's category and the
        // article type.
        assertEquals("1", Store.text(read, "partyId"));
        assertEquals("1", Store.text(read, "deptId"));
        assertEquals("10", Store.text(read, "categoryId"));
        assertEquals("article", Store.text(read, "articleType"));
        assertTrue(read.get("durationTime").getAsLong() >= 1);
    }

    @Test
    public void aGuestsPraiseOrCollectLeadsToLoginAndThenShowsTheMembersMarks() {
        NewsDetailActivity detail = openShown(byId(6));
        assertTrue(shows(detail, R.id.news_detail_collect_img, R.mipmap.news_collect));

        // A guest's praise starts LoginActivity instead of being sent.
        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        LoginActivity login = (LoginActivity) follow(detail);
        // Article 6's single favor is the seeded one; the guest's click stored nothing.
        assertEquals("nothing stored for a guest", 1, server.store().listBy("articleFavors", "articleId", "6").size());

        ((EditText) login.findViewById(R.id.login_user_name)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);

        // After login the detail shows member 1's state, and the store holds exactly one collect
        // of article 6 by member 1.
        idleUntil(() -> shows(detail, R.id.news_detail_collect_img, R.drawable.ic_news_collect_already));
        assertEquals(1, records("articleCollects", 6, 1).size());
    }

    @Test
    public void aGuestsCommentIsRefusedAndTheAppAsksForLogin() {
        // MainActivity is opened first so the test can see it finish and start LoginActivity when
        // the guest's comment is refused.
        MainActivity main = open(MainActivity.class, new Intent());
        NewsDetailActivity detail = openShown(fromBranchWorkList(7));

        send(openCommentPopup(detail), "游客评论");

        idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // The detail closes as well, and no comment is stored for article 7.
        assertTrue(server.store().listBy("comments", "articleId", "7").isEmpty());
    }
}
