package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class AvailableKrisheCoinsSdkBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoins;

  @Bindable
  protected java.lang.String mAmount;

  protected AvailableKrisheCoinsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoins = tvCoins;
  }

  public abstract void setAmount(@Nullable java.lang.String amount);

  @Nullable
  public java.lang.String getAmount() {
    return mAmount;
  }

  @NonNull
  public static AvailableKrisheCoinsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvailableKrisheCoinsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvailableKrisheCoinsSdkBinding>inflateInternal(inflater, R.layout.available_krishe_coins_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableKrisheCoinsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvailableKrisheCoinsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AvailableKrisheCoinsSdkBinding>inflateInternal(inflater, R.layout.available_krishe_coins_sdk, null, false, component);
  }

  public static AvailableKrisheCoinsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableKrisheCoinsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvailableKrisheCoinsSdkBinding)bind(component, view, R.layout.available_krishe_coins_sdk);
  }
}
