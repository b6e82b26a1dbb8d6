package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class DialogRationalPermissionSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  protected DialogRationalPermissionSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView permissionIcon, TextView tvExplanation, TextView tvNegative, TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionIcon = permissionIcon;
    this.tvExplanation = tvExplanation;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRationalPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_rational_permission_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRationalPermissionSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRationalPermissionSdkBinding>inflateInternal(inflater, R.layout.dialog_rational_permission_sdk, null, false, component);
  }

  public static DialogRationalPermissionSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRationalPermissionSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRationalPermissionSdkBinding)bind(component, view, R.layout.dialog_rational_permission_sdk);
  }
}
