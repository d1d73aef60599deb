/*
 * Binds the item_view_pager layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up five required children beneath that root, and a NullPointerException
 * names the first one it cannot find. The result holds final references to those children and to
 * the root. The root is exposed twice: through getRoot() and through the public rootView field,
 * which are the same RelativeLayout object.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.video.VideoPlayer;
import com.qualedor.kjdr.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, because bind passes its one cast root view for both constructor
   * arguments, so no child lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoPlayer videoLayout;

  private ItemViewPagerBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleContentRl, @NonNull ImageView titleImg,
      @NonNull TextView titleNum, @NonNull TextView tvTitle, @NonNull VideoPlayer videoLayout) {
    this.root = root;
    this.rootView = rootView;
    this.titleContentRl = titleContentRl;
    this.titleImg = titleImg;
    this.titleNum = titleNum;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but a real parent, so the inflater still builds layout
    // params from parent while addView below decides attachment; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleContentRl;
      // findChildViewById searches beneath rootView, not rootView itself, and the checks run in
      // this order, so if titleImg and videoLayout are both absent the error names titleImg.
      RelativeLayout titleContentRl = ViewBindings.findChildViewById(rootView, id);
      if (titleContentRl == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.titleNum;
      TextView titleNum = ViewBindings.findChildViewById(rootView, id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      VideoPlayer videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ItemViewPagerBinding((RelativeLayout) rootView, rootView_, titleContentRl,
          titleImg, titleNum, tvTitle, videoLayout);
    }
    // Reached only through a break, with id holding the first absent child; getResourceName turns
    // it into a package:id/name string such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
