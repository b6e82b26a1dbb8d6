package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class InternetUnavailableLayoutSdkBinding extends ViewDataBinding {
  protected InternetUnavailableLayoutSdkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InternetUnavailableLayoutSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InternetUnavailableLayoutSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InternetUnavailableLayoutSdkBinding>inflateInternal(inflater, R.layout.internet_unavailable_layout_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static InternetUnavailableLayoutSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InternetUnavailableLayoutSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InternetUnavailableLayoutSdkBinding>inflateInternal(inflater, R.layout.internet_unavailable_layout_sdk, null, false, component);
  }

  public static InternetUnavailableLayoutSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternetUnavailableLayoutSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (InternetUnavailableLayoutSdkBinding)bind(component, view, R.layout.internet_unavailable_layout_sdk);
  }
}
