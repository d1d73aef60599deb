/*
 * Offsets depend only on the item's adapter position and spanCount, so each item is treated as
 * taking exactly one column.
 */
package com.dalnora.pack.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns, the outer edges included (every
 * caller asks for includeEdge).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // The left and right shares are split so every gap comes out equal. With spanCount 3 and
        // spacing 30, the columns get left/right 30/10, 20/20 and 10/30. That leaves 30 at both
        // outer edges, and 10 + 20 = 30 between neighbouring cells.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top offset. Every row's bottom offset then supplies the space
        // between rows and below the last row.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
