package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.android.sdk.cointech.R;
import com.caltalio.android.sdk.cointech.features.ui.customviews.TextViewEx;

public abstract class ItemBannerSdkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvMain;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LottieAnimationView ivHand;

  @NonNull
  public final VideoView ivVideoContent;

  @NonNull
  public final TextViewEx tvTaskSubTitle;

  @NonNull
  public final TextViewEx tvTaskTitle;

  @Bindable
  protected java.lang.Boolean mIsloading;

  @Bindable
  protected java.lang.Boolean mShowHandCTA;

  protected ItemBannerSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cvMain, ImageView ivBanner, LottieAnimationView ivHand, VideoView ivVideoContent, TextViewEx tvTaskSubTitle, TextViewEx tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivBanner = ivBanner;
    this.ivHand = ivHand;
    this.ivVideoContent = ivVideoContent;
    this.tvTaskSubTitle = tvTaskSubTitle;
    this.tvTaskTitle = tvTaskTitle;
  }

  public abstract void setIsloading(@Nullable java.lang.Boolean isloading);

  @Nullable
  public java.lang.Boolean getIsloading() {
    return mIsloading;
  }

  public abstract void setShowHandCTA(@Nullable java.lang.Boolean showHandCTA);

  @Nullable
  public java.lang.Boolean getShowHandCTA() {
    return mShowHandCTA;
  }

  @NonNull
  public static ItemBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerSdkBinding>inflateInternal(inflater, R.layout.item_banner_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerSdkBinding>inflateInternal(inflater, R.layout.item_banner_sdk, null, false, component);
  }

  public static ItemBannerSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerSdkBinding)bind(component, view, R.layout.item_banner_sdk);
  }
}
