/*
 * Wraps an inflated RelativeLayout root and exposes a TextView, a LinearLayout, an ImageView and a
 * second TextView, all found by ID, plus the root again as networkView. inflate creates the layout
 * and defers to bind. bind checks three IDs before the root cast and one after it, then either
 * constructs the binding or throws with the first missing ID's resource name.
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

public final class LayoutNoNetWhiteViewstupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final LinearLayout layoutNetEmpty;

  @NonNull
  public final ImageView netErrorBack;

  @NonNull
  public final RelativeLayout networkView;

  @NonNull
  public final TextView tvLoadError;

  private LayoutNoNetWhiteViewstupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTry, @NonNull LinearLayout layoutNetEmpty,
      @NonNull ImageView netErrorBack, @NonNull RelativeLayout networkView,
      @NonNull TextView tvLoadError) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.layoutNetEmpty = layoutNetEmpty;
    this.netErrorBack = netErrorBack;
    this.networkView = networkView;
    this.tvLoadError = tvLoadError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetWhiteViewstupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetWhiteViewstupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_net_white_viewstup, parent, false);
    // parent must be non-null when attachToParent is true; the root is attached before bind, so it
    // remains in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetWhiteViewstupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.layout_net_empty;
      LinearLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetEmpty == null) {
        break missingId;
      }

      id = R.id.net_error_back;
      ImageView netErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (netErrorBack == null) {
        break missingId;
      }

      // The root view itself serves as the network view
      RelativeLayout networkView = (RelativeLayout) rootView;

      // By this point the root has already been cast, so a root that is not a RelativeLayout fails
      // before tv_load_error is checked. id is reassigned here, so a missing tv_load_error is
      // still reported by its own name.
      id = R.id.tv_load_error;
      TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      // networkView and rootView are the same object, so getRoot() and networkView always return
      // one view, and a change made through either one is made to both.
      return new LayoutNoNetWhiteViewstupBinding((RelativeLayout) rootView, btnTry, layoutNetEmpty,
          netErrorBack, networkView, tvLoadError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
