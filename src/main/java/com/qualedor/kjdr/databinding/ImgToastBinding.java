/*
 * Wraps the root of a toast layout without looking up any child views: the binding holds only the
 * FrameLayout root. inflate builds it from the layout, and bind accepts an existing root.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedor.kjdr.R;

/**
 * Binding for img_toast, the full-screen toast shown when a reward ad starts.
 */
public final class ImgToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ImgToastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgToastBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is on the root itself; a null root fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ImgToastBinding((FrameLayout) rootView);
  }
}
