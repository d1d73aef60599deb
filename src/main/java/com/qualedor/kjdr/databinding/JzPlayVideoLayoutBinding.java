/*
 * Wraps an inflated video-player layout whose root is a RelativeLayout and exposes forty-four of
 * its descendant views as typed final fields, so callers avoid repeated lookups. Either inflate
 * overload loads the layout resource and hands the result to bind. bind looks up each required
 * child by resource ID in a fixed order, then either builds the object through the private
 * constructor or throws, naming the first ID it could not find. Once built, an instance only holds
 * references: it does not copy, listen to or change the views, and getRoot returns the same root
 * view that bind received.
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
 * Implements the ViewBinding contract so generic code can reach the root through getRoot;
 * instances come only from bind, because the constructor is private.
 */
public final class JzPlayVideoLayoutBinding implements ViewBinding {
  /**
   * Held privately and typed as RelativeLayout; bind casts the view it was given to this type, so
   * a root of any other class fails with a ClassCastException, and only after every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and annotated non-null: bind never passes a missing view to the
   * constructor, so once an instance exists none of these references is null and none can be
   * reassigned.
   */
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

  /**
   * Typed as plain View, so the lookup in bind accepts whatever widget class carries this ID; only
   * its presence is checked.
   */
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

  /**
   * Like progressAnim, this is a LottieAnimationView from the Lottie library; bind checks only
   * that the view exists and has that class, and it does not load or start any animation.
   */
  @NonNull
  public final LottieAnimationView redGet;

  @NonNull
  public final ImageView redIvS;

  /**
   * Also a plain View, so bind applies no class check to it, only a presence check.
   */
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
   * Stores already-resolved views. The parameter order must match the argument list in bind
   * exactly, because many neighbouring parameters share a type, such as the five TextViews red1 to
   * red5 in a row, and a swap would still compile but wire the wrong view to a field.
   */
  private JzPlayVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull LinearLayout bottomRed, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView cashCountTv, @NonNull TextView cashCountTvTips,
      @NonNull RelativeLayout cashRl, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull LottieAnimationView progressAnim, @NonNull View progressBarPosition,
      @NonNull TextView red1, @NonNull TextView red2, @NonNull TextView red3, @NonNull TextView red4,
      @NonNull TextView red5, @NonNull LottieAnimationView redGet, @NonNull ImageView redIvS,
      @NonNull View redProgress, @NonNull TextView redTvCash, @NonNull TextView redTvCashBig,
      @NonNull ImageView redView, @NonNull RelativeLayout redViewRl, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull RelativeLayout rlCashAnim, @NonNull RelativeLayout seekbarParent,
      @NonNull ImageView start, @NonNull LinearLayout startLayout, @NonNull ImageView startOther,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView tips, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // filtered out missing views first.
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
   * Returns the same object that bind received, not a copy, so a caller that attaches, removes or
   * restyles it acts on the live layout that every field belongs to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached layout: with a null parent and attachToParent false, the
   * root gets no layout parameters from a parent and is not added anywhere, so the caller must
   * attach it later.
   */
  @NonNull
  public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachToRoot lets the inflater build layout parameters that
    // suit the parent without attaching. The attach step below therefore stays under this method's
    // control, and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(com.qualedor.kjdr.R.layout.jz_play_video_layout, parent, false);
    // Attaching happens before bind, so the view is already in the parent if bind then throws for
    // a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the ID lookups; inflate adds nothing beyond creating and optionally attaching
    // the root.
    return bind(root);
  }

  /**
   * Can be called on a root inflated by other means, as long as it is a RelativeLayout that
   * contains every required ID.
   */
  @NonNull
  public static JzPlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed
    // and the error message can name it.
    int id;
    // A labeled block serves as the single failure exit: every missing view jumps past the return
    // to the shared throw below, instead of repeating the message code forty-four times.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with the ID exists under rootView. Its generic
      // result is cast to the declared variable type at each assignment, so a view that exists but
      // has a different class fails there with a ClassCastException rather than taking the
      // missing-ID path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view. For example, if back_tiny and poster were both
      // absent, only back_tiny would be reported, since it is checked second and poster much
      // later.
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
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.bottom_red;
      LinearLayout bottomRed = ViewBindings.findChildViewById(rootView, id);
      if (bottomRed == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.cash_count_tv;
      TextView cashCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashCountTv == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.cash_count_tv_tips;
      TextView cashCountTvTips = ViewBindings.findChildViewById(rootView, id);
      if (cashCountTvTips == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.cash_rl;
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

      id = com.qualedor.kjdr.R.id.progress_anim;
      LottieAnimationView progressAnim = ViewBindings.findChildViewById(rootView, id);
      if (progressAnim == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.progress_bar_position;
      View progressBarPosition = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPosition == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red1;
      TextView red1 = ViewBindings.findChildViewById(rootView, id);
      if (red1 == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red2;
      TextView red2 = ViewBindings.findChildViewById(rootView, id);
      if (red2 == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red3;
      TextView red3 = ViewBindings.findChildViewById(rootView, id);
      if (red3 == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red4;
      TextView red4 = ViewBindings.findChildViewById(rootView, id);
      if (red4 == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red5;
      TextView red5 = ViewBindings.findChildViewById(rootView, id);
      if (red5 == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.redGet;
      LottieAnimationView redGet = ViewBindings.findChildViewById(rootView, id);
      if (redGet == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_iv_s;
      ImageView redIvS = ViewBindings.findChildViewById(rootView, id);
      if (redIvS == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_progress;
      View redProgress = ViewBindings.findChildViewById(rootView, id);
      if (redProgress == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_tv_cash;
      TextView redTvCash = ViewBindings.findChildViewById(rootView, id);
      if (redTvCash == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_tv_cash_big;
      TextView redTvCashBig = ViewBindings.findChildViewById(rootView, id);
      if (redTvCashBig == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_view;
      ImageView redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.red_view_rl;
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

      id = com.qualedor.kjdr.R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.seekbar_parent;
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

      id = com.qualedor.kjdr.R.id.start_other;
      ImageView startOther = ViewBindings.findChildViewById(rootView, id);
      if (startOther == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.tips;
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
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeed; the cast of rootView happens here,
      // last, so a wrong root class is reported only for a layout that has every ID.
      return new JzPlayVideoLayoutBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomRed, bottomSeekProgress, cashCountTv,
          cashCountTvTips, cashRl, clarity, current, fullscreen, layoutBottom, layoutTop, loading,
          poster, progressAnim, progressBarPosition, red1, red2, red3, red4, red5, redGet, redIvS,
          redProgress, redTvCash, redTvCashBig, redView, redViewRl, replayText, retryBtn,
          retryLayout, rlCashAnim, seekbarParent, start, startLayout, startOther, surfaceContainer,
          tips, title, total, videoCurrentTime);
    }
    // getResourceName turns the numeric ID back into its full resource name, with package, type
    // and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resource name appended, so a layout edited to drop
    // or rename a required ID fails at bind time with that ID named, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
