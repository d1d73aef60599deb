/*
 * Hosts a short-drama player fragment created by DPSdk and layers a watch-to-unlock cash reward
 * over it. onCreate reads the drama id and calls requestData. Its response feeds initTheaterInfo,
 * which builds one lock-status entry per episode, and on the first load only it also calls
 * initWidget to create the player. The player callbacks keep current_order, the timers and the
 * server history in step, and each episode start calls requestData again so the reward state is
 * rebuilt. ProgressTracker ticks drive redAnimProgress and setRedProgress, which fill the bar and
 * switch to the claim state past 75%; a claim runs getRed, the reward dialog, then lookAd or
 * getRedOnly, and ends with a LottieRedMessageEvent that plays the cash animation. While a reward
 * is being settled the player fragment is held with setUserVisibleHint(false) and released with
 * true.
 */
package com.dalnora.pack.fragment.dphome;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterDetailsBean;
import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.ViewUtils;
import com.dalnora.pack.video.entity.RedData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ActivityPlayVideoDpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialogs.DialogHelper;

import common.ActivityStackUtils;
import common.AppLogger;
import common.ClickFilter;
import common.ToastUtils2;

import app.login.UserManager;

import com.gyf.immersionbar.ImmersionBar;

import guidelistener.GuideCallback;
import guidelistener.GuideLayoutListener;

import guidecore.GuideController;

import analytics.Analytics;
import ads.AdManager;
import guideentry.GuideBuilder;
import config.AppConfig;
import progress.ProgressListener;
import progress.ProgressTracker;
import popup.PopupManager;

//微剧播放页面
public class DPPlayVideoActivity extends AppBaseActivity implements UserManager.AccountListener {
    private static final String TAG = "DPPlayVideoActivityTAG";
    /**
     * Bundle keys that startAction writes and onCreate reads back; both sides must use the same
     * key for the id and the guide flag to arrive.
     */
    private static String DRAMA_ID = "dramaId";
    private static String ISSHOWGUIDE = "isShowGuide";
    /**
     * Values for the public state field. onDPVideoPlay sets STATE_PLAYING, and redAnimProgress
     * collects milestone packets only while state holds that value, so no packet is collected
     * before the first play.
     */
    public static final int STATE_PAUSE = 6;
    public static final int STATE_PLAYING = 5;
    private ActivityPlayVideoDpBinding binding;
    /**
     * mFragment and mIDPWidget stay null until initWidget creates them once. The reward paths call
     * setUserVisibleHint on mFragment to hold playback while a dialog or ad is up, and to release
     * it afterwards.
     */
    private Fragment mFragment;
    private IDPWidget mIDPWidget;
    /**
     * Bound to binding.seekBar. onCreate gives it the listener that drives the reward UI, and the
     * player callbacks forward pause, resume, seek and duration to it, so it must exist before the
     * player is created.
     */
    private ProgressTracker progressUtils;
    /**
     * Kept so a tap on the highlighted view can dismiss the guide it belongs to.
     */
    private GuideController guideController;
    private GuideController withdrawGuideController;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isShowGuide;
    /**
     * Parsed as a long for the player in initWidget, and sent as skit_id by every requestData
     * call, whichever episode is playing.
     */
    private String dramaId = "";//原始剧集id
    private DPTheaterDetailsBean.DataDTO.ResDataDTO mDetailBean = null;//原始剧集详情
    /**
     * A 1-based episode number. List lookups use current_order - 1, so episode 3 is
     * tempVideoAdList slot 2. It is seeded from play_count on the first response and then follows
     * the player's index in onDPVideoPlay and in message code 16.
     */
    private int current_order = 1;//记录当前观看第几集的集数
    private int red_count = 0;//本剧红包数

    /**
     * Reset at each episode start, and again after an automatic claim. playCurTime is measured
     * from it.
     */
    private long playStartTime = 0; //每一集开始播放的时间
    /**
     * Set only at episode start, so the play_time in the end-of-episode report includes any
     * pauses.
     */
    private long playStartTimeReport = 0;//上报当前集播放的时间
    /**
     * 0 at each episode start and 1 once the SDK reports completion. It is sent with the end
     * report in onDPPageChange.
     */
    private int isPlayCompletion = 0;//当前视频是否播放完成
    /**
     * Wall-clock milliseconds watched, recomputed on every tick as now - playStartTime -
     * playPauseTime. This value, not the seek position, decides how fast the bar fills, so seeking
     * ahead does not fill it.
     */
    private long playCurTime = 0; //当前视频每次播放的实际时间

    /**
     * Drawable level for the progress background, from 0 (empty) to 10000 (full).
     */
    private long redProgressCur = 0;//中部红包小条进度
    private int video_level_cash = 100;//可以获得的现金总额 映射红包最大值

    public int state = 1;//1初始化 5正在播放 6暂停播放
    public String drama_id = "";//当前播放的剧集id
    /**
     * True from finishRedStatus until a claim starts or resetData runs. While it is true,
     * setRedProgress stops calling playAniming, and onDPVideoPlay claims automatically when the
     * next episode starts.
     */
    private boolean isCanGetRed = false;//是否可以领取红包
    /**
     * Set when onDPVideoPlay claims automatically. getRed then marks the previous list slot as
     * unlocked, and the next LottieRedMessageEvent clears the flag and restarts the watch timer.
     */
    private boolean isAutoGetRed = false;//是否自动执行领取红包逻辑
    /**
     * Set when a refresh finds the current episode locked. onDPVideoPlay consumes it to show the
     * hint once if the next episode starts without a claim.
     */
    private boolean noGetRed = false;//是否需要显示自动领取红包 弹窗文案

    /**
     * Snapshot of count, taken when the claim unlocks and passed to the reward dialog as the
     * amount.
     */
    private int maxMoney = 0;//可领取的红包金额
    /**
     * Snapshot of drama_id, taken at unlock. getRed sends this value rather than drama_id, so an
     * automatic claim sent after the switch still names the drama id recorded at unlock.
     */
    public String lastDramaId = "";//上次播放的id

    /**
     * The amount shown on cashCountTv. playAddAnim sets it to bottomCount + progressCount, capped
     * at 100.
     */
    private int count = 0;//中部红包领取金額
    private int progressCount = 0;//中部进度红包金额
    private int bottomCount = 0;//少部分红包金额

    /**
     * Total pause time for the current episode. playPauseCurrentTime is when the last pause began,
     * and 0 when none has been stamped since resetData.
     */
    private long playPauseTime = 0;//暂停播放累计时长
    private long playPauseCurrentTime = 0;

    /**
     * One entry per episode, rebuilt by initTheaterInfo on each detail response. A getStatus() of
     * 0 means locked, and that is what turns the reward UI on.
     */
    private List<VideoPlayDataDP> tempVideoAdList = new ArrayList<>();//底部的剧集列表

    /**
     * The last playCurTime measured while progress was still under 75%. The phase after 75%
     * measures its share from this value.
     */
    private long playTimeBefore75 = 0;

