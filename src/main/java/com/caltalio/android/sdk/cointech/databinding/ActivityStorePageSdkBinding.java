package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class ActivityStorePageSdkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardInAppDialog;

  @NonNull
  public final RelativeLayout floatingView;

  @NonNull
  public final RelativeLayout layoutInAppDialog;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  protected ActivityStorePageSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardInAppDialog, RelativeLayout floatingView, RelativeLayout layoutInAppDialog, LinearLayout section1, LinearLayout section2, LinearLayout section3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInAppDialog = cardInAppDialog;
    this.floatingView = floatingView;
    this.layoutInAppDialog = layoutInAppDialog;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
  }

  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorePageSdkBinding>inflateInternal(inflater, R.layout.activity_store_page_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorePageSdkBinding>inflateInternal(inflater, R.layout.activity_store_page_sdk, null, false, component);
  }

  public static ActivityStorePageSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorePageSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStorePageSdkBinding)bind(component, view, R.layout.activity_store_page_sdk);
  }
}
