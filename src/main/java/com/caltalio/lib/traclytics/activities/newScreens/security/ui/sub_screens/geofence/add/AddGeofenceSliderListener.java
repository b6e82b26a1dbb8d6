/*
 * Passes radius slider changes on the add-geofence screen to the static
 * AddGeofenceActivity.onRadiusSliderChanged. The binding and activity are captured at
 * construction, so that handler can reach the screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import com.google.android.material.slider.Slider;

import app.databinding.ActivityAddGeofenceBinding;

public final class AddGeofenceSliderListener implements Slider.OnChangeListener {
    public final AddGeofenceActivity activity;
    public final ActivityAddGeofenceBinding binding;

    public AddGeofenceSliderListener(ActivityAddGeofenceBinding abstractPlaceSetupBinding, AddGeofenceActivity addGeofenceActivity) {
        this.binding = abstractPlaceSetupBinding;
        this.activity = addGeofenceActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        b(slider, value, fromUser);
    }

    /**
     * Only relays the call: the slider, value and flag go to the handler as they came, with the
     * stored binding and activity added in front.
     */
    public final void b(Slider slider, float value, boolean fromUser) {
        AddGeofenceActivity.onRadiusSliderChanged(binding, activity, slider, value, fromUser);
    }
}
