/*
 * Shows the stroke-order tab: a titled top bar, a banner ad slot, a two-column grid of items from
 * ChineseTextUtils.splitSampleText drawn in a font from the app assets, and a text view holding
 * ChineseTextUtils.sampleArticle. Tapping an item stores its position in selectedPosition and
 * calls showAd. Whenever lazyLoad runs, it posts a task that opens PracticeWritingActivity for the
 * stored position, if any, and resets it to -1. Views come from findCachedView, whose map is
 * emptied in onDestroyView.
 */
package tai.mengzhu.circle.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.d_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import learn.read.hone.R;

import tai.mengzhu.circle.R$id;
import tai.mengzhu.circle.activty.PracticeWritingActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Text2Adapter;
import tai.mengzhu.circle.util.ChineseTextUtils;

/**
 * 笔顺
 */
public final class Tab2Fragment extends AdFragment {
    // Views found by id, kept until the view is destroyed
    private HashMap viewCache;
    private Text2Adapter textAdapter;
    /**
     * -1 means no pending tap; any value of 0 or more is a grid position waiting to be opened.
     */
    private int selectedPosition = -1;

    private void loadTextData() {
        Text2Adapter adapter = this.textAdapter;
        if (adapter != null) {
            adapter.P(ChineseTextUtils.splitSampleText());
        } else {
            throw null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findCachedView(R$id.topBar)).n("笔顺");
        showBannerAd((FrameLayout) this.findCachedView(R$id.bannerView));
        this.textAdapter = new Text2Adapter();
        // Typeface.createFromAsset throws if the font file is absent from the assets, which would
        // stop initView here.
        Typeface typeface = Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/楷/文鼎特颜楷.ttf");
        Text2Adapter adapter = this.textAdapter;
        if (adapter != null) {
            // The typeface is given to the adapter before it is attached to the grid.
            adapter.setTypeface2(typeface);
            RecyclerView rv = (RecyclerView) this.findCachedView(R$id.rv);
            rv.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
            rv = (RecyclerView) this.findCachedView(R$id.rv);
            adapter = this.textAdapter;
            if (adapter != null) {
                rv.setAdapter(adapter);
                this.loadTextData();
                TextView tv_content = (TextView) this.findCachedView(R$id.tv_content);
                tv_content.setText(ChineseTextUtils.sampleArticle());
                adapter = this.textAdapter;
                if (adapter != null) {
                    adapter.U(new d_2() {
                        @Override
                        public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Only the index is kept, not the item, so the later launch passes the
                            // grid position straight through.
                            Tab2Fragment.this.selectedPosition = position;
                            Tab2Fragment.this.showAd();
                        }
                    });
                } else {
                    throw null;
                }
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
                // With position 3 stored, PracticeWritingActivity starts with 3 and 0; with -1
                // nothing starts.
                int position = selectedPosition;
                if (position >= 0) {
                    PracticeWritingActivity.Companion.start(mActivity, selectedPosition, 0);
                }

                // Reset whether or not a launch happened, so a later lazyLoad opens nothing until
                // another item is tapped.
                selectedPosition = -1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views from the destroyed hierarchy so a recreated view is looked up
        // afresh.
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
        // A null stored for an id that was not found reads as a miss, so that id is looked up
        // again each time.
        if (this.viewCache.get(Integer.valueOf(id)) == null) {
            View root = this.getView();
            // No root view yet means null is returned and nothing is cached, so later calls can
            // still succeed.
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
