/*
 * Plays one series as a vertically paged list with one page per episode, and lets the viewer claim
 * a cash reward for each episode. getContentData fetches the series, setData builds
 * tempVideoAdList with one VideoPlayData per episode, and loadVideoData binds that list and starts
 * playback at the play count the server returns. current_order, the 1-based number of the episode
 * in focus, is shared state: page selection, EventBus messages and reward callbacks all read and
 * write it, and most list reads use current_order - 1. A reward claim starts in getRed, may pass
 * through a dialog, and then goes to getRedOnly or lookAd; each of these ends by resuming the
 * episode or playing the one in focus. The flags isCanGetRed, the player's redAnimating and
 * isPlayCompletion decide when a claim replaces plain playback.
 */
package com.dalnora.pack.video;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.BarUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.ViewUtils;
import com.dalnora.pack.video.adapter.TVVideoAdapter;
import com.dalnora.pack.video.entity.CircleData;
import com.dalnora.pack.video.entity.VideoContentData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.entity.VideoPlayDataCur;
import com.dalnora.pack.video.viewpager.ViewPagerLayoutManager;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.google.gson.Gson;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ActivityPlayVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialogs.DialogHelper;

import common.ActivityStackUtils;
import common.AppLogger;
import common.ClickFilter;
import common.ToastUtils2;

import app.login.UserManager;

import config.AppConfig;

import com.gyf.immersionbar.ImmersionBar;

import guidecore.GuideController;

import pager.OnViewPagerListener;

import guidelistener.GuideCallback;
import guidelistener.GuideLayoutListener;

import guideentry.GuideBuilder;

import analytics.Analytics;

import ads.AdManager;

import popup.PopupManager;

/**
 * Registers itself as an account listener in onCreate, but its account callbacks do nothing.
 * Playback and reward messages reach it through EventBus from onCreate until onDestroy.
 */
public class PlayVideoActivity extends AppBaseActivity implements UserManager.AccountListener {
    private static final String TAG = "PlayVideoActivityTAG";
    /**
     * Pages the RecyclerView one item at a time and reports page release and selection to
     * onViewPagerListener.
     */
    private ViewPagerLayoutManager mLayoutManager;
    private TVVideoAdapter mVideoAdapter;
    /**
     * Series id taken from the launching intent; getContentData sends it as skit_id.
     */
    private String video_id;
    /**
     * The player that playVideo last found and started. It stays null until the first delayed
     * start finds its page view. Reward and end-of-play logic read redAnimating, redTotal and
     * getDuration from it.
     */
    VideoPlayer videoView;
    private OnViewPagerListener onViewPagerListener;
    /**
     * Copied into every VideoPlayData that setData builds.
     */
    private int video_level_cash = 0;
    /**
     * Taken from res_data in the getCurrentVideo response and passed to the episode list dialog.
     */
    private int red_count = 0;
    /**
     * One entry per episode, where index = episode number - 1. initVideoView replaces it with an
     * empty list, setData fills it, and the same list object is handed to the adapter.
     */
    List<VideoPlayData> tempVideoAdList = new ArrayList<>();
    /**
     * Main-thread handler that carries the 200 ms delayed start in playVideo. onPause clears it
     * when the screen is finishing.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by message 175. While it is true, or while the player's red animation runs, a
     * forward swipe claims the reward for the episode just left instead of only playing the next
     * one. A claim clears it.
     */
    private boolean isCanGetRed = false;
    /** The 0-based index of the episode whose red packet getRed last asked for. */
    private int red_order = 0;
    /**
     * The 1-based episode in focus; for example, 3 means tempVideoAdList.get(2). It starts at 1
     * and is overwritten by the server's play_count once the content loads.
     */
    int current_order = 1;
    /**
     * Becomes 1 once the episode in focus reaches its end (message 17 or 22); later end messages
     * for it are then ignored. playVideo sets it back to 0. It is sent as isPlayCompletion in the
     * end-of-play analytics.
     */
    private int isPlayCompletion = 0;
    /**
     * Time in milliseconds of the latest successful start in playVideo. The end-of-play report
     * sends the time elapsed since then as play_time.
     */
    private long lastPlayVideoTime = 0;
    /**
     * Read from the intent in onCreate; when true, onCreate runs the scroll guide.
     */
    private boolean isShowGuide;
    /**
     * onPageSelected reads the value that onPageRelease stored last, so it stands for the
     * direction of the most recent release.
     */
    private boolean mIsNext = false;//是否是下一页
    /**
     * Set when the released page is the second-to-last one and is also the episode in focus.
     * Reward claims reset it to 0.
     */
    int mLastPosition = 0;//最后一页
    /**
     * Kept so that the highlight click in showThreeStep can dismiss its own overlay.
     */
    private GuideController guideController;
    /**
     * Kept so that the highlight click in showForeStep can dismiss the withdraw overlay before
     * closing.
     */
    private GuideController withdrawGuideController;
    /**
     * Inflated in onCreate before any other method touches the views. All view access in this
     * class goes through it.
     */
    private ActivityPlayVideoBinding binding;

