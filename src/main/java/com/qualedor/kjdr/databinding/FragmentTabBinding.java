/*
 * Wraps the fragment_tab layout, whose root RelativeLayout is also exposed as tvBg, alongside a
 * RecyclerView named videoList. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the videoList id if that view is absent.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tvBg;

  @NonNull
  public final RecyclerView videoList;

  private FragmentTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tvBg,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tvBg is the root view itself, so no lookup can fail for it, and tvBg and getRoot return
      // the same object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout tvBg = (RelativeLayout) rootView;

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      return new FragmentTabBinding((RelativeLayout) rootView, tvBg, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
