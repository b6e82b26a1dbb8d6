/*
 * Connects the fields of a ServiceChargeActivity to the TextViews of its layout, and later
 * releases them. The constructor finds nine views by id inside the given root view and writes them
 * straight into the activity's fields. unbind sets the same nine fields back to null, so both
 * lists must name the same fields.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ServiceChargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The first unbind sets this to null, which is how a
   * second unbind is detected.
   */
  private ServiceChargeActivity target;

  /**
   * Must run on the UI thread. Each lookup throws with a message naming the field when its id is
   * absent from source or the view is not a TextView, so a layout missing any of these ids cannot
   * be bound.
   */
  @UiThread
  public ServiceChargeActivity_ViewBinding(ServiceChargeActivity target, View source) {
    this.target = target;

    target.textViewJobDetails = Utils.findRequiredViewAsType(source, IdResources.job_details, "field 'textViewJobDetails'", TextView.class);
    target.textViewServiceCharges = Utils.findRequiredViewAsType(source, IdResources.service_charges, "field 'textViewServiceCharges'", TextView.class);
    target.textViewOilCharges = Utils.findRequiredViewAsType(source, IdResources.oil_charges, "field 'textViewOilCharges'", TextView.class);
    target.textViewTotalCharges = Utils.findRequiredViewAsType(source, IdResources.total_charges, "field 'textViewTotalCharges'", TextView.class);
    target.textViewActualAmountRecieved = Utils.findRequiredViewAsType(source, IdResources.actual_amount_recieved, "field 'textViewActualAmountRecieved'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, IdResources.balance, "field 'textViewBalance'", TextView.class);
    // The remark field is filled from the mechanic_remark id, not from an id named after the
    // field.
    target.textViewRemark = Utils.findRequiredViewAsType(source, IdResources.mechanic_remark, "field 'textViewRemark'", TextView.class);
    target.textViewSparesCharges = Utils.findRequiredViewAsType(source, IdResources.spares_charges, "field 'textViewSparesCharges'", TextView.class);
    target.textViewLabourCharges = Utils.findRequiredViewAsType(source, IdResources.labour_charges, "field 'textViewLabourCharges'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChargeActivity target = this.target;
    // The reference is cleared before the fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewJobDetails = null;
    target.textViewServiceCharges = null;
    target.textViewOilCharges = null;
    target.textViewTotalCharges = null;
    target.textViewActualAmountRecieved = null;
    target.textViewBalance = null;
    target.textViewRemark = null;
    target.textViewSparesCharges = null;
    target.textViewLabourCharges = null;
  }
}
