/*
 * Declares the typed view references and the inflate and bind entry points for the
 * fragment_theater_video data binding layout, with setFragment left abstract for a subclass. All
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_theater_video. They supply DataBindingUtil's default component when the caller
 * gives none. includeTop (an ItemVideoBinding) and rewardCashToast are nested bindings for
 * included layouts, and the other fields are views. mFragment holds the TheaterVideoFragment
 * variable, and getFragment returns it, possibly null.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TheaterVideoFragment;
import com.dalnora.pack.view.TitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualedor.kjdr.R;

public abstract class FragmentTheaterVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ItemVideoBinding includeTop;

  @NonNull
  public final RelativeLayout layoutSm;

  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final RelativeLayout rewardCashRl;

  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView viewTuijian;

  @Bindable
  protected TheaterVideoFragment mFragment;

  /**
   * Stores each resolved reference once; _bindingComponent, _root and _localFieldCount pass
   * unchanged to ViewDataBinding.
   */
  public FragmentTheaterVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView buttonSearch,
      CollapsingToolbarLayout collapsingToolbarLayout, ItemVideoBinding includeTop,
      RelativeLayout layoutSm, SmartRefreshLayout layoutSmart, ConstraintLayout layoutTitle,
      RecyclerView recyclerMain, RecyclerView recyclerRecommend, RelativeLayout rewardCashRl,
      RewardCashToastBinding rewardCashToast, RelativeLayout rlCashAnim, TitleView titleView,
      TextView viewTuijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.buttonSearch = buttonSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTop = includeTop;
    this.layoutSm = layoutSm;
    this.layoutSmart = layoutSmart;
    this.layoutTitle = layoutTitle;
    this.recyclerMain = recyclerMain;
    this.recyclerRecommend = recyclerRecommend;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.titleView = titleView;
    this.viewTuijian = viewTuijian;
  }

  public abstract void setFragment(@Nullable TheaterVideoFragment fragment);

  @Nullable
  public TheaterVideoFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTheaterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheaterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTheaterVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not a class, tells ViewDataBinding which binding to create; the result is
    // typed as FragmentTheaterVideoBinding.
    return ViewDataBinding.<FragmentTheaterVideoBinding>inflateInternal(inflater, R.layout.fragment_theater_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterVideoBinding>inflateInternal(inflater, R.layout.fragment_theater_video, null, false, component);
  }

  @Deprecated
  public static FragmentTheaterVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast expects the view to come from
    // fragment_theater_video.
    return (FragmentTheaterVideoBinding)bind(component, view, R.layout.fragment_theater_video);
  }
}
