/*
 * Fills ArticleDetailActivity's top bar, progress web view and banner container fields from the
 * root view. Each lookup fails with the quoted field name if the view is missing or not of the
 * expected type. The banner container only has to be some ViewGroup. unbind clears nothing.
 */
package learn.read.hone.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import learn.read.hone.R;
import learn.read.hone.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity articleDetailActivity, View view) {

        articleDetailActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        articleDetailActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        articleDetailActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
