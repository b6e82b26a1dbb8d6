/*
 * Exposes the toolbar and the RecyclerView of the activity_rewards_history layout as typed fields,
 * and holds one bindable Integer, tabno. The static inflate overloads inflate that layout, and
 * bind(View) attaches to a view already inflated from it. Both paths end in ViewDataBinding
 * helpers that create the concrete binding. Callers that have no component use the overloads that
 * fill in DataBindingUtil's default component.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityRewardsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final RecyclerView rvAllRewards;

  /**
   * Current tab number, set through setTabno; the concrete subclass decides whether a change to it
   * updates any view.
   */
  @Bindable
  protected Integer mTabno;

  protected ActivityRewardsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar customToolbar, RecyclerView rvAllRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.rvAllRewards = rvAllRewards;
  }

  public abstract void setTabno(@Nullable Integer tabno);

  @Nullable
  public Integer getTabno() {
    return mTabno;
  }

  @NonNull
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal, so with attachToRoot true the
    // inflated layout is added to root.
    return ViewDataBinding.<ActivityRewardsHistoryBinding>inflateInternal(inflater, R.layout.activity_rewards_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsHistoryBinding>inflateInternal(inflater, R.layout.activity_rewards_history, null, false, component);
  }

  public static ActivityRewardsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsHistoryBinding)bind(component, view, R.layout.activity_rewards_history);
  }
}
