/*
 * Holds the views of a cash title bar layout: a RelativeLayout root and eleven required children
 * of several view types. inflate builds the layout, optionally attaches it and passes the root to
 * bind; bind can also be given a root inflated elsewhere. bind resolves the children by id in the
 * order they appear below, stopping at the first absent one. The constructor stores all of them as
 * final public fields for callers to update. A layout edit that removes or renames any of these
 * ids makes bind throw a NullPointerException that names the id.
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

import com.qualedor.kjdr.R;

/**
 * Binding for title_view, the cash bar that TitleView inflates into itself.
 */
public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardTixian;

  @NonNull
  public final ImageView cashImg;

  @NonNull
  public final LinearLayout cashView;

  @NonNull
  public final View jianjian;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final RelativeLayout titleLeftRl;

  @NonNull
  public final TextView titleTipCashViewB;

  @NonNull
  public final TextView titleTipCashViewR;

  @NonNull
  public final TextView tixian;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvWithBtn;

  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardTixian,
      @NonNull ImageView cashImg, @NonNull LinearLayout cashView, @NonNull View jianjian,
      @NonNull ImageView titleBg, @NonNull RelativeLayout titleLeftRl,
      @NonNull TextView titleTipCashViewB, @NonNull TextView titleTipCashViewR,
      @NonNull TextView tixian, @NonNull TextView tvCash, @NonNull TextView tvWithBtn) {
    this.rootView = rootView;
    this.cardTixian = cardTixian;
    this.cashImg = cashImg;
    this.cashView = cashView;
    this.jianjian = jianjian;
    this.titleBg = titleBg;
    this.titleLeftRl = titleLeftRl;
    this.titleTipCashViewB = titleTipCashViewB;
    this.titleTipCashViewR = titleTipCashViewR;
    this.tixian = tixian;
    this.tvCash = tvCash;
    this.tvWithBtn = tvWithBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root-level layout attributes are not applied and nothing is
    // attached; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
    // attachToParent is true the view is added to parent afterwards, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break carries the missing id out of the block. For
    // example, with title_bg absent, the four earlier lookups pass, title_bg is reported and the
    // six later ones never run.
    missingId: {
      id = R.id.card_tixian;
      LinearLayout cardTixian = ViewBindings.findChildViewById(rootView, id);
      if (cardTixian == null) {
        break missingId;
      }

      id = R.id.cash_img;
      ImageView cashImg = ViewBindings.findChildViewById(rootView, id);
      if (cashImg == null) {
        break missingId;
      }

      id = R.id.cash_view;
      LinearLayout cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      // This child is declared as a plain View, so any view type with this id is accepted.
      id = R.id.jianjian;
      View jianjian = ViewBindings.findChildViewById(rootView, id);
      if (jianjian == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_left_rl;
      RelativeLayout titleLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftRl == null) {
        break missingId;
      }

      id = R.id.title_tip_cash_view_b;
      TextView titleTipCashViewB = ViewBindings.findChildViewById(rootView, id);
      if (titleTipCashViewB == null) {
        break missingId;
      }

      id = R.id.title_tip_cash_view_r;
      TextView titleTipCashViewR = ViewBindings.findChildViewById(rootView, id);
      if (titleTipCashViewR == null) {
        break missingId;
      }

      id = R.id.tixian;
      TextView tixian = ViewBindings.findChildViewById(rootView, id);
      if (tixian == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_with_btn;
      TextView tvWithBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException once all
      // eleven children have been found.
      return new TitleViewBinding((RelativeLayout) rootView, cardTixian, cashImg, cashView,
          jianjian, titleBg, titleLeftRl, titleTipCashViewB, titleTipCashViewR, tixian, tvCash,
          tvWithBtn);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
