/*
 * Holds typed handles to the views of the order-details layout and the factory methods that create
 * or attach it. The short inflate and bind overloads fetch DataBindingUtil's default component and
 * forward to the component-taking overloads. Those overloads call ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_order_details_sdk, and the object that comes back fills these
 * final fields through the constructor. The tabno variable lives in mTabno: subclasses must
 * implement setTabno, while getTabno only reads the field.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityOrderDetailsSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final MaterialToolbar customToolbar;

  /**
   * Unlike the plain view fields, this is the binding of an included layout, so its views are
   * reached through it and the subclass registers it as a contained binding.
   */
  @NonNull
  public final ItemMenuWalletSdkBinding itemBalance;

  @NonNull
  public final ImageView ivOrderBanner;

  @NonNull
  public final DialogCongratsSdkBinding layoutCongrats;

  @NonNull
  public final WebView wvAboutOffer;

  @NonNull
  public final WebView wvTnc;

  /**
   * Backing value of the tabno variable, exposed to data binding under BR.tabno; it is null until
   * setTabno stores a value.
   */
  @Bindable
  protected Integer mTabno;

  protected ActivityOrderDetailsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClaim, MaterialToolbar customToolbar, ItemMenuWalletSdkBinding itemBalance,
      ImageView ivOrderBanner, DialogCongratsSdkBinding layoutCongrats, WebView wvAboutOffer,
      WebView wvTnc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.customToolbar = customToolbar;
    this.itemBalance = itemBalance;
    this.ivOrderBanner = ivOrderBanner;
    this.layoutCongrats = layoutCongrats;
    this.wvAboutOffer = wvAboutOffer;
    this.wvTnc = wvTnc;
  }

  /**
   * Left abstract so the subclass decides what storing a tab number does; getTabno then returns
   * the last value stored, or null.
   */
  public abstract void setTabno(@Nullable Integer tabno);

  @Nullable
  public Integer getTabno() {
    return mTabno;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, as LayoutInflater does; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that is already inflated, instead of creating new views.
   */
  public static ActivityOrderDetailsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, and both hand the layout id to
   * inflateInternal, which builds the views.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsSdkBinding>inflateInternal(inflater, R.layout.activity_order_details_sdk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ActivityOrderDetailsSdkBinding>inflateInternal(inflater, R.layout.activity_order_details_sdk, null, false, component);
  }

  @Deprecated
  public static ActivityOrderDetailsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityOrderDetailsSdkBinding)bind(component, view, R.layout.activity_order_details_sdk);
  }
}
