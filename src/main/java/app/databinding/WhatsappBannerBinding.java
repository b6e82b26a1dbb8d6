/*
 * View binding for a banner layout with a LinearLayout root, a ConstraintLayout container, three
 * images and a text row. bind checks six child ids in order, and at the first one that is missing
 * it leaves the labeled block and throws a NullPointerException with that id's resource name.
 * contentLayout is not looked up: it is the root view itself, so rootLayout and contentLayout
 * refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class WhatsappBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * The same view as getRoot, held under a second name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView trophyImage;

  @NonNull
  public final ImageView whatsappBackground;

  @NonNull
  public final ImageView whatsappLogo;

  @NonNull
  public final LinearLayout roiBanner;

  @NonNull
  public final TextView roiText;

  private WhatsappBannerBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout bannerContainer, @NonNull LinearLayout contentLayout,
      @NonNull ImageView trophyImage, @NonNull ImageView whatsappBackground,
      @NonNull ImageView whatsappLogo, @NonNull LinearLayout roiBanner, @NonNull TextView roiText) {
    this.rootLayout = rootLayout;
    this.bannerContainer = bannerContainer;
    this.contentLayout = contentLayout;
    this.trophyImage = trophyImage;
    this.whatsappBackground = whatsappBackground;
    this.whatsappLogo = whatsappLogo;
    this.roiBanner = roiBanner;
    this.roiText = roiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WhatsappBannerBinding bind(@NonNull View rootView) {
    // After a break, holds the last id that was tried, which is the one that was not found.
    int id;
    missingId: {
      id = IdResources.cl_whatsapp_banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Because this cast comes after the container lookup, a missing container is reported by
      // name before a root of the wrong type can raise ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = IdResources.iv_trophy;
      ImageView trophyImage = ViewBindings.findChildViewById(rootView, id);
      if (trophyImage == null) {
        break missingId;
      }

      id = IdResources.iv_whatsapp_bg;
      ImageView whatsappBackground = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBackground == null) {
        break missingId;
      }

      id = IdResources.iv_whatsapp_logo;
      ImageView whatsappLogo = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLogo == null) {
        break missingId;
      }

      id = IdResources.ll_roi_banner;
      LinearLayout roiBanner = ViewBindings.findChildViewById(rootView, id);
      if (roiBanner == null) {
        break missingId;
      }

      id = IdResources.roi_tv;
      TextView roiText = ViewBindings.findChildViewById(rootView, id);
      if (roiText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootLayout and once again through contentLayout.
      return new WhatsappBannerBinding((LinearLayout) rootView, bannerContainer, contentLayout,
          trophyImage, whatsappBackground, whatsappLogo, roiBanner, roiText);
    }
    // Reached only by a break, so id is the failed lookup, for example IdResources.roi_tv when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
