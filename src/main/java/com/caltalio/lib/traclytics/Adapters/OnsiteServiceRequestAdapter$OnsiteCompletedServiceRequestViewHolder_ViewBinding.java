/*
 * Fills the view fields of a completed-request card holder from its inflated item view, and clears
 * them again later. The constructor finds fifteen views by id under the source view and writes
 * each one into the holder's package-visible field of the same name. Fourteen of them are cast to
 * their widget types, and the divider stays a plain View. ButterKnife.bind in the holder's
 * constructor reaches this constructor, so the fields are filled before that constructor returns.
 * unbind may run once after construction.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class OnsiteServiceRequestAdapter$OnsiteCompletedServiceRequestViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and null afterwards, which
   * marks the bindings as cleared.
   */
  private OnsiteServiceRequestAdapter.OnsiteCompletedServiceRequestViewHolder target;

  @UiThread
  public OnsiteServiceRequestAdapter$OnsiteCompletedServiceRequestViewHolder_ViewBinding(
      OnsiteServiceRequestAdapter.OnsiteCompletedServiceRequestViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or the view is not of the requested class. A layout change that drops
    // or retypes a view therefore fails here, when the holder is built, rather than later as a
    // null field.
    target.requestId = Utils.findRequiredViewAsType(source, IdResources.request_id, "field 'requestId'", TextView.class);
    target.requestSerialnumber = Utils.findRequiredViewAsType(source, IdResources.request_serial_number, "field 'requestSerialnumber'", TextView.class);
    target.requestCustomerName = Utils.findRequiredViewAsType(source, IdResources.request_customer_name, "field 'requestCustomerName'", TextView.class);
    target.requestServiceStation = Utils.findRequiredViewAsType(source, IdResources.request_service_station, "field 'requestServiceStation'", TextView.class);
    target.requestDate = Utils.findRequiredViewAsType(source, IdResources.request_date, "field 'requestDate'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, IdResources.service_type, "field 'serviceType'", TextView.class);
    target.serviceCard = Utils.findRequiredViewAsType(source, IdResources.service_card, "field 'serviceCard'", CardView.class);
    target.requestTypeBackground = Utils.findRequiredViewAsType(source, IdResources.request_type_background, "field 'requestTypeBackground'", FrameLayout.class);
    target.requestMechanicName = Utils.findRequiredViewAsType(source, IdResources.request_mechanic_name, "field 'requestMechanicName'", TextView.class);
    target.requestMechanicPhoneNumber = Utils.findRequiredViewAsType(source, IdResources.request_mobile_number, "field 'requestMechanicPhoneNumber'", TextView.class);
    target.requestExpDate = Utils.findRequiredViewAsType(source, IdResources.request_exp_date, "field 'requestExpDate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, IdResources.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.rateServiceLabel = Utils.findRequiredViewAsType(source, IdResources.rate_service_label, "field 'rateServiceLabel'", TextView.class);
    target.ratingContainer = Utils.findRequiredViewAsType(source, IdResources.rating_container, "field 'ratingContainer'", LinearLayout.class);
    // The adapter only changes the divider's visibility, so it needs no cast and a view of any
    // type with this id is accepted.
    target.divider = Utils.findRequiredView(source, IdResources.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsiteServiceRequestAdapter.OnsiteCompletedServiceRequestViewHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call stops at the check
    // above.
    this.target = null;

    // After this the holder no longer refers to the views of the released item layout, and its
    // fields must not be used until it is bound again.
    target.requestId = null;
    target.requestSerialnumber = null;
    target.requestCustomerName = null;
    target.requestServiceStation = null;
    target.requestDate = null;
    target.serviceType = null;
    target.serviceCard = null;
    target.requestTypeBackground = null;
    target.requestMechanicName = null;
    target.requestMechanicPhoneNumber = null;
    target.requestExpDate = null;
    target.ratingBar = null;
    target.rateServiceLabel = null;
    target.ratingContainer = null;
    target.divider = null;
  }
}
