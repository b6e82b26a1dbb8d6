package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caltalio.android.sdk.cointech.R;

public abstract class FragmentOffersSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSomeMore;

  @NonNull
  public final ImageView ivSupportHelp;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout llPendingRewards;

  @NonNull
  public final RecyclerView rvAllRewards;

  @NonNull
  public final RecyclerView rvBestOffers;

  protected FragmentOffersSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSomeMore, ImageView ivSupportHelp, LinearLayout layoutBanner, LinearLayout llPendingRewards, RecyclerView rvAllRewards, RecyclerView rvBestOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSomeMore = ivSomeMore;
    this.ivSupportHelp = ivSupportHelp;
    this.layoutBanner = layoutBanner;
    this.llPendingRewards = llPendingRewards;
    this.rvAllRewards = rvAllRewards;
    this.rvBestOffers = rvBestOffers;
  }

  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersSdkBinding>inflateInternal(inflater, R.layout.fragment_offers_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersSdkBinding>inflateInternal(inflater, R.layout.fragment_offers_sdk, null, false, component);
  }

  public static FragmentOffersSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOffersSdkBinding)bind(component, view, R.layout.fragment_offers_sdk);
  }
}
