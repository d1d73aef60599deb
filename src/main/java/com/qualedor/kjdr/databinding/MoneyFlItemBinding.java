/*
 * Wraps the views of the money_fl_item layout, a RelativeLayout root with five children, including
 * a Lottie animation view. inflate builds the tree and hands it to bind, which searches for each
 * child id in a fixed order. The first child that is not found ends the search, and bind throws a
 * NullPointerException that names that id. The binding is created only when all five children are
 * found.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualedor.kjdr.R;

public final class MoneyFlItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flItemTimeTv;

  @NonNull
  public final LottieAnimationView moneyFlItemIcon;

  @NonNull
  public final LinearLayout moneyFlItemLl;

  @NonNull
  public final ImageView moneyFlItemReceive;

  @NonNull
  public final TextView moneyFlItemTv;

  private MoneyFlItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView flItemTimeTv,
      @NonNull LottieAnimationView moneyFlItemIcon, @NonNull LinearLayout moneyFlItemLl,
      @NonNull ImageView moneyFlItemReceive, @NonNull TextView moneyFlItemTv) {
    this.rootView = rootView;
    this.flItemTimeTv = flItemTimeTv;
    this.moneyFlItemIcon = moneyFlItemIcon;
    this.moneyFlItemLl = moneyFlItemLl;
    this.moneyFlItemReceive = moneyFlItemReceive;
    this.moneyFlItemTv = moneyFlItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root itself is returned. When attachToParent is
    // true, the root is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.money_fl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFlItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the name of the missing
    // view to the throw below.
    missingId: {
      id = R.id.fl_item_time_tv;
      TextView flItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (flItemTimeTv == null) {
        break missingId;
      }

      id = R.id.money_fl_item_icon;
      LottieAnimationView moneyFlItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemIcon == null) {
        break missingId;
      }

      id = R.id.money_fl_item_ll;
      LinearLayout moneyFlItemLl = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemLl == null) {
        break missingId;
      }

      id = R.id.money_fl_item_receive;
      ImageView moneyFlItemReceive = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemReceive == null) {
        break missingId;
      }

      id = R.id.money_fl_item_tv;
      TextView moneyFlItemTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyFlItemTv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout.
      return new MoneyFlItemBinding((RelativeLayout) rootView, flItemTimeTv, moneyFlItemIcon,
          moneyFlItemLl, moneyFlItemReceive, moneyFlItemTv);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
