/*
 * Shows each JIChubModel as its title in the item_jichu layout. The list is supplied later through
 * the base adapter, because the constructor passes none.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import learn.read.hone.R;

import tai.mengzhu.circle.entity.JIChubModel;

public class JiChuAdapter extends BaseQuickAdapter<JIChubModel, BaseViewHolder> {
    public JiChuAdapter() {
        super(R.layout.item_jichu);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, JIChubModel item) {
        holder.setText(R.id.tv, item.getTitle());
    }
}
