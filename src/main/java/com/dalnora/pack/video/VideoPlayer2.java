/*
 * Extends the JzvdStd video player with its own layout, a touch strip that drives the progress
 * bar, extra icon and text views, and tap-to-toggle on the video surface. init binds the views,
 * posts a task that places two views against the progress bar once it has been measured, and
 * installs the touch and click handlers. onProgress caches the position and duration in fields,
 * and getCurrentPositionWhenPlaying and getDuration fall back to those fields when the media
 * interface reports zero. Pauses from a tap, from reaching the end, or through pauseIfPlaying run
 * only when PrefsUtils.isAllowed returns true. isPlaying also changes startLayout visibility as a
 * side effect.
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
import com.dalnora.pack.utils.PlayConfig;
import com.qualedor.kjdr.R;

import prefs.PrefsUtils;

import common.ActivityTracker;
import common.AppLogger;

/**
 * JzvdStd subclass that caches position and duration, gates tap pause and resume on
 * PrefsUtils.isAllowed, and overrides control visibility.
 */
public class VideoPlayer2 extends JzvdStd {
    /**
     * Static, so it is shared by every instance. Once set, showWifiDialog returns early for the
     * rest of the process, and nothing in this class clears it.
     */
    public static boolean wifiDialogShown;
    /**
     * Last percentage passed to setBufferProgress.
     */
    public int bufferProgress = 0;
    public int redStatus = 0;
    /**
     * Both parameter objects are filled in by the task posted in init, which runs after layout.
     */
    public RelativeLayout.LayoutParams progressIconParams;
    public RelativeLayout.LayoutParams progressIconParamsLeft;
    public FrameLayout surfaceContainer;
    public View redProgressView;
    public RelativeLayout controlLayout;
    public TextView cashCountText;
    public TextView cashCountTipsText;
    public LottieAnimationView progressAnimView;
    public LottieAnimationView redGetAnimation;
    public SeekBar seekBar;
    public ImageView startImageView;
    public RelativeLayout progressTouchLayout;
    public ImageView redIconView;
    public LinearLayout startLayout;
    public TextView tipsText;
    public TextView redText1;
    public TextView redText2;
    public TextView redText3;
    public TextView redText4;
    public TextView redText5;
    public TextView cashBigText;
    public TextView cashText;
    public RelativeLayout bottomControlLayout;
    public RelativeLayout redViewLayout;
    public LinearLayout redBottomLayout;
    public int retryCount = 0;
    public int errorCount = 0;
    /**
     * Last position given to onProgress. getPlayDuration returns it, and the position getter uses
     * it as its fallback.
     */
    public long currentPosition;
    /**
     * Last duration given to onProgress. getDuration falls back to it when the player reports
     * zero.
     */
    public long duration;
    public int initFlag = 0;

