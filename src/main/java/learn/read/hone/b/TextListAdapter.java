/*
 * Shows each string of the list as it stands in the single text view of item_txt.
 */
package learn.read.hone.b;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import learn.read.hone.R;

/**
 * A list of words, one per item.
 */
public class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextListAdapter(List<String> data) {
        super(R.layout.item_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The string itself is the row's text, with no formatting.
        holder.setText(R.id.text, item);
    }
}
