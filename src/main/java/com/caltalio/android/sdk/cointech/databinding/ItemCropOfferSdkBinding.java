/*
 * Data-binding base for the item_crop_offer_sdk layout. It exposes one ImageView, ivOfferImage,
 * and has no bindable variables. The static inflate overloads and bind factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this
 * type. The concrete subclass sets ivOfferImage through the protected constructor.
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

public abstract class ItemCropOfferSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOfferImage;

  /**
   * A subclass passes the ImageView it located in the inflated layout, along with its count of
   * observable local fields.
   */
  protected ItemCropOfferSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOfferImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfferImage = ivOfferImage;
  }

  @NonNull
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding class generated for
    // item_crop_offer_sdk.
    return (ItemCropOfferSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_crop_offer_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters.
    return (ItemCropOfferSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_crop_offer_sdk, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_crop_offer_sdk instead of inflating again.
   */
  public static ItemCropOfferSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ItemCropOfferSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCropOfferSdkBinding)bind(component, view, R.layout.item_crop_offer_sdk);
  }
}
