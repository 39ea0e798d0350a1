/*
 * Shows one article as HTML in a web view, plus a banner ad. Callers open it through one of two
 * static starters, which put a DataModel or a GushiModel in the intent under different keys. init
 * reads both keys; for each one present, it sets the title and passes the HTML to loadContent.
 * loadContent rewrites the HTML on a background thread and hands the result back to the UI thread
 * before loading it.
 */
package learn.read.hone.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.Serializable;

import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.entity.DataModel;
import learn.read.hone.entity.GushiModel;
import learn.read.hone.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {


    /**
     * The model is put in as a Serializable extra because init reads it back with
     * getSerializableExtra and casts it to DataModel.
     */
    public static void startWithDataModel(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    public static void startWithGushiModel(Context context, GushiModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("gushiModel", model);
        context.startActivity(intent);
    }

    @BindView(R.id.webView)
    ProgressWebView webView;


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * Shows the loading indicator, then parses and rewrites the content off the main thread. On
     * success, the indicator is hidden and the page is loaded. If any exception occurs, only the
     * stack trace is printed and the web view is not loaded.
     */
    private void loadContent(final String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //支持图片大小自适应
                    Document doc = Jsoup.parse(content);
                    // Stripping the inline style and forcing width 100% and height auto scales
                    // each image to the view width. For example, a 1200px-wide image then fits a
                    // narrow screen instead of overflowing it.
                    Elements eles = doc.getElementsByTag("img");
                    for (Element element : eles) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    //去掉a标签的链接
                    Elements as = doc.getElementsByTag("a");
                    // Without href, tapping a link leaves the page where it is.
                    for (Element a : as) {
                        a.removeAttr("href");
                    }

                    // Jsoup wraps parsed content in html, head and body elements, so this string
                    // is a full document.
                    final String html = doc.toString();

                    // Views may be touched only on the UI thread, so the result is posted through
                    // the top bar's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths in the content
                            // have no site to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));


        // Each starter sets only one of these keys. The other read returns null, and its branch
        // below is skipped.
        Serializable serializable = getIntent().getSerializableExtra("model");
        Serializable gushiModel = getIntent().getSerializableExtra("gushiModel");

        if (serializable != null) {
            DataModel item = (DataModel) serializable;
            topBar.setTitle(item.getTitle());
            loadContent(item.content);
        }
        if (gushiModel != null) {
            GushiModel gushi = (GushiModel) gushiModel;
            topBar.setTitle(gushi.getTitle());
            // The getContent and getZhushi strings are joined and rendered as one page, in that
            // order.
            loadContent(gushi.getContent() + gushi.getZhushi());
        }


        // The banner is requested on every open, after content loading has begun.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }


}
