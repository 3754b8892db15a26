/*
 * Runs the launch screen: it fetches remote ad settings, decides whether ads run, and opens the
 * main screen either directly or after a splash ad. initViews starts one of two config requests,
 * and both write into the static AdConfig and AdActivity fields. Each request then calls
 * proceedToNext, which waits 500 ms and calls initAdSdk. That step either starts analytics, the ad
 * SDK and the splash ad, or goes straight to goToMain. Every way out of the splash ad ends in
 * goToMain, which opens MainActivity and finishes this screen.
 */
package britera.mmca.daikuan.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import britera.mmca.daikuan.MainActivity;
import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.ad.AdConfig;
import britera.mmca.daikuan.ad.AdSdkManager;
import britera.mmca.daikuan.ad.AdSizeUtils;
import britera.mmca.daikuan.base.BaseActivity;
import britera.mmca.daikuan.entity.AdConfigModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.guoyaozhenxuan.mm.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Both config loaders share this counter, and only one of them runs per launch. It starts at 1
     * and the error handlers retry while it is at most 2. So the first failure moves it to 2 and
     * retries, the second moves it to 3 and retries, and the third failure moves on. That is three
     * requests in all, after which the app continues with whatever AdConfig already held.
     */
    private int retryCount = 1;

    /**
     * This is the single exit to the main screen. Emptying the splash container detaches any ad
     * view before the activity finishes.
     */
    private void goToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Posts the stored key to the config endpoint and turns the response into static ad flags.
     * RxLife.toMain delivers the result on the main thread and ties the subscription to this
     * activity's lifecycle.
     */
    private void loadAdConfig() {
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // With code 200 and a non-null map, this branch only ever sets adDisabled to true
                // and never clears it. The non-200 and null-map branches instead assign the
                // closeAd result directly, which can also reset the flag to false.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        // Ads are disabled here only when status is "0" and the map entry named by
                        // this build's channel string equals "1.3", ignoring case.
                        if ("0".equals(status) && "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        }
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        // The mode is settled in order: vacation first, then status "0" forces 0,
                        // then an explicit adMode of "1" or "2" wins. For example, vacation 2 with
                        // status "0" gives 0, and the same input with adMode "2" gives 2.
                        AdConfig.adMode = adConfigModel.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is read in minutes and stored in milliseconds, so "3"
                                // becomes 3 × 60 × 1000 = 180000. Text that isn't a number leaves
                                // the previous delay unchanged.
                                AdActivity.adDelayMs = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                }
                proceedToNext();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                // Failed requests never reach the main screen directly; they either retry or fall
                // through to proceedToNext like a success.
                if (retryCount > 2) {
                    proceedToNext();
                } else {
                    retryCount += 1;
                    loadAdConfig();
                }
            }
        });
    }

    /**
     * Analytics are only started from initAdSdk when ads are enabled. With ads disabled this is
     * never called.
     */
    private void initUmeng(){
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AdConfig.adDisabled) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK already reports a successful init, the init step is skipped and the
            // splash ad loads at once.
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init also marks ads disabled in the shared config before
                        // leaving for the main screen.
                        AdConfig.adDisabled = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd2();
                    }
                });
            } else {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd2();
            }
        } else {
            goToMain();
        }
    }


    /**
     * Builds an ad slot sized by AdSizeUtils and requests a splash ad for the configured code id.
     * The image size and the express view size are set separately.
     */
    private void loadSplashAd2() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = AdSizeUtils.getImageWidth(this);
        int height = AdSizeUtils.getImageHeight(this);
        float expressViewWidth = AdSizeUtils.getExpressWidth(this);
        float expressViewHeight = AdSizeUtils.getExpressHeight(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        // Load failure, render failure and ad close each lead to goToMain. The trailing 3500 is
        // passed to the SDK as the load timeout in milliseconds.
        AdSdkManager.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible only once a rendered ad exists, and the ad draws
                // itself into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //显示开屏广告
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError info) {
                goToMain();
            }

            // Load success does nothing here; the ad is shown only when rendering succeeds.
            @Override
            public void onSplashLoadSuccess() {

            }
        }, 3500);
    }


    /**
     * Asks for the config under a fixed key instead of AdConfig.getKey() and also stores the
     * appName, huawei, vivo, xiaomi, oppo and three strings. Unlike loadAdConfig, only closeAd can
     * disable ads in the 200 branch; there is no channel check.
     */
    private void loadConfigWithDefaultKey(){
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key","com.mand.ifour");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuawei(obj.get("huawei"));
                        AdConfig.setVivo(obj.get("vivo"));
                        AdConfig.setXiaomi(obj.get("xiaomi"));
                        AdConfig.setOppo(obj.get("oppo"));
                        AdConfig.setThree(obj.get("three"));
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adDisabled = true;
                        }
                        AdConfig.adMode = adConfigModel.getVacation();
                        if ("0".equals(obj.get("status"))) {
                            AdConfig.adMode = 0;
                        }
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelayMs = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                }
                proceedToNext();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                // This uses the same retryCount, so this loader also gets three requests before it
                // moves on.
                if (retryCount > 2) {
                    proceedToNext();
                } else {
                    retryCount += 1;
                    loadConfigWithDefaultKey();
                }
            }
        });
    }

    /**
     * An empty code id leaves nothing to request, so ads are switched off before initAdSdk reads
     * the flag.
     */
    private void proceedToNext() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adDisabled = true;
        }
        // Handler() binds to the calling thread's looper. Callers reach this on the main thread
        // through RxLife.toMain, so initAdSdk runs there 500 ms later.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the launch intent only brings an existing task to the front, this screen closes at
        // once instead of loading config again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Clears AdActivity's static pause and resume times and marks this as the first launch
        // before any ad screen reads them.
        AdActivity.lastPauseTime = 0L;
        AdActivity.lastResumeTime = 0L;
        AdActivity.firstLaunch = true;
        // A key of "1" or an empty code id sends the request with the fixed default key; otherwise
        // the stored key is used.
        if ("1".equals(AdConfig.getKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadConfigWithDefaultKey();
        } else {
            loadAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the no-title and fullscreen
        // calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
