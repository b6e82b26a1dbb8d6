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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class DialogYoutubeSdkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  protected DialogYoutubeSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static DialogYoutubeSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYoutubeSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubeSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoutubeSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYoutubeSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubeSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_sdk, null, false, component);
  }

  public static DialogYoutubeSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYoutubeSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYoutubeSdkBinding)bind(component, view, R.layout.dialog_youtube_sdk);
  }
}
