/*
 * Lists episode number cells for choosing an episode, marking the one whose position equals the
 * order given at construction. setData copies entries and refreshes. handleType fills each cell
 * with its number, lock and selection marker. A cell tap reports the entry and its episode
 * position to OnItemClickListener. The marked order is fixed for the adapter's lifetime, since
 * nothing here changes current_order after the constructor.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import common.AppLogger;

public class TvBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TvBottomAdapter";
    private Context context;
    private List<VideoPlayData> tvEntities = new ArrayList<>();
    /**
     * Compared against each entry's getPosition(), not the adapter index: with 3, the entry whose
     * getPosition() is 3 gets select_view shown.
     */
    private int current_order=0;

    public TvBottomAdapter(Context context,int current_order) {
        this.context = context;
        this.current_order=current_order;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tv_bottom, parent, false);
        return new ViewHolder(inflate);
    }



    /**
     * A non-empty list replaces all items and refreshes. An empty one keeps the previous cells
     * with no refresh, and a null one throws.
     */
    public void setData(List<VideoPlayData> objects){
        if (objects.size()>0){
            AppLogger.e("TvBottomAdapter","objects "+objects.size());
            tvEntities.clear();
            tvEntities.addAll(objects);
            notifyDataSetChanged();
        }
    }




    @Override
    public int getItemCount() {
        return tvEntities == null ? 0 : tvEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    /**
     * Casts to this class's ViewHolder, which onCreateViewHolder always creates, and reads the
     * entry at the adapter index.
     */
    private void handleType(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemholder = (ViewHolder) holder;
        VideoPlayData video = tvEntities.get(position);
        // Concatenating "" turns the episode position into text, so 7 shows as "7".
        itemholder.tv_episode_num.setText(video.getPosition() + "");
        // locked episodes show the lock unless red packets are hidden
        if (video.getStatus() == 0) {
            if (AppConfig.reviewMode == 1) {
                itemholder.rl_lock.setVisibility(View.GONE);
            } else {
                itemholder.rl_lock.setVisibility(View.VISIBLE);
            }

        } else {
            // Any status other than 0 hides the lock, whatever the review flag.
            itemholder.rl_lock.setVisibility(View.GONE);
        }
        AppLogger.e(TAG,"current_order "+current_order+" position "+position);

        // Selection compares episode positions, so the marker follows the entry's own number even
        // if the list order differs.
        if (video.getPosition() == current_order) {
            itemholder.select_view.setVisibility(View.VISIBLE);
            itemholder.tv_episode_num.setTextColor(Color.parseColor("#ffffff"));
        } else {
            itemholder.select_view.setVisibility(View.GONE);
            itemholder.tv_episode_num.setTextColor(Color.parseColor("#ffffff"));
        }

        itemholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports video.getPosition(), the episode number, rather than the adapter
                    // index. Taps before a listener is set are ignored.
                    onItemClickListener.onItemClick(video, video.getPosition());
                }
            }
        });

    }

    /**
     * Holds the number text, lock overlay and selection marker, found once per inflated cell.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_episode_num;
        RelativeLayout rl_lock;
        View select_view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_episode_num = itemView.findViewById(R.id.tv_episode_num);
            rl_lock = itemView.findViewById(R.id.rl_lock);
            select_view = itemView.findViewById(R.id.select_view);
        }
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(VideoPlayData videoData, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
