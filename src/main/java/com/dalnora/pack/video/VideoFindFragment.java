/*
 * Runs a vertical, one-page-at-a-time feed of short videos, with a cash reward that can be claimed
 * per episode. getData fetches numbered pages from the server and appends them to tempVideoAdList.
 * loadVideoData gives that list to the adapter, and playVideo starts the player inside the item at
 * a given index. The page listener in addListener, the EventBus handlers and the reward chain
 * (getRed, getRedOnly, lookAd) all read and change the same state: currentPosition, videoView and
 * isPlayCompletion. Each claim ends by either restarting the video at currentPosition or resuming
 * the paused one. onCreateView must run initVideoView before addListener, and the first fetch
 * waits until the fragment first becomes visible to the user.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.video.adapter.TVVideoFindAdapter;
import com.dalnora.pack.video.entity.CircleData;
import com.dalnora.pack.video.entity.FindData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.entity.VideoPlayDataCur;
import com.dalnora.pack.video.viewpager.ViewPagerLayoutManager;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.google.gson.Gson;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.FragmentVideoFindBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.dialogs.DialogHelper;
import app.login.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import network.NetworkUtils;

import common.ActivityStackUtils;
import common.ActivityTracker;
import common.AppLogger;
import common.ChannelUtils;
import common.ToastUtils2;

import analytics.Analytics;

import ads.AdManager;

import config.AppConfig;

import com.gyf.immersionbar.ImmersionBar;

import pager.OnViewPagerListener;

import popup.PopupManager;

/**
 * Registers itself with UserManager as an account listener in onCreateView, but all three account
 * callbacks have empty bodies. It subscribes to EventBus for MessageEvent and
 * LottieRedMessageEvent between onCreateView and onDestroy.
 */
public class VideoFindFragment extends BaseFragment implements UserManager.AccountListener {
    private FragmentVideoFindBinding binding;

    private ViewPagerLayoutManager mLayoutManager;
    private TVVideoFindAdapter mVideoAdapter;
    private OnViewPagerListener onViewPagerListener;
    /**
     * page is the zero-based index of the last page requested, and totalPage comes from each
     * response. The next page is requested only while page + 1 < totalPage: with totalPage 3,
     * pages 0, 1 and 2 are loaded, and the next attempt shows the "reached the bottom" toast
     * instead.
     */
    private int page = 0;
    private int totalPage = 0;
    /**
     * Overwritten by every successful getCurrentVideo, whichever item was queried, and copied onto
     * that item.
     */
    private int red_count = 0;//当前剧集的红包数量
    private static final String TAG = "VideoFindFragment";
    /**
     * Pages are appended in arrival order, so an index here matches the adapter position used by
     * currentPosition. onCreateView replaces the list with a new empty one.
     */
    List<VideoPlayData> tempVideoAdList = new ArrayList<>();
    /**
     * Main-looper handler, used to delay playVideo's runnable until the list has laid out the
     * target item.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    //当前播放
    int currentPosition = 0;
    //当前播放器
    VideoPlayerFind videoView;
    /**
     * Start time set by playVideo. onPageSelected subtracts it from the current time to get
     * play_time for the end report.
     */
    private long lastPlayVideoTime = 0;
    /**
     * Reset to 0 each time playVideo starts a video. Because the progress and completion events
     * both check it first, each started video advances automatically at most once.
     */
    private int isPlayCompletion = 0;//=1 表示当前视频已播放到结尾
    private boolean isClickNext = false;//true 时回到页面需重新设置播放源
    /**
     * Set by message 176 and read on the next forward swipe, which then claims the reward for the
     * item just left and clears the flag.
     */
    private boolean isCanGetRed = false;

    /**
     * Direction stored by onPageRelease and read by onPageSelected to tell a forward swipe from a
     * backward one.
     */
    private boolean mIsNext = false;
    /**
     * True until the first time the fragment is visible. That first time starts getData, and later
     * times restart or resume the player.
     */
    private boolean mIsFirstEnter = true;
    @Override
    public String getPageId() {
        return "p_video_find";
    }

