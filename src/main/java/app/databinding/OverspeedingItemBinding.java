/*
 * Abstract data binding for the item_overspeeding layout, holding its seven views and two bindable
 * strings, speedText and timeText. The getters read the protected fields, while the setters are
 * abstract, so a subclass decides how a new value is stored and pushed to the views. inflate fills
 * in the default binding component and delegates to inflateWithComponent, which inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class OverspeedingItemBinding extends androidx.databinding.ViewDataBinding {
  // @Bindables
  @Bindable
  protected String speedText;

  @Bindable
  protected String timeText;

  // views
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView timeView;

  protected OverspeedingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView titleView, TextView subtitleView,
      TextView valueView, TextView unitView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.timeView = timeView;
  }

  /**
   * Abstract so the generated subclass can store the value and schedule a rebind of the views that
   * show it.
   */
  public abstract void setSpeedText(@Nullable String speedText);

  @Nullable
  public String getSpeedText() {
    return speedText;
  }

  public abstract void setTimeText(@Nullable String timeText);

  @Nullable
  public String getTimeText() {
    return timeText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static OverspeedingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set application-wide, which may be
    // null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverspeedingItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for this layout is a subclass of this type;
    // otherwise it throws ClassCastException.
    return (OverspeedingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_overspeeding, root, attachToRoot, bindingComponent);
  }
}
