/*
 * Spaces grid items evenly. Each item gets a margin on its right and bottom, the first row also
 * gets one on top, and the first column also gets one on the left, so outer edges and inner gaps
 * are all one margin wide.
 */
package com.syvara.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewMargin extends RecyclerView.ItemDecoration {
    private int margin;

    private final int columns;

    public RecyclerViewMargin(@IntRange(from = 0) int margin, @IntRange(from = 0) int columns) {

        this.margin = margin;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position, not the adapter position, decides the row and column.
        int position = parent.getChildLayoutPosition(view);

        outRect.right = margin;
        outRect.bottom = margin;


        // With columns = 3, positions 0 to 2 get a top margin and positions 0, 3 and 6 get a left
        // margin, while position 4 gets only right and bottom.
        if (position < columns) {
            outRect.top = margin;
        }

        if (position % columns == 0) {
            outRect.left = margin;
        }
    }
}
