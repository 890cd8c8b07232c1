/*
 * Checks that tapping an article image opens a pager of that article's images with the tapped one
 * in view, that saving it writes the server's bytes to the image folder once, and that tapping the
 * image closes the viewer. The flow runs from the column list to the article's WebView, then
 * through its JavaScript bridge to the viewer and the download service. The `toast()` helper keeps
 * the main looper's clock moving, because the downloader answers only after time passes.
 */
package com.galtebex.luzhou.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtebex.luzhou.AppTest;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.util.FileUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article images (NewsImageActivity), opened by a tap on an image of an article's page
 * (NewsDetailActivity's showImage → Web.loadImage).
 */
public class NewsImageActivityTest extends AppTest {

    /** Runs the main looper, its clock going on, until a toast shows (the downloader's answers come late). */
    private static String toast() {
        // Each round advances the main looper's clock by 20 ms and then checks for a toast, so
        // work the downloader has posted with a delay gets to run.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ShadowToast.getLatestToast() != null;
        });
        // This returns whichever toast was latest, so callers reset `ShadowToast` first to make
        // sure an older toast is not taken for the answer.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTappedImageOpensAmongTheArticlesImagesAndIsSavedOnce() throws Exception {
        // The column is opened with code 011301, whose list is expected to include the sample
        // article used below.
        Application app = RuntimeEnvironment.getApplication();
        HomeMemberActivity column = open(HomeMemberActivity.class,
                new Intent(app, HomeMemberActivity.class).putExtra("code", "011301"));
        idleUntil(() -> listedTitles(column, R.id.item_news_title).contains("示例家乡风采：古镇新貌"));
        listedRow(column, R.id.item_news_title, "示例家乡风采：古镇新貌").performClick();
        // `follow` takes the activity the column started, which is the article page opened by the
        // tap.
        NewsDetailActivity detail = (NewsDetailActivity) follow(column);
        WebView page = detail.findViewById(R.id.news_detail_content);
        String image = server.baseUrl() + "upload/banner2.png";
        // The page HTML must carry the image with an onclick that calls `showImage`, which is the
        // path a real tap on the image takes.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                .contains("<img onclick=\"showImage(this.src)\" style=\"display:block;max-width:98%; height:auto\" src=\"" + image + "\">"));

        Object web = shadowOf(page).getJavascriptInterface("Web");
        // The bridge object is typed only as `Object` here, so `loadImage` is found and invoked by
        // reflection with the same URL the page would pass.
        web.getClass().getMethod("loadImage", String.class).invoke(web, image);
        NewsImageActivity viewer = (NewsImageActivity) follow(detail);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Current item 1 is the second page, which matches the 2/2 label: the tapped image is the
        // second of the article's two images.
        assertEquals(1, pager.getCurrentItem());
        View shown = null;
        // The page showing the tapped image is picked by its index label rather than by child
        // position, because the pager's child order need not follow the page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ("2/2".contentEquals(((TextView) child.findViewById(R.id.item_news_image_index)).getText())) shown = child;
        }
        // The pager's scroll offset equals that page's left edge, so the page is actually on
        // screen and not just selected.
        assertEquals(pager.getScrollX(), shown.getLeft());

        ShadowToast.reset();
        clickText(shown, "保存");
        // Robolectric records the service start without running it, so the test builds the
        // download service from the captured intent and delivers a start command itself.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("图片保存在：" + FileUtil.getImageDir(), toast());
        // The file saved on the device must hold exactly the bytes the fake server stores for
        // banner2.png.
        assertArrayEquals(server.store().file("banner2.png"),
                Files.readAllBytes(new File(FileUtil.getImageDir(), "banner2.png").toPath()));

        ShadowToast.reset();
        clickText(shown, "保存");
        // The second tap on 保存 is expected to answer that the image is already saved, without the
        // test starting the download service again.
        assertEquals("您已经保存了该图片", toast());
        shown.findViewById(R.id.image).performClick();
        assertTrue(viewer.isFinishing());
    }
}
