/*
 * Wraps the views of the layout_x5_webview_activity layout in typed fields. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up nine child views by id and
 * stores them, together with the RelativeLayout root, through the private constructor. Every
 * listed id must be present and the root must be a RelativeLayout. The first id that is missing
 * stops the lookup and is reported by its resource name.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedor.kjdr.R;

public final class LayoutX5WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleToot;

  @NonNull
  public final FrameLayout webViewParent;

  @NonNull
  public final ImageView webviewBack;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutX5WebviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backList, @NonNull ImageView btnBack, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull RelativeLayout titleBar, @NonNull LinearLayout titleToot,
      @NonNull FrameLayout webViewParent, @NonNull ImageView webviewBack) {
    this.rootView = rootView;
    this.back = back;
    this.backList = backList;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.title = title;
    this.titleBar = titleBar;
    this.titleToot = titleToot;
    this.webViewParent = webViewParent;
    this.webviewBack = webviewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutX5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutX5WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so root is the inflated layout
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(com.qualedor.kjdr.R.layout.layout_x5_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutX5WebviewActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Each step writes its id before searching. If btn_back is absent, for example, the break
    // leaves id at R.id.btn_back and the exception below names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.back_list;
      ImageView backList = ViewBindings.findChildViewById(rootView, id);
      if (backList == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the other ids, so the layout must
      // contain a view carrying that exact id.
      id = com.vivo.mobad.R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.titleToot;
      LinearLayout titleToot = ViewBindings.findChildViewById(rootView, id);
      if (titleToot == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.webViewParent;
      FrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
      if (webViewParent == null) {
        break missingId;
      }

      id = com.qualedor.kjdr.R.id.webview_back;
      ImageView webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutX5WebviewActivityBinding((RelativeLayout) rootView, back, backList, btnBack,
          progressBar, title, titleBar, titleToot, webViewParent, webviewBack);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
