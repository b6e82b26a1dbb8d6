/*
 * Abstract data-binding base for the item_best_offers_sdk layout. It exposes four view references
 * and one Offer variable, and it supplies static inflate and bind factories. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with this layout id and cast the result. The
 * concrete subclass, ItemBestOffersSdkBindingImpl, fills the view fields through the protected
 * constructor and implements setOfferItem, which stores into mOfferItem for getOfferItem to read
 * back.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemBestOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRewardCta;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView ivClaim;

  /**
   * Stays null until a subclass setter assigns it; getOfferItem returns whatever was last set,
   * including null.
   */
  @Bindable
  protected Offer mOfferItem;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  protected ItemBestOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRewardCta, ConstraintLayout containerMain, MaterialCardView cvMain,
      AppCompatImageView ivClaim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewardCta = btnRewardCta;
    this.containerMain = containerMain;
    this.cvMain = cvMain;
    this.ivClaim = ivClaim;
  }

  public abstract void setOfferItem(@Nullable Offer offerItem);

  @Nullable
  public Offer getOfferItem() {
    return mOfferItem;
  }

  @NonNull
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding class generated for
    // item_best_offers_sdk.
    return (ItemBestOffersSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_best_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemBestOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no parent layout
    // parameters.
    return (ItemBestOffersSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_best_offers_sdk, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_best_offers_sdk, for example a recycled list
   * item, instead of inflating again.
   */
  public static ItemBestOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ItemBestOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBestOffersSdkBinding)bind(component, view, R.layout.item_best_offers_sdk);
  }
}
