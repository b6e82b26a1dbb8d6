package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class DialogCongratsSdkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCongratsDialog;

  protected DialogCongratsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerCongratsDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCongratsDialog = containerCongratsDialog;
  }

  @NonNull
  public static DialogCongratsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCongratsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCongratsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sdk, null, false, component);
  }

  public static DialogCongratsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCongratsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCongratsSdkBinding)bind(component, view, R.layout.dialog_congrats_sdk);
  }
}
