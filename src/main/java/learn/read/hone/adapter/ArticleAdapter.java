/*
 * Fills the item_txt row's text view with each article's title; the HTML content is not bound.
 */
package learn.read.hone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import learn.read.hone.R;
import learn.read.hone.entity.DataModel;

/**
 * Articles by title.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter(List<DataModel> data) {
        // The given list becomes the adapter's data, and every row uses the same one-line layout.
        super(R.layout.item_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.text, item.getTitle());
    }
}
