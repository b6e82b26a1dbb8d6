/*
 * Looks up a layout's two child views by ID and wraps them, together with the root, in a binding.
 * bind fails with an exception naming the first ID it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class GrowBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView growImage;

  @NonNull
  public final TextView growText;

  private GrowBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView growImage,
      @NonNull TextView growText) {
    this.rootView = rootView;
    this.growImage = growImage;
    this.growText = growText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id holding the
    // missing view's ID, and the code below can name it.
    missingId: {
      id = IdResources.iv_god;
      ImageView growImage = ViewBindings.findChildViewById(rootView, id);
      if (growImage == null) {
        break missingId;
      }

      id = IdResources.tv_grow_bussiness;
      TextView growText = ViewBindings.findChildViewById(rootView, id);
      if (growText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GrowBusinessBinding((ConstraintLayout) rootView, growImage, growText);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
