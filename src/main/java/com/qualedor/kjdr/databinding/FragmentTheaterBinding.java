/*
 * Declares the typed view references and the inflate and bind entry points for the
 * fragment_theater data binding layout. Variable handling is left to a subclass, which implements
 * setFragment. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_theater, using the default binding component when
 * none is passed. The constructor only stores references the subclass has resolved; includeTop and
 * rewardCashToast are nested bindings for included layouts, not views. The fragment variable lives
 * in mFragment, and getFragment reads it back.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TheaterFragment;
import com.dalnora.pack.view.TitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualedor.kjdr.R;

public abstract class FragmentTheaterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TheaterTopHistoryLayoutBinding includeTop;

  @NonNull
  public final RelativeLayout layoutSm;

  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerChannel;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RelativeLayout rewardCashRl;

  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TitleView titleView;

  @Bindable
  protected TheaterFragment mFragment;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks; FragmentTheaterBindingImpl passes two.
   */
  public FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView buttonSearch,
      CollapsingToolbarLayout collapsingToolbarLayout, TheaterTopHistoryLayoutBinding includeTop,
      RelativeLayout layoutSm, SmartRefreshLayout layoutSmart, ConstraintLayout layoutTitle,
      RecyclerView recyclerChannel, RecyclerView recyclerMain, RelativeLayout rewardCashRl,
      RewardCashToastBinding rewardCashToast, RelativeLayout rlCashAnim, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.buttonSearch = buttonSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeTop = includeTop;
    this.layoutSm = layoutSm;
    this.layoutSmart = layoutSmart;
    this.layoutTitle = layoutTitle;
    this.recyclerChannel = recyclerChannel;
    this.recyclerMain = recyclerMain;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable TheaterFragment fragment);

  @Nullable
  public TheaterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent, so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, R.layout.fragment_theater, null, false, component);
  }

  @Deprecated
  public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by layout id; the result is cast to this type, so the view must
    // come from fragment_theater.
    return (FragmentTheaterBinding)bind(component, view, R.layout.fragment_theater);
  }
}