    /**
     * 红包可领取时的UI及状态
     */
    private void finishRedStatus() {
        // Reached from setRedProgress once the unlock condition holds. It swaps the bar for the
        // claim animation, which plays with one repeat, and freezes maxMoney and lastDramaId for
        // getRed. Because isCanGetRed becomes true, later ticks skip playAniming, so the shown
        // amount stops changing.
        binding.redGet.setVisibility(View.VISIBLE);
        binding.redProgress.setVisibility(View.GONE);
        binding.redGet.setImageAssetsFolder("red_get/images");
        binding.redGet.setAnimation("red_get/data.json");
        binding.redGet.setRepeatCount(1);
        binding.cashCountTv.setText(count + "");
        maxMoney = count;//记录领取红包的金额
        lastDramaId = drama_id;//用于记录上次播放的id
        binding.redGet.playAnimation();
        isCanGetRed = true;
    }

    /**
     * 隐藏底部红包栏UI
     */
    private void hideRedView() {
        // Hides the whole reward overlay. onProgress calls this on every tick when the episode is
        // unlocked, the list is not loaded or review mode is on.
        binding.redViewRl.setVisibility(View.GONE);
        binding.bottomRed.setVisibility(View.GONE);
        binding.red1.setVisibility(View.GONE);
        binding.red2.setVisibility(View.GONE);
        binding.red3.setVisibility(View.GONE);
        binding.red4.setVisibility(View.GONE);
        binding.red5.setVisibility(View.GONE);
    }

    /**
     * 开始为红包领取+闪评
     */
    private void playAddAnim(long currentDuration, long totalDuration) {
        // Runs on every progress tick while the claim is still locked. It hides the claim
        // animation first; a tick at position 0 changes nothing else.
        binding.redGet.setVisibility(View.INVISIBLE);
        if (currentDuration == 0) {
            return;
        }
        int temp76ProgressCash = video_level_cash / 2;//76%以前剩余的现金数
        count = 0;//常红包回归0
        // progressCount grows by one per tick and stops at 50, so it adds at most 50 to count.
        if (progressCount < 50) { //50元以上每集进度红包 不在添加动画 人前显圣
            progressCount += 1;
        }
        // A milestone packet set by redAnimProgress in the same tick (10) moves into bottomCount
        // once and is cleared. On ticks without one, the "+1元" float plays while progressCount is
        // under 50.
        if (progressCash > 0) {
            bottomCount += progressCash;
            progressCash = 0;
        } else {
            if (progressCount >= 50) {
                //满了 底部就不过分添加到大红包 钱只从进度条爆出
            } else {
                int curCount = Integer.parseInt(binding.cashCountTv.getText().toString());//获取当前数量
                setTextAnim(1, binding.redTvCash);
            }
        }

        // Example: after 12 ticks with two milestones collected, progressCount 12 plus bottomCount
        // 20 gives 32. Once the sum passes 100, the display stays at 100.
        count = bottomCount + progressCount;
        if (count > 100) {
            count = 100;
        }
        binding.cashCountTv.setText(count + "");
    }

    /**
     * setRedProgress calls this while the claim is locked. It keeps the progress bar visible and
     * then updates the amount.
     */
    private void playAniming(long currentDuration, long totalDuration) {
        binding.redGet.setVisibility(View.INVISIBLE);
        binding.redProgress.setVisibility(View.VISIBLE);
        playAddAnim(currentDuration, totalDuration);
    }

    /**
     * 发放奖励动画
     */
    private void redAnim(TextView view, ImageView icon) {
        // Plays the cash animation from the milestone marker into rlCashAnim, and the coin icon
        // toward the claim view.
        CashAnimUtils.showCashAnim(this, view, binding.rlCashAnim, 2, false);
        CashAnimUtils.showCashIcon(DPPlayVideoActivity.this, binding.rlCashAnim, icon, 1);
    }

