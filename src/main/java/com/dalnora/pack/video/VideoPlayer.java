/*
 * Extends the JzvdStd player with a reward overlay. As playback moves on, five packet markers
 * along the progress bar are either collected or missed, a running amount counts up, and a final
 * collect animation fires near the end. Player callbacks drive all of it. startVideo records the
 * start time and resets state, onPrepared shows or hides the overlay according to redStatus, and
 * each onProgress tick computes PlayCurTime (wall time since start minus paused time) and passes
 * it to showRedTips and updateRedProgress. The pause and play callbacks keep pauseStartTime and
 * pauseDuration in step. getDuration and getCurrentPositionWhenPlaying fall back to the last
 * values cached by onProgress.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.PlayConfig;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;

import prefs.PrefsUtils;

import common.ActivityTracker;
import common.AppLogger;

import config.AppConfig;

/**
 * Fields are shared by the progress callbacks below. Most per-video counters go back to zero in
 * resetRedState, and the running totals go back to zero in showRedViews.
 */
public class VideoPlayer extends JzvdStd {
    public static boolean enableLog = true;

    public RelativeLayout.LayoutParams imageParams;
    public RelativeLayout.LayoutParams closeParams;
    public RelativeLayout touchLayout;
    public RelativeLayout redPanel;
    public RelativeLayout redLayout;
    public RelativeLayout redContainer;
    public ImageView closeImage;
    public TextView timerText;
    public TextView hintText;
    public TextView redPacketText1;
    public TextView redPacketText2;
    public TextView redPacketText3;
    public TextView redPacketText4;
    public TextView redPacketText5;

    public TextView tipText;
    public TextView redCountText;
    public View progressBg;
    public LottieAnimationView redStartAnimation;
    public ImageView redBagImage;
    public LottieAnimationView redGetAnimation;
    public TextView goldText;
    /**
     * Percent of playback at which the final stage begins. updateRedProgress fills the progress
     * background up to this point and compares the played percent against it.
     */
    public int redLimit = 90;
    /**
     * Amount granted by each collected marker. showGoldAnimation draws only values from 1 to 10,
     * so a larger value would animate nothing.
     */
    public int goldCeil = 8;
    //暂停总共花费时间
    public long pauseDuration = 0;
    /**
     * Wall-clock time of the latest pause, or 0 when no pause is pending. onStatePlaying adds the
     * span to pauseDuration and clears it.
     */
    public long pauseStartTime = 0;
    /**
     * Wall-clock time set by startVideo. PlayCurTime is measured from it.
     */
    public long startTime = 0;
    public long startSystemTime = 0;
    public int goldValue = 0;
    public LinearLayout startLayout;
    public LinearLayout redBottomLayout;
    public FrameLayout surfaceContainer;
    /**
     * Static, so the mobile-data toast appears at most once per process, across all player
     * instances.
     */
    public static boolean wifiTipShown;
    public String timeText = "00:00";

    /**
     * Milliseconds of actual playing since startVideo, recomputed on each onProgress tick as now
     * minus startTime minus pauseDuration. For example, a video started 30000 ms ago with 5000 ms
     * paused gives 25000.
     */
    public long PlayCurTime = 0;
    // 为 1 时隐藏红包相关视图
    public int redStatus = 0;

    public int videoLevelCash = 0;

    /** The red-packet views as the adapter names them: each is one of the views above. */
    public View extraView, redPacketIcon, redPacketText, lockIcon, lockText, redPacketButton;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo_level_cash(int cash){
        videoLevelCash = cash;
    }

