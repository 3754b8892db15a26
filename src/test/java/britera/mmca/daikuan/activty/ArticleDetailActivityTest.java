/*
 * Tests the article detail screen against a real HTTP server on the loopback interface, started
 * before and stopped after each test. The open helper points an ArticleModel at a path on that
 * server and launches the activity with it. It then pumps the main looper, sleeping between
 * passes, until the loading dialog closes, which lets the page fetch finish and its result reach
 * the screen. One test checks that the HTML handed to the WebView keeps the article body but drops
 * the surrounding page, links and inline styles; the other checks that a failed fetch leaves a
 * retry tip dialog showing.
 */
package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import britera.mmca.daikuan.entity.ArticleModel;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 9's article screen, against a page served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    /**
     * The article div sits between a heading and a footer and holds a styled image, a link and a
     * reply-only div, so each filtering rule asserted below has something to act on.
     */
    private static final String PAGE = "<html><body><h1>站点标题</h1><div class=\"single-content\"><p>文章正文</p>"
            + "<img src=\"a.png\" style=\"width:10px\"><a href=\"/next\">下一篇</a>"
            + "<div class=\"reply-read\">回复可见</div></div><footer>页脚</footer></body></html>";

    private HttpServer site;
    private Dialog loading;

    @Before
    public void startSite() throws Exception {
        // Port 0 lets the system choose a free port, which open reads back through getAddress; a
        // backlog of 0 means the system default.
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only /article is registered, so any other path, such as /missing, gets the server's 404
        // response.
        site.createContext("/article", exchange -> {
            byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The declared length must match the bytes written; the Chinese text takes several
            // UTF-8 bytes per character, so the byte array's length is used, not the string's.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
    }

    @After
    public void stopSite() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges to finish.
        site.stop(0);
    }

    /** Opens the article at path on the site and waits until its loading dialog has gone. */
    private ArticleDetailActivity open(String path) throws InterruptedException {
        ArticleModel model = new ArticleModel();
        model.url = "http://127.0.0.1:" + site.getAddress().getPort() + path;
        // Counting the dialogs shown so far lets the helper pick out the one this launch shows,
        // even when earlier dialogs in the same test are still in the list.
        int shown = ShadowDialog.getShownDialogs().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        loading = ShadowDialog.getShownDialogs().get(shown); // the loading dialog was shown
        // Up to 200 passes of about 20 ms give the fetch roughly four seconds; each pass runs what
        // the main looper has queued, such as the work that dismisses the dialog.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(loading.isShowing());
        return activity;
    }

    @Test
    public void showsOnlyTheArticleContent() throws Exception {
        ArticleDetailActivity activity = open("/article");
        // This is the HTML last passed to loadDataWithBaseURL, that is, the filtered article
        // rather than the raw page.
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // The image must come back with a full-width attribute, and the link's text must stay even
        // though its href is removed.
        assertTrue(html, html.contains("文章正文") && html.contains("width=\"100%\"") && html.contains("下一篇"));
        assertFalse(html, html.contains("站点标题") || html.contains("页脚") || html.contains("回复可见")
                || html.contains("href") || html.contains("style"));
    }

    @Test
    public void failedFetchAsksToRetry() throws Exception {
        open("/missing");
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must be a different dialog from the loading one and still be showing after open
        // returns.
        assertTrue(tip != loading && tip.isShowing());
        assertEquals("加载失败，请重试！", ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
    }
}
