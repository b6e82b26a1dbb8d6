/*
 * Holds typed references to the views of the dialog_fab layout: a card, a close icon, a content
 * image, a video view and a title. Its static bind and inflate methods pass that layout id to
 * ViewDataBinding helpers and cast the created binding back to this type. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class DialogFabBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDialogCompaign;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogContent;

  @NonNull
  public final VideoView ivVideoContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The subclass supplies these views by position, so this parameter order must stay in step with
   * its constructor; the card is the layout root.
   */
  protected DialogFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvDialogCompaign, ImageView ivDialogClose, ImageView ivDialogContent,
      VideoView ivVideoContent, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDialogCompaign = cvDialogCompaign;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogContent = ivDialogContent;
    this.ivVideoContent = ivVideoContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Wraps a view already inflated from dialog_fab; nothing is inflated.
   */
  public static DialogFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFabBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFabBinding)bind(component, view, R.layout.dialog_fab);
  }

  @Deprecated
  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFabBinding)inflateInternal(inflater, R.layout.dialog_fab, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and leaves it unattached, so the caller adds it to a
    // container.
    return (DialogFabBinding)inflateInternal(inflater, R.layout.dialog_fab, null, false, component);
  }
}
