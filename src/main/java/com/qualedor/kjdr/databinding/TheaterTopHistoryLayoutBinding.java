/*
 * Binds the recently watched strip: mapBindings walks the root into a three-slot array, and the
 * private constructor casts slots 1 and 2 to the strip's container and its list. It then tags the
 * root with this binding and marks it dirty, so NoVariableBinding's first pass clears the bit.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.kjdr.R;

/**
 * Data binding for theater_top_history_layout, the recently watched strip on top of the theater
 * page.
 */
public class TheaterTopHistoryLayoutBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_history, 1);
        sViewsWithIds.put(R.id.recycler_history, 2);
    }

    @NonNull
    public final LinearLayout layoutHistory;

    @NonNull
    public final RecyclerView recyclerHistory;

    public TheaterTopHistoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TheaterTopHistoryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.layoutHistory = (LinearLayout) bindings[1];
        this.recyclerHistory = (RecyclerView) bindings[2];
        // Clearing the layout's own tag first lets setRootTag store this binding on the root in
        // its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
