/*
 * Binds a notice layout's two text views, dialog_exist and tv_notice, under a LinearLayout root.
 * inflate builds the tree from dialog_notice_content_dialog, and bind searches for dialog_exist
 * first, then tv_notice. The first absent id is reported by name in a NullPointerException; the
 * binding is built only when both are found.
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
 * Binding for dialog_notice_content_dialog, a server notice with an exit button.
 */
public final class DialogNoticeContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogExist;

  @NonNull
  public final TextView tvNotice;

  /**
   * Both arguments are TextViews, so the compiler cannot catch them being passed in swapped order;
   * bind must keep dialogExist first.
   */
  private DialogNoticeContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogExist, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.dialogExist = dialogExist;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; a true attachToParent with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.dialog_notice_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeContentDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds whichever of the two lookups came back null, and the throw below
    // reports it.
    missingId: {
      id = R.id.dialog_exist;
      TextView dialogExist = ViewBindings.findChildViewById(rootView, id);
      if (dialogExist == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogNoticeContentDialogBinding((LinearLayout) rootView, dialogExist, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
