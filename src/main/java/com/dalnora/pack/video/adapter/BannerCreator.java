/*
 * Builds one banner page per entry of videoList for a ViewCreator host, which calls createView
 * with the page position. The list must be filled through setVideoList before pages are created,
 * since createView indexes it directly. Each page shows a cover, a title and a red-packet count,
 * and tapping it opens PlayVideoActivity for that entry.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import common.AppLogger;
import image.ImageLoader;
import banner.ViewCreator;
import config.AppConfig;

public class BannerCreator implements ViewCreator {

    /**
     * Owned copy of the banner entries; createView reads the entry at the given position, so a
     * position outside its size throws IndexOutOfBoundsException.
     */
    public List<VideoPlayData> videoList = new ArrayList<>();

    /**
     * Copies the entries, so later changes to the caller's list don't show here. An empty list
     * keeps the previous entries, and a null one throws on size().
     */
    public void setVideoList(List<VideoPlayData> videoList) {
        if (videoList.size() > 0) {
            this.videoList.clear();
            this.videoList.addAll(videoList);
        }
    }

    @Override
    public View createView(Context context, int position, Object o) {


        AppLogger.d("BannerCreator", "createView ");


        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null, false);

        view.setTag(Integer.valueOf(position));

        ImageView banner_img = view.findViewById(R.id.banner_img);
        TextView title = view.findViewById(R.id.title);
        TextView red_tv = view.findViewById(R.id.red_tv);

        VideoPlayData videoData = videoList.get(position);
        // The count is wrapped in a red font tag, so with a count of 3 the "3个红包" part renders red
        // and "待领取" keeps the default color.
        red_tv.setText(Html.fromHtml("<font color = '#FF2E16'>" + videoData.getRed_count() + "个红包</font>待领取"));

        // Prefixing "" turns a null title into the text "null" instead of passing null to setText.
        title.setText("" + videoData.getTitle());

        ImageLoader.loadImage(banner_img,videoData.getCover_image(),
                20, 0);

        // The click uses the videoData captured when the page was created, so a later setVideoList
        // does not change where an existing page leads.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("video_id", videoData.getTv_id());
                context.startActivity(intent);
            }
        });

        // 红包隐藏
        if (AppConfig.reviewMode == 1) {
            red_tv.setVisibility(View.GONE);
        } else {
            red_tv.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