    public VideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_video_layout_2;
    }

    /**
     * Despite its name, this returns the cached playback position, not the total length.
     */
    public long getPlayDuration() {
        return currentPosition;
    }

    @Override
    public void init(Context context) {
        // super.init must run first so that the layout from getLayoutId is inflated before the
        // findViewById lookups below.
        super.init(context);
        // Static setter, so it changes the image display type for every Jzvd player, not only this
        // one.
        Jzvd.setVideoImageDisplayType(VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        // If a lookup returns null, the next listener call throws. The catch logs the exception
        // and skips every step after it, so those listeners are never installed.
        try {
            progressIconParamsLeft = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            progressIconParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            surfaceContainer = findViewById(R.id.surface_container);
            controlLayout = findViewById(R.id.control_layout);
            cashCountText = findViewById(R.id.cash_count_tv);
            cashCountTipsText = findViewById(R.id.cash_count_tv_tips);
            progressAnimView = findViewById(R.id.progress_anim);
            redGetAnimation = findViewById(R.id.red_get);
            seekBar = findViewById(R.id.seek_bar);
            startImageView = findViewById(R.id.iv_start);
            // This id comes from the library's R class, not the app's.
            startLayout = findViewById(cn.jzvd.R.id.start_layout);
            progressTouchLayout = findViewById(R.id.progressTouchLayout);
            redIconView = findViewById(R.id.red_iv_s);
            tipsText = findViewById(R.id.tips);
            redText1 = findViewById(R.id.red_1);
            redText2 = findViewById(R.id.red_2);
            redText3 = findViewById(R.id.red_3);
            redText4 = findViewById(R.id.red_4);
            redText5 = findViewById(R.id.red_5);
            cashBigText = findViewById(R.id.red_tv_cash_big);
            cashText = findViewById(R.id.red_tv_cash);
            redProgressView = findViewById(R.id.red_progress);
            bottomControlLayout = findViewById(R.id.play_bottom_controlview);
            redViewLayout = findViewById(R.id.red_view_rl);
            redBottomLayout = findViewById(R.id.bottom_red);
            // Margins are taken from the widths after the first layout (nothing is measured yet
            // while init runs). This puts the red icon at the bar's right end and the progress
            // animation's right edge level with it. A bar of 600 with an animation of 40 gives 560.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressIconParamsLeft.leftMargin = progressBar.getWidth();
                    progressIconParamsLeft.addRule(RelativeLayout.ALIGN_TOP, R.id.progress_bar_position);
                    redIconView.setLayoutParams(progressIconParamsLeft);
                    progressIconParams.leftMargin = progressBar.getWidth() - progressAnimView.getWidth();
                    progressIconParams.addRule(RelativeLayout.ALIGN_TOP, R.id.progress_bar_position);
                    progressAnimView.setLayoutParams(progressIconParams);
                }
            });
            // Forwards touches anywhere on this strip to progressBar, so the bar can be dragged
            // from outside its own thin bounds.
            progressTouchLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect();
                    progressBar.getHitRect(rect);
                    // Touches more than 500 px above or below the bar's hit rect return false.
                    // They are not consumed and the bar never sees them.
                    if (motionEvent.getY() < rect.top - 500 || motionEvent.getY() > rect.bottom + 500) {
                        return false;
                    }
                    // The vertical coordinate is pinned to the middle of the bar's hit rect, so
                    // the finger's height does not matter. Only the horizontal position is used.
                    float y = rect.top + rect.height() / 2;
                    float x = motionEvent.getX() - rect.left;
                    // With a rect whose left is 40 and width is 600, a touch at x 700 gives 660,
                    // which clamps to 600. A touch at x 20 gives -20, which clamps to 0.
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }

                    // Builds a synthetic event with the original times, action and meta state but
                    // the adjusted coordinates.
                    MotionEvent myEvent = MotionEvent.obtain(
                            motionEvent.getDownTime(),
                            motionEvent.getEventTime(),
                            motionEvent.getAction(),
                            x,
                            y,
                            motionEvent.getMetaState()
                    );
                    boolean handled = progressBar.onTouchEvent(myEvent);
                    // The event is returned to the pool once the bar has handled it, so it must
                    // not be used after this line.
                    myEvent.recycle();
                    return handled;
                }
            });
            surfaceContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When PrefsUtils.isAllowed is false, taps on the video neither pause nor
                    // resume.
                    if (!PrefsUtils.isAllowed(VideoPlayer2.this.getContext())) {
                        return;
                    }
                    // isPlayerPlaying goes through isPlaying, which also shows or hides
                    // startLayout before the branch runs.
                    if (isPlayerPlaying(VideoPlayer2.this)) {
                        // goOnPlayOnPause and goOnPlayOnResume are static. The start_other view is
                        // shown while paused and hidden after resuming.
                        Jzvd.goOnPlayOnPause();
                        findViewById(R.id.start_other).setVisibility(VISIBLE);
                    } else {
                        Jzvd.goOnPlayOnResume();
                        findViewById(R.id.start_other).setVisibility(GONE);
                    }
                }
            });
        } catch (Exception e) {
            AppLogger.d("JZVD", "init error:" + e.getMessage());
        }

    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        AppLogger.d("JZVD", state + " startDismissControlViewTimer");
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        AppLogger.d("JZVD", state + " startProgressTimer");

    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
        AppLogger.d("JZVD", state + " cancelProgressTimer");

    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Caches the position and duration on every tick, so the getters below have a fallback
        // when the media interface later reports zero.
        currentPosition = position;
        this.duration = duration;
        // Cancels the dismiss timer on every tick, so that timer does not hide the controls while
        // progress updates keep arriving.
        cancelDismissControlViewTimer();
        progressBar.setProgress(progress);
        // Pausing at the end needs the config flag, STATE_PLAYING and a full 100. pauseIfPlaying
        // still does nothing when PrefsUtils.isAllowed is false.
        if (PlayConfig.shouldPauseAtEnd() && state == STATE_PLAYING && progress >= 100) {
            pauseIfPlaying();
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        AppLogger.d("JZVD", state + " dissmissControlView");
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        this.bufferProgress = bufferProgress;
        // The poster hides once buffering passes 5 percent. A value of 6 hides it and a value of 5
        // leaves it. changeUIToPreparingPlaying and updateStartImage in STATE_PREPARING show it
        // again.
        if (bufferProgress > 5) {
            posterImageView.setVisibility(GONE);
        }

    }

    @Override
    public void showWifiDialog() {
        try {
            // Replaces the base dialog with a toast, since the base method is not called. It fires
            // only off Wi-Fi and while the library's WIFI_TIP_DIALOG_SHOWED flag is unset.
            if (!JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {

                if (wifiDialogShown) {
                    return;
                }
                // The flag is set before the toast is built, so a failure while inflating still
                // blocks any later attempt.
                wifiDialogShown = true;
                Toast toast = new Toast(BaseApplication.getContext());
                // Inflates the view from the activity that ActivityTracker reports as current. Any
                // exception from this block is logged by the catch below.
                View layoutWrapper = LayoutInflater.from(ActivityTracker.getInstance().getCurrentActivity()).inflate(R.layout.toast_text_small, null);
                TextView textView = layoutWrapper.findViewById(R.id.toast_text);

                // Shows a centered short toast warning that the device is not on Wi-Fi and that
                // data use applies.
                textView.setText("当前非wifi环境，请注意流量消耗");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(layoutWrapper);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            AppLogger.d("JZVD", "showWifiDialog error:" + e.getMessage());
        }

    }


    public void releaseAll() {
        // Static call that releases every Jzvd player, not only this instance.
        Jzvd.releaseAllVideos();
    }

    public static boolean isPlayerPlaying(VideoPlayer2 player) {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        // The media interface is queried only in these three states. Every other state falls
        // through with zero and returns the cached position.
        if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return 0;
            }
        }
        // A zero from the player is replaced by the cached value. For example, if the player
        // reports 0 while paused and the cache holds 12000, the method returns 12000.
        return position == 0 ? currentPosition : position;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        try {
            // When mediaInterface is null, duration stays zero and the cached duration is
            // returned.
            if (mediaInterface != null) {
                duration = mediaInterface.getDuration();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // As with the position getter, an IllegalStateException yields 0, not the cached
            // duration.
            return 0;
        }
        return duration == 0 ? this.duration : duration;
    }

    public void pauseIfPlaying() {
        // The log line itself calls isPlaying, so startLayout visibility is updated even when the
        // permission check below returns early.
        AppLogger.d("JZVD", "onPause isPlay() " +  this.isPlaying());
        if (!PrefsUtils.isAllowed(getContext())) {
            return;
        }
        if (this.isPlaying()) {
            try {
                // Errors from the static pause call are logged at info level and otherwise
                // ignored.
                Jzvd.goOnPlayOnPause();

            } catch (Exception e) {
                AppLogger.i("JZVD", "JZVideoPlayer.goOnPlayOnPause() error:" + e.getMessage());
            }
        }
    }

    // Also shows the start layout while playing and hides it in the normal state
    public final boolean isPlaying() {
        boolean flag = false;
        AppLogger.d("player_dbg", "currentState:" + state);
        // Only STATE_PLAYING counts as playing. Every call also shows startLayout then and hides
        // it in STATE_NORMAL, including calls made just for logging or from the click handler. Other
        // states leave it unchanged.
        if (state == STATE_PLAYING) {
            startLayout.setVisibility(VISIBLE);
            flag = true;
        } else {
            if (state == STATE_NORMAL) {
                startLayout.setVisibility(GONE);
            }
        }
        return flag;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startCon, int loadingCon, int posterImageViewCon, int bottomProgressCon, int retryLayoutCon) {
        // The base class applies the arguments first, then these lines override them. The bottom
        // progress bar, loading bar, start button and title always end up hidden, and the retry
        // button always ends up visible, whatever was passed in.
        super.setAllControlsVisiblity(topCon, bottomCon, startCon, loadingCon, posterImageViewCon, bottomProgressCon, retryLayoutCon);
        AppLogger.d("JZVD", "JZVDATG,setAllControlsVisiblity ");
        bottomProgressBar.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(GONE);
        mRetryBtn.setVisibility(VISIBLE);
        titleTextView.setVisibility(GONE);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        AppLogger.d("JZVD", "JZVDATG changeUIToPreparingPlaying ");
        // The poster stays visible until setBufferProgress passes 5 or onStatePlaying hides it.
        posterImageView.setVisibility(VISIBLE);


    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // getDuration may return the cached duration here if the player has not reported one yet.
        AppLogger.i("JZVD", "onStatePreparing >>>>>>>>:" + getDuration());
    }

    @Override
    public void onPrepared() {
        // Logs before calling super, so redStatus and the duration reflect the values from before
        // preparation completes.
        AppLogger.i("JZVD", "onPrepared >>>>>>>> redStatus:" + redStatus + " getDuration " + getDuration());
        super.onPrepared();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        AppLogger.i("JZVD", "onStatePlaying >>>>>>>>:" + getDuration());
        // When PrefsUtils.isAllowed is false, startLayout and the poster keep whatever visibility
        // they had.
        if (!PrefsUtils.isAllowed(getContext())) {
            return;
        }
        // When the check passes, entering the playing state hides both startLayout and the poster.
        startLayout.setVisibility(GONE);
        posterImageView.setVisibility(GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        AppLogger.i("JZVD", "onStatePause >>>>>>>>:" + getDuration());
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        AppLogger.d("player_dbg", "onStateAutoComplete ");
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        AppLogger.i("JZVD", "onCompletion >>>>>>>>:" + getDuration());

    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        AppLogger.i("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

        // Buffering end with extra 1 only adds a log line. It does not change state.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && extra == 1) {
            AppLogger.d("JZVD", "videoplayer MEDIAPLAYER_ONCOMPLETION onInfo what - " + what + " extra - " + extra + " progre1 " + currentPosition);
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // On every buffering end, whatever extra is, the library's static backUpBufferState is
            // set to STATE_PREPARED.
            Jzvd.backUpBufferState = STATE_PREPARED;
        }
        AppLogger.d("JZVD", "videoplayer onInfo what - " + what + " extra - " + extra);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        AppLogger.d("JZVD", state + " onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Cancels the dismiss timer after a seek finishes, as onProgress also does.
        cancelDismissControlViewTimer();
        AppLogger.d("JZVD", state + " onStopTrackingTouch");

    }

    @Override
    public void updateStartImage() {

        AppLogger.d("JZVD", "updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state " + state);
        // The base implementation is not called, so this method alone decides start, replay,
        // loading and poster visibility. Auto-complete and the final fallback set the same image.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            // INVISIBLE hides the start button but keeps its space in the layout, unlike GONE in
            // the playing branch.
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            AppLogger.d("JZVD", "STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
            startButton.setVisibility(View.VISIBLE);
            // Replay text and loading bar are left as they were in this branch.
            startButton.setImageResource(R.drawable.jz_click_play_selector);
        } else if (state == STATE_PREPARING_PLAYING || state == STATE_PAUSE) {
            // These states only hide the poster. Start, replay and loading keep whatever
            // visibility they had.
            posterImageView.setVisibility(View.GONE);
        } else if (state == STATE_PREPARING) {
            posterImageView.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Covers STATE_NORMAL and any other state. The image is set, but the start button's
            // visibility is not changed here.
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        }
    }
}
