/*
 * Lists one of four fixed text collections in a two-column grid, picked by an int extra that also
 * sets the title. Tapping an entry hands the tapped index and the whole list to an f.a.a.a
 * instance. A pull-to-refresh header only animates, and banner ads are loaded through the
 * inherited loadBanner.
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
import learn.read.hone.b.TextListAdapter;
import learn.read.hone.c.GridSpacingDecoration;
import learn.read.hone.entity.MemeModel;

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
    /**
     * Same list that is given to the adapter; the click handler passes it on, so the tapped
     * position indexes the same entries. It stays null when the type matches no case.
     */
    private List<String> items;

    @Override
    protected int getLayoutId()       {
        return R.layout.activity_share;
    }

    @Override
    protected void init()
    {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Both spacing arguments are 15dp converted to pixels for the current screen density.
        list1.setLayoutManager(new GridLayoutManager(this.context, 2));
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(this.context, 15), QMUIDisplayHelper.dp2px(this.context, 15)));
        int type = getIntent().getIntExtra("type",0);
        adapter = new TextListAdapter(null);
        // Types 1 to 4 each choose a MemeModel data set. Any other value, including the default 0,
        // leaves the adapter empty and items null.
        switch (type) {
            case 1: {
                this.topBar.setTitle("动物");
                items = MemeModel.getDatas();
                this.adapter.setList(items);
                break;
            }
            case 2:
                this.topBar.setTitle("数字");
                items = MemeModel.getDatas2();
                this.adapter.setList(items);
                break;
            case 3:
                this.topBar.setTitle("水果");
                items = MemeModel.getDatas3();
                this.adapter.setList(items);
                break;
            case 4:
                this.topBar.setTitle("交通工具");
                items = MemeModel.getDatas4();
                this.adapter.setList(items);
                break;
        }
        list1.setAdapter(adapter);
        // The position comes from the adapter, which holds items, so it is a valid index into the
        // list passed below.
        this.adapter.setOnItemClickListener((parent,view1,position)->{
            f.a.a.a picker = f.a.a.a.l();
            picker.F(context);
            picker.H(position);
            picker.G(items);
            picker.I(true);
            picker.J(true);
            picker.K();
        });


        initRefresh();
        // Both banner containers from the layout are passed to the AdActivity loader.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initRefresh(){

        ClassicsHeader header = new ClassicsHeader(context);
        header.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(header);
        // Transparent primary color with a white accent for the header.
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent,R.color.white);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Nothing is reloaded; the refresh finishes at once, so the pull gesture only
                // shows the header.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    private void onBackClick(View v){
        finish();
    }
}
