/*
 * Declares typed fields for a card that holds a start icon, an end icon, a title and a subtitle.
 * The card declares no bindable variables. Static inflate methods build an instance from
 * R.layout.item_geofence_map through ViewDataBinding, which returns the concrete subclass for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.R;

public abstract class GeofenceMapItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected GeofenceMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // Each view is assigned once, here, and never changes afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static GeofenceMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent registered as the default on DataBindingUtil and delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeofenceMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout. When root is non-null and attachToRoot is true, the view is added
    // to root. When root is null, the view is returned detached.
    return ViewDataBinding.<GeofenceMapItemBinding>inflateInternal(inflater, R.layout.item_geofence_map, root, attachToRoot, component);
  }
}
