/*
 * Binds one channel tab of the theater page: mapBindings fills a two-slot array from the root, and
 * the private constructor casts the root and the title text out of it. It then tags the root with
 * this binding and marks it dirty for a single clearing pass.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualedor.kjdr.R;

/**
 * Data binding for item_channel_layout, one channel tab of the theater page.
 */
public class ItemChannelLayoutBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
    }

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView textTitle;

    public ItemChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemChannelLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root view itself, so this layout's root must be a LinearLayout or the cast
        // fails.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.textTitle = (TextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
