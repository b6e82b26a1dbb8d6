package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.button.MaterialButton;

public abstract class RecyclerviewReferHistoryItemSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRemind;

  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReferralName;

  @NonNull
  public final TextView tvReferralNumber;

  @NonNull
  public final TextView tvStatus;

  protected RecyclerviewReferHistoryItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnRemind, ConstraintLayout rootBg, TextView tvDate, TextView tvMonth, TextView tvReferralName, TextView tvReferralNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemind = btnRemind;
    this.rootBg = rootBg;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvReferralName = tvReferralName;
    this.tvReferralNumber = tvReferralNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferHistoryItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_history_item_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerviewReferHistoryItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewReferHistoryItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_refer_history_item_sdk, null, false, component);
  }

  public static RecyclerviewReferHistoryItemSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewReferHistoryItemSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewReferHistoryItemSdkBinding)bind(component, view, R.layout.recyclerview_refer_history_item_sdk);
  }
}
