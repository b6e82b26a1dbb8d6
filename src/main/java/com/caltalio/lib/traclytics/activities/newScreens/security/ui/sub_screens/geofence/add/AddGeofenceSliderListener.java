package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add;

import com.google.android.material.slider.Slider;

import app.databinding.AbstractPlaceSetupBinding;

public final class AddGeofenceSliderListener implements com.google.android.material.slider.a_2 {
    public final AddGeofenceActivity activity;
    public final AbstractPlaceSetupBinding binding;

    public AddGeofenceSliderListener(AbstractPlaceSetupBinding abstractPlaceSetupBinding, AddGeofenceActivity addGeofenceActivity) {
        this.binding = abstractPlaceSetupBinding;
        this.activity = addGeofenceActivity;
    }

    @Override
    public final void a(Object slider, float value, boolean fromUser) {
        b((Slider) slider, value, fromUser);
    }

    public final void b(Slider slider, float value, boolean fromUser) {
        AddGeofenceActivity.onRadiusSliderChanged(binding, activity, slider, value, fromUser);
    }
}
