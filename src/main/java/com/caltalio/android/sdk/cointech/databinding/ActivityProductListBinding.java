/*
 * Holds typed handles to the views of the product-list layout, together with factory methods that
 * inflate or bind it. The short overloads add DataBindingUtil's default component and forward to
 * the component-taking overloads, which pass R.layout.activity_product_list to inflateInternal or
 * bind. The layout declares no bindable variables, so the class holds only final view references,
 * set once by the constructor.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnHelp;

  @NonNull
  public final MaterialToolbar customToolbar;

  @NonNull
  public final TextView lbl;

  /**
   * The subclass fills this from slot 0, the layout's root, so it is the top-level view and not a
   * nested one.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow field names in alphabetical order; the subclass must pass views in that same
   * order, since three of them are plain View subtypes that a swap would not catch.
   */
  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnHelp, MaterialToolbar customToolbar, TextView lbl, LinearLayout ll,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.customToolbar = customToolbar;
    this.lbl = lbl;
    this.ll = ll;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view stays
   * detached.
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one.
   */
  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in inflateInternal with this layout id; changing the id here changes
   * what every overload builds.
   */
  @Deprecated
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
  }
}
