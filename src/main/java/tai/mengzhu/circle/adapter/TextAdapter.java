/*
 * Lists strings in the item_txt layout and applies the typeface set through setTypeface3 to each
 * row's text view.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import learn.read.hone.R;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Typeface typeface;
    private QMUIAlphaTextView textView;

    public TextAdapter() {
        super(R.layout.item_txt);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The typeface field is read at bind time, so setTypeface3 affects only rows bound later.
        // textView holds just the last bound row's view.
        textView = helper.getView(R.id.text);
        textView.setTypeface(this.typeface);
        textView.setText(item);
    }

    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
    }
}
