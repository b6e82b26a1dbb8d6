/*
 * Declares typed fields for a map info card with two icons and three text views, plus one bindable
 * MapDataModel that supplies its content. A concrete subclass supplies the views through the
 * constructor and implements setMapData to update mapData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel;

public abstract class MapInfoBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Holds the model that the layout's expressions read. It is null until setMapData assigns it.
   */
  @Bindable
  protected MapDataModel mapData;

  protected MapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText) {
    // Views are stored after the superclass is set up and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setMapData(@Nullable MapDataModel mapData);
}
