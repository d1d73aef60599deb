package com.dalnora.pack.video.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one page of the episode pagers.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setUpView(T item, int position, RecyclerView.Adapter adapter);
}
