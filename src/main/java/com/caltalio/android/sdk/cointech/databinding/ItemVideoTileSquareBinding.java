/*
 * Gives typed access to the six views of the square video-tile layout: a banner image, a video
 * view and four TextViewEx labels for the top and bottom titles, the subtitle and the view count.
 * Its fields and constructor order match the horizontal tile binding, but every factory uses
 * R.layout.item_video_tile_square. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. No bindable
 * variables are declared.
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
import com.caltalio.android.sdk.cointech.features.ui.customviews.TextViewEx;

public abstract class ItemVideoTileSquareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final VideoView ivVideoContent;

  @NonNull
  public final TextViewEx tvTaskSubTitle;

  @NonNull
  public final TextViewEx tvTaskTitleBottom;

  @NonNull
  public final TextViewEx tvTaskTitleTop;

  @NonNull
  public final TextViewEx tvViewCount;

  /**
   * Subclasses must pass views in this order; swapping any two TextViewEx arguments would still
   * compile but would point the fields at the wrong labels.
   */
  protected ItemVideoTileSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, VideoView ivVideoContent, TextViewEx tvTaskSubTitle,
      TextViewEx tvTaskTitleBottom, TextViewEx tvTaskTitleTop, TextViewEx tvViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivVideoContent = ivVideoContent;
    this.tvTaskSubTitle = tvTaskSubTitle;
    this.tvTaskTitleBottom = tvTaskTitleBottom;
    this.tvTaskTitleTop = tvTaskTitleTop;
    this.tvViewCount = tvViewCount;
  }

  @NonNull
  public static ItemVideoTileSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTileSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go straight to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<ItemVideoTileSquareBinding>inflateInternal(inflater, R.layout.item_video_tile_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTileSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTileSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a tree that is attached to no ViewGroup.
    return ViewDataBinding.<ItemVideoTileSquareBinding>inflateInternal(inflater, R.layout.item_video_tile_square, null, false, component);
  }

  public static ItemVideoTileSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTileSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is then
    // cast to this class.
    return (ItemVideoTileSquareBinding)bind(component, view, R.layout.item_video_tile_square);
  }
}
