/*
 * Shows one category of GushiModel entries in a two-column grid. All entries are loaded from
 * ArticleRepository, and an int extra picks a fixed index range and sets the title. Tapping an
 * entry opens ArticleDetailActivity for it. A refresh header only animates, and banners load
 * through AdActivity.
 */
package learn.read.hone.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.b.GushiListAdapter;
import learn.read.hone.c.GridSpacingDecoration;
import learn.read.hone.data.ArticleRepository;
import learn.read.hone.entity.GushiModel;

public class TypeActivity extends AdActivity {
    @BindView(R.id.bannerView)FrameLayout bannerView;
    @BindView(R.id.topbar)QMUITopBarLayout topBar;
    @BindView(R.id.list)RecyclerView list1;
    @BindView(R.id.smartRefreshLayout)SmartRefreshLayout smartRefreshLayout;

    /**
     * Last tapped entry, kept so the click handler can pass it on; nothing else in this class
     * reads it.
     */
    private GushiModel selectedModel;

    @Override
    protected int getLayoutId()       {
        return R.layout.activity_type;
    }

    private GushiListAdapter adapter;

    @Override
    protected void init()
    {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The subList ranges below index into this full list, so it must hold at least 302 entries
        // for type 4, or subList throws IndexOutOfBoundsException.
        List<GushiModel> items = ArticleRepository.getAll();
        list1.setLayoutManager(new GridLayoutManager(this.context, 2));
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(this.context, 15), QMUIDisplayHelper.dp2px(this.context, 15)));
        int type = getIntent().getIntExtra("type",0);
        adapter = new GushiListAdapter(null);
        // Ranges are half-open views backed by items: type 1 shows indices 0–74 (75 items), type 3
        // shows 75–149, type 2 shows 160–229 (70 items) and type 4 shows 248–301 (54 items).
        // Indices 150–159 and 230–247 are not shown here, and any other type leaves the list
        // empty.
        switch (type) {
            case 1:
                this.topBar.setTitle("叙事");
                this.adapter.setList(items.subList(0,75));
                break;
            case 2:
                this.topBar.setTitle("抒情");
                this.adapter.setList(items.subList(160,230));
                break;
            case 3:
                this.topBar.setTitle("送别");
                this.adapter.setList(items.subList(75,150));
                break;
            case 4:
                this.topBar.setTitle("边塞");
                this.adapter.setList(items.subList(248,302));
                break;
        }
        list1.setAdapter(adapter);
        this.adapter.setOnItemClickListener((parent,view1,position)->{
            // The item is read from the adapter, so the position matches the slice shown rather
            // than the full list.
            selectedModel = adapter.getItem(position);
            ArticleDetailActivity.startWithGushiModel(context,selectedModel);
        });

        initRefresh();
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initRefresh(){

        ClassicsHeader header = new ClassicsHeader(context);
        header.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(header);
        // Transparent primary color with a black accent for the header.
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent,R.color.black);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Finishes at once without reloading, so the pull gesture is only visual.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void onBackClick(View v){
        finish();
    }
}
