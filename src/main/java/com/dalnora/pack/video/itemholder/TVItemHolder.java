/*
 * Recycler row that binds one VideoPlayData. It writes the episode label and title, loads the
 * cover into both the player's poster view and a separate title image, and points the player at
 * url_prefix as a single looping source. currentUrl holds the URL from the last bind, so a rebind
 * with the same URL leaves the player alone. Only a holder at adapter position 0 starts playback
 * on bind. setUpView does nothing, so setData is the call that fills the row.
 */
package com.dalnora.pack.video.itemholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.VideoPlayer;
import com.dalnora.pack.video.entity.TVEntity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.qualedor.kjdr.R;

import java.util.LinkedHashMap;
import java.util.List;

import common.AppLogger;
import image.ImageLoader;

public class TVItemHolder extends BaseViewHolder<TVEntity> {

    private static final String TAG = "TVItemHolder";

    public VideoPlayer videoLayout;
    public RelativeLayout rootView;
    public ImageView isShowVideo;
    public ImageView isShowVideoTitle;
    public TextView tv_title;
    public TextView title_num;
    public ImageView title_img;
    private Context mContext;
    /**
     * State carried between binds: it records the URL the player was last set up with, and setData
     * compares against it before touching the player.
     */
    private String currentUrl="";

    public TVItemHolder(View itemView) {
        super(itemView);
        videoLayout = itemView.findViewById(R.id.video_player);
        rootView = itemView.findViewById(R.id.rootView);
        isShowVideo = itemView.findViewById(R.id.isShowVideo);
        isShowVideoTitle = itemView.findViewById(R.id.isShowVideoTitle);
        tv_title = itemView.findViewById(R.id.tv_title);
        title_num = itemView.findViewById(R.id.title_num);
        title_img = itemView.findViewById(R.id.title_img);
    }

    public void setData(VideoPlayData videoPlayData, Context context, int position, List<VideoPlayData> videoPlayDataList, boolean shouldPlayVideo) {
        mContext = context;
        title_num.setText("第"+ videoPlayData.getPosition() +"集");
        tv_title.setText(videoPlayData.getTitle());
        ImageView poster = videoLayout.findViewById(R.id.poster);
        JZIjkMediaPlayer.setType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        ImageLoader.load(poster, videoPlayData.getCover_image());
        ImageLoader.loadWithOptions(title_img, videoPlayData.getCover_image(), 8, 0);
        String proxyUrl = videoPlayData.getUrl_prefix();
        AppLogger.d(TAG, "proxyUrl = " + proxyUrl);
        // Rebinding the same URL leaves the player untouched, so a recycled holder showing the
        // same episode keeps playing instead of restarting. A missing URL compares like any other.
        if(!TextUtils.equals(currentUrl, proxyUrl)) {
            currentUrl = proxyUrl;
            // A one-entry map, so the data source has exactly one selectable source, labelled 高清;
            // looping makes the clip restart when it ends instead of stopping.
            LinkedHashMap map = new LinkedHashMap();
            map.put("高清",proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(map,"");
            jzDataSource.looping = true;
            videoLayout.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
            // Example: binding URL A at position 0 sets up and starts; binding A again does
            // nothing; binding URL B at position 3 sets up the player without starting it.
            if(getAdapterPosition()==0) {
                AppLogger.d(TAG, "PlayVideoActivityTAG startVideo ");
                videoLayout.startVideo();
            }
        }
    }

    @Override
    public void setUpView(TVEntity item, int position, RecyclerView.Adapter adapter) {

    }
}
