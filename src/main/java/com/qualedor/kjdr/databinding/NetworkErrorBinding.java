/*
 * Wraps the network_error layout, whose only bound view is its RelativeLayout root. inflate builds
 * the tree and passes it to bind, which casts the root and stores it in both fields without any id
 * lookup.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedor.kjdr.R;

public final class NetworkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout networkView;

  private NetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout networkView) {
    this.rootView = rootView;
    this.networkView = networkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_error, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, because no later lookup would report a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // networkView and rootView refer to the same RelativeLayout.
    RelativeLayout networkView = (RelativeLayout) rootView;

    return new NetworkErrorBinding((RelativeLayout) rootView, networkView);
  }
}
