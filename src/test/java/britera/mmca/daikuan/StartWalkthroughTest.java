/*
 * Robolectric walkthrough of the app's start, screen by screen: StartActivity's consent dialog,
 * then LauncherActivity reading ad settings from a local config server, then MainActivity. Each
 * step is driven by the intent the previous screen started. Every test points RxHttp at a loopback
 * server through a system property. Afterwards it clears that property and the static ad settings,
 * since those outlive each test. The tests also cover refusing consent, config answers that turn
 * ads off or back on, and a server that fails every request.
 */
package britera.mmca.daikuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britera.mmca.daikuan.activty.LauncherActivity;
import britera.mmca.daikuan.activty.StartActivity;
import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.ad.AdConfig;


import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;
import server.ConfigServer;

/** Job 1, and the README's start command: the app started as a person would, screen by screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalkthroughTest {
    /**
     * Serves the default config. Tests that need other answers set the property to their own
     * servers.
     */
    private final ConfigServer server = new ConfigServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and the value start returns becomes the address
        // RxHttp reads.
        System.setProperty(RxHttp.SERVER_PROPERTY, server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RxHttp.SERVER_PROPERTY);
        // The launcher's config handling sets these statics, and without this reset they would
        // carry into the next test.
        AdConfig.adDisabled = false;
        AdConfig.adMode = 0;
        AdConfig.setVivo(null);
        AdActivity.adDelayMs = 0;
    }

    /** Runs the main looper until activity has started the next screen. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Runs up to 200 rounds. Each round moves the main looper's clock on by 100 ms and sleeps
        // 20 ms of real time so background requests can answer. That gives 20 s of looper time
        // before the test fails.
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    private static String texts(View view) {
        // Hidden views and views with no on-screen area add nothing, so the printed text is only
        // what a person would see.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder out = new StringBuilder();
        // Recurses into children in order, joining each visible TextView's text with a separator.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void firstStartAgreeGoesToMainAndLaterStartSkipsTheDialog() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("StartActivity, consent dialog: " + texts(consent.getWindow().getDecorView()));
        // Agreeing stores the choice and must start LauncherActivity and finish StartActivity.
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLauncher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), toLauncher.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, toLauncher).setup().get();
        System.out.println("LauncherActivity: " + texts(launcher.getWindow().getDecorView()));
        // The launcher waits on the config server, so next keeps the looper running until
        // MainActivity is started.
        Intent toMain = next(launcher);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The default key's config (server/config.json) is set.
        assertEquals("102000002", AdConfig.getCodeId());
        assertEquals(1, AdConfig.adMode);
        // adDelay is in minutes, so a 1-minute delay becomes 60 000 ms.
        assertEquals(60_000L, AdActivity.adDelayMs);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = main.getWindow().getDecorView();
        System.out.println("MainActivity: " + texts(decor));
        // Draws the laid-out decor view into a bitmap and saves it as a PNG under target for a
        // person to look at.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/start-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the main screen: " + png.getAbsolutePath());

        // Counts the dialogs shown so far. A second start that adds none proves the stored consent
        // skips the dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesAndAsksAgainNextTime() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // Refusing finishes StartActivity without starting any screen.
        assertNull(shadowOf(start).getNextStartedActivity());

        // Nothing was stored on refusal, so a new start shows the dialog again.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Starts LauncherActivity with no intent. It must reach MainActivity and finish, whatever the
     * config said.
     */
    private static void launchToMain() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherFollowsTheConfigRules() throws Exception {
        AdConfig.setVivo("102000002"); // a code id is known, so the app's own key is asked for
        // obj holds the key's settings: status, this channel's version value and adDelay in
        // minutes. closeAd and vacation sit beside obj, as in AdConfigModel.
        ConfigServer answers = new ConfigServer(new StringReader("{configs: {'com.guoyaozhenxuan.mm': "
                + "{closeAd: 0, vacation: 2, obj: {status: '0', vivo: '1.3', adDelay: '3'}}}}"));
        System.setProperty(RxHttp.SERVER_PROPERTY, answers.start(0));
        launchToMain();
        answers.stop();
        assertTrue(AdConfig.adDisabled); // status "0" with this channel at version 1.3
        assertEquals(0, AdConfig.adMode); // status "0" wins over vacation 2
        // adDelay "3" minutes times 60 000 gives 180 000 ms.
        assertEquals(180_000L, AdActivity.adDelayMs);

        // A key the server does not hold (code 404): closeAd alone decides, so ads are on again.
        ConfigServer empty = new ConfigServer(new StringReader("{}"));
        System.setProperty(RxHttp.SERVER_PROPERTY, empty.start(0));
        launchToMain();
        empty.stop();
        assertFalse(AdConfig.adDisabled);
    }

    @Test
    public void launcherTriesThreeTimesThenGoesOnWithoutAds() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // A bare HTTP server on a free loopback port that counts each request and answers 500 with
        // no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(RxHttp.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        launchToMain();
        failing.stop(0);
        // Exactly three requests arrive: the launcher stops after the third failure and still
        // opens MainActivity.
        assertEquals(3, tries.get());
        assertTrue(AdConfig.adDisabled); // no code id came
    }
}
