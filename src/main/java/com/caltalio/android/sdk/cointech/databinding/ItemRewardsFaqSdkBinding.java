package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

public abstract class ItemRewardsFaqSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvAnswers;

  @NonNull
  public final TextView tvHeader;

  protected ItemRewardsFaqSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout layoutAnswers, LinearLayout layoutHeader, TextView tvAnswers, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutAnswers = layoutAnswers;
    this.layoutHeader = layoutHeader;
    this.tvAnswers = tvAnswers;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.item_rewards_faq_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.item_rewards_faq_sdk, null, false, component);
  }

  public static ItemRewardsFaqSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardsFaqSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardsFaqSdkBinding)bind(component, view, R.layout.item_rewards_faq_sdk);
  }
}