    /**
     * Sets up the top and bottom bars: the top bar leads to withdrawal and the bottom bar opens
     * the episode list.
     */
    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        // reviewMode 1 hides the top bar. The same mode also skips rewards on page change and skips
        // the cash animation.
        if (AppConfig.reviewMode == 1) {
            binding.titleViewTop.setVisibility(View.GONE);
        } else {
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }
        // Gives the embedded title bar its background and the page tag it reports clicks under.
        binding.titleViewTop.binding.titleBg.setBackgroundResource(R.drawable.page_header_bg2);
        binding.titleViewTop.setFromPage("b_click_play");
        // The tap closes this screen first, then posts message 2 with the withdraw key for
        // whichever subscriber opens that page.
        binding.titleViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                //跳转到提现界面
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));

            }
        });
        binding.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops repeated taps so only one episode-list request goes out, and taps before
                // any episode has loaded.
                if (ClickFilter.isFastClick() || tempVideoAdList.isEmpty())return;
                // Passes false so that the response opens the episode list dialog instead of
                // rebinding the adapter. Every item carries the same tv_id, because setData copies
                // it from res_data.
                getCurrentVideo(false,tempVideoAdList.get(current_order-1).getTv_id());
            }
        });
    }

    /**
     * Wires the no-network retry, the pager callbacks that drive playback and rewards, and the
     * close button.
     */
    private void addListener() {
        binding.networkErrorLayout.setRefreshListener(new NoNetFrameLayout.NoNetRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying asks for the episodes again while none has loaded; otherwise it rebinds
                // the list and plays from current_order rather than from episode 1.
                if (tempVideoAdList.isEmpty()) {
                    getContentData(video_id);
                } else {
                    loadVideoData(current_order);
                }
            }
        });
        // Returning false lets every touch through, so the RecyclerView still scrolls and pages.
        binding.videoAnswerRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        onViewPagerListener = new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                AppLogger.info(TAG, " onInitComplete:");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stored here so that the onPageSelected that follows can tell a forward swipe
                // from a backward one.
                mIsNext = isNext;
                Log.e(TAG, current_order + " 释放位置:" + position + " 下一页:" + isNext);
                // Skips the bookkeeping until a player exists and the released index lies inside
                // the list.
                if (null != tempVideoAdList && null != videoView && tempVideoAdList.size() != 0 && position < tempVideoAdList.size()) {
                    // Saves the current player's duration on the released item, so the item keeps
                    // the length of the episode that was on screen.
                    tempVideoAdList.get(position).setVideoDuration(videoView.getDuration());
                    // With 10 episodes, releasing position 8 while current_order is 9 stores 8 in
                    // mLastPosition; releasing any other position leaves it unchanged.
                    if (position == tempVideoAdList.size() - 2) {
                        if (current_order - 1 == position) {
                            mLastPosition = position;//最后一页
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The end-of-play report below describes the episode being left, because it reads
                // current_order before the new page sets it. Keep the report above that assignment.
                AppLogger.info(TAG, current_order + " current_order " + mLastPosition + " 选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Builds the end-of-play analytics for the episode being left, including whether
                // it reached its end and how long it played.
                HashMap<String, String> params = new HashMap<>();
                params.put("video_id", tempVideoAdList.get(current_order - 1).getTv_id() + "");
                params.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                params.put("play_count", current_order + "");
                params.put("isPlayCompletion", isPlayCompletion + "");
                params.put("play_time", (System.currentTimeMillis() - lastPlayVideoTime) + "");
                params.put("page_id", "p_video");
                Analytics.track("b_play_end_report", params);
                // Rebinds the newly selected page before playback is started on it.
                mVideoAdapter.notifyItemChanged(position);
                // Moves focus to the selected page; for example, selecting position 4 makes
                // current_order 5.
                current_order = position + 1;
                if (AppConfig.reviewMode == 1) {
                    // Clears the static Jzvd progress flag before starting the page, as every play
                    // call in this class does.
                    Jzvd.SAVE_PROGRESS = false;
                    // In reviewMode 1 a page change only plays the episode; no reward is claimed.
                    playVideo(position);
                } else if (current_order - 2 == tempVideoAdList.size() - 2 && videoView != null && mIsNext && (isCanGetRed || videoView.redAnimating)) {//最后一个
                    // Reached only when the selected page is the last one: current_order - 2
                    // equals position - 1. For example, with 10 episodes, selecting position 9
                    // gives current_order 10, and 10 - 2 == 10 - 2.
                    isCanGetRed = false;
                    mLastPosition = 0;//最后一页
                    // Claims for the episode just left. autoNext makes a successful claim refresh
                    // the list and then play the episode in focus.
                    getRed(position - 1, true);
                } else if (videoView != null && mIsNext && (isCanGetRed || videoView.redAnimating)) {
                    // A forward swipe with a claim pending that does not land on the last page.
                    isCanGetRed = false;
                    mLastPosition = 0;//最后一页
                    if (position == tempVideoAdList.size() - 1) {
                        videoView.pausePlay();
                    }
                    if (position == tempVideoAdList.size() - 1) {
                        getRed(position, true);
                    } else {
                        // Claims for the page just left; for example, swiping from position 3 to 4
                        // claims for index 3. Playback of the new page is left to the claim's
                        // continuation.
                        getRed(position - 1, true);
                    }

                } else {
                    // On a forward swipe with nothing to claim, a hint toast appears when the
                    // episode just left has status 0, meaning it is not in the unlock list.
                    if (mIsNext && tempVideoAdList.get(position - 1).getStatus() == 0) {
                        DialogHelper.showToast("", "完整观看一集<br>可领取大额红包奖励", 0);
                    }
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(position);
                }
                // Reports the selected episode with isRecord 0. This call has to come after
                // current_order is updated, because reportPlayVideo reads the title through
                // current_order.
                reportPlayVideo(tempVideoAdList.get(position).getTv_id(), 0);
                // isBottom comes from the pager and triggers the toast that no later episode
                // exists.
                if (isBottom) {
                    Toast.makeText(PlayVideoActivity.this, "当前为最后一集", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The pager only starts calling back once this listener is attached.
        mLayoutManager.setOnViewPagerListener(onViewPagerListener);

        // The episode-number view simply closes the screen.
        binding.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Takes a 1-based order; for example, order 3 scrolls to index 2 and plays it. Any exception
     * is only logged.
     */
    private void handleDataList(int order) {
        try {
            // The scroll has to come first: playVideo looks up the page view by position 200 ms
            // later, and it does nothing if that page is not laid out.
            binding.videoAnswerRecyclerview.scrollToPosition(order - 1);
            Jzvd.SAVE_PROGRESS = false;
            playVideo(order - 1);
        } catch (Exception e) {
            AppLogger.info(TAG, "handleDataList error:" + e.getMessage());
        }
    }

    /**
     * Creates the pager layout, an empty list and the adapter, and hooks up pull-to-refresh and
     * the per-page red button.
     */
    private void initVideoView() {
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        binding.videoAnswerRecyclerview.setLayoutManager(mLayoutManager);
        tempVideoAdList = new ArrayList<>();
        mVideoAdapter = new TVVideoAdapter(this);
        binding.videoAnswerRecyclerview.setAdapter(mVideoAdapter);
        // Starts the list at the first page with no offset.
        mLayoutManager.scrollToPositionWithOffset(0, 0);
        // Pull-down only happens above the first page, so the refresh just shows a toast, stops
        // the spinner, resets current_order to 1 and reports episode 1 if any episodes exist.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(PlayVideoActivity.this, "已经是第一集了", Toast.LENGTH_LONG).show();
                binding.swipeRefresh.setRefreshing(false);
                if (null != tempVideoAdList && tempVideoAdList.size() > 0) {
                    current_order = 1;
                    reportPlayVideo(tempVideoAdList.get(0).getTv_id(), 0);
                }
            }
        });
        binding.videoAnswerRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The red button on a page claims for position - 1. autoNext is false, so a successful
        // claim resumes the paused episode instead of moving on.
        mVideoAdapter.setOnRedClickListener(new TVVideoAdapter.OnRedClickListener() {
            @Override
            public void onRedClick(VideoPlayData item, int position) {
                AppLogger.debug(TAG, ">>>current_order " + position);
                getRed(position - 1, false);
            }
        });
    }

    /**
     * Binds the whole list to the adapter and then scrolls to and plays the given 1-based episode.
     */
    private void loadVideoData(int order) {
        mVideoAdapter.setData(tempVideoAdList);
        handleDataList(order);
    }

    /**
     * Takes a 0-based position. The start waits 200 ms so that the page can be laid out; if no
     * view exists at that position by then, nothing starts and videoView keeps the old player.
     * Every caller in this class clears Jzvd.SAVE_PROGRESS first.
     */
    final void playVideo(int position) {
        AppLogger.info(TAG, "playVideo:");
        // Hides the no-network overlay as soon as a play is requested.
        binding.layoutNetEmpty.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = binding.videoAnswerRecyclerview.getLayoutManager().findViewByPosition(position);
                if (view == null) return;
                FrameLayout videoPlayer = view.findViewById(R.id.video_player);
                // The instanceof check also rejects a missing view. Only a real VideoPlayer
                // becomes videoView and resets the completion flag and start time.
                if (videoPlayer != null && videoPlayer instanceof VideoPlayer) {
                    videoView = (VideoPlayer) videoPlayer;
                    videoView.startVideo();
                    isPlayCompletion = 0;
                    lastPlayVideoTime = System.currentTimeMillis();
                }
            }
        }, 200);
    }

    /**
     * Called from onResume and undone in onPause, so the receiver is registered only while the
     * screen is in the foreground. The action string matches
     * ConnectivityManager.CONNECTIVITY_ACTION.
     */
    private void registerNetworkStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, filter);
    }

    /**
     * When an active network is available, it hides the overlay and resumes Jzvd playback. When
     * there is no active network, networkInfo is null and neither branch runs.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action makes the equals call throw; the catch only logs it.
            String action = intent.getAction();
            try {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    //获得ConnectivityManager对象
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    //获取ConnectivityManager对象对应的NetworkInfo对象
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isAvailable()) {
                        AppLogger.info(TAG, "netReceiver 1:");
                        binding.layoutNetEmpty.setVisibility(View.GONE);
                        Jzvd.goOnPlayOnResume();
                    } else if (networkInfo != null && !networkInfo.isAvailable()) {
                        AppLogger.info(TAG, "netReceiver 2:");
                        binding.layoutNetEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                AppLogger.info(TAG, "netReceiver error:" + e.getMessage());
            }
        }
    };

    /**
     * Launches the player for one series without the guide; isShowGuide then defaults to false in
     * onCreate.
     */
    public static void startAction(Context context, String video_id) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_id", video_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same launch, but it also passes whether onCreate should start the scroll guide.
     */
    public static void startAction(Context context, boolean isShowGuide, String video_id) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_id", video_id);
        bundle.putBoolean("isShowGuide", isShowGuide);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends the play analytics event and posts the play record. The title and play_count come from
     * current_order, not from the video_id argument, so callers set current_order first. isRecord
     * is 1 only when called after a reward from getRed. Errors are only logged and the response is
     * ignored.
     */
    final void reportPlayVideo(String video_id, int isRecord) {
        AppLogger.debug(TAG, "reportPlayVideo>>>current_order " + current_order);
        HashMap<String, String> params = new HashMap<>();
        params.put("video_id", video_id + "");
        params.put("video_name", tempVideoAdList.get(current_order - 1).getTitle() + "");
        params.put("play_count", current_order + "");
        params.put("page_id", "p_video");
        Analytics.track("b_play_report", params);
        Map<String, Object> bizData = new HashMap<>();
        bizData.put("skit_id", video_id + "");
        bizData.put("count", current_order);
        bizData.put("is_record", isRecord);
        String json;
        // business_data is the JSON of bizData, AES-encrypted when encryptEnabled is on.
        // getContentData, getCurrentVideo and getRed build their payloads the same way.
        if (AppConfig.encryptEnabled) {
            json = AesUtils.encrypt(new Gson().toJson(bizData));
        } else {
            json = new Gson().toJson(bizData);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/play_video").params("business_data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                AppLogger.debug(TAG, "loadData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
            }
        });
    }

    /**
     * Runs only while the scroll hint is hidden. It tracks guide step 4 and plays the Lottie hint,
     * whose repeat count of 2 gives three runs. A tap or the end of the animation hides the hint
     * and moves on to showThreeStep.
     */
    private void scrollGuide() {
        if (binding.scrollGuideView == null) {
            return;
        }
        if (binding.scrollGuideView.getVisibility() == View.GONE) {
            HashMap<String, String> params = new HashMap<>();
            params.put("index", "4");
            Analytics.track("u_show_new_guid", params);
            binding.scrollGuideView.setVisibility(View.VISIBLE);
            binding.lottieScrollGuide.setRepeatCount(2);
            binding.lottieScrollGuide.playAnimation();
            binding.lottieScrollGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.scrollGuideView.setVisibility(View.GONE);
                    //第四步、第五步
                    showThreeStep();
                }
            });
            binding.lottieScrollGuide.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    binding.scrollGuideView.setVisibility(View.GONE);
                    //第四步、第五步
                    showThreeStep();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });
        }
    }

    /**
     * Builds one item per episode, with i going from 1 to total as the episode number. Each item
     * copies the series fields from res_data. play_url is cdn + content_urls[i - 1], and
     * url_prefix has "%%" replaced by i; for example, episode 3 gets "3". Items are appended
     * without clearing the list; the retry path only calls getContentData while the list is empty.
     */
    private void setData(VideoContentData info) {
        for (int i = 1; i < info.getData().getTotal() + 1; i++) {
            VideoPlayData videoPlayData = new VideoPlayData();
            videoPlayData.setPlay_count(info.getData().getRes_data().getPlay_count());
            videoPlayData.setCover_image(info.getData().getRes_data().getCover_image());
            videoPlayData.setTitle(info.getData().getRes_data().getTitle());
            videoPlayData.setRed_count(info.getData().getRes_data().getRed_count());
            videoPlayData.setTv_id(info.getData().getRes_data().getTv_id());
            videoPlayData.setTv_type(info.getData().getRes_data().getTv_type());
            videoPlayData.setTotal(info.getData().getRes_data().getTotal());
            videoPlayData.setPosition(i);
            videoPlayData.setVideo_level_cash(video_level_cash);
            videoPlayData.setUnlock_list(info.getData().getRes_data().getUnlock_list());
            videoPlayData.setPlay_url(info.getData().getCdn() + info.getData().getContent_urls().get(i - 1));
            // A content_urls list shorter than total throws here, and getContentData's catch then
            // binds whatever list exists.
            videoPlayData.setUrl_prefix(info.getData().getRes_data().getUrl_prefix().replace("%%", i + ""));
            // Status is 1 when i is in the unlock list and 0 otherwise. With an empty unlock list
            // the loop body never runs, so setStatus is not called for the item.
            for (int j = 0; j < info.getData().getRes_data().getUnlock_list().size(); j++) {
                if (i == info.getData().getRes_data().getUnlock_list().get(j)) {
                    videoPlayData.setStatus(1);
                    break;
                }
                videoPlayData.setStatus(0);
            }
            tempVideoAdList.add(videoPlayData);
        }
    }

    /**
     * Fetches the series and builds and starts the list. On success with code 1 it sets
     * current_order to the server's play_count, builds the items, scrolls to that episode, plays
     * it and reports it. A code other than 1 only hides the error page.
     */
    public void getContentData(String video_id) {
        // With no network no episodes are loaded; the error page's retry asks again.
        if (!NetworkUtils.isConnected(this)) {
            binding.networkErrorLayout.set404Visiable(true);
            return;
        }
        Map<String, Object> bizData = new HashMap<>();
        bizData.put("skit_id", video_id);
        String json;
        if (AppConfig.encryptEnabled) {
            json = AesUtils.encrypt(new Gson().toJson(bizData));
        } else {
            json = new Gson().toJson(bizData);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/content").params("business_data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A screen closed before its episodes arrive starts none of them.
                if (isFinishing()) return;
                // Hides the error page before parsing, so a parse failure does not bring it back.
                binding.networkErrorLayout.set404Visiable(false);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    if (code == 1) {
                        VideoContentData videoContentData = GsonUtils.getGson().fromJson(response, VideoContentData.class);
                        // play_count is the 1-based episode to resume. It is stored before the
                        // list is built because the report on the next lines reads the title
                        // through it.
                        current_order = videoContentData.getData().getRes_data().getPlay_count();
                        setData(videoContentData);
                        // For example, play_count 4 scrolls to index 3 and plays it.
                        loadVideoData(videoContentData.getData().getRes_data().getPlay_count());
                        reportPlayVideo(tempVideoAdList.get(current_order - 1).getTv_id(), 0);
                        // Shows the total episode count in the bottom bar.
                        binding.titleBottom.setText("已完结 | " + "共" + videoContentData.getData().getRes_data().getTotal() + "集");
                    }
                } catch (Exception e) {
                    // Any failure while parsing or building falls back to binding whatever list
                    // exists and playing current_order.
                    loadVideoData(current_order);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The error page's retry asks for the episodes again.
                binding.networkErrorLayout.set404Visiable(true);
            }
        });
    }

    /**
     * Refreshes the unlock status of the existing items and current_order from the server, using
     * the same status rule as setData. needUpdateList false opens the episode list dialog; true
     * rebinds the adapter. Without a network, or on any error or bad response, it does nothing.
     */
    public void getCurrentVideo(boolean needUpdateList,String video_id) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        Map<String, Object> bizData = new HashMap<>();
        bizData.put("skit_id", video_id);
        String json;
        if (AppConfig.encryptEnabled) {
            json = AesUtils.encrypt(new Gson().toJson(bizData));
        } else {
            json = new Gson().toJson(bizData);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/video").params("business_data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    JSONObject dataObj = obj.optJSONObject("data");
                    // A response without data makes this throw, and the empty catch leaves
                    // everything unchanged.
                    JSONObject resObj = dataObj.optJSONObject("res_data");
                    if (code == 1) {
                        red_count = resObj.optInt("red_count");
                        // Overwrites the episode in focus with the server's play count; a later
                        // getRed continuation plays current_order - 1.
                        current_order = resObj.optInt("play_count");
                        VideoPlayDataCur videoPlayDataCur = GsonUtils.getGson().fromJson(response, VideoPlayDataCur.class);
                        for (int i = 1; i < tempVideoAdList.size() + 1; i++) {
                            tempVideoAdList.get(i - 1).setUnlock_list(videoPlayDataCur.getData().getRes_data().getUnlock_list());
                            for (int j = 0; j < videoPlayDataCur.getData().getRes_data().getUnlock_list().size(); j++) {
                                if (i == videoPlayDataCur.getData().getRes_data().getUnlock_list().get(j)) {
                                    tempVideoAdList.get(i - 1).setStatus(1);
                                    break;
                                }
                                tempVideoAdList.get(i - 1).setStatus(0);
                            }

                        }
                        if (!needUpdateList) {
                            DialogHelper.showVideoListDialog(PlayVideoActivity.this, tempVideoAdList, current_order, red_count, resObj.optString("desc"));
                        } else {
                            mVideoAdapter.setData(tempVideoAdList);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * video_order is a 0-based list index, and red_order keeps it so that getRedOnly and lookAd
     * can mark that item as claimed. On code 1 it pauses playback and either offers a reward
     * dialog or plays the episode in focus. Without a network it returns before any state changes.
     */
    public void getRed(int video_order, boolean autoNext) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        red_order = video_order;
        Map<String, Object> bizData = new HashMap<>();
        bizData.put("skit_id", "" + tempVideoAdList.get(video_order).getTv_id());
        // count is the item's 1-based episode number, taken from setPosition in setData.
        bizData.put("count", tempVideoAdList.get(video_order).getPosition());
        String json;
        if (AppConfig.encryptEnabled) {
            json = AesUtils.encrypt(new Gson().toJson(bizData));
        } else {
            json = new Gson().toJson(bizData);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/win_reward").params("business_data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                AppLogger.debug("task", "task rewardCoin=" + response);
                try {
                    // Any success response ends the player's red animation, even before the code
                    // is checked.
                    if (videoView != null) {
                        videoView.redAnimating = false;
                    }
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    if (code == 1) {
                        // Refreshes the account data that the reward changed.
                        UserManager.getInstance().updateUserInfo(null);
                        CircleData circleData = GsonUtils.getGson().fromJson(response, CircleData.class);
                        AppLogger.debug(TAG, "isPlayFinish " + autoNext);
                        // With autoNext the list statuses are refreshed and rebound as well, so
                        // the adapter shows the newly claimed episode.
                        if (autoNext) {
                            Jzvd.goOnPlayOnPause();
                            getCurrentVideo(true,tempVideoAdList.get(current_order-1).getTv_id());
                        } else {
                            Jzvd.goOnPlayOnPause();
                        }
                        // A dialog appears only when show_big_red_info and its only_level_cash are
                        // present; otherwise the else branch below plays the episode in focus.
                        if (circleData != null && circleData.getData().getShow_big_red_info() != null && circleData.getData().getShow_big_red_info().getOnly_level_cash() != null) {
                            // circle_count 1 shows the large-amount dialog. Confirm watches a
                            // forced ad when show_force_video is set and claims directly
                            // otherwise; cancel resumes playback.
                            if (circleData.getData().getShow_big_red_info().getCircle_count() == 1) {//大额提示
                                DialogHelper.showCircleRedDialog(PlayVideoActivity.this, circleData.getData().getShow_big_red_info().getCircle_count(), circleData.getData().getShow_big_red_info().getVideo_level_cash(),
                                        circleData.getData().getShow_big_red_info().getOnly_level_cash(), new DialogHelper.ActionCallback() {
                                            @Override
                                            public void onConfirm() {
                                                if (circleData != null && circleData.getData().isShow_force_video()) {
                                                    //强制广告
                                                    lookAd("force_round", autoNext);
                                                } else {
                                                    //不看广告，直接获得
                                                    getRedOnly(circleData, autoNext);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                Jzvd.goOnPlayOnResume();
                                            }
                                        });
                            } else {
                                // Records the claimed episode with isRecord 1 before the reward
                                // dialog opens.
                                reportPlayVideo(tempVideoAdList.get(video_order).getTv_id(), 1);
                                // Falls back to 100 when no player exists; otherwise it uses the
                                // player's redTotal for the dialog.
                                int redTotal = 100;
                                if (videoView != null) {
                                    redTotal = videoView.redTotal;
                                }

                                HashMap<String, String> params = new HashMap<>();
                                params.put("video_id", tempVideoAdList.get(current_order - 1).getTv_id() + "");
                                params.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                                params.put("play_count", current_order + "");
                                params.put("page_id", "p_video");
                                Analytics.track("b_play_red_report", params);

                                // Confirm watches a forced ad or claims directly. Cancel does not
                                // dismiss the reward but watches a big_red ad to claim it.
                                DialogHelper.showCircleRewardDialog(PlayVideoActivity.this, circleData, redTotal, new DialogHelper.ActionCallback() {
                                    @Override
                                    public void onConfirm() {
                                        if (circleData != null && circleData.getData().isShow_force_video()) {
                                            //强制广告
                                            lookAd("force_round", autoNext);
                                        } else {

                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("page_id", "p_video");
                                            Analytics.track("b_play_only_to_get_red", params);
                                            //不看广告，直接获得
                                            getRedOnly(circleData, autoNext);
                                        }

                                    }

                                    @Override
                                    public void onCancel() {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("page_id", "p_video");
                                        Analytics.track("b_play_ad_to_get_red", params);
                                        //看广告获得
                                        lookAd("big_red", autoNext);
                                    }
                                });
                            }

                        } else {
                            // With no large-reward info, it restarts playback of the episode in
                            // focus, which is the next page after an autoNext claim.
                            if (tempVideoAdList.size() > 0) {
                                AppLogger.debug(TAG, "onPageSelected playVideo current_order " + current_order);
                                Jzvd.SAVE_PROGRESS = false;
                                playVideo(current_order - 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    // As on an error: a claim made on a swipe or at an episode's end still plays on.
                    if (autoNext) {
                        Jzvd.SAVE_PROGRESS = false;
                        playVideo(current_order - 1);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                // A claim made on a swipe or at an episode's end is what starts the episode in focus.
                if (autoNext) {
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(current_order - 1);
                }
            }
        });
    }

    /**
     * Submits the claim with no parameters. On code 1 it refreshes the account, posts message 19
     * when guide is true, and then either watches a forced ad or finishes the claim. A missing
     * data object throws, and the empty catch ends the flow.
     */
    public void getRedOnly(CircleData circleData, boolean autoNext) {

        RetrofitHttpManager.post("http://api.example/video/win_submit")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.optInt("code");
                            JSONObject data = obj.optJSONObject("data");
                            if (code == 1) {
                                boolean needShowFirstTearGuide = data.optBoolean("guide");//true:是 false:否(不弹窗)
                                // Read before the branch so that the reward toast event below can
                                // carry it.
                                double reward_coin = data.optDouble("cash_reward");
                                UserManager.getInstance().updateUserInfo(null);
                                if (needShowFirstTearGuide) {
                                    //弹引导
                                    EventBus.getDefault().post(new MessageEvent(19));
                                }
                                if (circleData != null && circleData.getData().isShow_force_video()) {
                                    //强制广告
                                    lookAd("force_round", autoNext);
                                } else {
                                    // With autoNext, current_order has already advanced, so the
                                    // claimed item is marked with status 1 and the next episode
                                    // plays. Otherwise playback resumes, and both the item and the
                                    // player are marked claimed with status 1.
                                    if (autoNext) {
                                        if (tempVideoAdList.size() > 0) {
                                            AppLogger.debug(TAG, "onPageSelected playVideo current_order " + current_order);
                                            // red_order is the index getRed last claimed for,
                                            // which can differ from current_order - 1 after a
                                            // swipe.
                                            tempVideoAdList.get(red_order).setStatus(1);
                                            Jzvd.SAVE_PROGRESS = false;
                                            playVideo(current_order - 1);
                                        }
                                    } else {
                                        AppLogger.debug(TAG, "onPageSelected playVideo goOnPlayOnResume Jzvd " + (videoView == null ? -1 : videoView.state) + " " + Jzvd.ON_PLAY_PAUSE_TMP_STATE);
                                        Jzvd.goOnPlayOnResume();
                                        tempVideoAdList.get(current_order - 1).setStatus(1);
                                        isCanGetRed = false;
                                        if (videoView != null) {
                                            videoView.setRedStatus(1);
                                        }
                                    }
                                    // onMessageEvent(LottieRedMessageEvent) handles code 6 by
                                    // showing the reward amount and playing the cash animation.
                                    EventBus.getDefault().post(new LottieRedMessageEvent(6, reward_coin));

                                }

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Shows a rewarded ad through AdManager. On reward it asks CashAnimUtils for the cash; on code
     * 1 it updates the balances, posts the reward toast event and continues as getRedOnly does.
     * Any other code shows the server message on the top activity. A failed or closed ad does
     * nothing further.
     */
    public void lookAd(String adCode, boolean autoNext) {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
                                               @Override
                                               public void onAdShow(String adId) {
                                                   HashMap<String, String> params = new HashMap<>();
                                                   params.put("ad_type", adCode);
                                                   Analytics.track("b_ad_show", params);
                                                   PopupManager.getInstance().show(PlayVideoActivity.this, R.raw.png_video_reward);
                                                   DialogHelper.showImageToast(PlayVideoActivity.this);
                                               }

                                               @Override
                                               public void onReward(String adId, boolean isVideo, String slotId, String rewardName, String rewardType, boolean verify, boolean isLamp) {
                                                   HashMap<String, Object> requestParams = CashAnimUtils.buildRewardParams(slotId, isLamp, rewardName, rewardType, verify, true);
                                                   // no_end is 0 when the reward came from a video ad
                                                   // and 1 otherwise; it goes both to the server and to
                                                   // analytics.
                                                   int no_end = isVideo ? 0 : 1;
                                                   requestParams.put("video_type", adCode);
                                                   requestParams.put("no_end", no_end);

                                                   HashMap<String, String> params = new HashMap<>();
                                                   params.put("ad_type", adCode);
                                                   params.put("no_end", String.valueOf(no_end));
                                                   Analytics.track("b_ad_reward", params);
                                                   CashAnimUtils.requestReward(requestParams, new CashAnimUtils.RewardCallback() {
                                                       @Override
                                                       public void onSuccess(String result) {
                                                           try {
                                                               JSONObject obj = new JSONObject(result);
                                                               int code = obj.optInt("code");
                                                               if (code == 1) {
                                                                   JSONObject data = obj.getJSONObject("data");
                                                                   double cash_balance = data.optDouble("cash_balance");
                                                                   double reward_coin = data.optDouble("cash_reward");
                                                                   // Stores the new cash balance locally as well as
                                                                   // asking for a fresh account refresh.
                                                                   UserManager.getInstance().setCashBalanceValue(cash_balance);
                                                                   UserManager.getInstance().updateUserInfo(null);
                                                                   BubbleBalanceUtils.updateBalance(data.optString("bubble_balance", ""));
                                                                   EventBus.getDefault().post(new LottieRedMessageEvent(6, reward_coin));

                                                                   if (adCode == "big_red") {
                                                                       HashMap<String, String> params = new HashMap<>();
                                                                       params.put("page_id", "p_video");
                                                                       Analytics.track("b_play_ad_to_get_red_done", params);
                                                                   }

                                                                   // The continuation is skipped while no episodes are
                                                                   // loaded.
                                                                   if (tempVideoAdList.size() > 0) {
                                                                       AppLogger.debug(TAG, "onPageSelected playVideo current_order " + current_order);
                                                                       Jzvd.SAVE_PROGRESS = false;
                                                                       // Same continuation as in getRedOnly: with autoNext
                                                                       // mark the claimed item and play the episode in focus,
                                                                       // otherwise resume it and mark it claimed.
                                                                       if (autoNext) {
                                                                           tempVideoAdList.get(red_order).setStatus(1);
                                                                           playVideo(current_order - 1);
                                                                       } else {
                                                                           Jzvd.goOnPlayOnResume();
                                                                           tempVideoAdList.get(current_order - 1).setStatus(1);
                                                                           isCanGetRed = false;
                                                                           if (videoView != null) {
                                                                               videoView.setRedStatus(1);
                                                                           }
                                                                       }
                                                                   }
                                                               } else {
                                                                   // Only a non-empty server message is shown.
                                                                   String msg = obj.optString("message");
                                                                   if (!TextUtils.isEmpty(msg)) {
                                                                       ToastUtils2.show(ActivityStackUtils.getTopActivity(), msg, Toast.LENGTH_SHORT);
                                                                   }
                                                               }
                                                           } catch (Exception e) {
                                                               AppLogger.debug(TAG, "Exception " + e.getMessage());
                                                           }
                                                       }

                                                       @Override
                                                       public void onFailure() {

                                                       }
                                                   });
                                               }

                                               @Override
                                               public void onAdClose(String adId) {
                                               }

                                               @Override
                                               public void onError(String msg) {
                                               }

                                           },
                AdManager.getAdPosition(),
                true, null);
    }

    /**
     * Views and listeners are built before getContentData, because its callback binds the adapter
     * and scrolls through mLayoutManager. The bus is registered before the fetch.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        video_id = getIntent().getStringExtra("video_id");
        isShowGuide = getIntent().getBooleanExtra("isShowGuide", false);
        initView();
        initVideoView();
        addListener();
        UserManager.getInstance().addAccountListener(PlayVideoActivity.this);
        EventBus.getDefault().register(this);
        updateAccountInfo();
        getContentData(video_id);
        // Pushes the title bar down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleViewTop);
        if(isShowGuide){
            scrollGuide();
        }
    }

    /**
     * Reports the episode in focus with isRecord 0 on the way out, but only if any episodes were
     * loaded, and then stops receiving bus messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug(TAG, "onDestroy ");
        if (null != tempVideoAdList && tempVideoAdList.size() > 0) {
            reportPlayVideo(tempVideoAdList.get(current_order - 1).getTv_id(), 0);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches playback and reward messages by code: 17 and 22 mark an episode's end, 16 jumps
     * to an episode, 175 arms a claim, and 19 shows the withdraw hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        AppLogger.debug(TAG, tempVideoAdList.size() + ">event.messageCode:" + event.messageCode + " current_order " + current_order + " videoView.isCanGetRed " + (videoView != null && videoView.redAnimating));
        // Message 17: the episode in focus finished playing, unless its end was already handled.
        if (event.messageCode == 17 && isPlayCompletion == 0) {
            // Marks the end as handled, so a later 17 or 22 for the same episode is ignored until
            // playVideo resets the flag.
            isPlayCompletion = 1;
            if (videoView != null) {
                tempVideoAdList.get(current_order - 1).setVideoDuration(videoView.getDuration());
            }
            // On the last episode, a running red animation triggers a claim for it with autoNext;
            // otherwise the same episode is restarted.
            if (current_order == tempVideoAdList.size()) {
                if (videoView != null && videoView.redAnimating) {
                    mLastPosition = 0;//最后一页
                    getRed(current_order - 1, true);
                } else {
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(current_order - 1);
                }
            } else {
                // Otherwise focus moves on; for example, with 10 episodes, current_order 4 becomes
                // 5.
                current_order++;
            }
            if (current_order - 1 < tempVideoAdList.size()) {
                // Smoothly scrolls to the episode in focus: index 4 after moving to episode 5, or
                // index 9 when the last episode stays in focus.
                binding.videoAnswerRecyclerview.smoothScrollToPosition(current_order - 1);
            }
        } else if (event.messageCode == 16) {
            try {
                // event.value is a 1-based episode number. A bad number or an index out of range
                // throws inside the try and is only logged.
                current_order = Integer.parseInt(event.value);
                AppLogger.debug(TAG, "JUMP_TV_NUM current_order " + current_order);
                binding.videoAnswerRecyclerview.scrollToPosition(current_order - 1);
                // current_order is set above first because the report reads the title through it.
                reportPlayVideo(tempVideoAdList.get(current_order - 1).getTv_id(), 0);
                Jzvd.SAVE_PROGRESS = false;
                playVideo(current_order - 1);
                // Rebinds every page after the jump.
                binding.videoAnswerRecyclerview.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                AppLogger.debug(TAG, "JUMP_TV_NUM e " + e);
            }
        } else if (event.messageCode == 175) {
            // Arms a claim; the next forward swipe in onPageSelected uses it.
            isCanGetRed = true;
        } else if (event.messageCode == 19) {
            binding.ivGuide.setVisibility(View.VISIBLE);
            int[] location = new int[2];
            // location stays zeros, so the hint is placed 80 dp from the top.
            binding.ivGuide.setY(location[1] + DensityUtils.dp2px(this, 80));
            ViewUtils.playBounce(binding.ivGuide, false);
            binding.ivGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                binding.ivGuide.setVisibility(View.GONE);

                }
            });

        } else if (event.messageCode == 22) {
            // Progress is compared with getDuration in the same units. Within 300 of the end
            // counts as finished; for example, duration 60000 with progress 59800 leaves 200,
            // which is less than 300.
            long progress = Integer.parseInt(event.value);
            AppLogger.debug(TAG, current_order + " onProgress- ——————————————— videoView.getDuration()" + (videoView == null ? 0 : videoView.getDuration()));
            // Also requires an unhandled end and a focus inside the list; the steps after it match
            // message 17.
            if (videoView != null && isPlayCompletion == 0 && current_order - 1 < tempVideoAdList.size() && videoView.getDuration() - progress < 300) {
                isPlayCompletion = 1;
                tempVideoAdList.get(current_order - 1).setVideoDuration(videoView.getDuration());
                if (current_order == tempVideoAdList.size()) {
                    if (videoView != null && videoView.redAnimating) {
                        mLastPosition = 0;//最后一页
                        getRed(current_order - 1, true);
                    } else {
                        Jzvd.SAVE_PROGRESS = false;
                        playVideo(current_order - 1);
                    }
                } else {
                    current_order++;
                }
                if (current_order - 1 < tempVideoAdList.size()) {
                    binding.videoAnswerRecyclerview.smoothScrollToPosition(current_order - 1);
                }
            }
        }
    }

    @Override
    public String getPageId() {
        // The same page id is sent as page_id in this class's analytics.
        return "p_video";
    }

    @Override
    public void addMoneyListener() {

    }

    /**
     * Pauses Jzvd and drops the network receiver that onResume registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug(TAG, "onPause current_order " + current_order);
        Jzvd.goOnPlayOnPause();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        // Leaving: the pending play must not start this screen's player, and its player goes
        // (the screen below resumes only after this pause, so the current player is this one's).
        if (isFinishing()) {
            // Drops the pending delayed start so it cannot find a page after this screen leaves.
            handler.removeCallbacksAndMessages(null);
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Resumes Jzvd playback and registers the network receiver again, matching onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG, "onResume ");
        initImmersionBar();
        Jzvd.goOnPlayOnResume();
        registerNetworkStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void accountStateChange() {

    }

    @Override
    public void updateAccountInfo() {

    }

    @Override
    public void updatePublicMsg() {

    }

    @Override
    public void initImmersionBar() {
        // Switches the status bar to dark text; onResume runs it every time the screen returns.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        // reviewMode 1 shows no reward animation at all.
        if (AppConfig.reviewMode == 1) {
            return;
        }
        // Stays 0 for codes 6 and 8, whose amount appears in the toast instead. Any other code
        // passes event.cash to the fly animation.
        double realMoney = 0;
        // The cash icon animation plays before the code is checked, so it runs for every code.
        CashAnimUtils.playCashAnim(this, binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true,1);
        if (event.messageCode == 6) {//看剧奖励提示
            binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
            binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);

        } else if (event.messageCode == 8) {//解锁奖励提示
            binding.rewardCashToast.rewardCashToastTitle.setText("解锁奖励");
            binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);
        } else {
            realMoney = event.cash;
        }
        CashAnimUtils.playCashFly(this, binding.rlCashAnim, null, binding.titleViewTop.binding.cashImg, null, binding.rewardCashToast.getRoot(), binding.titleViewTop.binding.titleLeftRl,1, realMoney, true, null);
    }

    /**
     * Needs a player, because it highlights that player's red button; without one it returns and
     * the guide chain stops. Posting to that view runs the guide after layout, and any exception
     * ends the guide silently.
     */
    private void showThreeStep() {
        if (videoView == null) {
            return;
        }
        videoView.redGetAnimation.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    // A tap on the highlight tracks guide step 5 and dismisses this overlay, which
                    // leads to showForeStep through onRemove.
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("index", "5");
                                    Analytics.track("u_show_new_guid", params);
                                    if (guideController != null) {
                                        guideController.dismiss();
                                    }
                                }
                            })
                            .build();
                    // Circles the red button with 8 dp of padding, and a tap anywhere cancels the
                    // page.
                    GuidePage page = GuidePage.newInstance()
                            .addHighLight(videoView.redGetAnimation, HighLight.Shape.CIRCLE, DensityUtils.dp2px(PlayVideoActivity.this, 8), 0, options);
                    page.setEverywhereCancelable(true);
                    page.setLayoutRes(R.layout.guide_five);
                    page.setOnLayoutInflatedListener(new GuideLayoutListener() {
                        @Override
                        public void onLayoutInflated(View v, GuideController controller) {
                            final ImageView ivRander = v.findViewById(R.id.iv_rander);
                            // location stays zeros, so the tip layout is placed 120 dp from the
                            // top.
                            v.setY(location[1] + DensityUtils.dp2px(PlayVideoActivity.this, 120));
                            ViewUtils.playBounce(ivRander, false);
                        }
                    });
                    // Shown once per label. Removing it opens showForeStep.
                    guideController = GuideBuilder.newInstance(PlayVideoActivity.this)
                            .setLabel("grid_view_guide_3")
                            .setAlwaysShow(false)
                            .addGuidePage(page)
                            .setGuideListener(new GuideCallback() {
                                @Override
                                public void onShow(GuideController guideController) {
                                }

                                @Override
                                public void onRemove(GuideController guideController) {
                                    showForeStep();
                                }
                            }).show();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Highlights the withdraw area in the title bar. A tap on the highlight dismisses the overlay,
     * closes the screen and posts message 2. Removing the overlay also closes and posts. Any
     * exception ends the guide silently.
     */
    private void showForeStep() {
        binding.titleViewTop.binding.titleLeftRl.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (withdrawGuideController != null) {
                                        withdrawGuideController.dismiss();
                                    }
                                    finish();
                                    //跳转到提现界面
                                    EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));

                                }
                            })
                            .build();
                    GuidePage page = GuidePage.newInstance()
                            .addHighLight(
                                    binding.titleViewTop.binding.titleLeftRl,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    DensityUtils.dp2px(PlayVideoActivity.this, 0),
                                    0,
                                    options
                            );
                    page.setEverywhereCancelable(true);
                    page.setLayoutRes(R.layout.guide_six);
                    page.setOnLayoutInflatedListener(new GuideLayoutListener() {
                        @Override
                        public void onLayoutInflated(View v, GuideController controller) {
                            TextView sgTips = v.findViewById(R.id.sg_tips_text);
                            // Fills the tip text from HTML, so the two font tags colour their
                            // words.
                            sgTips.setText(Html.fromHtml("点击<font color = '#FF2E16'>提现按钮</font>，即可<font color = '#FF2E16'>提现</font>哦"));
                            final ImageView ivRander = v.findViewById(R.id.iv_rander);
                            // location stays zeros, so the tip layout is placed 80 dp from the
                            // top.
                            v.setY(location[1] + DensityUtils.dp2px(PlayVideoActivity.this, 80));
                            ViewUtils.playBounce(ivRander, false);
                        }
                    });
                    // Shown at most once under its label, like the step before it.
                    withdrawGuideController = GuideBuilder.newInstance(PlayVideoActivity.this)
                            .setLabel("grid_view_guide_4")
                            .setAlwaysShow(false)
                            .addGuidePage(page)
                            .setGuideListener(new GuideCallback() {
                                @Override
                                public void onShow(GuideController guideController) {

                                }

                                @Override
                                public void onRemove(GuideController guideController) {
                                    finish();
                                    //跳转到提现界面
                                    EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
                                }
                            }).show();
                } catch (Exception e) {
                }
            }
        });
    }
}
