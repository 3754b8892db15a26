/*
 * Shows one article: the serializable "model" extra supplies a URL, Jsoup downloads that page on a
 * background thread, and the cleaned content is shown in the web view. Images lose their inline
 * style and are set to full width, links lose their href, and elements of class reply-read are
 * removed before the HTML of the single-content elements is taken. Views are touched only in
 * runnables posted through topBar, which run on the UI thread, and the loading dialog is dismissed
 * on success and on failure.
 */
package britera.mmca.daikuan.activty;

import android.view.ViewGroup;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.entity.ArticleModel;
import britera.mmca.daikuan.view.ProgressWebView;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;



    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            finish();
        });

        // The "model" extra is required; without it model.url throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");

        topBar.setTitle("详情");

        loadArticle(model.url);

    }


    private void loadArticle(String url) {
        // The dialog stays up until one of the posted runnables below dismisses it.
        showLoadingDialog("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 解析网页的内容
                    Document document = Jsoup.connect(url).get();
                    // Selected before the cleanup, but these Elements hold the same nodes as the
                    // document, so the later edits still show up in e.html().
                    Elements e = document.getElementsByClass("single-content");

                    Elements es = document.getElementsByTag("img");
                    for (Element k : es) {

                        k.removeAttr("style");
                        k.attr("width", "100%")
                                .attr("height", "auto");
                    }

                    es = document.getElementsByTag("a");
                    for (Element k : es) {

                        k.removeAttr("href");
                    }


                    es = document.getElementsByClass("reply-read");
                    if (es != null) {
                        es.remove();
                    }

                    // Joins the inner HTML of all matched single-content elements; with no match
                    // the web view gets empty content.
                    String content = e.html();



                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // Loaded with no base URL, so the content is not tied to the article's
                            // site.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

                        }
                    });

                } catch (IOException ee) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();

                            showSuccessToast(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();

    }
}
