// Stand-in for the drama SDK's draw feed and drama detail widgets (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.core.business.view.VerticalViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A widget as a plain fragment: a vertical pager of episodes, each played on the main looper's
 * clock (the catalogue's media are placeholders). The position runs while the fragment is resumed
 * and visible to the user (its user visible hint) and not paused by a tap on the player; play,
 * pause, continue, completion and end are reported to the listener. At the end of an episode it
 * turns to the next page, as a swipe up does. The draw feed's pages are the catalogue's dramas at
 * their first episode, the detail player's the episodes of its drama.
 */
public class DPWidgetFragment extends Fragment implements IDPWidget {
    /** The length of every episode, in seconds: a short clip, as the media have no length of their own. */
    static final int EPISODE_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private IDPPlayerListener listener;
    private boolean detail;
    private long dramaId;
    private int page;
    private List<DPDrama> dramas;
    private VerticalViewPager pager;
    private boolean resumed;
    private boolean played;
    private boolean tapped;
    private boolean destroyed;
    private long positionMs;
    private long runningSince = -1;

    static DPWidgetFragment draw(IDPDrawListener listener) {
        DPWidgetFragment f = new DPWidgetFragment();
        f.listener = listener;
        return f;
    }

    static DPWidgetFragment detail(long dramaId, int index, IDPDramaListener listener) {
        DPWidgetFragment f = new DPWidgetFragment();
        f.listener = listener;
        f.detail = true;
        f.dramaId = dramaId;
        f.page = index - 1;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = (VerticalViewPager) inflater.inflate(res("layout", "ttdp_widget"), container, false);
        pager.setOnSwipeListener(next -> turn(page + (next ? 1 : -1)));
        return pager;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (dramas == null && pager != null && listener != null) { // none when restored by the fragment manager
            load();
        }
        run();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            run();
        } else {
            stop();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void seekTo(int ms) {
        positionMs = Math.max(0, Math.min(ms, EPISODE_SECONDS * 1000L));
        if (runningSince >= 0) {
            runningSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, EPISODE_SECONDS * 1000L - positionMs);
        }
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        turn(index - 1);
    }

    @Override
    public void resumeForWatchTogether() {
        tapped = false;
        run();
    }

    @Override
    public void destroy() {
        destroyed = true;
        runningSince = -1;
        handler.removeCallbacks(end);
    }

    private void load() {
        Map<String, Object> none = new HashMap<>();
        listener.onDPRequestStart(none);
        dramas = new ArrayList<>();
        try {
            for (DPDrama d : DPCatalogue.dramas()) {
                if (!detail || d.id == dramaId) dramas.add(d);
            }
        } catch (IOException e) {
            listener.onDPRequestFail(-1, String.valueOf(e), none);
            return;
        }
        if (dramas.isEmpty()) {
            listener.onDPRequestFail(-1, "no drama " + dramaId, none);
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (DPDrama d : dramas) list.add(info(d, 1));
        listener.onDPRequestSuccess(list);
        show(Math.max(0, Math.min(page, pages() - 1)));
    }

    private int pages() {
        return detail ? dramas.get(0).total : dramas.size();
    }

    private void turn(int to) {
        if (!destroyed && pager != null && dramas != null && to >= 0 && to < pages()) show(to);
    }

    /** Puts page p on show and starts its video when the widget can play. */
    private void show(int p) {
        handler.removeCallbacks(end);
        page = p;
        positionMs = 0;
        runningSince = -1;
        played = false;
        tapped = false;
        View item = LayoutInflater.from(getContext()).inflate(res("layout", "ttdp_draw_item"), pager, false);
        TextView player = item.findViewById(res("id", "ttdp_media_playerTwo"));
        Map<String, Object> info = info();
        player.setText(info.get("title") + "\n第" + info.get("index") + "集");
        player.setOnClickListener(v -> {
            tapped = runningSince >= 0;
            if (tapped) stop(); else run();
        });
        pager.removeAllViews();
        pager.addView(item);
        listener.onDPPageChange(p, info);
        run();
    }

    private void run() {
        if (destroyed || tapped || runningSince >= 0 || !resumed || !getUserVisibleHint() || pager == null
                || pager.getChildCount() == 0) {
            return;
        }
        runningSince = SystemClock.uptimeMillis();
        handler.postDelayed(end, EPISODE_SECONDS * 1000L - positionMs);
        if (played) {
            listener.onDPVideoContinue(info());
        } else {
            played = true;
            listener.onDPVideoPlay(info());
        }
    }

    private void stop() {
        if (runningSince < 0) return;
        positionMs += SystemClock.uptimeMillis() - runningSince;
        runningSince = -1;
        handler.removeCallbacks(end);
        listener.onDPVideoPause(info());
    }

    private void complete() {
        runningSince = -1;
        positionMs = EPISODE_SECONDS * 1000L;
        listener.onDPVideoCompletion(info());
        listener.onDPVideoOver(info());
        turn(page + 1);
    }

    private Map<String, Object> info() {
        return detail ? info(dramas.get(0), page + 1) : info(dramas.get(page), 1);
    }

    private static Map<String, Object> info(DPDrama d, int index) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", d.id);
        m.put("index", index);
        m.put("title", d.title);
        m.put("desc", d.desc);
        m.put("total", d.total);
        m.put("video_duration", EPISODE_SECONDS);
        return m;
    }

    /** The id of a resource the widget declares in the app's resources (an SDK's merge into the app). */
    private int res(String type, String name) {
        return getResources().getIdentifier(name, type, requireContext().getPackageName());
    }
}
