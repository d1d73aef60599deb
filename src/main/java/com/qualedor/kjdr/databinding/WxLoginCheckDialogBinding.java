/*
 * Binds a login confirmation dialog layout with a LinearLayout root, a title text and two text
 * buttons. Both inflate overloads end in bind, which looks the three children up by id in turn and
 * returns the binding only once all are found. A missing child raises a NullPointerException
 * carrying its resource name.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

/**
 * Binding for wx_login_check_dialog, which asks the user to accept the agreements before login.
 */
public final class WxLoginCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layCancel;

  @NonNull
  public final TextView layOk;

  @NonNull
  public final TextView tvTitle;

  private WxLoginCheckDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView layCancel,
      @NonNull TextView layOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layOk = layOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root, and it is then
    // added to parent by hand. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.wx_login_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view, e.g. lay_ok if only
    // lay_cancel is found.
    missingId: {
      id = R.id.lay_cancel;
      TextView layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      TextView layOk = ViewBindings.findChildViewById(rootView, id);
      if (layOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new WxLoginCheckDialogBinding((LinearLayout) rootView, layCancel, layOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
