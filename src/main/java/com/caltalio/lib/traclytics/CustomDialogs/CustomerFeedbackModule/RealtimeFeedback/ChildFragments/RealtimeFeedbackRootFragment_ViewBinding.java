/*
 * Connects the view fields of RealtimeFeedbackRootFragment to the views of its inflated layout,
 * and later disconnects them. The constructor is run by ButterKnife.bind(this, root) in the
 * fragment. It looks up each id under the given root and casts the view to the field's type;
 * unbind nulls the same fields and may run only once.
 */
package com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class RealtimeFeedbackRootFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private RealtimeFeedbackRootFragment target;

    @UiThread
    public RealtimeFeedbackRootFragment_ViewBinding(RealtimeFeedbackRootFragment target, View source) {
        this.target = target;

        target.relativeLayoutFuelFragment = Utils.findRequiredViewAsType(source, IdResources.fuel_fragment, "field 'relativeLayoutFuelFragment'", RelativeLayout.class);
        target.relativeLayoutRpmFragment = Utils.findRequiredViewAsType(source, IdResources.rpm_fragment, "field 'relativeLayoutRpmFragment'", RelativeLayout.class);
        target.relativeLayoutLocationFragment = Utils.findRequiredViewAsType(source, IdResources.location_fragment, "field 'relativeLayoutLocationFragment'", RelativeLayout.class);
        target.fuelArrow = Utils.findRequiredViewAsType(source, IdResources.fuel_arrow, "field 'fuelArrow'", AppCompatImageButton.class);
        target.rpmArrow = Utils.findRequiredViewAsType(source, IdResources.rpm_arrow, "field 'rpmArrow'", AppCompatImageButton.class);
        target.locationArrow = Utils.findRequiredViewAsType(source, IdResources.location_arrow, "field 'locationArrow'", AppCompatImageButton.class);
        target.submitFeedback = Utils.findRequiredViewAsType(source, IdResources.submit_feedback, "field 'submitFeedback'", AppCompatButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, IdResources.progress, "field 'progressBar'", ProgressBar.class);
        target.container = Utils.findRequiredViewAsType(source, IdResources.container, "field 'container'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies to a local and nulls the field first, so a second unbind call hits the null check
        // and throws IllegalStateException instead of clearing again.
        RealtimeFeedbackRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the fragment no longer holds the old view hierarchy once
        // its view is gone.
        target.relativeLayoutFuelFragment = null;
        target.relativeLayoutRpmFragment = null;
        target.relativeLayoutLocationFragment = null;
        target.fuelArrow = null;
        target.rpmArrow = null;
        target.locationArrow = null;
        target.submitFeedback = null;
        target.progressBar = null;
        target.container = null;
    }
}
