/*
 * Declares the data-binding base for the reward_cash_toast layout, which has four view fields.
 * RewardCashToastBindingImpl sets those fields through the public constructor. The inflate and
 * bind overloads pass R.layout.reward_cash_toast to ViewDataBinding's helpers and cast the result
 * to this type. The short overloads add DataBindingUtil's default component.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualedor.kjdr.R;

public abstract class RewardCashToastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final TextView rewardCashToastTitle;

  /**
   * Receives slot 0 in RewardCashToastBindingImpl, the layout's top-level LinearLayout.
   */
  @NonNull
  public final LinearLayout rewardToastView;

  @NonNull
  public final TextView tvToastCash;

  /**
   * _localFieldCount is passed through to ViewDataBinding; RewardCashToastBindingImpl passes 0.
   */
  public RewardCashToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCashIcon, TextView rewardCashToastTitle, LinearLayout rewardToastView,
      TextView tvToastCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCashIcon = ivCashIcon;
    this.rewardCashToastTitle = rewardCashToastTitle;
    this.rewardToastView = rewardToastView;
    this.tvToastCash = tvToastCash;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the two-argument overload passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<RewardCashToastBinding>inflateInternal(inflater, R.layout.reward_cash_toast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardCashToastBinding>inflateInternal(inflater, R.layout.reward_cash_toast, null, false, component);
  }

  /**
   * view must have been inflated from reward_cash_toast for the cast below to succeed.
   */
  public static RewardCashToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardCashToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for view.
    return (RewardCashToastBinding)bind(component, view, R.layout.reward_cash_toast);
  }
}
