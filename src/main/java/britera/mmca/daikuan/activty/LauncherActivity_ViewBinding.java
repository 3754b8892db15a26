/*
 * ButterKnife binding for LauncherActivity: it finds the required splash_container view, casts it
 * to FrameLayout and assigns it to mSplashContainer.
 */
package britera.mmca.daikuan.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guoyaozhenxuan.mm.R;

/**
 * LauncherActivity 的 ViewBinding 类
 */
public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
        // 初始化 FrameLayout 视图绑定
        target.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
}
