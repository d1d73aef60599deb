/*
 * Binds episode rows of TVItemHolderFind, inflated from tv_video_item_find, with the same
 * status-driven red-packet logic as TVVideoAdapter. The difference is that a claim is announced by
 * posting MessageEvent(233) on the default EventBus rather than through a listener. setData copies
 * episodes and refreshes. onBindViewHolder fills each row, sets the lock and red-packet
 * visibility, and installs the button handler. A rewardShown flag on each holder's videoLayout
 * gates claims and is cleared on each claim tap, so another claim can be posted only once that
 * flag is raised again.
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
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.itemholder.TVItemHolderFind;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import config.AppConfig;
import common.AppLogger;

public class TVVideoFindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TVVideoFindAdapter";

    private Context mContext;

    /**
     * Passed to every holder setData call. Nothing in this class changes it, so holders always
     * receive false.
     */
    private boolean goOnPlayOnResume = false;

    /**
     * Owned item list. getData returns it directly, so outside edits change later binds without a
     * refresh.
     */
    private List<VideoPlayData> mVideoItemEntity = new ArrayList<>();
    private TVItemHolderFind tVItemHolder;

    public TVVideoFindAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            // Nothing is bound while the list is empty.
            if (mVideoItemEntity == null || mVideoItemEntity.size() == 0) {
                return;
            }

            if (holder instanceof TVItemHolderFind) {
                // This field is overwritten on every bind. The click handler below reads the flag
                // of the holder it was bound with.
                tVItemHolder = (TVItemHolderFind) holder;

                // The holder's own setData runs first, and the red-packet settings below are
                // applied after it.
                tVItemHolder.setData(mVideoItemEntity.get(position), mContext, position, mVideoItemEntity, goOnPlayOnResume);

                // flag 1: all red packet views stay hidden
                if (AppConfig.reviewMode == 1) {
                    tVItemHolder.videoLayout.extraView.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.redPacketIcon.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.redPacketText.setVisibility(View.GONE);

                } else {
                    tVItemHolder.videoLayout.extraView.setVisibility(View.GONE);

                    // The cash value is set before the status check, so claimed and unclaimed
                    // episodes both receive it.
                    tVItemHolder.videoLayout.setVideo_level_cash(mVideoItemEntity.get(position).getVideo_level_cash());

                    // Status 1 means claimed: the lock is hidden, and the button only shows the
                    // already-claimed toast.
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
                        // Any other status is unclaimed: the icon and text are shown and the red
                        // status is set to 0.
                        tVItemHolder.videoLayout.redPacketIcon.setVisibility(View.VISIBLE);
                        tVItemHolder.videoLayout.redPacketText.setVisibility(View.VISIBLE);

                        tVItemHolder.videoLayout.setRedStatus(0);
                        if (AppConfig.reviewMode == 1) {
                            tVItemHolder.videoLayout.lockIcon.setVisibility(View.GONE);
                            tVItemHolder.videoLayout.lockText.setVisibility(View.GONE);
                        } else {
                            tVItemHolder.videoLayout.lockText.setVisibility(View.VISIBLE);
                            tVItemHolder.videoLayout.lockIcon.setVisibility(View.VISIBLE);
                            tVItemHolder.videoLayout.redPacketButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppLogger.d(TAG, ">>>>>>>>>tVItemHolder.videoLayout.isCanGetRed " + ((TVItemHolderFind) holder).videoLayout.rewardShown);
                                    // Nothing needs registering here. Each tap while the flag is
                                    // true clears it and posts the event, and subscribers on the
                                    // default EventBus decide what a claim does. The event carries
                                    // no episode or position.
                                    if (((TVItemHolderFind) holder).videoLayout.rewardShown) {
                                        ((TVItemHolderFind) holder).videoLayout.rewardShown = false;
                                        EventBus.getDefault().post(new MessageEvent(233));
                                    } else {
                                        AppLogger.d(TAG, ">>>>>>>");
                                        // Without the flag, the tap only shows the toast asking
                                        // the user to watch first.
                                        Toast.makeText(mContext, "观看精彩内容即可领取大额红包", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }


                    }

                }

                // The title is set last for every TVItemHolderFind row.
                tVItemHolder.tv_title.setText(mVideoItemEntity.get(position).getTitle());

            }
        } catch (Exception e) {
            AppLogger.e(TAG, "AnswerVideoAdapter error:" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_video_item_find, parent, false);

        return new TVItemHolderFind(view);
    }

    /**
     * An empty list is ignored with no refresh, and a null list throws on size().
     */
    public void setData(List<VideoPlayData> videoList) {
        if (videoList.size() > 0) {
            mVideoItemEntity.clear();
            mVideoItemEntity.addAll(videoList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<VideoPlayData> getData() {
        return mVideoItemEntity;
    }

    @Override
    public int getItemCount() {
        return mVideoItemEntity == null ? 0 : mVideoItemEntity.size();
    }


}
