package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityRewardsFaqSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  protected ActivityRewardsFaqSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContact, MaterialToolbar customToolbar, RecyclerView rvFaq, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.customToolbar = customToolbar;
    this.rvFaq = rvFaq;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_faq_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardsFaqSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsFaqSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_faq_sdk, null, false, component);
  }

  public static ActivityRewardsFaqSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsFaqSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsFaqSdkBinding)bind(component, view, R.layout.activity_rewards_faq_sdk);
  }
}
