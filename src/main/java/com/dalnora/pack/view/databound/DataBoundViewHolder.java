package com.dalnora.pack.view.databound;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that keeps the data binding of its item view.
 */
public class DataBoundViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public DataBoundViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
