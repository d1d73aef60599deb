/*
 * Binds the item_view_pager_find layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up nine required children, stops at the first one missing and throws a
 * NullPointerException that names it. The root RelativeLayout is stored twice: privately for
 * getRoot() and in the public rootView field. Every other field is a child found beneath the root.
 * Instances come only from bind, since the constructor is private.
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

import com.dalnora.pack.video.VideoPlayerFind;
import com.qualedor.kjdr.R;

public final class ItemViewPagerFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView nextVideo;

  @NonNull
  public final TextView redCountTv;

  @NonNull
  public final RelativeLayout redRl;

  /**
   * Holds the same RelativeLayout as root; bind passes the cast root view for both, so reading
   * either field gives one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoPlayerFind videoLayout;

  private ItemViewPagerFindBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomRl, @NonNull TextView contentTv, @NonNull ImageView nextVideo,
      @NonNull TextView redCountTv, @NonNull RelativeLayout redRl, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleContentRl, @NonNull TextView titleNum,
      @NonNull TextView tvTitle, @NonNull VideoPlayerFind videoLayout) {
    this.root = root;
    this.bottomRl = bottomRl;
    this.contentTv = contentTv;
    this.nextVideo = nextVideo;
    this.redCountTv = redCountTv;
    this.redRl = redRl;
    this.rootView = rootView;
    this.titleContentRl = titleContentRl;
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
  public static ItemViewPagerFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout params
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_pager_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerFindBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomRl;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException out of bind instead of the missing-view
      // NullPointerException.
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.nextVideo;
      ImageView nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.redCountTv;
      TextView redCountTv = ViewBindings.findChildViewById(rootView, id);
      if (redCountTv == null) {
        break missingId;
      }

      id = R.id.redRl;
      RelativeLayout redRl = ViewBindings.findChildViewById(rootView, id);
      if (redRl == null) {
        break missingId;
      }

      // Unlike in the item_view_pager binding, this cast comes after five checks, so a missing
      // bottomRl, contentTv, nextVideo, redCountTv or redRl is reported before a
      // non-RelativeLayout root fails the cast.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleContentRl;
      RelativeLayout titleContentRl = ViewBindings.findChildViewById(rootView, id);
      if (titleContentRl == null) {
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
      VideoPlayerFind videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast again for the private root field; both casts yield the object held in
      // rootView_, so root and rootView are identical.
      return new ItemViewPagerFindBinding((RelativeLayout) rootView, bottomRl, contentTv,
          nextVideo, redCountTv, redRl, rootView_, titleContentRl, titleNum, tvTitle, videoLayout);
    }
    // id still holds the value assigned just before the failed lookup; with both redRl and tvTitle
    // absent, the message names redRl because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
