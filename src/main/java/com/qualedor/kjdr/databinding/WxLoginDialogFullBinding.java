/*
 * Wraps the inflated full-screen WeChat login layout and holds direct references to its three
 * required child views. The inflate methods build the view tree from the layout resource and pass
 * it to bind. bind looks up each child by id and either returns a binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout, since bind casts it.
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
 * Binding for wx_login_dialog_full, the full-screen WeChat login page.
 */
public final class WxLoginDialogFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView ibWxLoginBtn;

  @NonNull
  public final TextView tvUserRules;

  private WxLoginDialogFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull TextView ibWxLoginBtn, @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.tvUserRules = tvUserRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the LinearLayout and the view is added by hand afterwards. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wx_login_dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first missing view. If
    // ib_wx_login_btn is absent, tv_user_rules is never looked up and the message names
    // ib_wx_login_btn by its full resource name.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ib_wx_login_btn;
      TextView ibWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_rules;
      TextView tvUserRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRules == null) {
        break missingId;
      }

      return new WxLoginDialogFullBinding((LinearLayout) rootView, checkBox, ibWxLoginBtn,
          tvUserRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
