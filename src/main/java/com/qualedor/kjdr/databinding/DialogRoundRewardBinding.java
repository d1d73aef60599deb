/*
 * Binds the reward dialog's views under a LinearLayout root: two custom views, BarrageView and
 * TitleView, and three text views. inflate creates the tree from dialog_round_reward. bind looks
 * up barrage_view, hb_balance, receive_iv, rewared_only_tv and title_view_top in that order. It
 * builds the binding only when all five are found; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.BarrageView;
import com.dalnora.pack.view.TitleView;
import com.qualedor.kjdr.R;

/**
 * Binding for dialog_round_reward, the big red-packet reward dialog with the cash bar on top.
 */
public final class DialogRoundRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final TextView receiveIv;

  @NonNull
  public final TextView rewaredOnlyTv;

  @NonNull
  public final TitleView titleViewTop;

  /**
   * The mixed types let the compiler catch some swaps, but hbBalance, receiveIv and rewaredOnlyTv
   * are all TextViews and must stay in bind's order.
   */
  private DialogRoundRewardBinding(@NonNull LinearLayout rootView, @NonNull BarrageView barrageView,
      @NonNull TextView hbBalance, @NonNull TextView receiveIv, @NonNull TextView rewaredOnlyTv,
      @NonNull TitleView titleViewTop) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.hbBalance = hbBalance;
    this.receiveIv = receiveIv;
    this.rewaredOnlyTv = rewaredOnlyTv;
    this.titleViewTop = titleViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params; a true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.dialog_round_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning to BarrageView casts the generic result, so a view of another type under this id
      // throws ClassCastException rather than the missing-view exception; the same holds for
      // title_view_top.
      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.hb_balance;
      TextView hbBalance = ViewBindings.findChildViewById(rootView, id);
      if (hbBalance == null) {
        break missingId;
      }

      id = R.id.receive_iv;
      TextView receiveIv = ViewBindings.findChildViewById(rootView, id);
      if (receiveIv == null) {
        break missingId;
      }

      id = R.id.rewared_only_tv;
      TextView rewaredOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (rewaredOnlyTv == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogRoundRewardBinding((LinearLayout) rootView, barrageView, hbBalance,
          receiveIv, rewaredOnlyTv, titleViewTop);
    }
    // Example: if title_view_top is the only missing id, the four earlier lookups pass, and the
    // message names title_view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
