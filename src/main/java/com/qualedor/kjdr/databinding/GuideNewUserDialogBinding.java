/*
 * Gives typed access to the views of the guide_new_user_dialog layout: a caller inflates or binds
 * the layout once and then reads the final fields. inflate hands the layout root to bind, which
 * checks each required id in turn, including the four LottieAnimationView fields. bind throws an
 * exception naming the first missing id, and only a complete set reaches the private constructor.
 * The root is cast to RelativeLayout when the binding is built and is returned unchanged by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualedor.kjdr.R;

public final class GuideNewUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final TextView clickReceive;

  @NonNull
  public final ImageView ivGuide;

  /**
   * The Lottie views are found like any other child. Nothing in this class loads or plays an
   * animation, so that is left to the caller or to the layout's attributes.
   */
  @NonNull
  public final LottieAnimationView lotteryView1;

  @NonNull
  public final LottieAnimationView lotteryView2;

  @NonNull
  public final LottieAnimationView lotteryView3;

  @NonNull
  public final LottieAnimationView lotteryViewBg;

  /**
   * Every field, including moneyTv, is found by searching from the root. No lookup depends on a
   * view being nested under another field's view.
   */
  @NonNull
  public final LinearLayout moneyRl;

  @NonNull
  public final TextView moneyTv;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup
   * succeeded. It stores each reference without further checks.
   */
  private GuideNewUserDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerLine,
      @NonNull TextView centerView, @NonNull TextView clickReceive, @NonNull ImageView ivGuide,
      @NonNull LottieAnimationView lotteryView1, @NonNull LottieAnimationView lotteryView2,
      @NonNull LottieAnimationView lotteryView3, @NonNull LottieAnimationView lotteryViewBg,
      @NonNull LinearLayout moneyRl, @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerView = centerView;
    this.clickReceive = clickReceive;
    this.ivGuide = ivGuide;
    this.lotteryView1 = lotteryView1;
    this.lotteryView2 = lotteryView2;
    this.lotteryView3 = lotteryView3;
    this.lotteryViewBg = lotteryViewBg;
    this.moneyRl = moneyRl;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither attaches nor gives a parent, so the caller must add getRoot() to a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.guide_new_user_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The one-argument
    // overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNewUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A break out of this labeled block therefore leaves it
    // set to the first required id that was missing.
    missingId: {
      // Checks run top to bottom. If both centerLine and money_tv were absent, the message would
      // name only centerLine, because it is checked first.
      id = R.id.centerLine;
      TextView centerLine = ViewBindings.findChildViewById(rootView, R.id.centerLine);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.centerView;
      TextView centerView = ViewBindings.findChildViewById(rootView, R.id.centerView);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.click_receive;
      TextView clickReceive = ViewBindings.findChildViewById(rootView, R.id.click_receive);
      if (clickReceive == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, R.id.iv_guide);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lottery_view_1;
      // The result is cast to LottieAnimationView at the assignment, so a different view class
      // under this id throws ClassCastException before the null check.
      LottieAnimationView lotteryView1 = ViewBindings.findChildViewById(rootView, R.id.lottery_view_1);
      if (lotteryView1 == null) {
        break missingId;
      }

      id = R.id.lottery_view_2;
      LottieAnimationView lotteryView2 = ViewBindings.findChildViewById(rootView, R.id.lottery_view_2);
      if (lotteryView2 == null) {
        break missingId;
      }

      id = R.id.lottery_view_3;
      LottieAnimationView lotteryView3 = ViewBindings.findChildViewById(rootView, R.id.lottery_view_3);
      if (lotteryView3 == null) {
        break missingId;
      }

      id = R.id.lottery_view_bg;
      LottieAnimationView lotteryViewBg = ViewBindings.findChildViewById(rootView, R.id.lottery_view_bg);
      if (lotteryViewBg == null) {
        break missingId;
      }

      id = R.id.money_rl;
      LinearLayout moneyRl = ViewBindings.findChildViewById(rootView, R.id.money_rl);
      if (moneyRl == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, R.id.money_tv);
      if (moneyTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout fails
      // with ClassCastException instead of the missing-view message.
      return new GuideNewUserDialogBinding((RelativeLayout) rootView, centerLine, centerView,
          clickReceive, ivGuide, lotteryView1, lotteryView2, lotteryView3, lotteryViewBg, moneyRl,
          moneyTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The String local may
    // share the label's name missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
