/*
 * View binding for a layout whose root is a LinearLayout holding headings and section containers.
 * bind is the only way to build it: it looks up eight required children by id in a fixed order,
 * and at the first one that is missing it leaves the labeled block and throws a
 * NullPointerException naming that id's resource name. When all eight are found, the root is cast
 * to LinearLayout and passed with the children to the private constructor. getRoot returns that
 * same root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class SummarySectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView accountingHeading;

  @NonNull
  public final LinearLayout accountingSection;

  @NonNull
  public final TextView mapsHeading;

  @NonNull
  public final TextView securityHeading;

  @NonNull
  public final LinearLayout securitySection;

  @NonNull
  public final LinearLayout trackingSection;

  @NonNull
  public final TextView tripsHeading;

  @NonNull
  public final LinearLayout tripsSection;

  private SummarySectionsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView accountingHeading,
      @NonNull LinearLayout accountingSection, @NonNull TextView mapsHeading,
      @NonNull TextView securityHeading, @NonNull LinearLayout securitySection,
      @NonNull LinearLayout trackingSection, @NonNull TextView tripsHeading,
      @NonNull LinearLayout tripsSection) {
    this.rootLayout = rootLayout;
    this.accountingHeading = accountingHeading;
    this.accountingSection = accountingSection;
    this.mapsHeading = mapsHeading;
    this.securityHeading = securityHeading;
    this.securitySection = securitySection;
    this.trackingSection = trackingSection;
    this.tripsHeading = tripsHeading;
    this.tripsSection = tripsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SummarySectionsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Any break from this block skips the return and falls through to the throw below; for
    // example, if maps_heading is missing, the two accounting lookups have passed and id holds
    // IdResources.maps_heading when the message is built.
    missingId: {
      id = IdResources.accounting_heading;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      TextView accountingHeading = ViewBindings.findChildViewById(rootView, id);
      if (accountingHeading == null) {
        break missingId;
      }

      id = IdResources.accounting_section;
      LinearLayout accountingSection = ViewBindings.findChildViewById(rootView, id);
      if (accountingSection == null) {
        break missingId;
      }

      id = IdResources.maps_heading;
      TextView mapsHeading = ViewBindings.findChildViewById(rootView, id);
      if (mapsHeading == null) {
        break missingId;
      }

      id = IdResources.security_heading;
      TextView securityHeading = ViewBindings.findChildViewById(rootView, id);
      if (securityHeading == null) {
        break missingId;
      }

      id = IdResources.security_section;
      LinearLayout securitySection = ViewBindings.findChildViewById(rootView, id);
      if (securitySection == null) {
        break missingId;
      }

      id = IdResources.tracking_section;
      LinearLayout trackingSection = ViewBindings.findChildViewById(rootView, id);
      if (trackingSection == null) {
        break missingId;
      }

      id = IdResources.trips_heading;
      TextView tripsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tripsHeading == null) {
        break missingId;
      }

      id = IdResources.trips_section;
      LinearLayout tripsSection = ViewBindings.findChildViewById(rootView, id);
      if (tripsSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new SummarySectionsBinding((LinearLayout) rootView, accountingHeading,
          accountingSection, mapsHeading, securityHeading, securitySection, trackingSection,
          tripsHeading, tripsSection);
    }
    // getResourceName throws Resources.NotFoundException if the id does not match a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
