/*
 * Binds the privacy consent dialog's cancel text, description text and confirm text under a
 * LinearLayout root. inflate creates the tree from dialog_open_info_protected_layout and bind
 * looks up dialog_cancel, dialog_description_9 and dialog_ok in that order. The binding is built
 * only when all three exist; otherwise a NullPointerException names the first missing id.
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
 * Binding for dialog_open_info_protected_layout, the privacy consent dialog.
 */
public final class DialogOpenInfoProtectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogDescription9;

  @NonNull
  public final TextView dialogOk;

  /**
   * Three TextViews in a row: passing them in another order than bind does would compile and
   * silently bind the wrong views.
   */
  private DialogOpenInfoProtectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogDescription9,
      @NonNull TextView dialogOk) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogDescription9 = dialogDescription9;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; attaching is done next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_open_info_protected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenInfoProtectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The resource name dialog_description_9 differs from the field name only by the underscore;
      // the lookup goes by resource id, so only the id has to match the layout.
      id = R.id.dialog_description_9;
      TextView dialogDescription9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription9 == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DialogOpenInfoProtectedLayoutBinding((LinearLayout) rootView, dialogCancel,
          dialogDescription9, dialogOk);
    }
    // Example: if dialog_ok is missing, the two earlier lookups have passed and id holds
    // R.id.dialog_ok, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
