/*
 * Data binding for a drama card holding a video player and four texts, with no variables.
 * mapBindings collects the root and five children into a six-slot array, and the private
 * constructor casts them into fields. invalidateAll then schedules a rebind that writes nothing to
 * the views.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalnora.pack.video.VideoPlayer2;
import com.qualedor.kjdr.R;

/**
 * Data binding for item_video, a drama card with its player.
 */
public class ItemVideoBinding extends NoVariableBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_des, 1);
        sViewsWithIds.put(R.id.text_num, 2);
        sViewsWithIds.put(R.id.text_red_pac, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        // The player's id is jz_video while its field is video; slot 5 links the two.
        sViewsWithIds.put(R.id.jz_video, 5);
    }

    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final TextView textDes;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textRedPac;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final VideoPlayer2 video;

    public ItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Unlike the other data bindings here, this one reads the root from slot 0 and keeps it as
        // layoutItem, so the root must be a ConstraintLayout.
        this.layoutItem = (ConstraintLayout) bindings[0];
        this.textDes = (TextView) bindings[1];
        this.textNum = (TextView) bindings[2];
        this.textRedPac = (TextView) bindings[3];
        this.textTitle = (TextView) bindings[4];
        this.video = (VideoPlayer2) bindings[5];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
