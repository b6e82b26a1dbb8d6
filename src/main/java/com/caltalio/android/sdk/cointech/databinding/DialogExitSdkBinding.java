/*
 * Holds typed references to the views of the dialog_exit_sdk layout: two buttons, a control row,
 * an image and a title. The static bind and inflate methods pass that layout id to ViewDataBinding
 * helpers, which create the concrete binding and return it cast to this type. Overloads without a
 * component use DataBindingUtil's default component, and the rest take one from the caller.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class DialogExitSdkBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView textTitle;

  /**
   * The views are matched to fields by position, so the subclass must pass them in exactly this
   * order.
   */
  protected DialogExitSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, LinearLayout controls, ImageView dialogImage, Button exitBtn,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.controls = controls;
    this.dialogImage = dialogImage;
    this.exitBtn = exitBtn;
    this.textTitle = textTitle;
  }

  /**
   * Expects a view already inflated from dialog_exit_sdk and wraps it without inflating anything.
   */
  public static DialogExitSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitSdkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogExitSdkBinding)bind(component, view, R.layout.dialog_exit_sdk);
  }

  @Deprecated
  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogExitSdkBinding)inflateInternal(inflater, R.layout.dialog_exit_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return (DialogExitSdkBinding)inflateInternal(inflater, R.layout.dialog_exit_sdk, null, false, component);
  }
}
