/*
 * Checks the 我的收藏 list: it opens from the main screen and shows collected articles with the newest
 * collect first. Opening an article shows its title and HTML body. Cancelling the collect in the
 * detail removes the store record and, without a reopen, the article from the still-open list.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionActivityTest extends AppTest {

    private static final String ARTICLE_3 = "示例热点：基层党组织建设再出新举措";
    private static final String ARTICLE_6 = "示例先进典型：扎根基层二十年的老党员";
    private static final String ARTICLE_4 = "示例要闻：全市党员教育培训工作会议举行";

    @Test
    public void myCollectionFromTheMineTabListsTheCollectedArticlesAndOpensOne() {
        login("zhangwei", "123456");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, "我的收藏");
        CollectionActivity collection = (CollectionActivity) follow(main);

        idleUntil(() -> texts(collection).contains(ARTICLE_6));
        List<String> shown = texts(collection);
        // The seed collects place article 3 above article 6, which the message gives as last
        // collected first.
        assertTrue("last collected first", shown.indexOf(ARTICLE_3) < shown.indexOf(ARTICLE_6));

        click(collection, ARTICLE_3);
        NewsDetailActivity detail = (NewsDetailActivity) follow(collection);
        assertEquals(ARTICLE_3, ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        WebView content = detail.findViewById(R.id.news_detail_content);
        // The body is checked through the HTML handed to the WebView by loadDataWithBaseURL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data
                .contains("<p>本文为示例内容，介绍基层党组织建设的新做法。</p>"));
    }

    @Test
    public void cancellingTheCollectInTheDetailTakesTheArticleOffMyCollection() {
        // A collect of article 4 by partyId 3 is added here. The test then logs in as that member,
        // so the list has something to cancel.
        JsonObject collect = new JsonObject();
        collect.addProperty("articleId", 4);
        collect.addProperty("partyId", 3);
        collect.addProperty("createDate", 1795000000000L);
        server.store().insert("articleCollects", collect);
        login("wangqiang", "123456");
        CollectionActivity collection = open(CollectionActivity.class, new Intent());
        idleUntil(() -> texts(collection).contains(ARTICLE_4));

        click(collection, ARTICLE_4);
        NewsDetailActivity detail = (NewsDetailActivity) follow(collection);
        detail.findViewById(R.id.news_detail_collect_layout).performClick();

        // The cancel removes the member's only collect from the store, and the open list drops the
        // article afterwards.
        idleUntil(() -> server.store().listBy("articleCollects", "partyId", "3").isEmpty());
        idleUntil(() -> !texts(collection).contains(ARTICLE_4));
    }
}
