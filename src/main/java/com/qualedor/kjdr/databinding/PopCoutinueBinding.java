/*
 * Declares the data-binding base for the pop_coutinue layout. It exposes twelve view fields, which
 * PopCoutinueBindingImpl fills through the public constructor. The static inflate and bind methods
 * all pass R.layout.pop_coutinue to ViewDataBinding helpers. Those helpers return the binding
 * object the library registers for that layout, cast here to this type. Overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.view.DragView;
import com.qualedor.kjdr.R;

/**
 * Abstract because the dirty-flag and rebind logic lives in the subclass.
 */
public abstract class PopCoutinueBinding extends ViewDataBinding {
  @NonNull
  public final DragView cardDrag;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutPop;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textRedPac1;

  @NonNull
  public final TextView textRedPac2;

  @NonNull
  public final TextView textRedPac3;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewHongbao;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed local fields;
   * PopCoutinueBindingImpl passes 0.
   */
  public PopCoutinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragView cardDrag, ImageView iconClose, ImageView image, ConstraintLayout layoutPop,
      ImageView play, TextView textNum, TextView textRedPac1, TextView textRedPac2,
      TextView textRedPac3, TextView textTitle, View viewBottom, ImageView viewHongbao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDrag = cardDrag;
    this.iconClose = iconClose;
    this.image = image;
    this.layoutPop = layoutPop;
    this.play = play;
    this.textNum = textNum;
    this.textRedPac1 = textRedPac1;
    this.textRedPac2 = textRedPac2;
    this.textRedPac3 = textRedPac3;
    this.textTitle = textTitle;
    this.viewBottom = viewBottom;
    this.viewHongbao = viewHongbao;
  }

  @NonNull
  public static PopCoutinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding by way of the two-argument overload, which passes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCoutinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCoutinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding typed to this class.
    return ViewDataBinding.<PopCoutinueBinding>inflateInternal(inflater, R.layout.pop_coutinue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopCoutinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCoutinueBinding>inflateInternal(inflater, R.layout.pop_coutinue, null, false, component);
  }

  /**
   * The view must come from a pop_coutinue layout, because the layout id passed below selects the
   * binding type.
   */
  public static PopCoutinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCoutinueBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind; the cast relies on the layout id matching this binding
    // class.
    return (PopCoutinueBinding)bind(component, view, R.layout.pop_coutinue);
  }
}
