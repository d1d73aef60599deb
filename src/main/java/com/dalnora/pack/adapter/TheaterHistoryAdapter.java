/*
 * Binds recent watch history into cards showing the cover, title, episode watched up to and
 * pending red-packet count. Taps on a card or on its more button go to one listener through two
 * callbacks. The more button appears only on the row at position 2, so with fewer than three items
 * it never shows.
 */
package com.dalnora.pack.adapter;

import android.view.View;

import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemTheaterTopHistoryLayoutBinding;
import image.ImageLoader;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class TheaterHistoryAdapter extends DataBoundAdapter<ItemTheaterTopHistoryLayoutBinding> {

    private List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mList = new ArrayList<>();

    public TheaterHistoryAdapter(List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> list) {
        super(R.layout.item_theater_top_history_layout);
        this.mList = list;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ItemTheaterTopHistoryLayoutBinding> holder, int position) {
        ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(), holder.binding.imageTehater,-1, -1);
        // With a play count of 5 this reads 观看至5集.
        holder.binding.textLooktonum.setText("观看至"+ mList.get(position).getPlay_count() + "集");
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        // Review mode 1 hides the red-packet block. The text below is still set, so the block is
        // filled if the flag later changes.
        if (AppConfig.reviewMode == 1){
            holder.binding.redCl.setVisibility(View.GONE);
        }else{
            holder.binding.redCl.setVisibility(View.VISIBLE);
        }
        holder.binding.textRedPac.setText("还有"+ mList.get(position).getRed_count()+"个红包待领取");
        // The listener must be set before any tap. A card tap passes its entry, while a
        // more-button tap passes nothing.
        holder.binding.cardRoot.setOnClickListener(v -> {
            clickListener.onItemClick(mList.get(position));
        });

        holder.binding.cardMore.setOnClickListener(v -> {
            clickListener.onMoreClick();
        });
        // Position 2 is the third row. The else branch resets the button on recycled holders.
        if (position == 2){
            holder.binding.cardMore.setVisibility(View.VISIBLE);
        }else{
            holder.binding.cardMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    OnTheaterHistoryClickListener clickListener;
    public void setOnClickListener(OnTheaterHistoryClickListener listener){
        clickListener = listener;
    }
    public interface OnTheaterHistoryClickListener{
        void onMoreClick();

        void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO historySkitsDTO);
    }

}
