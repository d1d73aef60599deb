/*
 * Binds five text views of the circle red-packet dialog under a LinearLayout root. inflate creates
 * the tree from dialog_circle_red and bind looks up each id in order. The binding is built only if
 * none is missing; otherwise a NullPointerException names the first missing id.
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

import com.qualedor.kjdr.R;

/**
 * Binding for dialog_circle_red, the circle red-packet dialog.
 */
public final class DialogCircleRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView freeAdBtn;

  @NonNull
  public final TextView hightTv;

  @NonNull
  public final TextView nowAdBtn;

  @NonNull
  public final TextView onlyTv;

  /**
   * All five children are TextViews, so the compiler cannot catch a swapped argument; the order
   * must match bind's call.
   */
  private DialogCircleRedBinding(@NonNull LinearLayout rootView, @NonNull TextView cashTv,
      @NonNull TextView freeAdBtn, @NonNull TextView hightTv, @NonNull TextView nowAdBtn,
      @NonNull TextView onlyTv) {
    this.rootView = rootView;
    this.cashTv = cashTv;
    this.freeAdBtn = freeAdBtn;
    this.hightTv = hightTv;
    this.nowAdBtn = nowAdBtn;
    this.onlyTv = onlyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params; attaching is done separately and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_circle_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleRedBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which id was being searched.
    int id;
    missingId: {
      id = R.id.cash_tv;
      TextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.free_ad_btn;
      TextView freeAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeAdBtn == null) {
        break missingId;
      }

      id = R.id.hight_tv;
      TextView hightTv = ViewBindings.findChildViewById(rootView, id);
      if (hightTv == null) {
        break missingId;
      }

      id = R.id.now_ad_btn;
      TextView nowAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (nowAdBtn == null) {
        break missingId;
      }

      id = R.id.only_tv;
      TextView onlyTv = ViewBindings.findChildViewById(rootView, id);
      if (onlyTv == null) {
        break missingId;
      }

      // Reached only after all five views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogCircleRedBinding((LinearLayout) rootView, cashTv, freeAdBtn, hightTv,
          nowAdBtn, onlyTv);
    }
    // Example: if free_ad_btn is absent, the message names free_ad_btn, and the three later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
