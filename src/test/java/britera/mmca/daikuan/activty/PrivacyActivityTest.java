/*
 * Tests PrivacyActivity against a ConfigServer whose address reaches the app through the
 * RxHttp.SERVER_PROPERTY system property. The open helper launches the activity with a page type,
 * idles the main looper until the loading dialog closes and returns the URL last loaded into the
 * WebView. The after hook stops the server and clears the property so that no later test sees
 * either. The second test also runs the page-finished hook by hand to check the script it
 * evaluates.
 */
package britera.mmca.daikuan.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.guoyaozhenxuan.mm.R;

import java.io.StringReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;
import server.ConfigServer;

/** Job 8's policy pages: the server's page address, or the bundled page on any failure. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private ConfigServer server;
    private WebView webView;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RxHttp.SERVER_PROPERTY);
    }

    private void startServer(String data) throws Exception {
        // A null argument uses the no-argument server; otherwise the server is built from the
        // given text.
        server = data == null ? new ConfigServer() : new ConfigServer(new StringReader(data));
        System.setProperty(RxHttp.SERVER_PROPERTY, server.start(0));
    }

    /** Opens the page of type, waits for it to be loaded and returns its address. */
    private String open(int type) throws InterruptedException {
        // Dialogs from an earlier open stay in the list, so the new loading dialog is the one at
        // this index.
        int shown = ShadowDialog.getShownDialogs().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        webView = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        Dialog loading = ShadowDialog.getShownDialogs().get(shown); // the loading dialog was shown
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(loading.isShowing());
        // The last loaded URL is the address passed to loadUrl, either a server page or a bundled
        // asset.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void pagesComeFromTheAddressTheServerGives() throws Exception {
        startServer(null);
        // Type 0 loads the privacy policy page and type 1 the user agreement.
        assertEquals(RxHttp.serverAddress() + "m/privacy_policy.html", open(0));
        assertEquals(RxHttp.serverAddress() + "m/user_agreement.html", open(1));
    }

    @Test
    public void failuresLoadTheBundledPages() throws Exception {
        startServer("{}");
        assertEquals("file:///android_asset/privacy_policy.html", open(0)); // code 404
        // Stopping the server here makes the next request fail to connect rather than get an
        // answer.
        server.stop();
        assertEquals("file:///android_asset/user_agreement.html", open(1)); // no server

        // The page-finished hook calls setCompany and textModify, which both pages define.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // Only the last evaluated script is visible, so textModify must be evaluated after
        // setCompany.
        assertEquals("textModify('房贷计算器')", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
