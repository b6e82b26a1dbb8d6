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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class DialogYoutubePreviewSdkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareWhatsapp;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final YouTubePlayerView viewVideo;

  protected DialogYoutubePreviewSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout shareWhatsapp, TextView tvComments, TextView tvLike, TextView tvTaskTitle, TextView tvViewCount, ImageView viewImage, YouTubePlayerView viewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareWhatsapp = shareWhatsapp;
    this.tvComments = tvComments;
    this.tvLike = tvLike;
    this.tvTaskTitle = tvTaskTitle;
    this.tvViewCount = tvViewCount;
    this.viewImage = viewImage;
    this.viewVideo = viewVideo;
  }

  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubePreviewSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_preview_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYoutubePreviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogYoutubePreviewSdkBinding>inflateInternal(inflater, R.layout.dialog_youtube_preview_sdk, null, false, component);
  }

  public static DialogYoutubePreviewSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYoutubePreviewSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogYoutubePreviewSdkBinding)bind(component, view, R.layout.dialog_youtube_preview_sdk);
  }
}
