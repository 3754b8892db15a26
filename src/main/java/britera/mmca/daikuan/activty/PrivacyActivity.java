/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that launch puts in the intent. initViews sets up the WebView and installs a client that
 * pushes the company and app names into each loaded page through its setCompany and textModify
 * script functions. It then sets the title and starts one of two near-identical loaders. Each
 * loader shows a loading dialog, posts to api/getPolicyInfo with a document key and the channel
 * id, and loads either the server page named in the reply or a bundled asset page. The dialog is
 * dismissed on error or completion.
 */
package britera.mmca.daikuan.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import britera.mmca.daikuan.base.BaseActivity;
import britera.mmca.daikuan.entity.ChannelIdConfig;
import britera.mmca.daikuan.entity.PolicyInfoModel;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 隐私政策/用户协议ac
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * Starts this activity from the given context; type 0 selects the privacy policy and any other
     * value the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // 0-隐私政策, 其他-用户协议
        int type = getIntent().getIntExtra("type", 0);
        // 设置WebSettings
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the setCompany and textModify calls made in onPageFinished to
        // run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 设置WebViewClient用于处理页面加载完成事件
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后，执行JavaScript代码修改HTML代码
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // JavaScript执行完毕后的回调
                    }
                });
                // The callback results are ignored, and this call does not depend on the result of
                // setCompany.
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // JavaScript执行完毕后的回调
                    }
                });
            }
        });
        // 加载HTML页面
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // 处理返回按钮点击事件
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Requests the privacy-policy page location under the key com.mand.ifour; the loading dialog
     * shown here is dismissed in onError or onComplete, whichever ends the stream.
     */
    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "com.mand.ifour");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers results on the main thread, where the WebView must be used, and
        // ties the request to this activity's lifecycle.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel value) {
                        System.out.println("onNext: " + value);
                        // Only code 200 counts as success; for example code 200 with obj.pageUrl
                        // "privacy.html" loads serverAddress + "m/privacy.html", while any other
                        // code falls back to the bundled asset.
                        if (value.getCode() == 200) {
                            String url = RxHttp.serverAddress() + "m/" + value.getObj().getPageUrl();
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        // A failed request still shows a page: the bundled copy is loaded before
                        // the dialog is dismissed.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Same flow as loadPrivacyPolicy, differing only in the key com.mand.ifour.UserRule and the
     * user-agreement asset used as the fallback.
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "com.mand.ifour.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel value) {
                        System.out.println("onNext: " + value);
                        if (value.getCode() == 200) {
                            String url = RxHttp.serverAddress() + "m/" + value.getObj().getPageUrl();
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * 返回按钮点击事件
     */

    private void onBackClick(View view) {
        // Closing the activity returns to the screen that launched it.
        finish();
    }
}
