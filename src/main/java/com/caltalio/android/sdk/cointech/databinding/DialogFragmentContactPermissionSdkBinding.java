/*
 * Holds typed references to the two controls of the dialog_fragment_contact_permission_sdk layout,
 * a grant button and a not-now text. The static bind and inflate methods pass that layout id to
 * ViewDataBinding helpers and return the created binding cast to this type. Each overload without
 * a component delegates to the matching one that takes a component, passing DataBindingUtil's
 * default.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class DialogFragmentContactPermissionSdkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGrantPermission;

  @NonNull
  public final TextView tvNotNow;

  /**
   * The subclass supplies both views by position, so the parameter order here must match its call.
   */
  protected DialogFragmentContactPermissionSdkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGrantPermission, TextView tvNotNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrantPermission = btnGrantPermission;
    this.tvNotNow = tvNotNow;
  }

  /**
   * Expects a view already inflated from this layout and only wraps it.
   */
  public static DialogFragmentContactPermissionSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentContactPermissionSdkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentContactPermissionSdkBinding)bind(component, view, R.layout.dialog_fragment_contact_permission_sdk);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return (DialogFragmentContactPermissionSdkBinding)inflateInternal(inflater, R.layout.dialog_fragment_contact_permission_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentContactPermissionSdkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller is responsible for placing the returned root.
    return (DialogFragmentContactPermissionSdkBinding)inflateInternal(inflater, R.layout.dialog_fragment_contact_permission_sdk, null, false, component);
  }
}
