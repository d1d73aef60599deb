/*
 * Collects nine views of a red-packet dialog into final fields under a LinearLayout root, from the
 * title and close icon to the balance texts and the receive text. bind looks them up by id in a
 * fixed order and builds the binding only when all are found. The first absent id ends the search
 * and is reported by resource name in a NullPointerException. Both inflate overloads create the
 * tree from dialog_base_center_hb and pass its root to bind, so either entry goes through the same
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

/**
 * Binding for dialog_base_center_hb, the centred red-packet dialog with one main button.
 */
public final class DialogBaseCenterHbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final LinearLayout hbBalanceBottom;

  @NonNull
  public final TextView hbBalanceBottomTv;

  @NonNull
  public final ImageView hbBalanceBottomVideo;

  @NonNull
  public final TextView hbBalanceMax;

  @NonNull
  public final ImageView hbIv;

  @NonNull
  public final TextView hbReceiveTv;

  /**
   * The argument order must follow bind's call; several arguments are TextViews or ImageViews, so
   * swapping two of the same type still compiles but binds the wrong views.
   */
  private DialogBaseCenterHbBinding(@NonNull LinearLayout rootView, @NonNull TextView centerTitle,
      @NonNull ImageView closeIv, @NonNull TextView hbBalance,
      @NonNull LinearLayout hbBalanceBottom, @NonNull TextView hbBalanceBottomTv,
      @NonNull ImageView hbBalanceBottomVideo, @NonNull TextView hbBalanceMax,
      @NonNull ImageView hbIv, @NonNull TextView hbReceiveTv) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.closeIv = closeIv;
    this.hbBalance = hbBalance;
    this.hbBalanceBottom = hbBalanceBottom;
    this.hbBalanceBottomTv = hbBalanceBottomTv;
    this.hbBalanceBottomVideo = hbBalanceBottomVideo;
    this.hbBalanceMax = hbBalanceMax;
    this.hbIv = hbIv;
    this.hbReceiveTv = hbReceiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCenterHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCenterHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; with attachToParent true the root is added next,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_base_center_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCenterHbBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hb_balance;
      TextView hbBalance = ViewBindings.findChildViewById(rootView, id);
      if (hbBalance == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom;
      // The generic result is cast to LinearLayout on assignment, so a view of another type under
      // this id throws ClassCastException rather than the missing-view exception.
      LinearLayout hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom_tv;
      TextView hbBalanceBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottomTv == null) {
        break missingId;
      }

      id = R.id.hb_balance_bottom_video;
      ImageView hbBalanceBottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottomVideo == null) {
        break missingId;
      }

      id = R.id.hb_balance_max;
      TextView hbBalanceMax = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceMax == null) {
        break missingId;
      }

      id = R.id.hb_iv;
      ImageView hbIv = ViewBindings.findChildViewById(rootView, id);
      if (hbIv == null) {
        break missingId;
      }

      id = R.id.hb_receive_tv;
      TextView hbReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (hbReceiveTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogBaseCenterHbBinding((LinearLayout) rootView, centerTitle, closeIv, hbBalance,
          hbBalanceBottom, hbBalanceBottomTv, hbBalanceBottomVideo, hbBalanceMax, hbIv,
          hbReceiveTv);
    }
    // Example: if hb_iv is absent, the seven earlier lookups have passed and id holds R.id.hb_iv,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
