/*
 * Recycler row for the find feed that binds one VideoPlayData. It fills the title, description, an
 * episode label from play_count and a red-packet count line, loads the cover into the player's
 * poster, and sets up the player with the same currentUrl rule as TVItemHolder. Two views, the
 * player's nextVideoView and the next_video image, get identical click handlers. Each handler
 * posts a MessageEvent, logs an analytics event and opens PlayVideoActivity for this item's tv_id.
 * setUpView is empty, so setData does all the binding.
 */
package com.dalnora.pack.video.itemholder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.VideoPlayerFind;
import com.dalnora.pack.video.entity.TVEntity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.view.CenterTextView;
import com.qualedor.kjdr.R;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import image.ImageLoader;

import analytics.Analytics;

public class TVItemHolderFind extends BaseViewHolder<TVEntity> {

    private static final String TAG = "TVItemHolderFind";

    public VideoPlayerFind videoLayout;
    public RelativeLayout rootView;
    public TextView tv_title;
    public TextView title_num;
    public TextView red_count_tv;
    public TextView content_tv;
    public CenterTextView lock_btn_ad;
    public ImageView next_video;
    private Context mContext;
    private String currentUrl="";

    public TVItemHolderFind(View itemView) {
        super(itemView);
        videoLayout = itemView.findViewById(R.id.video_player);
        rootView = itemView.findViewById(R.id.rootView);
        tv_title = itemView.findViewById(R.id.tv_title);
        title_num = itemView.findViewById(R.id.title_num);
        red_count_tv =  itemView.findViewById(R.id.red_count_tv);
        content_tv =  itemView.findViewById(R.id.content_tv);
        lock_btn_ad =  itemView.findViewById(R.id.lock_btn_ad);
        next_video =  itemView.findViewById(R.id.next_video);
    }

    public void setData(VideoPlayData videoPlayData, Context context, int position, List<VideoPlayData> videoPlayDataList, boolean shouldPlayVideo) {
        mContext = context;
        title_num.setText("第"+ videoPlayData.getPlay_count() +"集");
        tv_title.setText(videoPlayData.getTitle());
        content_tv.setText(videoPlayData.getDesc());
        // Html.fromHtml turns the font tag into a color span, so only the count and the words
        // after it inside the tag appear in red; the count is an int, so it inserts only digits
        // and a possible minus sign into the markup.
        red_count_tv.setText(Html.fromHtml("本剧还有"+"<font color = '#FF2E16'>"+videoPlayData.getRed_count()+"个红包</font>待领取"));
        ImageView poster = videoLayout.findViewById(R.id.poster);
        JZIjkMediaPlayer.setType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        ImageLoader.load(poster, videoPlayData.getCover_image());
        String proxyUrl = videoPlayData.getUrl_prefix();
        // Same rule as TVItemHolder: the player is rebuilt, and started at position 0, only when
        // the URL differs from the last bind (a missing URL included).
        if(!TextUtils.equals(currentUrl, proxyUrl)) {
            currentUrl = proxyUrl;
            LinkedHashMap map = new LinkedHashMap();
            map.put("高清",proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(map,"");
            jzDataSource.looping = true;
            videoLayout.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
            if(getAdapterPosition()==0) {
                videoLayout.startVideo();
            }
        }
        // Set outside the URL check so that every bind, even one that keeps the player, replaces
        // the listener with one capturing the current videoPlayData and context; otherwise a
        // recycled row would open the previously bound video.
        videoLayout.nextVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order inside the handler: the event is posted first, then the analytics event is
                // logged, then PlayVideoActivity is started with this item's tv_id as video_id and
                // the guide flag off.
                EventBus.getDefault().post(new MessageEvent(23));
                Analytics.logEvent("b_next_video", null);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("video_id", videoPlayData.getTv_id());
                intent.putExtra("isShowGuide", false);
                context.startActivity(intent);
            }
        });
        // Same handler as the one above, for the standalone next_video view; keep the two in step
        // when changing either.
        next_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(23));
                Analytics.logEvent("b_next_video", null);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("video_id", videoPlayData.getTv_id());
                intent.putExtra("isShowGuide", false);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setUpView(TVEntity item, int position, RecyclerView.Adapter adapter) {

    }
}