    /**
     * 根据time进度设置进度条和动画
     */
    private void redAnimProgress(long time, long percent) {
        // time is the playback position in ms and percent is the tracker's progress. A marker is
        // collected only while playing and inside its window: red1 when time/1000 is 5 (5000 to
        // 5999 ms), the others at progress 20-22, 34-36, 54-56 and 74-76. Collecting a marker sets
        // state 1 and progressCash 10, and shows "+10元".
        Drawable drawbableRedGot = getResources().getDrawable(R.drawable.progress_drawable1);
        Drawable drawbableRedGotCash = getResources().getDrawable(R.drawable.progress_drawable2);
        if (state == STATE_PLAYING && time / 1000 == 5 && red1 == 0) {
            redAnim(binding.red1, binding.redGet);
            red1 = 1;
            binding.red1.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGot, null, drawbableRedGotCash);
            setTextAnim(10, binding.redTvCashBig);
            progressCash = 10;
        }
        if (state == STATE_PLAYING && percent >= 20 && percent < 23 && red2 == 0) {//red2
            redAnim(binding.red2, binding.redGet);
            red2 = 1;
            binding.red2.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGot, null, drawbableRedGotCash);
            setTextAnim(10, binding.redTvCashBig);
            progressCash = 10;
        }
        if (state == STATE_PLAYING && percent >= 34 && percent < 37 && red3 == 0) {
            redAnim(binding.red3, binding.redGet);
            red3 = 1;
            binding.red3.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGot, null, drawbableRedGotCash);
            setTextAnim(10, binding.redTvCashBig);
            progressCash = 10;
        }
        if (state == STATE_PLAYING && percent >= 54 && percent < 57 && red4 == 0) {
            redAnim(binding.red4, binding.redGet);
            red4 = 1;
            binding.red4.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGot, null, drawbableRedGotCash);
            setTextAnim(10, binding.redTvCashBig);
            progressCash = 10;
        }
        if (state == STATE_PLAYING && percent >= 74 && percent < 77 && red5 == 0) {
            redAnim(binding.red5, binding.redGet);
            red5 = 1;
            binding.red5.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGot, null, drawbableRedGotCash);
            setTextAnim(10, binding.redTvCashBig);
            progressCash = 10;
        }

        // A marker still pending once progress has moved beyond its window, for example after a
        // seek or a tick that skipped the window, gets the missed icons and state 2, so it cannot
        // be collected later. red1 counts as passed from 8 s on (time/1000 > 7).
        Drawable drawbableRedGoted = getResources().getDrawable(R.drawable.progress_drawable3);
        drawbableRedGotCash = getResources().getDrawable(R.drawable.progress_drawable4);
        if (time / 1000 > 7 && red1 == 0) {
            red1 = 2;
            binding.red1.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGoted, null, drawbableRedGotCash);
        }
        if (percent > 23 && red2 == 0) {
            red2 = 2;
            binding.red2.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGoted, null, drawbableRedGotCash);
        }
        if (percent > 37 && red3 == 0) {
            red3 = 2;
            binding.red3.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGoted, null, drawbableRedGotCash);
        }
        if (percent > 57 && red4 == 0) {
            red4 = 2;
            binding.red4.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGoted, null, drawbableRedGotCash);
        }
        if (percent > 77 && red5 == 0) {
            red5 = 2;
            binding.red5.setCompoundDrawablesWithIntrinsicBounds(null, drawbableRedGoted, null, drawbableRedGotCash);
        }
    }

    // 注册网络状态监听
    private void registerNetworkStatus() {
        // Called from onResume and undone in onPause, so the receiver is registered only while the
        // page is in front.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(netReceiver, intentFilter);
    }

    /**
     * 网络状态监听器
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows layoutNetEmpty when the active network exists but is unavailable, and hides it
            // when the network is available. With no active network (null) the view stays as it
            // is. Any exception, such as a null action, is only logged.
            String action = intent.getAction();
            try {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        AppLogger.debug(TAG, "netReceiver 1:");
                        binding.layoutNetEmpty.setVisibility(View.GONE);
                    } else if (networkInfo != null && !networkInfo.isAvailable()) {
                        AppLogger.debug(TAG, "netReceiver 2:");//被禁用
                        binding.layoutNetEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                AppLogger.debug(TAG, "netReceiver error:" + ex.getMessage());
            }
        }
    };

    /**
     * Posts {"skit_id": dramaId} as business_data, AES-encrypted when AppConfig.encryptEnabled.
     * isFirst is true only from onCreate; it lets the response seed current_order and create the
     * player. Later calls from onDPVideoPlay only refresh the titles, counts and lock status. A
     * request error is only logged.
     */
    private void requestData(boolean isFirst) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("skit_id", dramaId);
        String bodyJsonStr = new Gson().toJson(mapParams);
        if (AppConfig.encryptEnabled) {
            bodyJsonStr = AesUtils.encrypt(bodyJsonStr);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/video").params("business_data", bodyJsonStr);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.error(TAG, "requestData=onError=" + e.getMessage());

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                AppLogger.info("requestData=onSuccess=" + response);
                if (null != response) {
                    DPTheaterDetailsBean entity = GsonUtils.fromJson(response, new TypeToken<DPTheaterDetailsBean>() {
                    }.getType());
                    // Code 1 means success. Any other code shows the server message as a toast and
                    // leaves the page unchanged.
                    if (entity.getCode() == 1) {
                        if (entity.getData() != null && entity.getData().getRes_data() != null) {
                            mDetailBean = entity.getData().getRes_data();
                            if (isFirst) {
                                current_order = entity.getData().getRes_data().getPlay_count();//记录当前播放第几集
                                // A play_count of 0 (not watched yet) is episode 1, as initWidget opens it.
                                if (current_order == 0) {
                                    current_order = 1;
                                }
                            }

                            // red_count is handed to the episode list dialog opened from
                            // bottomView.
                            red_count = entity.getData().getRes_data().getRed_count();//本剧总共多少个红包
                            binding.countNum.setText("已完结" + " | " + "共" + mDetailBean.getTotal() + "集");
                            binding.titleBottom.setText(mDetailBean.getTitle());
                            binding.title.setText(mDetailBean.getTitle());
                            initTheaterInfo(mDetailBean, isFirst);
                        }
                    } else {
                        ToastUtils2.show(DPPlayVideoActivity.this, entity.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons. This is re-applied on every onResume.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Clears the per-episode reward progress and returns the five markers to their pending
        // icons. It does not touch count, bottomCount or progressCount; initTheaterInfo zeroes
        // those just before calling it.
        binding.redGet.setVisibility(View.GONE);
        binding.redProgress.setVisibility(View.VISIBLE);
        // Level 0 empties the progress drawable.
        binding.redProgress.getBackground().setLevel(0);
        binding.cashCountTv.setText("0");
        playTimeBefore75 = 0;//记录75%前加了多少时间
        playPauseCurrentTime = 0;
        playPauseTime = 0;
        redProgressCur = 0;
        progressCash = 0;
        playCurTime = 0;
        isCanGetRed = false;
        red1 = 0;
        red2 = 0;
        red3 = 0;
        red4 = 0;
        red5 = 0;
        setRedStatu(binding.red1);
        setRedStatu(binding.red2);
        setRedStatu(binding.red3);
        setRedStatu(binding.red4);
        setRedStatu(binding.red5);
    }

    /**
     * Reports an episode to the server. is_record is 0 when playback starts (from onDPVideoPlay)
     * and 1 after a claim (from getRed); count is the episode number. Only the error path acts, by
     * releasing the player hold; success is just logged.
     */
    public void addVideoToHistory(String tv_id, int count, int is_record) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("skit_id", tv_id);
        mapParams.put("count", count);
        mapParams.put("is_record", is_record);
        String bodyJsonStr = new Gson().toJson(mapParams);
        if (AppConfig.encryptEnabled) {
            bodyJsonStr = AesUtils.encrypt(bodyJsonStr);
        }
        PostRequest request = RetrofitHttpManager.post("http://api.example/video/play_video").params("business_data", bodyJsonStr);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.error("addVideoToHistory=onError=", e.getMessage());

                mFragment.setUserVisibleHint(true);
            }

            @Override
            public void onSuccess(String responseBack) {
                super.onSuccess(responseBack);
                AppLogger.error("addVideoToHistory=onSuccess", responseBack);
            }
        });
    }

    private int progressCash = 0;//进度点红包待累加到底部的金额

    /**
     * nextRedPoint is 20000 ms (set in onProgress), the minimum real watch time for a claim. Below
     * 75% progress the level is 1,000,000 * playCurTime / (75 * totalMs), so it reaches 10000 when
     * the time watched equals 75% of the duration. For a 60000 ms episode with 22500 ms watched,
     * 1e6 * 22500 / 4500000 = 5000, half full.
     */
    private void setRedProgress(int nextRedPoint, int progressBar, long currentMs, long totalMs) {
        AppLogger.error("sssssssss", " playCurTime " + playCurTime + " progressBar " + progressBar + " currentDuration " + currentMs + " totalDuration " + totalMs);
        // A tick at 0% progress leaves the bar as it is.
        if (progressBar > 0) {
            if (progressBar < 75) {//75%以前
                redProgressCur = (int) (100 * 100 * playCurTime * 100 / (totalMs * 75));
                // Stored on every tick below 75%, so when progress crosses 75% it holds the last
                // watch time measured before the switch.
                playTimeBefore75 = playCurTime;

                AppLogger.info("sssssssss <75 >>> " + playTimeBefore75 + " >> redProgressCur " + redProgressCur);
            } else if (progressBar >= 75) {//75%以后根据播放时间和75%时的时间计算剩余进度
                // From 75% on, each tick moves the level toward 10000 by the share (playCurTime -
                // playTimeBefore75) / (nextRedPoint - playTimeBefore75) of the remaining gap.
                // Example: level 6000, playTimeBefore75 8000 and playCurTime 14000 give 6000 +
                // 6000 * 4000 / 12000 = 8000.
                if (playCurTime < nextRedPoint) {
                    AppLogger.info("sssssssss redProgressCur " + redProgressCur + " playCurTime: " + playCurTime + "  time " + playTimeBefore75);
                    AppLogger.info("sssssssss >>>>>>>>>> " + (playCurTime - playTimeBefore75) * (100 * 100 - redProgressCur) / (nextRedPoint - playTimeBefore75));
                    try {
                        redProgressCur = (int) (redProgressCur + (playCurTime - playTimeBefore75) * (100 * 100 - redProgressCur) / (nextRedPoint - playTimeBefore75));
                        AppLogger.info("sssssssss >>>>>>>>>>redProgressCur " + redProgressCur);
                    } catch (Exception ex) {
                        redProgressCur = 100 * 100;

                    }
                } else {
                    // Once 20 s have really been watched, the bar is full.
                    redProgressCur = 100 * 100;
                }

            } else {
                redProgressCur = 100 * 100;
            }
            binding.redProgress.getBackground().setLevel((int) redProgressCur);
        }


        //视频时长不小于红包时间点 和 小于红包时间点 设置策略不同
        if (totalMs >= nextRedPoint) {
            if (playCurTime >= nextRedPoint && currentMs >= nextRedPoint && currentMs * 100 / totalMs > 75 && !binding.redGet.isAnimating()) {
                finishRedStatus();
            } else {
                // Until the claim unlocks, every tick adds to the shown amount through
                // playAniming.
                if (!isCanGetRed) {
                    playAniming(currentMs, totalMs);
                }
            }
        } else {
            if (currentMs * 100 / totalMs > 75 && !binding.redGet.isAnimating()) {
                finishRedStatus();
            } else {
                if (!isCanGetRed) {
                    playAniming(currentMs, totalMs);
                }
            }
        }
    }

    /**
     * Puts a marker back to the pending placeholder and packet icons.
     */
    private void setRedStatu(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.red_placeholder),
                null, getResources().getDrawable(R.drawable.red_pkt_5));
    }

    /**
     * Milestone states: 0 pending, 1 collected, 2 missed. resetData sets all five back to 0.
     */
    public int red1 = 0;
    public int red2 = 0;
    public int red3 = 0;
    public int red4 = 0;
    public int red5 = 0;

    /**
     * First step of the new-user guide chain. The scroll animation leads to showThreeStep, which
     * highlights the claim view, and then to showForeStep, which highlights the withdraw area. It
     * starts only while the overlay is hidden, so a second call does not restart it.
     */
    private void scrollGuide() {
        if (binding.scrollGuideView == null) {
            return;
        }
        if (binding.scrollGuideView.getVisibility() == View.GONE) {
            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put("index", "4");
            Analytics.logEvent("u_show_new_guid", mapParams);
            binding.scrollGuideView.setVisibility(View.VISIBLE);
            binding.lottieScrollGuide.setRepeatCount(2);
            binding.lottieScrollGuide.playAnimation();
            // Tapping the animation, or the end of its repeats, hides the overlay and opens the
            // next guide step.
            binding.lottieScrollGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.scrollGuideView.setVisibility(View.GONE);
                    showThreeStep();
                }
            });
            binding.lottieScrollGuide.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    binding.scrollGuideView.setVisibility(View.GONE);
                    showThreeStep();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
        }

    }

    /**
     * Shows "+N元" sliding up 150 px over one second, and hides it when the slide ends. Only 1 to
     * 10 is accepted; the callers pass 1 for the per-tick float and 10 for milestones.
     */
    private void setTextAnim(int cash, TextView textView){
        if (cash <= 0 || cash >= 11) return;
        textView.setText("+" + cash + "元");
        textView.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 150, 0);
        translateAnimation.setDuration(1000);
        textView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Opens the page for a drama. The id must be numeric, because initWidget parses it as a long.
     */
    public static void startAction(Context context, boolean isShowGuide, String dramaId) {
        Intent intent = new Intent(context, DPPlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        bundle.putBoolean(ISSHOWGUIDE, isShowGuide);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above but without the guide flag, so onCreate reads its default of
     * false.
     */
    public static void startAction(Context context, String dramaId) {
        Intent intent = new Intent(context, DPPlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. EventBus is registered before any request, so the reward events are
        // received. The tracker is built before requestData(true) leads to initWidget, because the
        // player callbacks call progressUtils.
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoDpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserManager.getInstance().addAccountListener(this);
        EventBus.getDefault().register(this);
        updateAccountInfo();
        // getExtras() is used without a null check, so the page must be opened with extras, as
        // both startAction overloads do.
        dramaId = getIntent().getExtras().getString(DRAMA_ID);
        isShowGuide = getIntent().getBooleanExtra(ISSHOWGUIDE, false);
        // Review mode (reviewMode 1) hides the reward UI and the guide.
        if (AppConfig.reviewMode == 1) {
            binding.titleViewTop.setVisibility(View.GONE);
            binding.bottomRed.setVisibility(View.GONE);
            binding.redViewRl.setVisibility(View.GONE);
        } else {
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }

        if (isShowGuide && AppConfig.reviewMode != 1) {
            scrollGuide();
        }
        binding.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickFilter drops rapid repeat taps so only one list dialog opens. The dialog
                // gets the current list, current_order and red_count.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                AppLogger.error(TAG, " setOnClickListener current_order " + current_order);
                DialogHelper.showVideoListDialogDP(DPPlayVideoActivity.this, tempVideoAdList, current_order, red_count);
            }
        });
        binding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        binding.redViewRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Claiming is allowed only after unlock. The panel is hidden first, so it cannot
                // be tapped again while getRed runs; a failed request shows it again.
                if (!isCanGetRed) {
                    Toast.makeText(DPPlayVideoActivity.this, "观看精彩内容即可领取大额红包", Toast.LENGTH_SHORT).show();
                } else {
                    binding.redViewRl.setVisibility(View.GONE);
                    noGetRed = false;
                    getRed(current_order);
                }
            }
        });

        // This listener, called on every tracker tick, drives all reward updates.
        progressUtils = new ProgressTracker(binding.seekBar, new ProgressListener() {
            @Override
            public void onProgress(int progress, long currentPosition, long duration) {
                // The reward UI runs only when the list has loaded, current_order is within it,
                // the current episode is locked (status 0) and review mode is off. Otherwise the
                // overlay is hidden on every tick.
                if (tempVideoAdList.size() > 0 && current_order < (tempVideoAdList.size() + 1)
                        && tempVideoAdList.get(current_order - 1).getStatus() == 0 && AppConfig.reviewMode != 1) {
                    // The tracker values are treated as seconds and turned into ms here.
                    // playCurTime must be refreshed before setRedProgress reads it.
                    long currentDuration = currentPosition * 1000;//毫秒值
                    long totalDuration = duration * 1000;
                    playCurTime = System.currentTimeMillis() - playStartTime - playPauseTime;
                    redAnimProgress(currentDuration, progress);//根据time进度设置进度条和动画
                    // redAnimProgress runs first, so a milestone's progressCash is already set
                    // when playAddAnim, reached through setRedProgress, adds it to bottomCount in
                    // the same tick.
                    setRedProgress(20 * 1000, progress, currentDuration, totalDuration);
                } else {
                    hideRedView();
                }
            }

            @Override
            public void onSeek(int progress) {
                // Seeks made on the seek bar are passed to the player. Before initWidget there is
                // no player, and the seek is dropped.
                if (mIDPWidget != null) {
                    mIDPWidget.seekTo(progress);
                }
            }

            @Override
            public void onDurationChanged(long duration) {

            }

            @Override
            public void onDetached() {

            }
        });
        requestData(true);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.titleViewTop);
    }

    /**
     * Shows a rewarded ad and, once the ad SDK reports a reward, asks the server to pay it. type
     * is "big_red" or "force_round"; it is sent as video_type and in the analytics.
     */
    public void lookAd(String type) {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdShow(String placementId) {
                HashMap<String, String> mapParams = new HashMap<>();
                mapParams.put("ad_type", type);
                Analytics.logEvent("b_ad_show", mapParams);
                PopupManager.getInstance().showPopup(DPPlayVideoActivity.this, R.raw.boss_coin_falling);
                DialogHelper.showImageToast(DPPlayVideoActivity.this);
            }

            @Override
            public void onReward(String placementId, boolean verified, String transId, String giftType,
                                 String customData, boolean isEncry, boolean isFullVideo) {
                // buildRewardParams assembles the reward request from the ad's transaction id,
                // gift type and custom data.
                HashMap<String, Object> mapParams = CashAnimUtils.buildRewardParams(transId, isFullVideo, giftType,
                        customData, isEncry, true);
                // no_end is 1 when the SDK reports verified as false.
                boolean noEnd = !verified;
                mapParams.put("video_type", type);
                mapParams.put("no_end", noEnd ? 1 : 0);//是否全面看完广告
                HashMap<String, String> mapParams1 = new HashMap<>();
                mapParams1.put("ad_type", type);
                mapParams1.put("no_end", String.valueOf(noEnd ? 1 : 0));

                mapParams1.put("page_id", getPageId());
                Analytics.logEvent("b_ad_reward", mapParams1);
                CashAnimUtils.requestReward(mapParams, new CashAnimUtils.RewardCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            int code = object.optInt("code");
                            // On code 1, the balances are refreshed and the cash animation is
                            // triggered through LottieRedMessageEvent 10. The reward toast is then
                            // hidden and the player hold set by getRed is released.
                            if (code == 1) {
                                JSONObject dataObj = object.getJSONObject("data");
                                double cashBalance = dataObj.optDouble("cash_balance");
                                double cashReward = dataObj.optDouble("cash_reward");
                                UserManager.getInstance().setCashBalanceValue(cashBalance);//更新余额数据
                                UserManager.getInstance().updateUserInfo(null);
                                BubbleBalanceUtils.updateBalance(dataObj.optString("bubble_balance",""));
                                EventBus.getDefault().post(new LottieRedMessageEvent(10, cashReward));
                                if (type == "big_red") {
                                    HashMap<String, String> mapParams = new HashMap<>();
                                    mapParams.put("page_id", getPageId());
                                    Analytics.logEvent("b_play_ad_to_get_red_done", mapParams);
                                }
                                binding.rewardCashRl.setVisibility(View.GONE);
                                mFragment.setUserVisibleHint(true);
                            } else {
                                String message = object.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils2.showMessage(ActivityStackUtils.getTopActivity(), message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.error(TAG, "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed reward request releases the player and asks the user to retry.
                        mFragment.setUserVisibleHint(true);
                        ToastUtils2.show(DPPlayVideoActivity.this, "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });

            }

            @Override
            public void onError(String error) {
                // Ad errors are only logged.
                AppLogger.error(TAG, "onError " + error);
            }

            @Override
            public void onAdClose(String placementId) {

            }
        }, AdManager.getAdPosition(), true, null);
    }


    //去获取小红包
    public void getRed(int count) {
        // Asks the server to pay the packet for episode count of lastDramaId. It is called from a
        // tap on redViewRl or automatically from onDPVideoPlay. On a request error the claim panel
        // is shown again so the user can retry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("skit_id", lastDramaId + "");
        params.put("count", count);
        String reqData = new Gson().toJson(params);
        if (AppConfig.encryptEnabled) {
            reqData = AesUtils.encrypt(reqData);
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/win_reward")
                .params("business_data", reqData);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                binding.redViewRl.setVisibility(View.VISIBLE);
                ToastUtils2.show(DPPlayVideoActivity.this, "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String responseBack) {
                super.onSuccess(responseBack);
                AppLogger.error("task", "task rewardCoin=" + responseBack);

                try {
                    JSONObject object = new JSONObject(responseBack);
                    int code = object.optInt("code");
                    if (code == 1) {
                        UserManager.getInstance().updateUserInfo(null);
                        RedData redData = GsonUtils.getGson().fromJson(responseBack, RedData.class);
                        AppLogger.debug(TAG, "getRed= ");
                        // A response without big-red info ends the claim here and releases the
                        // player. No episode is marked unlocked in that case.
                        if (redData == null || null == redData.getData().getShow_big_red_info() || null == redData.getData().getShow_big_red_info().getOnly_level_cash()) {
                            mFragment.setUserVisibleHint(true);
                            return;
                        }
                        // On the automatic path, onDPVideoPlay has already moved current_order to
                        // the new episode, so the claimed episode sits one slot further back.
                        // Example: claimed 3, now 4, slot 4 - 2 = 2. A manual claim marks slot
                        // current_order - 1.
                        if (isAutoGetRed) {
                            tempVideoAdList.get(current_order - 2).setStatus(1);
                        } else {
                            tempVideoAdList.get(current_order - 1).setStatus(1);
                        }

                        isCanGetRed = false;
                        // Records the unlock on the server with is_record 1.
                        addVideoToHistory(tempVideoAdList.get(current_order - 1).getTv_id(), current_order, 1);
                        // Holds the player while the reward dialog is up. The reward handler in
                        // lookAd and the non-forced path of getRedOnly set it back to true, and so
                        // do their failed requests.
                        mFragment.setUserVisibleHint(false);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("video_id", drama_id + "");
                        params.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                        params.put("play_count", current_order + "");

                        params.put("page_id", getPageId());

                        Analytics.logEvent("b_play_red_report", params);
                        // Confirm settles the packet with a forced ad or directly with getRedOnly,
                        // depending on show_force_video. Cancel takes the route through a
                        // "big_red" ad.
                        DialogHelper.showRedRewardDialog(DPPlayVideoActivity.this, redData, maxMoney, new DialogHelper.ActionCallback() {
                            @Override
                            public void onConfirm() {
                                if (redData != null && redData.getData().isShow_force_video()) {
                                    lookAd("force_round");
                                } else {
                                    HashMap<String, String> mapParams = new HashMap<>();
                                    mapParams.put("page_id", getPageId());
                                    Analytics.logEvent("b_play_only_to_get_red", mapParams);
                                    getRedOnly(redData);
                                }

                            }

                            @Override
                            public void onCancel() {
                                HashMap<String, String> mapParams = new HashMap<>();
                                mapParams.put("page_id", getPageId());
                                Analytics.logEvent("b_play_ad_to_get_red", mapParams);
                                lookAd("big_red");
                            }
                        });

                    }
                } catch (Exception e) {

                }

            }
        });
    }

    //只领小红包
    public void getRedOnly(RedData redData) {
        // Settles the packet without an ad; the request carries no business data. An error
        // releases the player and shows a retry toast.
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/win_submit");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mFragment.setUserVisibleHint(true);
                ToastUtils2.show(DPPlayVideoActivity.this, "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String responseBack) {
                super.onSuccess(responseBack);
                try {
                    JSONObject object = new JSONObject(responseBack);
                    int code = object.optInt("code");
                    JSONObject data = object.optJSONObject("data");
                    if (code == 1) {
                        // When guide is true, MessageEvent 19 is posted for other screens. If the
                        // server still asks for a forced ad, lookAd continues the flow and
                        // releases the player later. Otherwise the player is released here and the
                        // cash animation is posted.
                        boolean isAlert = data.optBoolean("guide");
                        double cashBalance = data.optDouble("cash_balance");
                        double cashReward = data.optDouble("cash_reward");
                        UserManager.getInstance().updateUserInfo(null);
                        if (isAlert) {
                            EventBus.getDefault().post(new MessageEvent(19));
                        }
                        if (redData != null && redData.getData().isShow_force_video()) {
                            lookAd("force_round");
                        } else {
                            mFragment.setUserVisibleHint(true);
                            binding.rewardCashRl.setVisibility(View.GONE);
                            EventBus.getDefault().post(new LottieRedMessageEvent(10, cashReward));
                        }
                    }

                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * 初始化综合信息
     */

    public void initTheaterInfo(DPTheaterDetailsBean.DataDTO.ResDataDTO detailBean, boolean isFirst) {
        // Rebuilds the episode list from the detail response and decides whether the reward UI
        // shows. It runs on every response, and onDPVideoPlay requests one at each episode start,
        // so this is what resets the per-episode reward progress.
        if (mDetailBean == null) {
            return;
        }
        tempVideoAdList = new ArrayList<>();
        // Episodes are 1-based, and entry i is unlocked (status 1) when i appears in unlock_list.
        // Example: total 5 and unlock_list [1, 2] give statuses 1, 1, 0, 0, 0, so playing episode
        // 3 shows the reward UI.
        for (int i = 1; i < mDetailBean.getTotal() + 1; i++) {
            VideoPlayDataDP videoPlayData = new VideoPlayDataDP();
            videoPlayData.setPlay_count(current_order);
            videoPlayData.setCover_image(detailBean.getCover_image());
            videoPlayData.setIs_collect(detailBean.getCollect_skits_status());
            videoPlayData.setTitle(detailBean.getTitle());
            videoPlayData.setRed_count(detailBean.getRed_count());
            videoPlayData.setTv_id(detailBean.getTv_id());
            videoPlayData.setTv_type(detailBean.getTv_type());
            videoPlayData.setTotal(detailBean.getTotal());
            videoPlayData.setPosition(i);
            videoPlayData.setUnlock_list(detailBean.getUnlock_list());
            for (int j = 0; j < detailBean.getUnlock_list().size(); j++) {
                if (i == detailBean.getUnlock_list().get(j)) {
                    videoPlayData.setStatus(1);
                    if (current_order == detailBean.getUnlock_list().get(j)) {
                        // If the current episode is among the unlocked ones, the reward panels are
                        // hidden at once.
                        binding.redViewRl.setVisibility(View.GONE);
                        binding.bottomRed.setVisibility(View.GONE);
                    }
                    break;
                } else {
                    videoPlayData.setStatus(0);
                }
            }
            tempVideoAdList.add(videoPlayData);
        }
        // For a locked current episode, the overlay is shown and every counter is zeroed, so the
        // episode starts from an empty bar. noGetRed arms the hint shown if the user moves on
        // without claiming. The lookup needs current_order to be between 1 and total.
        if (tempVideoAdList.get(current_order - 1).getStatus() == 0 && AppConfig.reviewMode != 1) {//当前播放未解锁
            binding.bottomToRed.setVisibility(View.VISIBLE);
            binding.redViewRl.setVisibility(View.VISIBLE);
            binding.bottomRed.setVisibility(View.VISIBLE);
            binding.red1.setVisibility(View.VISIBLE);
            binding.red2.setVisibility(View.VISIBLE);
            binding.red3.setVisibility(View.VISIBLE);
            binding.red4.setVisibility(View.VISIBLE);
            binding.red5.setVisibility(View.VISIBLE);
            count = 0;
            bottomCount = 0;
            progressCount = 0;
            resetData();
            noGetRed = true;
        } else {
            noGetRed = false;
            hideRedView();
        }

        // Only the first response creates the player, and the hint is not armed for that first
        // play.
        if (isFirst) {
            noGetRed = false;
            initWidget();
        }

    }

    public void initWidget() {
        // Creates the player only once; later calls return here. mDetailBean must be loaded,
        // because the player opens at its play_count, with 0 meaning episode 1.
        if (mIDPWidget != null) {
            return;
        }
        DPWidgetDramaDetailParams params = DPWidgetDramaDetailParams.obtain();
        // The "specific" mode, with infinite scrolling off, a bottom offset of 30, and the more
        // button and top-left tips hidden.
        DPDramaDetailConfig detailConfig = DPDramaDetailConfig.obtain("specific");
        detailConfig.mInfiniteScrollEnabled = false;
        detailConfig.bottomOffset(30);
        detailConfig.hideMore(true);
        detailConfig.hideLeftTopTips(true, null);

        // 短剧 id，数据类型为 long
        params.id = Long.parseLong(dramaId);
        params.index = mDetailBean.getPlay_count() == 0 ? 1 : mDetailBean.getPlay_count();
        detailConfig.listener(new IDPDramaListener() {
            @Override
            public boolean isNeedBlock(DPDrama drama, int index, @Nullable Map<String, Object> extraMap) {
                // Returning false lets the SDK play every episode without blocking it.
                return false;
            }

            @Override
            public void showAdIfNeeded(DPDrama drama, Callback callback, @Nullable Map<String, Object> extraMap) {
                super.showAdIfNeeded(drama, callback, extraMap);
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> requestData) {
                super.onDPRequestSuccess(requestData);
                AppLogger.debug(TAG, "onDPRequestSuccess = ");

            }

            @Override
            public void onDPRequestStart(@Nullable Map<String, Object> extraMap) {
                super.onDPRequestStart(extraMap);
                AppLogger.debug(TAG, "onDPRequestStart = ");

            }

            @Override
            public void onDPRequestFail(int errorCode, String errorMsg, @Nullable Map<String, Object> extraMap) {
                super.onDPRequestFail(errorCode, errorMsg, extraMap);
                AppLogger.debug(TAG, "onDPRequestFail = ");

            }

            @Override
            public void onDPClose() {
                super.onDPClose();
                AppLogger.debug(TAG, "onDPClose = ");
            }

            @Override
            public void onDramaSwitch(@Nullable Map<String, Object> extraMap) {
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                super.onDPVideoPlay(map);
                // The order matters here. The automatic claim runs while current_order still names
                // the episode that unlocked, and only afterwards is current_order moved to the new
                // index.
                state = STATE_PLAYING;
                // A claim left pending when the next play starts is sent automatically, and its
                // reward dialog follows.
                if (isCanGetRed) {
                    //状态 可领取状态 上集没领取 又没滑动 又开始播了  停留过久  现在开始播放 要去自动领取红包 并弹窗
                    noGetRed = false;
                    isAutoGetRed = true;
                    getRed(current_order);
                    isCanGetRed = false;
                } else if (noGetRed && ((current_order + 1) == (int) map.get("index"))) {
                    //本集未领取红包 切到下一集后第一次开始播放提示文案
                    noGetRed = false;
                    // Shown only once, and only if the new index is exactly the next episode after
                    // a locked one was left unclaimed.
                    DialogHelper.showToast("", "完整观看一集<br>可领取大额红包奖励", 0);
                }

                AppLogger.debug(TAG, "onDPVideoPlay = " + GsonUtils.toJson(map));
                // The completion flag and both timers start fresh for this episode;
                // playStartTimeReport feeds the end report's play_time.
                isPlayCompletion = 0;

                // 记录播放开始的时间
                playStartTime = System.currentTimeMillis();
                playStartTimeReport = System.currentTimeMillis();
                current_order = (int) map.get("index");
                binding.tvNum.setText("第" + (int) map.get("index") + "集");
                // Every episode start is recorded with is_record 0. Then requestData(false)
                // rebuilds the lock status and resets the reward UI for this episode.
                addVideoToHistory(String.valueOf(map.get("drama_id")), Integer.parseInt(String.valueOf(map.get("index"))), 0);

                //重新请求剧集数据 并刷新UI
                requestData(false);
                drama_id = String.valueOf(map.get("drama_id"));
                // video_duration from the SDK map sets the tracker length; it is parsed from its
                // string form.
                progressUtils.setDuration(Long.parseLong(map.get("video_duration") + ""));
                HashMap<String, String> params = new HashMap<>();
                params.put("video_id", drama_id + "");
                params.put("video_name", String.valueOf(map.get("title")));
                params.put("play_count", current_order + "");

                params.put("page_id", getPageId());
                Analytics.logEvent("b_play_report", params);
            }

            @Override
            public void onDPVideoPause(Map<String, Object> map) {
                super.onDPVideoPause(map);
                // Stops the tracker and stamps when the pause began. While a claim is pending, the
                // claim animation is replayed with the current count.
                progressUtils.pause();
                playPauseCurrentTime = System.currentTimeMillis();
                AppLogger.debug(TAG, "onDPVideoPause = playPauseCurrentTime " + playPauseCurrentTime);

                if (isCanGetRed) {
                    binding.redGet.setImageAssetsFolder("red_get/images");
                    binding.redGet.setAnimation("red_get/data.json");
                    binding.redGet.setRepeatCount(1);
                    binding.cashCountTv.setText(count + "");
                    binding.redGet.playAnimation();
                }

            }

            @Override
            public void onDPVideoContinue(Map<String, Object> map) {
                super.onDPVideoContinue(map);
                progressUtils.resume();
                // Resuming also releases any player hold.
                mFragment.setUserVisibleHint(true);
                // Adds the pause length to playPauseTime, which onProgress subtracts from
                // playCurTime. Example: paused at 10000 ms and resumed at 13500 ms adds 3500. With
                // no pause stamp (0), nothing is added.
                if (playPauseCurrentTime > 0) {
                    //非第一次
                    playPauseTime += System.currentTimeMillis() - playPauseCurrentTime;
                }
                AppLogger.debug(TAG, "onDPVideoContinue = playPauseTime " + playPauseTime);
                if (isCanGetRed) {
                    binding.redGet.setImageAssetsFolder("red_get/images");
                    binding.redGet.setAnimation("red_get/data.json");
                    binding.redGet.setRepeatCount(1);
                    binding.cashCountTv.setText(count + "");
                    binding.redGet.playAnimation();
                }
            }

            @Override
            public void onDPVideoOver(Map<String, Object> map) {
                super.onDPVideoOver(map);
                AppLogger.debug(TAG, "onDPVideoOver = ");
            }

            @Override
            public void onDPSeekTo(int index, long position) {
                super.onDPSeekTo(index, position);
                // Seeks made inside the player are mirrored on the seek bar.
                progressUtils.seekTo(position);
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
                super.onDPVideoCompletion(map);
                AppLogger.debug(TAG, "onDPVideoCompletion = ");
                isPlayCompletion = 1;
            }

            @Override
            public void onDPPageChange(int position, Map<String, Object> extraInfo) {
                super.onDPPageChange(position, extraInfo);
                AppLogger.debug(TAG, "onDPPageChange playStartTimeReport " + playStartTimeReport);
                // Sends the end report for the episode current_order names at that moment.
                // play_time is measured from the episode's start, pauses included. Nothing is sent
                // before any play has started (0).
                if (playStartTimeReport > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("video_id", drama_id + "");
                    params.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                    params.put("play_count", current_order + "");
                    params.put("isPlayCompletion", isPlayCompletion + "");
                    params.put("play_time", (System.currentTimeMillis() - playStartTimeReport) + "");

                    params.put("page_id", getPageId());
                    Analytics.logEvent("b_play_end_report", params);
                }

            }
        });

        // Every ad callback defers to the SDK defaults; the page adds no handling of its own.
        IDPAdListener adListener = new IDPAdListener() {

            /**
             * 广告请求开始
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdRequest(@Nullable Map<String, Object> map) {
                super.onDPAdRequest(map);
            }

            /**
             * 广告请求成功
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdRequestSuccess(@Nullable Map<String, Object> map) {
                super.onDPAdRequestSuccess(map);
            }

            /**
             * 广告请求失败
             *
             * @param code 错误码
             * @param msg 错误信息
             * @param map 扩展信息
             */
            @Override
            public void onDPAdRequestFail(int code, @Nullable String msg, @Nullable Map<String, Object> map) {
                super.onDPAdRequestFail(code, msg, map);
            }

            /**
             * 广告填充失败
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdFillFail(@Nullable Map<String, Object> map) {
                super.onDPAdFillFail(map);
            }

            /**
             * 广告展示
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdShow(@Nullable Map<String, Object> map) {
                super.onDPAdShow(map);
            }

            /**
             * 广告开始播放
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdPlayStart(@Nullable Map<String, Object> map) {
                super.onDPAdPlayStart(map);
            }

            /**
             * 广告暂停播放
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdPlayPause(@Nullable Map<String, Object> map) {
                super.onDPAdPlayPause(map);
            }

            /**
             * 广告继续播放
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdPlayContinue(@Nullable Map<String, Object> map) {
                super.onDPAdPlayContinue(map);
            }

            /**
             * 广告播放结束
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdPlayComplete(@Nullable Map<String, Object> map) {
                super.onDPAdPlayComplete(map);
            }

            /**
             * 广告点击
             *
             * @param map 扩展信息
             */
            @Override
            public void onDPAdClicked(@Nullable Map<String, Object> map) {
                super.onDPAdClicked(map);
            }
        };
        detailConfig.adListener(adListener);
        params.detailConfig(detailConfig);
        mIDPWidget = DPSdk.factory().createDramaDetail(params);
        mFragment = mIDPWidget.getFragment();
        mIDPWidget.resumeForWatchTogether();
        // replace makes the player fragment the only fragment in fl_container_dp_detail.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container_dp_detail, mFragment).commit();//将Fragment加入到指定的Layout的位置上去
    }

    @Override
    public void onDestroy() {
        // Tears down the player fragment and widget, clears the reward state, and removes the
        // EventBus and account registrations made in onCreate. The network receiver was already
        // removed in onPause.
        super.onDestroy();
        AppLogger.error(TAG, "onDestroy ");
        if (null != mFragment) {
            mFragment.onDestroy();
            mIDPWidget.destroy();
        }
        resetData();
        EventBus.getDefault().unregister(this);
        UserManager.getInstance().removeAccountListener(this);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent eventModel) {
        // Code 16 carries an episode number as a string. The episode label and the player both
        // jump to that episode.
        if (eventModel.messageCode == 16) {//微剧剧集自动切换
            current_order = Integer.parseInt(eventModel.value);
            binding.tvNum.setText("第" + current_order + "集");
            mIDPWidget.setCurrentDramaIndex(current_order);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.error(TAG, "onPause  ");
        // Pairs with registerNetworkStatus in onResume. The field is always set, so the receiver
        // is unregistered on every pause.
        if (null != netReceiver) {
            unregisterReceiver(netReceiver);
        }
        if (null != mFragment) {
            // Pause and resume are also passed to the player fragment by hand.
            mFragment.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.error(TAG, "onResume ");
        initImmersionBar();
        registerNetworkStatus();
        if (null != mFragment) {
            mFragment.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * AccountListener callbacks; this page reacts to none of them.
     */
    @Override
    public void accountStateChange() {

    }

    @Override
    public void addMoneyListener() {

    }

    @Override
    public void updateAccountInfo() {
    }

    @Override
    public void updatePublicMsg() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent eventModel) {
        // Review mode shows no reward animation. Code 10 shows the watch-reward toast with the
        // formatted cash and flies the cash into the title bar.
        if (AppConfig.reviewMode == 1) {
            return;
        }
        double cash = eventModel.cash;
        if (eventModel.messageCode == 10) {
            CashAnimUtils.playCashAnim(DPPlayVideoActivity.this, binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true, 1);
            binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
            binding.rewardCashToast.tvToastCash.setText("+" +  MoneyFormatter.format(eventModel.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);

            //单个看剧奖励 无特殊的额外奖励cash
            CashAnimUtils.playCashFly(DPPlayVideoActivity.this, binding.rlCashAnim, null, binding.titleViewTop.binding.cashImg, null, binding.rewardCashToast.getRoot(), binding.titleViewTop.binding.titleLeftRl, 1,
                    0, true, null);

        }
        // After an automatic claim, the new episode's watch timer restarts from now with no pauses
        // counted, so time spent before this point does not count toward its 20 s.
        if (isAutoGetRed) {
            isAutoGetRed = false;
            //自动领取后重新开始计时
            playStartTime = System.currentTimeMillis();
            playPauseTime = 0;
        }
    }

    private void showForeStep() {
        // Last guide step, posted so it runs after layout; it highlights the title's withdraw
        // area. Tapping it or removing the guide closes this page, sets HomeActivity.isShowWdGuide
        // and posts MessageEvent 2 with the withdraw page key. location holds zeros, so the layout
        // sits 80 dp from the top.
        binding.titleViewTop.binding.titleLeftRl.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    HighlightOptions highlightOptions = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (withdrawGuideController != null) {
                                        withdrawGuideController.dismiss();
                                    }
                                    finish();
                                    HomeActivity.isShowWdGuide = true;
                                    EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
                                }
                            })
                            .build();
                    GuidePage guideConfig = GuidePage.newInstance()
                            .addHighLight(binding.titleViewTop.binding.titleLeftRl, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(DPPlayVideoActivity.this, 0), 0, highlightOptions);
                    guideConfig.setEverywhereCancelable(true);
                    guideConfig.setLayoutRes(R.layout.guide_six);

                    guideConfig.setOnLayoutInflatedListener(new GuideLayoutListener() {
                        @Override
                        public void onLayoutInflated(View view, GuideController controller) {

                            TextView bottomContent = view.findViewById(R.id.tvDesc);
                            String contentTxt = "点击<font color = '#FF2E16'>提现按钮</font>，即可<font color = '#FF2E16'>提现</font>哦";
                            bottomContent.setText(Html.fromHtml(contentTxt));
                            ImageView ivFinger = view.findViewById(R.id.ivFinger);
                            view.setY(location[1] + DensityUtils.dp2px(DPPlayVideoActivity.this, 80));

                            ViewUtils.playBounce(ivFinger, false);
                        }
                    });
                    withdrawGuideController = GuideBuilder
                            .newInstance(DPPlayVideoActivity.this)
                            .setLabel("grid_view_guide_4")
                            .setAlwaysShow(false)
                            .addGuidePage(guideConfig)
                            .setGuideListener(new GuideCallback() {
                                @Override
                                public void onShow(GuideController controller) {
                                    HashMap<String, String> mapParams = new HashMap<>();
                                    mapParams.put("index", "6");
                                    Analytics.logEvent("u_show_new_guid", mapParams);
                                }

                                @Override
                                public void onRemove(GuideController controller) {
                                    finish();
                                    HomeActivity.isShowWdGuide = true;
                                    EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));

                                }
                            })
                            .show();
                } catch (Exception ex) {

                }
            }
        });

    }

    /**
     * 中部红包视图引导
     */
    private void showThreeStep() {
        // Second guide step: circles the claim view with 8 dp padding and places the hint 120 dp
        // from the top. Removing it leads to showForeStep. An exception while building the guide
        // is swallowed, which ends the chain there.
        binding.redGet.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    HighlightOptions highlightOptions = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != guideController) {
                                        guideController.dismiss();
                                    }
                                }
                            })
                            .build();
                    GuidePage guideConfig = GuidePage.newInstance()
                            .addHighLight(binding.redGet, HighLight.Shape.CIRCLE, DensityUtils.dp2px(DPPlayVideoActivity.this, 8), 0, highlightOptions);
                    guideConfig.setEverywhereCancelable(true);
                    guideConfig.setLayoutRes(R.layout.guide_five);

                    guideConfig.setOnLayoutInflatedListener(new GuideLayoutListener() {
                        @Override
                        public void onLayoutInflated(View view, GuideController controller) {
                            ImageView ivFinger = view.findViewById(R.id.ivFinger);
                            view.setY(location[1] + DensityUtils.dp2px(DPPlayVideoActivity.this, 120));
                            ViewUtils.playBounce(ivFinger, false);
                        }
                    });
                    guideController = GuideBuilder
                            .newInstance(DPPlayVideoActivity.this)
                            .setLabel("grid_view_guide_3")
                            .setAlwaysShow(false)
                            .addGuidePage(guideConfig)
                            .setGuideListener(new GuideCallback() {
                                @Override
                                public void onShow(GuideController controller) {
                                    HashMap<String, String> mapParams = new HashMap<>();
                                    mapParams.put("index", "5");
                                    Analytics.logEvent("u_show_new_guid", mapParams);
                                }

                                @Override
                                public void onRemove(GuideController controller) {
                                    showForeStep();
                                }
                            })
                            .show();
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public String getPageId() {
        // Page id added to the playback and reward analytics events sent from this page.
        return "p_video";
    }
}
