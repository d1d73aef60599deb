/*
 * Shows search results as a RecyclerView list in which every row is a HotTextHolder inflated from
 * layout_video_text. setDataList copies results into the adapter's list and refreshes.
 * onBindViewHolder fills a row's title, episode count, red-packet count and cover. Each row's play
 * button hands its item to a listener typed by the interface that HotTextListAdapter declares.
 * Binding errors are caught and logged rather than thrown, so a row that fails keeps whatever its
 * views held before.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import common.AppLogger;
import image.ImageLoader;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SearchResultListAdapter";

    /**
     * Can be null if the constructor received null; onCreateViewHolder then takes the parent's
     * context.
     */
    private Context mContext;
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<>();

    public SearchResultListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null) {
            return;
        }
        // Any exception from binding is logged at debug level and swallowed, such as a holder of
        // another type failing the cast or a position beyond the list.
        try {
            hotTextView(holder,position);
        }catch (Exception e){
            AppLogger.d(TAG,"TreeTaskAdapter error="+e.getMessage());
        }
    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder hotTextHolder = (HotTextHolder) holder;
        // position indexes the list directly, so it must be below getItemCount.
        VideoPlayData videoData = mHotSkitsBean.get(position);
        AppLogger.d(TAG, "videoData.getTitle()= " + videoData.getTitle());
        hotTextHolder.video_title.setText(videoData.getTitle());
        // With a total of 80 this reads "已完结 共80集".
        hotTextHolder.video_tips.setText("已完结 共" + videoData.getTotal() + "集");
        hotTextHolder.red_tv.setText(Html.fromHtml("<font color = '#FF2E16'>" + videoData.getRed_count() + "个红包</font>待领取"));

        ImageLoader.loadImage(hotTextHolder.video_img,videoData.getCover_image(),
                20,0);

        // Only the button reacts, not the whole row. The listener is read at tap time, so one set
        // after binding still receives clicks, and taps while it is null do nothing.
        hotTextHolder.btn_video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, videoData);
                }
            }
        });

    }

    /**
     * Paints the text with a horizontal gradient whose end x is the text length times the text
     * size. For 4 characters at 40px it runs from 0 to 160: the first color holds to 70% (112px)
     * and then blends into the third. CLAMP keeps the last color beyond 160.
     */
    private void setTextViewStyles(TextView textView) {

        int[] colors = new int[]{Color.parseColor("#FF0B7F"), Color.parseColor("#FF0B7F"), Color.parseColor("#FF8028")};
        float[] positions = new float[]{0.0f, 0.7f, 1.0f};

        float textSize = textView.getPaint().getTextSize();
        float x = textView.getText().length() * textSize;
        float y = 0;


        LinearGradient linearGradient = new LinearGradient(0, 0, x, y, colors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Falls back to the parent's context only when the constructor received null, so the
        // context is set once and then kept.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_text, parent, false);
        return new HotTextHolder(view);
    }

    /**
     * An empty list leaves the previous results in place, yet notifyDataSetChanged still runs. A
     * null list throws on size().
     */
    public void setDataList(List<VideoPlayData> hotSkitsBean) {
        AppLogger.d("HomeFragment", "hotSkitsBean.size()= " + hotSkitsBean.size());
        if (hotSkitsBean.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(hotSkitsBean);
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {

        return mHotSkitsBean.size();
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private HotTextListAdapter.OnHotTextClickListener listener;

    public void setOnItemClickListener(HotTextListAdapter.OnHotTextClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once per inflation, so binding doesn't repeat findViewById.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title, video_tips, red_tv;
        public ImageView video_img;
        public Button btn_video_now;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            video_tips = itemView.findViewById(R.id.video_tips);
            video_img = itemView.findViewById(R.id.video_img);
            btn_video_now = itemView.findViewById(R.id.btn_video_now);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }

}
