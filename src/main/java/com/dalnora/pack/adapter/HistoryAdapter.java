/*
 * Binds watch-history entries into the theater item layout: cover image, title, total episode
 * count and red-packet count. A tap passes the entry itself to a listener. Each bind reads the
 * caller's list by reference and sets the red-packet views from the global review flag, so a
 * change to that flag shows as rows are rebound.
 */
package com.dalnora.pack.adapter;

import android.view.View;

import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemTheaterLayoutBinding;
import image.ImageLoader;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds watch-history items into the theater item layout. The red-packet views depend on
 * AppConfig.reviewMode.
 */
public class HistoryAdapter extends DataBoundAdapter<ItemTheaterLayoutBinding> {

    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount handles that case.
     */
    public List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mList = new ArrayList<>();

    public HistoryAdapter(List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> list) {
        super(R.layout.item_theater_layout);
        this.mList = list;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ItemTheaterLayoutBinding> holder, int position) {
        ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(), holder.binding.imageTehater,-1, -1);
        holder.binding.getRoot().setOnClickListener(v -> {
            clickListener.onItemClick(mList.get(position));
        });
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        // With a total of 12 this reads 已完结 | 共12集.
        holder.binding.textTotal.setText("已完结 | 共" + mList.get(position).getTotal() + "集");
        // Appending an empty string turns the count into text, whatever its type.
        holder.binding.textRedPac2.setText(mList.get(position).getRed_count() + "");
        // Review mode 1 hides all five red-packet views and any other value shows them; both
        // branches are needed because recycled holders keep the previous state.
        if (AppConfig.reviewMode == 1){
            holder.binding.viewBottom.setVisibility(View.GONE);
            holder.binding.viewHongbao.setVisibility(View.GONE);
            holder.binding.textRedPac1.setVisibility(View.GONE);
            holder.binding.textRedPac2.setVisibility(View.GONE);
            holder.binding.textRedPac3.setVisibility(View.GONE);
        }else{
            holder.binding.viewBottom.setVisibility(View.VISIBLE);
            holder.binding.viewHongbao.setVisibility(View.VISIBLE);
            holder.binding.textRedPac1.setVisibility(View.VISIBLE);
            holder.binding.textRedPac2.setVisibility(View.VISIBLE);
            holder.binding.textRedPac3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    /**
     * This must be set before any row is tapped, because the row handler calls it directly.
     */
    OnHistoryClickListener clickListener;
    public void setOnClickListener(OnHistoryClickListener listener){
        clickListener = listener;
    }
    public interface OnHistoryClickListener {
        void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO historySkitsDTO);
    }

}
