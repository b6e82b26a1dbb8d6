package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogAudioPlaybackSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @Bindable
  protected java.lang.String mTitle;

  protected DialogAudioPlaybackSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCall, MaterialButton btnShare, ImageView ivIcon, ImageView ivPlayPause, LinearLayout llSubtitle, SeekBar sbAudio, TextView tvProgressTime, TextView tvSubTitle, TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnShare = btnShare;
    this.ivIcon = ivIcon;
    this.ivPlayPause = ivPlayPause;
    this.llSubtitle = llSubtitle;
    this.sbAudio = sbAudio;
    this.tvProgressTime = tvProgressTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioPlaybackSdkBinding>inflateInternal(inflater, R.layout.dialog_audio_playback_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAudioPlaybackSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioPlaybackSdkBinding>inflateInternal(inflater, R.layout.dialog_audio_playback_sdk, null, false, component);
  }

  public static DialogAudioPlaybackSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioPlaybackSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAudioPlaybackSdkBinding)bind(component, view, R.layout.dialog_audio_playback_sdk);
  }
}
