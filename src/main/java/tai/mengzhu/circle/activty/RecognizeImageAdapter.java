/*
 * Shows a list of drawable resource ids as images, one per cell, by setting each id on the
 * item_img view.
 */
package tai.mengzhu.circle.activty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import learn.read.hone.R;

public final class RecognizeImageAdapter extends BaseQuickAdapter {
    RecognizeImageAdapter(ArrayList icons, int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindImage(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        baseViewHolder.setImageResource(R.id.item_img, i);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Each data item must be a Number whose int value is the resource id; an item of any other
        // type throws ClassCastException.
        bindImage(baseViewHolder, ((Number) obj).intValue());
    }
}
