package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An adapter with one checked item.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int baseCheckPosition = 0;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

    /**
     * Checks position and redraws the old and the new item; returns whether the check moved.
     */
    public boolean updateCheckPosition(int position) {
        if (position == baseCheckPosition) {
            return false;
        }
        int old = baseCheckPosition;
        baseCheckPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }
}
