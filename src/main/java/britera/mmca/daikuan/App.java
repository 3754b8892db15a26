/*
 * Application subclass that stores itself in a static field when the process starts and runs
 * app-wide setup in onCreate: the LitePal database, QMUI swipe-back activity tracking, the shared
 * HTTP client and Umeng pre-initialisation with the app key and the channel string resource. Other
 * code reaches the single instance through getInstance, for example to copy text to the clipboard.
 */
package britera.mmca.daikuan;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import britera.mmca.daikuan.calculator.HttpClientInitializer;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import britera.mmca.daikuan.ad.AdConfig;

public class App extends Application {


    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * 复制到粘贴板
     */
    public void copyToClipboard(String content) {
        // Replaces the current clipboard content with a plain-text clip and confirms it with a
        // short toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        e.o.a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below, so anything they trigger can already use getInstance.
        instance = this;
        g.e.a.a.a(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpClientInitializer.init(this);

        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }


}
