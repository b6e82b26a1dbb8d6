/*
 * Gives typed access to the two views of the scrolling-item layout, an ImageView and a VideoView,
 * and creates or attaches a ViewDataBinding for that layout. The inflate overloads that take no
 * component fetch DataBindingUtil's default component and pass it on. The overloads that take a
 * component call ViewDataBinding.inflateInternal with R.layout.item_scrolling_item_sdk. bind
 * follows the same pattern for a view that already exists, and the concrete subclass supplies the
 * views through the protected constructor.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class ItemScrollingItemSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final VideoView ivVideoContent;

  /**
   * Subclasses pass the views they found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemScrollingItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, VideoView ivVideoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivVideoContent = ivVideoContent;
  }

  @NonNull
  public static ItemScrollingItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScrollingItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScrollingItemSdkBinding>inflateInternal(inflater, R.layout.item_scrolling_item_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScrollingItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScrollingItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree that is attached to no ViewGroup.
    return ViewDataBinding.<ItemScrollingItemSdkBinding>inflateInternal(inflater, R.layout.item_scrolling_item_sdk, null, false, component);
  }

  public static ItemScrollingItemSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrollingItemSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is then
    // cast to this type.
    return (ItemScrollingItemSdkBinding)bind(component, view, R.layout.item_scrolling_item_sdk);
  }
}
