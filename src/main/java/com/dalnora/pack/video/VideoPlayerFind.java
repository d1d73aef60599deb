/*
 * Extends the JzvdStd video player with a watch-reward display: a ring that fills with watch time,
 * a points counter, pop-up bonus labels at fixed progress windows, and a completion animation.
 * Each onProgress tick while playing records position and duration and computes watch time as
 * wall-clock time since startVideo minus paused time. It then checks the bonus windows, and
 * updateRewardProgress fills the ring and either counts points or fires playRewardAnimation.
 * onStatePause and onStatePlaying share pauseStartTime and pausedTotalTime to leave paused spans
 * out. startVideo and onPrepared reset the counters, and a nonzero redStatus or
 * AppConfig.reviewMode 1 turns the reward UI off.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnora.pack.utils.PlayConfig;
import com.qualedor.kjdr.R;

import org.greenrobot.eventbus.EventBus;

import prefs.PrefsUtils;

import common.ActivityTracker;
import common.AppLogger;

import config.AppConfig;

public class VideoPlayerFind extends JzvdStd {
    /**
     * Last position in ms from onProgress. getPlayDuration returns it,
     * getCurrentPositionWhenPlaying falls back to it, and onInfo sends it in an event.
     */
    public long playPosition;
    /**
     * Last duration from onProgress; getDuration returns it whenever the media interface reports
     * 0.
     */
    public long cachedDuration;
    /**
     * Last percentage from onProgress; updateStartImage sets it to 100 on auto-complete.
     */
    public int progressValue;
    public int startCount = 0;
    /**
     * Points shown when the reward animation last started.
     */
    public int lastPoints = 0;
    public boolean flagPending = false;
    /**
     * Last buffer percentage passed to setBufferProgress.
     */
    public int bufferProgress = 0;

    /**
     * Returns true only in STATE_PLAYING. It also shows startLayout while playing and hides it in
     * STATE_NORMAL, and leaves it alone in other states, so the log lines that call it change
     * visibility too.
     */
    public final boolean isPlaying() {
        AppLogger.debug("playerdbg", "currentState:" + this.state);
        if (this.state == STATE_PLAYING) {
            this.startLayout.setVisibility(View.VISIBLE);
            return true;
        } else if (this.state == STATE_NORMAL) {
            this.startLayout.setVisibility(View.GONE);
            return false;
        } else {
            return false;
        }
    }

    /**
     * isPlaying runs inside the log call before the permission check, so startLayout visibility
     * can change even when PrefsUtils refuses. A failure in goOnPlayOnPause is logged, not
     * rethrown.
     */
    public void pauseIfPlaying() {
        AppLogger.debug(TAG, "onPause  isPlay() " + isPlaying());
        if (!PrefsUtils.isAllowed(getContext())) {
            return;
        }
        if (isPlaying()) {
            try {
                Jzvd.goOnPlayOnPause();
            } catch (Exception e) {
                AppLogger.info(TAG, "JZVideoPlayer.goOnPlayOnPause() error:" + e.getMessage());
            }
        }
    }

    /**
     * Static, so shared by every instance: once it is true, showWifiDialog returns early in all
     * players.
     */
    public static boolean wifiDialogShowing;
    public TextView pointsText;
    public ImageView coinIcon;

    @Override
    public int getLayoutId() {
        return R.layout.layout_videoplayer;
    }

    /**
     * Returns the last playback position from onProgress, not a duration; it is 0 before the first
     * tick.
     */
    public long getPlayDuration() {
        return playPosition;
    }

    public View progressRing;
    public static boolean debugEnabled = true;

    public VideoPlayerFind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout surfaceContainer;
    public RelativeLayout controlLayout;
    public LinearLayout startLayout;
    public RelativeLayout touchArea;
    public TextView tipText;
    public RelativeLayout rewardLayout;

    /**
     * Both params objects are filled in the post runnable in init and apply to coinImage and
     * progressAnimation. They are separate objects because each view gets its own left margin.
     */
    public RelativeLayout.LayoutParams imageLayoutParams;
    public RelativeLayout.LayoutParams animationLayoutParams;

    /**
     * Percentage that ends the ring's first fill phase and that the position must pass before the
     * reward can fire.
     */
    public int thresholdPercent = 90;

    public ImageView coinImage;
    public RelativeLayout overlayLayout;
    public LottieAnimationView progressAnimation;
    public LottieAnimationView rewardAnimation;
    public TextView secondTextView;
    public TextView bonusText;
    public TextView rewardTextLeft;
    public RelativeLayout bottomProgressLayout;

    /** The reward views as the adapter and holder name them: each is one of the views above. */
    public View extraView, redPacketIcon, redPacketText, lockIcon, lockText, redPacketButton;
    /** The player's next button. */
    public View nextVideoView;

    /**
     * Looks up every view this class uses and wires the seek touch area. Any exception is logged
     * and swallowed, so fields after the failing lookup stay null.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        try {
            imageLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            animationLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            surfaceContainer = (FrameLayout) findViewById(R.id.surface_container);
            controlLayout = (RelativeLayout) findViewById(R.id.controlRl);
            pointsText = (TextView) findViewById(R.id.tv_counting);
            secondTextView = (TextView) findViewById(R.id.tv_time);

            progressAnimation = (LottieAnimationView) findViewById(R.id.red_anime_view_progress);
            rewardAnimation = (LottieAnimationView) findViewById(R.id.red_anime_view);
            coinIcon = (ImageView) findViewById(R.id.iv_red_head);

            startLayout = (LinearLayout) findViewById(cn.jzvd.R.id.start_layout);
            touchArea = (RelativeLayout) findViewById(R.id.rl_video_control_seek);

            coinImage = (ImageView) findViewById(R.id.iv_red);
            tipText = (TextView) findViewById(R.id.transition_xser);
            bonusText = (TextView) findViewById(R.id.tv_bonus);

            rewardTextLeft = (TextView) findViewById(R.id.tv_time_left);

            overlayLayout = (RelativeLayout) findViewById(R.id.fl_progressBar);

            progressRing = findViewById(R.id.progress_ring);
            bottomProgressLayout = (RelativeLayout) findViewById(R.id.rl_bottom_seek_progress);

            rewardLayout = (RelativeLayout) findViewById(R.id.ll_time_counting);
            // These aliases refer to the same view objects as the fields above, so a change made
            // through either name affects the same view.
            extraView = bonusText;
            redPacketIcon = coinIcon;
            redPacketText = pointsText;
            lockIcon = coinImage;
            lockText = rewardTextLeft;
            redPacketButton = rewardLayout;
            nextVideoView = findViewById(R.id.next_video_view);
            // The widths are read after the first layout; while init runs they are all 0.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    // coinImage sits at the bar's right end, aligned to the top of the thumb view.
                    imageLayoutParams.leftMargin = progressBar.getWidth();
                    imageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.thumb);
                    coinImage.setLayoutParams(imageLayoutParams);
                    // Puts progressAnimation's right edge at the bar's end: for a 600 px bar and a
                    // 120 px animation, the left margin is 480.
                    animationLayoutParams.leftMargin = progressBar.getWidth() - progressAnimation.getWidth();
                    animationLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.thumb);
                    progressAnimation.setLayoutParams(animationLayoutParams);
                }
            });
            // Makes a wide band around the seek bar act as the bar. Touches within 500 px above or
            // below its hit rect are re-sent to progressBar, and touches outside that band are not
            // consumed.
            touchArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Rect rect = new Rect();
                    progressBar.getHitRect(rect);
                    if (event.getY() >= (rect.top - 500) && event.getY() <= rect.bottom + 500) {//处理手指不能在范围内拖动的问题
                        // The new event keeps only the horizontal position, shifted to the bar's
                        // left edge and clamped to its width. With left 40, width 600 and a touch
                        // at x 700, x becomes 660 and then 600, and y is pinned to the bar's
                        // vertical centre.
                        float y = rect.top + rect.height() / 2;
                        float x = event.getX() - rect.left;
                        if (x < 0) {
                            x = 0;
                        } else if (x > rect.width()) {
                            x = rect.width();
                        }
                        // obtain takes the event from a pool, so it is recycled after dispatch.
                        // The bar's own result decides whether the touch is consumed.
                        MotionEvent event0 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                        boolean handled = progressBar.onTouchEvent(event0);
                        event0.recycle();
                        return handled;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            AppLogger.debug(TAG, "init error:" + e.getMessage());
        }
    }

    /**
     * Only acts when not already playing. It then starts playback, stamps the start time that
     * onProgress subtracts from, and clears the per-video reward counters. Exceptions are logged.
     */
    @Override
    public void startVideo() {
        try {
            AppLogger.debug("playerdbg", "FastPlayVideoFragment startVideo isPlay() " + isPlaying());
            AppLogger.debug(TAG, ">>>>>>>> startVideo " + debugEnabled);
            if (!isPlaying()) {
                super.startVideo();
                startTimeMillis = System.currentTimeMillis();
                resetRewardCounters();
            }
        } catch (Exception e) {
            AppLogger.info(TAG, "startVideo error:" + e.getMessage());
        }
    }

    /**
     * 0 enables reward counting. Any nonzero value hides the reward UI on each progress tick and
     * in onPrepared, and 1 also hides it at once and keeps the ring hidden on reset.
     */
    public int redStatus = 0;

    public void setRedStatus(int status) {
        redStatus = status;
        if (status == 1) {
            hideRewardLayout();
        }
    }

    public int videoLevelCash = 0;

    public void setVideo_level_cash(int cash) {
        videoLevelCash = cash;
    }

    /**
     * Points added at each milestone window and shown in its label; 8 lies inside the 1..10 range
     * that showBonusText accepts.
     */
    public int bonusAmount = 8;

    /**
     * Replaces the parent's handling without calling super. On auto-complete it forces
     * progressValue to 100 and posts a MessageEvent with code 177 on the default EventBus, and the
     * final branch only swaps the image without changing visibility.
     */
    @Override
    public void updateStartImage() {
        AppLogger.debug(TAG, "updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state " + state);
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            progressValue = 100;
            AppLogger.debug(TAG, "STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + progressBar);
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(177));

        } else if (state == STATE_PREPARING_PLAYING || state == STATE_PAUSE) {//不展示封面
            posterImageView.setVisibility(View.GONE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        AppLogger.debug(TAG, state + " dissmissControlView");
    }

    /**
     * Whatever the parent set, the bottom progress bar stays visible, the loading spinner is
     * hidden, and the start button is invisible but keeps its space.
     */
    @Override
    public void setAllControlsVisiblity(int topContainerVisibility, int bottomContainerVisibility, int startButtonVisibility, int loadingProgressBarVisibility, int thumbImageViewVisibility, int coverImageViewVisibility, int bottomProgressBarVisibility) {
        super.setAllControlsVisiblity(topContainerVisibility, bottomContainerVisibility, startButtonVisibility, loadingProgressBarVisibility,
                thumbImageViewVisibility, coverImageViewVisibility, bottomProgressBarVisibility);
        AppLogger.debug(TAG, "JZVDATG,setAllControlsVisiblity ");
        bottomProgressBar.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        AppLogger.debug(TAG, "JZVDATG changeUIToPreparingPlaying ");
        // The poster shown here is hidden again once buffering passes 5% or playback reaches
        // onStatePlaying.
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        this.bufferProgress = bufferProgress;
        AppLogger.debug(TAG, "setBufferProgress " + bufferProgress);
        // For example, a buffer report of 6 hides the poster and a report of 5 leaves it showing.
        if (bufferProgress > 5) {
            posterImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        playPosition = position;
        cachedDuration = duration;
        progressValue = progress;
        // Cancelling the dismiss timer on every tick keeps the control view from auto-hiding while
        // progress arrives.
        cancelDismissControlViewTimer();
        progressBar.setProgress(progress);

        // Reward counting runs only when PlayConfig allows it and the state is playing or
        // auto-complete; other ticks only record values and move the bar.
        if (PlayConfig.isEnabled()) {
            if (state == STATE_PLAYING || state == STATE_AUTO_COMPLETE) {
                AppLogger.debug(TAG, redStatus + " " + state + " onProgress- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 " + progress + " position " + position);
                // A nonzero redStatus or reviewMode 1 hides the reward UI on every tick instead of
                // counting.
                if (redStatus != 0 || AppConfig.reviewMode == 1) {
                    hideRewardLayout();
                } else {

                    // For example, a start at 1,000,000 ms, a current time of 1,030,000 ms and
                    // 4,000 ms paused give playCurTime 26,000 ms.
                    playCurTime = System.currentTimeMillis() - startTimeMillis - pausedTotalTime;
                    checkBonusMilestone(position, progressValue);
                    // 20000 is the watch-time threshold in ms that updateRewardProgress requires
                    // before the reward.
                    updateRewardProgress(20000, progressValue, position, duration);
                }
            }
        }
    }

    /**
     * This override and the timer and tracking overrides that follow only add a log line around
     * the parent's behaviour.
     */
    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        AppLogger.debug(TAG, state + " startProgressTimer");
    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
        AppLogger.debug(TAG, state + " cancelProgressTimer");
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        AppLogger.debug(TAG, state + " startDismissControlViewTimer");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        AppLogger.debug(TAG, state + " onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Cancelled after super so the controls stay up after a seek ends.
        cancelDismissControlViewTimer();
        AppLogger.debug(TAG, state + " onStopTrackingTouch");
    }

    /**
     * Ring fill as a drawable level from 0 to 10000, carried between ticks because the second fill
     * phase builds on it.
     */
    public long progressFraction = 0;

    public long playCurTime = 0;
    /**
     * Sum of completed pause spans in ms; onStatePlaying adds to it and resetRewardCounters clears
     * it.
     */
    public long pausedTotalTime = 0;
    /**
     * Time a pause began, or 0 when no pause is open.
     */
    public long pauseStartTime = 0;

    /**
     * Running total of milestone bonuses that updateRewardPoints has folded in.
     */
    public int bonusPoints;

    public long startTimeMillis = 0;
    public long unusedTime = 0;

    /**
     * playCurTime at the last tick of the first fill phase, which is where the second phase
     * starts.
     */
    public long lastCurTime;

    /**
     * Asks the media interface only in playing, paused or preparing states, and an
     * IllegalStateException yields 0. A zero result, including every other state, falls back to
     * the last position from onProgress.
     */
    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        }
        if (position == 0) {
            return playPosition;
        } else {
            return position;
        }
    }

    /**
     * A null media interface counts as 0, and any 0 falls back to cachedDuration; an
     * IllegalStateException returns 0.
     */
    @Override
    public long getDuration() {
        try {
            long duration = mediaInterface != null ? mediaInterface.getDuration() : 0;
            if (duration == 0) {
                duration = cachedDuration;
            }
            return duration;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The first block fills the ring and the second decides between counting points and firing the
     * reward, using progressThreshold in ms, the bar percentage, and position and duration in ms.
     */
    public final void updateRewardProgress(int progressThreshold, int currentBar, long currentDuration, long totalDuration) {
        AppLogger.debug(TAG, " playCurTime " + playCurTime + " progressBar " + currentBar + " currentDuration " + currentDuration + " totalDuration " + totalDuration);
        // Ring fill is kept as a drawable level in the range 0..10000
        if (currentBar > 0) {
            if (currentBar < thresholdPercent) {
                // Phase one fills in proportion to watch time over thresholdPercent of the
                // duration. For example, 27,000 ms watched of a 60,000 ms video at 90 gives
                // 27,000×10000×100/(90×60,000) = 5000, half full.
                progressFraction = (int) ((playCurTime * 10000) * 100 / (thresholdPercent * totalDuration));
                lastCurTime = playCurTime;
            } else if (playCurTime < progressThreshold) {
                try {
                    // Phase two moves the fill toward 10000 by the share (playCurTime −
                    // lastCurTime)/(progressThreshold − lastCurTime) of what remains. For example,
                    // 6000 at lastCurTime 12,000 and playCurTime 16,000 gives 6000 +
                    // 4000×4000/8000 = 8000.
                    progressFraction = (int) (progressFraction + (playCurTime - lastCurTime) * (10000 - progressFraction) / (progressThreshold - lastCurTime));
                } catch (Exception e) {
                    // Any arithmetic failure, such as a zero divisor, fills the ring.
                    progressFraction = 10000;
                }
            } else {
                progressFraction = 10000;
            }
            progressRing.getBackground().setLevel((int) progressFraction);
        }

        // For videos of at least progressThreshold ms, the reward needs both that much watch time
        // and that playback position. It also needs auto-complete or a position past
        // thresholdPercent. Until rewardShown is set, each tick keeps advancing the ring and
        // points. While no duration is known yet (0), a tick counts nothing.
        if (totalDuration >= progressThreshold) {
            if (playCurTime >= progressThreshold && currentDuration >= progressThreshold) {
                // rewardShown does not gate this call, so any later tick that meets the condition
                // while the animation is not running calls playRewardAnimation again.
                if (state == STATE_AUTO_COMPLETE || ((currentDuration * 100 / totalDuration) > thresholdPercent && !rewardAnimation.isAnimating())) {
                    playRewardAnimation();
                } else {
                    if (!rewardShown) {
                        showProgressRing(currentDuration, totalDuration);
                    }
                }
            } else {
                if (!rewardShown) {
                    showProgressRing(currentDuration, totalDuration);
                }
            }
        } else if (totalDuration > 0) {
            if ((currentDuration * 100 / totalDuration) > thresholdPercent && rewardAnimation.isAnimating()) {
                playRewardAnimation();
            } else if ((currentDuration * 100 / totalDuration) > thresholdPercent && playCurTime >= progressThreshold) {
                playRewardAnimation();
            } else {
                if (!rewardShown) {
                    showProgressRing(currentDuration, totalDuration);
                }
            }
        }
    }

    /**
     * Called from onPrepared when redStatus is 0. It also zeroes the point totals, which
     * resetRewardCounters leaves alone.
     */
    public final void showRewardLayout() {
        rewardLayout.setVisibility(View.VISIBLE);
        points = 0;
        bonusPoints = 0;
        tickCount = 0;
        resetRewardCounters();
    }

    /**
     * Clears the ring, display and per-video timing and milestone state; startVideo and
     * showRewardLayout both call it.
     */
    public final void resetRewardCounters() {
        rewardAnimation.setVisibility(View.GONE);
        if (redStatus == 1) {
            progressRing.setVisibility(View.GONE);
        } else {
            progressRing.setVisibility(View.VISIBLE);
        }
        progressRing.getBackground().setLevel(0);
        pointsText.setText("0");
        lastCurTime = 0;
        pauseStartTime = 0;
        pausedTotalTime = 0;
        progressFraction = 0;
        pendingBonus = 0;
        playCurTime = 0;
        rewardShown = false;
        firstBonusShown = 0;
        secondBonusShown = 0;
        thirdBonusShown = 0;
        fourthBonusShown = 0;
        fifthBonusShown = 0;
    }

    public int points = 0;

    public int tickCount;

    /**
     * Returns early at position 0 with the display unchanged. Otherwise it counts one tick (at
     * most 48), folds in any pending bonus, and sets points to ticks plus bonuses, capped at 88.
     * For example, 30 ticks and two bonuses of 8 give 46.
     */
    public final void updateRewardPoints(long currentDuration, long totalDuration) {
        rewardAnimation.setVisibility(View.INVISIBLE);
        if (currentDuration == 0) {
            return;
        }
        points = 0;
        if (tickCount < 48) {
            tickCount++;
        }
        if (pendingBonus > 0) {
            bonusPoints += pendingBonus;
            pendingBonus = 0;
        } else if (tickCount < 48) {
            // A tick that folds in a bonus shows no +1 label, and once tickCount reaches 48 no
            // label shows.
            showBonusText(1, rewardTextLeft);
        }
        points = tickCount + bonusPoints;
        if (points > 88) {
            points = 88;
        }
        pointsText.setText("" + points);
    }

    public String defaultTime = "00:00";
    /**
     * Set by a milestone window and consumed on the next updateRewardPoints call.
     */
    public int pendingBonus = 0;

    /**
     * Set when the reward animation starts; afterwards showProgressRing no longer runs.
     */
    public boolean rewardShown = false;
    /**
     * Each flag goes from 0 to 1 when its window fires, so each window fires at most once until
     * resetRewardCounters.
     */
    public int firstBonusShown = 0;
    public int secondBonusShown = 0;
    public int thirdBonusShown = 0;
    public int fourthBonusShown = 0;
    public int fifthBonusShown = 0;

    /**
     * Windows are 9–10, 20–22, 34–36, 60–62 and 85–89 percent, and only in STATE_PLAYING. A seek
     * that jumps across a window without a tick inside it skips that bonus, and the position
     * argument is not read.
     */
    public final void checkBonusMilestone(long currentDuration, long currentBar) {
        long progressPercent = 0;
        // progressPercent follows the bar's percentage, but at 99% or more it stays 0, so no
        // window can fire.
        if (currentBar <= 98) {
            progressPercent = currentBar;
        }
        if (state == STATE_PLAYING && (progressPercent >= 9 && progressPercent < 11) && firstBonusShown == 0) {
            showBonusText(bonusAmount, bonusText);
            firstBonusShown = 1;
            pendingBonus = bonusAmount;
        }
        if (state == STATE_PLAYING && (progressPercent >= 20 && progressPercent < 23) && secondBonusShown == 0) {
            showBonusText(bonusAmount, bonusText);
            secondBonusShown = 1;
            pendingBonus = bonusAmount;
        }
        if (state == STATE_PLAYING && (progressPercent >= 34 && progressPercent < 37) && thirdBonusShown == 0) {
            showBonusText(bonusAmount, bonusText);
            thirdBonusShown = 1;
            pendingBonus = bonusAmount;
        }
        if (state == STATE_PLAYING && (progressPercent >= 60 && progressPercent < 63) && fourthBonusShown == 0) {
            showBonusText(bonusAmount, bonusText);
            fourthBonusShown = 1;
            pendingBonus = bonusAmount;
        }
        if (state == STATE_PLAYING && (progressPercent >= 85 && progressPercent < 90) && fifthBonusShown == 0) {
            showBonusText(bonusAmount, bonusText);
            fifthBonusShown = 1;
            pendingBonus = bonusAmount;
            // The fifth window also adds to points and the label at once; a later
            // updateRewardPoints recomputes points from tickCount and bonusPoints.
            points += pendingBonus;
            pointsText.setText("" + points);
        }
    }

    /**
     * Values outside 1..10 are ignored. The label shows "+" and the value with a fixed suffix,
     * slides up 150 px over 1000 ms, and hides when the slide ends.
     */
    public final void showBonusText(int bonusValue, TextView textView) {
        if (bonusValue > 0 && bonusValue < 11) {
            textView.setText("+" + bonusValue + "元");
            textView.setVisibility(View.VISIBLE);
            Animation animation = new TranslateAnimation(0.0F, 0.0F, 150.0F, 0.0F);
            animation.setDuration(1000);
            textView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    textView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Hides the whole reward block, the ring and the animation.
     */
    public final void hideRewardLayout() {
        rewardLayout.setVisibility(View.GONE);
        rewardAnimation.setVisibility(View.INVISIBLE);
        progressRing.setVisibility(View.GONE);
    }

    /**
     * Shows the ring instead of the animation, then updates the point count.
     */
    public final void showProgressRing(long currentDuration, long totalDuration) {
        rewardAnimation.setVisibility(View.INVISIBLE);
        progressRing.setVisibility(View.VISIBLE);
        updateRewardPoints(currentDuration, totalDuration);
    }

    /**
     * Reloads the animation assets on each call and plays with repeat count 1. It records the
     * shown points in lastPoints, marks the reward shown, and posts a MessageEvent with code 176.
     */
    public final void playRewardAnimation() {
        rewardAnimation.setVisibility(View.VISIBLE);
        progressRing.setVisibility(View.GONE);
        rewardAnimation.setImageAssetsFolder("red_get/images");
        rewardAnimation.setAnimation("red_get/data.json");
        rewardAnimation.setRepeatCount(1);
        pointsText.setText("" + points);
        lastPoints = points;
        rewardAnimation.playAnimation();
        rewardShown = true;
        EventBus.getDefault().post(new MessageEvent(176));
    }

    /**
     * An early return when PrefsUtils refuses skips the pause accounting below, so an open
     * pauseStartTime stays set until a later allowed play adds the whole span.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        AppLogger.info(TAG, pauseStartTime + "onStatePlaying >>>>>>>>:" + "playPauseTime " + pausedTotalTime);
        if (!PrefsUtils.isAllowed(getContext())) {
            return;
        }
        startLayout.setVisibility(View.GONE);
        posterImageView.setVisibility(GONE);
        // pauseStartTime is 0 until a pause and again once that pause is added, so a start that
        // follows no pause adds nothing.
        if (pauseStartTime > 0) {
            pausedTotalTime += (System.currentTimeMillis() - pauseStartTime);
            pauseStartTime = 0;
            AppLogger.info(TAG, "onStatePlaying >>>>>>>>playPauseTime: " + pausedTotalTime);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        AppLogger.info(TAG, "onStatePause >>>>>>>>" + "playPauseTime " + " :");
        // A second pause with no play in between overwrites this stamp, so only the later span is
        // counted.
        pauseStartTime = System.currentTimeMillis();
    }

    /**
     * Shows and resets the reward block when redStatus is 0 and hides it otherwise, after the
     * parent's preparation runs.
     */
    @Override
    public void onPrepared() {
        AppLogger.info(TAG, "onPrepared >>>>>>>> redStatus:" + redStatus + " getDuration " + getDuration());
        super.onPrepared();
        if (redStatus == 0) {
            showRewardLayout();
        } else {
            hideRewardLayout();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        AppLogger.info(TAG, "onCompletion >>>>>>>>:" + getDuration());
    }

    /**
     * Replaces the parent's network dialog with a short centred toast. It shows only off Wi-Fi,
     * only while Jzvd.WIFI_TIP_DIALOG_SHOWED is false, and only once while wifiDialogShowing is
     * true. Any exception is logged and no toast shows.
     */
    @Override
    public void showWifiDialog() {
        try {
            if ((!JZUtils.isWifiConnected(getContext())) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                if (wifiDialogShowing) {
                    return;
                }
                wifiDialogShowing = true;
                Toast toast = new Toast(BaseApplication.getContext());
                // The layout is inflated from the top activity, while the toast itself is built on
                // the application context.
                LayoutInflater inflater = LayoutInflater.from(ActivityTracker.getInstance().getTopActivity());
                View layout = inflater.inflate(R.layout.toast_text_small, null);
                TextView tv = layout.findViewById(R.id.toast_text);
                tv.setText("当前非wifi环境，请注意流量消耗");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            AppLogger.debug(TAG, "showWifiDialog error:" + e.getMessage());
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        AppLogger.info(TAG, "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onStateError() {
        super.onStateError();

    }

    /**
     * When buffering ends with extra 1, posts a MessageEvent with code 222 carrying playPosition
     * as text. Any buffering end sets the shared static Jzvd.backUpBufferState to STATE_PREPARED.
     */
    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && extra == 1) {
            AppLogger.debug(TAG, "videoplayer MEDIAPLAYER_ONCOMPLETION onInfo what - " + what + " extra - " + extra + " progre1 " + playPosition);
            EventBus.getDefault().post(new MessageEvent(222, playPosition + ""));
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            Jzvd.backUpBufferState = STATE_PREPARED;
        }
        AppLogger.debug(TAG, "videoplayer onInfo what - " + what + " extra - " + extra);
    }
}
