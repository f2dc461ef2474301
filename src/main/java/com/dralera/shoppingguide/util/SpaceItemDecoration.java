package com.dralera.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between goods items. The type code picks the layout: 10010 is a single-column list,
 * 10001, 10003 and 10006 are two-column grids. space is in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int TYPE_LIST = 10010;
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // dp converts to px by truncation: 5 dp at density 1.5 gives 7 px.
        int px = (int) (space * view.getResources().getDisplayMetrics().density);
        // Any type other than 10010 takes the grid branch.
        if (type == TYPE_LIST) {
            // List: space below each item.
            outRect.set(0, 0, 0, px);
        } else {
            // Grid: half the space on each side, the full space below.
            outRect.set(px / 2, 0, px / 2, px);
        }
    }
}
