/*
 * Abstract data-binding base for the item_claimed_offers_sdk layout. It exposes seven view
 * references and declares no bindable variables, so callers only read the views and fill them in
 * code. The static inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * bind with this layout id and cast the result. The concrete subclass,
 * ItemClaimedOffersSdkBindingImpl, fills the fields through the protected constructor.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemClaimedOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView ivClaimed;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvClaimedOn;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * The argument order is the one ItemClaimedOffersSdkBindingImpl follows when it casts entries
   * from its bindings array. It differs from the order of the ids in the layout.
   */
  protected ItemClaimedOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMain, MaterialCardView cvMain, AppCompatImageView ivClaimed,
      ImageView ivStatusIcon, LinearLayout llStatus, AppCompatTextView tvClaimedOn,
      TextView tvStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.cvMain = cvMain;
    this.ivClaimed = ivClaimed;
    this.ivStatusIcon = ivStatusIcon;
    this.llStatus = llStatus;
    this.tvClaimedOn = tvClaimedOn;
    this.tvStatusTitle = tvStatusTitle;
  }

  @NonNull
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding class generated for
    // item_claimed_offers_sdk.
    return (ItemClaimedOffersSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_claimed_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemClaimedOffersSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemClaimedOffersSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_claimed_offers_sdk, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_claimed_offers_sdk instead of inflating again.
   */
  public static ItemClaimedOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ItemClaimedOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's protected static bind with this layout id; the cast assumes
    // the returned binding is for this layout.
    return (ItemClaimedOffersSdkBinding)bind(component, view, R.layout.item_claimed_offers_sdk);
  }
}
