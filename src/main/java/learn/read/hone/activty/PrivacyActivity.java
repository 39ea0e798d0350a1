/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra. The
 * policy is fetched from a remote endpoint, with a bundled HTML asset as the fallback when the
 * response is unusable or the request fails. The agreement always comes from a bundled asset.
 * After a page finishes loading, JavaScript calls push the company and app names into it, plus a
 * notice on one build channel.
 */
package learn.read.hone.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import l.f.i.p;

import learn.read.hone.R;
import learn.read.hone.base.BaseActivity;
import learn.read.hone.entity.ApiConfig;
import learn.read.hone.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity{

    @BindView(R.id.topbar)QMUITopBarLayout topBar;
    @BindView(R.id.webView)WebView webView;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context,int type){
        Intent intent = new Intent(context,PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, so an intent without it shows the privacy policy.
        int type = getIntent().getIntExtra("type",0);
        // JavaScript must be enabled for the evaluateJavascript calls below to run page functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // The notice is injected only when the channel string resource equals the literal
                // checked here.
                if("vivo".equals(getString(R.string.channel))){
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        //隐私政策
        if(type==0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        }
        //用户协议
        else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v){
        finish();
    }

    private void loadPolicy(){
        // The indicator is hidden on each exit path: remote content, asset fallback or error.
        this.showLoading("加载中...");
        p request = p.n(ApiConfig.getPolicy);
        request.d("umengid","learn.read.hone");
        request.b(PolicyModel.class).to(h_2.c(this)).a(new DefaultObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel policyModel) {
                hideLoading();
                // Remote content is used only when the code equals SUCCESSCODE, obj is present and
                // privContent is non-empty. Any other case falls through to the bundled policy
                // page.
                if(policyModel.code==PolicyModel.SUCCESSCODE&&policyModel.obj!=null){
                    String data = policyModel.obj.privContent;
                    if(!TextUtils.isEmpty(data)){
                        // Converting to plain text drops tags and decodes entities, so
                        // "<p>a&amp;b</p>" becomes "a&b" before it is loaded as text/html.
                        data = Html.fromHtml(data).toString();
                        // With a null base URL the page has no origin, so relative links or
                        // resources in the fetched text resolve against about:blank.
                        webView.loadDataWithBaseURL(null,data, "text/html", "UTF-8",null);
                        return;
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Network or parsing failures load the bundled policy, so the screen still shows a
                // policy.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                // Also hides the indicator on completion, so after a successful onNext hideLoading
                // runs a second time.
                hideLoading();
            }
        });

    }
}
