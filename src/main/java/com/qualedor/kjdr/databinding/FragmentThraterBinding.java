/*
 * Wraps an inflated fragment_thrater layout in an object holding final references to ten of its
 * views, one of them as a nested RewardCashToastBinding. inflate inflates the layout detached,
 * adds it to the parent only when asked, and then calls bind. bind looks up each id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.RoundView;
import com.dalnora.pack.view.TitleView;
import com.qualedor.kjdr.R;

public final class FragmentThraterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRl;

  @NonNull
  public final RelativeLayout rewardCashRl;

  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RoundView roundView;

  /**
   * Held as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View temp;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView topSearchIv;

  @NonNull
  public final ImageView topVideoIv;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentThraterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRl,
      @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull RelativeLayout rlCashAnim, @NonNull RoundView roundView, @NonNull View temp,
      @NonNull TitleView titleView, @NonNull ImageView topSearchIv, @NonNull ImageView topVideoIv,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.guideRl = guideRl;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.roundView = roundView;
    this.temp = temp;
    this.titleView = titleView;
    this.topSearchIv = topSearchIv;
    this.topVideoIv = topVideoIv;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and adding
    // happens below. With attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.fragment_thrater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThraterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // A missing view breaks out of this labeled block; success returns inside it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.guide_rl;
      RelativeLayout guideRl = ViewBindings.findChildViewById(rootView, id);
      if (guideRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // The include's root becomes a RewardCashToastBinding, whose own bind runs its lookups
      // inside that view and can throw on its own ids.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.round_view;
      RoundView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_search_iv;
      ImageView topSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (topSearchIv == null) {
        break missingId;
      }

      id = R.id.top_video_iv;
      ImageView topVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (topVideoIv == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new FragmentThraterBinding((RelativeLayout) rootView, guideRl, rewardCashRl,
          binding_rewardCashToast, rlCashAnim, roundView, temp, titleView, topSearchIv, topVideoIv,
          videoList);
    }
    // getResourceName gives the package:type/entry form, so a missing video_list yields a message
    // ending in id/video_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
