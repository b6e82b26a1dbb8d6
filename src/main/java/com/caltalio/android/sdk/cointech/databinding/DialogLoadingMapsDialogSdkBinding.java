package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class DialogLoadingMapsDialogSdkBinding extends ViewDataBinding {
  protected DialogLoadingMapsDialogSdkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoadingMapsDialogSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingMapsDialogSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingMapsDialogSdkBinding>inflateInternal(inflater, R.layout.dialog_loading_maps_dialog_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingMapsDialogSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingMapsDialogSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingMapsDialogSdkBinding>inflateInternal(inflater, R.layout.dialog_loading_maps_dialog_sdk, null, false, component);
  }

  public static DialogLoadingMapsDialogSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingMapsDialogSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingMapsDialogSdkBinding)bind(component, view, R.layout.dialog_loading_maps_dialog_sdk);
  }
}
