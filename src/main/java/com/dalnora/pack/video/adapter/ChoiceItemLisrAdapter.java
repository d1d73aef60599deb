/*
 * Binds VideoPlayData rows into data-bound video cells for a growing grid. setChoiceDataList
 * appends each page to the one backing list. bindItem fills the texts, cover and player source for
 * a position, then wires the tap to the player screen by series id. The autoplay flag is read at
 * bind time, so changing it only affects cells bound afterward.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;

import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ItemVideoBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import config.AppConfig;
import image.ImageLoader;

/**
 * Grid of choice skits, each a video cell set up at its current episode. Pages handed in are
 * appended; in review mode the red-packet line is hidden; with autoplay on, the first cell starts playing when bound. A tap opens the player.
 */
public class ChoiceItemLisrAdapter extends DataBoundAdapter<ItemVideoBinding> {
    private final Context context;
    private final List<VideoPlayData> list = new ArrayList<>();
    private boolean autoPlay = true;

    public ChoiceItemLisrAdapter(Context context) {
        super(R.layout.item_video);
        this.context = context;
    }

    public void setChoiceDataList(List<VideoPlayData> data) {
        int start = list.size();
        list.addAll(data);
        // Only the new range is announced, so cells already bound keep their state; 10 held rows
        // plus a page of 5 inserts positions 10 to 14.
        notifyItemRangeInserted(start, data.size());
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ItemVideoBinding> holder, int position) {
        VideoPlayData item = list.get(position);
        holder.binding.textTitle.setText(item.getTitle());
        holder.binding.textDes.setText(item.getDesc());
        holder.binding.textNum.setText("已完结 | 共" + item.getTotal() + "集");
        holder.binding.textRedPac.setText("还有" + item.getRed_count() + "个红包待领取");
        holder.binding.textRedPac.setVisibility(AppConfig.reviewMode == 1 ? View.GONE : View.VISIBLE);
        holder.binding.video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(context, item.getCover_image(), holder.binding.video.posterImageView, -1, -1);
        LinkedHashMap<String, String> urls = new LinkedHashMap<>();
        // The episode address is the prefix with every "%%" replaced by the play count; a prefix
        // ending "ep%%.mp4" with play count 3 gives "ep3.mp4".
        urls.put("高清", item.getUrl_prefix().replace("%%", "" + item.getPlay_count()));
        holder.binding.video.setUp(new JZDataSource(urls, ""), 0, JZIjkMediaPlayer.class);
        // Only the cell at position 0 starts itself, and it starts again whenever that position is
        // bound anew.
        if (autoPlay && position == 0) {
            holder.binding.video.startVideo();
        }
        holder.binding.layoutItem.setOnClickListener(v -> PlayVideoActivity.startAction(context, item.getTv_id()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
