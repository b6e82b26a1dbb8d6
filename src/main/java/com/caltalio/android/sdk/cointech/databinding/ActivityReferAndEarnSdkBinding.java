/*
 * Holds typed handles to the views of the refer-and-earn layout, and factory methods that inflate
 * or bind it. The short inflate and bind overloads add DataBindingUtil's default component and
 * forward to the component-taking overloads, which give R.layout.activity_refer_and_earn_sdk to
 * inflateInternal or bind. All view references are final and set once by the constructor. No
 * bindable variable is declared, so callers drive this screen only through these view fields.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityReferAndEarnSdkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnHelp;

  @NonNull
  public final LinearLayout btnReferFriends;

  @NonNull
  public final LinearLayout btnViewAllReferHistory;

  @NonNull
  public final LinearLayout coinLeft;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final MaterialCardView earnedCoinsCard;

  @NonNull
  public final LinearLayout fabRefer;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivCoinRefer;

  @NonNull
  public final AppCompatImageView ivCoinType;

  @NonNull
  public final AppCompatImageView ivPersonImage;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final LinearLayout llActionUseThis;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llRecentlyReferred;

  /**
   * The NestedScrollView can hold the two RecyclerViews below it and still pass scrolling to a
   * parent.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is an included layout's binding, not a view; its views are reached through it.
   */
  @NonNull
  public final InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final LinearLayout productLeft;

  @NonNull
  public final RecyclerView rcFaqQuestions;

  @NonNull
  public final RecyclerView rcReferHistory;

  @NonNull
  public final ImageView referalImage;

  @NonNull
  public final AppCompatImageView referralCampaignBg;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ConstraintLayout rlRefimage;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library, which runs a moving highlight over its
   * child views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerRefer;

  @NonNull
  public final TextView tvBtnReferTitle;

  @NonNull
  public final TextView tvCoinReward;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvHeadFaqQuestions;

  @NonNull
  public final TextView tvHeadRecentlyReferred;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReferEarnCoinsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseThis;

  /**
   * Parameters follow field names in alphabetical order. Nine are LinearLayout, nine TextView and
   * six AppCompatImageView, so a subclass that passes two same-typed views in the wrong order
   * still compiles but puts them in the wrong fields.
   */
  protected ActivityReferAndEarnSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnHelp, LinearLayout btnReferFriends, LinearLayout btnViewAllReferHistory,
      LinearLayout coinLeft, MaterialToolbar customToolbar, MaterialCardView earnedCoinsCard,
      LinearLayout fabRefer, AppCompatImageView ivArrowRight, AppCompatImageView ivCoinRefer,
      AppCompatImageView ivCoinType, AppCompatImageView ivPersonImage,
      AppCompatImageView ivProductImage, LinearLayout llActionUseThis, LinearLayout llFaq,
      LinearLayout llRecentlyReferred, NestedScrollView nestedScrollView,
      InternetUnavailableLayoutSdkBinding noInternetLayoutSdk, LinearLayout productLeft,
      RecyclerView rcFaqQuestions, RecyclerView rcReferHistory, ImageView referalImage,
      AppCompatImageView referralCampaignBg, LinearLayout rewardLayout,
      ConstraintLayout rlRefimage, ShimmerFrameLayout shimmerViewContainerRefer,
      TextView tvBtnReferTitle, TextView tvCoinReward, TextView tvCoinTitle,
      TextView tvHeadFaqQuestions, TextView tvHeadRecentlyReferred, TextView tvProductTitle,
      TextView tvReferEarnCoinsTitle, TextView tvTitle, TextView tvUseThis) {
    // The local field count comes from the subclass, which knows how many included bindings it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.btnReferFriends = btnReferFriends;
    this.btnViewAllReferHistory = btnViewAllReferHistory;
    this.coinLeft = coinLeft;
    this.customToolbar = customToolbar;
    this.earnedCoinsCard = earnedCoinsCard;
    this.fabRefer = fabRefer;
    this.ivArrowRight = ivArrowRight;
    this.ivCoinRefer = ivCoinRefer;
    this.ivCoinType = ivCoinType;
    this.ivPersonImage = ivPersonImage;
    this.ivProductImage = ivProductImage;
    this.llActionUseThis = llActionUseThis;
    this.llFaq = llFaq;
    this.llRecentlyReferred = llRecentlyReferred;
    this.nestedScrollView = nestedScrollView;
    // Keeps the included layout's binding so callers can reach its views directly through this
    // field.
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.productLeft = productLeft;
    this.rcFaqQuestions = rcFaqQuestions;
    this.rcReferHistory = rcReferHistory;
    this.referalImage = referalImage;
    this.referralCampaignBg = referralCampaignBg;
    this.rewardLayout = rewardLayout;
    this.rlRefimage = rlRefimage;
    this.shimmerViewContainerRefer = shimmerViewContainerRefer;
    this.tvBtnReferTitle = tvBtnReferTitle;
    this.tvCoinReward = tvCoinReward;
    this.tvCoinTitle = tvCoinTitle;
    this.tvHeadFaqQuestions = tvHeadFaqQuestions;
    this.tvHeadRecentlyReferred = tvHeadRecentlyReferred;
    this.tvProductTitle = tvProductTitle;
    this.tvReferEarnCoinsTitle = tvReferEarnCoinsTitle;
    this.tvTitle = tvTitle;
    this.tvUseThis = tvUseThis;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityReferAndEarnSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with this layout id, which decides what the other
   * overloads build.
   */
  @Deprecated
  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferAndEarnSdkBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn_sdk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReferAndEarnSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view stays detached until
    // the caller adds it.
    return ViewDataBinding.<ActivityReferAndEarnSdkBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn_sdk, null, false, component);
  }

  @Deprecated
  public static ActivityReferAndEarnSdkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityReferAndEarnSdkBinding)bind(component, view, R.layout.activity_refer_and_earn_sdk);
  }
}
