/*
 * Supplies the concrete binding for reward_cash_toast. A static table gives three child ids slots
 * 1 to 3. mapBindings fills a 4-slot array, with slot 0 reserved for the top-level view. The
 * constructor hands those slots to RewardCashToastBinding. With no variables declared, rebinding
 * only sets, tests and clears a synchronized dirty-flag word.
 */
package com.qualedor.kjdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RewardCashToastBindingImpl extends RewardCashToastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is not in the table; it holds the top-level view, which makes 4 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualedor.kjdr.R.id.reward_cash_toast_title, 1);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.iv_cash_icon, 2);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.tv_toast_cash, 3);
    }

    public RewardCashToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RewardCashToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table. For example, iv_cash_icon maps to 2, so ivCashIcon
        // receives bindings[2], and the root LinearLayout at slot 0 becomes rewardToastView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tag on the top-level view.
        this.rewardToastView.setTag(null);
        // Associates root with this binding for later lookups on the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to track per variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so only the pending state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
