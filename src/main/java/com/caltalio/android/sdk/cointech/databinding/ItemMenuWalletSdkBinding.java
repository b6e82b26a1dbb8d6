package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemMenuWalletSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnWallet;

  protected ItemMenuWalletSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWallet = btnWallet;
  }

  @NonNull
  public static ItemMenuWalletSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuWalletSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuWalletSdkBinding>inflateInternal(inflater, R.layout.item_menu_wallet_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuWalletSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuWalletSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuWalletSdkBinding>inflateInternal(inflater, R.layout.item_menu_wallet_sdk, null, false, component);
  }

  public static ItemMenuWalletSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuWalletSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuWalletSdkBinding)bind(component, view, R.layout.item_menu_wallet_sdk);
  }
}
