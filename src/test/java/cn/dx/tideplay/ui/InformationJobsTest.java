/*
 * Checks the article screen, which loads a notice's HTML into a WebView. One test sets a
 * bulletin's content in the backend state, reaches the article by tapping that bulletin's banner
 * page on the notice screen, and reads back the HTML the WebView was given through its Robolectric
 * shadow. The other test passes the content straight in the intent and then checks web history,
 * link taps and empty content. The private helpers share no state; each works only on the screen
 * or view passed to it.
 */
package cn.dx.tideplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.ui.me.NoticeActivity;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Reading an article from a notice or a banner. */
public class InformationJobsTest extends JobTest {

    /** The article notice opens in the page template; back closes it. */
    @Test
    public void readFromNotice() {
        // Bulletin index 1 is the one the banner page opened below carries, so the article can be
        // matched against this exact markup.
        ReflectionHelpers.setField(JobTest.<List<?>>field(backend.state, "bulletins").get(1), "content",
                "<h3>发货规则</h3><p>藏品总价值满199元免运费，<br/>不足需支付12元运费。</p>");
        InformationDetailsActivity article = launch(InformationDetailsActivity.class, opened(launch(NoticeActivity.class), 1));
        String page = shown(article);
        assertTrue(page, page.contains("<h3>发货规则</h3><p>藏品总价值满199元免运费，<br/>不足需支付12元运费。</p>"));
        // The content must sit inside a full page, not be loaded bare, so the text has to start
        // with a doctype.
        assertTrue(page, page.startsWith("<!DOCTYPE html>"));
        back(article);
        // There is no web history yet, so back closes the screen.
        assertTrue(article.isFinishing());
    }

    /** Back walks the page history first; a link opens outside; no content loads nothing. */
    @Test
    public void historyLinksAndEmpty() {
        Intent intent = new Intent(context(), InformationDetailsActivity.class).putExtra("content", "<p>a</p>");
        InformationDetailsActivity article = launch(InformationDetailsActivity.class, intent);
        WebView web = article.findViewById(R.id.web_html);
        // Two history entries let the WebView go back, so the back below steps through the history
        // and the screen stays open.
        shadowOf(web).pushEntryToHistory("https://example.com/a");
        shadowOf(web).pushEntryToHistory("https://example.com/b");
        back(article);
        assertFalse(article.isFinishing());
        // The hit type marks the load as a tapped link; the client then starts an outside intent
        // carrying the URL as its data.
        shadowOf(web).setHitTestResult(hit(WebView.HitTestResult.SRC_ANCHOR_TYPE));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/c");
        assertEquals("https://example.com/c", nextStarted(article).getDataString());
        InformationDetailsActivity empty = launch(InformationDetailsActivity.class,
                new Intent(context(), InformationDetailsActivity.class).putExtra("content", ""));
        // Empty content loads nothing, so the shadow records no data load at all.
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL());
    }

    private static Intent opened(android.app.Activity screen, int page) {
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        // Waits until the banner holds more than `page` real pages, so page 1 needs at least 2
        // loaded.
        waitFor(() -> banner.getRealCount() > page);
        // Item positions run one ahead of real page indices, so real page 1 is item 2.
        banner.setCurrentItem(page + 1, false);
        bannerPage(banner).performClick();
        return started(screen, InformationDetailsActivity.class);
    }

    private static String shown(InformationDetailsActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data;
    }

    private static void back(InformationDetailsActivity article) {
        // Back is sent as a key-up event, because the screen's back handling is exercised through
        // `onKeyUp`.
        article.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static WebView.HitTestResult hit(int type) {
        // `HitTestResult` has no public constructor and `setType` is hidden, so reflection builds
        // one and sets its type.
        WebView.HitTestResult result = ReflectionHelpers.callConstructor(WebView.HitTestResult.class);
        ReflectionHelpers.callInstanceMethod(result, "setType", ReflectionHelpers.ClassParameter.from(int.class, type));
        return result;
    }
}
