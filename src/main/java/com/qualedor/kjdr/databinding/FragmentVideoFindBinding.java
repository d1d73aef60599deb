/*
 * Binds the views of the fragment_video_find layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands the resulting
 * root to bind. bind looks up each required child by id, wraps the reward_cash_toast child in its
 * own RewardCashToastBinding, and only then calls the private constructor. A binding is never
 * created with a missing view, because the first id that cannot be found aborts bind with an
 * exception naming it. getRoot returns the same root that bind received.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.NoNetFrameLayout;
import com.dalnora.pack.view.TitleView;
import com.dalnora.pack.view.VSwipeRefreshLayout;
import com.qualedor.kjdr.R;

public final class FragmentVideoFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutNetEmpty;

  @NonNull
  public final NoNetFrameLayout networkErrorLayout;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * This holds a nested binding rather than a View, so the included layout's own views are reached
   * through it. Its root is the view found under reward_cash_toast.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final VSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleViewTop;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The constructor itself does no checks and just stores the references.
   */
  private FragmentVideoFindBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutNetEmpty,
      @NonNull NoNetFrameLayout networkErrorLayout, @NonNull RelativeLayout rewardCashRl,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull VSwipeRefreshLayout swipeRefresh, @NonNull TitleView titleViewTop,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutNetEmpty = layoutNetEmpty;
    this.networkErrorLayout = networkErrorLayout;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.swipeRefresh = swipeRefresh;
    this.titleViewTop = titleViewTop;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects. Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_video_find, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument overload passes null
    // together with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a break leaves this labeled block, id holds the
    // first required view that was not found, and later ids are never checked.
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup runs.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_net_empty;
      LinearLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_net_empty);
      if (layoutNetEmpty == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      NoNetFrameLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, R.id.network_error_layout);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, R.id.reward_cash_rl);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, R.id.reward_cash_toast);
      if (rewardCashToast == null) {
        break missingId;
      }
      // The nested bind runs only after its root view was found, so a missing toast root is
      // reported through this method's own message.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, R.id.rl_cash_anim);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      VSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, R.id.title_view_top);
      if (titleViewTop == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, R.id.video_list);
      if (videoList == null) {
        break missingId;
      }

      return new FragmentVideoFindBinding((RelativeLayout) rootView, layoutContainer, layoutNetEmpty,
          networkErrorLayout, rewardCashRl, binding_rewardCashToast, rlCashAnim, swipeRefresh,
          titleViewTop, videoList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // label and this local can both be called missingId because Java keeps statement labels in a
    // separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
