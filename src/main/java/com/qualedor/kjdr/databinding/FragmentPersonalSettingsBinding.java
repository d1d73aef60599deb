/*
 * Wraps the fragment_personal_settings layout so callers get typed references to its views instead
 * of looking each one up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a root that is already inflated. It resolves every
 * required child in a fixed order and passes them to the private constructor, which assigns each
 * reference once. getRoot returns the same RelativeLayout that bind received. A layout missing any
 * expected id fails at bind time with a NullPointerException naming the first missing id.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

/**
 * Every public field is final and non-null once an instance exists, because bind returns an
 * instance only after every lookup has succeeded.
 */
public final class FragmentPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final FrameLayout btnPersonalKefu;

  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final FrameLayout itemAboutUs;

  @NonNull
  public final FrameLayout itemCustomerRules;

  @NonNull
  public final FrameLayout itemCustomerService;

  @NonNull
  public final FrameLayout itemUnregisterAccount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout personalized;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  /**
   * Holds a nested binding for an included title bar layout rather than a plain view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout before it is stored here.
   */
  private FragmentPersonalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull FrameLayout btnPersonalKefu,
      @NonNull ImageView checkboxIcon2, @NonNull ImageView imgUserAvatar,
      @NonNull FrameLayout itemAboutUs, @NonNull FrameLayout itemCustomerRules,
      @NonNull FrameLayout itemCustomerService, @NonNull FrameLayout itemUnregisterAccount,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout personalized,
      @NonNull RelativeLayout rlUserAvatar,
      @NonNull IncludeActivityTitleBackBinding settingBackInclude, @NonNull TextView tvLogout,
      @NonNull TextView txtUserId, @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.btnPersonalKefu = btnPersonalKefu;
    this.checkboxIcon2 = checkboxIcon2;
    this.imgUserAvatar = imgUserAvatar;
    this.itemAboutUs = itemAboutUs;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.layoutContent = layoutContent;
    this.personalized = personalized;
    this.rlUserAvatar = rlUserAvatar;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. Attaching is done separately below, so root is still the layout's own root
    // when bind gets it. attachToParent true needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on a break id still names the view that was
      // not found. For example, if only tv_logout is absent, every earlier lookup succeeds and id
      // is R.id.tv_logout when control leaves the block.
      id = R.id.avatar_rl;
      // findChildViewById searches the children of rootView, so these ids must belong to
      // descendants, not to the root itself.
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.btn_personal_kefu;
      FrameLayout btnPersonalKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalKefu == null) {
        break missingId;
      }

      id = R.id.checkbox_icon2;
      ImageView checkboxIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon2 == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      FrameLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_customer_rules;
      FrameLayout itemCustomerRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerRules == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      FrameLayout itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_unregister_account;
      FrameLayout itemUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.personalized;
      FrameLayout personalized = ViewBindings.findChildViewById(rootView, id);
      if (personalized == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // The included title bar is found as a plain View and then wrapped by
      // IncludeActivityTitleBackBinding.bind, which resolves that layout's own children.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout's root to
      // be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentPersonalSettingsBinding((RelativeLayout) rootView, avatarRl,
          btnPersonalKefu, checkboxIcon2, imgUserAvatar, itemAboutUs, itemCustomerRules,
          itemCustomerService, itemUnregisterAccount, layoutContent, personalized, rlUserAvatar,
          binding_settingBackInclude, tvLogout, txtUserId, txtUserNickName);
    }
    // Only reached through a break, so id is the first missing id in lookup order; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
