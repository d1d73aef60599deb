/*
 * Binds a cash-success banner layout: a RelativeLayout root, an inner RelativeLayout, three texts
 * and a close icon. There is no inflate here. bind takes an already inflated root, fetches the
 * five children by id in declaration order and returns the binding only if all of them exist. A
 * missing child ends the search at that id and is thrown as a NullPointerException with its
 * resource name.
 */
package com.qualedor.kjdr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

/**
 * Binding for include_cash_success, the banner that slides in after an automatic withdrawal.
 */
public final class IncludeCashSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cashSuccessBottomTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView continueIv;

  @NonNull
  public final TextView gradeSuccessMoney;

  @NonNull
  public final RelativeLayout wxAutoCashTopRl;

  private IncludeCashSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cashSuccessBottomTv, @NonNull ImageView closeIv,
      @NonNull TextView continueIv, @NonNull TextView gradeSuccessMoney,
      @NonNull RelativeLayout wxAutoCashTopRl) {
    this.rootView = rootView;
    this.cashSuccessBottomTv = cashSuccessBottomTv;
    this.closeIv = closeIv;
    this.continueIv = continueIv;
    this.gradeSuccessMoney = gradeSuccessMoney;
    this.wxAutoCashTopRl = wxAutoCashTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCashSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found. For
    // example, if continue_iv is missing, the error names continue_iv even when later ids are also
    // absent.
    missingId: {
      id = R.id.cash_success_bottom_tv;
      TextView cashSuccessBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (cashSuccessBottomTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.continue_iv;
      TextView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.grade_success_money;
      TextView gradeSuccessMoney = ViewBindings.findChildViewById(rootView, id);
      if (gradeSuccessMoney == null) {
        break missingId;
      }

      id = R.id.wx_auto_cash_top_rl;
      // findChildViewById searches the root's children and below, so the root itself never
      // satisfies this id; the inner RelativeLayout must be a descendant.
      RelativeLayout wxAutoCashTopRl = ViewBindings.findChildViewById(rootView, id);
      if (wxAutoCashTopRl == null) {
        break missingId;
      }

      return new IncludeCashSuccessBinding((RelativeLayout) rootView, cashSuccessBottomTv, closeIv,
          continueIv, gradeSuccessMoney, wxAutoCashTopRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
