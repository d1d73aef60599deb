/*
 * Wraps an inflated RelativeLayout root and exposes four of its child views, three TextViews and
 * one ImageView, as non-null final fields. inflate loads the layout and passes it to bind. bind
 * looks up the four IDs in order and either constructs the binding or throws with the first
 * missing ID's resource name.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

public final class LayoutNoNetViewstupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final ImageView netErrorIcon;

  @NonNull
  public final TextView tvLoadError;

  @NonNull
  public final TextView tvTips;

  private LayoutNoNetViewstupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTry,
      @NonNull ImageView netErrorIcon, @NonNull TextView tvLoadError, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.netErrorIcon = netErrorIcon;
    this.tvLoadError = tvLoadError;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetViewstupBinding inflate(@NonNull LayoutInflater inflater) {
    // As in the three-argument form, a null parent here means no parent layout parameters are
    // applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetViewstupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_net_viewstup, parent, false);
    // Needs a non-null parent when attachToParent is true; the root is added before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetViewstupBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so breaking out of this block leaves the failing
    // ID for the message below. The checks run btn_try, net_error_icon, tv_load_error, then
    // tv_tips, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.net_error_icon;
      ImageView netErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (netErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutNoNetViewstupBinding((RelativeLayout) rootView, btnTry, netErrorIcon,
          tvLoadError, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
