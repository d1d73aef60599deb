/*
 * Supplies the concrete binding for pop_coutinue. A static table assigns each child id a slot.
 * mapBindings fills a 12-slot array from the view tree, and the constructor passes those slots, in
 * parameter order, to PopCoutinueBinding. No variables or observed fields are declared. Rebinding
 * therefore only moves a dirty-flag word: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it. Access to the word is synchronized on the instance.
 */
package com.qualedor.kjdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualedor.kjdr.R;

public class PopCoutinueBindingImpl extends PopCoutinueBinding {

    /**
     * Null because the layout contains no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 11 view ids to slots 1 to 11. Slot 0 is left for the top-level view, which gives
        // the array length of 12 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualedor.kjdr.R.id.icon_close, 1);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.layout_pop, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.view_hongbao, 4);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.text_red_pac_1, 5);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.text_red_pac_2, 6);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.text_red_pac_3, 7);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.view_bottom, 8);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.text_title, 9);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.text_num, 10);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.play, 11);
    }

    public PopCoutinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root and fills a 12-element array, placing each found view at the slot its id maps
        // to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopCoutinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above, not field order. For example, R.id.image maps to 3, so
        // image receives bindings[3], while layoutPop receives bindings[2].
        super(bindingComponent, root, 0
            , (com.dalnora.pack.view.DragView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag used to find the top-level view during mapping.
        this.cardDrag.setTag(null);
        // Tags root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so nothing triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
