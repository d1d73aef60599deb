package com.qualedor.kjdr.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data bindings whose layouts have no variables or expressions: one dirty bit, and
 * executeBindings only clears it. Each subclass stands for both the abstract binding and its Impl.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected NoVariableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough: there are no variables or expressions.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
