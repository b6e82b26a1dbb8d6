/*
 * Connects the fields of a ServiceDetails activity to its layout's card, container, arrow and
 * nineteen text views, and later releases them. The constructor finds each view by id in the given
 * root, casts it to the field's type and stores it in the activity; unbind clears the same fields.
 * The two lists must stay in step with each other and with the fields the activity reads in
 * onCreate, populateViews and its touch handling.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ServiceDetails_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The first unbind sets this to null.
   */
  private ServiceDetails target;

  /**
   * Must run on the UI thread. Each lookup throws with a message naming the field if its id is
   * missing from source or the view is of another class, so binding fails when the activity is
   * created rather than later, when a view is used.
   */
  @UiThread
  public ServiceDetails_ViewBinding(ServiceDetails target, View source) {
    this.target = target;

    // These three views drive the dragging: the card that moves, the container whose height sizes
    // the map, and the arrow whose image changes at the end of each animation.
    target.serviceDetailsCard = Utils.findRequiredViewAsType(source, IdResources.service_details_card, "field 'serviceDetailsCard'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, IdResources.container, "field 'container'", FrameLayout.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, IdResources.indicator_arrow, "field 'imageViewArrow'", ImageView.class);
    target.requestId = Utils.findRequiredViewAsType(source, IdResources.details_request_id, "field 'requestId'", TextView.class);
    target.tractorSerialNumber = Utils.findRequiredViewAsType(source, IdResources.details_tractor_serial, "field 'tractorSerialNumber'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, IdResources.details_contact, "field 'contactNumber'", TextView.class);
    target.requestedtTime = Utils.findRequiredViewAsType(source, IdResources.details_requested_time, "field 'requestedtTime'", TextView.class);
    target.estimatedDistance = Utils.findRequiredViewAsType(source, IdResources.details_estimated_distance, "field 'estimatedDistance'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, IdResources.details_customer_name, "field 'customerName'", TextView.class);
    target.requestedDate = Utils.findRequiredViewAsType(source, IdResources.details_requested_date, "field 'requestedDate'", TextView.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, IdResources.details_estimated_time, "field 'estimatedTime'", TextView.class);
    target.typeOfService = Utils.findRequiredViewAsType(source, IdResources.details_type_of_service, "field 'typeOfService'", TextView.class);
    target.requestDescription = Utils.findRequiredViewAsType(source, IdResources.details_request_description, "field 'requestDescription'", TextView.class);
    // The mechanic and expected-time views and their labels are always bound; populateViews
    // decides whether they are shown.
    target.expectedDate = Utils.findRequiredViewAsType(source, IdResources.details_expected_date, "field 'expectedDate'", TextView.class);
    target.expectedDateLabel = Utils.findRequiredViewAsType(source, IdResources.details_expected_date_label, "field 'expectedDateLabel'", TextView.class);
    target.expectedTime = Utils.findRequiredViewAsType(source, IdResources.details_expected_time, "field 'expectedTime'", TextView.class);
    target.expectedTimeLabel = Utils.findRequiredViewAsType(source, IdResources.details_expected_time_label, "field 'expectedTimeLabel'", TextView.class);
    target.mechName = Utils.findRequiredViewAsType(source, IdResources.details_mech_name, "field 'mechName'", TextView.class);
    target.mechNameLabel = Utils.findRequiredViewAsType(source, IdResources.details_mech_name_label, "field 'mechNameLabel'", TextView.class);
    target.mechNumber = Utils.findRequiredViewAsType(source, IdResources.details_mech_number, "field 'mechNumber'", TextView.class);
    // mechNumberLabel comes from the mech_contact_label id, which lacks the details_ prefix used
    // by most of the other fields.
    target.mechNumberLabel = Utils.findRequiredViewAsType(source, IdResources.mech_contact_label, "field 'mechNumberLabel'", TextView.class);
    // onCreate sets onMoreDetailsClick as this view's click handler, so this lookup must succeed
    // for the charges to be fetched.
    target.moreDetails = Utils.findRequiredViewAsType(source, IdResources.more_details, "field 'moreDetails'", TextView.class);
  }

  /**
   * The stored target is cleared before the fields, so a second call throws. Subclasses that
   * override this method must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the activity's view fields are null, so any code that uses them after unbind
    // fails.
    target.serviceDetailsCard = null;
    target.container = null;
    target.imageViewArrow = null;
    target.requestId = null;
    target.tractorSerialNumber = null;
    target.contactNumber = null;
    target.requestedtTime = null;
    target.estimatedDistance = null;
    target.customerName = null;
    target.requestedDate = null;
    target.estimatedTime = null;
    target.typeOfService = null;
    target.requestDescription = null;
    target.expectedDate = null;
    target.expectedDateLabel = null;
    target.expectedTime = null;
    target.expectedTimeLabel = null;
    target.mechName = null;
    target.mechNameLabel = null;
    target.mechNumber = null;
    target.mechNumberLabel = null;
    target.moreDetails = null;
  }
}
