/*
 * Binds an episode list in which the red-packet button behaves according to each episode's status.
 * setData copies episodes in and refreshes. onBindViewHolder hands each row to its holder, then
 * sets the lock and red-packet views and attaches a click handler. A claim tap goes to the
 * OnRedClickListener. The claim flag lives on each holder's videoLayout and is cleared before the
 * listener is called, so each time the flag is raised it yields at most one claim call. Binding
 * errors are logged and swallowed.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.itemholder.TVItemHolder;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import common.AppLogger;

/**
 * Episode list. Each row is first filled by TVItemHolder.setData, then its red packet views are
 * set from AppConfig.reviewMode and the item's status.
 */
public class TVVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TVVideoAdapter";

    private Context mContext;

    /**
     * Passed to every holder setData call. Nothing in this class changes it, so holders always
     * receive false.
     */
    private boolean goOnPlayOnResume = false;

    /**
     * Owned list of episodes; getData exposes this same list rather than a copy.
     */
    private List<VideoPlayData> mVideoItemEntity = new ArrayList<>();

    private TVItemHolder tVItemHolder;


    public TVVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // While the list is empty nothing is bound, so rows keep whatever they last showed.
            if (mVideoItemEntity == null || mVideoItemEntity.size() == 0) {
                return;
            }

            if (holder instanceof TVItemHolder) {
                // This field is overwritten on every bind, so it holds the holder bound most
                // recently. The unclaimed-packet click handler reads the flag of the holder it
                // was bound with.
                tVItemHolder = (TVItemHolder) holder;

                // The holder's setData runs first, so the visibility and listener settings below
                // come after anything it does to the same views.
                tVItemHolder.setData(mVideoItemEntity.get(position), mContext, position, mVideoItemEntity, goOnPlayOnResume);
                // flag 1: all red packet views stay hidden
                if (AppConfig.reviewMode == 1) {
                    tVItemHolder.videoLayout.extraView.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.redPacketIcon.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.redPacketText.setVisibility(View.GONE);

                } else {
                    tVItemHolder.videoLayout.extraView.setVisibility(View.GONE);

                    // The cash value goes to the layout before the status branch, so claimed and
                    // unclaimed episodes both receive it.
                    tVItemHolder.videoLayout.setVideo_level_cash(mVideoItemEntity.get(position).getVideo_level_cash());

                    // Status 1 marks a claimed packet. The lock views are hidden, and the button
                    // only shows a toast saying this packet is claimed and every episode can be
                    // claimed.
                    if (mVideoItemEntity.get(position).getStatus() == 1) {
                        tVItemHolder.videoLayout.setRedStatus(1);
                        tVItemHolder.videoLayout.lockIcon.setVisibility(View.GONE);
                        tVItemHolder.videoLayout.lockText.setVisibility(View.GONE);

                        tVItemHolder.videoLayout.redPacketButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(mContext, "当前红包已领取，每集都可以领取大额红包哦", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Any other status counts as unclaimed: the red-packet icon and text are
                        // shown and the red status is set to 0.
                        tVItemHolder.videoLayout.redPacketIcon.setVisibility(View.VISIBLE);
                        tVItemHolder.videoLayout.redPacketText.setVisibility(View.VISIBLE);

                        tVItemHolder.videoLayout.setRedStatus(0);
                        if (AppConfig.reviewMode == 1) {
                            tVItemHolder.videoLayout.lockIcon.setVisibility(View.GONE);
                            tVItemHolder.videoLayout.lockText.setVisibility(View.GONE);
                        } else {
                            tVItemHolder.videoLayout.lockText.setVisibility(View.VISIBLE);
                            tVItemHolder.videoLayout.lockIcon.setVisibility(View.VISIBLE);

                            // Setting a new listener replaces the one left from the row's previous
                            // bind.
                            tVItemHolder.videoLayout.redPacketButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppLogger.d(TAG, ">>>>>>>>>tVItemHolder.videoLayout.isCanGetRed " + ((TVItemHolder) holder).videoLayout.redAnimating);
                                    // A claim goes through only while the holder's redAnimating
                                    // flag is true. Otherwise a toast asks the user to watch the
                                    // content to earn the packet.
                                    if (((TVItemHolder) holder).videoLayout.redAnimating) {
                                        if (onRedClickListener != null) {
                                            ((TVItemHolder) holder).videoLayout.redAnimating = false;
                                            // position is the adapter index captured at bind time,
                                            // sent one-based: the third row, index 2, reports 3.
                                            // The episode itself is read from the list at tap
                                            // time.
                                            onRedClickListener.onRedClick(mVideoItemEntity.get(position), position + 1);
                                        }
                                    } else {
                                        Toast.makeText(mContext, "观看精彩内容即可领取大额红包", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    }

                }

                // The title is set last, after the red-packet branch, for every TVItemHolder row.
                tVItemHolder.tv_title.setText(mVideoItemEntity.get(position).getTitle());

            }
        } catch (Exception e) {
            AppLogger.e(TAG, "AnswerVideoAdapter error:" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_video_item, parent, false);

        return new TVItemHolder(view);
    }

    /**
     * An empty list is ignored without a refresh. A non-empty one replaces all items and rebinds
     * every row, and a null one throws on size().
     */
    public void setData(List<VideoPlayData> videoList) {
        if (videoList.size() > 0) {
            mVideoItemEntity.clear();
            mVideoItemEntity.addAll(videoList);
            notifyDataSetChanged();
        }
    }

    public List<VideoPlayData> getData() {
        return mVideoItemEntity;
    }

    @Override
    public int getItemCount() {
        return mVideoItemEntity == null ? 0 : mVideoItemEntity.size();
    }

    private OnRedClickListener onRedClickListener;

    /**
     * Receives the tapped episode and its one-based row number.
     */
    public interface OnRedClickListener {
        void onRedClick(VideoPlayData videoData, int position);
    }

    /**
     * The listener is read at tap time, so setting it after binding still works. While it is null,
     * claim taps do nothing and leave the flag set.
     */
    public void setOnRedClickListener(OnRedClickListener listener) {
        this.onRedClickListener = listener;
    }


}
