/*
 * Shows each channel's name as a row, styling the selected one with a bottom line drawable and
 * larger text, and passes the tapped row's position to a listener. The caller's list is held by
 * reference and read on every bind, so a selection change shows once the rows are rebound.
 * setOnClickListenerL must be called before any row is tapped.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dalnora.pack.bean.ChannelBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemChannelLayoutBinding;

import java.util.List;

public class ChannelAdapter extends DataBoundAdapter<ItemChannelLayoutBinding> {


    private List<ChannelBean.DataDTO.DataChannel> mList;

    public ChannelAdapter(List<ChannelBean.DataDTO.DataChannel> list) {
        super(R.layout.item_channel_layout);
        this.mList = list;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ItemChannelLayoutBinding> holder, int position) {
        holder.binding.textTitle.setText(mList.get(position).getName());
        // Both branches set every styled attribute because a recycled holder keeps what its
        // previous row left: a selected row gets the drawable under its text at size 16, and an
        // unselected one clears it at size 14.
        if(mList.get(position).isSelect()){
            holder.binding.textTitle.setTextColor(Color.parseColor("#000000"));
            Drawable drawable = holder.binding.textTitle.getResources().getDrawable(R.drawable.ic_channel_line);
            holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            holder.binding.textTitle.setTextSize(16);
        }else{
            holder.binding.textTitle.setTextColor(Color.parseColor("#000000"));
            holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.binding.textTitle.setTextSize(14);
        }
        // The position is captured at bind time, and that value is what the listener receives.
        holder.binding.layoutRoot.setOnClickListener(v -> {
            iOnClickListener.onClick(position);
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }
    ChannelClickListener iOnClickListener;
    public void setOnClickListenerL(ChannelClickListener listener){
        iOnClickListener = listener;
    }

    public interface ChannelClickListener{
        public void onClick(int pos);
    }
}
