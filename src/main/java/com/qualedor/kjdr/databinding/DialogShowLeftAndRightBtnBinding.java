/*
 * Holds the views of an inflated two-button dialog layout: the LinearLayout root plus two button
 * texts, two other texts and an icon, all as final fields. Both inflate overloads end in bind,
 * which can also be called on a root that already exists. bind looks the five children up by id in
 * a fixed order and builds the instance only when every one is found. The first child that cannot
 * be found stops the lookup and is reported in a NullPointerException, so a layout that drops or
 * renames one of these ids fails as soon as it is bound.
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

/**
 * Binding for dialog_show_left_and_right_btn, a message dialog with two buttons.
 */
public final class DialogShowLeftAndRightBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  private DialogShowLeftAndRightBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView contentText,
      @NonNull TextView desc, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentText = contentText;
    this.desc = desc;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so inflate returns the layout's
    // own root instead of the parent while the parent still supplies layout params. Attaching is
    // done by hand below, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_left_and_right_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLeftAndRightBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new DialogShowLeftAndRightBtnBinding((LinearLayout) rootView, btnLeft, btnRight,
          contentText, desc, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
