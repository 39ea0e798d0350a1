package learn.read.hone.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.h_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import g.d.a.o.e_2;

import java.util.List;

import learn.read.hone.R;
import learn.read.hone.ad.AdActivity;
import learn.read.hone.b.GushiListAdapter;
import learn.read.hone.c.GridSpacingDecoration;
import learn.read.hone.d.ArticleRepository;
import learn.read.hone.entity.GushiModel;

public class TypeActivity extends AdActivity {
    @BindView(R.id.bannerView)FrameLayout bannerView;
    @BindView(R.id.topbar)QMUITopBarLayout topBar;
    @BindView(R.id.list)RecyclerView list1;
    @BindView(R.id.smartRefreshLayout)SmartRefreshLayout smartRefreshLayout;

    private GushiModel selectedModel;

    @Override
    protected int getLayoutId()       {
        return R.layout.activity_type;
    }

    private GushiListAdapter adapter;

    @Override
    protected void initView()
    {
        topBar.n().setOnClickListener(this::onBackClick);
        // The repository must hold at least 302 items, or a subList call throws. Ends are
        // exclusive, so type 4 shows 54 items (indices 248 to 301). Indices 150 to 159 and 230 to
        // 247 belong to no type.
        List<GushiModel> items = ArticleRepository.getAll();
        list1.setLayoutManager(new GridLayoutManager(this.context, 2));
        list1.k(new GridSpacingDecoration(2, e_2.a(this.context, 15), e_2.a(this.context, 15)));
        int type = getIntent().getIntExtra("type",0);
        // Types outside 1 to 4 give the adapter no data.
        adapter = new GushiListAdapter(null);
        switch (type) {
            case 1:
                this.topBar.u("叙事");
                this.adapter.f(items.subList(0,75));
                break;
            case 2:
                this.topBar.u("抒情");
                this.adapter.f(items.subList(160,230));
                break;
            case 3:
                this.topBar.u("送别");
                this.adapter.f(items.subList(75,150));
                break;
            case 4:
                this.topBar.u("边塞");
                this.adapter.f(items.subList(248,302));
                break;
        }
        list1.setAdapter(adapter);
        // The clicked model is stored in selectedModel and passed on to the detail screen.
        this.adapter.O((parent,view1,position)->{
            selectedModel = (GushiModel)adapter.x(position);
            ArticleDetailActivity.start(context,selectedModel);
        });

        initRefresh();
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void initRefresh(){

        ClassicsHeader header = new ClassicsHeader(context);
        header.w(com.scwang.smartrefresh.layout.c.c.Scale);
        smartRefreshLayout.P(header);
        smartRefreshLayout.O(R.color.transparent,R.color.black);
        smartRefreshLayout.M(new com.scwang.smartrefresh.layout.f.c() {
            @Override
            public void b(h_2 refreshlayout) {
                smartRefreshLayout.z();
            }
        });
    }

    private void onBackClick(View v){
        finish();
    }
}
