/*
 * Holds typed, non-null references to the nine views of a layout built around a CameraX
 * PreviewView, so callers use fields instead of looking views up. The class is abstract and its
 * constructor protected, so instances come only through a subclass, which finds each view and
 * passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout buttonRow, @NonNull PreviewView cameraPreview,
      @NonNull RelativeLayout bottomBar, @NonNull RecyclerView recyclerList,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    // The base class must be set up first; it keeps the binding component and root and uses
    // _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here, and the fields are final, so each keeps pointing at the
    // same view for the binding's whole life.
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.buttonRow = buttonRow;
    this.cameraPreview = cameraPreview;
    this.bottomBar = bottomBar;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
