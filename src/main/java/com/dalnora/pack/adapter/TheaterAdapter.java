/*
 * Binds featured dramas into the theater item layout. A tap notifies an optional listener with the
 * item and its position, then opens the player for that drama's id. Callers outside the list can
 * read the first drama's id and the cover view of the row bound at position 0. The red-packet
 * views follow the global review flag on every bind.
 */
package com.dalnora.pack.adapter;

import android.view.View;

import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemTheaterLayoutBinding;
import image.ImageLoader;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class TheaterAdapter extends DataBoundAdapter<ItemTheaterLayoutBinding> {

    public List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList = new ArrayList<>();

    public TheaterAdapter(List<TheaterBean.DataDTO.ChoiceSkitsDTO> list) {
        super(R.layout.item_theater_layout);
        this.mList = list;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ItemTheaterLayoutBinding> holder, int position) {
        ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(), holder.binding.imageTehater,-1, -1);
        // A view holds a single click listener, so the handler set further down replaces this one
        // and is the one that runs.
        holder.binding.getRoot().setOnClickListener(v -> {
            clickListener.onItemClick(mList.get(position), position);
        });
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        holder.binding.textTotal.setText("已完结 | 共" + mList.get(position).getTotal() + "集");
        holder.binding.textRedPac2.setText(mList.get(position).getRed_count());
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
        // Only the row at position 0 stores its cover view, and the field keeps the latest such
        // view. It stays null until position 0 has been bound.
        if (position == 0){
            view = holder.binding.imageTehater;
        }
        // The listener is notified only if one is set, and the player is then started with the
        // drama's id in every case, so the listener cannot stop the navigation.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onItemClick(mList.get(position), position);
                }
                PlayVideoActivity.startAction(holder.binding.imageTehater.getContext(),mList.get(position).getTv_id());
            }
        });
    }

    /**
     * Returns the first drama's id, or an empty string for an empty list; the list must be
     * non-null here.
     */
    public String getDramaId(){
        if (mList.size() > 0){
            return mList.get(0).getTv_id();
        }
        return "";
    }

    /**
     * Cover view of the row at position 0, returned by getView.
     */
    public View view;
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    OnTheaterClickListener clickListener;
    public void setOnClickListener(OnTheaterClickListener listener){
        clickListener = listener;
    }
    public interface OnTheaterClickListener{
        void onItemClick(TheaterBean.DataDTO.ChoiceSkitsDTO choiceSkitsDTO, int pos);
    }

    public View getView(){
        return view;
    }
}
