/*
 * Binds the watch history page's layout: the public constructor has mapBindings walk the root into
 * a four-slot array, and the private one casts slots 1 to 3 to the refresh layout, title bar and
 * list. It then tags the root with this binding and marks it dirty once, so the first pass of
 * NoVariableBinding only clears that bit.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding for activity_history_layout, the watch history page.
 */
public class ActivityHistoryLayoutBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_smart, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.recycler_main, 3);
    }

    @NonNull
    public final SmartRefreshLayout layoutSmart;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView recyclerMain;

    public ActivityHistoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ids mapped above, and it must grow with any id
        // added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityHistoryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.layoutSmart = (SmartRefreshLayout) bindings[1];
        this.layoutTitle = (LinearLayout) bindings[2];
        this.recyclerMain = (RecyclerView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
