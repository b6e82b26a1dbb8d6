package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemPendingRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final TextView tvTaggingBy;

  protected ItemPendingRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cvMain, TextView tvTaggingBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.tvTaggingBy = tvTaggingBy;
  }

  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingRewardsSdkBinding>inflateInternal(inflater, R.layout.item_pending_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPendingRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingRewardsSdkBinding>inflateInternal(inflater, R.layout.item_pending_rewards_sdk, null, false, component);
  }

  public static ItemPendingRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPendingRewardsSdkBinding)bind(component, view, R.layout.item_pending_rewards_sdk);
  }
}
