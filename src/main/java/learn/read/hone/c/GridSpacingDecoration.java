/*
 * Gives every column of a grid the same width: the horizontal gap is split between each item's
 * left and right offsets by its column. The vertical gap goes under every item and above the first
 * row.
 */
package learn.read.hone.c;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing in a grid of spanCount columns: hSpacing between and beside columns, vSpacing
 * between and around rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpacingDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // For spanCount 3 and hSpacing 30, left/right come out as 30/10, 20/20 and 10/30. That
        // gives 30 at both edges and 10+20 = 30 between neighbouring columns, while each column
        // loses 40 in total.
        outRect.left = hSpacing - column * hSpacing / spanCount;
        outRect.right = (column + 1) * hSpacing / spanCount;
        // Only the first row gets a top offset, because every later row's top gap comes from the
        // bottom offset of the row above.
        if (position < spanCount) {
            outRect.top = vSpacing;
        }
        outRect.bottom = vSpacing;
    }
}
