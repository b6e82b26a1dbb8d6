/*
 * Fills the view fields of an active-request card holder from its inflated item view, and clears
 * them again later. The constructor finds eighteen views by id under the source view and stores
 * each in the holder field of the same name. Seventeen of them are cast to their types, and the
 * reschedule divider stays a plain View. The three action areas are RelativeLayouts that the
 * adapter uses as click targets. ButterKnife.bind in the holder's constructor runs this
 * constructor, and unbind may follow once.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class OnsiteServiceRequestAdapter$OnsiteServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null between construction and unbind, and null after unbind,
   * which tells unbind that the bindings are already cleared.
   */
  private OnsiteServiceRequestAdapter.OnsiteServiceViewHolder target;

  @UiThread
  public OnsiteServiceRequestAdapter$OnsiteServiceViewHolder_ViewBinding(OnsiteServiceRequestAdapter.OnsiteServiceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException that names the quoted field when the id is absent
    // from source or the view has another class. The holder is therefore never left with a null
    // view field after construction.
    target.requestId = Utils.findRequiredViewAsType(source, IdResources.request_id, "field 'requestId'", TextView.class);
    target.requestSerialnumber = Utils.findRequiredViewAsType(source, IdResources.request_serial_number, "field 'requestSerialnumber'", TextView.class);
    target.requestCustomerName = Utils.findRequiredViewAsType(source, IdResources.request_customer_name, "field 'requestCustomerName'", TextView.class);
    target.requestServiceStation = Utils.findRequiredViewAsType(source, IdResources.request_service_station, "field 'requestServiceStation'", TextView.class);
    target.requestDate = Utils.findRequiredViewAsType(source, IdResources.request_date, "field 'requestDate'", TextView.class);
    target.mechanicNameLabel = Utils.findRequiredViewAsType(source, IdResources.mechanic_name_label, "field 'mechanicNameLabel'", TextView.class);
    // Two fields share ids with the completed card: the mechanic name uses request_mechanic_name
    // and the mobile number uses request_mobile_number. Both layouts must keep these ids.
    target.mechanicName = Utils.findRequiredViewAsType(source, IdResources.request_mechanic_name, "field 'mechanicName'", TextView.class);
    target.mechMobileNumberLabel = Utils.findRequiredViewAsType(source, IdResources.mobile_number_label, "field 'mechMobileNumberLabel'", TextView.class);
    target.mechMobileNumber = Utils.findRequiredViewAsType(source, IdResources.request_mobile_number, "field 'mechMobileNumber'", TextView.class);
    target.expDateLabel = Utils.findRequiredViewAsType(source, IdResources.exp_date_label, "field 'expDateLabel'", TextView.class);
    target.expDate = Utils.findRequiredViewAsType(source, IdResources.request_exp_date, "field 'expDate'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, IdResources.service_type, "field 'serviceType'", TextView.class);
    target.rescheduleRequestButton = Utils.findRequiredViewAsType(source, IdResources.reschedule_request, "field 'rescheduleRequestButton'", RelativeLayout.class);
    target.cancelRequestButton = Utils.findRequiredViewAsType(source, IdResources.cancel_request, "field 'cancelRequestButton'", RelativeLayout.class);
    // The field name callMecahnicButton must match the holder's field exactly, here and in unbind.
    target.callMecahnicButton = Utils.findRequiredViewAsType(source, IdResources.call_mechanic, "field 'callMecahnicButton'", RelativeLayout.class);
    target.serviceCard = Utils.findRequiredViewAsType(source, IdResources.service_card, "field 'serviceCard'", CardView.class);
    target.requestTypeBackground = Utils.findRequiredViewAsType(source, IdResources.request_type_background, "field 'requestTypeBackground'", FrameLayout.class);
    // The adapter only hides or shows this divider along with the reschedule button, so the lookup
    // takes any view type.
    target.rescheduleDivider = Utils.findRequiredView(source, IdResources.reschedule_divider, "field 'rescheduleDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsiteServiceRequestAdapter.OnsiteServiceViewHolder target = this.target;
    // A repeated unbind throws at this check, because the reference was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set, so the holder keeps no views from a
    // layout that is no longer in use.
    target.requestId = null;
    target.requestSerialnumber = null;
    target.requestCustomerName = null;
    target.requestServiceStation = null;
    target.requestDate = null;
    target.mechanicNameLabel = null;
    target.mechanicName = null;
    target.mechMobileNumberLabel = null;
    target.mechMobileNumber = null;
    target.expDateLabel = null;
    target.expDate = null;
    target.serviceType = null;
    target.rescheduleRequestButton = null;
    target.cancelRequestButton = null;
    target.callMecahnicButton = null;
    target.serviceCard = null;
    target.requestTypeBackground = null;
    target.rescheduleDivider = null;
  }
}
