/*
 * Offers six picture categories in a two-row horizontal grid. Tapping one stores its index in
 * selectedIndex and calls the inherited showAd. When onShown runs, a task posted to the top bar
 * opens FlashcardsActivity with the stored index, so the ad flow sits between the tap and the
 * flashcards. Views are fetched through the memoizing findCachedView.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import learn.read.hone.R;

import learn.read.hone.ad.AdActivity;

public final class RecognizePicActivity extends AdActivity {
    private HashMap viewCache;
    /**
     * Index of the tapped category. It starts at -1, is written by the item click listener and is
     * read in onShown.
     */
    private int selectedIndex = -1;

    /**
     * Static accessors let the anonymous listener and runnable reach the private index.
     */
    public static final int getSelectedIndex(RecognizePicActivity recognizePicActivity) {
        return recognizePicActivity.selectedIndex;
    }

    public static final void setSelectedIndex(RecognizePicActivity recognizePicActivity, int i) {
        recognizePicActivity.selectedIndex = i;
    }

    public static final void showAdOf(RecognizePicActivity recognizePicActivity) {
        recognizePicActivity.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognize_pic;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecognizePicActivity.this.finish();
            }
        });

        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("轻松记字");
        // The add order fixes each category's index: vegetables 0, fruit 1, animal 2, planet 3,
        // food 4, farm animal 5. That index is what FlashcardsActivity receives.
        ArrayList iconIds = new ArrayList();
        iconIds.add(Integer.valueOf(R.mipmap.icon_vegetables));
        iconIds.add(Integer.valueOf(R.mipmap.icon_fruit));
        iconIds.add(Integer.valueOf(R.mipmap.icon_animal));
        iconIds.add(Integer.valueOf(R.mipmap.icon_planet));
        iconIds.add(Integer.valueOf(R.mipmap.icon_food));
        iconIds.add(Integer.valueOf(R.mipmap.icon_farm_animal));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_rg_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_rg_list");
        // Span count 2 in a horizontal grid gives two rows, so the six icons fill three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        // The same list is passed both as icons and as data; the data items are what reach
        // convert.
        BaseQuickAdapter localItemAdapter = new RecognizeImageAdapter(iconIds, R.layout.item_recognize, iconIds);
        recyclerView.setAdapter(localItemAdapter);
        localItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The index is stored before showAd is called, so onShown reads the tapped
                // position.
                RecognizePicActivity.setSelectedIndex(RecognizePicActivity.this, position);
                RecognizePicActivity.showAdOf(RecognizePicActivity.this);
            }
        });
    }

    @Override
    protected void onShown() {
        super.onShown();
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Posting to the top bar runs the launch on the UI thread after the current
                // callback returns. The stored index and 0 are passed to
                // FlashcardsActivity.Companion.start.
                FlashcardsActivity.Companion.start(RecognizePicActivity.this, RecognizePicActivity.getSelectedIndex(RecognizePicActivity.this), 0);
            }
        });
    }

    /**
     * Memoizes findViewById per id in viewCache; ids that are not found are looked up again on
     * each call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
