/*
 * Holds typed references to the views of the dialog_image_cta_sdk layout: a close image, a root
 * constraint container, a content image, two linear layouts and a TextViewEx title. Static bind
 * and inflate methods hand that layout id to ViewDataBinding helpers, which build the concrete
 * binding, and the result is cast back to this type. Overloads without a component use
 * DataBindingUtil's default one, and the rest take it from the caller.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;
import com.caltalio.android.sdk.cointech.features.ui.customviews.TextViewEx;

public abstract class DialogImageCtaSdkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout containerArea;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextViewEx tvTitle;

  /**
   * Views are matched by position, so the order of these parameters must match the subclass's
   * call; containerArea receives the layout root.
   */
  protected DialogImageCtaSdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ConstraintLayout containerArea, ImageView ivContent,
      LinearLayout llContent, LinearLayout llParent, TextViewEx tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.containerArea = containerArea;
    this.ivContent = ivContent;
    this.llContent = llContent;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps an already inflated dialog_image_cta_sdk view instead of inflating.
   */
  public static DialogImageCtaSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageCtaSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageCtaSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageCtaSdkBinding)bind(component, view, R.layout.dialog_image_cta_sdk);
  }

  @Deprecated
  @NonNull
  public static DialogImageCtaSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new tree joins root depends on attachToRoot; with root null it is simply
    // returned.
    return (DialogImageCtaSdkBinding)inflateInternal(inflater, R.layout.dialog_image_cta_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageCtaSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageCtaSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving placement to the caller.
    return (DialogImageCtaSdkBinding)inflateInternal(inflater, R.layout.dialog_image_cta_sdk, null, false, component);
  }
}
