/*
 * Data binding for a drama cell with eight child views and no variables. The public constructor
 * asks mapBindings to collect views into an array by the slot numbers in sViewsWithIds, then the
 * private constructor casts each slot into a field by position. Afterwards it tags the root with
 * this binding and calls invalidateAll, whose rebind only clears the dirty bit. View contents are
 * therefore set by callers through the fields.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualedor.kjdr.R;
import com.zhxh.ximageviewlib.RatioImageView;

/**
 * Data binding for item_theater_layout, a drama cell of the theater grid and of the history list.
 */
public class ItemTheaterLayoutBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor casts, or a field gets
        // the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.image_tehater, 1);
        sViewsWithIds.put(R.id.text_red_pac_1, 2);
        sViewsWithIds.put(R.id.text_red_pac_2, 3);
        sViewsWithIds.put(R.id.text_red_pac_3, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_total, 6);
        sViewsWithIds.put(R.id.view_bottom, 7);
        sViewsWithIds.put(R.id.view_hongbao, 8);
    }

    @NonNull
    public final RatioImageView imageTehater;

    @NonNull
    public final TextView textRedPac1;

    @NonNull
    public final TextView textRedPac2;

    @NonNull
    public final TextView textRedPac3;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final ImageView viewHongbao;

    public ItemTheaterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 for the root plus the eight ids mapped above. Slot 0 is
        // not read into a field; the root stays available from the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemTheaterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.imageTehater = (RatioImageView) bindings[1];
        this.textRedPac1 = (TextView) bindings[2];
        this.textRedPac2 = (TextView) bindings[3];
        this.textRedPac3 = (TextView) bindings[4];
        this.textTitle = (TextView) bindings[5];
        this.textTotal = (TextView) bindings[6];
        this.viewBottom = (View) bindings[7];
        this.viewHongbao = (ImageView) bindings[8];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
