/*
 * Inflates every row from the one layout id given at construction into a data binding and wraps it
 * in a holder. On each bind it lets the subclass fill the row, then flushes the binding.
 */
package com.dalnora.pack.view.databound;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose items are one data-binding layout. Subclasses fill each item in
 * bindItem.
 */
public abstract class DataBoundAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<B>> {

    private final int layoutRes;

    public DataBoundAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    public DataBoundViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here; the RecyclerView adds it itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<B> holder, int position) {
        bindItem(holder, position);
        // Flushing right after bindItem applies pending binding changes before the row is measured
        // and drawn, not on the next frame.
        holder.binding.executePendingBindings();
    }

    public abstract void bindItem(DataBoundViewHolder<B> holder, int position);
}
