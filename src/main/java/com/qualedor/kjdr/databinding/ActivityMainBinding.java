/*
 * Holds typed references to the main screen's views, found by id under a RelativeLayout root.
 * inflate builds the tree from activity_main and hands the root to bind. bind looks up each
 * required view in turn and wraps the two included layouts in their own binding classes. Only then
 * does it call the private constructor; the first id not found aborts the lookup with a
 * NullPointerException naming it.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnora.pack.view.BottomNavigationView;
import com.qualedor.kjdr.R;

/**
 * Binding for activity_main: the tab pager, the bottom bar, the continue card and the
 * auto-withdraw banner.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Binding of the included layout, built from the view found under include_coutinue.
   */
  @NonNull
  public final PopCoutinueBinding includeCoutinue;

  @NonNull
  public final IncludeCashSuccessBinding includeWxAutoCash;

  @NonNull
  public final RelativeLayout layoutContinue;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView taskPopTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that every instance comes from bind, after all seven lookups have returned non-null
   * views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull PopCoutinueBinding includeCoutinue,
      @NonNull IncludeCashSuccessBinding includeWxAutoCash, @NonNull RelativeLayout layoutContinue,
      @NonNull RelativeLayout rlTip, @NonNull TextView taskPopTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.includeCoutinue = includeCoutinue;
    this.includeWxAutoCash = includeWxAutoCash;
    this.layoutContinue = layoutContinue;
    this.rlTip = rlTip;
    this.taskPopTv = taskPopTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params here. A true attachToParent with a null parent then fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails the code after the block reports
    // exactly that id.
    int id;
    // Any missing view breaks out of this block; the block itself always ends in the return, so
    // the throw below runs only after a break.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.include_coutinue;
      View includeCoutinue = ViewBindings.findChildViewById(rootView, id);
      if (includeCoutinue == null) {
        break missingId;
      }
      PopCoutinueBinding binding_includeCoutinue = PopCoutinueBinding.bind(includeCoutinue);

      id = R.id.include_wx_auto_cash;
      View includeWxAutoCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWxAutoCash == null) {
        break missingId;
      }
      IncludeCashSuccessBinding binding_includeWxAutoCash = IncludeCashSuccessBinding.bind(includeWxAutoCash);

      id = R.id.layout_continue;
      RelativeLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.task_pop_tv;
      TextView taskPopTv = ViewBindings.findChildViewById(rootView, id);
      if (taskPopTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes activity_main's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          binding_includeCoutinue, binding_includeWxAutoCash, layoutContinue, rlTip, taskPopTv,
          viewPager);
    }
    // Example: if rl_tip is missing, id still holds R.id.rl_tip, so getResourceName yields its
    // full package:id/rl_tip name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
