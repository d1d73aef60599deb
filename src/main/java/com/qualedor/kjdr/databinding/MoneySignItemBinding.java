/*
 * Wraps the views of the money_sign_item layout, whose root is a LinearLayout. inflate builds the
 * tree and passes it to bind. bind finds six children by id in a fixed order; a seventh field,
 * signItemGoldLl, is the root itself. A missing child ends the search, and bind throws an
 * exception naming the id of that child.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

public final class MoneySignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView signItemBt;

  @NonNull
  public final TextView signItemGold;

  @NonNull
  public final ImageView signItemGoldIv;

  @NonNull
  public final LinearLayout signItemGoldLl;

  /**
   * Typed as a plain View, so any widget type carrying the sign_item_line id is accepted.
   */
  @NonNull
  public final View signItemLine;

  @NonNull
  public final TextView signItemTimeTv;

  @NonNull
  public final TextView signItemTv;

  private MoneySignItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView signItemBt,
      @NonNull TextView signItemGold, @NonNull ImageView signItemGoldIv,
      @NonNull LinearLayout signItemGoldLl, @NonNull View signItemLine,
      @NonNull TextView signItemTimeTv, @NonNull TextView signItemTv) {
    this.rootView = rootView;
    this.signItemBt = signItemBt;
    this.signItemGold = signItemGold;
    this.signItemGoldIv = signItemGoldIv;
    this.signItemGoldLl = signItemGoldLl;
    this.signItemLine = signItemLine;
    this.signItemTimeTv = signItemTimeTv;
    this.signItemTv = signItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneySignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneySignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.money_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneySignItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.sign_item_bt;
      ImageView signItemBt = ViewBindings.findChildViewById(rootView, id);
      if (signItemBt == null) {
        break missingId;
      }

      id = R.id.sign_item_gold;
      TextView signItemGold = ViewBindings.findChildViewById(rootView, id);
      if (signItemGold == null) {
        break missingId;
      }

      id = R.id.sign_item_gold_iv;
      ImageView signItemGoldIv = ViewBindings.findChildViewById(rootView, id);
      if (signItemGoldIv == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so this step cannot break out, and id still
      // holds the previous value.
      LinearLayout signItemGoldLl = (LinearLayout) rootView;

      id = R.id.sign_item_line;
      View signItemLine = ViewBindings.findChildViewById(rootView, id);
      if (signItemLine == null) {
        break missingId;
      }

      id = R.id.sign_item_time_tv;
      TextView signItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemTimeTv == null) {
        break missingId;
      }

      id = R.id.sign_item_tv;
      TextView signItemTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemTv == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as signItemGoldLl. Both casts need a
      // LinearLayout root.
      return new MoneySignItemBinding((LinearLayout) rootView, signItemBt, signItemGold, signItemGoldIv,
          signItemGoldLl, signItemLine, signItemTimeTv, signItemTv);
    }
    // For example, a missing sign_item_tv produces a message ending in that entry's
    // package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
