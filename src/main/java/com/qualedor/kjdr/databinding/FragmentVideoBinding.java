/*
 * Wraps an inflated fragment_video layout in an object holding final references to 23 of its
 * views, including several Lottie animation views and a nested RewardCashToastBinding. inflate
 * inflates the layout detached, adds the root to the parent only when asked, and passes it to
 * bind. bind looks up each id in a fixed order and stops at the first one that is missing. It then
 * either builds the binding or throws a NullPointerException naming that id. No field is
 * reassigned after construction, so a binding stays tied to the views of one inflation.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualedor.kjdr.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View centerLine;

  /**
   * LottieAnimationView comes from the com.airbnb.lottie library; the lookup is cast to it, so
   * another view type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView centerRewardLottie;

  @NonNull
  public final LottieAnimationView circleRewardLottie;

  @NonNull
  public final TextView doubleBtMoney;

  @NonNull
  public final FrameLayout drawStyle1Frame;

  @NonNull
  public final FrameLayout drawStyle1Frame2;

  @NonNull
  public final ImageView goldOfIv;

  @NonNull
  public final TextView goldOfMoney;

  @NonNull
  public final RelativeLayout goldOfRl;

  /**
   * Declared as an ImageView; the view with this id must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView gradeTaskBTv;

  @NonNull
  public final ImageView gradeTaskIv;

  @NonNull
  public final LottieAnimationView gradeTaskLottie;

  @NonNull
  public final RelativeLayout gradeTaskRl;

  @NonNull
  public final TextView gradeTaskTv;

  @NonNull
  public final ImageView homeHbFirstIv;

  @NonNull
  public final LottieAnimationView homeHbLottie;

  @NonNull
  public final RelativeLayout homeHbRl;

  @NonNull
  public final RelativeLayout homeHbTopRl;

  @NonNull
  public final LottieAnimationView lottieScrollGuide;

  /**
   * A nested binding rather than a view, built in bind from the include's root.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RelativeLayout rlGoldAnim;

  @NonNull
  public final RelativeLayout scrollGuideView;

  /**
   * Private, so only bind creates instances, and only after all 23 lookups succeed.
   */
  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull View centerLine,
      @NonNull LottieAnimationView centerRewardLottie,
      @NonNull LottieAnimationView circleRewardLottie, @NonNull TextView doubleBtMoney,
      @NonNull FrameLayout drawStyle1Frame, @NonNull FrameLayout drawStyle1Frame2,
      @NonNull ImageView goldOfIv, @NonNull TextView goldOfMoney, @NonNull RelativeLayout goldOfRl,
      @NonNull ImageView gradeTaskBTv, @NonNull ImageView gradeTaskIv,
      @NonNull LottieAnimationView gradeTaskLottie, @NonNull RelativeLayout gradeTaskRl,
      @NonNull TextView gradeTaskTv, @NonNull ImageView homeHbFirstIv,
      @NonNull LottieAnimationView homeHbLottie, @NonNull RelativeLayout homeHbRl,
      @NonNull RelativeLayout homeHbTopRl, @NonNull LottieAnimationView lottieScrollGuide,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RelativeLayout rlGoldAnim, @NonNull RelativeLayout scrollGuideView) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerRewardLottie = centerRewardLottie;
    this.circleRewardLottie = circleRewardLottie;
    this.doubleBtMoney = doubleBtMoney;
    this.drawStyle1Frame = drawStyle1Frame;
    this.drawStyle1Frame2 = drawStyle1Frame2;
    this.goldOfIv = goldOfIv;
    this.goldOfMoney = goldOfMoney;
    this.goldOfRl = goldOfRl;
    this.gradeTaskBTv = gradeTaskBTv;
    this.gradeTaskIv = gradeTaskIv;
    this.gradeTaskLottie = gradeTaskLottie;
    this.gradeTaskRl = gradeTaskRl;
    this.gradeTaskTv = gradeTaskTv;
    this.homeHbFirstIv = homeHbFirstIv;
    this.homeHbLottie = homeHbLottie;
    this.homeHbRl = homeHbRl;
    this.homeHbTopRl = homeHbTopRl;
    this.lottieScrollGuide = lottieScrollGuide;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.rlGoldAnim = rlGoldAnim;
    this.scrollGuideView = scrollGuideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups whether or not the root was added.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; success returns inside it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_reward_lottie;
      // The generic lookup result is cast to the local's declared type on assignment, so a
      // mismatched view type fails on this line.
      LottieAnimationView centerRewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (centerRewardLottie == null) {
        break missingId;
      }

      id = R.id.circle_reward_lottie;
      LottieAnimationView circleRewardLottie = ViewBindings.findChildViewById(rootView, id);
      if (circleRewardLottie == null) {
        break missingId;
      }

      id = R.id.double_bt_money;
      TextView doubleBtMoney = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtMoney == null) {
        break missingId;
      }

      // drawStyle1_frame and drawStyle1_frame2 are separate ids, and both are required.
      id = R.id.drawStyle1_frame;
      FrameLayout drawStyle1Frame = ViewBindings.findChildViewById(rootView, id);
      if (drawStyle1Frame == null) {
        break missingId;
      }

      id = R.id.drawStyle1_frame2;
      FrameLayout drawStyle1Frame2 = ViewBindings.findChildViewById(rootView, id);
      if (drawStyle1Frame2 == null) {
        break missingId;
      }

      id = R.id.gold_of_iv;
      ImageView goldOfIv = ViewBindings.findChildViewById(rootView, id);
      if (goldOfIv == null) {
        break missingId;
      }

      id = R.id.gold_of_money;
      TextView goldOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (goldOfMoney == null) {
        break missingId;
      }

      id = R.id.gold_of_rl;
      RelativeLayout goldOfRl = ViewBindings.findChildViewById(rootView, id);
      if (goldOfRl == null) {
        break missingId;
      }

      id = R.id.grade_task_b_tv;
      ImageView gradeTaskBTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTaskBTv == null) {
        break missingId;
      }

      id = R.id.grade_task_iv;
      ImageView gradeTaskIv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTaskIv == null) {
        break missingId;
      }

      id = R.id.grade_task_lottie;
      LottieAnimationView gradeTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (gradeTaskLottie == null) {
        break missingId;
      }

      id = R.id.grade_task_rl;
      RelativeLayout gradeTaskRl = ViewBindings.findChildViewById(rootView, id);
      if (gradeTaskRl == null) {
        break missingId;
      }

      id = R.id.grade_task_tv;
      TextView gradeTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTaskTv == null) {
        break missingId;
      }

      id = R.id.home_hb_first_iv;
      ImageView homeHbFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (homeHbFirstIv == null) {
        break missingId;
      }

      id = R.id.home_hb_lottie;
      LottieAnimationView homeHbLottie = ViewBindings.findChildViewById(rootView, id);
      if (homeHbLottie == null) {
        break missingId;
      }

      id = R.id.home_hb_rl;
      RelativeLayout homeHbRl = ViewBindings.findChildViewById(rootView, id);
      if (homeHbRl == null) {
        break missingId;
      }

      id = R.id.home_hb_top_rl;
      RelativeLayout homeHbTopRl = ViewBindings.findChildViewById(rootView, id);
      if (homeHbTopRl == null) {
        break missingId;
      }

      id = R.id.lottie_scroll_guide;
      LottieAnimationView lottieScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieScrollGuide == null) {
        break missingId;
      }

      // The include's root is checked first and only then bound; RewardCashToastBinding.bind can
      // itself throw on its own ids.
      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.rl_gold_anim;
      RelativeLayout rlGoldAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldAnim == null) {
        break missingId;
      }

      id = R.id.scroll_guide_view;
      RelativeLayout scrollGuideView = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuideView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentVideoBinding((RelativeLayout) rootView, centerLine, centerRewardLottie,
          circleRewardLottie, doubleBtMoney, drawStyle1Frame, drawStyle1Frame2, goldOfIv,
          goldOfMoney, goldOfRl, gradeTaskBTv, gradeTaskIv, gradeTaskLottie, gradeTaskRl,
          gradeTaskTv, homeHbFirstIv, homeHbLottie, homeHbRl, homeHbTopRl, lottieScrollGuide,
          binding_rewardCashToast, rlCashAnim, rlGoldAnim, scrollGuideView);
    }
    // If gold_of_rl is absent, the eight earlier lookups succeed, the break leaves id at
    // R.id.gold_of_rl, and the message ends with id/gold_of_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
