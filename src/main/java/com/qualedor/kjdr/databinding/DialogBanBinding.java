/*
 * Wraps the root of a layout that has no views looked up by id, so bind only checks and casts the
 * root. inflate creates that root from dialog_ban and optionally adds it to a parent.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedor.kjdr.R;

/**
 * Binding for dialog_ban, the notice that the account is blocked.
 */
public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogBanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard; a null root would otherwise pass the cast and
    // leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException here.
    return new DialogBanBinding((LinearLayout) rootView);
  }
}
