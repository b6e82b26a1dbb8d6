/*
 * Binds FuelActivity's seven views into its fields from a root view and clears them on unbind,
 * which may run only once and only after the constructor.
 */
package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.customViews.FuelGauge;

import butterknife.internal.Utils;

public class FuelActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FuelActivity target;

    @UiThread
    public FuelActivity_ViewBinding(FuelActivity fuelActivity, View view) {
        this.target = fuelActivity;
        // Each lookup throws, with the quoted field name in the message, if the id is missing
        // under view or the view is of another class. Each id matches the @BindView id on the same
        // field.
        fuelActivity.backButton = Utils.findRequiredViewAsType(view, IdResources.fuel_screen_back_button, "field 'backButton'", ImageButton.class);
        fuelActivity.overallKmsTv = Utils.findRequiredViewAsType(view, IdResources.kms, "field 'overallKmsTv'", TextView.class);
        fuelActivity.areaUnitType = Utils.findRequiredViewAsType(view, IdResources.acre_heading, "field 'areaUnitType'", TextView.class);
        fuelActivity.overallAcresTv = Utils.findRequiredViewAsType(view, IdResources.acres, "field 'overallAcresTv'", TextView.class);
        fuelActivity.recyclerViewFuelHistory = Utils.findRequiredViewAsType(view, IdResources.recycler_view_fuel_history,
                "field 'recyclerViewFuelHistory'", RecyclerView.class);
        fuelActivity.noFuelHistory = Utils.findRequiredViewAsType(view, IdResources.no_fuel_history,
                "field 'noFuelHistory'", TextView.class);
        fuelActivity.fuelGauge = Utils.findRequiredViewAsType(view, IdResources.fuel_gauge, "field 'fuelGauge'", FuelGauge.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuelActivity fuelActivity = target;
        // A second unbind fails here instead of clearing the fields twice.
        if (fuelActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first and then each field leaves neither the binding nor the activity
        // holding the views.
        target = null;

        fuelActivity.backButton = null;
        fuelActivity.overallKmsTv = null;
        fuelActivity.areaUnitType = null;
        fuelActivity.overallAcresTv = null;
        fuelActivity.recyclerViewFuelHistory = null;
        fuelActivity.noFuelHistory = null;
        fuelActivity.fuelGauge = null;
    }
}
