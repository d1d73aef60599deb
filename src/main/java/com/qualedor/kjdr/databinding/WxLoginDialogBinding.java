/*
 * Binds a login dialog layout: a LinearLayout root with two image views, a login text button and a
 * rules text. The binding comes from inflate, which always routes through bind, or from bind on an
 * existing root. bind finds the four children by id in order and constructs the instance only when
 * none is missing. The first missing child is reported as a NullPointerException with its resource
 * name.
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
 * Binding for wx_login_dialog, the WeChat login dialog.
 */
public final class WxLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ibWxLoginBtn;

  @NonNull
  public final TextView tvUserRules;

  private WxLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView closeIv, @NonNull TextView ibWxLoginBtn, @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeIv = closeIv;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.tvUserRules = tvUserRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root; adding it to parent is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.wx_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the absent view. For example, a
    // layout without ib_wx_login_btn reports that id after check_box and close_iv pass.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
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

      return new WxLoginDialogBinding((LinearLayout) rootView, checkBox, closeIv, ibWxLoginBtn,
          tvUserRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
