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
import learn.read.hone.b.TextListAdapter;
import learn.read.hone.c.GridSpacingDecoration;
import learn.read.hone.entity.MemeModel;

/**
 * Two-column grid of text items for one category, chosen by the "type" extra from 1 to 4.
 */
public class ShareActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TextListAdapter adapter;
    private List<String> items;

    @Override
    protected int getLayoutId()       {
        return R.layout.activity_share;
    }

    @Override
    protected void initView()
    {
        topBar.n().setOnClickListener(this::onBackClick);
        // The decoration's column count of 2 must stay equal to the grid's span count, or spacing
        // will not line up.
        list1.setLayoutManager(new GridLayoutManager(this.context, 2));
        list1.k(new GridSpacingDecoration(2, e_2.a(this.context, 15), e_2.a(this.context, 15)));
        int type = getIntent().getIntExtra("type",0);
        adapter = new TextListAdapter(null);
        // Only types 1 to 4 load a list; for any other value, items stays null and no data is
        // given to the adapter.
        switch (type) {
            case 1: {
                this.topBar.u("动物");
                items = MemeModel.getDatas();
                this.adapter.f(items);
                break;
            }
            case 2:
                this.topBar.u("数字");
                items = MemeModel.getDatas2();
                this.adapter.f(items);
                break;
            case 3:
                this.topBar.u("水果");
                items = MemeModel.getDatas3();
                this.adapter.f(items);
                break;
            case 4:
                this.topBar.u("交通工具");
                items = MemeModel.getDatas4();
                this.adapter.f(items);
                break;
        }
        list1.setAdapter(adapter);
        // The picker receives the same items list the adapter shows, so a clicked position indexes
        // the same entry in both.
        this.adapter.O((parent,view1,position)->{
            f.a.a.a picker = f.a.a.a.l();
            picker.F(context);
            picker.H(position);
            picker.G(items);
            picker.I(true);
            picker.J(true);
            picker.K();
        });


        initRefresh();
        // The second banner container is looked up by id rather than bound, and it must be a
        // ViewGroup.
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void initRefresh(){

        ClassicsHeader header = new ClassicsHeader(context);
        header.w(com.scwang.smartrefresh.layout.c.c.Scale);
        smartRefreshLayout.P(header);
        smartRefreshLayout.O(R.color.transparent,R.color.white);
        // The refresh handler reloads nothing.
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
