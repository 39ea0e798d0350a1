/*
 * Shows each JIChubModel as its title in the item_jichu layout, with the initial list handed to
 * the base adapter at construction. That list may be null.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import learn.read.hone.R;

import tai.mengzhu.circle.entity.JIChubModel;

public class MoreAdapter extends BaseQuickAdapter<JIChubModel, BaseViewHolder> {
    public MoreAdapter(@Nullable List<JIChubModel> data) {
        super(R.layout.item_jichu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JIChubModel item) {
        holder.setText(R.id.tv, item.getTitle());
    }
}
