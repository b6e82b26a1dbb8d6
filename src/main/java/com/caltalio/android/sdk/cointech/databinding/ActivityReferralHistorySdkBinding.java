package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityReferralHistorySdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final AppCompatImageView ivCoinType;

  @NonNull
  public final LinearLayout llActionUseThis;

  @NonNull
  public final InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final RecyclerView rcReferHistory;

  @NonNull
  public final TextView tvCoinReward;

  protected ActivityReferralHistorySdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar customToolbar, AppCompatImageView ivCoinType, LinearLayout llActionUseThis, InternetUnavailableLayoutSdkBinding noInternetLayoutSdk, RecyclerView rcReferHistory, TextView tvCoinReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.ivCoinType = ivCoinType;
    this.llActionUseThis = llActionUseThis;
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.rcReferHistory = rcReferHistory;
    this.tvCoinReward = tvCoinReward;
  }

  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralHistorySdkBinding>inflateInternal(inflater, R.layout.activity_referral_history_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReferralHistorySdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralHistorySdkBinding>inflateInternal(inflater, R.layout.activity_referral_history_sdk, null, false, component);
  }

  public static ActivityReferralHistorySdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferralHistorySdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReferralHistorySdkBinding)bind(component, view, R.layout.activity_referral_history_sdk);
  }
}