    /**
     * A value of 1 hides the red views at once. Other values change nothing until onPrepared or
     * onProgress next reads redStatus.
     */
    public void setRedStatus(int redStatus){
        this.redStatus = redStatus;
        if (redStatus == 1){
            hideRedViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }

    @Override
    public void init(Context context) {
        // The findViewById calls below depend on the layout that super.init inflates from
        // getLayoutId, so this call must run first.
        super.init(context);
        // Any exception here is only logged, and the view fields not yet assigned stay null for
        // the life of the object.
        try {
            imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            closeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            surfaceContainer = (FrameLayout)findViewById(R.id.surface_container);
            redLayout = (RelativeLayout) findViewById(R.id.fast_play_red_panel);
            redCountText = (TextView) findViewById(R.id.red_total_count);
            hintText = (TextView) findViewById(R.id.hint);
            redStartAnimation = (LottieAnimationView) findViewById(R.id.red_start);
            redGetAnimation = (LottieAnimationView) findViewById(R.id.btn_red_get);
            closeImage = (ImageView) findViewById(R.id.close);
            startLayout = (LinearLayout) findViewById(cn.jzvd.R.id.start_layout);
            touchLayout = findViewById(R.id.touch_layout);
            redBagImage = (ImageView) findViewById(R.id.red_bag);
            timerText = (TextView) findViewById(R.id.fast_play_timer_text);
            redPacketText1 = (TextView) findViewById(R.id.red_packet_text1);
            redPacketText2 = (TextView) findViewById(R.id.red_packet_text2);
            redPacketText3 = (TextView) findViewById(R.id.red_packet_text3);
            redPacketText4 = (TextView) findViewById(R.id.red_packet_text4);
            redPacketText5 = (TextView) findViewById(R.id.red_packet_text5);
            goldText = (TextView) findViewById(R.id.gold_text);
            tipText = findViewById(R.id.tip_text);
            progressBg = findViewById(R.id.progress);
            redContainer = findViewById(R.id.red_container);
            redPanel = findViewById(R.id.red_bag_panel);
            redBottomLayout = findViewById(R.id.red_bottom_layout);
            extraView = timerText;
            redPacketIcon = redBagImage;
            redPacketText = redCountText;
            lockIcon = closeImage;
            lockText = hintText;
            redPacketButton = redLayout;

            // Widths are read after the first layout (init runs before the first layout
            // pass, when every width is still 0).
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    // The red bag gets a left margin equal to the bar's width, which puts it at
                    // the bar's right end, and its top is aligned with the bottom progress bar.
                    imageParams.leftMargin = progressBar.getWidth();
                    imageParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bottom_progress);
                    redBagImage.setLayoutParams(imageParams);
                    // Lines up the right edge of redStartAnimation with the bar's right edge. For
                    // example, a 900 px bar and a 120 px animation give a left margin of 780.
                    closeParams.leftMargin = progressBar.getWidth() - redStartAnimation.getWidth();
                    closeParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bottom_progress);
                    redStartAnimation.setLayoutParams(closeParams);
                }
            });

            // 将进度条附近的触摸事件转发给进度条
            touchLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The hit rect is in the parent's coordinates, which is why rect.left is
                    // subtracted from the touch x below.
                    Rect rect = new Rect();
                    progressBar.getHitRect(rect);

                    // Accepts touches up to 500 px above or below the bar. Anything outside that
                    // band returns false, so the touch is not consumed.
                    if (event.getY() >= rect.top-500 && event.getY() <= rect.bottom+500) {
                        float x = -1;
                        float y = rect.top+rect.height()/2;
                        // Makes x relative to the bar and clamps it into 0..width. With rect.left
                        // 40 and width 1000, a touch at 20 gives 0, at 1100 gives 1000 and at 540
                        // gives 500. y is always set to rect.top plus half the height, so only the
                        // horizontal position matters.
                        float currentX = event.getX()- rect.left;
                        if (currentX < 0) {
                            x = 0;
                        } else if (currentX > rect.width()) {
                            x = rect.width();
                        } else {
                            x = currentX;
                        }
                        // The synthetic event keeps the original down time, event time and action,
                        // so the bar tracks the whole gesture as if it were touched directly.
                        MotionEvent motionEvent = MotionEvent.obtain(
                                event.getDownTime(),
                                event.getEventTime(),
                                event.getAction(),
                                x,
                                y,
                                event.getMetaState());
                        boolean handled = progressBar.onTouchEvent(motionEvent);
                        // Events from MotionEvent.obtain come from a pool and are recycled here
                        // once the bar has handled them.
                        motionEvent.recycle();
                        return handled;
                    } else {
                        return false;
                    }
                }
            });

            surfaceContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while PrefsUtils.isAllowed is false.
                    if (!PrefsUtils.isAllowed(getContext())){
                        return;
                    }
                    // checkPlaying also toggles startLayout. The branches below then set
                    // start_layout visible on pause and gone on resume.
                    boolean isPlaying = checkPlaying();
                    if (isPlaying) {
                        Jzvd.goOnPlayOnPause();
                        findViewById(R.id.start_layout).setVisibility(View.VISIBLE);
                    } else {
                        Jzvd.goOnPlayOnResume();
                        findViewById(R.id.start_layout).setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            AppLogger.d("JZVD","init error:" + e.getMessage());
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro
            , int thumbImg, int bottomPro, int retryLayout) {
        // Whatever visibilities were requested, the bottom progress bar stays visible, the loading
        // spinner stays hidden and the start button stays invisible while keeping its space.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        AppLogger.d("JZVD","JZVDATG,setAllControlsVisiblity ");
        bottomProgressBar.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        AppLogger.d("JZVD",this.state + " startDismissControlViewTimer");
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        AppLogger.d("JZVD",this.state + " dissmissControlView");
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        AppLogger.d("JZVD",this.state + " startProgressTimer");
    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
        AppLogger.d("JZVD",this.state + " cancelProgressTimer");
    }

    /**
     * Pauses only when allowed and playing. pauseStartTime lets onStatePlaying later remove the
     * paused span from PlayCurTime, and onStatePause sets the same field as well.
     */
    public void pausePlay(){
        AppLogger.d("JZVD","onPause isPlay() " + checkPlaying());
        if (!PrefsUtils.isAllowed(getContext())){
            return;
        }

        boolean isPlaying = checkPlaying();
        if(isPlaying){
            try{
                Jzvd.goOnPlayOnPause();
                // 记录开始暂停时间
                pauseStartTime = System.currentTimeMillis();
            } catch (Exception e){
                AppLogger.i("JZVD","JZVideoPlayer.goOnPlayOnPause() error:"+e.getMessage());
            }
        }
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        AppLogger.d("JZVD","JZVDATG changeUIToPreparingPlaying ");
        // The poster stays visible while preparing to play. setBufferProgress or onStatePlaying
        // hide it later.
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateStartImage() {
        AppLogger.d("JZVD","updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state " + state);
        // The start button is never shown while playing, on error or after completion. Completion
        // posts a MessageEvent with code 17 and the cached position as text. Pause and
        // preparing-playing only hide the poster.
        if (state == Jzvd.STATE_PLAYING) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == Jzvd.STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            AppLogger.d("JZVD","STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + currentPosition);
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(17, "" + currentPosition));
        } else if (state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
            posterImageView.setVisibility(View.GONE);
        } else {
            // Every other state shows the library's play selector image.
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void startVideo() {
        // Order matters here. super.startVideo runs first, then startTime is taken, then
        // resetRedState clears the pause bookkeeping, level and marker drawables, so each video
        // starts its reward cycle from zero. Exceptions are only logged.
        try{
            AppLogger.d("devlog","FastPlayVideoFragment startVideo isPlay() " + checkPlaying());
            AppLogger.d("JZVD",">>>>>>>> startVideo " + enableLog);
            super.startVideo();
            startTime = System.currentTimeMillis();
            resetRedState();
        } catch (Exception e){
            AppLogger.i("JZVD","startVideo error:"+e.getMessage());
        }
    }

    public final boolean checkPlaying() {
        AppLogger.d("devlog", "currentState:"+state);
        // Returns true only in STATE_PLAYING. As a side effect it shows startLayout while playing
        // and hides it in STATE_NORMAL; every other state leaves startLayout as it is.
        if (state == Jzvd.STATE_PLAYING) {
                startLayout.setVisibility(View.VISIBLE);
                return true;
        } else if (state == STATE_NORMAL){
            startLayout.setVisibility(View.GONE);
        }

        return false;
    }

    @Override
    public void onPrepared() {
        AppLogger.i("JZVD","onPrepared >>>>>>>> redStatus:" + redStatus + " getDuration " + getDuration());
        super.onPrepared();
        // A zero tick with the real duration caches totalDuration and sets the bar to 0 before the
        // first real progress arrives.
        onProgress(0,0,getDuration());
        if (redStatus == 0){
            // 显示红包图标
            showRedViews();
        }else{
            hideRedViews();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        AppLogger.i("JZVD","onStatePlaying >>>>>>>>:" + getDuration());
        // When not allowed, the early return also skips the pause accounting below, so a pending
        // pauseStartTime waits for a later allowed return to playing.
        if (!PrefsUtils.isAllowed(getContext())){
            return;
        }
        startLayout.setVisibility(View.GONE);
        posterImageView.setVisibility(View.GONE);

        if (pauseStartTime > 0) {
            // 计算暂停时间
            pauseDuration += (System.currentTimeMillis() - pauseStartTime);
            // Counted once: a later return to playing without a new pause adds nothing.
            pauseStartTime = 0;
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        AppLogger.i("JZVD","onStatePreparing >>>>>>>>:" + getDuration());
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        AppLogger.i("JZVD","onStatePause >>>>>>>>:" + getDuration());
        // 记录开始暂停时间
        pauseStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        AppLogger.i("JZVD", "onCompletion >>>>>>>>:" + currentPosition);
    }

    @Override
    public void showWifiDialog() {
        try {
            if (!JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                if (wifiTipShown) {
                    return;
                } else {
                    wifiTipShown = true;
                }
                Toast toast = new Toast(BaseApplication.getContext());
                LayoutInflater inflate = LayoutInflater
                        .from(ActivityTracker.getInstance().getCurrentActivity());
                View v = inflate.inflate(R.layout.item_wifi_tip_layout, null);
                TextView tv = v.findViewById(R.id.wifi_tip_content);
                tv.setText("当前非wifi环境，请注意流量消耗");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            AppLogger.d("JZVD","showWifiDialog error:" + e.getMessage());
        }
    }

    /**
     * Number of ticks counted by accumulateGold, capped at 48. Each counted tick adds one to the
     * shown total.
     */
    public int tipCount = 0;
    @Override
    public void onProgress(int progress, long position, long duration) {
        // Caches position and duration as the fallbacks for getCurrentPositionWhenPlaying and
        // getDuration, and cancels the dismiss timer on every tick.
        super.onProgress(progress, position, duration);
        currentPosition = position;
        totalDuration = duration;
        cancelDismissControlViewTimer();
        progressBar.setProgress(progress);

        if (PlayConfig.isEnabled()) {
            // Red-packet logic runs only while playing or auto-completed, with PlayConfig enabled,
            // redStatus 0 and AppConfig.reviewMode other than 1. Any other case hides the red views
            // on every tick.
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_AUTO_COMPLETE) {
                AppLogger.d("JZVD",state + " onProgress- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 " + progress + " position " + position);
                if (redStatus == 0 && AppConfig.reviewMode != 1) {
                    PlayCurTime = System.currentTimeMillis() - startTime - pauseDuration;
                    showRedTips(progress);
                    // A limitTime of 20000 ms means the final collect needs at least 20 seconds of
                    // actual playing.
                    updateRedProgress(20000, progress, position, duration);
                } else {
                    hideRedViews();
                }
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // A buffering end with extra 1 posts MessageEvent code 22 carrying the cached position.
        // Every buffering end also sets the library's backUpBufferState to STATE_PREPARED.
        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END && extra == 1){
            AppLogger.d("JZVD", "videoplayer MEDIAPLAYER_ONCOMPLETION onInfo what - " + what + " extra - " + extra + " progre1 " + currentPosition);
            EventBus.getDefault().post(new MessageEvent(22, "" + currentPosition));
        }
        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END){
            Jzvd.backUpBufferState = STATE_PREPARED;
        }
        AppLogger.d("JZVD", "videoplayer onInfo what - " + what + " extra - " + extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        AppLogger.i("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        AppLogger.d("devlog","onStateAutoComplete ");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        AppLogger.d("JZVD",state + " onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Cancelling after the super call leaves the controls shown once a seek ends.
        cancelDismissControlViewTimer();
        AppLogger.d("JZVD",state + " onStopTrackingTouch" + seekBar.getProgress());
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);

        // 缓冲超过 5% 后隐藏封面图
        bufferPercent = bufferProgress;
        if (bufferPercent > 5){
            posterImageView.setVisibility(GONE);
        }
    }

    /**
     * Last percentage received by setBufferProgress.
     */
    public int bufferPercent = 0;
    /**
     * Level of the progress background drawable, from 0 to 10000, the range Android drawable
     * levels use.
     */
    public long progressLevel = 0;
    public long totalDuration = 0;
    /**
     * PlayCurTime at the last tick before progress reached redLimit. It is the starting point of
     * the final interpolation toward limitTime.
     */
    public long levelBaseTime = 0;
    /**
     * Last position from onProgress, in milliseconds.
     */
    public long currentPosition = 0;
    /**
     * Amount of the marker just collected, waiting for accumulateGold to move it into
     * accumulatedGold on a later tick.
     */
    public int pendingAdd = 0;
    /**
     * Five markers are tied to progress windows: 9-10, 20-22, 34-36, 60-62 and 90-92 percent.
     * redStateN is 0 while pending, 1 once collected inside its window, and 2 once progress passes
     * above the window while the marker is still pending. For example, a seek from 5 to 40 percent
     * marks markers one to three as missed. A state leaves 0 only once, until resetRedState.
     */
    public final void showRedTips(long progress) {
        AppLogger.d("JZVD",state + " 》》》》progress " + progress);
        // Progress above 98 is treated as 0, which matches no window and marks nothing as missed.
        if (progress > 98) {
            progress = 0;
        }
        Drawable progressDrawable1 = getResources().getDrawable(R.drawable.progress_drawable1);
        Drawable progressDrawable2 = getResources().getDrawable(R.drawable.progress_drawable2);
        if ((progress >= 9 && progress < 11) && redState1 == 0) {
            // Collecting plays the cash effects, switches the marker to its collected drawables,
            // shows +goldCeil and queues pendingAdd.
            setRedIcons(redPacketText1, redGetAnimation);
            redState1 = 1;
            redPacketText1.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);
            showGoldAnimation(goldCeil, goldText);
            pendingAdd = goldCeil;
        }
        if ((progress >= 20 && progress < 23) && redState2 == 0) {
            setRedIcons(redPacketText2, redGetAnimation);
            redState2 = 1;
            redPacketText2.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);
            showGoldAnimation(goldCeil, goldText);
            pendingAdd = goldCeil;
        }
        if ((progress >= 34 && progress < 37) && redState3 == 0) {
            setRedIcons(redPacketText3, redGetAnimation);
            redState3 = 1;
            redPacketText3.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);
            showGoldAnimation(goldCeil, goldText);
            pendingAdd = goldCeil;
        }
        if ((progress >= 60 && progress < 63) && redState4 == 0) {
            setRedIcons(redPacketText4, redGetAnimation);
            redState4 = 1;
            redPacketText4.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);
            showGoldAnimation(goldCeil, goldText);
            pendingAdd = goldCeil;
        }
        if ((progress >= 90 && progress < 93) && redState5 == 0) {
            setRedIcons(redPacketText5, redGetAnimation);
            redState5 = 1;
            redPacketText5.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);
            showGoldAnimation(goldCeil, goldText);
            pendingAdd = goldCeil;
            // Only the last marker also adds to redTotal and shows it at once. accumulateGold
            // recomputes redTotal from its own counters on its next call.
            redTotal += goldCeil;
            redCountText.setText(redTotal + "");
        }

        Drawable progressDrawable3 = getResources().getDrawable(R.drawable.progress_drawable3);
        Drawable progressDrawable4 = getResources().getDrawable(R.drawable.progress_drawable4);
        // Missed markers switch to the third and fourth drawables and can no longer be collected.
        if (progress > 11 && redState1 == 0) {
            redState1 = 2;
            redPacketText1.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable3, null, progressDrawable4);

        }
        if (progress > 23 && redState2 == 0) {
            redState2 = 2;
            redPacketText2.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable3, null, progressDrawable4);

        }
        if (progress > 37 && redState3 == 0) {
            redState3 = 2;
            redPacketText3.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable3, null, progressDrawable4);

        }
        if (progress > 63 && redState4 == 0) {
            redState4 = 2;
            redPacketText4.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable3, null, progressDrawable4);

        }
        if (progress > 93 && redState5 == 0) {
            redState5 = 2;
            redPacketText5.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable3, null, progressDrawable4);

        }


    }

    /**
     * 显示金币图标及动画
     */
    public final void showGoldAnimation(int gold, TextView goldText) {
        // Amounts outside 1..10 show nothing. Otherwise the label slides up from 150 px below its
        // place over one second and is hidden when the animation ends.
        if (gold<=0||gold>=11) return;
        goldText.setText("+" + gold + "元");
        goldText.setVisibility(VISIBLE);
        Animation animation = new TranslateAnimation(0.0f, 0.0f, 150.f, 0.0f);
        animation.setDuration(1000L);
        goldText.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goldText.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sum of the collected marker amounts.
     */
    public int accumulatedGold = 0;
    /**
     * Set by playRedGetAnimation. It blocks showRedProgress until resetRedState clears it.
     */
    public boolean redAnimating = false;
    /**
     * redTotal at the moment the collect animation started.
     */
    public int lastRedValue = 0;
    /**
     * 视频已赚取的金额
     */
    public int redTotal = 0;
    /**
     * Does two jobs: it fills the progress background level, and it chooses between the final
     * collect animation and normal accumulation. Before redLimit, the level grows with PlayCurTime
     * measured against 90% of the duration. With duration 30000 and PlayCurTime 9000,
     * 10000L*9000*100/(90*30000) gives 3333. The 10000L keeps the product in long arithmetic.
     */
    public final void updateRedProgress(int limitTime, int progress, long curPlayDuration, long duration) {
        AppLogger.d("JZVD",state + " limitTime- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 " +limitTime + " \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014progressBar " + progress + " redLimit  " + redLimit +" playCurTime " + PlayCurTime);
        if (progress > 0) {
            if (progress < redLimit) {
                progressLevel = (int) (10000L * PlayCurTime * 100 / (redLimit * duration));
                levelBaseTime = PlayCurTime;
            } else if (progress >= redLimit) {
                if (PlayCurTime < limitTime) {
                    try {
                        // Interpolates from the saved level toward 10000, reaching it at
                        // limitTime. A level of 9000 saved at levelBaseTime 18000, with
                        // PlayCurTime 19000 and limitTime 20000, gives 9000 + 1000*1000/2000 =
                        // 9500. A zero divisor throws ArithmeticException, which the catch turns
                        // into a full level.
                        progressLevel = (int) (progressLevel + (PlayCurTime - levelBaseTime) * (10000 - progressLevel) / (limitTime - levelBaseTime));
                    } catch (Exception e) {
                        progressLevel = 10000;
                    }
                } else {
                    progressLevel = 10000;
                }
            } else {
                progressLevel = 10000;
            }
            // Skipped when progress is 0, so the zero tick from onPrepared leaves the level alone.
            progressBg.getBackground().setLevel((int) progressLevel);
        }
        // 视频的总时长超过或等于渐进进度周期，有可能取到红包
        if(duration>=limitTime){
            // 若播放时长和播放位置都达到了渐进进度周期，且视频已经播放结束或播放进度超过了指定进度且红包动画未在播放
            if (PlayCurTime >= limitTime && curPlayDuration >= limitTime && (state == Jzvd.STATE_AUTO_COMPLETE || 100L * curPlayDuration / duration > redLimit && !redGetAnimation.isAnimating())) {
                // 触发自然播放完毕
                playRedGetAnimation();
            }else if(!redAnimating) {
                // Accumulation runs on each tick until the collect animation has started once for
                // this video.
                showRedProgress(curPlayDuration, duration);
            }
        }else if(duration>0){
            // 若当前播放进度超过了指定进度且红包动画正在播放，或者当前播放进度超过了指定进度且当前播放时长已经超过了渐进进度，触发自然播放完毕
            if (100L * curPlayDuration / duration > redLimit && redGetAnimation.isAnimating() || 100L * curPlayDuration / duration > redLimit && PlayCurTime >= limitTime) {
                // With duration 15000 and position 14000, the played percent is 100*14000/15000 =
                // 93, which exceeds the default redLimit of 90.
                playRedGetAnimation();
            }else if(!redAnimating) {
                showRedProgress(curPlayDuration, duration);
            }
        }
    }

    public final void setRedIcons(TextView redPacketText, ImageView redGetAnimation) {
        // Both effects are drawn inside redContainer, one from the marker's text and one at
        // redGetAnimation.
        CashAnimUtils.showCashAnim(getContext(), redPacketText, redContainer, 2, false);
        CashAnimUtils.showCashIcon(getContext(), redContainer, redGetAnimation, 1);
    }

    /**
     * 重置当前红包状态
     */
    public final void resetRedState(){
        // Runs on each startVideo and from showRedViews. While redStatus is 1, progressBg stays
        // hidden. redTotal, accumulatedGold and tipCount are not touched here; showRedViews clears
        // them.
        if (redStatus == 1){
            progressBg.setVisibility(GONE);
        }else{
            progressBg.setVisibility(VISIBLE);
        }
        redGetAnimation.setVisibility(GONE);
        progressBg.getBackground().setLevel(0);
        redCountText.setText("0");
        levelBaseTime = 0;
        pauseStartTime = 0;
        pauseDuration=0;
        progressLevel = 0;
        pendingAdd = 0;
        PlayCurTime = 0;
        redAnimating = false;
        redState1 = 0;
        redState2 = 0;
        redState3 = 0;
        redState4 = 0;
        redState5 = 0;
        // Returns every marker to its pending drawables.
        setRedStatu(redPacketText1);
        setRedStatu(redPacketText2);
        setRedStatu(redPacketText3);
        setRedStatu(redPacketText4);
        setRedStatu(redPacketText5);
    }

    private void setRedStatu(TextView textView){
        Drawable progressDrawable1 = getResources().getDrawable(R.drawable.red_placeholder);
        Drawable progressDrawable2 = getResources().getDrawable(R.drawable.red_pkt_5);
        // Uses the same top and bottom compound slots that showRedTips changes for the collected
        // and missed looks.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, progressDrawable1, null, progressDrawable2);

    }

    /**
     * 显示自然状态下红包进度
     */
    public final void showRedProgress(long curPlayDuration, long duration) {
        redGetAnimation.setVisibility(INVISIBLE);
        // Shows the level background again in place of the collect animation before counting.
        progressBg.setVisibility(VISIBLE);
        // 播放过程中积累的金额
        accumulateGold(curPlayDuration, duration);
    }

    public boolean redFinished = false;
    /**
     * 累计红包金额
     */
    public final void accumulateGold(long curPlayDuration, long duration) {
        redGetAnimation.setVisibility(INVISIBLE);
        // A tick at position 0 returns before any counter changes.
        if (curPlayDuration == 0){
            return;
        }
        // tipCount grows by one per tick up to 48. A queued pendingAdd moves into accumulatedGold;
        // otherwise a +1 label shows while tipCount is below 48. redTotal is accumulatedGold plus
        // tipCount, capped at 88. For example, tick 10 after one 8 packet gives 8 + 10 = 18.
        redTotal = 0;
        if (tipCount < 48) {
            tipCount ++;
        }
        if (pendingAdd > 0) {
            accumulatedGold += pendingAdd;
            pendingAdd = 0;
        } else if (tipCount < 48) {
            showGoldAnimation(1, tipText);
        }

        redTotal = accumulatedGold + tipCount;
        if (redTotal > 88) {
            redTotal = 88;
        }
        redCountText.setText(redTotal + "");
    }

    public final void playRedGetAnimation() {
        // Swaps the level background for the collect Lottie animation from the red_get assets, and
        // freezes the shown total into lastRedValue. It sets redAnimating so accumulation stops
        // and posts MessageEvent code 175. A repeat count of 1 plays the animation twice in all.
        redGetAnimation.setVisibility(VISIBLE);
        progressBg.setVisibility(GONE);
        redGetAnimation.setImageAssetsFolder("red_get/images");
        redGetAnimation.setAnimation("red_get/data.json");
        redGetAnimation.setRepeatCount(1);
        redCountText.setText(redTotal + "");
        lastRedValue = redTotal;
        redGetAnimation.playAnimation();
        redAnimating = true;
        EventBus.getDefault().post(new MessageEvent(175));
    }

    public final void hideRedViews() {
        // Only hides views. Counters are left as they are, and showRedViews clears them when the
        // views are shown again.
        redPanel.setVisibility(GONE);
        redBottomLayout.setVisibility(GONE);
        redGetAnimation.setVisibility(INVISIBLE);

        progressBg.setVisibility(GONE);
        redPacketText1.setVisibility(GONE);
        redPacketText2.setVisibility(GONE);
        redPacketText3.setVisibility(GONE);
        redPacketText4.setVisibility(GONE);
        redPacketText5.setVisibility(GONE);
    }

    public final void showRedViews() {
        redPanel.setVisibility(VISIBLE);
        redBottomLayout.setVisibility(VISIBLE);

        redPacketText1.setVisibility(VISIBLE);
        redPacketText2.setVisibility(VISIBLE);
        redPacketText3.setVisibility(VISIBLE);
        redPacketText4.setVisibility(VISIBLE);
        redPacketText5.setVisibility(VISIBLE);
        // Clears the running totals first; resetRedState then clears the per-video state.
        redTotal = 0;
        accumulatedGold = 0;
        tipCount = 0;
        redFinished = false;
        resetRedState();
    }

    /**
     * 视频播放时长
     */
    public long getPlayDuration(){
        // Returns the position cached by onProgress, in milliseconds. Actual elapsed playing time
        // is held in PlayCurTime instead.
        return currentPosition;
    }

    /**
     * Each marker's state is 0 for pending, 1 for collected or 2 for missed, as set in
     * showRedTips.
     */
    public int redState1 = 0;
    public int redState2 = 0;
    public int redState3 = 0;
    public int redState4 = 0;
    public int redState5 = 0;

    @Override
    public long getCurrentPositionWhenPlaying() {
        // Reads the media position only while playing, paused or preparing to play. A zero reading
        // or any other state returns the cached currentPosition, while an IllegalStateException
        // returns 0.
        long position = 0;
        if (state == Jzvd.STATE_PLAYING ||
                state == Jzvd.STATE_PAUSE ||
                state == Jzvd.STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
        }
        return position==0?currentPosition:position;
    }

    @Override
    public long getDuration() {
        // A null mediaInterface or a zero reading falls back to totalDuration cached by
        // onProgress. An IllegalStateException returns 0.
        long duration = 0;
        try {
            if (mediaInterface != null) {
                duration = mediaInterface.getDuration();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return duration;
        }
        return  duration==0?totalDuration:duration;
    }

}
