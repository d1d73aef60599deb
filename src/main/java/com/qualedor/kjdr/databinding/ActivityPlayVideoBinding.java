/*
 * Connects the views of the activity_play_video layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id, wraps the nested toast layout in its own
 * binding, and passes everything to the private constructor. Instances are made only through bind,
 * so every field holds a view found in the tree, and a missing id stops construction with an
 * exception naming that id.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.dalnora.pack.view.TitleView;
import com.dalnora.pack.view.VSwipeRefreshLayout;
import com.qualedor.kjdr.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also stores this same object as
   * layoutContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView countNum;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivPause;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutNetEmpty;

  @NonNull
  public final LottieAnimationView lottieScrollGuide;

  @NonNull
  public final NoNetFrameLayout networkErrorLayout;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * Holds a nested binding rather than a View, made by RewardCashToastBinding.bind on the child
   * found under the rewardCashToast id.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RelativeLayout scrollGuideView;

  @NonNull
  public final VSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TitleView titleViewTop;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RecyclerView videoAnswerRecyclerview;

  /**
   * Private, so instances come only from bind after each view has been found; the arguments are
   * stored unchanged.
   */
  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView countNum, @NonNull ImageView ivGuide,
      @NonNull ImageView ivPause, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutNetEmpty, @NonNull LottieAnimationView lottieScrollGuide,
      @NonNull NoNetFrameLayout networkErrorLayout, @NonNull RelativeLayout rewardCashRl,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RelativeLayout scrollGuideView, @NonNull VSwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleBottom, @NonNull TitleView titleViewTop, @NonNull TextView tvNum,
      @NonNull RecyclerView videoAnswerRecyclerview) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.countNum = countNum;
    this.ivGuide = ivGuide;
    this.ivPause = ivPause;
    this.layoutContainer = layoutContainer;
    this.layoutNetEmpty = layoutNetEmpty;
    this.lottieScrollGuide = lottieScrollGuide;
    this.networkErrorLayout = networkErrorLayout;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.scrollGuideView = scrollGuideView;
    this.swipeRefresh = swipeRefresh;
    this.titleBottom = titleBottom;
    this.titleViewTop = titleViewTop;
    this.tvNum = tvNum;
    this.videoAnswerRecyclerview = videoAnswerRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view afterwards. This keeps root as the
    // layout's own top view; with attachToRoot set to true, the inflater would return parent
    // instead, which bind could not search as this layout.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, since it is cast twice; any other type throws
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id holding the
    // one that failed. Lookups run in field order and stop at the first miss: if both countNum and
    // tvNum were absent, only countNum is reported.
    missingId: {
      id = R.id.bottomView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view has this id.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.countNum;
      TextView countNum = ViewBindings.findChildViewById(rootView, id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      // The root view itself is the layout container.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layoutNetEmpty;
      LinearLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetEmpty == null) {
        break missingId;
      }

      id = R.id.lottieScrollGuide;
      LottieAnimationView lottieScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieScrollGuide == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      NoNetFrameLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.rewardCashRl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.rewardCashToast;
      // Found as a plain View because its contents are bound separately on the next step.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rlCashAnim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.scroll_guide_view;
      RelativeLayout scrollGuideView = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuideView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      VSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.video_answer_recyclerview;
      RecyclerView videoAnswerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoAnswerRecyclerview == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so none of the constructor's arguments is
      // null.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, bottomView, countNum, ivGuide,
          ivPause, layoutContainer, layoutNetEmpty, lottieScrollGuide, networkErrorLayout,
          rewardCashRl, binding_rewardCashToast, rlCashAnim, scrollGuideView, swipeRefresh,
          titleBottom, titleViewTop, tvNum, videoAnswerRecyclerview);
    }
    // getResourceName turns the failing id into its full name in the form package:id/entry, for
    // example com.qualedor.kjdr:id/countNum when countNum is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
