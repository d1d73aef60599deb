/*
 * Binds a LinearLayout root and its single text view, found under the id hb_balance_bottom.
 * inflate creates the tree from dialog_no_net, and bind throws a NullPointerException naming that
 * id when it is absent.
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
 * Binding for dialog_no_net, the no-network notice with a retry button.
 */
public final class DialogNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its id, hb_balance_bottom, which dialog_base_center_hb also uses; each bind
   * searches only under its own root.
   */
  @NonNull
  public final TextView hbBalanceBottom;

  private DialogNoNetBinding(@NonNull LinearLayout rootView, @NonNull TextView hbBalanceBottom) {
    this.rootView = rootView;
    this.hbBalanceBottom = hbBalanceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetBinding bind(@NonNull View rootView) {
    // With a single lookup, the id reported on failure can only be hb_balance_bottom.
    int id;
    missingId: {
      id = R.id.hb_balance_bottom;
      TextView hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      return new DialogNoNetBinding((LinearLayout) rootView, hbBalanceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
