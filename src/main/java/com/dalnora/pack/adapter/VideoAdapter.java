/*
 * Binds featured dramas into rows that each hold a video player, along with the title,
 * description, red-packet count and episode total. A tap on a row opens the player screen for that
 * drama. Each bind builds the stream URL from the drama's prefix and play count and sets it up
 * under one quality label with the ijk media player class. Playback begins only when a caller
 * invokes startVideo with the list and a position, which looks up the holder currently shown
 * there.
 */
package com.dalnora.pack.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemVideoBinding;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoAdapter extends DataBoundAdapter<ItemVideoBinding> {

    public List<TheaterBean.DataDTO.ChoiceSkitsDTO> mlist = new ArrayList<>();

    public VideoAdapter(List<TheaterBean.DataDTO.ChoiceSkitsDTO> list) {
        super(R.layout.item_video);
        this.mlist = list;
        // This is called on the player class rather than an instance, so the fill-and-crop display
        // type is set once when the adapter is built.
        JZIjkMediaPlayer.setType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
    }

    public DataBoundViewHolder<ItemVideoBinding> mHolder;
    @Override
    public void bindItem(DataBoundViewHolder<ItemVideoBinding> holder, int position) {
        // Only the most recently bound holder is kept here; it may be a prefetched or off-screen
        // row, so startVideo looks up the row shown at its position instead.
        mHolder = holder;
        holder.binding.textDes.setText(mlist.get(position).getDesc());
        holder.binding.textTitle.setText(mlist.get(position).getTitle());
        holder.binding.textRedPac.setText("还有"+ mlist.get(position).getRed_count()+"个红包待领取");
        holder.binding.textNum.setText("已完结 | 共" + mlist.get(position).getTotal() + "集");
        // the URL prefix carries a "%%" placeholder that is filled with the play count
        String url = mlist.get(position).getUrl_prefix().replace("%%",mlist.get(position).getPlay_count()+"");
        // A second setup below passes the same URL as a data source, together with the player
        // class to use.
        holder.binding.video.setUp(url,"",0);
        holder.binding.video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(holder.binding.video.getContext(), mlist.get(position).getCover_image(), holder.binding.video.posterImageView,-1, -1);

        // Jzvd takes its sources as a map from label to URL. This one has a single entry for the
        // built URL.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("高清", url);
        JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
        holder.binding.video.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
        // The listener is notified if one is set, and the player screen is then opened for the
        // drama's id in every case.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onItemClick(mlist.get(position), position);
                }
                PlayVideoActivity.startAction(holder.binding.layoutItem.getContext(),mlist.get(position).getTv_id());
            }
        });
    }


    /**
     * Starts the player of the row that the list shows at that position; a row that is not on
     * screen starts nothing.
     */
    public void startVideo(RecyclerView list, int position){
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) ((DataBoundViewHolder<ItemVideoBinding>) holder).binding.video.startVideo();
    }



    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read directly.
        return mlist.size();
    }
    OnVideoClickListener clickListener;
    public void setOnClickListener(OnVideoClickListener listener){
        clickListener = listener;
    }
    public interface OnVideoClickListener {
        void onItemClick(TheaterBean.DataDTO.ChoiceSkitsDTO choiceSkitsDTO, int pos);
    }
}
