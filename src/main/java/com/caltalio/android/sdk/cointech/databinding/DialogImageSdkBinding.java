/*
 * Holds typed references to the two images of the dialog_image_sdk layout, a banner and a close
 * icon. The static bind and inflate methods pass that layout id to ViewDataBinding helpers and
 * return the created binding cast to this type. Overloads without a component delegate to the ones
 * with one, supplying DataBindingUtil's default.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class DialogImageSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  /**
   * The concrete subclass passes both images by position, so this parameter order must match its
   * call.
   */
  protected DialogImageSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
  }

  /**
   * Wraps a view already inflated from dialog_image_sdk; nothing is inflated.
   */
  public static DialogImageSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageSdkBinding)bind(component, view, R.layout.dialog_image_sdk);
  }

  @Deprecated
  @NonNull
  public static DialogImageSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return (DialogImageSdkBinding)inflateInternal(inflater, R.layout.dialog_image_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root.
    return (DialogImageSdkBinding)inflateInternal(inflater, R.layout.dialog_image_sdk, null, false, component);
  }
}
