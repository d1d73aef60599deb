/*
 * Wraps the jz_play_video_layout_2 layout in an object whose final fields hold its child views,
 * already found and typed, so callers can use each child without calling findViewById. The
 * one-argument inflate passes to the three-argument inflate. That method inflates the layout, adds
 * it to the parent if asked, and hands the root to bind. bind looks up every child by its resource
 * id in a fixed order and builds the object through the private constructor only after all lookups
 * succeed. A missing child or a wrong view type ends in an exception, so no object is ever
 * returned with a null field.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualedor.kjdr.R;

/**
 * Instances come only from bind, and bind calls the constructor only after every lookup returned a
 * view, so every field of a returned object holds a view from the same inflated tree and none is
 * null.
 */
public final class JzPlayVideoLayout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backTiny;
    @NonNull
    public final ImageView batteryLevel;
    @NonNull
    public final LinearLayout batteryTimeLayout;
    @NonNull
    public final ProgressBar bottomProgress;
    @NonNull
    public final LinearLayout bottomRed;
    @NonNull
    public final SeekBar bottomSeekProgress;
    @NonNull
    public final TextView cashCountTv;
    @NonNull
    public final TextView cashCountTvTips;
    @NonNull
    public final RelativeLayout cashRl;
    @NonNull
    public final TextView clarity;
    @NonNull
    public final TextView current;
    @NonNull
    public final ImageView fullscreen;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final LottieAnimationView progressAnim;
    @NonNull
    public final View progressBarPosition;
    @NonNull
    public final TextView red1;
    @NonNull
    public final TextView red2;
    @NonNull
    public final TextView red3;
    @NonNull
    public final TextView red4;
    @NonNull
    public final TextView red5;
    @NonNull
    public final LottieAnimationView redGet;
    @NonNull
    public final ImageView redIvS;
    @NonNull
    public final View redProgress;
    @NonNull
    public final TextView redTvCash;
    @NonNull
    public final TextView redTvCashBig;
    @NonNull
    public final ImageView redView;
    @NonNull
    public final RelativeLayout redViewRl;
    @NonNull
    public final TextView replayText;
    @NonNull
    public final TextView retryBtn;
    @NonNull
    public final LinearLayout retryLayout;
    @NonNull
    public final RelativeLayout rlCashAnim;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RelativeLayout seekbarParent;
    @NonNull
    public final ImageView start;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final ImageView startOther;
    @NonNull
    public final FrameLayout surfaceContainer;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView videoCurrentTime;

    /**
     * Private so the only way to build an instance is through bind; it stores each reference as
     * passed and checks nothing, relying on bind to have rejected null lookups.
     */
    private JzPlayVideoLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
            @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
            @NonNull LinearLayout bottomRed, @NonNull SeekBar bottomSeekProgress,
            @NonNull TextView cashCountTv, @NonNull TextView cashCountTvTips,
            @NonNull RelativeLayout cashRl, @NonNull TextView clarity, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
            @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
            @NonNull LottieAnimationView progressAnim, @NonNull View progressBarPosition,
            @NonNull TextView red1, @NonNull TextView red2, @NonNull TextView red3,
            @NonNull TextView red4, @NonNull TextView red5, @NonNull LottieAnimationView redGet,
            @NonNull ImageView redIvS, @NonNull View redProgress, @NonNull TextView redTvCash,
            @NonNull TextView redTvCashBig, @NonNull ImageView redView,
            @NonNull RelativeLayout redViewRl, @NonNull TextView replayText,
            @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
            @NonNull RelativeLayout rlCashAnim, @NonNull SeekBar seekBar,
            @NonNull RelativeLayout seekbarParent, @NonNull ImageView start,
            @NonNull LinearLayout startLayout, @NonNull ImageView startOther,
            @NonNull FrameLayout surfaceContainer, @NonNull TextView tips, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView videoCurrentTime) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomRed = bottomRed;
        this.bottomSeekProgress = bottomSeekProgress;
        this.cashCountTv = cashCountTv;
        this.cashCountTvTips = cashCountTvTips;
        this.cashRl = cashRl;
        this.clarity = clarity;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.poster = poster;
        this.progressAnim = progressAnim;
        this.progressBarPosition = progressBarPosition;
        this.red1 = red1;
        this.red2 = red2;
        this.red3 = red3;
        this.red4 = red4;
        this.red5 = red5;
        this.redGet = redGet;
        this.redIvS = redIvS;
        this.redProgress = redProgress;
        this.redTvCash = redTvCash;
        this.redTvCashBig = redTvCashBig;
        this.redView = redView;
        this.redViewRl = redViewRl;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.rlCashAnim = rlCashAnim;
        this.seekBar = seekBar;
        this.seekbarParent = seekbarParent;
        this.start = start;
        this.startLayout = startLayout;
        this.startOther = startOther;
        this.surfaceContainer = surfaceContainer;
        this.tips = tips;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    /**
     * Returns the same RelativeLayout passed to the constructor, which inflate has already added
     * to the parent when attachToParent was true.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into LayoutParams until some caller adds the returned root to a container.
     */
    @NonNull
    public static JzPlayVideoLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies LayoutParams for the root, while attaching is done here
     * rather than by the inflater.
     */
    @NonNull
    public static JzPlayVideoLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than the parent, which bind needs to search.
        View root = inflater.inflate(R.layout.jz_play_video_layout_2, parent, false);
        // Callers passing true must supply a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown while
        // the root is already inside the parent.
        return bind(root);
    }

    /**
     * Works on any view passed in, including one inflated elsewhere; the lookups and the final
     * cast decide whether it matches this layout.
     */
    @NonNull
    public static JzPlayVideoLayout2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the error
        // code below, with id still holding that lookup's id; the success path returns from inside
        // the block, so the code after it runs only on a miss.
        missingId: {
            id = R.id.back;
            // The generic lookup returns a View cast to the variable's declared type, so a view of
            // another class with this id throws ClassCastException here instead of yielding null.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.battery_level;
            ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.battery_time_layout;
            LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryTimeLayout == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            // bottom_progress is taken as a ProgressBar while bottom_seek_progress below must be a
            // SeekBar; swapping the widget classes in the layout breaks these casts.
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_red;
            LinearLayout bottomRed = ViewBindings.findChildViewById(rootView, id);
            if (bottomRed == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.cash_count_tv;
            TextView cashCountTv = ViewBindings.findChildViewById(rootView, id);
            if (cashCountTv == null) {
                break missingId;
            }

            id = R.id.cash_count_tv_tips;
            TextView cashCountTvTips = ViewBindings.findChildViewById(rootView, id);
            if (cashCountTvTips == null) {
                break missingId;
            }

            id = R.id.cash_rl;
            RelativeLayout cashRl = ViewBindings.findChildViewById(rootView, id);
            if (cashRl == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.progress_anim;
            // Lookup order matters only for reporting: with two children missing, the message
            // names whichever comes first in this sequence.
            LottieAnimationView progressAnim = ViewBindings.findChildViewById(rootView, id);
            if (progressAnim == null) {
                break missingId;
            }

            id = R.id.progress_bar_position;
            // Declared as View, so this lookup can fail only by returning null, never by a class
            // mismatch.
            View progressBarPosition = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPosition == null) {
                break missingId;
            }

            // Example of a miss: if red_3 is absent, red_1 and red_2 succeed, id is set to
            // R.id.red_3, the null check breaks out, and the message names red_3 even if later ids
            // are missing too.
            id = R.id.red_1;
            TextView red1 = ViewBindings.findChildViewById(rootView, id);
            if (red1 == null) {
                break missingId;
            }

            id = R.id.red_2;
            TextView red2 = ViewBindings.findChildViewById(rootView, id);
            if (red2 == null) {
                break missingId;
            }

            id = R.id.red_3;
            TextView red3 = ViewBindings.findChildViewById(rootView, id);
            if (red3 == null) {
                break missingId;
            }

            id = R.id.red_4;
            TextView red4 = ViewBindings.findChildViewById(rootView, id);
            if (red4 == null) {
                break missingId;
            }

            id = R.id.red_5;
            TextView red5 = ViewBindings.findChildViewById(rootView, id);
            if (red5 == null) {
                break missingId;
            }

            id = R.id.red_get;
            // The second Lottie view; like progress_anim it must be a LottieAnimationView or this
            // line throws ClassCastException.
            LottieAnimationView redGet = ViewBindings.findChildViewById(rootView, id);
            if (redGet == null) {
                break missingId;
            }

            id = R.id.red_iv_s;
            ImageView redIvS = ViewBindings.findChildViewById(rootView, id);
            if (redIvS == null) {
                break missingId;
            }

            id = R.id.red_progress;
            View redProgress = ViewBindings.findChildViewById(rootView, id);
            if (redProgress == null) {
                break missingId;
            }

            id = R.id.red_tv_cash;
            TextView redTvCash = ViewBindings.findChildViewById(rootView, id);
            if (redTvCash == null) {
                break missingId;
            }

            id = R.id.red_tv_cash_big;
            TextView redTvCashBig = ViewBindings.findChildViewById(rootView, id);
            if (redTvCashBig == null) {
                break missingId;
            }

            id = R.id.red_view;
            ImageView redView = ViewBindings.findChildViewById(rootView, id);
            if (redView == null) {
                break missingId;
            }

            id = R.id.red_view_rl;
            RelativeLayout redViewRl = ViewBindings.findChildViewById(rootView, id);
            if (redViewRl == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekbar_parent;
            RelativeLayout seekbarParent = ViewBindings.findChildViewById(rootView, id);
            if (seekbarParent == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.start_other;
            ImageView startOther = ViewBindings.findChildViewById(rootView, id);
            if (startOther == null) {
                break missingId;
            }

            id = R.id.surface_container;
            // surface_container must be a FrameLayout; any other ViewGroup class under this id
            // fails the cast.
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.video_current_time;
            // Last lookup: getting past its check means every required child was found, and the
            // return below is reached.
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // rootView is cast only now, after every child lookup has succeeded, so a tree whose
            // root is not a RelativeLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new JzPlayVideoLayout2Binding((RelativeLayout) rootView, back, backTiny,
                    batteryLevel, batteryTimeLayout, bottomProgress, bottomRed, bottomSeekProgress,
                    cashCountTv, cashCountTvTips, cashRl, clarity, current, fullscreen,
                    layoutBottom, layoutTop, loading, poster, progressAnim, progressBarPosition,
                    red1, red2, red3, red4, red5, redGet, redIvS, redProgress, redTvCash,
                    redTvCashBig, redView, redViewRl, replayText, retryBtn, retryLayout, rlCashAnim,
                    seekBar, seekbarParent, start, startLayout, startOther, surfaceContainer, tips,
                    title, total, videoCurrentTime);
        }
        // Reached only through a break, so id is the id of the first failed lookup;
        // getResourceName turns that integer into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null or a partly filled binding, which keeps the rule that
        // every field of a returned object is set; inflate passes this exception to its caller
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
