/*
 * Lists poetry entries from PoetryDao in a three-column grid and opens WriteTypeActivity for the
 * tapped entry, passing it as the "type" extra. Which slice of poems is shown depends on the int
 * extra "type" and the string extra "mtype". rv and topBar are filled in by
 * MoreActivity_ViewBinding.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import learn.read.hone.R;

import tai.mengzhu.circle.util.PoetryDao;
import learn.read.hone.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;
import tai.mengzhu.circle.entity.JIChubModel;

public class MoreActivity extends AdActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private MoreAdapter adapter;


    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item is read from whichever adapter instance was finally attached in init.
        JIChubModel jiChubModel = adapter.getItem(position);
        Intent intent = new Intent(MoreActivity.this, WriteTypeActivity.class);
        intent.putExtra("type", jiChubModel);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_moer_activity;
    }

    @Override
    protected void init() {
        topBar.setTitle("更多");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        int type = getIntent().getIntExtra("type", 0);
        String mType = getIntent().getStringExtra("mtype");
        adapter = new MoreAdapter(null);
        // A type of 1 picks the earlier slices, and any other value, including the default 0,
        // picks the later ones. subList's end index is exclusive, so queryAll().subList(21,100)
        // shows entries 21 through 99, 79 in all. Each list must reach the end index or subList
        // throws IndexOutOfBoundsException.
        if (type == 1) {
            if(mType.equals("全部")){
                adapter.setList(PoetryDao.queryAll().subList(21,100));

            }else if(mType.equals("元代")){
                adapter.setList(PoetryDao.queryByDynasty(mType).subList(21,28 ));

            }else{
                // Any other dynasty replaces the empty adapter created above with a new one built
                // on the slice.
                adapter = new MoreAdapter(PoetryDao.queryByDynasty(mType).subList(21,35 ));
            }
        } else {
            if(mType.equals("全部")){
                adapter.setList(PoetryDao.queryAll().subList(101,200));
            }else if(mType.equals("元代")){
                adapter.setList(PoetryDao.queryByDynasty(mType).subList(29,36));
            }else{
                adapter = new MoreAdapter(PoetryDao.queryByDynasty(mType).subList(36,57));
            }
        }
        // This runs after the branch, so whichever adapter instance exists gets both the
        // RecyclerView and the click listener.
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }
}
