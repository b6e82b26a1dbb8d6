/*
 * Holds typed references to the views of the activity_rewards_sdk layout, including a nested
 * AvailableKrisheCoinsSdkBinding for the included layout, and one bindable Integer, tabno. The
 * concrete subclass reads tabno to color the two tab labels and to choose the tab backgrounds;
 * this class only declares the setter and returns the last stored value. The static inflate and
 * bind methods create a binding for that layout or attach one to it, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityRewardsSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final ConstraintLayout clClaimedOffersContainer;

  @NonNull
  public final ConstraintLayout clOffersContainer;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final Guideline glCenter;

  /**
   * Binding of the included layout, not a View; its own views are reached through it, and it is
   * invalidated and rebound together with this binding.
   */
  @NonNull
  public final AvailableKrisheCoinsSdkBinding includeAvailableKrisheCoin;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TextView tvCrops;

  @NonNull
  public final TextView tvLenden;

  @NonNull
  public final ViewPager2 vpRewards;

  /**
   * Tab index read by the subclass: 0 or null selects the clOffersContainer tab, 1 selects the
   * clClaimedOffersContainer tab, and any other value selects neither.
   */
  @Bindable
  protected Integer mTabno;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for the included
   * binding.
   */
  protected ActivityRewardsSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFaq, MaterialButton btnHistory, ConstraintLayout clClaimedOffersContainer,
      ConstraintLayout clOffersContainer, MaterialToolbar customToolbar, Guideline glCenter,
      AvailableKrisheCoinsSdkBinding includeAvailableKrisheCoin, ConstraintLayout tabContainer,
      TextView tvCrops, TextView tvLenden, ViewPager2 vpRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.clClaimedOffersContainer = clClaimedOffersContainer;
    this.clOffersContainer = clOffersContainer;
    this.customToolbar = customToolbar;
    this.glCenter = glCenter;
    this.includeAvailableKrisheCoin = includeAvailableKrisheCoin;
    this.tabContainer = tabContainer;
    this.tvCrops = tvCrops;
    this.tvLenden = tvLenden;
    this.vpRewards = vpRewards;
  }

  /**
   * The subclass implements this by storing the value, marking it dirty and scheduling a rebind.
   */
  public abstract void setTabno(@Nullable Integer tabno);

  @Nullable
  public Integer getTabno() {
    return mTabno;
  }

  @NonNull
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_sdk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsSdkBinding>inflateInternal(inflater, R.layout.activity_rewards_sdk, null, false, component);
  }

  public static ActivityRewardsSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_rewards_sdk, so
    // view is expected to be that layout's root.
    return (ActivityRewardsSdkBinding)bind(component, view, R.layout.activity_rewards_sdk);
  }
}
