/*
 * Binds a title bar whose RelativeLayout root has one required child, an ImageView with id
 * back_iv. It offers only bind, so the caller must already hold the root view. bind fails with a
 * NullPointerException naming back_iv when that child is absent.
 */
package com.qualedor.kjdr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

/**
 * Binding for include_activity_title_back, a title bar with a back arrow.
 */
public final class IncludeActivityTitleBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  private IncludeActivityTitleBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityTitleBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      return new IncludeActivityTitleBackBinding((RelativeLayout) rootView, backIv);
    }
    // Reached only when the lookup above found nothing; the resource name of back_iv makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
