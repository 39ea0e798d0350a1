/*
 * Fills the item_txt row's text view with each poem's title; the poem's other fields are not shown
 * in the list.
 */
package learn.read.hone.b;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import learn.read.hone.R;
import learn.read.hone.entity.GushiModel;

/**
 * Poems by title.
 */
public class GushiListAdapter extends BaseQuickAdapter<GushiModel, BaseViewHolder> {

    public GushiListAdapter(List<GushiModel> data) {
        // The given list becomes the adapter's data, with item_txt for every row.
        super(R.layout.item_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GushiModel item) {
        holder.setText(R.id.text, item.getTitle());
    }
}
