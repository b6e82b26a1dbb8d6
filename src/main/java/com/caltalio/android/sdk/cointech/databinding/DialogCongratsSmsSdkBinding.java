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
import com.google.android.material.button.MaterialButton;

public abstract class DialogCongratsSmsSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivClose;

  protected DialogCongratsSmsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSmsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sms_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCongratsSmsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratsSmsSdkBinding>inflateInternal(inflater, R.layout.dialog_congrats_sms_sdk, null, false, component);
  }

  public static DialogCongratsSmsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCongratsSmsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCongratsSmsSdkBinding)bind(component, view, R.layout.dialog_congrats_sms_sdk);
  }
}
