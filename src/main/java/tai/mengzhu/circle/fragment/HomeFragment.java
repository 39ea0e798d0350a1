/*
 * Shows the home tab: a titled top bar, a banner ad slot and a two-column grid filled with the
 * first 30 entries from PoetryDao. Tapping a grid item stores that entry in selectedModel and
 * calls showAd. The start button calls showAd without storing anything. Whenever lazyLoad runs, it
 * posts a task that opens WriteTypeActivity, passing the stored entry as "type" or, if there is
 * none, the flag "isorder", and then clears the stored entry.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.d_2;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import learn.read.hone.R;

import tai.mengzhu.circle.R$id;
import tai.mengzhu.circle.util.PoetryDao;
import tai.mengzhu.circle.activty.WriteTypeActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.JiChuAdapter;
import tai.mengzhu.circle.entity.JIChubModel;

public final class HomeFragment extends AdFragment {
    // Views found by id, kept until the view is destroyed
    private HashMap viewCache;
    private JiChuAdapter jiChuAdapter;
    private JIChubModel selectedModel;

    /**
     * Used by the anonymous listeners; it ends in a NullPointerException if called before initView
     * has created the adapter.
     */
    public static final /* synthetic */ JiChuAdapter getJiChuAdapter(HomeFragment fragment) {
        JiChuAdapter adapter = fragment.jiChuAdapter;
        if (adapter != null) {
            return adapter;
        }
        throw null;
    }

    /**
     * selectedModel hands the tapped entry from the item listener to the task posted in lazyLoad.
     */
    public static final /* synthetic */ JIChubModel getSelectedModel(HomeFragment fragment) {
        return fragment.selectedModel;
    }

    public static final /* synthetic */ void setSelectedModel(HomeFragment fragment, JIChubModel model) {
        fragment.selectedModel = model;
    }

    /**
     * Only calls showAd; WriteTypeActivity is started by the task that lazyLoad posts, not here.
     */
    public static final /* synthetic */ void launchWriteType(HomeFragment fragment) {
        fragment.showAd();
    }

    private void loadJiChuData() {
        JiChuAdapter adapter = this.jiChuAdapter;
        if (adapter != null) {
            List<JIChubModel> queryAll = PoetryDao.queryAll();
            // subList(0, 30) keeps rows 0 to 29 and throws IndexOutOfBoundsException when queryAll
            // returns fewer than 30 rows.
            adapter.P(queryAll.subList(0, 30));
        } else {
            throw null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findCachedView(R$id.topBar)).n("首页");
        showBannerAd((FrameLayout) this.findCachedView(R$id.bannerView));
        // The adapter must exist before the grid and loadJiChuData use it; the null checks below
        // depend on this assignment.
        this.jiChuAdapter = new JiChuAdapter();
        RecyclerView rv = (RecyclerView) this.findCachedView(R$id.rv);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv = (RecyclerView) this.findCachedView(R$id.rv);
        JiChuAdapter adapter = this.jiChuAdapter;
        if (adapter != null) {
            rv.setAdapter(adapter);
            // Data is loaded only after the adapter is attached, so the first rows go straight
            // into the grid.
            this.loadJiChuData();
            adapter = this.jiChuAdapter;
            if (adapter != null) {
                // Each tap resolves the entry at the tapped position, stores it and then calls
                // showAd.
                adapter.U(new d_2() {
                    @Override
                    public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        HomeFragment fragment = HomeFragment.this;
                        JiChuAdapter itemAdapter = HomeFragment.getJiChuAdapter(fragment);
                        JIChubModel model = itemAdapter.getItem(position);
                        HomeFragment.setSelectedModel(fragment, model);
                        HomeFragment.launchWriteType(HomeFragment.this);
                    }
                });
                ((QMUIAlphaImageButton) this.findCachedView(R$id.btnStart)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HomeFragment.launchWriteType(HomeFragment.this);
                    }
                });
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ((QMUITopBarLayout) this.findCachedView(R$id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                Intent intent;
                if (HomeFragment.getSelectedModel(HomeFragment.this) != null) {
                    intent = new Intent(HomeFragment.this.getContext(), WriteTypeActivity.class);
                    intent.putExtra("type", HomeFragment.getSelectedModel(HomeFragment.this));
                } else {
                    intent = new Intent(HomeFragment.this.getContext(), WriteTypeActivity.class);
                    intent.putExtra("isorder", true);
                }

                HomeFragment.this.startActivity(intent);
                // Clearing after the launch makes the next lazyLoad default to "isorder" unless
                // another item is tapped first.
                HomeFragment.setSelectedModel(HomeFragment.this, (JIChubModel) null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops findCachedView from returning views of the destroyed hierarchy
        // after the view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A lookup that found nothing is stored as null, which reads as a miss here, so that id is
        // searched again on every call.
        if (this.viewCache.get(Integer.valueOf(id)) == null) {
            View root = this.getView();
            // With no root view it returns null without caching, so a call made after the view
            // exists will retry the lookup.
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
                return view;
            }
        } else {
            view = (View) this.viewCache.get(Integer.valueOf(id));
            return view;
        }
    }
}
