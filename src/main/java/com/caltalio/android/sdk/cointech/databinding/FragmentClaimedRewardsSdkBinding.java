package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caltalio.android.sdk.cointech.R;

public abstract class FragmentClaimedRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoOffer;

  @NonNull
  public final RecyclerView rvBestOffers;

  protected FragmentClaimedRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoOffer, RecyclerView rvBestOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoOffer = llNoOffer;
    this.rvBestOffers = rvBestOffers;
  }

  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClaimedRewardsSdkBinding>inflateInternal(inflater, R.layout.fragment_claimed_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimedRewardsSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClaimedRewardsSdkBinding>inflateInternal(inflater, R.layout.fragment_claimed_rewards_sdk, null, false, component);
  }

  public static FragmentClaimedRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimedRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClaimedRewardsSdkBinding)bind(component, view, R.layout.fragment_claimed_rewards_sdk);
  }
}
