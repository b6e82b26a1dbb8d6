/*
 * Abstract data-binding base for the item_coin_channel_sdk layout. It exposes four view references
 * and two nullable Boolean variables, isloading and showHandCTA. The subclass combines these two
 * variables to decide whether ivHand is shown. The static inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout id and cast the result.
 * ItemCoinChannelSdkBindingImpl implements the abstract setters and fills the view fields through
 * the protected constructor.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.android.sdk.cointech.R;

public abstract class ItemCoinChannelSdkBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivHand;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCropSubTitle;

  @NonNull
  public final TextView tvCropTitle;

  /**
   * Nullable Boolean; the subclass unboxes it with safeUnbox, so null counts as false.
   */
  @Bindable
  protected Boolean mIsloading;

  /**
   * Used by the subclass only while isloading is not true.
   */
  @Bindable
  protected Boolean mShowHandCTA;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array. It
   * passes 0 for _localFieldCount.
   */
  protected ItemCoinChannelSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivHand, ImageView ivIcon, TextView tvCropSubTitle, TextView tvCropTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHand = ivHand;
    this.ivIcon = ivIcon;
    this.tvCropSubTitle = tvCropSubTitle;
    this.tvCropTitle = tvCropTitle;
  }

  /**
   * Abstract so that the subclass can mark a dirty bit and schedule a rebind along with storing
   * the value.
   */
  public abstract void setIsloading(@Nullable Boolean isloading);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public Boolean getIsloading() {
    return mIsloading;
  }

  public abstract void setShowHandCTA(@Nullable Boolean showHandCTA);

  @Nullable
  public Boolean getShowHandCTA() {
    return mShowHandCTA;
  }

  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCoinChannelSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coin_channel_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemCoinChannelSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCoinChannelSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coin_channel_sdk, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_coin_channel_sdk.
   */
  public static ItemCoinChannelSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ItemCoinChannelSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ItemCoinChannelSdkBinding.
    return (ItemCoinChannelSdkBinding)bind(component, view, R.layout.item_coin_channel_sdk);
  }
}
