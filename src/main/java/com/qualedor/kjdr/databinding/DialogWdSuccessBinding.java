/*
 * Binds the views of a withdrawal-success dialog layout: a close icon, three texts and the
 * LinearLayout root. Callers get an instance from either inflate overload, or by handing an
 * inflated root to bind, which resolves the four children by id one after another. If any child is
 * absent, bind stops there and throws a NullPointerException naming that id instead of returning a
 * partial binding.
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
 * Binding for dialog_wd_success, shown after a withdrawal succeeded.
 */
public final class DialogWdSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final TextView hbBalanceBottom;

  @NonNull
  public final TextView hbReceiveTv;

  private DialogWdSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView hbBalance, @NonNull TextView hbBalanceBottom,
      @NonNull TextView hbReceiveTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.hbBalance = hbBalance;
    this.hbBalanceBottom = hbBalanceBottom;
    this.hbReceiveTv = hbReceiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWdSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so breaking out of this block leaves id on the
    // missing view. For example, a layout lacking hb_balance_bottom passes close_iv and
    // hb_balance, then reports hb_balance_bottom.
    missingId: {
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
      TextView hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      id = R.id.hb_receive_tv;
      TextView hbReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (hbReceiveTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all four children were found.
      return new DialogWdSuccessBinding((LinearLayout) rootView, closeIv, hbBalance,
          hbBalanceBottom, hbReceiveTv);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // view rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
