/*
 * Binds ServicingActivity's view fields from a source view and clears them again. The constructor
 * looks up each of the twelve fields by id and casts it to that field's type, and unbind nulls the
 * same twelve fields. Each binding object can be unbound only once.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ServicingActivity_ViewBinding implements Unbinder {
  private ServicingActivity target;

  @UiThread
  public ServicingActivity_ViewBinding(ServicingActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, IdResources.back_button, "field 'backButton'", ImageButton.class);
    target.tractorImage = Utils.findRequiredViewAsType(source, IdResources.tractor_image, "field 'tractorImage'", ImageView.class);
    target.hoursToService = Utils.findRequiredViewAsType(source, IdResources.hours_to_service, "field 'hoursToService'", TextView.class);
    target.serviceCompleteButton = Utils.findRequiredViewAsType(source, IdResources.service_complete_button, "field 'serviceCompleteButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, IdResources.bar, "field 'progressBar'", ProgressBar.class);
    target.servicingDatePrompt = Utils.findRequiredViewAsType(source, IdResources.enter_servicing_date_prompt, "field 'servicingDatePrompt'", RelativeLayout.class);
    target.enterServicingButton = Utils.findRequiredViewAsType(source, IdResources.enter_servicing_date_btn, "field 'enterServicingButton'", AppCompatButton.class);
    target.onsiteServiceButton = Utils.findRequiredViewAsType(source, IdResources.onsite_service_button, "field 'onsiteServiceButton'", Button.class);
    target.tractorModel = Utils.findRequiredViewAsType(source, IdResources.tractor_model, "field 'tractorModel'", TextView.class);
    target.tractorName = Utils.findRequiredViewAsType(source, IdResources.tractor_name, "field 'tractorName'", TextView.class);
    target.tvRequestCallback = Utils.findRequiredViewAsType(source, IdResources.tv_request_callback, "field 'tvRequestCallback'", TextView.class);
    target.containerServiceProgress = Utils.findRequiredViewAsType(source, IdResources.bar_container, "field 'containerServiceProgress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicingActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, any use of
    // these fields in the activity meets null.
    target.backButton = null;
    target.tractorImage = null;
    target.hoursToService = null;
    target.serviceCompleteButton = null;
    target.progressBar = null;
    target.servicingDatePrompt = null;
    target.enterServicingButton = null;
    target.onsiteServiceButton = null;
    target.tractorModel = null;
    target.tractorName = null;
    target.tvRequestCallback = null;
    target.containerServiceProgress = null;
  }
}
