package com.dalnora.pack.video.adapter;

import android.view.View;

import com.dalnora.pack.video.entity.VideoPlayData;

/**
 * Holds the tap callback of the search lists.
 */
public class HotTextListAdapter {

    public interface OnHotTextClickListener {
        void onItemClick(View view, VideoPlayData videoData);
    }
}
