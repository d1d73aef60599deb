/*
 * Data binding for a history card with seven child views and no variables. mapBindings fills an
 * array whose slots follow sViewsWithIds, and the private constructor copies slots 1 to 7 into
 * typed fields. Then the root is tagged with this binding, and invalidateAll schedules a rebind
 * that only clears the dirty bit.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qualedor.kjdr.R;

/**
 * Data binding for item_theater_top_history_layout, a card of the recently watched strip.
 */
public class ItemTheaterTopHistoryLayoutBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_more, 1);
        sViewsWithIds.put(R.id.card_root, 2);
        sViewsWithIds.put(R.id.image_tehater, 3);
        sViewsWithIds.put(R.id.red_cl, 4);
        sViewsWithIds.put(R.id.text_looktonum, 5);
        sViewsWithIds.put(R.id.text_red_pac, 6);
        sViewsWithIds.put(R.id.text_title, 7);
    }

    @NonNull
    public final TextView cardMore;

    @NonNull
    public final ConstraintLayout cardRoot;

    @NonNull
    public final ImageView imageTehater;

    @NonNull
    public final LinearLayout redCl;

    @NonNull
    public final TextView textLooktonum;

    @NonNull
    public final TextView textRedPac;

    @NonNull
    public final TextView textTitle;

    public ItemTheaterTopHistoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 covers the root's slot 0 and the seven mapped ids; the constructor reads up to
        // index 7, so the length must stay at least 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemTheaterTopHistoryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are taken by position: slot n is whatever view mapBindings found for the id given
        // slot n above. For example, bindings[2] is card_root cast to ConstraintLayout.
        super(bindingComponent, root);
        this.cardMore = (TextView) bindings[1];
        this.cardRoot = (ConstraintLayout) bindings[2];
        this.imageTehater = (ImageView) bindings[3];
        this.redCl = (LinearLayout) bindings[4];
        this.textLooktonum = (TextView) bindings[5];
        this.textRedPac = (TextView) bindings[6];
        this.textTitle = (TextView) bindings[7];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
