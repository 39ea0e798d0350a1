/*
 * Lists strings in the item_tab layout and applies the typeface set through setTypeface2 to each
 * row's text view.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import learn.read.hone.R;

public class Text2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Typeface typeface;
    private QMUIAlphaTextView textView;

    public Text2Adapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // textView only keeps the row bound last. The typeface is read at bind time, so a change
        // reaches only rows bound afterwards.
        textView = helper.getView(R.id.text);
        textView.setTypeface(this.typeface);
        textView.setText(item);
    }

    public void setTypeface2(Typeface typeface) {

        this.typeface = typeface;
    }
}
