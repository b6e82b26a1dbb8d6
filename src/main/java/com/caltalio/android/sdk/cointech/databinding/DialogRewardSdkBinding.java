package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogRewardSdkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameCard;

  @NonNull
  public final LinearLayout rewardWinLayout;

  @NonNull
  public final TextView textCta;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvWonText;

  protected DialogRewardSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout backgroundLayout, MaterialButton btnCta, LottieAnimationView confetti, ImageView ivClose, ImageView ivGameCard, LinearLayout rewardWinLayout, TextView textCta, TextView tvGameTitle, TextView tvWonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.btnCta = btnCta;
    this.confetti = confetti;
    this.ivClose = ivClose;
    this.ivGameCard = ivGameCard;
    this.rewardWinLayout = rewardWinLayout;
    this.textCta = textCta;
    this.tvGameTitle = tvGameTitle;
    this.tvWonText = tvWonText;
  }

  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardSdkBinding>inflateInternal(inflater, R.layout.dialog_reward_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardSdkBinding>inflateInternal(inflater, R.layout.dialog_reward_sdk, null, false, component);
  }

  public static DialogRewardSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRewardSdkBinding)bind(component, view, R.layout.dialog_reward_sdk);
  }
}
