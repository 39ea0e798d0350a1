/*
 * Third tab, which lists articles from ArticleRepository in a RecyclerView inside a
 * pull-to-refresh layout. Tapping a row stores that row's DataModel in selectedArticle and calls
 * showAdOrProceed. proceedAfterAd posts to the list, opens ArticleDetailActivity with the stored
 * item if there is one, and clears it. Refreshing only ends the spinner and does not reload data.
 */
package learn.read.hone.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import learn.read.hone.R;
import learn.read.hone.activty.ArticleDetailActivity;
import learn.read.hone.ad.AdFragment;
import learn.read.hone.adapter.ArticleAdapter;
import learn.read.hone.data.ArticleRepository;
import learn.read.hone.entity.DataModel;

public class Tab3Frament extends AdFragment {

    private ArticleAdapter adapter;

    @BindView(R.id.list1)
    RecyclerView list;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DataModel selectedArticle;

    private void initRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.white); //设置主题颜色
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新完成
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    protected void initViews() {
        List<DataModel> articles = ArticleRepository.getArticles();
        // Shows the items from index 10 to the end. The repository must return at least 10 items,
        // or subList throws IndexOutOfBoundsException; with 25 articles, for example, the list
        // shows 15.
        adapter = new ArticleAdapter(articles.subList(10,
                articles.size()));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        initRefreshLayout();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the callback parameter; both refer to the same
        // ArticleAdapter here.
        selectedArticle = this.adapter.getItem(position);
        showAdOrProceed();
    }

    @Override
    protected void proceedAfterAd() {
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                    ArticleDetailActivity.startWithDataModel(getContext(), selectedArticle);
                }
                selectedArticle = null;
            }
        });
    }
}
