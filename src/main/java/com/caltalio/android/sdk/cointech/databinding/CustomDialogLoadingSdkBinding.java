package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class CustomDialogLoadingSdkBinding extends ViewDataBinding {
  protected CustomDialogLoadingSdkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomDialogLoadingSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogLoadingSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogLoadingSdkBinding>inflateInternal(inflater, R.layout.custom_dialog_loading_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogLoadingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogLoadingSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogLoadingSdkBinding>inflateInternal(inflater, R.layout.custom_dialog_loading_sdk, null, false, component);
  }

  public static CustomDialogLoadingSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogLoadingSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDialogLoadingSdkBinding)bind(component, view, R.layout.custom_dialog_loading_sdk);
  }
}