    /**
     * Reads mLayoutManager, so it must be called after initVideoView has created it.
     */
    private void addListener() {
        binding.networkErrorLayout.setRefreshListener(new NoNetFrameLayout.NoNetRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying does not fetch again. It rebinds the list already held and starts the
                // player at currentPosition.
                loadVideoData(currentPosition);
            }
        });
        // Returns false, so touches are never consumed here and the list still scrolls normally.
        binding.videoList.setOnTouchListener(new View.OnTouchListener() {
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

            /**
             * @param isNext      向上还是向下滑动
             * @param position     释放的position
             */
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Kept for onPageSelected, which decides between a claim on a forward swipe and
                // plain playback.
                mIsNext = isNext;
                Log.e(TAG, currentPosition + " 释放位置:" + position + " 下一页:" + isNext);
                // With no items there is nothing to record the duration on.
                if (tempVideoAdList == null || tempVideoAdList.size() == 0) return;
                if (position < tempVideoAdList.size()) {
                    // The duration comes from the last started player, which belongs to the page
                    // being released.
                    tempVideoAdList.get(position).setVideoDuration(videoView.getDuration());
                    // When the released page is the second-to-last item and is also the one
                    // playing, mLastPosition remembers it. The claim branches reset it to 0.
                    if (position == tempVideoAdList.size()-2) {
                        if (currentPosition == position) {
                            mLastPosition = position;
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                AppLogger.info(TAG, currentPosition + mLastPosition + " 选中位置:" + position + "  是否是滑动到底部:" + bottom);
                //上一个视频在播放体验页面的播放信息
                HashMap<String, String> params = new HashMap<>();
                // The end report is built before currentPosition is reassigned below, so it reads
                // the fields of the video being left.
                params.put("video_id", "" + tempVideoAdList.get(currentPosition).getTv_id());
                params.put("video_name", tempVideoAdList.get(currentPosition).getTitle());
                params.put("play_count", "" + tempVideoAdList.get(currentPosition).getPlay_count());
                params.put("isPlayCompletion", "" + isPlayCompletion);
                params.put("play_time", "" + (System.currentTimeMillis() - lastPlayVideoTime));
                params.put("page_id", getPageId());
                Analytics.report("b_play_end_report", params);

                HashMap<String, String> params2 = new HashMap<>();
                params2.put("video_id", "" + tempVideoAdList.get(position).getTv_id());
                Analytics.report("b_play_end_report_find", params2);
                // Refreshes red_count, the unlock list and status for the newly selected item. The
                // last argument makes the success callback redraw the whole adapter.
                getCurrentVideo(tempVideoAdList.get(position).getTv_id(), position, true);//param3是否刷新adapter
                currentPosition = position;
                // Redraws the new current item so its view reflects the updated index.
                mVideoAdapter.notifyItemChanged(currentPosition);
                // In review mode the new page just plays, with no reward claim or hint.
                if (AppConfig.reviewMode == 1) {
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(position);
                } else {
                    //防呆，防止中间操作少了播放列表最后一页或者是点击了领红包事件
                    if (null != videoView && mIsNext && position > 0 && (isCanGetRed || videoView.rewardShown)) {
                        // Forward swipe from a video whose reward was marked claimable, by message
                        // 176 or the player's rewardShown. It claims for position - 1 with
                        // isPlayFinish true, and that claim chain then starts the new current
                        // video. Example: swiping from 4 to 5 calls getRed(4, true), and video 5
                        // starts when the chain ends.
                        isCanGetRed = false;
                        mLastPosition = 0;
                        getRed(position-1, true);
                    } else if (position == tempVideoAdList.size() - 1 && videoView.getDuration() > 0 && videoView.getPlayDuration() * 100L / videoView.getDuration() > 75L) {
                        videoView.pauseIfPlaying();
                        getRed(position, true);
                    } else{
                        //自己点击滑动，不是播到结尾了
                        if (position > 0 && tempVideoAdList.get(position-1).getStatus()==0 && mIsNext) {
                            // On a forward swipe away from an item whose status is still 0, shows
                            // a hint that watching a full episode earns the larger reward.
                            String content = "完整观看一集<br>可领取大额红包奖励";
                            DialogHelper.showToast("", content,0);
                        }
                        // Every playVideo call in this class is preceded by clearing this static
                        // player flag.
                        Jzvd.SAVE_PROGRESS = false;
                        playVideo(position);
                    }
                }
                // currentPosition already equals position here, so this play report is for the
                // newly selected video.
                reportPlayVideo(tempVideoAdList.get(position).getTv_id(),currentPosition,0 );
            }
        };
        mLayoutManager.setOnViewPagerListener(onViewPagerListener);
    }

    /**
     * Does nothing when offline. The page number is sent as JSON in business_data, encrypted with
     * AesUtils when AppConfig.encryptEnabled is set. Errors are only logged, and responses whose
     * code is not 1 are ignored.
     */
    private void getData() {
        if (!NetworkUtils.isConnected(BaseApplication.getContext())) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        String sign;
        if (AppConfig.encryptEnabled) {
            sign = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            sign = new Gson().toJson(params);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/discover")
                .params("business_data", sign);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                AppLogger.debug(TAG, "loadData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String dataString) {
                try {
                    JSONObject response = new JSONObject(dataString);
                    int code = response.optInt("code");
                    if (code == 1) {
                        AppLogger.debug(TAG, "loadData >>= currentPosition " + currentPosition);
                        // Parses the same response body a second time, this time into the typed
                        // FindData model.
                        FindData findData = GsonUtils.getGson().fromJson(dataString, FindData.class);
                        totalPage = findData.getData().getTotal_page();
                        // Seeds each item's status from its is_in field. Elsewhere status 0
                        // triggers the full-watch hint and a successful claim sets it to 1.
                        for (int i = 0; i <  findData.getData().getRes_data().size(); i++) {
                            VideoPlayData videoPlayData = findData.getData().getRes_data().get(i);
                            findData.getData().getRes_data().get(i).setStatus(videoPlayData.getIs_in());
                        }

                        // Every successful page, later ones included, rebinds the whole list and
                        // calls playVideo again for currentPosition. If the list is still empty,
                        // the get in the play report throws, and the catch below logs it.
                        tempVideoAdList.addAll(findData.getData().getRes_data());
                        //初始化首页列表
                        loadVideoData(currentPosition);
                        reportPlayVideo(tempVideoAdList.get(currentPosition).getTv_id(),currentPosition,0 );
                    }
                } catch (Exception e) {
                    AppLogger.debug(TAG, "rException = " + e);
                }
            }
        });
    }

    /**
     * 播放指定位置的视频
     */
    private void handleDataList(int position) {
        // playVideo only posts a runnable, so this catch covers only what happens before posting.
        try {
            Jzvd.SAVE_PROGRESS = false;
            playVideo(position);
        } catch (Exception e) {
            AppLogger.info(TAG, "handleDataList error:" + e.getMessage());
        }
    }

    private void initVideoView() {
        // Hides the title bar in review mode unless the channel equals the literal in this check.
        // In every other case it is shown.
        if (AppConfig.reviewMode == 1 && !ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("vivo")) {
            binding.titleViewTop.setVisibility(View.GONE);
        } else {
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }
        binding.titleViewTop.binding.titleBg.setBackgroundResource(R.drawable.boss_find_select);
        binding.titleViewTop.setFromPage("b_click_find");
        binding.titleViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the title bar posts a MessageEvent carrying key_withdraw_page for other
                // subscribers to handle.
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
            }
        });
        // A vertical pager-style layout manager. addListener later attaches the page listener to
        // it, and the list starts scrolled to item 0.
        mLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        binding.videoList.setLayoutManager(mLayoutManager);
        mVideoAdapter = new TVVideoFindAdapter(getContext());
        binding.videoList.setAdapter(mVideoAdapter);
        mLayoutManager.scrollToPositionWithOffset(0, 0);
        //初始化下拉刷新
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not reload anything. It shows a toast, hides the spinner at
                // once and, when items exist, reports play for the first item's id.
                Toast.makeText(getContext(), "已经到顶部了哦", Toast.LENGTH_LONG).show();
                binding.swipeRefresh.setRefreshing(false);
                if (tempVideoAdList != null && tempVideoAdList.size() > 0) {
                    reportPlayVideo(tempVideoAdList.get(0).getTv_id(), 1, 0);
                }
            }
        });

        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when scrolling comes to rest with the final item visible, so a fling
                // passing through the end does not request a page twice.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滑到最底部了
                        AppLogger.debug(TAG, page + "loadData  " + totalPage);
                        // Example: with totalPage 2 and page 0, page becomes 1 and is fetched. At
                        // page 1 the toast is shown.
                        if (page + 1 < totalPage) {
                            page += 1;
                            getData();
                        } else {
                            Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Gives the adapter the full list and then plays the given index. It is called after each page
     * arrives and on network retry.
     */
    private void loadVideoData(int index) {
        AppLogger.debug(TAG, ">>>loadVideoData tempVideoAdList size:" + tempVideoAdList.size());
        mVideoAdapter.setData(tempVideoAdList);
        handleDataList(index);
    }


    /**
     * If the item at position is not laid out after the delay, or its player view is not a
     * VideoPlayerFind, nothing happens and videoView, isPlayCompletion and the start time stay as
     * they were.
     */
    final void playVideo(final int position) {
        AppLogger.info(TAG,"playVideo:" + isVisible());
        binding.layoutNetEmpty.setVisibility(View.GONE);
        Runnable playRunnable = new Runnable() {
            @Override
            public void run() {
                // Looks the item up through the layout manager when the runnable runs, not when it
                // is posted, so the view must exist 200 ms after the call.
                View itemView = binding.videoList.getLayoutManager().findViewByPosition(position);
                if (null == itemView) return;
                FrameLayout frameLayout = itemView.findViewById(R.id.video_player);
                if (null == frameLayout) return;
                if (frameLayout instanceof VideoPlayerFind) {
                    videoView = (VideoPlayerFind) frameLayout;
                    videoView.startVideo();
                    // Clears the completion flag so the new video can trigger auto-advance once.
                    isPlayCompletion = 0;
                    lastPlayVideoTime = System.currentTimeMillis();
                }
            }
        };
        // Each call posts its own runnable, and earlier posted runnables are not cancelled.
        handler.postDelayed(playRunnable, 200);
    }

    private void registerNetworkStatus() {
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data is not loaded here. The first getData happens when setUserVisibleHint reports the
        // fragment as visible.
        binding = FragmentVideoFindBinding.inflate(getLayoutInflater());
        // Registered here and unregistered in onDestroy, so player and reward messages reach the
        // fragment while it exists.
        EventBus.getDefault().register(this);
        tempVideoAdList = new ArrayList<>();
        // initVideoView builds mLayoutManager and the adapter, which addListener and later loads
        // depend on.
        initVideoView();
        addListener();
        UserManager.getInstance().addAccountListener(this);
        updateAccountInfo();
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.titleViewTop);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug(TAG, "onDestroy ");
        // When items exist, the video that was current is reported once more on exit, before
        // EventBus is unregistered.
        if (tempVideoAdList != null && tempVideoAdList.size() > 0) {
            //页面退出时再次上报当前播放的视频
            reportPlayVideo(tempVideoAdList.get(currentPosition).getTv_id(),currentPosition,0 );
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and so does the handler to the videoView and list updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        AppLogger.debug(TAG, event.messageCode + " onMessageEvent currentPosition " + currentPosition + " videoView.isCanGetRed " + (videoView != null && videoView.rewardShown));
        switch (event.messageCode) {
            // Marks the current video's reward as claimable. The claim itself waits for the next
            // forward swipe.
            case 176: {
                isCanGetRed = true;
                break;
            }
            case 177: {
                //playCompletion v视频播放结束
                // An end that a progress tick (222) already handled is not handled again.
                if (isPlayCompletion == 1) break;
                // Example for the branches below: with 10 items and current 3, the index moves to
                // 4 and the list scrolls there, and the resulting page selection plays it. At
                // index 9 the index stays put, and the video is claimed or replayed in place.
                isPlayCompletion = 1;

                if (currentPosition  == tempVideoAdList.size() - 1) {
                    //防呆，防止中间操作少了播放列表最后一页
                    if (null != videoView &&  videoView.rewardShown) {
                        mLastPosition = 0;
                        getRed( currentPosition, true);
                    } else {
                        Jzvd.SAVE_PROGRESS = false;
                        playVideo(currentPosition);
                    }
                } else {
                    // Only the index moves here. The scroll below triggers onPageSelected, which
                    // handles the play report and playback.
                    currentPosition++;
                }
                if (currentPosition < tempVideoAdList.size()) {
                    binding.videoList.smoothScrollToPosition(currentPosition);
                }
                break;
            }
            // Makes the next onResume rebuild the player's source instead of just resuming it.
            case 23: {
                isClickNext = true;
                break;
            }
            // Claims the current video's reward while it is still playing. isPlayFinish false
            // means a plain claim later resumes the paused player instead of restarting it.
            case 233: {
                getRed(currentPosition, false);
                break;
            }
            // event.value carries the current progress as a decimal string in the same units as
            // getDuration.
            case 222: {
                //当前播放进度
                long result = Integer.parseInt(event.value);
                AppLogger.debug(TAG, result + " onProgress- ————————————— videoView.getDuration()" + videoView.getDuration());
                // Being within 300 units of the end is treated as the end. For example, with
                // duration 60000 and progress 59800 the remaining 200 triggers the branch. It
                // mirrors the completion case, and it also stores the duration on the item.
                if (null != videoView && isPlayCompletion == 0 && currentPosition < tempVideoAdList.size() && videoView.getDuration() - result < 300) {
                    isPlayCompletion = 1;
                    tempVideoAdList.get(currentPosition).setVideoDuration(videoView.getDuration());
                    AppLogger.debug(TAG, currentPosition + " onProgress- ————————————— tempVideoAdList.size() " + tempVideoAdList.size());
                    if (currentPosition == tempVideoAdList.size() - 1) {
                        //防呆，防止中间操作少了播放列表最后一页
                        if (null != videoView && videoView.rewardShown) {
                            mLastPosition = 0;
                            getRed(currentPosition, true);
                        } else {
                            Jzvd.SAVE_PROGRESS = false;
                            playVideo(currentPosition);
                        }
                    } else {
                        currentPosition++;
                    }
                    if (currentPosition < tempVideoAdList.size()) {
                        binding.videoList.smoothScrollToPosition(currentPosition);
                    }
                }
                break;
            }

        }
    }


    /**
     * Written in onPageRelease when the second-to-last item is released while current, and reset
     * to 0 before the swipe and end-of-video claims.
     */
    int mLastPosition = 0;

    /**
     * Pauses the player only while the fragment is the visible tab, which pairs with
     * goOnPlayOnResume in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug(TAG, "onPause currentPosition " +  getUserVisibleHint());
        if (getUserVisibleHint()) {
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * Read by onResume as the seek target when it rebuilds the player's source.
     */
    private long lastPlayTime = 0;
    private String lastPlayUrl = "";
    /**
     * Rebuilds the player only when a player exists, the fragment is visible and message 23
     * arrived since the last resume. Otherwise it resumes whatever the player library paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG, "" + getUserVisibleHint() + isClickNext + "onResume " + ActivityTracker.getInstance().getTopActivityName());
        initImmersionBar();
        if (null != videoView && getUserVisibleHint() && isClickNext) {
            // Refreshes the current item's reward data before the source is rebuilt from it.
            getCurrentVideo(tempVideoAdList.get(currentPosition).getTv_id(), currentPosition, true);
            isClickNext = false;
            String url_prefix = tempVideoAdList.get(currentPosition).getUrl_prefix();
            LinkedHashMap<String,String> map = new LinkedHashMap<>();
            // A single-entry quality map whose only URL is the item's url_prefix, so setUp's index
            // 0 selects it.
            map.put("高清", url_prefix);
            JZDataSource dataSource = new JZDataSource(map, "");
            dataSource.looping = true;
            videoView.setUp(dataSource, 0, JZIjkMediaPlayer.class);
            // Starts the rebuilt source from lastPlayTime instead of from the beginning.
            videoView.seekToInAdvance = lastPlayTime;
            videoView.startVideo();
        } else {
            Jzvd.goOnPlayOnResume();
        }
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

    /**
     * Used as the tab-visibility signal. Hiding pauses the player, and showing either starts the
     * first fetch, resumes in place or restarts the current video.
     */
    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        AppLogger.debug(TAG, mIsFirstEnter + "setUserVisibleHint >>= " + userVisibleHint);
        if (userVisibleHint) {
            if (mIsFirstEnter) {
                mIsFirstEnter = false;
                getData();
            } else {
                // When the static lastTabPos is 2 the paused player is resumed in place. Any other
                // value rebuilds the current item's source and starts it from the beginning.
                if (HomeActivity.lastTabPos == 2) {
                    Jzvd.goOnPlayOnResume();
                } else {
                    //播放视频
                    if (videoView != null) {
                        // videoView is non-null only after playVideo found a laid-out item, so the
                        // list is not empty at this point.
                        String url_prefix = tempVideoAdList.get(currentPosition).getUrl_prefix();
                        LinkedHashMap<String,String> map = new LinkedHashMap<>();
                        map.put("高清", url_prefix);
                        JZDataSource dataSource = new JZDataSource(map, "");
                        dataSource.looping = true;
                        videoView.setUp(dataSource, 0, JZIjkMediaPlayer.class);
                        videoView.startVideo();
                    }
                }
            }
            // Reset on every show so the value read above applies to a single tab switch.
            HomeActivity.lastTabPos = 0;
        } else {
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * Called on every onResume, which reapplies dark status-bar text each time the fragment comes
     * back.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void addMoneyListener() {

    }

    /**
     * 上报视频播放
     */
    final void reportPlayVideo(String id, int position, int record) {

        // position must be a valid index, because the title and play_count are read from the list.
        // A bad index throws to the caller before any report is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("video_id", "" + id);
        params.put("video_name", ""+tempVideoAdList.get(position).getTitle());
        params.put("play_count", ""+tempVideoAdList.get(position).getPlay_count());
        params.put("page_id", getPageId());
        Analytics.report("b_play_report", params);
        // record is 1 only for the report sent after a successful claim in getRed, and 0 at every
        // other call site.
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("skit_id", "" + id);
        params2.put("count", tempVideoAdList.get(position).getPlay_count());
        params2.put("is_home_page", true);
        params2.put("is_record", record);

        String sign;
        if (AppConfig.encryptEnabled) {
            sign = AesUtils.encrypt(new Gson().toJson(params2));
        } else {
            sign = new Gson().toJson(params2);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/play_video")
                .params("business_data", sign);

        // The response body is ignored and errors are only logged.
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                AppLogger.debug(TAG, "loadData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String dataString) {
            }
        });
    }

    /**
     * Does nothing when offline. Errors, and exceptions while parsing, are dropped silently, so
     * the item keeps its previous red_count, unlock list and status.
     */
    public void getCurrentVideo(String id, int position, boolean isRefresh) {
        if (!NetworkUtils.isConnected(getContext())) {
                return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("skit_id", id);
        String sign;
        if (AppConfig.encryptEnabled) {
            sign = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            sign = new Gson().toJson(params);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/video")
                .params("business_data", sign);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String dataString) {
                super.onSuccess(dataString);
                try {
                    JSONObject response = new JSONObject(dataString);
                    int code = response.optInt("code");
                    // Read before the code check. A response without data makes this throw, and
                    // the empty catch below swallows it.
                    JSONObject jsonObject = response.optJSONObject("data").optJSONObject("res_data");
                    if (code == 1) {
                        red_count = jsonObject.optInt("red_count");
                        VideoPlayDataCur videoPlayData = GsonUtils.getGson().fromJson(dataString, VideoPlayDataCur.class);
                        tempVideoAdList.get(position).setRed_count(red_count);
                        tempVideoAdList.get(position).setUnlock_list(videoPlayData.getData().getRes_data().getUnlock_list());
                        // Status becomes 1 if the item's play_count appears in the unlock list,
                        // and 0 otherwise. Example: play_count 3 with list [1, 3] sets 0 at i = 0,
                        // then 1 at i = 1, and the loop stops. An empty list leaves status
                        // unchanged.
                        for (int i=0;i<videoPlayData.getData().getRes_data().getUnlock_list().size();i++){
                            if (tempVideoAdList.get(position).getPlay_count() == videoPlayData.getData().getRes_data().getUnlock_list().get(i)) {
                                tempVideoAdList.get(position).setStatus(1);
                                break;
                            }else {
                                tempVideoAdList.get(position).setStatus(0);
                            }
                        }
                        // Callers pass false when only the data, and not the views, should change.
                        if (isRefresh) {
                            mVideoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Claims the reward for the item at position. When offline it returns before any request, so
     * none of the playback restarts in this method run.
     */
    public void getRed(final int position, boolean isPlayFinish) {
        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The server identifies the claim by the episode id plus its play_count.
        params.put("skit_id", ""+tempVideoAdList.get(position).getTv_id());
        params.put("count", tempVideoAdList.get(position).getPlay_count());
        String sign;
        if (AppConfig.encryptEnabled) {
            sign = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            sign = new Gson().toJson(params);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/win_reward")
                .params("business_data", sign);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A claim made on a swipe or at a video's end is what starts the video in focus.
                if (isPlayFinish) {
                    Jzvd.SAVE_PROGRESS = false;
                    playVideo(currentPosition);
                }
            }

            @Override
            public void onSuccess(String dataString) {
                // Only code 1 has any effect. Any other code leaves status and the player as they
                // were.
                super.onSuccess(dataString);
                AppLogger.debug("task","task rewardCoin=" + dataString);
                try {
                    JSONObject response = new JSONObject(dataString);
                    int code = response.optInt("code");   //状态码
                    if (code == 1) {
                        //获取最新的用户数据用于展示最新的余额.金币等
                        UserManager.getInstance().updateUserInfo(null);
                        CircleData circleData = GsonUtils.getGson().fromJson(dataString, CircleData.class);
                        AppLogger.debug(TAG, "isPlayFinish " +isPlayFinish);
                        // Marks the item and its player as claimed before asking the server for
                        // fresh item data.
                        tempVideoAdList.get(position).setStatus(1);
                        if (videoView!=null) {
                            videoView.setRedStatus(1);
                        }
                        // Redraws the adapter only when isPlayFinish is true, since that flag
                        // doubles as the refresh flag.
                        getCurrentVideo(tempVideoAdList.get(position).getTv_id(), position, isPlayFinish);
                        // Pauses playback while the reward dialog or the restart below is handled.
                        Jzvd.goOnPlayOnPause();
                        // With no big-reward cash info there is no dialog: the current video
                        // restarts even when isPlayFinish is false, and the method returns.
                        if (circleData == null || circleData.getData().getShow_big_red_info() == null || circleData.getData().getShow_big_red_info().getOnly_level_cash() == null) {
                            if (tempVideoAdList.size() > 0) {
                                AppLogger.debug(TAG, "onPageSelected playVideo currentPosition " + currentPosition);
                                Jzvd.SAVE_PROGRESS = false;
                                playVideo(currentPosition);
                            }
                            return;
                        }
                        // The record value 1 here marks this play report as one tied to a claimed
                        // reward.
                        reportPlayVideo(tempVideoAdList.get(position).getTv_id(),currentPosition,1);
                        // Falls back to 100 points when no player has been started yet.
                        int points = 100;
                        if (videoView!=null) {
                            points = videoView.points;
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("video_id", "" + tempVideoAdList.get(position).getTv_id());
                        params.put("video_name", tempVideoAdList.get(position).getTitle());
                        params.put("play_count", "" + tempVideoAdList.get(position).getPlay_count());
                        params.put("page_id", getPageId());
                        Analytics.report("b_play_red_report", params);
                        // Confirm leads to a forced ad if the server asked for one, and otherwise
                        // to the plain claim. Cancel goes to the ad-backed big reward.
                        // isPlayFinish is passed on so the final step knows whether to restart or
                        // resume.
                        DialogHelper.showCircleRewardDialog(getContext(),circleData, points, new DialogHelper.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                if (circleData != null && circleData.getData().isShow_force_video()){
                                    lookAd("force_round", isPlayFinish);
                                }else {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("page_id", getPageId());
                                    Analytics.report("b_play_only_to_get_red", params);
                                    getRedOnly(circleData, isPlayFinish);
                                }
                            }
                            @Override
                            public void onCancel() {
                                // Dismissing the dialog is reported and still offers the reward
                                // through an ad.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("page_id", getPageId());
                                Analytics.report("b_play_ad_to_get_red", params);
                                lookAd("big_red", isPlayFinish);
                            }
                        });
                    }
                } catch (Exception e) {
                    // As on an error: a claim made on a swipe or at a video's end still plays on.
                    if (isPlayFinish) {
                        Jzvd.SAVE_PROGRESS = false;
                        playVideo(currentPosition);
                    }
                }
            }
        });
    }

    /**
     * Sends the plain claim with no parameters, so the server must already know which reward is
     * pending from the preceding getRed. Errors and exceptions are dropped, which leaves the
     * player paused.
     */
    public void getRedOnly(CircleData circleData, boolean isPlayFinish){
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/win_submit");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onSuccess(String dataString) {
                super.onSuccess(dataString);
                try {
                    JSONObject response = new JSONObject(dataString);
                    int code = response.optInt("code");   //状态码
                    JSONObject data = response.optJSONObject("data");
                    if (code == 1) {
                        boolean isGuide = data.optBoolean("guide");
                        double redMsg = data.optDouble("cash_reward");
                        UserManager.getInstance().updateUserInfo(null);
                        // When the response sets guide, message 19 is posted for other
                        // subscribers.
                        if (isGuide) EventBus.getDefault().post(new MessageEvent(19));
                        // If a forced ad is required, the ad flow decides playback and the reward
                        // animation, and nothing else in this branch runs.
                        if (circleData != null && circleData.getData().isShow_force_video()){
                            lookAd("force_round", isPlayFinish);
                        }else {
                            // After a swipe or end-of-video claim the current video restarts.
                            // After a mid-video claim the paused video resumes and is marked
                            // claimed.
                            if (isPlayFinish) {
                                if (tempVideoAdList.size() > 0) {
                                    AppLogger.debug(TAG, "onPageSelected playVideo currentPosition " + currentPosition);
                                    Jzvd.SAVE_PROGRESS = false;
                                    playVideo(currentPosition);
                                }
                            } else {
                                AppLogger.debug(TAG, "onPageSelected playVideo goOnPlayOnResume Jzvd " + videoView.state + " " + Jzvd.ON_PLAY_PAUSE_TMP_STATE);
                                Jzvd.goOnPlayOnResume();
                                tempVideoAdList.get(currentPosition).setStatus(1);
                                if (videoView!=null) {
                                    videoView.setRedStatus(1);
                                }
                            }
                            // Handled by this fragment's own LottieRedMessageEvent subscriber,
                            // which plays the cash animation.
                            EventBus.getDefault().post(new LottieRedMessageEvent(66, redMsg));//奖励红包
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows a rewarded ad at the slot from AdManager.getAdPosition. The close, error and failure
     * callbacks do nothing, so playback stays as the claim chain left it.
     */
    public void lookAd(String type, boolean isPlayFinish) {
        AdManager mAdManager = AdManager.getInstance();
        mAdManager.showAd(new AdManager.AdCallback() {
                    @Override
                    public void onAdShow(String placeId) {
                        // type is "force_round" or "big_red" at every call in this class, and it
                        // tags both the analytics events and the reward request.
                        HashMap<String, String> showParams = new HashMap<>();
                        showParams.put("ad_type", type);
                        Analytics.report("b_ad_show", showParams);
                        PopupManager.getInstance().show(getContext(), R.raw.boss_coin_falling);
                        DialogHelper.showImageToast(getActivity());

                    }

                    @Override
                    public void onAdClose(String placeId) {
                    }

                    @Override
                    public void onReward(String placeId, boolean ended, String rewardType, String rewardVar,
                                         String rewardName, boolean showReward,
                                         boolean verified) {
                        HashMap<String, Object> params = CashAnimUtils.buildRewardParams(
                                rewardType, verified, rewardVar, rewardName, showReward, true);
                        // 1 when the ad was not watched to the end, and 0 when it was.
                        int noEnd = !ended ? 1 : 0;
                        params.put("video_type", type);
                        params.put("no_end", noEnd);
                        HashMap<String, String> rewardParams = new HashMap<>();
                        rewardParams.put("ad_type", type);
                        rewardParams.put("no_end", String.valueOf(noEnd));
                        Analytics.report("b_ad_reward", rewardParams);

                        // The reward request is built by CashAnimUtils and the response handled
                        // here. Only code 1 changes balances or playback.
                        CashAnimUtils.requestReward(params, new CashAnimUtils.RewardCallback() {
                            @Override
                            public void onSuccess(String response) {

                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.optInt("code") == 1) {

                                        JSONObject data = jsonObject.getJSONObject("data");
                                        double cashBalance = data.optDouble("cash_balance");
                                        double redMsg = data.optDouble("cash_reward");
                                        // Stores the new cash balance locally, refreshes the user
                                        // data, updates the bubble balance (an empty string when
                                        // the field is absent) and posts the reward animation
                                        // event.
                                        UserManager.getInstance().setCashBalanceValue(cashBalance);
                                        UserManager.getInstance().updateUserInfo(null);
                                        BubbleBalanceUtils.updateBalance(data.optString("bubble_balance",""));
                                        EventBus.getDefault().post(new LottieRedMessageEvent(66,redMsg));//奖励红包

                                        if (type == "big_red"){
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("page_id", getPageId());
                                            Analytics.report("b_play_ad_to_get_red_done", params);
                                        }
                                        // The same restart-or-resume rule as getRedOnly:
                                        // isPlayFinish true restarts the current video, and false
                                        // resumes the paused one.
                                        if (tempVideoAdList.size() > 0) {
                                            AppLogger.debug(TAG, isPlayFinish + "onPageSelected playVideo currentPosition " + currentPosition);
                                            if (isPlayFinish) {
                                                Jzvd.SAVE_PROGRESS = false;
                                                playVideo(currentPosition);
                                            } else {
                                                Jzvd.goOnPlayOnResume();
                                            }
                                        }
                                    }else{
                                        // On a non-1 code the server's message, if there is one,
                                        // is shown over the top activity.
                                        String message = jsonObject.optString("message");
                                        if (!TextUtils.isEmpty(message)) {
                                            ToastUtils2.show(ActivityStackUtils.getTopActivity(), message, Toast.LENGTH_SHORT);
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
                    public void onError(String placeId) {
                    }
                },
                AdManager.getAdPosition(), true, null);
    }

    /**
     * Disabled in review mode. Code 66 comes from getRedOnly and lookAd after a successful reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        if (AppConfig.reviewMode == 1) return;
        switch (event.messageCode) {
            case 66:
                // Animates the cash icon inside rlCashAnim before the reward toast is filled in
                // and shown.
                CashAnimUtils.playCashAnim(getContext(), binding.rewardCashToast.ivCashIcon,
                        binding.rlCashAnim, 1,true, 1);
                // The title means "reward for watching". The amount is formatted by MoneyFormatter
                // and prefixed with a plus sign.
                binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
                binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                // Flies the cash from the reward toast toward the title bar's cash image, so the
                // title bar must be laid out.
                CashAnimUtils.playCashFly(getContext(), binding.rlCashAnim, null,
                        binding.titleViewTop.binding.cashImg, null,
                        binding.rewardCashToast.getRoot(), binding.titleViewTop.binding.titleLeftRl,
                        1, 0.0, true, null);
                break;
        }
    }

}
