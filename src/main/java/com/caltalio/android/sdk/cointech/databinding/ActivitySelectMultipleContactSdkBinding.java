/*
 * Holds typed references to the views of the activity_select_multiple_contact_sdk layout: two
 * RecyclerViews, four TextInputLayout and four TextInputEditText fields, five LinearLayouts, two
 * AppCompatButtons, three TextViews, a CardView, a NestedScrollView and a nested
 * InternetUnavailableLayoutSdkBinding. It declares no bindable variables, so it only gives callers
 * direct access to these views. The static inflate overloads inflate the layout, and the bind
 * overloads attach to a view already inflated from it. The shorter forms pass DataBindingUtil's
 * default component.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySelectMultipleContactSdkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddFromPhonebook;

  @NonNull
  public final TextView btnCancel;

  /**
   * A LinearLayout rather than a Button type, like btnSubmit below, so any click listener goes on
   * the layout itself.
   */
  @NonNull
  public final LinearLayout btnFarmerContact;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final LinearLayout contactFromPhonebookLayout;

  @NonNull
  public final LinearLayout enterContactNumberLayout;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LinearLayout llAddedContactList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding for an included layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final RecyclerView rcAddedContactList;

  @NonNull
  public final RecyclerView rcContactList;

  @NonNull
  public final CardView stickyBottomView;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextInputLayout tilePhone;

  /**
   * An AppCompatButton, which extends TextView through Button, so text calls work on it as they do
   * on the TextView fields.
   */
  @NonNull
  public final AppCompatButton tvCount;

  @NonNull
  public final TextView tvHeadSearchFromPhoneBook;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is the number of observed fields that the concrete subclass registers; every
   * other argument is a view or nested binding already found in the inflated layout, and each is
   * stored as it is.
   */
  protected ActivitySelectMultipleContactSdkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddFromPhonebook, TextView btnCancel,
      LinearLayout btnFarmerContact, LinearLayout btnSubmit, LinearLayout contactFromPhonebookLayout,
      LinearLayout enterContactNumberLayout, TextInputEditText etDistrict, TextInputEditText etName,
      TextInputEditText etPhone, TextInputEditText etSearch, LinearLayout llAddedContactList,
      NestedScrollView nestedScrollView, InternetUnavailableLayoutSdkBinding noInternetLayoutSdk,
      RecyclerView rcAddedContactList, RecyclerView rcContactList, CardView stickyBottomView,
      TextInputLayout tilDistrict, TextInputLayout tilName, TextInputLayout tilSearch,
      TextInputLayout tilePhone, AppCompatButton tvCount, TextView tvHeadSearchFromPhoneBook,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFromPhonebook = btnAddFromPhonebook;
    this.btnCancel = btnCancel;
    this.btnFarmerContact = btnFarmerContact;
    this.btnSubmit = btnSubmit;
    this.contactFromPhonebookLayout = contactFromPhonebookLayout;
    this.enterContactNumberLayout = enterContactNumberLayout;
    this.etDistrict = etDistrict;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSearch = etSearch;
    this.llAddedContactList = llAddedContactList;
    this.nestedScrollView = nestedScrollView;
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.rcAddedContactList = rcAddedContactList;
    this.rcContactList = rcContactList;
    this.stickyBottomView = stickyBottomView;
    this.tilDistrict = tilDistrict;
    this.tilName = tilName;
    this.tilSearch = tilSearch;
    this.tilePhone = tilePhone;
    this.tvCount = tvCount;
    this.tvHeadSearchFromPhoneBook = tvHeadSearchFromPhoneBook;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the caller must add the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it.
    return ViewDataBinding.<ActivitySelectMultipleContactSdkBinding>inflateInternal(inflater, R.layout.activity_select_multiple_contact_sdk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMultipleContactSdkBinding>inflateInternal(inflater, R.layout.activity_select_multiple_contact_sdk, null, false, component);
  }

  public static ActivitySelectMultipleContactSdkBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_select_multiple_contact_sdk, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectMultipleContactSdkBinding)bind(component, view, R.layout.activity_select_multiple_contact_sdk);
  }
}
