/*
 * Binds the jz_play_find_video_layout layout, whose root must be a RelativeLayout holding
 * thirty-eight required children. inflate builds the tree and hands its root to bind. bind fetches
 * each child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id not found. Unlike the two item bindings, no public field holds the root; it
 * is reachable only through getRoot(). Every field is final and set once by the private
 * constructor, so a binding never changes which views it refers to.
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

public final class JzPlayFindVideoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind supplies it by casting the view it receives, so this field always
   * holds a RelativeLayout.
   */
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

  /**
   * SeekBar extends ProgressBar, so this view and bottomProgress share the progress API, yet they
   * are two separate views with separate ids.
   */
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
   * Declared as plain View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View progressBarPosition;

  @NonNull
  public final LottieAnimationView redGet;

  @NonNull
  public final ImageView redIvS;

  /**
   * Also plain View, so bind's assignment cannot fail on type for this id; only its absence stops
   * binding.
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
   * Private, with one positional parameter per field in the same order as bind's lookups; many
   * parameters share a type, so swapping two TextView or ImageView arguments compiles but wires
   * the wrong view to a field.
   */
  private JzPlayFindVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView cashCountTv,
      @NonNull TextView cashCountTvTips, @NonNull RelativeLayout cashRl, @NonNull TextView clarity,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull LottieAnimationView progressAnim, @NonNull View progressBarPosition,
      @NonNull LottieAnimationView redGet, @NonNull ImageView redIvS, @NonNull View redProgress,
      @NonNull TextView redTvCash, @NonNull TextView redTvCashBig, @NonNull ImageView redView,
      @NonNull RelativeLayout redViewRl, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull RelativeLayout rlCashAnim,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The only way to reach the root, as no public field holds it; it is the exact view bind
    // received.
    return rootView;
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout attributes no container to produce layout params from,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the inflater build layout params
    // from parent while addView decides attachment; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.jz_play_find_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzPlayFindVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // id is written just before each lookup, so at any break it holds the id of the failed check;
    // moving a find call above its id assignment would make the message name the previous view.
    missingId: {
      id = R.id.back;
      // findChildViewById looks only beneath rootView and returns null when rootView is not a
      // ViewGroup, so such a root is reported as missing back, the first id checked.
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
      // bottom_progress and bottom_seek_progress are checked as distinct required ids, so a layout
      // providing only one of them fails at whichever is absent.
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.cashCountTv;
      TextView cashCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashCountTv == null) {
        break missingId;
      }

      id = R.id.cashCountTvTips;
      TextView cashCountTvTips = ViewBindings.findChildViewById(rootView, id);
      if (cashCountTvTips == null) {
        break missingId;
      }

      id = R.id.cashRl;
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

      id = R.id.progressAnim;
      // The generic result is cast to LottieAnimationView on assignment, so an id held by a view
      // of another class throws ClassCastException out of bind instead of the missing-view error;
      // the same holds for every typed lookup here.
      LottieAnimationView progressAnim = ViewBindings.findChildViewById(rootView, id);
      if (progressAnim == null) {
        break missingId;
      }

      id = R.id.progressBarPosition;
      View progressBarPosition = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPosition == null) {
        break missingId;
      }

      id = R.id.red_get;
      LottieAnimationView redGet = ViewBindings.findChildViewById(rootView, id);
      if (redGet == null) {
        break missingId;
      }

      id = R.id.redIvS;
      ImageView redIvS = ViewBindings.findChildViewById(rootView, id);
      if (redIvS == null) {
        break missingId;
      }

      id = R.id.redProgress;
      View redProgress = ViewBindings.findChildViewById(rootView, id);
      if (redProgress == null) {
        break missingId;
      }

      id = R.id.redTvCash;
      TextView redTvCash = ViewBindings.findChildViewById(rootView, id);
      if (redTvCash == null) {
        break missingId;
      }

      id = R.id.redTvCashBig;
      TextView redTvCashBig = ViewBindings.findChildViewById(rootView, id);
      if (redTvCashBig == null) {
        break missingId;
      }

      id = R.id.redView;
      ImageView redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.redViewRl;
      RelativeLayout redViewRl = ViewBindings.findChildViewById(rootView, id);
      if (redViewRl == null) {
        break missingId;
      }

      id = R.id.replay_text;
      // replay_text, retry_btn and retry_layout are separate required ids checked in this order;
      // retryBtn is typed as TextView, so a Button under retry_btn also passes, since Button
      // extends TextView.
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

      id = R.id.rlCashAnim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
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
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // tips is checked before title, so a layout missing both is reported as missing tips.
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

      // The root is cast to RelativeLayout only here, after all thirty-eight children were found,
      // so a ViewGroup root of another class fails with ClassCastException at this point rather
      // than earlier; arguments must follow the constructor's order.
      return new JzPlayFindVideoLayoutBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, cashCountTv, cashCountTvTips,
          cashRl, clarity, current, fullscreen, layoutBottom, layoutTop, loading, poster,
          progressAnim, progressBarPosition, redGet, redIvS, redProgress, redTvCash, redTvCashBig,
          redView, redViewRl, replayText, retryBtn, retryLayout, rlCashAnim, seekbarParent, start,
          startLayout, startOther, surfaceContainer, tips, title, total, videoCurrentTime);
    }
    // Reached only by a break; getResourceName turns the failing id into a package:id/name string,
    // so a missing retry_btn gives a message ending in id/retry_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
