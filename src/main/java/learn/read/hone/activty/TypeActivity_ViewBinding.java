/*
 * Binds TypeActivity's list, top bar, banner container and refresh layout by id from the given
 * root. Each lookup throws if the id is absent or the view's type differs, so the inflated layout
 * must provide all four.
 */
package learn.read.hone.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import learn.read.hone.R;

public class TypeActivity_ViewBinding implements Unbinder {
    public TypeActivity_ViewBinding(TypeActivity target, View view) {
        // Each lookup is independent, so the order of these assignments does not matter.
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
